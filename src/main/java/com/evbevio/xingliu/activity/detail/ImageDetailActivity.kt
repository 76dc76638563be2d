/*
 * Shows the detail screen for one community image. It reads the uuid, URLs and size from the
 * launching intent and asks ImageDetailViewModel for metadata and page data. Each view-model state
 * is rendered by its own small FlowCollector, which runs only while the activity is at least
 * STARTED. The collectors write into the activity's public fields (mImageUuid, mImageUrl,
 * mAuthorUuid, isAuthor, mImageDetailData, canDrawSameStyle), and the click handlers read those
 * fields, so every button acts on whatever state arrived last. The image area is sized first, then
 * the thumbnail goes into ivImage and the large image into originalImage on top of it.
 */
package com.evbevio.xingliu.activity.detail

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.tabs.TabLayoutMediator
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.evbevio.android.R
import com.evbevio.android.databinding.ActivityImageDetailBinding
import com.evbevio.xingliu.activity.BloggerHomepageActivity
import com.evbevio.xingliu.adapter.ImageDetailPagerAdapter
import com.evbevio.xingliu.analytics.core.Tracker
import com.evbevio.xingliu.base.LibBaseViewModelActivity
import com.evbevio.xingliu.base.PermissionToast
import com.evbevio.xingliu.data.bean.ImageDetailMetaEntity
import com.evbevio.xingliu.data.bean.StarModelEntity
import com.evbevio.xingliu.data.event.Events
import com.evbevio.xingliu.data.event.LiveEventBusUtil
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.dialog.helper.ConfirmDialogHelper
import com.evbevio.xingliu.dialog.helper.EditDialogHelper
import com.evbevio.xingliu.dialog.helper.OptionLinearDialogHelper
import com.evbevio.xingliu.framework.GlobalApplication
import com.evbevio.xingliu.manager.LoginManager
import com.evbevio.xingliu.tool.AppUtil
import com.evbevio.xingliu.tool.CompressImageUtil
import com.evbevio.xingliu.tool.ImageSaveUtil
import com.evbevio.xingliu.tool.ProportionUtils
import com.evbevio.xingliu.tool.UrlOperationUtil
import com.evbevio.xingliu.tool.extensions.setOnDebouncedClickListener
import com.evbevio.xingliu.utils.NumberUtil
import com.evbevio.xingliu.utils.PublicRequestEventHelper
import com.evbevio.xingliu.utils.TextSpannableUtil
import com.evbevio.xingliu.utils.extensions.isInterceptedByUserLogin
import com.evbevio.xingliu.view.TopDialog
import com.evbevio.xingliu.view.generator.GeneratorEditDialogHelper
import com.evbevio.xingliu.view.generator.GeneratorEditDraftManager
import com.evbevio.xingliu.view.generator.GeneratorEditRequestHelper
import com.evbevio.xingliu.view.generator.dialog.PublishWorkDialog
import com.evbevio.xingliu.viewmodel.ImageDetailViewModel
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
    图片详情
 */
