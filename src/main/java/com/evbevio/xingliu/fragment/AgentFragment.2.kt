package com.evbevio.xingliu.fragment

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evbevio.android.R
import com.evbevio.android.databinding.FragmentAgentBinding
import com.evbevio.xingliu.adapter.ChatStreamAdapter
import com.evbevio.xingliu.analytics.qt.QtCustomTracker
import com.evbevio.xingliu.base.LibBaseFragment
import com.evbevio.xingliu.data.bean.AgentImageEntity
import com.evbevio.xingliu.data.bean.ImageUrlInfo
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentInsufficientQuotaEntity
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.dialog.helper.BubbleDialogHelper
import com.evbevio.xingliu.editor.ImageEditorHelper
import com.evbevio.xingliu.manager.DownloadManager
import com.evbevio.xingliu.manager.DownloadStatus
import com.evbevio.xingliu.model.AgentShowCaseEntity
import com.evbevio.xingliu.tool.extensions.dp
import com.evbevio.xingliu.tool.extensions.showShortToast
import com.evbevio.xingliu.view.agent.AgentChatDialog
import com.evbevio.xingliu.view.agent.AgentLoadingView
import kotlinx.coroutines.launch

/**
 * Agent screen fragment: builds the show-case strip, the chat list and the
 * chat adapter with its click handlers, and routes image editing and sharing.
 */
class AgentFragment : LibBaseFragment<FragmentAgentBinding>() {

    private lateinit var chatLayoutManager: LinearLayoutManager
    private var agentLoadingView: AgentLoadingView? = null
    private var chatAdapter: ChatStreamAdapter? = null
    private var mChatDialog: AgentChatDialog? = null

    private var chatThreadId: String? = null

