/*
 * Shows a shared agent case: the author uuid and share code come in through the intent, the chat
 * list, title bar and click handlers are wired, and then the view model is asked to load the case.
 * View model live data drive the follow buttons, the author's name and avatar, the message list
 * and the loading view. A bus event for follow changes is fed back into the same follow live data.
 * Clicks open a playback popup, post a make-same-style event built from the user's input message,
 * follow or unfollow the author, or open the author's homepage. Image previews open the agent
 * image editor, whose results are posted as chat events.
 */
package com.evbevio.xingliu.activity.detail

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.evbevio.android.R
import com.evbevio.android.databinding.ActivityAgentCaseDetailBinding
import com.evbevio.xingliu.activity.BloggerHomepageActivity
import com.evbevio.xingliu.adapter.ChatStreamAdapter
import com.evbevio.xingliu.base.LibBaseViewModelActivity
import com.evbevio.xingliu.data.bean.AgentImageEntity
import com.evbevio.xingliu.data.bean.ImageUrlInfo
import com.evbevio.xingliu.data.bean.agentmessage.AgentMessage
import com.evbevio.xingliu.data.event.Events
import com.evbevio.xingliu.data.event.LiveEventBusUtil
import com.evbevio.xingliu.data.event.MakeSameStyleByAgentEvent
import com.evbevio.xingliu.data.event.SendImageToAgentChatEvent
import com.evbevio.xingliu.data.event.post
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.dialog.AgentCasePlayBackPop
import com.evbevio.xingliu.dialog.helper.ConfirmDialogHelper
import com.evbevio.xingliu.dialog.helper.OptionLinearDialogHelper
import com.evbevio.xingliu.editor.ImageEditorHelper
import com.evbevio.xingliu.manager.DownloadManager
import com.evbevio.xingliu.manager.DownloadStatus
import com.evbevio.xingliu.tool.CompressImageUtil
import com.evbevio.xingliu.tool.extensions.setOnDebouncedClickListener
import com.evbevio.xingliu.utils.PublicRequestEventHelper
import com.evbevio.xingliu.view.TopDialog
import com.evbevio.xingliu.viewmodel.AgentCaseDetailViewModel
import com.lxj.xpopup.XPopup

class AgentCaseDetailActivity : LibBaseViewModelActivity<AgentCaseDetailViewModel,ActivityAgentCaseDetailBinding>(), View.OnClickListener  {
    companion object {
        /**
         * Null arguments are stored as empty strings, so a launch through this method always gives
         * the activity non-null extras, though they may be empty.
         */
        fun startActivity(context: Context, authorUuid: String?,shareCode:String?){
            val intent= Intent(context, AgentCaseDetailActivity::class.java)
            intent.putExtra("authorUuid",authorUuid?:"")
            intent.putExtra("shareCode",shareCode?:"")
            context.startActivity(intent)
        }
    }
    /**
     * The order matters: the intent extras must be read before the title bar checks mAuthorUuid
     * and before requestData uses both values.
     */
    override fun initView() {
        initIntentData()
        initChatListView()
        initTitleToolsView()
        initListener()
        initDataObserver()
        observeEvent()
        viewModel.requestData(mAuthorUuid,mShareCode)
    }
    /**
     * Filled from the intent extras, and null only when the activity was started without them.
     */
    private var mAuthorUuid:String?=null
    private var mShareCode:String?=null
    private fun initIntentData(){
        mAuthorUuid= intent.getStringExtra("authorUuid")
        mShareCode=intent.getStringExtra("shareCode")
    }


