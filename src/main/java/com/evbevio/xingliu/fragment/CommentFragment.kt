/*
 * Shows the comment thread of one model or image in a RecyclerView. The list has a header for
 * writing a comment, a footer and an empty-page view. The factory methods set the target id and
 * source. initView then wires the adapter and observers and asks the view model for the first
 * page. Results return through view model flows: each observer edits the shared
 * viewModel.commentList, notifies the adapter, keeps commentCount in step and reports it through
 * OnDataCallBack. Row taps and long presses pass login and bound-phone checks, then start reply,
 * delete, like or profile actions that go back to the view model.
 */
package com.evbevio.xingliu.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener
import com.evbevio.android.R
import com.evbevio.android.databinding.CommentHeaderLayoutBinding
import com.evbevio.android.databinding.FragmentImageDetailCommentBinding
import com.evbevio.xingliu.activity.BloggerHomepageActivity
import com.evbevio.xingliu.adapter.CommentAdapter
import com.evbevio.xingliu.base.LibBaseViewModelFragment
import com.evbevio.xingliu.data.bean.CommentEntity
import com.evbevio.xingliu.data.bean.CommentType
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.dialog.helper.ConfirmDialogHelper
import com.evbevio.xingliu.dialog.helper.EditDialogHelper
import com.evbevio.xingliu.dialog.helper.OptionLinearDialogHelper
import com.evbevio.xingliu.tool.DeviceUtil
import com.evbevio.xingliu.tool.extensions.setOnDebouncedClickListener
import com.evbevio.xingliu.utils.extensions.isInterceptedByUserLogin
import com.evbevio.xingliu.view.generator.dialog.CommentDialog
import com.evbevio.xingliu.viewmodel.CommentViewModel
import com.quick.qt.analytics.autotrack.ClickTracker
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Serves as its own click listener for the header and empty page, and as the adapter's child click
 * and long-click listener, so every row tap comes back to onItemChildClick or
 * onItemChildLongClick.
 */