class ImageDetailActivity :
    LibBaseViewModelActivity<ImageDetailViewModel, ActivityImageDetailBinding>(),
    View.OnClickListener {
    /**
     * Returns the same instance as the inherited viewModel, under a public name.
     */
    val viewModel2: ImageDetailViewModel
        get() = super.viewModel

    //图片详情内容，包含图片信息、图片详情信息
    var mImageDetailData: ImageDetailMetaEntity.Image? = null
    /**
     * Holds the tab titles by pager position: index 0 is the comment tab, starting at a count of
     * "0", and index 1 is the generate-info tab. onCommentCount later rewrites tab 0's text in
     * place, so this list only supplies the initial titles.
     */
    private val cateArrayList = arrayListOf(
        GlobalApplication.application.getString(R.string.comment_number, "0"),
        GlobalApplication.application.getString(R.string.generate_info)
    )
    /**
     * Set once in initCommentAndInfoFrame. Comment sends and author info reach the comment page
     * through this reference, so both are dropped while it is null.
     */
    var imageDetailPagerAdapter: ImageDetailPagerAdapter? = null

    //是否是作者
    var isAuthor = false
    // 图片uuid
    var mImageUuid = ""

    //当前大图的链接
    var mImageUrl = ""

    // 是否可以重绘
    var canDrawSameStyle = true
    /**
     * Filled by AuthorCollector and empty until then, so the name, avatar and follow buttons do
     * nothing before the author info arrives.
     */
    var mAuthorUuid = ""
    /**
     * initData runs first, so the pager adapter exists before any collector can call setUserInfo
     * on it. Collection itself starts only when the lifecycle reaches STARTED, which is after this
     * method returns.
     */
    override fun initView() {
        initData()
        initTitleBar()
        initButtonsListener()
        observeData()
        observeEvent()
    }

    private fun observeEvent() {
        //收到关注用户事件
        LiveEventBusUtil.observe(Events.EVENT_FOLLOW_USER, this) {
            // The payload is cast to Boolean and passed on as the new follow state; a payload of
            // any other type throws ClassCastException here.
            viewModel.fetchIsFollowAuthorInfo(it as Boolean)
        }
    }

    private fun observeData() {
        // 监听图片详情数据
        launchLifecycleStarted {
            // Each collector object is created inside the repeated block, so every return to
            // STARTED collects with a fresh instance bound to this activity.
            viewModel.imageDetailState.collect(ImageDetailInfoCollector(this))
        }
        // 是否关注作者数据监听
        launchLifecycleStarted {
            viewModel.isFollowAuthorState.collect(FollowAuthorCollector(this))
        }
        // 查询作者信息
        launchLifecycleStarted {
            viewModel.authorState.collect(AuthorCollector(this))
        }
        // 监听发布数据
        launchLifecycleStarted {
            viewModel.publishState.collect(PublishCollector(this))
        }
        // 图片meta信息
        launchLifecycleStarted {
            viewModel.imageMetaDataState.collect(MetaDataCollector(this))
        }
        // 图片收藏
        launchLifecycleStarted {
            viewModel.imageCollectState.collect(CollectCollector(this))
        }

        // 是否可重绘相同风格
        launchLifecycleStarted {
            viewModel.imageCanDrawSameStyleState.collect(CanDrawSameStyleCollector(this))
        }
    }

    /**
     * Highlights the style codes of content inside tvImage and makes them clickable. A click that
     * yields an empty code is ignored; any other code opens the generator with that code as its
     * prompt.
     */
    fun addStyleCodeCheck(
        tvImage: TextView, content: String, styleCodeList: List<String>
    ) {
        TextSpannableUtil.setStyleCodeHighLight(
            tvImage,
            content,
            styleCodeList,
        ) { obj ->
            if (obj.isEmpty()) return@setStyleCodeHighLight
            showGeneratorDialog(obj)
        }
    }

    /**
     * Refuses to open while a generation task is running. Otherwise it resets to the default draft
     * before changing the model, prompt and flavors, so every edit lands on that draft and not on
     * whichever draft was active.
     */
    private fun showGeneratorDialog(styleCode: String) {
        //当前有任务生成中，需要弹窗提示
        if (GeneratorEditRequestHelper.isGenerateTaskIdDoing()) {
            val tip = getString(R.string.toast_task_in_progress)
            showToast(tip)
            return
        }
        // 回到默认草稿
        GeneratorEditDraftManager.switchToDefaultDraft()
        // 切换基础模型
        GeneratorEditDraftManager.draft.switchBaseModel("star3")
        // Set after the draft and base model are chosen, so the prompt is written into the default
        // draft.
        GeneratorEditDraftManager.setPrompt(styleCode)
        //清除所有风格
        GeneratorEditDraftManager.removeAllSelectFlavor()
        GeneratorEditDialogHelper.showGeneratorDialog(
            "edit_style",
            this
        )
    }

    private fun initTitleBar() {
        // 右上角更多按钮对所有用户可见
        binding?.titleLayout?.moreBtn?.isVisible = true
        binding?.titleLayout?.ivBack?.setOnDebouncedClickListener(this)
        binding?.titleLayout?.followBtn?.setOnDebouncedClickListener(this)
        binding?.titleLayout?.cancelFollowBtn?.setOnDebouncedClickListener(this)
        binding?.titleLayout?.moreBtn?.setOnDebouncedClickListener(this)
        binding?.titleLayout?.tvName?.setOnDebouncedClickListener(this)
        binding?.titleLayout?.ivAvatar?.setOnDebouncedClickListener(this)
    }

    /**
     * Launches in lifecycleScope. repeatOnLifecycle runs the block each time the activity reaches
     * STARTED and cancels it on STOP, so collection pauses in the background and resumes on
     * return. The outer coroutine ends when the lifecycle is destroyed.
     */
    private fun launchLifecycleStarted(collectBlock: suspend () -> Unit) {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectBlock()
            }
        }
    }

    /**
     * 初始化评论区
     */
    private fun initCommentAndInfoFrame(uuId: String) {
        // With only two tabs, a limit of 2 keeps both pages alive, so switching tabs does not
        // rebuild the comment page.
        binding?.vpInfos?.offscreenPageLimit = 2
        binding?.vpInfos?.adapter = ImageDetailPagerAdapter(this, uuId)
            .also {
                imageDetailPagerAdapter = it
            }

        // The lambda indexes cateArrayList by position, so the adapter must report no more than
        // its two pages or the lookup goes out of range.
        if (binding != null && binding?.tlTabs != null && binding?.vpInfos != null) {
            TabLayoutMediator(binding?.tlTabs!!, binding?.vpInfos!!) { tab, position ->
                tab.view.minimumWidth = 0
                tab.text = cateArrayList[position]
            }.attach()
        }
    }

    private fun initData() {
        // Missing extras become "" or 0f.
        val uuid = intent.getStringExtra(INTENT_KEY_IMAGE_UUID).orEmpty()
        val thumbnailUrl = intent.getStringExtra(INTENT_KEY_IMAGE_THUMBNAIL_URL).orEmpty()
        val imageUrl = intent.getStringExtra(INTENT_KEY_IMAGE_URL).orEmpty()
        val width = intent.getFloatExtra(INTENT_KEY_IMAGE_WIDTH, 0f)
        val height = intent.getFloatExtra(INTENT_KEY_IMAGE_HEIGHT, 0f)

        // The pager is built from the intent's uuid before any fetch, so the comment page does not
        // wait for the metadata.
        initCommentAndInfoFrame(uuid)
        // 图片meta信息
        viewModel.fetchImageMetaData(uuid, imageUrl, thumbnailUrl, width, height)
        //社区广场图片详情页面
        viewModel.fetchImageDetailPageData(uuid, width, height)
    }

    /**
     * 设置图片大小，确保原始图片视图和实际显示图片视图有相同的大小
     */
    fun setImageSize(imageWidth: Float, imageHeight: Float) {
        // A zero or negative side would make the ratio meaningless or divide by zero, so the views
        // keep their current size. With a 1080 px screen, the height range is 324 to 2160. A
        // 1024×2048 image gives 1080·2048/1024 = 2160 and is kept. A 1000×4000 image gives 4320
        // and is capped at 2160. A 4000×500 image gives 135 and is raised to 324.
        if (imageWidth <= 0 || imageHeight <= 0) return
        val screenWidth = AppUtil.getScreenWidth(this)
        val baseWidth = screenWidth.toFloat()
        val baseContainerHeight = (baseWidth * 2.0f).toInt()
        val minContainerHeight = (baseWidth * 0.3f).toInt()

        // 使用宽高比计算图片高度
        val calculatedHeight = (baseWidth * imageHeight / imageWidth).toInt()
        
        // 高度限制在最小高度和最大高度之间
        val containerHeight = when {
            calculatedHeight <= baseContainerHeight -> if (calculatedHeight < minContainerHeight) {
                minContainerHeight
            } else {
                calculatedHeight
            }
            else -> baseContainerHeight
        }

        // 使用动态尺寸更新原始图片和实际图片视图
        binding?.ivImage?.layoutParams?.let {
            it.width = screenWidth
            it.height = containerHeight
            binding?.ivImage?.layoutParams = it
        }
        
        binding?.originalImage?.layoutParams?.let {
            it.width = screenWidth
            it.height = containerHeight
            binding?.originalImage?.layoutParams = it
        }
    }

    /**
     * 通过Glide加载图片，压缩地址加载失败时回退到原始地址
     */
    fun loadImageSafely(imageUrl: String, targetView: Any, isThumbnail: Boolean) {
        // 获取设备屏幕宽度
        val screenWidth = AppUtil.getScreenWidth(this)
        
        // 根据图片类型设置不同的加载尺寸
        val (loadWidth, loadHeight) = if (isThumbnail) {
            // On a 1080 px screen a thumbnail loads at 1080×2160 with centerCrop, while the large
            // image loads at 1620×1620 with centerInside.
            screenWidth to screenWidth * 2
        } else {
            // 原始图片使用中等尺寸，避免加载过大图片
            val maxLoadSize = (screenWidth * 1.5f).toInt()
            maxLoadSize to maxLoadSize
        }
        
        // 获取压缩后的URL（如果需要）
        val compressedUrl = CompressImageUtil.processImageUrl(imageUrl, loadWidth)
        
        // 创建默认请求 (错误回退到原始URL)
        val defaultRequest = Glide.with(this)
            .load(imageUrl)
            .override(loadWidth, loadHeight)
            .format(DecodeFormat.PREFER_RGB_565)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply { if (isThumbnail) centerCrop() else centerInside() }
        
        // 创建优化请求 (使用压缩URL)
        val optimizedRequest = Glide.with(this)
            .load(compressedUrl)
            .override(loadWidth, loadHeight)
            .format(DecodeFormat.PREFER_RGB_565)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .error(defaultRequest) // 错误时使用默认URL
            .apply { if (isThumbnail) centerCrop() else centerInside().listener(ImageLoadListener(isThumbnail, this@ImageDetailActivity)) }
            
        // 根据目标类型执行加载
        when (targetView) {
            is ImageView -> optimizedRequest.into(targetView)
            else -> @Suppress("UNCHECKED_CAST") optimizedRequest.into(targetView as Target<Drawable>)
        }
    }

    /**
     * 是否收藏成功状态更新ui
     */
    fun initCollect(isLike: Boolean) {
        // Both the selected state and the label follow isLike, so this one call is enough to
        // render either result.
        binding?.ivCollect?.isSelected = isLike
        if (isLike) binding?.tvCollect?.text = getString(R.string.collected)
        else binding?.tvCollect?.text = getString(R.string.collect)
    }

    // 各种按钮事件监听
    private fun initButtonsListener() {
        // The gates run in order: logged in, phone bound, image uuid known. Only then is the
        // comment dialog shown, and its text is handed to the comment page through the adapter.
        binding?.llCommentBtn?.setOnClickListener {
            if (isInterceptedByUserLogin()) return@setOnClickListener
            //未绑定手机号，弹窗提示用户绑定手机号
            if (UserManager.phoneNumber.isNullOrEmpty()) {
                ConfirmDialogHelper.showBindPhoneDialog(this)
                return@setOnClickListener
            }
            // mImageUuid comes from MetaDataCollector, so commenting stays blocked until the
            // metadata has arrived.
            if (mImageUuid.isEmpty()) return@setOnClickListener
            EditDialogHelper.showCommentDialog(this) {
                imageDetailPagerAdapter?.sendComment(it)
            }
        }
        // 图生图
        binding?.tvImageReference?.setOnClickListener {
            // The event is tracked before any check, so it is recorded even when the click is then
            // refused.
            Tracker.trackEvent("mapp.image.detail.reference", mapOf(
                "image_id" to mImageUuid
            ))
            //当前有任务生成中，需要弹窗提示
            if (GeneratorEditRequestHelper.isGenerateTaskIdDoing()) {
                val tip = getString(R.string.toast_task_in_progress)
                showToast(tip)
                return@setOnClickListener
            }
            if (mImageUrl.isEmpty()) return@setOnClickListener
            GeneratorEditDraftManager.switchToDefaultDraft()
            // The image id is derived from the current large-image URL and stored as a reference
            // on the default draft together with that URL.
            val image = UrlOperationUtil.getImageIdByImageUrl(mImageUrl)
            GeneratorEditDraftManager.roleReference(image, mImageUrl)
            GeneratorEditDialogHelper.showGeneratorDialog(
                "image_reference",
                this
            )
        }
        //收藏图片
        binding?.llCollectBtn?.setOnClickListener {
            // The callback receives null when the request fails; otherwise it receives the new
            // state, true meaning collected, which drives the toast, the tracked click_type and
            // the view-model update.
            val uuid = UserManager.uuid
            if (uuid.isNullOrEmpty()) {
                LoginManager.requestOneClickLoginAutoSwitch(this)
                return@setOnClickListener
            }
            PublicRequestEventHelper.collectImage(mImageUuid, "1") {
                if (it == null) {
                    showToast(getString(R.string.request_fail))
                }else {
                    Tracker.trackEvent("mapp.image.detail.collect", mapOf(
                        "image_id" to mImageUuid,
                        "click_type" to if (!it) "uncollect" else "collect"
                    ))
                    val tip =  if (!it) getString(R.string.canceled)
                               else getString(R.string.collect_success)
                    // The view model publishes the new state, and CollectCollector renders it
                    // through initCollect.
                    viewModel.fetchImageCollectInfo(it)
                    showToast(tip)
                }
            }
        }
        // 画同款
        binding?.tvDrawSameStyle?.setOnDebouncedClickListener {
            // Gates run in order: logged in, allowed by the server, no running task, detail
            // loaded. Until ImageDetailInfoCollector has stored mImageDetailData, the click does
            // nothing and shows nothing.
            Tracker.trackEvent("mapp.image.detail.redraw", mapOf(
                "image_id" to mImageUuid
            ))
            // 未登录跳转到登录页
            if (UserManager.isLogin() != true) {
                LoginManager.requestOneClickLoginAutoSwitch(this)
                return@setOnDebouncedClickListener
            }

            //当前接口不支持重新绘图
            if (!canDrawSameStyle) {
                showToast(getString(R.string.not_support))
                return@setOnDebouncedClickListener
            }

            //当前有任务生成中，需要弹窗提示
            if (GeneratorEditRequestHelper.isGenerateTaskIdDoing()) {
                val tip = getString(R.string.toast_task_in_progress)
                showToast(tip)
                return@setOnDebouncedClickListener
            }

            val imageDetailData = mImageDetailData ?: return@setOnDebouncedClickListener
            // 保存到新的草稿
            GeneratorEditDraftManager.applyNewDraft()
            val prompt = imageDetailData.generateInfo?.promptCn ?: ""
            // A missing size falls back to 1024, which yields a square proportion.
            val imageWidth = imageDetailData.width ?: 1024
            val imageHeight = imageDetailData.height ?: 1024
            val proportion = ProportionUtils.getProportion(imageWidth, imageHeight)
            val models = ArrayList<StarModelEntity>().apply {
                imageDetailData.models?.let { addAll(it) }
            }
            // Only the first controlNet entry is used as the reference image.
            val refers = imageDetailData.generateInfo?.controlNet?.firstOrNull()
            val referencesImageId = refers?.sourceImageId
            val referencesImageUrl = refers?.sourceImageUrl
            //当前只有是主参考图才修改描述,cn = 主参考图
            val changeDescription = refers?.name == GlobalApplication.application.getString(R.string.
            reference_type_main)
            // Reference type 1 is the main reference (主体参考), 0 the automatic one.
            GeneratorEditDraftManager.drawSameStyleImage(prompt, proportion, models, referencesImageId, referencesImageUrl, if (changeDescription) 1 else 0)
            GeneratorEditDialogHelper.showGeneratorDialog(
                "image_redraw",
                this
            )
        }
    }

    // 下载图片
    private fun saveImage() {
        // permissionToast.start shows its hint while the system permission request is pending, and
        // both callbacks cancel it before acting. Only a grant goes on to saving.
        Tracker.trackEvent("mapp.image.detail.download", mapOf(
            "image_id" to mImageUuid
        ))
        // 开启延时器
        permissionToast.start(this, "android.permission.READ_MEDIA_IMAGES", true)
        XXPermissions.with(this)
            .permission("android.permission.READ_MEDIA_IMAGES")
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String?>, all: Boolean) {
                    //取消权限提示
                    permissionToast.cancel()
                    saveImgInternal()
                }

                override fun onDenied(permissions: List<String?>, never: Boolean) {
                    permissionToast.cancel()
                    showToast(getString(R.string.toast_permission_image))
                }
            })
    }

    /**
     * Saving requires login. The file is written on the IO dispatcher and the result toast is
     * shown on Main, and lifecycleScope cancels the work if the activity is destroyed first.
     */
    private fun saveImgInternal() {
        // 检查用户是否已登录app
        val uuid = UserManager.uuid
        if (uuid.isNullOrEmpty()) {
            LoginManager.requestOneClickLoginAutoSwitch(this)
            return
        }
        lifecycleScope.launch(Dispatchers.IO) {
            // The large image's URL, as stored by MetaDataCollector, is what gets saved.
            val saveImg = ImageSaveUtil.saveImagePathToDCIM(this@ImageDetailActivity, Uri.parse(mImageUrl))
            withContext(Dispatchers.Main) {
                showToast(getString(if (saveImg) R.string.save_success else R.string.save_failed))
            }
        }
    }

    /**
     * Rewrites tab 0's title with the formatted count, replacing the "0" from cateArrayList.
     */
    fun onCommentCount(size: Int) {
        binding?.tlTabs?.getTabAt(0)
            ?.setText(getString(R.string.comment_number, NumberUtil.formatNumber(size)))
    }
    override fun onResume() {
        super.onResume()
        // Fires on every resume. On the first one mImageUuid may still be empty, because the
        // metadata arrives asynchronously.
        Tracker.trackEvent("mapp.image.detail.show", mapOf(
            "image_id" to mImageUuid
        ))
    }

    override fun onClick(v: View?) {
        // 顶部栏 右侧三点按钮实现下载、修改、删除和举报
        when (v?.id) {
            // Authors receive edit and delete callbacks and a null report callback; everyone else
            // receives only report. Download is passed to all users.
            R.id.moreBtn -> {
                // 作者：修改发布社区广场 和 删除
                // 非作者：举报
                val onEdit: (() -> Unit)? = if (isAuthor) {
                    {
                        // Editing republishes with the current title and description, the
                        // description prefixed by the style code from the view model's metadata.
                        // Missing ids and sizes fall back to "" or 0.
                        val taskParamSummary = viewModel.imageDetailMetaEntity?.taskParamSummary
                        val styleCode = taskParamSummary?.styleCode ?: ""
                        val param = PublishWorkDialog.PublishImagesWorkParam(
                            mImageDetailData?.generateId ?: "",
                            mImageDetailData?.imageUrl ?: "",
                            mImageDetailData?.outputId ?: 0L,
                            mImageDetailData?.width ?: 0,
                            mImageDetailData?.height ?: 0,
                            binding?.tvImageTitle?.text.toString(),
                            styleCode + binding?.tvImageDescribe?.text,
                            mImageUuid
                        )
                        EditDialogHelper.showPublishWorkDialog(this, param)
                    }
                } else { null }

                val onDelete: (() -> Unit)? = if (isAuthor) {
                    {
                        ConfirmDialogHelper.showDeleteCommunitySourceDialog(this) {
                            // A true result posts EVENT_DELETE_IMAGE_WORK for other screens to
                            // react to, while this activity stays open. A false or null result
                            // shows the failure toast.
                            viewModel.deleteImage(mImageUuid) {
                                if (it == true) {
                                    LiveEventBusUtil.post(Events.EVENT_DELETE_IMAGE_WORK, true)
                                    showToast(getString(R.string.delete_success))
                                } else showToast(getString(R.string.delete_failed))
                            }
                        }
                    }
                } else { null }

                val onReport: (() -> Unit)? = if (isAuthor) {
                    null
                } else { { showTipOffDialog() } }

                OptionLinearDialogHelper.showImageDetailMoreActionDialog(
                    this,
                    { saveImage() },
                    onEdit,
                    onDelete,
                    onReport
                )
            }
            R.id.ivBack -> {
                finish()
            }
            // Both the name and the avatar open the author's homepage once the author uuid is
            // known.
            R.id.tvName, R.id.ivAvatar -> {
                if (mAuthorUuid.isNotEmpty()) {
                    BloggerHomepageActivity.startActivity(this, mAuthorUuid)
                }
            }
            R.id.followBtn -> {
                if (mAuthorUuid.isNotEmpty()) {
                    // The third argument is false to follow and true to unfollow; only unfollowing
                    // asks for confirmation first.
                    PublicRequestEventHelper.followUser(this, mAuthorUuid, false)
                }
            }
            R.id.cancelFollowBtn -> {
                if (mAuthorUuid.isNotEmpty()) {
                    ConfirmDialogHelper.showDoubleConfirmDialog(this) {
                        PublicRequestEventHelper.followUser(this, mAuthorUuid, true)
                    }
                }
            }
        }
    }
    /**
     * 举报弹窗
     */
    private fun showTipOffDialog() {
        // The popup is destroyed on dismiss and can be closed with the back button; its callback
        // does nothing.
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(true)
            .isViewMode(true)
            .asCustom(
                TopDialog(this, true).setCustomerCallBack {
                    // 无实现
                }
            ).show()
    }

    // 添加权限提示实例
    private val permissionToast by lazy { PermissionToast(this) }

    /**
     * Keys of the launching intent. Width and height are read with getFloatExtra, so callers must
     * put Float values; an extra stored as Int reads back as the 0f default.
     */
    companion object {
        const val INTENT_KEY_IMAGE_UUID = "uuid"
        const val INTENT_KEY_IMAGE_THUMBNAIL_URL = "imageThumbnail"
        const val INTENT_KEY_IMAGE_URL = "image"
        const val INTENT_KEY_IMAGE_WIDTH = "imageWidth"
        const val INTENT_KEY_IMAGE_HEIGHT = "imageHeight"
    }
}

