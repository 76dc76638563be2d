/*
 * Shows a chat as a RecyclerView list of user inputs and agent output cards, each row backed by a
 * data-binding layout picked from the AgentMessage item type. The init block maps each item type
 * to a layout. convert tags the row with its item, sends it to a per-type binder and then flushes
 * the bindings. Each binder narrows both the generic binding and the item, returns quietly if
 * either does not match, sets the binding variables and wires clicks. Most clicks call nullable
 * callback fields that the host fills through the setters at the bottom. Those fields are mostly
 * read at click time, but two image-card binders hand over the preview listener's value at bind
 * time.
 */
package com.evbevio.xingliu.adapter

import android.graphics.PointF
import android.os.Environment
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evbevio.android.R
import com.evbevio.android.databinding.ItemAgentChatInputBinding
import com.evbevio.android.databinding.ItemAgentOutput3dBinding
import com.evbevio.android.databinding.ItemAgentOutputClipperVideoBinding
import com.evbevio.android.databinding.ItemAgentOutputGenerateAudioBinding
import com.evbevio.android.databinding.ItemAgentOutputGenerateImageBinding
import com.evbevio.android.databinding.ItemAgentOutputGenerateVideoBinding
import com.evbevio.android.databinding.ItemAgentOutputHtmlBinding
import com.evbevio.android.databinding.ItemAgentOutputImageInsightBinding
import com.evbevio.android.databinding.ItemAgentOutputInsufficientQuotaBinding
import com.evbevio.android.databinding.ItemAgentOutputLoraRecommendationBinding
import com.evbevio.android.databinding.ItemAgentOutputNormalTextBinding
import com.evbevio.android.databinding.ItemAgentOutputOnlyToolBinding
import com.evbevio.android.databinding.ItemAgentOutputPlanCardBinding
import com.evbevio.android.databinding.ItemAgentOutputQuestionsBinding
import com.evbevio.android.databinding.ItemAgentOutputSvgBinding
import com.evbevio.android.databinding.ItemAgentOutputTextCardBinding
import com.evbevio.android.databinding.ItemAgentOutputTextSpeechBinding
import com.evbevio.android.databinding.ItemAgentReplyCompeteBinding
import com.evbevio.xingliu.activity.CommWebPageActivity
import com.evbevio.xingliu.activity.ThreeDModelPreviewActivity
import com.evbevio.xingliu.analytics.qt.QtCustomTracker
import com.evbevio.xingliu.data.api.agent.entity.IAgentVideoPlayStateInfo
import com.evbevio.xingliu.data.api.agent.entity.ImageStage
import com.evbevio.xingliu.data.api.agent.entity.TerminateWithQuestionsStage
import com.evbevio.xingliu.data.bean.ImageUrlInfo
import com.evbevio.xingliu.data.bean.agentmessage.AgentMessage
import com.evbevio.xingliu.data.bean.agentmessage.ChatRecordAllStreamEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerate3DEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerateAudioEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerateHtmlEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerateImageEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerateSvgEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerateVideoEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentInsufficientQuotaEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentLoraRecommendationEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentNormalTextEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentOutputBaseEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentPlanEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentQuestionsEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentTextToSpeechEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentVideoClipperEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.IAgentLinks
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.IAgentOutputCard
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.IAgentOutputImages
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.IAgentOutputMarkdown
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.IAgentOutputOnlyTool
import com.evbevio.xingliu.data.bean.agentmessage.userinput.ChatStreamInputEntity
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.framework.GlobalApplication
import com.evbevio.xingliu.manager.DownloadManager
import com.evbevio.xingliu.manager.DownloadStatus
import com.evbevio.xingliu.tool.extensions.setOnDebouncedClickListener
import com.evbevio.xingliu.utils.MD5Utils
import com.evbevio.xingliu.utils.extensions.getLoraRecommendationDataByIds
import com.luck.picture.lib.utils.ToastUtils
import com.quick.qt.analytics.autotrack.ClickTracker

