/*
 * Shows the detail of one generated work and launches the follow-up actions offered for it. It
 * reads the extras packed by start and sizes the image area from the cover's dimensions. It shows
 * the cover with Glide, then fetches the detail on an IO coroutine, keeps it in mRequestData, and
 * fills the pager, indicator, date, prompt and tags on the main thread. The share, draw-same,
 * reference and publish buttons all read mRequestData together with currentImageIndex, which the
 * pager listener keeps current. A publish event from LiveEventBus disables the publish button.
 */
package com.evbevio.xingliu.activity.detail

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.evbevio.android.R
import com.evbevio.android.databinding.ActivityWorkDetailBinding
import com.evbevio.xingliu.adapter.ResourceInfoTagAdapter
import com.evbevio.xingliu.base.BaseActivity
import com.evbevio.xingliu.base.viewlayout.LineFlowLayoutManager
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.OwnAreaDetailEntity
import com.evbevio.xingliu.data.bean.ResourceInfoTagEntity
import com.evbevio.xingliu.data.bean.StarModelEntity
import com.evbevio.xingliu.data.event.Events
import com.evbevio.xingliu.data.event.LiveEventBusUtil
import com.evbevio.xingliu.dialog.helper.EditDialogHelper
import com.evbevio.xingliu.dialog.helper.OptionGridDialogHelper
import com.evbevio.xingliu.framework.GlobalApplication
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.AppUtil
import com.evbevio.xingliu.tool.ProportionUtils
import com.evbevio.xingliu.tool.UrlOperationUtil
import com.evbevio.xingliu.tool.extensions.dp
import com.evbevio.xingliu.tool.extensions.setOnDebouncedClickListener
import com.evbevio.xingliu.tool.extensions.showShortToast
import com.evbevio.xingliu.utils.extensions.isInterceptedByUserLogin
import com.evbevio.xingliu.view.generator.GeneratorEditDialogHelper
import com.evbevio.xingliu.view.generator.GeneratorEditDraftManager
import com.evbevio.xingliu.view.generator.GeneratorEditRequestHelper
import com.evbevio.xingliu.view.generator.dialog.PublishWorkDialog
import com.evbevio.xingliu.view.generator.ext.parse
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The layout id is returned by getMContentView, while getContentViewByBinding also inflates the
 * view binding, and every view access goes through mBinding.
 */