/**
 * Glide listener of the large image: once it is ready the thumbnail under it is hidden. The
 * thumbnail request itself passes no listener.
 */
private class ImageLoadListener(
    private val isThumbnail: Boolean,
    private val activity: ImageDetailActivity,
) : RequestListener<Drawable> {

    /**
     * originalImage has the same size as ivImage, so hiding the thumbnail once the large image is
     * ready leaves only the large image visible.
     */
    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        if (!isThumbnail) {
            activity.binding?.ivImage?.visibility = View.GONE
        }
        // false lets Glide still put the drawable into its target.
        return false
    }

    /**
     * On failure the thumbnail stays visible.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ) = false
}

/**
 * 图片详情：记下当前图片的详情，失败时提示
 */
private class ImageDetailInfoCollector(private val activity: ImageDetailActivity) :
    FlowCollector<ImageDetailViewModel.ImageDetailInfo> {
    /**
     * Keeps only the first image of the detail; the same-style button reads it.
     */
    override suspend fun emit(value: ImageDetailViewModel.ImageDetailInfo) {
        val data = value.data
        if (data == null) {
            // Only a failed fetch emits null data.
            if (!value.errorMsg.isNullOrEmpty()) activity.showToast(value.errorMsg)
            return
        }
        // The initial state is an empty entity, which leaves no image to draw the same style from.
        activity.mImageDetailData = data.images?.firstOrNull()
    }
}