/**
 * lifecycleOwner is used only to scope the LoRA recommendation lookup in
 * convertLoraRecommendation. Every holder carries a plain ViewDataBinding that each binder casts
 * to its own generated binding class.
 */
class ChatStreamAdapter(private val lifecycleOwner: LifecycleOwner) : BaseMultiItemQuickAdapter<AgentMessage, BaseDataBindingHolder<ViewDataBinding>>() {

    companion object{
        const val TAG = "ChatStreamAdapter"
        /**
         * getItemId returns this id for any position at or past data.size, so an extra trailing
         * row still gets a fixed id.
         */
        const val FOOTER_VIEW_ID = -10000L
    }

    /**
     * Gets the long-pressed view, the touch point, the input text and the non-null URLs of the
     * input's images.
     */
    private var inputItemLongClickListener: ((View, PointF, String, List<String>) -> Unit)? = null
    /**
     * Gets the input's images as ImageUrlInfo pairs and the index of the tapped one.
     */
    private var inputItemImageClickListener: ((List<ImageUrlInfo>, Int) -> Unit)? = null
    /**
     * Gets the images to preview, the start index and an optional callback. Unlike the other
     * listeners, convertImageInsight and convertOutputGenerateImage hand over its current value
     * when the row binds, so a later change only reaches those rows once they rebind.
     */
    private var previewImageClickListener: ((List<ImageStage.ImageInfo>, Int, (() -> Unit)?) -> Unit)? = null
    //点击分享
    private var shareClickListener:(()-> Unit)? = null
    //点击选择问题选项
    private var selectQuestionOptionClickListener:((TerminateWithQuestionsStage.Option, AgentQuestionsEntity)-> Unit)? = null
    //下载视频
    private var downloadVideoClickListener:((IAgentVideoPlayStateInfo)-> Unit)? = null
    /**
     * setHasStableIds has to be called here, before the adapter is attached to a RecyclerView.
     * Each addItemType pairs a type from AgentMessage with the layout that is inflated for it.
     */
    init {

        // Stable ids let RecyclerView keep the same holder for the same message across full data
        // refreshes. This depends on getItemId below returning a unique itemViewId for each
        // message.
        setHasStableIds(true)
        //注册 item 类型及其对应布局
        addItemType(AgentMessage.USER_INPUT, R.layout.item_agent_chat_input)
        addItemType(AgentMessage.AGENT_NORMAL_TEXT, R.layout.item_agent_output_normal_text)
        addItemType(AgentMessage.AGENT_GENERATE_IMAGE, R.layout.item_agent_output_generate_image)
        addItemType(AgentMessage.AGENT_MARKDOWN_CARD, R.layout.item_agent_output_text_card)
        addItemType(AgentMessage.AGENT_PLAN, R.layout.item_agent_output_plan_card)

        addItemType(AgentMessage.AGENT_IMAGE_INSIGHT, R.layout.item_agent_output_image_insight)
        addItemType(AgentMessage.AGENT_LORA_RECOMMENDATION, R.layout.item_agent_output_lora_recommendation)
        addItemType(AgentMessage.AGENT_ONLY_TOOL, R.layout.item_agent_output_only_tool)
        addItemType(AgentMessage.QUESTIONS, R.layout.item_agent_output_questions)

        addItemType(AgentMessage.GENERATOR_VIDEO, R.layout.item_agent_output_generate_video)
        addItemType(AgentMessage.VIDEO_CLIPPER, R.layout.item_agent_output_clipper_video)
        addItemType(AgentMessage.GENERATOR_AUDIO, R.layout.item_agent_output_generate_audio)
        addItemType(AgentMessage.TEXT_TO_SPEECH, R.layout.item_agent_output_text_speech)

        addItemType(AgentMessage.GENERATE_SVG, R.layout.item_agent_output_svg)
        addItemType(AgentMessage.GENERATE_HTML, R.layout.item_agent_output_html)
        addItemType(AgentMessage.GENERATE_3D, R.layout.item_agent_output_3d)

        addItemType(AgentMessage.INSUFFICIENT_QUOTA, R.layout.item_agent_output_insufficient_quota)

        addItemType(AgentMessage.REPLY_COMPLETE, R.layout.item_agent_reply_compete)

    }
    /**
     * Positions inside the data use the message's own itemViewId, and anything beyond it gets the
     * footer id. For example, with 5 messages, position 5 returns FOOTER_VIEW_ID and position 2
     * returns getItem(2).itemViewId.
     */
    override fun getItemId(position: Int): Long {
        return if(position >= data.size) FOOTER_VIEW_ID else getItem(position).itemViewId
    }