    /**
     * Created on first use in initChatListView, and later filled by the resourceMsgList observer.
     */
    private val chatAdapter by lazy {
        ChatStreamAdapter(this)
    }
    private fun initChatListView(){
        //历史记录区
        binding?.rvHistory?.layoutManager = LinearLayoutManager(this)
        // Inflated with no parent and attached as the adapter footer, so it sits below the last
        // message.
        val footView = LayoutInflater.from(this)
            .inflate(R.layout.agent_case_detail_footer_layout, null, false)
        chatAdapter.addFooterView(footView)
        binding?.rvHistory?.adapter = chatAdapter
        // Each image entity becomes an ImageUrlInfo of plain and marked URL, and pos indexes into
        // that list; a null entity list maps to null and the editor call then returns early.
        chatAdapter.setPreviewImageClickListener { imageEntity, pos, onExternalDownloadAction ->
            val imageUrlInfoList = imageEntity?.map { ImageUrlInfo(it.imageUrl, it.imageMarkedUrl) }
            enterAgentImageEditor(imageUrlInfoList, pos, onExternalDownloadAction)
        }
        // START and PROGRESSING both mark the item as downloading and copy the progress; any other
        // status clears the downloading flag but still copies the last reported progress.
        chatAdapter.setDownloadVideoClickListener { info ->
            if (info != null) {
                DownloadManager.downloadVideo(this, info.videoUrl) { downloadState ->
                    when (downloadState.status) {
                        DownloadStatus.START -> {
                            info.downloadIng.set(true)
                            info.downloadProgress.set(downloadState.progress)
                        }

                        DownloadStatus.PROGRESSING -> {
                            info.downloadIng.set(true)
                            info.downloadProgress.set(downloadState.progress)
                        }

                        else -> {
                            info.downloadIng.set(false)
                            info.downloadProgress.set(downloadState.progress)
                        }
                    }
                }
            }
        }
    }
    private fun initTitleToolsView(){
        // Name and avatar are always shown; the follow and more controls appear only for a known
        // author who is not the logged-in user, e.g. a blank uuid or your own uuid hides them.
        binding?.titleTools?.apply {
            tvName.visibility=View.VISIBLE
            ivAvatar.visibility=View.VISIBLE
            if(!mAuthorUuid.isNullOrEmpty() && mAuthorUuid != UserManager.uuid){
                binding?.titleTools?.followBtnContainer?.visibility=View.VISIBLE
                binding?.titleTools?.moreBtn?.visibility=View.VISIBLE
            }else{
                binding?.titleTools?.followBtnContainer?.visibility=View.GONE
                binding?.titleTools?.moreBtn?.visibility=View.GONE
            }
        }
    }
    private fun initListener(){
        // Every clickable view here is routed through the debounced listener into onClick, which
        // switches on the view id.
        binding?.tvPlayback?.setOnDebouncedClickListener(this)
        binding?.tvMakeSameStyle?.setOnDebouncedClickListener(this)

        binding?.titleTools?.ivBack?.setOnDebouncedClickListener(this)
        binding?.titleTools?.followBtn?.setOnDebouncedClickListener(this)
        binding?.titleTools?.cancelFollowBtn?.setOnDebouncedClickListener(this)
        binding?.titleTools?.ivAvatar?.setOnDebouncedClickListener(this)
        binding?.titleTools?.tvName?.setOnDebouncedClickListener(this)
        binding?.titleTools?.moreBtn?.setOnDebouncedClickListener(this)




    }
    private fun initDataObserver(){
        // Follow state has three values: null hides both buttons, true shows only the unfollow
        // button, and false shows only the follow button.
        viewModel.isFollowLiveData.observe(this){
            if(it==null){
                binding?.titleTools?.cancelFollowBtn?.visibility=View.GONE
                binding?.titleTools?.followBtn?.visibility=View.GONE
            }else if (it==true){
                binding?.titleTools?.cancelFollowBtn?.visibility=View.VISIBLE
                binding?.titleTools?.followBtn?.visibility=View.GONE
            }else if (it==false){
                binding?.titleTools?.cancelFollowBtn?.visibility=View.GONE
                binding?.titleTools?.followBtn?.visibility=View.VISIBLE
            }

        }
        viewModel.userInfoLiveData.observe(this){
            binding?.apply {
                val avatar=it?.avatar
                titleTools.tvName.text=it?.nickname
                // With no avatar URL the image view keeps whatever it showed before; otherwise a
                // URL processed with size 50 is loaded and cropped to a circle.
                if(!avatar.isNullOrEmpty()){
                    Glide.with(this@AgentCaseDetailActivity)
                        .load(CompressImageUtil.processImageUrl(avatar,50))
                        .transform(CircleCrop())
                        .into(titleTools.ivAvatar)
                }
            }
        }
        viewModel.resourceMsgList.observe(this){
            // Each emission replaces the whole adapter list rather than appending.
            chatAdapter.setList(it)
        }
        viewModel.loading.observe(this){
            if(it){
                binding?.loadingView?.show()
            }else{
                binding?.loadingView?.hide()
            }
        }

    }
    private fun observeEvent(){
        // Follow results arrive through the event bus, and postValue routes them into the observer
        // above so the buttons update after a follow or unfollow request.
        LiveEventBusUtil.observe<Boolean>(Events.EVENT_FOLLOW_USER, this) {
            viewModel.isFollowLiveData.postValue(it)
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.ivBack -> finish()
            R.id.tvPlayback ->{
               // A null share code returns from onClick without a popup; the record data from the
               // view model may be null and is passed on as is.
               showPlaybackPop(mShareCode ?: run {
                   return
               },viewModel.getChatRecordData())
            }
            R.id.tvMakeSameStyle ->{
                // Nothing happens when the view model has no user input message; otherwise its
                // input text and image URLs are posted as an event, and this screen stays open.
                val uerInputMsg=viewModel.getUerInputMsg()?: run {
                    return
                }
                val images = uerInputMsg.images.map {
                    AgentImageEntity.ImagePathEntity(it.image_url, null)
                }
                MakeSameStyleByAgentEvent(
                    uerInputMsg.input,
                    images,
                ).post()
            }
            R.id.cancelFollowBtn ->{
                // Unfollowing needs a confirmation dialog and passes true, where the follow branch
                // passes false.
                if(!mAuthorUuid.isNullOrEmpty()){
                    ConfirmDialogHelper.showDoubleConfirmDialog(this) {
                        PublicRequestEventHelper.followUser(this, mAuthorUuid!!, true)
                    }
                }
            }
            R.id.followBtn ->{
                // Following has no confirmation, and a null uuid is sent as an empty string.
                PublicRequestEventHelper.followUser(this, mAuthorUuid ?: "", false)

            }
            R.id.ivAvatar,
            R.id.tvName ->{
                // Only null is checked here, so an empty uuid still opens the homepage.
                if (mAuthorUuid != null) BloggerHomepageActivity.startActivity(
                    this@AgentCaseDetailActivity, mAuthorUuid
                )
            }
            R.id.moreBtn ->{
                // The action chosen in the more dialog opens a TopDialog whose callback does
                // nothing.
                OptionLinearDialogHelper.showModelDetailMoreActionDialog(this) {
                    XPopup.Builder(this).isDestroyOnDismiss(true)
                        .dismissOnBackPressed(true).isViewMode(true).asCustom(
                            TopDialog(
                                this,
                                true
                            ).setCustomerCallBack {
                            }

                        ).show()
                }
            }
        }
    }

