/*
 * Shows a bottom sheet that replays a shared agent chat conversation as a list and lets the viewer
 * act on its messages. onCreate first binds the inflated layout, then sets up the list and its
 * adapter callbacks, then hooks the make same style button, and finally loads data. Loading uses
 * the constructor's message list when it is non-empty; otherwise it fetches the history by share
 * code on an IO coroutine and passes the parsed messages to loadHistoryMsg on the main thread.
 * loadHistoryMsg stores the first user input message, which the make same style click later posts
 * as an event. Image, share and video clicks go to the image editor, the share dialog and the
 * download helper.
 */
package com.evbevio.xingliu.dialog

import android.content.Context
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evbevio.android.R
import com.evbevio.android.databinding.PopAgentCasePlayBackBinding
import com.evbevio.xingliu.adapter.ChatStreamAdapter
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.AgentImageEntity
import com.evbevio.xingliu.data.bean.ImageUrlInfo
import com.evbevio.xingliu.data.bean.agentmessage.AgentMessage
import com.evbevio.xingliu.data.bean.agentmessage.parseToLocalChatStreamEntity
import com.evbevio.xingliu.data.bean.agentmessage.userinput.ChatStreamInputEntity
import com.evbevio.xingliu.data.event.MakeSameStyleByAgentEvent
import com.evbevio.xingliu.data.event.SendImageToAgentChatEvent
import com.evbevio.xingliu.data.event.post
import com.evbevio.xingliu.editor.ImageEditorHelper
import com.evbevio.xingliu.manager.DownloadManager
import com.evbevio.xingliu.manager.DownloadStatus
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.AppUtil
import com.evbevio.xingliu.tool.DeviceUtil
import com.evbevio.xingliu.tool.extensions.dp
import com.evbevio.xingliu.tool.extensions.setOnDebouncedClickListener
import com.evbevio.xingliu.view.agent.AgentLoadingView
import com.lxj.xpopup.core.BottomPopupView
import com.evbevio.xingliu.dialog.helper.OptionGridDialogHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * mShareCode identifies the shared conversation for both the history request and the share link. A
 * non-empty chatRecordData skips the request; otherwise it is replaced by the fetched list.
 */