/**
 * 关注状态：已关注显示取消关注按钮，否则显示关注按钮
 */
private class FollowAuthorCollector(private val activity: ImageDetailActivity) : FlowCollector<Boolean> {
    /**
     * Exactly one of the two buttons is visible for either state.
     */
    override suspend fun emit(value: Boolean) {
        activity.binding?.titleLayout?.cancelFollowBtn?.visibility = if (value) View.VISIBLE else View.GONE
        activity.binding?.titleLayout?.followBtn?.visibility = if (value) View.GONE else View.VISIBLE
    }
}

/**
 * 作者信息：头像、昵称，作者本人隐藏关注按钮
 */
private class AuthorCollector(private val activity: ImageDetailActivity) :
    FlowCollector<ImageDetailViewModel.ImageAuthorInfoBean> {
    /**
     * isAuthor is recomputed on every emission by comparing with the current user's uuid; a
     * missing author uuid becomes "" and so never matches a logged-in user. A later login takes
     * effect only at the next emission.
     */
    override suspend fun emit(value: ImageDetailViewModel.ImageAuthorInfoBean) {
        activity.mAuthorUuid = value.authorUuid ?: ""
        activity.isAuthor = activity.mAuthorUuid == UserManager.uuid
        activity.binding?.titleLayout?.apply {
            tvName.text = value.author ?: ""
            if (!value.avatar.isNullOrEmpty()) {
                Glide.with(activity).load(value.avatar).transform(CircleCrop()).into(ivAvatar)
            }
            // The whole follow container is hidden for the author, whatever FollowAuthorCollector
            // sets on the buttons inside it.
            followBtnContainer.visibility = if (activity.isAuthor) View.GONE else View.VISIBLE
        }
        // The comment page needs the author to mark the author's own comments.
        activity.imageDetailPagerAdapter?.setUserInfo(value.author, value.authorUuid)
    }
}