    /**
     * The row's tag is set to the item before dispatch, so code that only holds the view can get
     * back the message.
     */
    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: AgentMessage) {
        holder.itemView.tag = item
        // Dispatch uses the holder's view type, so the binding's class matches the layout
        // registered for that type. A type with no branch here only gets the tag.
        when(holder.itemViewType){
            AgentMessage.USER_INPUT-> convertInputItem(holder, item)
            AgentMessage.AGENT_NORMAL_TEXT-> convertOutputNormalText(holder, item)
            AgentMessage.AGENT_GENERATE_IMAGE-> convertOutputGenerateImage(holder, item)
            AgentMessage.AGENT_MARKDOWN_CARD-> convertOutputMarkdownCard(holder, item)
            AgentMessage.AGENT_PLAN-> convertOutputPlan(holder, item)
            AgentMessage.AGENT_IMAGE_INSIGHT-> convertImageInsight(holder, item)
            AgentMessage.AGENT_LORA_RECOMMENDATION-> convertLoraRecommendation(holder, item)
            AgentMessage.AGENT_ONLY_TOOL-> convertOnlyTool(holder, item)

            AgentMessage.QUESTIONS-> convertQuestion(holder, item)
            AgentMessage.GENERATOR_VIDEO-> convertGeneratorVideo(holder, item)
            AgentMessage.VIDEO_CLIPPER-> convertClipperVideo(holder, item)
            AgentMessage.GENERATOR_AUDIO-> convertGeneratorAudio(holder, item)
            AgentMessage.TEXT_TO_SPEECH-> convertTextToSpeech(holder, item)
            AgentMessage.INSUFFICIENT_QUOTA-> convertInsufficientQuota(holder, item)

            AgentMessage.REPLY_COMPLETE-> convertReplyComplete(holder, item)
            AgentMessage.GENERATE_SVG-> convertGeneratorSvg(holder, item)
            AgentMessage.GENERATE_HTML-> convertGenerateHtml(holder, item)
            AgentMessage.GENERATE_3D-> convertGenerate3D(holder, item)
        }
        // Runs the pending bindings now instead of on the next frame, so the row measures with its
        // new data during this layout pass.
        holder.dataBinding?.executePendingBindings()
    }

    /**
     * The binding variable is set first. A tap on the card then opens the 3D preview and reports
     * the click.
     */
    private fun convertGenerate3D(holder: BaseDataBindingHolder<ViewDataBinding>, item: AgentMessage){
        val dataBinding = holder.dataBinding ?: return
        if(dataBinding !is ItemAgentOutput3dBinding || item !is AgentGenerate3DEntity) return

        dataBinding.setAgentOutput3D(item)
        dataBinding.agentCardGenerate3DView.setOnClickListener {
            // threeDInfo is read when the user taps, not when the row binds, so a model that
            // arrives after binding is the one opened. A missing URL or file name is passed as an
            // empty string.
            ThreeDModelPreviewActivity.startPreviewActivity(context,
                item.threeDInfo.get()?.pbrModelUrl ?: "",
                item.threeDInfo.get()?.fileName ?: "")
            ClickTracker.trackViewOnClick(it)
        }
    }
    /**
     * Opens the page from the observable htmlInfo when the user taps. The click is reported even
     * when nothing opens.
     */
    private fun convertGenerateHtml(holder: BaseDataBindingHolder<ViewDataBinding>, item: AgentMessage){
        val dataBinding = holder.dataBinding ?: return
        if(dataBinding !is ItemAgentOutputHtmlBinding || item !is AgentGenerateHtmlEntity) return

        dataBinding.setAgentOutputHtml(item)
        dataBinding.agentCardGenerateHtmlView.setOnClickListener {
            val webUrl = item.htmlInfo.get()?.htmlUrl
            val title = item.htmlInfo.get()?.title ?: ""
            // A null or empty URL opens no page.
            if(!webUrl.isNullOrEmpty()) {
                CommWebPageActivity.startNormalWebActivity(context, webUrl, true, title)
            }
            ClickTracker.trackViewOnClick(it)
        }
    }

    private fun convertGeneratorSvg(holder: BaseDataBindingHolder<ViewDataBinding>, item: AgentMessage){
        val dataBinding = holder.dataBinding
        if (dataBinding !is ItemAgentOutputSvgBinding || item !is AgentGenerateSvgEntity) return

        val downLoadAction:(() -> Unit) = {

            ToastUtils.showToast(
                GlobalApplication.application,
                GlobalApplication.application.getString(R.string.not_support_for_svg),
            )

            val svgUrl = dataBinding.agentOutputSvg?.svgInfo?.get()?.svgUrl ?: ""

            DownloadManager.downloadFile(
                context = context,
                notificationTitle = context.getString(R.string.save_image),
                notificationDescription = "${MD5Utils.md5(svgUrl)}.svg",
                directoryName = Environment.DIRECTORY_DOWNLOADS,
                extName = ".svg",
                url = svgUrl,
                onProgress = { state ->
                    when (state.status) {
                        DownloadStatus.COMPLETED -> {
                            ToastUtils.showToast(
                                GlobalApplication.application,
                                GlobalApplication.application.getString(R.string.save_success),
                            )
                        }

                        DownloadStatus.FAILED -> {
                            ToastUtils.showToast(
                                GlobalApplication.application,
                                GlobalApplication.application.getString(R.string.save_failed),
                            )
                        }

                        else -> {
                        }
                    }
                }
            )
        }
        // A tap reports an "agent_card_look" event and opens the preview with a one-image list.
        // The tapped image's URL fills both URL fields, with an empty third field and zero sizes,
        // starting at index 0 with no callback.
        dataBinding.agentCardImageListView.setImageClickAction {
            QtCustomTracker.trackAgentCardBtnClick(
                item.agentToolKey,
                "agent_card_look",
                UserManager.isVip() == true,
                UserManager.isLogin() == true)
            // Here the listener field is read at tap time, unlike in the image-insight and
            // generated-image cards.
            previewImageClickListener?.invoke(
                listOf(
                    ImageStage.ImageInfo(it.imageUrl, it.imageUrl, "", 0, 0)
            ), 0, null)
        }
        dataBinding.setAgentOutputSvg(item)
    }

    /**
     * The quota button's tag is set to the item, the same way convert tags the whole row.
     */
    private fun convertInsufficientQuota(holder: BaseDataBindingHolder<ViewDataBinding>, item: AgentMessage){
        val dataBinding = holder.dataBinding
        if (dataBinding !is ItemAgentOutputInsufficientQuotaBinding || item !is AgentInsufficientQuotaEntity) return

        dataBinding.agentInsufficientQuotaBtn.tag = item
        dataBinding.setAgentInsufficientQuotaEntity(item)
    }

    /**
     * Only sets the text-to-speech entity on its binding.
     */
    private fun convertTextToSpeech(holder: BaseDataBindingHolder<ViewDataBinding>, item: AgentMessage){
        val dataBinding = holder.dataBinding
        if (dataBinding !is ItemAgentOutputTextSpeechBinding || item !is AgentTextToSpeechEntity) return

        dataBinding.setAgentTextToSpeechEntity(item)
    }

    /**
     * Only sets the generated-audio entity on its binding.
     */
    private fun convertGeneratorAudio(holder: BaseDataBindingHolder<ViewDataBinding>, item: AgentMessage){
        val dataBinding = holder.dataBinding
        if (dataBinding !is ItemAgentOutputGenerateAudioBinding || item !is AgentGenerateAudioEntity) return

        dataBinding.setAgentGenerateAudioEntity(item)
    }

    /**
     * Gives the clipper view the row's layout position at bind time, then the entity. Download
     * taps pass the view's play-state info to downloadVideoClickListener, which is read at tap
     * time.
     */
    private fun convertClipperVideo(holder: BaseDataBindingHolder<ViewDataBinding>, item: AgentMessage){
        val dataBinding = holder.dataBinding
        if (dataBinding !is ItemAgentOutputClipperVideoBinding || item !is AgentVideoClipperEntity) return

        dataBinding.agentCardClipperVideoView.setPosition(holder.layoutPosition)
        dataBinding.setAgentVideoClipperEntity(item)
        dataBinding.agentCardClipperVideoView.setDownloadClickListener {
            downloadVideoClickListener?.invoke(it)
        }
    }

    /**
     * Same pattern as the clipper row: a position taken at bind time, then the entity, then
     * download taps forwarded to downloadVideoClickListener.
     */
    private fun convertGeneratorVideo(holder: BaseDataBindingHolder<ViewDataBinding>, item: AgentMessage){
        val dataBinding = holder.dataBinding
        if (dataBinding !is ItemAgentOutputGenerateVideoBinding || item !is AgentGenerateVideoEntity) return

        dataBinding.agentCardVideoListView.setPosition(holder.layoutPosition)
        dataBinding.setAgentGenerateVideoEntity(item)
        dataBinding.agentCardVideoListView.setDownloadClickListener {
            downloadVideoClickListener?.invoke(it)
        }
    }

    private fun convertQuestion(holder: BaseDataBindingHolder<ViewDataBinding>, item: AgentMessage){
        val dataBinding = holder.dataBinding
        if (dataBinding !is ItemAgentOutputQuestionsBinding || item !is AgentQuestionsEntity) return

        dataBinding.setAgentQuestionsEntity(item)
        // A tap is dropped when the question set no longer allows a choice or the tapped option is
        // already selected. For example, tapping an option whose isSelected is true does nothing,
        // and tapping a new option on a selectable item calls the listener with that option and
        // the item.
        dataBinding.agentOutputQuestionsView.setOptionClickListener {
            if(!item.isCanSelect) return@setOptionClickListener
            if(it.isSelected.get()) return@setOptionClickListener
            selectQuestionOptionClickListener?.invoke(it, item)
        }
    }
    /**
     * Only the binding type is checked because the share button needs nothing from the item. The
     * click is debounced before it calls shareClickListener.
     */
    private fun convertReplyComplete(holder: BaseDataBindingHolder<ViewDataBinding>, item: AgentMessage){
        val dataBinding = holder.dataBinding
        if (dataBinding !is ItemAgentReplyCompeteBinding) return

        dataBinding.btnShareChat.setOnDebouncedClickListener {
            shareClickListener?.invoke()
        }
    }
    /**
     * The item has to be both an AgentOutputBaseEntity and an IAgentOutputOnlyTool, since the
     * layout takes it under each of those two variables.
     */
    private fun convertOnlyTool(holder: BaseDataBindingHolder<ViewDataBinding>, item: AgentMessage){
        val dataBinding = holder.dataBinding
        if (dataBinding !is ItemAgentOutputOnlyToolBinding || item !is AgentOutputBaseEntity || item !is IAgentOutputOnlyTool) return

        dataBinding.setAgentOutputBaseEntity(item)
        dataBinding.setAgentOutputOnlyTool(item)
    }

    /**
     * Binds the recommendation at once, then fetches the LoRA details for its ids if they have not
     * been loaded yet. The request is keyed by itemViewId and scoped to lifecycleOwner.
     */
    private fun convertLoraRecommendation(holder: BaseDataBindingHolder<ViewDataBinding>, item: AgentMessage){
        if (holder.dataBinding == null) return
        val dataBinding = holder.dataBinding
        if (dataBinding !is ItemAgentOutputLoraRecommendationBinding || item !is AgentLoraRecommendationEntity) return
        dataBinding.loraRecommendation = item
        // hasLoadedInfo is set only inside the result callback.
        if (!item.hasLoadedInfo) {
            getLoraRecommendationDataByIds(item.itemViewId, lifecycleOwner, item.loraInfoList) {
                item.hasLoadedInfo = true
                // The list is cleared and refilled in place, so the list object already given to
                // the binding keeps its identity and now holds the fetched entries.
                item.loraInfoList.clear()
                item.loraInfoList.addAll(it)
            }
        }
    }

    /**
     * The item has to implement the card, image and base-entity types. The expand icon and the
     * collapse button run the same toggle, which only acts when the card can expand and its expand
     * icon is shown.
     */
    private fun convertImageInsight(holder: BaseDataBindingHolder<ViewDataBinding>, item: AgentMessage){
        val dataBinding = holder.dataBinding
        if (dataBinding !is ItemAgentOutputImageInsightBinding || item !is IAgentOutputCard || item !is IAgentOutputImages || item !is AgentOutputBaseEntity) return

        dataBinding.agentOutputCardTitle.ivExpand.setOnClickListener { view ->
            if (item.agentCardIsCanExpand.get() && item.cardExpandIconIsShow.get()) {
                // The label names the action about to happen. If agentCardExpand is true, the
                // event is "agent_card_fold" and the flag then becomes false. If it is false, the
                // event is "agent_card_open" and the flag becomes true.
                QtCustomTracker.trackAgentCardBtnClick(
                    item.agentToolKey,
                    if (item.agentCardExpand.get()) "agent_card_fold" else "agent_card_open",
                    UserManager.isVip() == true,
                    UserManager.isLogin() == true)
                item.agentCardExpand.set(!item.agentCardExpand.get())
            }
            // The view click is reported on every tap, even when the toggle does not apply.
            ClickTracker.trackViewOnClick(view)
        }  //展开收起
        dataBinding.flCollapseCardBtn.setOnClickListener { view ->
            if (item.agentCardIsCanExpand.get() && item.cardExpandIconIsShow.get()) {
                QtCustomTracker.trackAgentCardBtnClick(
                    item.agentToolKey,
                    if (item.agentCardExpand.get()) "agent_card_fold" else "agent_card_open",
                    UserManager.isVip() == true,
                    UserManager.isLogin() == true)
                item.agentCardExpand.set(!item.agentCardExpand.get())
            }
            ClickTracker.trackViewOnClick(view)
        }  //展开收起

        // Passes the tool key and the preview listener's value at this moment, so the image list
        // keeps that listener until the row binds again.
        dataBinding.agentCardImageListView.setImageClickAction(item.agentToolKey, previewImageClickListener)

        dataBinding.setAgentOutputBaseEntity(item)
        dataBinding.setAgentOutputCard(item)
        dataBinding.setAgentOutputImages(item)
    }
    /**
     * Hides the text or the image strip when the input has none. The image strip gets a fresh
     * horizontal layout manager and adapter on every bind, and a long press anywhere in the row
     * reports the text and images.
     */
    private fun convertInputItem(holder: BaseDataBindingHolder<ViewDataBinding>, item: AgentMessage){
        val dataBinding = holder.dataBinding
        if (dataBinding !is ItemAgentChatInputBinding || item !is ChatStreamInputEntity) return

        // An empty input also clears the text, so a recycled holder does not keep the previous
        // message's words.
        if(item.input.isEmpty()) {
            dataBinding.tvInput.text = ""
            dataBinding.tvInput.visibility = View.GONE
        }
        else{
            dataBinding.tvInput.text = item.input
            dataBinding.tvInput.visibility = View.VISIBLE
        }
        if(item.images.isEmpty()){
            dataBinding.rvImages.visibility = View.GONE
        }
        else{
            dataBinding.rvImages.apply {
                layoutManager = LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
                // The child adapter gets its own mutable copy of the images, so changes to its
                // list do not touch item.images.
                adapter = ChatStreamInputImageAdapter(item.images.toMutableList()).apply {
                    setOnItemClickListener { adapter, _, position ->
                        inputItemImageClickListener?.invoke(adapter.data.map {
                            ImageUrlInfo(
                                (it as? ChatRecordAllStreamEntity.Image)?.image_url?: "",
                                (it as? ChatRecordAllStreamEntity.Image)?.image_marked_url?: ""
                            )
                        }, position)
                    }
                }
                visibility = View.VISIBLE
            }
        }
        // The touch coordinates become a PointF. mapNotNull drops images with no URL, so images
        // with URLs a, null, b are reported as [a, b], whose indexes differ from the tap list
        // above.
        dataBinding.longClickArea.setOnLongClickCarryXYListener(true) { v, x, y ->
            inputItemLongClickListener?.invoke(v, PointF(x, y), item.input, item.images.mapNotNull { it.image_url } )
        }
    }



    /**
     * Only sets the normal-text entity on its binding.
     */
    private fun convertOutputNormalText(holder: BaseDataBindingHolder<ViewDataBinding>, item: AgentMessage){
        val dataBinding = holder.dataBinding
        if (dataBinding !is ItemAgentOutputNormalTextBinding || item !is AgentNormalTextEntity) return

        dataBinding.setAgentNormalTextEntity(item)
    }

    /**
     * Uses the same expand and collapse toggle as convertImageInsight, again requiring both
     * can-expand and icon-shown. The image list gets the preview listener's value at bind time.
     */
    private fun convertOutputGenerateImage(holder: BaseDataBindingHolder<ViewDataBinding>, item: AgentMessage){
        val dataBinding = holder.dataBinding
        if (dataBinding !is ItemAgentOutputGenerateImageBinding || item !is AgentGenerateImageEntity) return

        dataBinding.agentOutputCardTitle.ivExpand.setOnClickListener { view ->
            if (item.agentCardIsCanExpand.get() && item.cardExpandIconIsShow.get()) {
                QtCustomTracker.trackAgentCardBtnClick(
                    item.agentToolKey,
                    if (item.agentCardExpand.get()) "agent_card_fold" else "agent_card_open",
                    UserManager.isVip() == true,
                    UserManager.isLogin() == true)
                item.agentCardExpand.set(!item.agentCardExpand.get())
            }
            ClickTracker.trackViewOnClick(view)
        }  //展开收起
        dataBinding.flCollapseCardBtn.setOnClickListener { view ->
            if (item.agentCardIsCanExpand.get() && item.cardExpandIconIsShow.get()) {
                QtCustomTracker.trackAgentCardBtnClick(
                    item.agentToolKey,
                    if (item.agentCardExpand.get()) "agent_card_fold" else "agent_card_open",
                    UserManager.isVip() == true,
                    UserManager.isLogin() == true)
                item.agentCardExpand.set(!item.agentCardExpand.get())
            }
            ClickTracker.trackViewOnClick(view)
        }  //展开收起
        dataBinding.agentCardImageListView.setImageClickAction(item.agentToolKey, previewImageClickListener)
        dataBinding.setAgentGeneratorImage(item)
    }

    /**
     * Unlike the image cards, this toggle checks only agentCardIsCanExpand and has a single expand
     * target. The item has to implement the base-entity, card and markdown types.
     */
    private fun convertOutputMarkdownCard(holder: BaseDataBindingHolder<ViewDataBinding>, item: AgentMessage){
        val dataBinding = holder.dataBinding
        if (dataBinding !is ItemAgentOutputTextCardBinding || item !is AgentOutputBaseEntity || item !is IAgentOutputCard || item !is IAgentOutputMarkdown) return

        dataBinding.agentOutputCardTitle.ivExpand.setOnClickListener { view ->
            if (item.agentCardIsCanExpand.get()) {
                QtCustomTracker.trackAgentCardBtnClick(
                    item.agentToolKey,
                    if (item.agentCardExpand.get()) "agent_card_fold" else "agent_card_open",
                    UserManager.isVip() == true,
                    UserManager.isLogin() == true)
                item.agentCardExpand.set(!item.agentCardExpand.get())
            }
            ClickTracker.trackViewOnClick(view)
        }  //展开收起

        dataBinding.setAgentOutputBaseEntity(item)
        dataBinding.setAgentOutputCard(item)
        dataBinding.setAgentOutputMarkdown(item)

        // Links are bound only when the item carries them. Otherwise the variable is set to null,
        // so a recycled holder drops links left over from an earlier message.
        if(item is IAgentLinks){
            dataBinding.setAgentLinksCard(item)
        }
        else{
            dataBinding.setAgentLinksCard(null)
        }
    }

    /**
     * The plan card toggles on agentCardIsCanExpand alone, the same way the markdown card does.
     */
    private fun convertOutputPlan(holder: BaseDataBindingHolder<ViewDataBinding>, item: AgentMessage){
        val dataBinding = holder.dataBinding
        if (dataBinding !is ItemAgentOutputPlanCardBinding || item !is AgentPlanEntity) return

        dataBinding.agentOutputCardTitle.ivExpand.setOnClickListener { view ->
            if (item.agentCardIsCanExpand.get()) {
                QtCustomTracker.trackAgentCardBtnClick(
                    item.agentToolKey,
                    if (item.agentCardExpand.get()) "agent_card_fold" else "agent_card_open",
                    UserManager.isVip() == true,
                    UserManager.isLogin() == true)
                item.agentCardExpand.set(!item.agentCardExpand.get())
            }
            ClickTracker.trackViewOnClick(view)
        }  //展开收起

        dataBinding.setAgentPlanEntity(item)
    }
    /**
     * Each setter replaces its stored callback. Most click handlers read the field when clicked,
     * so a listener set after binding still reaches rows that are already on screen.
     */
    fun setOnInputItemLongClickListener(listener: (View, PointF, String, List<String>) -> Unit){
        inputItemLongClickListener = listener
    }

    fun setOnInputItemImageClickListener(listener: (List<ImageUrlInfo>, Int) -> Unit){
        inputItemImageClickListener = listener
    }

    fun setOnShareClickListener(listener: () -> Unit){
        shareClickListener = listener
    }

    /**
     * Rows of the image-insight and generated-image types that bound before this call keep the
     * previous value until they rebind.
     */
    fun setPreviewImageClickListener(listener: (List<ImageStage.ImageInfo>, Int, (() -> Unit)?) -> Unit){
        previewImageClickListener = listener
    }

    fun setSelectQuestionOptionClickListener(listener: (TerminateWithQuestionsStage.Option, AgentQuestionsEntity) -> Unit){
        selectQuestionOptionClickListener = listener
    }

    /**
     * Accepts null, which makes video download taps do nothing.
     */
    fun setDownloadVideoClickListener(listener: ((IAgentVideoPlayStateInfo) -> Unit)?){
        downloadVideoClickListener = listener
    }
}
