/*
 * ViewModel for a comment screen: it loads pages of comments from the community API, turns each
 * root comment into display rows, and sends results and one-off messages to the UI through hot
 * flows. Replies that are hidden at load time stay in originalCommentList, and expandReply hands
 * them out later. Send, delete and like work on CommentEntity objects the UI already holds, then
 * emit those objects for the UI to apply. Login state drives a header-visibility StateFlow; the
 * EventBus registration in init is paired with unregister in onCleared.
 */
package com.evbevio.xingliu.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.CommentEntity
import com.evbevio.xingliu.data.bean.CommentType
import com.evbevio.xingliu.data.event.LoginSucceedEvent
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.network.NetResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommentViewModel : ViewModel() {

    companion object {

        //一页请求的数量
        const val PAGE_SIZE = 50
    }

    /**
     * With replay 0, extraBufferCapacity 2 and DROP_OLDEST, emit never suspends. A collector that
     * is not subscribed when a message is emitted never sees it, and a slow collector keeps only
     * the newest two pending values.
     */
    private val _toastFlow: MutableSharedFlow<String> by lazy {
        MutableSharedFlow(
            0,
            2,
            BufferOverflow.DROP_OLDEST
        )
    }
    val toastFlow: SharedFlow<String> = _toastFlow.asSharedFlow()

    /**
     * list is null when the page had no comments; commentCount, page and hasMore fall back to 0, 0
     * and false when the response data is null.
     */
    data class RequestDataResult(val list: List<CommentEntity>?, val commentCount: Int, val page: Int, val hasMore: Boolean)
    private val _requestDataResultFlow: MutableSharedFlow<RequestDataResult> by lazy {
        MutableSharedFlow(
            0, 2, BufferOverflow.DROP_OLDEST
        )
    }
    val requestDataResultFlow: SharedFlow<RequestDataResult> = _requestDataResultFlow.asSharedFlow()
    /**
     * Holds the running page load so that loads cannot overlap.
     */
    private var requestCommentJob: Job? = null

    /**
     * rootId tells the UI which root's "show more" row the expanded replies belong under.
     */
    data class ExpandCommentResult(val list: List<CommentEntity>, val rootId: Int)
    private val _expandCommentFlow: MutableSharedFlow<ExpandCommentResult> by lazy {
        MutableSharedFlow(0, 2, BufferOverflow.DROP_OLDEST)
    }
    val expandCommentFlow: SharedFlow<ExpandCommentResult> =
        _expandCommentFlow.asSharedFlow()

    //是否显示头部，已登录时为true
    private val _isShowHeaderFlow: MutableStateFlow<Boolean> by lazy {
        MutableStateFlow(false)
    }
    val isShowHeaderFlow: StateFlow<Boolean> = _isShowHeaderFlow.asStateFlow()


    //评论
    private val _sendCommentFlow: MutableSharedFlow<CommentEntity> by lazy {
        MutableSharedFlow(0, 2, BufferOverflow.DROP_OLDEST)
    }
    val sendCommentFlow: SharedFlow<CommentEntity> = _sendCommentFlow.asSharedFlow()

    private val _sendCommentSucceedFlow: MutableSharedFlow<CommentEntity> by lazy {
        MutableSharedFlow(0, 2, BufferOverflow.DROP_OLDEST)
    }
    val sendCommentSucceedFlow: SharedFlow<CommentEntity> =
        _sendCommentSucceedFlow.asSharedFlow()


    private val _deleteCommentFlow: MutableSharedFlow<CommentEntity> by lazy {
        MutableSharedFlow(0, 2, BufferOverflow.DROP_OLDEST)
    }
    val deleteCommentFlow: SharedFlow<CommentEntity> =
        _deleteCommentFlow.asSharedFlow()



    private val _likeCommentFlow: MutableSharedFlow<CommentEntity> by lazy {
        MutableSharedFlow(0, 2, BufferOverflow.DROP_OLDEST)
    }
    val likeCommentFlow: SharedFlow<CommentEntity> =
        _likeCommentFlow.asSharedFlow()


    /**
     * Gets every root comment from every loaded page, each with its full msg reply list, so that
     * expandReply can find replies that were not shown. This class only appends to it.
     */
    private val originalCommentList: MutableList<CommentEntity> = ArrayList()
    /**
     * This class only reads this list, through isEmpty and find, to adjust replyCount on root
     * rows; it never adds to it.
     */
    val commentList: MutableList<CommentEntity> = ArrayList()

    init {
        EventBus.getDefault().register(this)
        viewModelScope.launch {
            // isLogin() is compared with true, so a null result counts as logged out.
            _isShowHeaderFlow.emit(UserManager.isLogin() == true)
        }
    }

    fun requestCommentData(uuid: String, currentPage: Int, source: Int) {
        // A call made while a load is still running is dropped, not queued.
        if (requestCommentJob?.isActive == true) {
            return
        }
        requestCommentJob = viewModelScope.launch(Dispatchers.IO) {
            val map = LinkedHashMap<String, Any>()
            map["page"] = currentPage
            map["pageSize"] = PAGE_SIZE
            map["uuid"] = uuid
            map["sortType"] = "0"
            // Source 1 maps to type "0"; any other source maps to "1".
            map["type"] = if (source != 1) "1" else "0"

            val requestResult =
                HttpApiFactory.getCommunityApiService().getCommentList(map as MutableMap<String, Any?>)
            when (requestResult) {
                is NetResult.Success -> {
                    var addList: MutableList<CommentEntity>? = null
                    val data = requestResult.data
                    // A null or empty comment list leaves addList null.
                    if (data?.commentList?.isNotEmpty() == true) {
                        originalCommentList.addAll(data.commentList!!)
                        addList = mutableListOf()
                        // Example: a root with 3 replies gives three rows: the root with
                        // replyCount 3, its first reply, and a placeholder with hideReplyCount 2.
                        // A root with one reply gives two rows and no placeholder; a root with no
                        // replies gives only itself.
                        for (commentEntity in data.commentList!!) {
                            // isShow marks rows that are already displayed, so expandReply skips
                            // them.
                            commentEntity.isShow = true
                            commentEntity.replyCount = commentEntity.msg?.size ?: 0
                            addList.add(commentEntity)
                            if (commentEntity.msg?.isNotEmpty() == true) {
                                val replyComment = commentEntity.msg!![0]
                                replyComment.isShow = true
                                addList.add(replyComment)
                            }
                            if ((commentEntity.msg?.size ?: 0) > 1) {
                                // The placeholder is a blank entity that carries only rootId and
                                // hideReplyCount.
                                val showMoreCommentEntity = CommentEntity()
                                showMoreCommentEntity.rootId = commentEntity.id
                                showMoreCommentEntity.hideReplyCount = commentEntity.msg!!.size - 1
                                addList.add(showMoreCommentEntity)
                            }
                        }
                    }
                    // Emitted even when addList is null, so the UI still gets page and hasMore.
                    _requestDataResultFlow.emit(RequestDataResult(addList, data?.commentCount ?: 0, data?.page ?: 0, data?.hasMore?:false))
                }

                is NetResult.Fail -> {
                    // On failure only a toast is emitted, with an empty string when msg is null;
                    // no data result follows.
                    _toastFlow.emit(requestResult.msg ?: "")
                }
            }
        }
    }

    /**
     * Runs on the caller's thread. It collects the replies of the first root whose id matches that
     * have isShow false and itemType REPLY; if no root matches, an empty list is emitted.
     */
    fun expandReply(rootId: Int?) {
        if (rootId == null) {
            return
        }
        val expandList: MutableList<CommentEntity> = mutableListOf()
        for (comment in originalCommentList) {
            if (comment.id == rootId) {
                comment.msg?.forEach { replyComment ->
                    if (!replyComment.isShow && replyComment.itemType == CommentType.REPLY) {
                        expandList.add(replyComment)
                    }
                }
                break
            }
        }
        viewModelScope.launch {
            _expandCommentFlow.emit(ExpandCommentResult(expandList, rootId))
        }
    }


    /**
     * The UI gets the local entity on sendCommentFlow before the request is made. On success the
     * same instance gets the server id and ipLocation and is emitted again on
     * sendCommentSucceedFlow.
     */
    fun sendComment(
        isModelPage: Boolean,
        uuid: String,
        rootId: Int,
        returnId: Int,
        replyToUserName: String?,
        replyToUserUuid: String?,
        content: String
    ) {
        val map = mutableMapOf<String, Any>()
        map["uuid"] = uuid
        map["rootId"] = rootId
        // A model page sends type "0"; otherwise "1".
        map["type"] = if (isModelPage) "0" else "1"
        map["content"] = content
        // A returnId of 0 leaves the returnId key out of the request.
        if (returnId != 0) {
            map["returnId"] = returnId
        }
        viewModelScope.launch(Dispatchers.IO) {
            val commentEntity = CommentEntity()
            commentEntity.sendCommentId = commentEntity.buildSendCommentId()
            commentEntity.rootId = rootId
            commentEntity.replyTo = returnId
            commentEntity.replyToNickName = replyToUserName
            commentEntity.replyToUserUuid = replyToUserUuid
            commentEntity.userUuid = UserManager.uuid
            commentEntity.nickName = UserManager.name
            commentEntity.headPic = UserManager.headImage
            commentEntity.content = content
            commentEntity.isShow = true
            commentEntity.createTime = "刚刚"
            commentEntity.likeCount = 0
            // Whether this is the first comment depends on commentList being empty at this moment.
            commentEntity.setIsFirstComment(commentList.isEmpty())
            // For a reply, the parent root row in commentList gets replyCount + 1 before the
            // request is sent.
            if (commentEntity.itemType == CommentType.REPLY) {
                commentList.find {
                    it.id == commentEntity.rootId
                }?.apply {
                    replyCount = replyCount + 1
                }
            }
            _sendCommentFlow.emit(commentEntity)

            delay(50)

            when (val result =
                HttpApiFactory.getCommunityApiService().comment(map)) {
                is NetResult.Fail -> {
                    // On failure only the toast is emitted; the local entity and the replyCount
                    // change stay as they are.
                    _toastFlow.emit(result.msg ?: "")
                }

                is NetResult.Success -> {
                    val data: CommentEntity? = result.data
                    _toastFlow.emit("评论成功")
                    // The id falls back to 0 when the response has no data.
                    commentEntity.id = data?.id ?: 0
                    commentEntity.ipLocation = data?.ipLocation
                    _sendCommentSucceedFlow.emit(commentEntity)
                }
            }
        }
    }

    /**
     * replyCount on the parent root is lowered before the request and held at zero or more; for
     * example, 0 becomes -1 and is then set back to 0. deleteCommentFlow emits only after the
     * server accepts.
     */
    fun deleteComment(commentEntity: CommentEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            if (commentEntity.itemType == CommentType.REPLY) {
                commentList.find {
                    it.id == commentEntity.rootId
                }?.apply {
                    replyCount = replyCount - 1
                    if (replyCount < 0) {
                        replyCount = 0
                    }
                }
            }
            val map = HashMap<String, String>()
            map["id"] = commentEntity.id.toString()

            when (val result = HttpApiFactory.getCommunityApiService()
                .deleteComment(map as MutableMap<String, Any?>)) {
                is NetResult.Fail -> {
                    _toastFlow.emit(result.msg ?: "")
                }

                is NetResult.Success -> {
                    _toastFlow.emit("删除评论成功")
                    _deleteCommentFlow.emit(commentEntity)
                }
            }
        }
    }

    /**
     * The like state is toggled and emitted first. On failure nothing further is emitted, so the
     * toggled state stays.
     */
    fun likeComment(commentEntity: CommentEntity) {
        viewModelScope.launch {
            //先在本地切换点赞状态再请求接口
            commentEntity.setLike(!commentEntity.isLikeTrue())
            _likeCommentFlow.emit(commentEntity)
            val map = HashMap<String, String>()
            // The request carries only the comment id, not the new like state.
            map["commentId"] = commentEntity.id.toString()
            when (val result = HttpApiFactory.getCommunityApiService()
                .likeComment(map as MutableMap<String, Any?>)) {
                is NetResult.Fail -> {

                }

                is NetResult.Success -> {
                    _toastFlow.emit("点赞成功")
                }
            }
        }
    }

    /**
     * Delivered on the main thread. It only switches the header on; nothing in this class switches
     * it off again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSucceed(event: LoginSucceedEvent) {
        viewModelScope.launch {
            _isShowHeaderFlow.emit(true)
        }
    }

    override fun onCleared() {
        // Unregister comes before super.onCleared, so no login event can arrive after the
        // ViewModel is cleared.
        EventBus.getDefault().unregister(this)
        super.onCleared()
    }


}