/**
 * 发布信息：标题和描述，描述中的风格码可点击
 */
private class PublishCollector(private val activity: ImageDetailActivity) :
    FlowCollector<ImageDetailViewModel.ImagePublishInfoBean> {
    override suspend fun emit(value: ImageDetailViewModel.ImagePublishInfoBean) {
        // No views means there is nothing to update, so the emission is dropped.
        val binding = activity.binding ?: return
        val title = value.title ?: ""
        binding.tvImageTitle.text = title
        // An empty or missing title hides the title view.
        binding.tvImageTitle.isVisible = title.isNotEmpty()
        val remark = value.remark ?: ""
        // A missing list becomes empty, so the description shows without any clickable codes.
        activity.addStyleCodeCheck(binding.tvImageDescribe, remark, value.styleCodeList ?: listOf())
        binding.tvImageDescribe.isVisible = remark.isNotEmpty()
    }
}

/**
 * 图片信息：先按宽高定好图片区域，先显示缩略图，再加载大图
 */
private class MetaDataCollector(private val activity: ImageDetailActivity) :
    FlowCollector<ImageDetailViewModel.ImageMetaDataBean> {
    /**
     * The thumbnail reloads on every emission, but the large image loads only when its URL differs
     * from mImageUrl. For example, an emission with a thumbnail and no large URL loads just the
     * thumbnail; a later one carrying the URL loads the large image once; a repeat of that URL is
     * skipped.
     */
    override suspend fun emit(value: ImageDetailViewModel.ImageMetaDataBean) {
        val binding = activity.binding ?: return
        activity.mImageUuid = value.imageUuid ?: ""
        // The views are sized before any load starts, so both Glide requests target their final
        // dimensions.
        activity.setImageSize(value.imageWidth ?: 0f, value.imageHeight ?: 0f)
        val thumbnailUrl = value.imageThumbnailUrl ?: ""
        if (thumbnailUrl.isNotEmpty()) {
            activity.loadImageSafely(thumbnailUrl, binding.ivImage, true)
        }
        val imageUrl = value.imageUrl ?: ""
        if (imageUrl.isNotEmpty() && imageUrl != activity.mImageUrl) {
            activity.mImageUrl = imageUrl
            activity.loadImageSafely(imageUrl, binding.originalImage, false)
        }
    }
}

/**
 * 收藏状态
 */
private class CollectCollector(private val activity: ImageDetailActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Renders the collect state on the icon and the label.
        activity.initCollect(value)
    }
}

/**
 * 服务端是否允许画同款
 */
private class CanDrawSameStyleCollector(private val activity: ImageDetailActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Read by the same-style button, which refuses with a toast while this is false.
        activity.canDrawSameStyle = value
    }
}