    /**
     * The popup is built fresh on each call and destroyed on dismiss, so shareCode and recordData
     * are read again on every open.
     */
    private fun showPlaybackPop(shareCode:String,recordData:List<AgentMessage>?=null){
        XPopup.Builder(this).run {
            hasShadowBg(true)
            moveUpToKeyboard(false)
            isViewMode(true)
            isDestroyOnDismiss(true)
            asCustom(AgentCasePlayBackPop(this@AgentCaseDetailActivity,shareCode,recordData))
        }.show()
    }

    private fun enterAgentImageEditor(
        imageUrls: List<ImageUrlInfo>?,
        position: Int,
        downloadAction: (() -> Unit)? = null
    ) {
        // A null or empty list opens nothing. Otherwise the editor opens with empty project and
        // thread ids; a brush result is sent with imageUrls[position], so position must be a valid
        // index of that list, while a plain send wraps the returned path with a null second value.
        if (imageUrls.isNullOrEmpty()) return
        ImageEditorHelper.enterAgentImageEditorViewer(
            context = this,
            projectId = "",
            threadId = "",
            imageUrls,
            position,
            onBrushMaskResult = {
                SendImageToAgentChatEvent(
                    listOf(
                        AgentImageEntity.BrushMaskImageEntity(
                            imageUrls[position],
                            it.mainImagePath,
                            it.brushMaskPath,
                            null,
                            it.drawStack
                        )
                    )
                ).post()
            },
            onSendToChat = {
                SendImageToAgentChatEvent(listOf(AgentImageEntity.ImagePathEntity(it, null))).post()
            }, downloadAction = downloadAction
        )
    }
}
