/*
 * Binds each creation record to a card in a list. The card shows a grid of result images or
 * generation placeholders, a progress label, a title taken from the prompt, and a row of tags for
 * style, models, reference image, base model and ratio, plus buttons to re-edit or regenerate.
 * convert decides whether a refresh is full or progress-only, clears the recycled card, then runs
 * updateItemView; on a full refresh that method also fills the title and tags, the failure state
 * and the listeners. Much of the behaviour branches on the checkpoint id in taskParamSummary, with
 * 20119687, 20638482 and 18592945 singled out. The re-edit handler fills a draft and opens the
 * generator dialog, while the regenerate handler builds request parameters and starts a new image
 * task directly; both read the task parameters that updateModel parses and caches on the item.
 */
package com.evbevio.xingliu.adapter

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.google.gson.Gson
import com.evbevio.android.R
import com.evbevio.android.databinding.ItemCreationListBinding
import com.evbevio.xingliu.analytics.solarengine.SolarEngineHelper
import com.evbevio.xingliu.base.viewlayout.LineFlowLayoutManager
import com.evbevio.xingliu.config.ConfigManager
import com.evbevio.xingliu.data.bean.CreationEntity
import com.evbevio.xingliu.data.bean.ResourceInfoTagEntity
import com.evbevio.xingliu.data.bean.ResourceInfoTagEntity.ViewType
import com.evbevio.xingliu.data.bean.StarModelEntity
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.fragment.CreationFragment
import com.evbevio.xingliu.framework.GlobalApplication
import com.evbevio.xingliu.tool.CompressImageUtil
import com.evbevio.xingliu.tool.DeviceUtil
import com.evbevio.xingliu.tool.KVStoreUtil
import com.evbevio.xingliu.tool.ProportionUtils
import com.evbevio.xingliu.tool.extensions.dp
import com.evbevio.xingliu.utils.TextSpannableUtil
import com.evbevio.xingliu.view.generator.GeneratorEditDialogHelper
import com.evbevio.xingliu.view.generator.GeneratorEditDraftManager
import com.evbevio.xingliu.view.generator.GeneratorEditRequestHelper
import com.evbevio.xingliu.view.generator.param.BaseModel
import com.evbevio.xingliu.view.generator.param.Image1BaseModel
import com.evbevio.xingliu.view.generator.param.KontextBaseModel
import com.evbevio.xingliu.view.generator.param.ReferenceImageInfo
import com.evbevio.xingliu.view.generator.param.Star3BaseModel
import com.quick.qt.analytics.autotrack.ClickTracker
import org.json.JSONObject

/**
 * The fragment supplies dialogs, toasts and the hosting activity. The optional outer list's width
 * sizes the images, and the list passed in is the initial data.
 */
class CreationAdapter(private val mFragment: CreationFragment,private val mRecyclerView: RecyclerView?,creationList: MutableList<CreationEntity>) : BaseQuickAdapter<CreationEntity, BaseDataBindingHolder<ItemCreationListBinding>>(R.layout.item_creation_list, creationList){

    companion object {
        /**
         * When this value appears among a bind's payloads, convert refreshes only the progress
         * part of the card.
         */
        const val PAYLOAD_PROGRESS_CHANGED: String = "PROGRESS_CHANGED"
        const val UPDATE_PART_IN_PROGRESS: Int = 1
        const val UPDATE_ALL: Int = 0
        /**
         * Span count used when images are portrait (width smaller than height), putting four in a
         * row; the two-line value puts square or landscape images two to a row.
         */
        const val ITEM_SPAN_COUNT_ONE_LINE: Int = 4
        const val ITEM_SPAN_COUNT_TWO_LINE: Int = 2
        /**
         * Margin in dp applied on all four sides of each image, so neighbouring images end up 2 +
         * 2 = 4 dp apart.
         */
        const val ITEM_IMAGE_MARGIN = 2f
    }