    private fun initShowCaseView() {
        binding?.rvShowCase?.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding?.rvShowCase?.addItemDecoration(object: RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                // The first item gets 16dp on the left and the last 16dp on the right, and every
                // inner edge gets 4dp, so neighbours sit 8dp apart. A single item is both first
                // and last, so it gets 16dp on each side. The last index is read from
                // agentShowCaseAdapter.data at layout time.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = 16f.dp.toInt()
                    if (parent.getChildAdapterPosition(view) == agentShowCaseAdapter.data.size - 1) {
                        outRect.right = 16f.dp.toInt()
                    }
                    else {
                        outRect.right = 4f.dp.toInt()
                    }
                }
                else if (parent.getChildAdapterPosition(view) == agentShowCaseAdapter.data.size - 1) {
                    outRect.left = 4f.dp.toInt()
                    outRect.right = 16f.dp.toInt()
                }
                else {
                    outRect.left = 4f.dp.toInt()
                    outRect.right = 4f.dp.toInt()
                }
            }
        })
        binding?.rvShowCase?.adapter = agentShowCaseAdapter
        agentShowCaseAdapter.setOnItemClickListener { adapter, view, position ->
            val item = view.tag
            (item as? AgentShowCaseEntity)?.let {
                val images = it.images
                // Each show-case image becomes a path entity with a null second field.
                openAgentInputDialog(it.prompt, images?.map {  // 使用 .map 进行转换
                    AgentImageEntity.ImagePathEntity(it, null)
                }, it.webSearch)
            }
            QtCustomTracker.trackEvent("click", mutableMapOf(
                "page_id" to "agent_page",
                "click_type" to "agent_show_case",
                "is_vip_user" to (if (UserManager.isVip() == true) 1 else 0),
                "is_login" to if (UserManager.isLogin() == true) 1 else 0
            ))
        }
        mAgentViewModel.getShowCaseConfig()
    }

    /**
     * 打开创作面板
     */
    fun openAgentInputDialog(prompt: String, images: List<AgentImageEntity.ImagePathEntity>?, useWebSearch: Boolean) {
        // A null image list is passed on as an empty list.
        mChatDialog?.setChatData(prompt, images ?: listOf(), useWebSearch)
    }

    private fun initChatList() {
        chatLayoutManager = LinearLayoutManager(requireContext())
        setNewAdapter()
        binding?.rvChatStream?.apply {
            layoutManager = chatLayoutManager
            setHasFixedSize(true)
            setItemViewCacheSize(20)
            isDrawingCacheEnabled = true
            drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
            // Item changes are applied without animation.
            itemAnimator = null
            chatLayoutManager.initialPrefetchItemCount = 20
            isNestedScrollingEnabled = false
            overScrollMode = View.OVER_SCROLL_NEVER
            addItemDecoration(AgentFragmentChatDecoration())
        }
    }

    /**
     * 进入图片编辑界面
     */
    private fun enterAgentImageEditor(imageUrls: List<ImageUrlInfo>?, position: Int = 0, downloadAction: (()->Unit)? = null) {
        imageUrls?.let {
            // A null list is skipped by let and an empty list returns here, so the editor never
            // opens with no images.
            if (imageUrls.isEmpty()) return
            // A missing projectId is passed as an empty string. The brush callback indexes
            // imageUrls with the same position that opened the viewer.
            ImageEditorHelper.enterAgentImageEditorViewer(
                requireActivity(),
                mAgentViewModel.projectId.value ?: "",
                chatThreadId,
                imageUrls,
                position,
                onEnterBrushMaskImageEditor = { brushData ->
                    mChatDialog?.addChatImage(listOf(AgentImageEntity.BrushMaskImageEntity(
                        imageUrls[position],
                        brushData.mainImagePath,
                        brushData.brushMaskPath,
                        null,
                        brushData.drawStack)))
                },
                onEnterMattingImageSuccess = { resultImage ->
                    mChatDialog?.addChatImage(listOf(AgentImageEntity.ImagePathEntity(resultImage, null)))
                },
                downloadAction
            )
        }
    }


    private fun setNewAdapter() {
        // 是否显示引导页
        val refreshGuideState = {
            val showGuide = chatAdapter?.data?.isNotEmpty() != true
            binding?.btnNewChat?.isEnabled = !showGuide
            if (showGuide) {
                // 展示引导图
                loadGuideView()
                binding?.rvChatStream?.visibility = View.GONE
            } else {
                // 展示对话消息列表
                hideGuideView()
                binding?.rvChatStream?.visibility = View.VISIBLE
            }
        }

        chatAdapter = ChatStreamAdapter(requireActivity())
        agentLoadingView = AgentLoadingView(requireContext()).setOnRetryListener {
            // Retry checks the status of the current chatThreadId, which may be null.
            mAgentViewModel.checkAgentChatStatus(chatThreadId, 6)
            QtCustomTracker.trackEvent("click", mutableMapOf(
                "page_id" to "agent_page",
                "click_type" to "agent_retry",
                "is_vip_user" to (if (UserManager.isVip() == true) 1 else 0),
                "is_login" to if (UserManager.isLogin() == true) 1 else 0
            ))
        }

        chatAdapter?.apply {
            // The footer is added before the first guide check. showGuide looks only at data, so
            // the footer alone never counts as a message.
            addFooterView(agentLoadingView!!)
        }
        // This runs once here because the observer registered below only reacts to later data
        // changes.
        refreshGuideState()

        chatAdapter?.registerAdapterDataObserver(AgentFragmentGuideObserver(refreshGuideState))

        chatAdapter?.setOnInputItemLongClickListener { view, touchPoint, content, images ->
            BubbleDialogHelper.showChatInputBubble(view.context, touchPoint, content) {
                mChatDialog?.setChatData(content, images.map { AgentImageEntity.ImagePathEntity(it, null) })
            }
        }
        chatAdapter?.setOnInputItemImageClickListener { imageUrls, position ->
            enterAgentImageEditor(imageUrls, position.toInt())
        }
        chatAdapter?.setOnShareClickListener {
            // Sharing runs in lifecycleScope, so it is cancelled when the fragment's lifecycle is
            // destroyed.
            lifecycleScope.launch {
                shareChatImages()
            }
        }
        chatAdapter?.setDownloadVideoClickListener { videoInfo ->
            if (videoInfo == null) return@setDownloadVideoClickListener
            DownloadManager.downloadVideo(requireActivity(), videoInfo.videoUrl) { state ->
                when (state.status) {
                    // START and PROGRESSING both mark the video as downloading. Every other status
                    // clears the flag but still copies the progress value.
                    DownloadStatus.START -> {
                        videoInfo.downloadIng.set(true)
                        videoInfo.downloadProgress.set(state.progress)
                    }
                    DownloadStatus.PROGRESSING -> {
                        videoInfo.downloadIng.set(true)
                        videoInfo.downloadProgress.set(state.progress)
                    }
                    else -> {
                        videoInfo.downloadIng.set(false)
                        videoInfo.downloadProgress.set(state.progress)
                    }
                }
            }
        }
        chatAdapter?.setPreviewImageClickListener { imageUrls, position, downloadAction ->
            enterAgentImageEditor(imageUrls?.map { ImageUrlInfo(it.imageUrl, it.imageMarkedUrl) }, position.toInt(), downloadAction)
        }
        chatAdapter?.setSelectQuestionOptionClickListener { optionEntity, entity ->
            if (mAgentViewModel.isAgentChatRunning()) {
                // 对话生成中
                showShortToast(getString(R.string.agent_image_generating))
                return@setSelectQuestionOptionClickListener
            }
            // The question is locked and the option marked before sending, so the same question
            // cannot send a second answer. When a chat is running, the return above leaves both
            // unchanged.
            entity.canSelect = false
            optionEntity.isSelected.set(true)
            sendMessage(optionEntity.nextPrompt)

        }
        // Child clicks are only delivered for ids registered here.
        chatAdapter?.addChildClickViewIds(R.id.agentInsufficientQuotaBtn)
        chatAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when(view.id) {
                R.id.agentInsufficientQuotaBtn -> {
                    val entity = (view.tag as? AgentInsufficientQuotaEntity)
                    // A missing entity or a missing flag counts as not paid and leads to the
                    // upgrade page.
                    val paySucceed = entity?.paySucceed?.get() ?: false
                    if (paySucceed) {
                        QtCustomTracker.trackAgentCardBtnClick("terminate_insufficient_quota",
                            "agent_card_guide_continue", UserManager.isVip() == true, UserManager.isLogin() == true)
                        lifecycleScope.launch {
                            confirmInsufficientQuota(entity)
                        }
                    } else {
                        // 打开升级付费页面
                        QtCustomTracker.trackAgentCardBtnClick("terminate_insufficient_quota",
                            "agent_card_guide_upgrade", UserManager.isVip() == true, UserManager.isLogin() == true)
                        intentVipPayPage()
                    }
                }
            }
        }

        binding?.rvChatStream?.adapter = chatAdapter
    }
}