class CommentFragment : LibBaseViewModelFragment<CommentViewModel, FragmentImageDetailCommentBinding>(),
    View.OnClickListener, OnItemChildClickListener, OnItemChildLongClickListener {

    companion object {
        private const val ARGS_KEY_SOURCE = "source"
        /**
         * sendComment only passes whether source equals this value, so any other source is sent as
         * an image comment.
         */
        const val ARGS_KEY_SOURCE_MODEL = 1

        private const val ARGS_KEY_UUID = "uuid"

        private const val ARGS_KEY_SOURCE_IMAGE = 2

        private const val FIRST_PAGE = 1

        private const val REQUEST_SCROLL_TRIGGER_VALUE = 20 //本地可见评论距离总评论的距离，当小于此值时可触发请求数据

        /**
         * With a null or empty id the fragment gets no arguments at all, and initView then returns
         * before building views or requesting data.
         */
        fun createInstanceForModel(modelUuid: String?): CommentFragment {
            return CommentFragment().apply {
                if (modelUuid.isNullOrEmpty()) {
                    return this
                }

                val args = Bundle().apply {
                    putString(ARGS_KEY_UUID, modelUuid)
                    putInt(ARGS_KEY_SOURCE, ARGS_KEY_SOURCE_MODEL)
                }
                arguments = args
            }
        }

        /**
         * Same as createInstanceForModel but tags the id as an image, which later makes
         * sendComment pass false for the model flag.
         */
        fun createInstanceForImage(imageUuid: String?): CommentFragment {
            return CommentFragment().apply {
                if (imageUuid.isNullOrEmpty()) {
                    return this
                }

                val args = Bundle().apply {
                    putString(ARGS_KEY_UUID, imageUuid)
                    putInt(ARGS_KEY_SOURCE, ARGS_KEY_SOURCE_IMAGE)
                }
                arguments = args
            }
        }
    }

    /**
     * Set from each page result; while true, scrolling down near the bottom asks for currentPage.
     */
    private var hasMore = false

    private var userName: String? = null
    private var userUuid: String? = null

    private var headerBinding: CommentHeaderLayoutBinding? = null

    /**
     * 当前请求评论的数据页
     */
    private var currentPage = FIRST_PAGE

    /**
     * Total reported to the host; each page result replaces it, and local inserts and deletes
     * adjust it in between.
     */
    private var commentCount: Int = 0

    //目前只考虑从这两个区域打开
    private var uuid: String = ""
    private var source: Int = ARGS_KEY_SOURCE_MODEL

    /**
     * The host registers through setOnDataCallBack and is called on every page result, every local
     * insert and every delete.
     */
    interface OnDataCallBack {
        fun onCommentCount(count: Int)
    }

    private var onDataCallBack: OnDataCallBack? = null

    /**
     * Built over viewModel.commentList itself. Several observers change that list directly and
     * then only notify the adapter, so both must keep pointing at the same list.
     */
    private val commentAdapter: CommentAdapter by lazy {
        CommentAdapter(viewModel.commentList, this)
    }


    override fun initView() {
        // Without arguments, this line or the next returns early, leaving the list unbuilt and no
        // request made.
        uuid = arguments?.getString(ARGS_KEY_UUID) ?: return
        source = arguments?.getInt(ARGS_KEY_SOURCE) ?: return
        // The adapter must exist before the observers add data to it, and the first request comes
        // last.
        initCommentView()
        initListener()
        initDataObserver()
        // The results are not replayed: ask once the observers above collect, so that a fast answer is not lost.
        lifecycleScope.launch { withStarted { viewModel.requestCommentData(uuid, currentPage, source) } }
    }

    fun setUserInfo(userName: String?, userUuid: String?) {
        this.userName = userName
        this.userUuid = userUuid
    }

    /**
     * 初始化 评论 view
     */
    private fun initCommentView() {
        binding?.rvComment?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        headerBinding = CommentHeaderLayoutBinding.inflate(
            LayoutInflater.from(requireContext()),
            null,
            false
        )
        headerBinding?.ivHeaderLoginUserAvatar?.setOnDebouncedClickListener(this)
        headerBinding?.tvHeaderToComment?.setOnDebouncedClickListener(this)
        // The header is added first, so adapter positions are list indices plus headerLayoutCount;
        // the notify calls in the observers rely on that offset.
        commentAdapter.addHeaderView(headerBinding!!.root)
        val footerView = LayoutInflater.from(requireContext())
            .inflate(R.layout.comment_footer_layout, null, false)
        commentAdapter.addFooterView(footerView)
        // Only views listed here reach onItemChildClick; each is expected to carry its row's
        // CommentEntity in its tag.
        commentAdapter.addChildClickViewIds(R.id.ivCommentUserAvatar, R.id.ivReplyUserAvatar, R.id.tvCommentUserName, R.id.tvReplyUserName, R.id.llCommentLikeInfo, R.id.llReplyLikeInfo, R.id.llExpandCommentBtn, R.id.commentRootContent, R.id.replyRootContent, R.id.clReplyContent, R.id.clCommentContent, R.id.tvReplyContent)
        commentAdapter.setOnItemChildClickListener(this)
        commentAdapter.addChildLongClickViewIds(R.id.commentRootContent, R.id.replyRootContent)
        commentAdapter.setOnItemChildLongClickListener(this)
        binding?.rvComment?.adapter = commentAdapter

        binding?.rvComment?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls trigger a request. currentPage advances only when a result
                // arrives, so triggers before then ask for the same page.
                if (hasMore && isNearBottom() && dy > 0) {
                    viewModel.requestCommentData(uuid, currentPage, source)
                }
            }
        })
    }

    private fun isNearBottom(): Boolean {
        val layoutManger =
            binding?.rvComment?.layoutManager as LinearLayoutManager? ?: return false
        // itemCount includes the header and footer. Example: 50 items give a threshold of 30, so a
        // last visible position of 30 or more counts as near. With fewer than 20 items the
        // threshold is negative and any position qualifies.
        return layoutManger.findLastVisibleItemPosition() >= layoutManger.itemCount - REQUEST_SCROLL_TRIGGER_VALUE
    }

    private fun initListener() {
        //评论空页面 点击去评论
        binding?.commentEmptyPage?.tvToComment?.setOnDebouncedClickListener(this)
    }

    private fun initDataObserver() {

        /**
         * toast
         */
        observeFlow(viewModel.toastFlow) {
            if (it.isNullOrEmpty()) return@observeFlow
            showToast(it)
        }

        /**
         * 是否显示 header
         */
        observeFlow(viewModel.isShowHeaderFlow) {
            isShowHeaderView(it)
        }

        /**
         * 评论数据结果
         */
        observeFlow(viewModel.requestDataResultFlow) { requestResult ->
            commentCount = requestResult.commentCount
            onDataCallBack?.onCommentCount(commentCount)

            hasMore = requestResult.hasMore
            // The page number moves on only when more pages exist; otherwise hasMore is false and
            // the scroll listener stops asking.
            if (hasMore) {
                currentPage += 1
            }

            // A first-page result replaces the list instead of appending to old rows; later pages
            // are appended after existing rows.
            if (requestResult.page == FIRST_PAGE) {
                viewModel.commentList.clear()
                commentAdapter.notifyDataSetChanged()
            }

            val dataList = requestResult.list
            if (!dataList.isNullOrEmpty()) {
                commentAdapter.addData(dataList)
                // Called only when rows arrive, so an empty first page clears the list but leaves
                // the empty-page view as it was.
                checkEmptyPageState()
            }
        }

        /**
         * 展开评论结果
         */
        observeFlow(viewModel.expandCommentFlow) { requestResult ->
            viewModel.commentList.indexOfFirst {
                // Finds the expand-button row of the thread whose replies just arrived.
                it.rootId == requestResult.rootId && it.itemType == CommentType.OPEN_BTN
            }.also {
                if (it != -1) {
                    // The button row is replaced in place by the fetched replies. Example: a
                    // button at index 6 with three replies puts them at 6, 7 and 8, and the rows
                    // that followed move down by two. If the button is no longer in the list, the
                    // result is dropped.
                    commentAdapter.removeAt(it)
                    commentAdapter.addData(it, requestResult.list)
                }
            }
        }

        /**
         * 添加本地评论
         */
        observeFlow(viewModel.sendCommentFlow) { commentItem ->
            // 1.根据数据类型处理插入位置
            val insertPosition = if (commentItem.itemType == CommentType.COMMENT) {
                0 // 根评论直接插入头部
            } else {
                // 2.确定目标父评论ID
                val targetId = when (commentItem.rootId) {
                    // Example: replying under root 7 gives rootId 7 and replyTo 7, so the target
                    // is 7. Replying to reply 12 in that thread gives replyTo 12, so the new row
                    // goes right after 12.
                    commentItem.replyTo -> commentItem.rootId    // 普通回复
                    else -> commentItem.replyTo                  // 楼中楼回复
                }

                // 3.查找目标评论位置
                val targetIndex = viewModel.commentList.indexOfFirst { it.id == targetId }

                // 4.计算实际插入位置（跳过父评论），找不到时插入头部
                if (targetIndex == -1) 0 else targetIndex + 1
            }

            // 5.评论数递增
            onDataCallBack?.onCommentCount(++commentCount)

            checkEmptyPageState()

            // 6. 滚动到顶部
            if (insertPosition == 0) {
                // Whenever the row goes to the top, including a reply whose target was not found,
                // the list is scrolled there first.
                binding?.rvComment?.scrollToPosition(0)
            }

            // 7. 等待滚动开始后再插入数据（UI优先）
            delay(50)
            // The count callback has already fired at this point, so the host shows the new total
            // before the row appears.
            commentAdapter.addData(insertPosition, commentItem)
            checkEmptyPageState()
        }


        /**
         * 评论发送成功
         */
        observeFlow(viewModel.sendCommentSucceedFlow) { commentItem ->
            // 刷新对应条目
            val index = viewModel.commentList.indexOfFirst {
                it.sendCommentId == commentItem.sendCommentId
            }
            // Adapter positions include the header view, so list indices are shifted by
            // headerLayoutCount. The answer may come before the local row is in the list; that
            // row is then bound later with the server's values.
            if (index != -1) commentAdapter.notifyItemChanged(index + commentAdapter.headerLayoutCount)
        }

        /**
         * 删除评论成功
         */
        observeFlow(viewModel.deleteCommentFlow) { entity ->
            if (entity.itemType == CommentType.COMMENT) {
                // Removes the root comment and every row whose rootId is the root's id, and counts
                // the rows before the first removal as removeIndex. The search stops at the first
                // kept row after a removal, so only one contiguous block is removed; the range
                // notify below depends on that block being contiguous.
                val iterator = viewModel.commentList.iterator()
                var removeCount = 0
                var removeIndex = 0

                var isStartFinishFind = false

                while (iterator.hasNext()) {
                    val commentEntity = iterator.next()
                    if (entity.id == commentEntity.id) {
                        removeCount++
                        iterator.remove()
                        isStartFinishFind = true
                        continue
                    }

                    if (commentEntity.rootId == entity.id) {
                        removeCount++
                        iterator.remove()
                        isStartFinishFind = true
                        continue
                    }

                    //查找完成 跳出循环
                    if (isStartFinishFind) {
                        break
                    }
                    removeIndex++
                }

                // Uses the entity's replyCount rather than removeCount, so replies never loaded
                // into the list are subtracted too. Example: a root with replyCount 4 lowers the
                // total by 5 even if only two replies were shown.
                commentCount -= entity.replyCount + 1
                onDataCallBack?.onCommentCount(commentCount)
                //这里的position 需要加上 headerView 的数量
                commentAdapter.notifyItemRangeRemoved(removeIndex + commentAdapter.headerLayoutCount, removeCount)
            } else {

                // A reply lowers the total by one and is removed from the adapter's data by
                // equality.
                onDataCallBack?.onCommentCount(--commentCount)
                commentAdapter.remove(entity)
            }
            checkEmptyPageState()
        }

        /**
         * 点赞评论
         */
        observeFlow(viewModel.likeCommentFlow) { entity ->
            val index = viewModel.commentList.indexOf(entity)
            // indexOf relies on CommentEntity equality; an entity not found in the list causes no
            // refresh.
            if (index != -1) commentAdapter.notifyItemChanged(index + commentAdapter.headerLayoutCount)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvToComment, R.id.tvHeaderToComment -> {
                showCommentDialog()
            }

            R.id.ivHeaderLoginUserAvatar -> {
                if (UserManager.isLogin() == true)
                    intentToBloggerHomepageActivity(UserManager.uuid)
            }
        }
        // Runs for every click, including ids not handled above and a null view.
        ClickTracker.trackViewOnClick(v)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            // For content taps, signed-out users first go through the login check. Users without a
            // phone number get the bind dialog. Local rows not yet sent only show a toast.
            R.id.commentRootContent, R.id.replyRootContent, R.id.clReplyContent, R.id.clCommentContent, R.id.tvReplyContent -> {
                if (requireActivity().isInterceptedByUserLogin()) {
                    return
                }
                if (UserManager.phoneNumber.isNullOrEmpty()) {
                    ConfirmDialogHelper.showBindPhoneDialog(requireContext())
                    return
                }
                // Relies on the adapter having put the row's CommentEntity in this view's tag;
                // another tag would make the cast fail.
                val commentEntity = view.tag as CommentEntity

                if (!commentEntity.isSendSucceed()) {
                    showToast(getString(R.string.retry_for_fast))
                    return
                }

                // Own comments open the reply/delete options; other comments open the reply box
                // directly.
                if (UserManager.uuid == commentEntity.userUuid) {
                    showDeleteCommentDialog(commentEntity)
                } else {
                    showReplyDialog(commentEntity)
                }
            }

            // Profile taps need no login; a null userUuid does nothing.
            R.id.ivCommentUserAvatar, R.id.ivReplyUserAvatar, R.id.tvCommentUserName, R.id.tvReplyUserName -> {
                val commentEntity = view.tag as CommentEntity
                intentToBloggerHomepageActivity(commentEntity.userUuid)
            }

            R.id.llCommentLikeInfo, R.id.llReplyLikeInfo -> {
                if (requireActivity().isInterceptedByUserLogin()) {
                    return
                }
                if (UserManager.phoneNumber.isNullOrEmpty()) {
                    ConfirmDialogHelper.showBindPhoneDialog(requireContext())
                    return
                }
                val commentEntity = view.tag as CommentEntity

                if (!commentEntity.isSendSucceed()) {
                    showToast(getString(R.string.retry_for_fast))
                    return
                }
                // The row is redrawn when the view model answers through likeCommentFlow.
                viewModel.likeComment(commentEntity)
            }

            R.id.llExpandCommentBtn -> {
                val commentEntity = view.tag as CommentEntity
                // The replies come back through expandCommentFlow, which swaps this button row for
                // them.
                viewModel.expandReply(commentEntity.rootId)
            }
        }
    }

    /**
     * A long press on someone else's comment opens reply/report options rather than the reply box.
     * Returning false when a check fails leaves the event unconsumed. There is no send-state check
     * here; the dialogs reached from here check it themselves.
     */
    override fun onItemChildLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        if (requireActivity().isInterceptedByUserLogin()) {
            return false
        }
        if (UserManager.phoneNumber.isNullOrEmpty()) {
            ConfirmDialogHelper.showBindPhoneDialog(requireContext())
            return false
        }
        val commentEntity = view.tag as CommentEntity
        if (UserManager.uuid == commentEntity.userUuid) {
            showDeleteCommentDialog(commentEntity)
        } else {
            showReplyCommentDialog(commentEntity)
        }
        return true
    }

    /**
     * 显示删除 或者 回复评论 弹窗
     */
    private fun showDeleteCommentDialog(commentEntity: CommentEntity) {
        // The first action opens the reply box and the second asks for delete confirmation; both
        // repeat their own checks.
        OptionLinearDialogHelper.showDeleteCommentDialog(requireActivity(), {
            showReplyDialog(commentEntity)
        }, {
            showDeleteCommunitySourceDialog(commentEntity)
        })
    }

    /**
     * 删除评论确认弹窗
     */
    private fun showDeleteCommunitySourceDialog(commentEntity: CommentEntity) {
        if (UserManager.phoneNumber.isNullOrEmpty()) {
            ConfirmDialogHelper.showBindPhoneDialog(requireContext())
            return
        }
        if (!commentEntity.isSendSucceed()) {
            showToast(getString(R.string.retry_for_fast))
            return
        }

        // The network is checked when the user confirms; the delete result then arrives through
        // deleteCommentFlow.
        ConfirmDialogHelper.showDeleteCommunitySourceDialog(requireContext()) {
            if (!DeviceUtil.isNetworkAvailable()) {
                showToast(getString(R.string.toast_network_error))
            } else {
                viewModel.deleteComment(commentEntity)
            }
        }
    }

    /**
     * 举报或回复评论弹窗
     */
    private fun showReplyCommentDialog(commentEntity: CommentEntity) {
        OptionLinearDialogHelper.showReplyCommentDialog(requireActivity(), {
            showReplyDialog(commentEntity)
        }, {
            if (!DeviceUtil.isNetworkAvailable()) {
                showToast(getString(R.string.toast_network_error))
            } else {
                showToast(getString(R.string.report_success))
            }
        })
    }

    /**
     * 显示回复的弹窗
     */
    fun showReplyDialog(commentEntity: CommentEntity) {
        if (requireActivity().isInterceptedByUserLogin()) {
            return
        }
        if (UserManager.phoneNumber.isNullOrEmpty()) {
            ConfirmDialogHelper.showBindPhoneDialog(requireContext())
            return
        }

        if (!commentEntity.isSendSucceed()) {
            showToast(getString(R.string.retry_for_fast))
            return
        }

        val rootId: Int?
        var replyToUserName: String? = null
        var replyToUserUuId: String? = null
        when (commentEntity.itemType) {
            // Type 1 rows are treated as roots: the reply's root is this row and no reply-to user
            // is sent. Any other type keeps its own root and names its author as the one replied
            // to. replyToId is always this row's id, which sendCommentFlow compares with rootId to
            // choose where the new row goes.
            1 -> {
                rootId = commentEntity.id
            }

            else -> {
                replyToUserName = commentEntity.nickName
                replyToUserUuId = commentEntity.userUuid
                rootId = commentEntity.rootId
            }
        }
        val replyToId = commentEntity.id

        // The dialog is labelled with the author's nick name, and sending happens only from its
        // callback.
        EditDialogHelper.showCommentDialog(requireActivity(), CommentDialog.CommentDialogParam(commentEntity.nickName)) {
            sendComment(it, rootId, replyToId, replyToUserName, replyToUserUuId)
        }
    }

    /**
     * A top-level comment: sendComment gets no ids, so root and reply-to reach the view model as
     * 0.
     */
    private fun showCommentDialog() {
        if (requireActivity().isInterceptedByUserLogin()) {
            return
        }
        if (UserManager.phoneNumber.isNullOrEmpty()) {
            ConfirmDialogHelper.showBindPhoneDialog(requireContext())
            return
        }
        EditDialogHelper.showCommentDialog(requireActivity()) {
            sendComment(it)
        }
    }

    fun sendComment(
        /**
         * 评论内容
         */
        content: String,
        /**
         * 老版本翻译 = 回复父类评论id （其实就是评论开头id）
         */
        rootId: Int? = null,
        /**
         * 老版本翻译 = 回复某个评论id
         */
        returnId: Int? = null,

        replyToUserName: String? = null,

        replyToUserUuid: String? = null,
    ) {
        // Null ids become 0 here, and the first flag is true only for model comments. The new row
        // comes back through sendCommentFlow and is confirmed through sendCommentSucceedFlow.
        viewModel.sendComment(
            source == ARGS_KEY_SOURCE_MODEL,
            uuid,
            rootId ?: 0,
            returnId ?: 0,
            replyToUserName,
            replyToUserUuid,
            content,
        )
    }

    private fun isShowHeaderView(isShowHeader: Boolean) {
        headerBinding?.llCommentHeader?.let { llCommentHeader ->
            if (isShowHeader) {
                // The avatar is loaded only when the header is shown; the placeholder and error
                // image cover loading and failed loads.
                Glide.with(this)
                    .load(UserManager.headImage ?: "")
                    .placeholder(R.mipmap.head)
                    .error(R.mipmap.head)
                    .circleCrop()
                    .into(headerBinding?.ivHeaderLoginUserAvatar!!)
            }
            llCommentHeader.visibility = if (isShowHeader) View.VISIBLE else View.GONE
        }
    }

    private fun checkEmptyPageState() {
        // Visibility follows only the shared list, so this must run after each change to it.
        binding?.commentEmptyPage?.root?.visibility = if (viewModel.commentList.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun intentToBloggerHomepageActivity(uuId: String?) {
        uuId ?: return
        BloggerHomepageActivity.startActivity(requireContext(), uuId)
    }

    /**
     * Returns this fragment so the call can be chained after a factory method.
     */
    fun setOnDataCallBack(onDataCallBack: OnDataCallBack): CommentFragment = apply {
        this.onDataCallBack = onDataCallBack
    }

}