class WorkDetailActivity(
    private val mContentView: Int = R.layout.activity_work_detail
) : BaseActivity() {

    /**
     * Intent extra keys shared by start and by the readers in initView, initData, initListener and
     * requestData.
     */
    companion object {
        private const val KEY_GENERATE_ID = "GENERATE_ID"
        private const val KEY_IMAGE_COVER = "IMAGE_COVER"
        private const val KEY_IMAGE_COVER_WIDTH = "IMAGE_COVER_WIDTH"
        private const val KEY_IMAGE_COVER_HEIGHT = "IMAGE_COVER_HEIGHT"
        private const val KEY_DEVICE_TYPE = "DEVICE_TYPE"
        private const val KEY_BIZ_TYPE = "BIZ_TYPE"

        /**
         * Both are width-to-height ratios: 16/9 marks the widest cover and gives the smallest
         * height, while 3/4 marks the tallest cover and gives the largest height.
         */
        private const val MIN_IMAGE_SCALE = 16f / 9
        private const val MAX_IMAGE_SCALE = 3f / 4

        /**
         * Passing 0 for either thumbnail dimension makes initView fall back to the tallest image
         * area, and a null thumbnail skips the cover preview.
         */
        fun start(
            context: Context,
            generateId: String,
            deviceType: String,
            thumbnail: String?,
            thumbnailWidth: Int,
            thumbnailHeight: Int,
            bizType: String
        ) {
            val intent = Intent(context, WorkDetailActivity::class.java).apply {
                putExtra(KEY_GENERATE_ID, generateId)
                putExtra(KEY_IMAGE_COVER, thumbnail)
                putExtra(KEY_IMAGE_COVER_WIDTH, thumbnailWidth)
                putExtra(KEY_IMAGE_COVER_HEIGHT, thumbnailHeight)
                putExtra(KEY_DEVICE_TYPE, deviceType)
                putExtra(KEY_BIZ_TYPE,bizType)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Computed once at construction from the screen width, so with a 1080 px width the height
     * bounds become 1080 / 1.777 ≈ 607 and 1080 / 0.75 = 1440.
     */
    private val mImageWidth = AppUtil.getScreenWidth(GlobalApplication.application)
    private val minImageHeight = (mImageWidth / MIN_IMAGE_SCALE).toInt()
    private val maxImageHeight = (mImageWidth / MAX_IMAGE_SCALE).toInt()

    var mBinding: ActivityWorkDetailBinding? = null
    /**
     * Stays null until requestData succeeds, so button handlers that read it do nothing or pass a
     * null id before then.
     */
    var mRequestData: OwnAreaDetailEntity? = null
    /**
     * The selected pager page, used as the index into mRequestData.images by the save, reference
     * and publish buttons.
     */
    private var currentImageIndex: Int = 0

    /**
     * Kept so requestData can skip a new request while one is still running.
     */
    private var mRequestJob: Job? = null

    override fun getMContentView() = mContentView

    override fun getContentViewByBinding(): View? {
        mBinding = ActivityWorkDetailBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    override fun initView() {
        mBinding?.titleBar?.titleSave?.visibility = View.VISIBLE

        // Only greys out the button here; the click handler repeats the same check and shows a
        // toast instead.
        if (intent.getStringExtra(KEY_DEVICE_TYPE) != "mobile") { // 只有手机端生成的才可以二创
            setCannotDrawSame()
        }

        // 初始化宽高
        mBinding?.flImageContent?.let {
            //根据封面尺寸动态设置展示高度
            val coverImageWidth = intent.getIntExtra(KEY_IMAGE_COVER_WIDTH, 0)
            val coverImageHeight = intent.getIntExtra(KEY_IMAGE_COVER_HEIGHT, 0)
            val layoutParams = it.layoutParams
            // Float division, so a zero height yields Infinity or NaN instead of throwing; the
            // when below checks the zero cases first.
            val ratio = coverImageWidth.toFloat() / coverImageHeight
            // Worked example with a 1080 px width: a 1000x1000 cover has ratio 1 and gets 1080 px,
            // 600x1000 (0.6) is clamped to 1440, and 2000x1000 (2.0) is clamped to 607.
            when {
                coverImageWidth == 0 || coverImageHeight == 0 || ratio < MAX_IMAGE_SCALE -> {
                    layoutParams.height = maxImageHeight
                }

                ratio > MIN_IMAGE_SCALE -> {
                    layoutParams.height = minImageHeight
                }

                else -> {
                    layoutParams.height = (mImageWidth / ratio).toInt()
                }
            }
            it.layoutParams = layoutParams
        }

    }

    override fun initData() {
        val generateId = intent.getStringExtra(KEY_GENERATE_ID)
        // The request starts before the cover is loaded, so the cover acts as a placeholder until
        // the pager's preload finishes and hides it.
        requestData(generateId)

        val imageCover = intent.getStringExtra(KEY_IMAGE_COVER)
        if (imageCover != null) {
            // If the binding is missing, the elvis return leaves initData without loading
            // anything.
            Glide.with(this)
                .load(imageCover)
                .into(mBinding?.ivCoverImage ?: return)
        }
    }

    override fun initListener() {
        initEventObserve()
        mBinding?.run {
            mBinding?.titleBar?.titleBack?.setOnDebouncedClickListener { finish() }
            mBinding?.titleBar?.titleSave?.setOnDebouncedClickListener {
                // Null while the detail has not loaded yet; the dialog is then opened with a null
                // id.
                val imageId =
                    mRequestData?.images?.get(currentImageIndex)?.imageId
                OptionGridDialogHelper.showShareWithDownloadDialog(this@WorkDetailActivity, imageId)
            }

            //绘同款
            btnDrawSame.setOnDebouncedClickListener {
                if (intent.getStringExtra(KEY_DEVICE_TYPE) != "mobile") { // 只有手机端生成的才可以二创
                    this@WorkDetailActivity.showShortToast(
                        getString(R.string.not_support_draw_same_notice)
                    )
                    return@setOnDebouncedClickListener
                }

                // Both generation buttons refuse to proceed while a generation task is still
                // running.
                if (GeneratorEditRequestHelper.isGenerateTaskIdDoing()) {
                    this@WorkDetailActivity.showShortToast(
                        getString(R.string.toast_task_in_progress)
                    )
                    return@setOnDebouncedClickListener
                }

                // Called before showDialogByParams, so the parameters below are handed to the
                // draft manager only after this call.
                GeneratorEditDraftManager.applyNewDraft()

                // Without parsed task parameters the click ends here and no dialog opens.
                mRequestData?.taskParamObject?.run {
                    val genPrompt = reviewPrompt?.toString() ?: ""
                    val genLoraGroups: MutableList<StarModelEntity> = mutableListOf()
                    // Extra models without a modelId are dropped, and every kept entry is marked
                    // with model type "0" and uses its modelName for both name fields.
                    additionalNetwork?.forEach { extraModel ->
                        if (extraModel.modelId != null) {
                            genLoraGroups.add(StarModelEntity().apply {
                                versionId = extraModel.modelId
                                modelName = extraModel.modelName
                                name = extraModel.modelName
                                imageUrl = extraModel.imageUrl
                                weight = extraModel.weight
                                modelType = "0"
                                triggerWord = extraModel.triggerWord
                            })
                        }
                    }
                    // Width and height arrive as strings and are parsed as doubles, then
                    // truncated, so "512.0" becomes 512; a missing or unparseable value becomes 0.
                    val genProportionInfo: String =
                        ProportionUtils.getProportion(
                            text2img?.width?.toDoubleOrNull()?.toInt() ?: 0,
                            text2img?.height?.toDoubleOrNull()?.toInt() ?: 0
                        )

                    var referenceImage: String? = null
                    var referenceSourceImageId: String? = null
                    var referenceImageHasPeople = false
                    // An image-to-image source with a non-empty sourceImageId takes priority;
                    // otherwise the first controlNet entry supplies the reference, and
                    // referenceType becomes 1 only when checkpointId equals the literal below.
                    when {
                        // 图生图
                        img2img?.sourceImageId.isNullOrEmpty().not() -> {
                            referenceImage = img2img?.referenceImage
                            referenceSourceImageId = img2img?.sourceImageId
                        }
                        // controlNet
                        controlNet.isNullOrEmpty().not() -> {
                            referenceImageHasPeople = checkpointId == "18592945"
                            referenceImage = controlNet?.getOrNull(0)?.referenceImage
                            referenceSourceImageId = controlNet?.getOrNull(0)?.sourceImageId
                        }
                    }


                    GeneratorEditDraftManager.showDialogByParams(
                        genPrompt,
                        genProportionInfo,
                        genLoraGroups,
                        referenceSourceImageId,
                        referenceImage,
                        referenceType = if (referenceImageHasPeople) 1 else 0,
                        baseModel = null
                    )
                    // The string passed here identifies which entry point opened the generator
                    // dialog.
                    GeneratorEditDialogHelper.showGeneratorDialog("space_redraw", this@WorkDetailActivity)
                }
            }

            btnForReference.setOnDebouncedClickListener {
                if (GeneratorEditRequestHelper.isGenerateTaskIdDoing()) {
                    this@WorkDetailActivity.showShortToast(
                        getString(R.string.toast_task_in_progress)
                    )
                    return@setOnDebouncedClickListener
                }

                // Checked after the task check, so a running task shows its toast even to a user
                // who is not logged in.
                if (this@WorkDetailActivity.isInterceptedByUserLogin()) {
                    return@setOnDebouncedClickListener
                }

                val imageId =
                    mRequestData?.images?.get(currentImageIndex)?.imageId
                if (imageId.isNullOrEmpty()) {
                    return@setOnDebouncedClickListener
                }
                // The default draft is selected before roleReference writes the reference image
                // into it.
                GeneratorEditDraftManager.switchToDefaultDraft()
                // The id passed to roleReference is derived from the image id through
                // UrlOperationUtil, and the raw id is passed alongside it.
                val uuid = UrlOperationUtil.getImageIdByImageUrl(imageId)
                GeneratorEditDraftManager.roleReference(uuid, imageId)
                GeneratorEditDialogHelper.showGeneratorDialog("space_reference", this@WorkDetailActivity)
            }

        }
    }

    /**
     * 初始化LiveEventBus解耦事件监听
     */
    private fun initEventObserve(){
        // 监听作品发布成功事件
        LiveEventBusUtil.observe<Boolean>(
            Events.EVENT_PUBLISH_IMAGE_WORK,
            this
        ) {
            // Only a true payload changes the button; a false payload leaves it as it is.
            if (it) {
                mBinding?.btnToPublish?.isClickable = false
                mBinding?.btnToPublish?.helper?.setBackgroundColorNormal(getColor(R.color.button_disable_color))
                mBinding?.btnToPublishText?.text = getString(R.string.published)
            }
        }
    }

    private fun requestData(generateId: String?) {
        // Repeat calls are ignored while the previous job is active, so no duplicate requests run.
        if (mRequestJob?.isActive == true) {
            return
        }

        if (generateId.isNullOrEmpty()) {
            return
        }

        // Runs in lifecycleScope on IO, so the request is cancelled with the activity's lifecycle,
        // and the intent is read from that background thread.
        mRequestJob = lifecycleScope.launch(Dispatchers.IO) {
            val params = mapOf(
                "generateId" to generateId,
                "bizType" to (intent.getStringExtra(KEY_BIZ_TYPE) ?: ""),
            )
            val result = HttpApiFactory.getFeedApiService().getOwnAreaImageDetail(params)
            when (result) {
                is NetResult.Success -> {
                    val requestData = result.data
                    if (requestData != null) {
                        requestData.apply {
                            // The raw taskParam JSON string is parsed into taskParamObject, which
                            // the draw-same button and initContent read later.
                            taskParamObject = Gson().fromJson(taskParam, OwnAreaDetailEntity.TaskParam::class.java)
                        }
                        mRequestData = requestData
                        // Missing thumbnails become empty strings so the list keeps one entry per
                        // image and pager positions stay aligned with images indices.
                        val imageUrlList = requestData.images?.map { it.imageThumbnail ?: "" }
                        // Views must be touched on the main thread, so the indicator, pager and
                        // content are set up after switching dispatchers.
                        withContext(Dispatchers.Main) {
                            mBinding?.icView?.setIndicatorCount(imageUrlList?.size ?: 0)
                            initImagesPage(imageUrlList)
                            initContent(requestData)
                        }
                    }
                }

                is NetResult.Fail -> {

                }
            }
        }
    }

    /**
     * The URLs are set on the pager right away, while preloading runs in its own coroutine and
     * only hides the cover once every image has been attempted.
     */
    private fun initImagesPage(imagesUrl: List<String>?) {
        if (imagesUrl == null) return
        mBinding?.vpPreviewImage?.run {
            lifecycleScope.launch {
                preloadImages(imagesUrl, afterLoad = {
                    mBinding?.ivCoverImage?.visibility = View.GONE
                    if (imagesUrl.size > 1) {
                        // The indicator appears only for two or more images.
                        mBinding?.icView?.visibility = View.VISIBLE
                    }
                })
            }
            setUrls(imagesUrl)
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    // Keeps the index that the button handlers use into images in step with the
                    // visible page.
                    currentImageIndex = position
                    mBinding?.icView?.setCurrentIndex(position)
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
        }

    }

    /**
     * Called on the main thread from requestData, after the bottom bar becomes visible.
     */
    fun initContent(data: OwnAreaDetailEntity) {
        mBinding?.run {
            llBottom.visibility = View.VISIBLE
            val createTime = data.createTime
            // An empty or unparseable time yields null, and the time view is then hidden.
            val formatTime = formatDate(createTime.orEmpty())
            if (formatTime != null) {
                tvCreateTime.text = formatTime
                tvCreateTime.visibility = View.VISIBLE
            } else {
                tvCreateTime.visibility = View.GONE
            }
            // The parsed task prompt is preferred, then the summary's prompt, then an empty
            // string.
            val prompt = data.taskParamObject?.reviewPrompt?.toString()
                ?: data.taskParamSummary?.reviewPrompt
                ?: ""
            if (prompt.isNotEmpty()) {
                tvImageDescribe.text = prompt
            } else {
                tvImageDescribe.visibility = View.GONE
                // With the prompt hidden, the tag list gets a 4 dp top margin; the cast requires
                // the tag list to sit in a LinearLayout.
                val layoutParams = rvModelTags.layoutParams as LinearLayout.LayoutParams
                layoutParams.topMargin = 4f.dp.toInt()
            }
            //tagList
            rvModelTags.layoutManager = LineFlowLayoutManager()
            val summary = data.taskParamSummary
            // Tags are built only when a summary exists; otherwise the tag list keeps the
            // visibility it has from the layout.
            if (summary != null) {
                val taskTagList = summary.parse(data.taskParamObject,null)
                setTagRecyclerViewAdapter(taskTagList)
                rvModelTags.visibility = View.VISIBLE
            }

            btnToPublish.setOnDebouncedClickListener {
                // getOrNull keeps an out-of-range index from throwing, and the fields then fall
                // back to empty strings and zeros.
                val image = data.images?.getOrNull(currentImageIndex)
                EditDialogHelper.showPublishWorkDialog(
                    activity =  this@WorkDetailActivity,
                    data = PublishWorkDialog.PublishImagesWorkParam(
                        generationTaskId = image?.generateId.orEmpty(),
                        imageId = image?.imageId.orEmpty(),
                        outputId = image?.outputId ?: 0L,
                        imageWidth = image?.width ?: 0,
                        imageHeight = image?.height ?: 0,
                        imageStyleCode = data.taskParamSummary?.styleCode
                    )
                )

            }
        }
    }

    /**
     * 设置特征标签信息
     */
    private fun setTagRecyclerViewAdapter(tagList: List<ResourceInfoTagEntity>) {
        // Returns early when the binding or the tag list is absent.
        mBinding?.rvModelTags ?: return

        // A mutable copy of the tags is given to the adapter.
        val adapter = ResourceInfoTagAdapter(this, tagList.toMutableList())
        mBinding?.rvModelTags?.adapter = adapter
    }

    /**
     * 设置不支持绘同款样式
     */
    private fun setCannotDrawSame() {
        mBinding?.run {
            // SRC_IN replaces the icon's colours with the grey while keeping its shape.
            ivDrawSame.setColorFilter(getColor(R.color.color_bfbdbf), PorterDuff.Mode.SRC_IN)
            tvDrawSame.setTextColor(getColor(R.color.color_bfbdbf))
        }
    }

    /**
     * Each URL is loaded in its own async block on IO and blocks on the Glide future until the
     * image is decoded. runCatching swallows load failures, so awaitAll still completes when some
     * URLs fail. afterLoad then runs back on the caller's dispatcher, which is the main thread
     * when called from lifecycleScope.launch.
     */
    private suspend fun preloadImages(imagesUrls: List<String>, afterLoad: (() -> Unit?)? = null) {
        withContext(Dispatchers.IO) {
            imagesUrls.map { url ->
                async {
                    runCatching {
                        val future = Glide
                            .with(this@WorkDetailActivity)
                            .load(url)
                            .submit()
                        try {
                            future.get() // 同步预加载图片并获取Drawable内存中的对象
                        } finally {
                            // Clearing in finally releases the Glide request whether the load
                            // succeeded or threw.
                            Glide.with(this@WorkDetailActivity).clear(future)
                        }
                    }
                }
            }.awaitAll()
        }
        afterLoad?.invoke()
    }

    /**
     * Parses an ISO-8601 timestamp that must include an offset and prints only the date as
     * year/month/day; a string without an offset or otherwise malformed makes the parse throw, and
     * the method returns null.
     */
    private fun formatDate(input: String): String? {
        if (input.isEmpty()) return null
        return try {
            val offsetDateTime = OffsetDateTime.parse(input)
            val formatter = DateTimeFormatter.ofPattern("yyyy/MM/dd")
            offsetDateTime.format(formatter)
        } catch (e: Exception) {
            null
        }
    }
}