class AgentCasePlayBackPop(mContext : Context, private val mShareCode: String, private var chatRecordData: List<AgentMessage>?=null) :
    BottomPopupView(mContext) {
    private var mBinding: PopAgentCasePlayBackBinding? = null
    /**
     * getMaxHeight subtracts this from the screen height, so the sheet always stops 70 dp below
     * the top of the screen.
     */
    private val marginTop = 70f.dp
    private var chatLayoutManager: LinearLayoutManager? = null
    private val chatAdapter by lazy { ChatStreamAdapter(this) }
    /**
     * Holds the first user input message found by loadHistoryMsg. It stays null until history is
     * loaded, and while it is null the make same style click does nothing.
     */
    private var uerInputMsg: ChatStreamInputEntity? = null

    override fun onCreate() {
        super.onCreate()
        // The popup host inflates getImplLayoutId into bottomPopupContainer, so the binding comes
        // from its first child. All later view access goes through the nullable mBinding.
        if(this.bottomPopupContainer.childCount > 0){
            mBinding = PopAgentCasePlayBackBinding.bind(this.bottomPopupContainer.getChildAt(0))
        }
        // Order matters here: initChatListView attaches the adapter that loadHistoryMsg adds to,
        // and it assigns the lateinit agentLoadingView.
        initChatListView()
        initListener()
        initData()
    }

    private fun initChatListView() {
        mBinding?.rvPlayback?.let { recyclerView ->
            chatLayoutManager = LinearLayoutManager(context)
            recyclerView.layoutManager = chatLayoutManager
        }
        // The footer is added before the adapter is attached, so it sits after every message.
        agentLoadingView = AgentLoadingView(context)
        chatAdapter.addFooterView(agentLoadingView)
        mBinding?.rvPlayback?.let { recyclerView ->
            recyclerView.adapter = chatAdapter
        }
        chatAdapter.setOnShareClickListener {
            // Builds a web page share from the share code and the localized title and description,
            // then opens the share grid dialog.
            lifecycleScope.launch {
                    context?.let {
                    val shareStr = "https://www.share-host.example/r/${mShareCode}"
                    val shareTitle = it.getString(R.string.share_agent_title)
                    val shareDescription =
                        it.getString(R.string.share_agent_description)
                    OptionGridDialogHelper.showShareWebPageDialog(it, shareStr, shareTitle, shareDescription)
                }
            }
        }
        chatAdapter.setPreviewImageClickListener { list, index, voids ->
            enterAgentImageEditor(list?.map {
                ImageUrlInfo(it.imageUrl , it.imageMarkedUrl)
            }, index, voids)
        }
        chatAdapter.setOnInputItemImageClickListener{ list, index ->
            enterAgentImageEditor(list, index)
        }
        // Writes download state into the video item's observable fields so its list row can show
        // it. START and PROGRESSING keep downloadIng true, any other status clears it, and
        // progress is copied in every case.
        chatAdapter.setDownloadVideoClickListener { videoInfo ->
            if (videoInfo == null) return@setDownloadVideoClickListener
            var context : Context = this.context;
            DownloadManager.downloadVideo(
                context,
                videoInfo.videoUrl,
            ) { downloadState ->
                when (downloadState.status) {
                    DownloadStatus.START -> {
                        videoInfo.downloadIng.set(true)
                        videoInfo.downloadProgress.set(downloadState.progress)
                    }
                    DownloadStatus.PROGRESSING -> {
                        videoInfo.downloadIng.set(true)
                        videoInfo.downloadProgress.set(downloadState.progress)
                    }
                    else -> {
                        videoInfo.downloadIng.set(false)
                        videoInfo.downloadProgress.set(downloadState.progress)
                    }
                }
            }
        }
        mBinding?.rvPlayback?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: android.graphics.Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                // Falls back to position 0 when the binding is gone. For example, with 3 messages
                // groupCount is 4, so position 0 gets 8 dp of top space and position 3, the
                // footer, gets 106 dp of bottom space; positions 1 and 2 get no bottom space.
                val index = mBinding?.rvPlayback?.getChildAdapterPosition(view) ?: 0
                // message count plus the loading footer
                val groupCount = (chatRecordData?.size?: 0) + 1
                if (index == 0) {
                    outRect.top = 8f.dp.toInt()
                } else {
                    outRect.bottom = 0
                }
                if (index == groupCount - 1) {
                    outRect.bottom = 106f.dp.toInt()
                } else {
                    outRect.bottom = 0
                }
            }
        })
    }

    private fun initListener() {
        mBinding?.tvMakeSameStyle?.setOnDebouncedClickListener {
            // Copies the stored input text and image URLs into a MakeSameStyleByAgentEvent. Each
            // image entity carries only the URL, with its second field null.
            val currentAgentDataInputEntity = this.uerInputMsg
            if (currentAgentDataInputEntity == null) return@setOnDebouncedClickListener
            val chatImage = currentAgentDataInputEntity.images
            val images = chatImage.map {
                AgentImageEntity.ImagePathEntity(
                    it.image_url,
                    null
                )
            }
            val text = currentAgentDataInputEntity.input
            MakeSameStyleByAgentEvent(text, images).post()
        }
    }



    /**
     * 进入智能体图片编辑页面
     */
    private fun enterAgentImageEditor(images: List<ImageUrlInfo>?, position: Int = 0, downVoids: (() -> Unit)? = null) {
        // Nothing opens for a null or empty list. Edits and plain picks both end up as a
        // SendImageToAgentChatEvent.
        if (images.isNullOrEmpty()) return
        context.let {
            ImageEditorHelper.enterAgentImageEditorViewer(
                it,
                "",
                "",
                images,
                position,
                {
                    // On an edit result, the entity pairs the originally selected image with the
                    // edited main image path, the brush mask path and the draw stack.
                    val result = it
                    val trimap = result.brushMaskPath
                    val webpPath = result.mainImagePath
                    val brushMaskEntity = AgentImageEntity.BrushMaskImageEntity(
                        images[position],
                        webpPath, trimap,
                        null,
                        result.drawStack
                    )
                    val chatImages = listOf(brushMaskEntity)
                    SendImageToAgentChatEvent(chatImages).post()
                },
                {
                    // On a plain image result, only the returned path is sent.
                    val imageEntity = AgentImageEntity.ImagePathEntity(
                        it,
                        null
                    )
                    val imageList = listOf(imageEntity)
                    SendImageToAgentChatEvent(imageList).post()
                },
                downVoids
            )
        }
    }

    private lateinit var agentLoadingView: AgentLoadingView

    private fun initData() {
        // A non-empty list passed in is shown at once. Otherwise the loading view appears while
        // the history is queried with the device cid and the share code.
        if (chatRecordData.isNullOrEmpty()){
            mBinding?.loadingView?.show()
            lifecycleScope.launch(Dispatchers.IO) {
                val result = HttpApiFactory.feedApiService.queryShareHistory(mutableMapOf<String, Any>().apply {
                    this["cid"] = DeviceUtil.getCid()
                    this.put("shareCode", mShareCode)
                })
                when (result) {
                    is NetResult.Success -> {
                        val data = result.data ?: return@launch
                        chatRecordData = data.parseToLocalChatStreamEntity()
                        withContext(Dispatchers.Main) {
                            // Parsing runs on the IO dispatcher; only the adapter update switches
                            // to the main thread.
                            loadHistoryMsg(chatRecordData!!)
                        }
                    }

                    is NetResult.Fail -> {

                    }
                }
                // Reached after both the success and fail branches, so the loading view is hidden
                // on the main thread either way.
                withContext(Dispatchers.Main) {
                    mBinding?.loadingView?.hide()
                }
            }
        }else{
            loadHistoryMsg(chatRecordData!!)
        }
    }

     /**
      * Scans the messages in order and keeps only the first user input item. The whole list is
      * then added to the adapter whether or not one was found.
      */
     fun loadHistoryMsg(historyMsg: List<AgentMessage>) {
        for (historyItem in historyMsg){
            // item type 1 is the user's input message
            if (historyItem.itemType == AgentMessage.USER_INPUT){
                // The cast treats every USER_INPUT item as a ChatStreamInputEntity. The break
                // keeps the earliest one.
                uerInputMsg = historyItem as ChatStreamInputEntity
                break
            }
        }
        chatAdapter.addData(historyMsg)
    }

    override fun getImplLayoutId(): Int  = R.layout.pop_agent_case_play_back

    /**
     * Caps the sheet height. For example, a 2400 px screen at density 3 gives 2400 − 210 = 2190
     * px.
     */
    override fun getMaxHeight(): Int  {
       return AppUtil.getScreenHeight(context) - marginTop.toInt()
    }
}