    // spacing between the images of one creation
    private val itemImageDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Converted to pixels on every call, so the spacing follows the current screen
            // density.
            val margin = ITEM_IMAGE_MARGIN.dp.toInt()
            outRect.set(margin, margin, margin, margin)
        }
    }
    /**
     * Only cards bound after this call show or hide the developer line, because no refresh is
     * triggered here.
     */
    fun setOpenDataPreview(isOpen: Boolean) {
        mOpenDataPreview = isOpen
    }

    override fun convert(holder: BaseDataBindingHolder<ItemCreationListBinding>, item: CreationEntity) {
        // An empty payload list makes the other overload do a full update.
        convert(holder, item, arrayListOf())
    }

    override fun convert(holder: BaseDataBindingHolder<ItemCreationListBinding>, item: CreationEntity, payloads: List<Any>){
        val binding= holder.dataBinding ?: return
        var updateRegion: Int = UPDATE_ALL;
        // Any payload equal to PAYLOAD_PROGRESS_CHANGED narrows the update, even when other
        // payloads are present.
        if (payloads.isNotEmpty() && payloads.any { it == PAYLOAD_PROGRESS_CHANGED }) {
            updateRegion = UPDATE_PART_IN_PROGRESS;
        }
        // Holders are recycled, so the previous record's images and failure tip are cleared before
        // anything is drawn.
        clearItemView(binding)
        updateDeveloperView(binding, item);
        updateItemView(binding, item, updateRegion);
    }

    private fun clearItemView(binding: ItemCreationListBinding){
        // The image adapter exists only after a card has been bound once; emptying its list stops
        // a recycled card from briefly showing another record's images.
        if (binding.rvImage.adapter != null) {
            (binding.rvImage.adapter as CreationItemImageAdapter).setList(null)
        }
        // Only a full bind shows the failure tip again, through initGenerateState.
        binding.tvGeneratorFailedTips.visibility = View.GONE;
    }

    private var mOpenDataPreview = false

    private fun updateDeveloperView(binding:ItemCreationListBinding, item: CreationEntity) {
        // Removing before adding keeps exactly one copy of the decoration on a recycled view;
        // adding alone would stack the offsets on every bind.
        binding.rvImage.removeItemDecoration(itemImageDecoration)
        binding.rvImage.addItemDecoration(itemImageDecoration)
        if (mOpenDataPreview) {
            binding.tvDeveloperData.visibility = View.VISIBLE
            item.images?.let {
                val stringBuilder = StringBuilder()
                // Only the first image's generate id is shown, followed by a tab. An empty image
                // list gives empty text, and a null list leaves the previous text in place.
                if (it.size > 0) {
                    stringBuilder.append(it.get(0).generateId + "\t")
                }
                binding.tvDeveloperData.text = stringBuilder.toString()
            }
        } else {
            binding.tvDeveloperData.visibility = View.GONE
        }
    }

    private fun updateItemView(binding: ItemCreationListBinding, item: CreationEntity, updateRegion: Int) {
        //Ratio
        var ratio: String = "3:4"
        // Blank or colon-less ratios fall back to 3:4 unless they equal the 智能尺寸 literal, which is
        // kept. For example, null gives "3:4", "abc" gives "3:4" and "16:9" is kept as is.
        if (item.ratio.isNullOrBlank() || item.ratio?.contains(":") == false) {
            ratio = if (item.ratio != "智能尺寸") {
                "3:4"
            } else {
                item.ratio ?: "3:4"
            }
        } else {
            ratio = item.ratio ?: "3:4"
        }
        //Image
        var ratioPair = Pair(3, 4)
        // A two-part ratio is parsed into integers, so "16:9" becomes (16, 9). The 智能尺寸 literal
        // maps to (1620, 1920), and any other shape keeps (3, 4).
        val split = ratio.split(":")
        if (split.size == 2) {
            ratioPair = Pair(split[0].toInt(), split[1].toInt())
        } else if (ratio == "智能尺寸") {
            ratioPair = Pair(1620, 1920)
        }
        //Image
        val multiTo4 = ratioPair.first < ratioPair.second
        // multiTo4 is true only for portrait sizes: (3, 4) gives four per row, while (16, 9) or
        // (1, 1) gives two.
        val adapter: CreationItemImageAdapter = layoutImages(multiTo4, binding, ratioPair)
        adapter.setUuid(item.id)
        val isTaskGeneratingFlag = item.taskStatus == CreationEntity.CREATION_TASK_STATUS_ING
        // While the task is running, the grid shows placeholder images with a pulsing alpha;
        // otherwise it shows the real images with the animation stopped.
        if (isTaskGeneratingFlag) {
            adapter.setList(getCreatingImageList(item))
            startGenerateAnimation(binding.rvImage)
        } else {
            adapter.setList(item.images)
            stopGenerateAnimation(binding.rvImage)
        }
        updateImgGenProgressUI(binding, item, isTaskGeneratingFlag)
        // Only checkpoint 18592945 passes false here; every other id, including a missing summary,
        // passes true.
        if (item.taskParamSummary?.checkpointId == "18592945") {
            adapter.setIsNotGenByStarModel(false)
        } else {
            adapter.setIsNotGenByStarModel(true)
        }
        val ratioText: String
        // For checkpoint 20119687 with both sides set, the proportion is computed from width and
        // height, with unparsable values falling back to 1620 and 1920. 智能尺寸 is shown only when
        // ProportionUtils returns that literal. Checkpoint 20638482 with both sides "-1" always
        // shows 智能尺寸, and every other card shows the resolved ratio.
        if (item.taskParamSummary?.checkpointId == "20119687" && !item.taskParamSummary?.width.isNullOrEmpty() && !item.taskParamSummary?.height.isNullOrEmpty()) {
            val w:Int? = item.taskParamSummary?.width?.toIntOrNull()
            val h:Int?  = item.taskParamSummary?.height?.toIntOrNull()
            if (ProportionUtils.getProportion(w ?: 1620, h ?: 1920) != "智能尺寸") {
                ratioText = ratio
            } else {
                ratioText = "智能尺寸"
            }
        } else if (item.taskParamSummary?.checkpointId == "20638482" &&
            "-1" == item.taskParamSummary?.width &&
            "-1" == item.taskParamSummary?.height) {
            ratioText = "智能尺寸"
        } else {
            ratioText = ratio
        }
        adapter.setRatioText(ratioText)
        // The acceleration label and loading state appear only while generating on checkpoint
        // 18592945 with a left priority count above 0; a null or non-numeric count counts as 0.
        // VIP users see just the count, others see "1" and the count. Every other case hides the
        // label and marks the grid finished.
        if (isTaskGeneratingFlag) {
            if (item.taskParamSummary?.checkpointId == "18592945") {
                if (UserManager.leftPriority?.toIntOrNull() ?: 0 > 0) {
                    if (UserManager.isVip() == true) {
                        binding.vipAccLeft.text = context.getString(R.string.generator_left_acc_with_vip,
                            UserManager.leftPriority ?: "0")
                    } else {
                        binding.vipAccLeft.text = context.getString(R.string.generator_left_acc_with_none_vip,
                            "1",
                            UserManager.leftPriority ?: "1")
                    }
                    binding.vipAccLeft.visibility = View.VISIBLE
                    adapter.setStateLoading()
                } else {
                    binding.vipAccLeft.visibility = View.GONE
                    adapter.setStateFinish()
                }
            } else {
                binding.vipAccLeft.visibility = View.GONE
                adapter.setStateFinish()
            }
        } else {
            binding.vipAccLeft.visibility = View.GONE
            adapter.setStateFinish()
        }
        // A progress-only update stops here, leaving the title, tags, failure state and listeners
        // as the last full bind set them.
        if (updateRegion == UPDATE_PART_IN_PROGRESS) return
        //model
        updateModel(binding, item, ratioText);

        //generate state
        initGenerateState(binding, item)

        updateListener(binding, item, ratioText)
    }

    private fun startGenerateAnimation(view: RecyclerView?) {
        startAnimation(view)
    }

    private fun stopGenerateAnimation(view: RecyclerView?) {
        stopAnimation(view)
    }

    private fun startAnimation(view: RecyclerView?) {
        // The view's tag holds the running animator and marks the animation as started, so
        // repeated binds of a generating card do not start a second one.
        if ((view?.tag) != null) {
            return
        }
        view?.post {
            // Alpha swings from 1 to 0.4 over one second, then reverses, forever. The tag is set
            // only when this posted block runs, not at the call itself.
            val animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.4f)
            animator.duration = 1000
            animator.repeatCount = ValueAnimator.INFINITE
            animator.repeatMode = ValueAnimator.REVERSE
            view.tag = animator
            animator.start()
        }
    }

    private fun stopAnimation(view: RecyclerView?) {
        // The animator is found through the tag and cancelled. The tag is cleared so a later start
        // can run again, and alpha is reset to 1 because cancelling leaves the view at whatever
        // alpha it had reached.
        val tag: Any? = view?.tag
        val animator: ObjectAnimator? = tag as? ObjectAnimator
        animator?.cancel()
        view?.tag = null
        view?.alpha = 1f
    }

    private fun updateImgGenProgressUI(
        binding: ItemCreationListBinding,
        item: CreationEntity,
        isTaskGeneratingFlag: Boolean
    ) {
        // Acceleration counts as on when the stored "vip_accelerate_opened" flag is set. Otherwise
        // it is off for VIP users, and for other users it is on only when the left priority parses
        // to a number above 0.
        val isVipAcc = if (KVStoreUtil.getMMKVBoolean("vip_accelerate_opened", false)) {
            true
        } else {
            if (UserManager.isVip() == true) {
                false
            } else {
                val intAccSum = if (UserManager.leftPriority?.toIntOrNull() ?: 0 > 0) {
                    true
                } else {
                    false
                }
                intAccSum
            }
        }
        if(isVipAcc){
            // The text colour is color_ffeaa5 when acceleration is on and white otherwise.
            binding.tvProgress.setTextColor(context.getColor(R.color.color_ffeaa5))
        } else {
            binding.tvProgress.setTextColor(context.getColor(R.color.white))
        }

        if (isTaskGeneratingFlag) {
            // Text in ingTwo, when present, replaces the formatted accelerating or waiting text
            // built from ing.
            if (item.ingTwo != null) {
                binding.tvProgress.text = item.ingTwo
            } else {
                if (isVipAcc) {
                    binding.tvProgress.text =
                        context.getString(R.string.accelerating, item.ing)
                } else {
                    binding.tvProgress.text = context.getString(
                        R.string.waiting,
                        item.ing
                    )
                }
            }
            binding.llProgress.visibility = View.VISIBLE
        } else {
            binding.llProgress.visibility = View.GONE
        }
    }

    /**
     * The placeholder images carry only ingTwo and ing, with every other field null, so each one
     * can show the current progress text.
     */
    private fun getCreatingImageList(item: CreationEntity): Collection<CreationEntity.CreationImage> {
        val imgs = mutableListOf<CreationEntity.CreationImage>()
        // Checkpoints 20119687 and 20638482 get one placeholder, every other checkpoint gets four.
        val imageCount = when {
            item.taskParamSummary?.checkpointId == "20119687" -> 1
            item.taskParamSummary?.checkpointId == "20638482" -> 1
            else -> 4
        }
        repeat(imageCount) {
            imgs.add(CreationEntity.CreationImage(null, null, null, null, null, null, item.ingTwo, item.ing))
        }
        return imgs
    }

    private fun layoutImages(multiTo4: Boolean, binding:ItemCreationListBinding, ratio: Pair<Int, Int>): CreationItemImageAdapter {
        // A fresh image adapter and grid manager are created on every bind. The manager starts at
        // four spans and is then set to the span count for the ratio.
        binding.rvImage.adapter = CreationItemImageAdapter()
        binding.rvImage.layoutManager = GridLayoutManager(context, ITEM_SPAN_COUNT_ONE_LINE)
        val itemSpanCount = if (multiTo4) ITEM_SPAN_COUNT_ONE_LINE else ITEM_SPAN_COUNT_TWO_LINE
        (binding.rvImage.layoutManager as GridLayoutManager).setSpanCount(itemSpanCount);
        // Worked example: an outer list 1080 px wide at density 3 gives 1080 − 78 = 1002 px. That
        // is 250 px per portrait image (1002 / 4, truncated) or 501 px per landscape image.
        // Without an outer list, the screen width is used instead.
        val itemViewWidth =
            (mRecyclerView?.width ?: DeviceUtil.getScreenResolution().first) - 26f.dp
        (binding.rvImage.adapter as CreationItemImageAdapter).setItemWidthAndScale(
            (itemViewWidth / itemSpanCount).toInt(),
            ratio
        )
        return binding.rvImage.adapter as CreationItemImageAdapter
    }

    private fun initGenerateState(binding: ItemCreationListBinding, item: CreationEntity) {
        // A non-empty statusMsg marks a failed task: the image grid is hidden and the message is
        // shown in its place.
        if (!item.statusMsg.isNullOrEmpty()) {
            //processing fail
            binding.rvImage.visibility = View.GONE
            binding.tvGeneratorFailedTips.visibility = View.VISIBLE
            binding.tvGeneratorFailedTips.text = item.statusMsg
        } else {
            binding.rvImage.visibility = View.VISIBLE
            binding.tvGeneratorFailedTips.visibility = View.GONE
        }
    }

    private fun updateModel(binding: ItemCreationListBinding, item: CreationEntity, ratio: String) {
        binding.tvItemTitle.text = ""
        // Parsed parameters are cached on the item, so the JSON is parsed only on the first full
        // bind of each record. The empty default is stored first, so a parse failure leaves that
        // default rather than null and later binds do not retry.
        if (item.taskParamObject == null) {
            item.taskParamObject = CreationEntity.CreationTaskParam("", "", null, "", null, null, null)
            if (item.taskParam != null) {
                try {
                    item.taskParamObject = Gson().fromJson(
                        item.taskParam,
                        CreationEntity.CreationTaskParam::class.java
                    )
                } catch (th: Throwable) {
                    th.printStackTrace()
                }
            }
        }
        // The title is the trimmed review prompt run through removeStyleCodeText; a missing prompt
        // gives an empty title.
        val prompt = item.taskParamObject?.reviewPrompt?.toString()?.trim() ?: ""
        val processedPrompt = TextSpannableUtil.removeStyleCodeText(prompt)
        binding.tvItemTitle.text = processedPrompt
        // Models stored directly on the item take priority over the additionalNetwork list from
        // the parsed parameters.
        val selectedModels = item.selectedModels ?: item.taskParamObject?.additionalNetwork
        val referenceImage: String?
        val referenceImageType: Int
        // Checkpoints 20119687 and 20638482 take the reference image from the first control-net
        // entry, as type 0. Checkpoint 18592945 prefers the img2img image when it has a source id
        // (type 0), otherwise the first control-net entry (type 1). Other checkpoints get no
        // reference image.
        if (item.taskParamSummary?.checkpointId == "20119687" || item.taskParamSummary?.checkpointId == "20638482") {
            referenceImage = item.taskParamObject?.controlNet?.getOrNull(0)?.referenceImage
            referenceImageType = 0
        } else if (item.taskParamSummary?.checkpointId == "18592945") {
            if (!item.taskParamObject?.img2img?.sourceImageId.isNullOrEmpty()) {
                referenceImage = item.taskParamObject?.img2img?.referenceImage
                referenceImageType = 0
            } else if (!item.taskParamObject?.controlNet.isNullOrEmpty()) {
                referenceImage = item.taskParamObject?.controlNet?.getOrNull(0)?.referenceImage
                referenceImageType = 1
            } else {
                referenceImage = null
                referenceImageType = 0
            }
        } else {
            referenceImage = null
            referenceImageType = 0
        }
        // The title is hidden only for checkpoint 20119687 when both a reference image and an
        // image1Style are present.
        if(item.taskParamSummary?.checkpointId == "20119687"){
            if(!referenceImage.isNullOrEmpty()){
                if(item.taskParamSummary?.image1Style != null){
                    binding.tvItemTitle.visibility = View.GONE
                } else {
                    binding.tvItemTitle.visibility = View.VISIBLE
                }
            } else {
                binding.tvItemTitle.visibility = View.VISIBLE
            }
        } else {
            binding.tvItemTitle.visibility = View.VISIBLE
        }
        updateModelAdapter(binding, selectedModels, referenceImage, referenceImageType, ratio,
            item.taskParamSummary?.styleCode,
            item.taskParamSummary?.styleCodeIcon,
            item.taskStatus,
            item.taskParamSummary?.checkpointId,
            item.taskParamSummary?.checkPointName,
            item.taskParamSummary?.checkPointIcon,
            item.taskParamSummary?.image1Style?.name,
            item.taskParamSummary?.image1Style?.imageThumbnail
        )
    }

    private fun updateModelAdapter(
        binding: ItemCreationListBinding,
        modelList: ArrayList<StarModelEntity>?,
        referenceImage: String?,
        referenceImageType: Int,
        ratio: String?,
        styleCode: String?,
        styleCodeIcon: String?,
        taskStatus: Int,
        checkpointId: String?,
        checkPointName: String?,
        checkPointIcon: String?,
        img1FlavorName: String?,
        img1FlavorIcon: String?
    ) {
        // Tags are added in this order: style, models, image1 flavour, reference image, base
        // model, ratio.
        val resourceInfoTagEntityList: ArrayList<ResourceInfoTagEntity> = ArrayList()
        // The style tag is left out while the task is still generating.
        if(!styleCode.isNullOrEmpty() && taskStatus != CreationEntity.CREATION_TASK_STATUS_ING){
            // style
            val entity = ResourceInfoTagEntity(ViewType.IMAGE_TEXT_WITHOUT_LIMITED, 1)
            entity.imageUrl = styleCodeIcon
            entity.firstText = styleCode
            resourceInfoTagEntityList.add(entity)
        }
        // Models are listed only when there is no style code and the checkpoint is not 20119687.
        // Icons are requested at 22 dp, and the label falls back from modelName to name to an
        // empty string.
        if (styleCode.isNullOrEmpty() && checkpointId != "20119687") {
            modelList?.forEach {
                val entity = ResourceInfoTagEntity(ViewType.IMAGE_TEXT_WITH_LIMITED)
                val processImageUrl: String = CompressImageUtil.processImageUrl(
                    it.imageUrl ?: "",
                    22f.dp.toInt()
                )
                entity.imageUrl = processImageUrl
                entity.firstText = if(it.modelName != null) { it.modelName } else if(it.name != null) { it.name } else { "" }
                resourceInfoTagEntityList.add(entity)
            }
        }
        if(checkpointId=="20119687"){
            // The flavour tag for checkpoint 20119687 needs both a name and an icon; either one
            // missing drops it.
            if(!img1FlavorName.isNullOrEmpty()){
                if(!img1FlavorIcon.isNullOrEmpty()){
                    val entity = ResourceInfoTagEntity(ViewType.IMAGE_TEXT_WITH_LIMITED)
                    entity.imageUrl = img1FlavorIcon
                    entity.firstText = img1FlavorName
                    resourceInfoTagEntityList.add(entity)
                }
            }
        }
        if (!referenceImage.isNullOrEmpty()) {
            val entity = ResourceInfoTagEntity(ViewType.IMAGE_TEXT_WITH_LIMITED)
            // Type 1 is labelled reference_type_main; every other type is labelled
            // reference_type_auto.
            entity.firstText = if (referenceImageType == 1) GlobalApplication.application.getString(R.string.reference_type_main) else GlobalApplication.application.getString(R.string.reference_type_auto)
            entity.imageUrl = referenceImage
            // The reference tag is added only when the URL is longer than five characters.
            if (referenceImage.length > 5) {
                resourceInfoTagEntityList.add(entity)
            }
        }

        //basemodel
        val entity = ResourceInfoTagEntity(ViewType.IMAGE_TEXT_WITHOUT_LIMITED)
        if (checkPointIcon == null) {
            entity.drawableResourceId = R.mipmap.new_model_defult
            if(checkpointId == "20119687") {
                entity.drawableResourceId = R.mipmap.icon_image1_model
            }
            if(checkpointId == "20638482") {
                entity.drawableResourceId = R.mipmap.icon_kontext_model
            }
        } else {
            entity.imageUrl = checkPointIcon
        }
        entity.firstText = checkPointName
        resourceInfoTagEntityList.add(entity)

        //ratio
        if (ratio != "") {
            val entityRatio = ResourceInfoTagEntity(ViewType.TEXT)
            entityRatio.firstText = ratio
            resourceInfoTagEntityList.add(entityRatio)
        }
        // The first bind creates the tag adapter with a flow layout, and later binds reuse it and
        // replace its list. The full refresh below redraws in both cases.
        if (binding.rvItemModels.adapter == null) {
            binding.rvItemModels.layoutManager = LineFlowLayoutManager()
            binding.rvItemModels.adapter = ResourceInfoTagAdapter(mFragment.requireActivity(),
                resourceInfoTagEntityList
            )
        } else {
            (binding.rvItemModels.adapter as ResourceInfoTagAdapter).setList(resourceInfoTagEntityList)
        }
        binding.rvItemModels.adapter?.notifyDataSetChanged()
    }


    private fun updateListener(binding: ItemCreationListBinding, item: CreationEntity, ratio: String) {
        // Listeners are replaced on every full bind so they capture the current item and ratio
        // text.
        binding.llItem.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                var imageGenId = item.images?.getOrNull(0)?.generateId
                // The delete dialog opens only when the first image has a non-empty generate id.
                // Otherwise the method returns false, leaving the long press unconsumed.
                if (imageGenId.isNullOrEmpty()) return false
                mFragment.showDeleteTaskDialog(item.id)
                return true
            }
        })

        binding.llItemReEdit.setOnClickListener { v ->
            handleCreationReEdit(binding, item, ratio, item.taskParamObject)
            ClickTracker.trackViewOnClick(v)
        }
        binding.llItemRebuild.setOnClickListener(View.OnClickListener { v ->
            handleCreationRebuild(binding, item, ratio, item.taskParamObject)
            ClickTracker.trackViewOnClick(v)
        })
        // Copies the title's current text and shows a toast, then returns false so the press is
        // not consumed.
        binding.tvItemTitle.setOnLongClickListener {
            mFragment.mActivity?.showToast(GlobalApplication.application.getString(R.string.copy_success))
            mFragment.mActivity?.copy("" + binding.tvItemTitle.getText())
            false
        }
    }

    /**
     * 再次编辑
     */
    private fun handleCreationReEdit(binding: ItemCreationListBinding, item: CreationEntity, ratio: String, paramCreation: CreationEntity.CreationTaskParam?) {
        // Re-edit is refused while a generation task is running, and also when the base model is
        // missing or switched off in the config.
        if (GeneratorEditRequestHelper.isGenerateTaskIdDoing()) {
            mFragment.mActivity?.showToast(GlobalApplication.application.getString(R.string.toast_task_in_progress))
            return
        }
        val checkpointId: String? = item.taskParamSummary?.checkpointId
        val checkPointName: String? = item.taskParamSummary?.checkPointName
        if (notInConfig(checkpointId)) {
            mFragment.mActivity?.showToast(GlobalApplication.application.getString(R.string.base_model_can_not_use, item.taskParamSummary?.checkPointName))
            return
        }
        var baseModel: BaseModel?
        if(checkpointId == "20119687"){
            baseModel = Image1BaseModel(null)
            baseModel.id = checkpointId
            baseModel.name = checkPointName ?: ""
            val intQuality = item.taskParamSummary?.quality?.toIntOrNull() ?: 1
            baseModel.imageQualityLevel = intQuality
        } else if(checkpointId == "20638482"){
            baseModel = KontextBaseModel(null)
            baseModel.id = checkpointId
            baseModel.name = checkPointName ?: ""
            val intQuality = item.taskParamSummary?.quality?.toIntOrNull() ?: 1
            baseModel.generateMode = intQuality
        } else {
            baseModel = Star3BaseModel(null)
            baseModel.id = checkpointId ?: ""
            baseModel.name = checkPointName ?: ""
        }
        val jsonObject = JSONObject()
        jsonObject.put("model_id", item.id ?: "")
        jsonObject.put("source", "create_center")
        jsonObject.put("medium", GlobalApplication.application.getString(R.string.reedit))
        // The prompt is the displayed title with the style code prepended when present; for
        // example, style code "S" and title "cat" give "Scat".
        var prompt = binding.tvItemTitle.text?.toString() ?: ""
        val styleCode = item.taskParamSummary?.styleCode
        if (!styleCode.isNullOrEmpty()) {
            prompt = "${item.taskParamSummary?.styleCode}$prompt"
        }
        var selectedModels = arrayListOf<StarModelEntity>()
        // Model priority: a single entry built from image1Style for Image1 models, then the item's
        // own selectedModels, then additionalNetwork entries that have a modelId, each tagged
        // modelType "0".
        if (baseModel is Image1BaseModel && item.taskParamSummary?.image1Style != null) {
            selectedModels = arrayListOf<StarModelEntity>()
            val starModelEntity = StarModelEntity()
            starModelEntity.id = item.taskParamSummary?.image1Style?.code
            starModelEntity.versionId = item.taskParamSummary?.image1Style?.code
            starModelEntity.name = item.taskParamSummary?.image1Style?.name
            starModelEntity.imageThumbnail = item.taskParamSummary?.image1Style?.imageThumbnail
            starModelEntity.imageUrl = item.taskParamSummary?.image1Style?.imageThumbnail
            selectedModels.add(starModelEntity)
        } else if (item.selectedModels != null) {
            selectedModels = item.selectedModels!!
        } else {
            if (paramCreation?.additionalNetwork != null && paramCreation.additionalNetwork!!.isNotEmpty()) {
                paramCreation.additionalNetwork!!.forEach {
                    if (it.modelId != null) {
                        val starModelEntity = StarModelEntity()
                        starModelEntity.versionId = it.modelId
                        starModelEntity.modelName = it.modelName
                        starModelEntity.name = it.modelName
                        starModelEntity.imageUrl = it.imageUrl
                        starModelEntity.weight = it.weight
                        starModelEntity.modelType = "0"
                        starModelEntity.triggerWord = (it.triggerWord)
                        selectedModels.add(starModelEntity)
                    }
                }
            }
        }
        var referenceImg: String? = null
        var controlNetImageId: String? = null
        // The reference image and its source id are resolved as in updateModel. For checkpoint
        // 18592945 without img2img or control-net data, both stay null.
        if (item.taskParamSummary?.checkpointId == "20119687" || item.taskParamSummary?.checkpointId == "20638482") {
            referenceImg = item.taskParamObject?.controlNet?.getOrNull(0)?.referenceImage
            controlNetImageId = item.taskParamObject?.controlNet?.getOrNull(0)?.sourceImageId
        } else if (item.taskParamSummary?.checkpointId == "18592945") {
            if (!item.taskParamObject?.img2img?.sourceImageId.isNullOrEmpty()) {
                referenceImg = item.taskParamObject?.img2img?.referenceImage
                controlNetImageId = item.taskParamObject?.img2img?.sourceImageId
            } else if (!item.taskParamObject?.controlNet.isNullOrEmpty()) {
                referenceImg = item.taskParamObject?.controlNet?.getOrNull(0)?.referenceImage
                controlNetImageId = item.taskParamObject?.controlNet?.getOrNull(0)?.sourceImageId
            }
        }
        // The default draft is selected before it is filled, so these parameters land in it. The
        // dialog opens only when the fragment's activity is available.
        GeneratorEditDraftManager.switchToDefaultDraft()
        GeneratorEditDraftManager.showDialogByParams(
            prompt,
            ratio,
            selectedModels,
            controlNetImageId,
            referenceImg,
            0,
            baseModel);
        if (mFragment.mActivity != null) {
            GeneratorEditDialogHelper.showGeneratorDialog("create_edit", mFragment.mActivity as FragmentActivity)
        }
    }

    /**
     * Worked cases: a null or empty id gives true, and an id absent from ConfigManager.baseModels
     * gives true. An id present with switcher false gives true, while switcher true or null gives
     * false.
     */
    private fun notInConfig(baseModelId: String?) = if (baseModelId.isNullOrEmpty()) {
        true
    } else {
        !ConfigManager.baseModels
            .containsKey(baseModelId) || ConfigManager.baseModels[baseModelId]?.switcher == false
    }

    /**
     * 重绘
     */
    private fun handleCreationRebuild( binding: ItemCreationListBinding, item: CreationEntity, ratio: String, paramCreation: CreationEntity.CreationTaskParam?) {
        // Regenerating requires a network connection; without one the user sees a toast and
        // nothing is sent.
        if (!DeviceUtil.isNetworkAvailable()) {
            mFragment.mActivity?.showToast(GlobalApplication.application.getString(R.string.toast_network_failed))
            return
        }
        val checkpointId = item.taskParamSummary?.checkpointId
        val checkPointName = item.taskParamSummary?.checkPointName
        if (notInConfig(checkpointId)) {
            mFragment.mActivity?.showToast(GlobalApplication.application.getString(R.string.base_model_can_not_use, item.taskParamSummary?.checkPointName))
            return
        }
        var baseModel: BaseModel?
        if(checkpointId == "20119687"){
            baseModel = Image1BaseModel(null)
            baseModel.id = checkpointId
            baseModel.name = checkPointName ?: ""
        } else {
            baseModel = Star3BaseModel(null)
            baseModel.id = checkpointId ?: ""
            baseModel.name = checkPointName ?: ""
        }
        val jsonObject = JSONObject()
        jsonObject.put("model_id", item.id ?: "")
        jsonObject.put("source", "create_center")
        jsonObject.put("medium", GlobalApplication.application.getString(R.string.regenerate))
        jsonObject.put("ka", "1")
        SolarEngineHelper.traceImageGenerateRedo()
        val userId = DeviceUtil.getCid()
        // The prompt comes from the parsed review prompt rather than the title text. The style
        // code is passed separately to startCreatorImageTask.
        val prompt = paramCreation?.reviewPrompt?.toString() ?: ""
        val referenceImageInfo = ReferenceImageInfo()
        var referenceImg: String? = null
        var referenceImgId: String? = null
        val referenceType: Int
        // The reference image is chosen as in updateModel, and the reference type and source id
        // are stored in referenceImageInfo for the request.
        if (item.taskParamSummary?.checkpointId == "20119687" || item.taskParamSummary?.checkpointId == "20638482") {
            referenceType = 0
            referenceImg = item.taskParamObject?.controlNet?.getOrNull(0)?.referenceImage
            referenceImgId = item.taskParamObject?.controlNet?.getOrNull(0)?.sourceImageId
        } else if (item.taskParamSummary?.checkpointId == "18592945") {
            if (!item.taskParamObject?.img2img?.sourceImageId.isNullOrEmpty()) {
                referenceType = 0
                referenceImg = item.taskParamObject?.img2img?.referenceImage
                referenceImgId = item.taskParamObject?.img2img?.sourceImageId
            } else if (!item.taskParamObject?.controlNet.isNullOrEmpty()) {
                referenceType = 1
                referenceImg = item.taskParamObject?.controlNet?.getOrNull(0)?.referenceImage
                referenceImgId= item.taskParamObject?.controlNet?.getOrNull(0)?.sourceImageId
            } else {
                referenceType = 0
            }
        } else {
            referenceType = 0
        }
        referenceImageInfo.referenceType = referenceType
        val intQuality = item.taskParamSummary?.quality?.toIntOrNull() ?: 1
        val parameters = hashMapOf<String, Any?>()
        // 1 when the task is generated from a reference image, otherwise 0
        val imageTaskType: Int
        // With no reference image, the request is text-to-image, sized from text2img. Otherwise it
        // is image-to-image with resizeScale "1": sizes come from img2img for 18592945 and from
        // text2img for other checkpoints, plus the source image id. Missing sizes become empty
        // strings, and quality defaults to 1.
        if (referenceImg.isNullOrEmpty()) {
            parameters["prompt"] = paramCreation?.reviewPrompt ?: ""
            parameters["width"] = paramCreation?.text2img?.width ?: ""
            parameters["height"] = paramCreation?.text2img?.height ?: ""
            parameters["quality"] = intQuality
            imageTaskType = 0
        } else {
            parameters["prompt"] = paramCreation?.reviewPrompt ?: ""
            parameters["resizeScale"] = "1"
            if(checkpointId == "18592945"){
                parameters["resizeWidth"] = paramCreation?.img2img?.resizeWidth ?: ""
                parameters["resizeHeight"] = paramCreation?.img2img?.resizeHeight ?: ""
            } else {
                parameters["resizeWidth"] = paramCreation?.text2img?.width ?: ""
                parameters["resizeHeight"] = paramCreation?.text2img?.height ?: ""
            }
            parameters["sourceImageId"] = referenceImgId //图生图 - 参考图id
            parameters["quality"] = intQuality
            referenceImageInfo.imageId = referenceImgId
            referenceImageInfo.imageUrl = referenceImg
            imageTaskType = 1
        }
        var selectedModels = arrayListOf<StarModelEntity>()
        // Models follow the same priority as re-edit, except that the image1Style entry takes its
        // imageUrl from the style's imageUrl rather than its thumbnail.
        if (baseModel is Image1BaseModel && item.taskParamSummary?.image1Style != null) {
            selectedModels = arrayListOf<StarModelEntity>()
            val starModelEntity = StarModelEntity()
            starModelEntity.id = item.taskParamSummary?.image1Style?.code
            starModelEntity.versionId = item.taskParamSummary?.image1Style?.code
            starModelEntity.name = item.taskParamSummary?.image1Style?.name
            starModelEntity.imageThumbnail = item.taskParamSummary?.image1Style?.imageThumbnail
            starModelEntity.imageUrl = item.taskParamSummary?.image1Style?.imageUrl
            selectedModels.add(starModelEntity)
        } else if (item.selectedModels != null) {
            selectedModels = item.selectedModels!!
        } else {
            if (paramCreation?.additionalNetwork != null && paramCreation.additionalNetwork!!.isNotEmpty()) {
                paramCreation.additionalNetwork!!.forEach {
                    if (it.modelId != null) {
                        val starModelEntity = StarModelEntity()
                        starModelEntity.versionId = it.modelId
                        starModelEntity.modelName = it.modelName
                        starModelEntity.name = it.modelName
                        starModelEntity.imageUrl = it.imageUrl
                        starModelEntity.weight = it.weight
                        starModelEntity.modelType = "0"
                        starModelEntity.triggerWord = (it.triggerWord)
                        selectedModels.add(starModelEntity)
                    }
                }
            }
        }

        // The new task starts immediately, with no dialog.
        GeneratorEditRequestHelper.startCreatorImageTask(
            "create_regen",
            userId,
            prompt,
            ratio,
            referenceImageInfo,
            selectedModels,
            imageTaskType,
            parameters,
            item.taskParamSummary?.styleCode,
            baseModel,
            null,
            true)
    }

}
