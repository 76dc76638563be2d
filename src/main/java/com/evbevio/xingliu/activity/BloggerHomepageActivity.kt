/*
 * Shows one blogger's profile page. The header is filled from a user-info request, and below it a
 * two-column staggered grid shows the blogger's released images, loaded page by page. Setup runs
 * once from initView and reads the blogger uuid from the intent before any request uses it.
 * Pull-to-refresh, scroll loading and the error retry all share the image paging state (page
 * number, request id, has-more flag), and a guard on the active job keeps image requests from
 * overlapping. Follow and unfollow clicks flip the button at once, and bus events refetch user
 * info or reset the button.
 */
package com.evbevio.xingliu.activity

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.evbevio.android.R
import com.evbevio.android.databinding.ActivityBloggerHomepageBinding
import com.evbevio.xingliu.adapter.BloggerHomepageImageListAdapter
import com.evbevio.xingliu.base.LibBaseActivity
import com.evbevio.xingliu.constants.VipAccountLevel
import com.evbevio.xingliu.data.api.FeedApiService
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.UserInfoEntity
import com.evbevio.xingliu.data.event.Events
import com.evbevio.xingliu.data.event.LiveEventBusUtil
import com.evbevio.xingliu.data.event.LoginOutEvent
import com.evbevio.xingliu.data.event.LoginSucceedEvent
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.dialog.helper.ConfirmDialogHelper
import com.evbevio.xingliu.manager.LoginManager
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.DeviceUtil
import com.evbevio.xingliu.utils.NumberUtil
import com.evbevio.xingliu.utils.PublicRequestEventHelper
import com.evbevio.xingliu.utils.extensions.isInterceptedByUserLogin
import com.evbevio.xingliu.view.EmptyView
import com.quick.qt.analytics.autotrack.ClickTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 博主主页
 */
class BloggerHomepageActivity : LibBaseActivity<ActivityBloggerHomepageBinding>(), View.OnClickListener {
    /**
     * Holds every image loaded so far. setList replaces its data on refresh and addData appends on
     * load-more, and whether its data is empty decides between the empty, error and list views.
     */
    var mAdapter: BloggerHomepageImageListAdapter? = null
    /**
     * Kept for every page of one listing and replaced only in refreshData, so paged requests after
     * a refresh share the new id.
     */
    private var mRequestId = FeedApiService.generateRequestId()  //页面生成requestId
    /**
     * Next page to request, starting at 1. It advances only after a successful response that
     * reports more data, and refreshData resets it.
     */
    private var mCurrentPage = 1
    /**
     * Becomes false once a response reports no more pages or has no data, which stops scroll
     * loading until a refresh.
     */
    private var mHasMore = true
    /**
     * Each job is checked with isActive before launching, so each kind of request runs at most
     * once at a time.
     */
    private var mRequestImagesJob: Job? = null
    private var mRequestUserInfoJob: Job? = null

    /**
     * Empty until initIntentData runs. An empty value makes follow and unfollow clicks do nothing,
     * while requests still send it as it is.
     */
    var bloggerUuid: String = ""

    companion object {
        // 上个页面传值的key
        private const val KEY_BLOGGER_UUID = "uuid"

        fun startActivity(context: Context, bloggerUuid: String?) {
            val intent = Intent(context, BloggerHomepageActivity::class.java)
            // A null uuid is read back as an empty string in initIntentData.
            intent.putExtra(KEY_BLOGGER_UUID, bloggerUuid)
            context.startActivity(intent)
        }
    }

    /**
     * The adapter must exist before listeners or responses touch it, and the uuid must be read
     * before requestData sends it.
     */
    override fun initView() {
        initImageRecycleView()
        initIntentData()
        initListener()
        requestData()
    }

    private fun initImageRecycleView() {
        binding?.let {
            it.rvImages.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            mAdapter = BloggerHomepageImageListAdapter()
            it.rvImages.adapter = mAdapter
            it.rvImages.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // 瀑布流条目间距
                    val spacing = (4 * resources.displayMetrics.density).toInt()
                    // Every side gets the same inset, so two neighbouring items sit twice the
                    // spacing apart: at density 2.0 that is 8 px per side and 16 px between items.
                    outRect.set(spacing, spacing, spacing, spacing)
                }
            })
        }
    }

    fun initListener() {
        binding?.srRefreshLayout?.setOnRefreshListener { refreshData() }
        binding?.rvImages?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Loads the next page only while scrolling down near the end and while more pages
                // remain. requestImagesData also drops the call while a load is running, so
                // repeated scroll events don't stack requests.
                if (isNearBottom() && dy > 0 && mHasMore) {
                    requestImagesData(false)
                }
            }
        })

        binding?.backTitleLayout?.titleBack?.setOnClickListener(this)
        binding?.btnFollow?.setOnClickListener(this)
        binding?.btnCancelFollow?.setOnClickListener(this)
        // initEventObserve registers with EventBus, so initListener must run only once per
        // activity, because EventBus rejects a second registration of the same subscriber.
        initEventObserve()
    }

    private fun initEventObserve() {
        // Refreshes only on a true payload; null or false is ignored.
        LiveEventBusUtil.observe(Events.EVENT_PUBLISH_IMAGE_WORK, this) {
            if (it != null && it) {
                refreshData()
            }
        }
        // This event resyncs the follow button with the server after followUser answers.
        LiveEventBusUtil.observe(Events.EVENT_FOLLOW_USER, this) { requestBloggerUserData() }
        EventBus.getDefault().register(this)
    }

    private fun initIntentData() {
        bloggerUuid = intent.getStringExtra(KEY_BLOGGER_UUID) ?: ""
    }

    private fun isNearBottom(): Boolean {
        val lastPositions = IntArray(2)
        val manager = binding?.rvImages?.layoutManager as StaggeredGridLayoutManager?
        manager?.findLastVisibleItemPositions(lastPositions)?.let {
            // Only the first span's last visible position is used. With 20 items loaded, a
            // position of 16 or more counts as near the bottom, so the next page is requested
            // about four items early.
            val lastPosition = it.firstOrNull() ?: 0
            return lastPosition >= (manager.itemCount - 4)
        }
        return false
    }

    private fun refreshData() {
        // Cancelling first lets the refresh pass the isActive guard in requestImagesData, which
        // would otherwise drop it while a load-more is running.
        mRequestImagesJob?.cancel()
        mCurrentPage = 1
        mRequestId = FeedApiService.generateRequestId()
        requestImagesData(true)
    }

    private fun requestData() {
        requestImagesData(true)
        requestBloggerUserData()
    }

    private fun requestBloggerUserData() {
        // Drops the call while a fetch is in flight, so a login event and a follow event that
        // arrive together cause one request.
        if(mRequestUserInfoJob?.isActive == true) return
        mRequestUserInfoJob = lifecycleScope.launch(Dispatchers.IO) {
            // The request runs on the IO dispatcher, and only the view updates switch to Main.
            when(val result = HttpApiFactory.userInfoApiService.getTargetUserInfo(bloggerUuid)) {
                is NetResult.Success -> {
                    withContext(Dispatchers.Main) {
                        val userInfo = result.data
                        bindUserInfo(userInfo)
                        // A null user info passes level 0 to bindVipTagView and leads to the
                        // follow button being shown.
                        bindVipTagView(userInfo?.accountLevel ?: 0)
                        if (userInfo?.counter?.isFollowed == true) {
                            showHasFollowButton()
                        } else {
                            showFollowButton()
                        }
                    }
                }

                is NetResult.Fail -> {

                }
            }
        }
    }

    private fun requestImagesData(isRefresh: Boolean) {
        if (mRequestImagesJob?.isActive == true) return
        // The refresh spinner is also shown for load-more, and onRequestOver hides it again on
        // both Success and Fail.
        binding?.srRefreshLayout?.isRefreshing = true
        mRequestImagesJob = lifecycleScope.launch(Dispatchers.IO) {
            // The map is built inside the coroutine, so it uses mCurrentPage and mRequestId as
            // they are when the job starts. The page size is fixed at 20.
            val params: MutableMap<String, Any> = mutableMapOf()
            params["page"] = mCurrentPage.toString()
            params["pageSize"] = 20.toString()
            params["cid"] = DeviceUtil.getCid()
            params["requestId"] = mRequestId
            params["type"] = 0
            params["status"] = 1
            params["uuid"] = bloggerUuid
            when (val result = HttpApiFactory.userInfoApiService.getTargetUserReleaseImages(params)) {
                is NetResult.Success -> {
                    onRequestOver()
                    val data = result.data
                    withContext(Dispatchers.Main) {
                        // Example: on page 1 with hasMore true, the page becomes 2 for the next
                        // scroll. With hasMore false it stays at 1 and scroll loading stops.
                        mHasMore = data?.hasMore ?: false
                        if (mHasMore) {
                            mCurrentPage++
                        }
                        val list = data?.images.orEmpty()
                        // A refresh replaces the whole list, so a page 1 result is never appended
                        // to older items.
                        if (isRefresh) {
                            mAdapter?.setList(list)
                        } else {
                            mAdapter?.addData(list)
                        }
                        if (mAdapter?.data.isNullOrEmpty()) showEmpty() else hideEmpty()
                    }
                }

                is NetResult.Fail -> {
                    onRequestOver()
                    withContext(Dispatchers.Main) {
                        // A failed load-more keeps the existing images on screen; the error view
                        // appears only when nothing has been loaded.
                        if (mAdapter?.data.isNullOrEmpty()) {
                            showError()
                        }
                    }
                }
            }
        }
    }

    /**
     * Switches to Main itself, so code running on the IO dispatcher can call it directly.
     */
    private suspend fun onRequestOver() {
        withContext(Dispatchers.Main) {
            binding?.srRefreshLayout?.isRefreshing = false
        }
    }

    /**
     * showEmpty and hideEmpty swap the grid and the empty view, depending on whether the adapter
     * holds any data.
     */
    fun showEmpty() {
        binding?.rvImages?.visibility = View.GONE
        binding?.emptyView?.showEmpty()
    }

    fun hideEmpty() {
        binding?.emptyView?.hide()
        binding?.rvImages?.visibility = View.VISIBLE
    }

    /**
     * The retry handler calls refreshData, which resets paging and the request id before loading
     * page 1 again.
     */
    fun showError() {
        binding?.emptyView?.showError {
            refreshData()
            ClickTracker.trackViewOnClick(it)
        }
        binding?.rvImages?.visibility = View.GONE
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.title_back -> {
                finish()
            }

            R.id.btnFollow -> {
                if(bloggerUuid.isNotEmpty()) {
                    // When the login check intercepts the click, the click is tracked here,
                    // because the early return skips the tracking at the end of onClick.
                    if(this.isInterceptedByUserLogin()) {
                        ClickTracker.trackViewOnClick(v)
                        return
                    }
                    // The button flips before the request is sent. User info is fetched again once
                    // the request has answered (EVENT_FOLLOW_USER), so the button matches the server's follow state.
                    showHasFollowButton()
                    PublicRequestEventHelper.followUser(this, bloggerUuid, false)
                }
            }

            R.id.btnCancelFollow -> {
                if(bloggerUuid.isNotEmpty()) {
                    // Unlike the follow branch, the login check is done directly here, and it
                    // starts one-click login before returning.
                    if(UserManager.isLogin() != true) {
                        LoginManager.requestOneClickLoginAutoSwitch(this)
                        ClickTracker.trackViewOnClick(v)
                        return
                    }

                    // The button flips and the request is sent only after the user confirms.
                    // followUser gets true here and false in the follow branch.
                    ConfirmDialogHelper.showDoubleConfirmDialog(this) {
                        this@BloggerHomepageActivity.showFollowButton()
                        PublicRequestEventHelper.followUser(this@BloggerHomepageActivity, bloggerUuid, true)
                    }
                }
            }
        }
        ClickTracker.trackViewOnClick(v)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSucceed(event: LoginSucceedEvent) {
        // After a login the follow state may differ, so user info is fetched again to set the
        // buttons.
        requestBloggerUserData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginOutEvent(event: LoginOutEvent) {
        // After a logout the button goes back to Follow without any request.
        showFollowButton()
    }

    /** The blogger's name, avatar and counts in the page header. */
    fun bindUserInfo(userInfo: UserInfoEntity?) {
        binding?.userName?.text = userInfo?.nickname ?: ""
        binding?.userFollowSum?.text = NumberUtil.formatNumber(userInfo?.counter?.followCount ?: 0)
        binding?.userFansSum?.text = NumberUtil.formatNumber(userInfo?.counter?.followerCount ?: 0)
        binding?.userFavoritesSum?.text = NumberUtil.formatNumber(userInfo?.counter?.likeCount ?: 0)
        binding?.userHead?.let { Glide.with(this).load(userInfo?.avatar ?: "").transform(CircleCrop()).into(it) }
    }

    /**
     * Values that match the general, pro or super level type pick their tag image; any other value
     * hides the tag.
     */
    fun bindVipTagView(vipAccountLevel: Int) {
        if(vipAccountLevel == VipAccountLevel.GENERAL_VIP.type) {
            val drawable = AppCompatResources.getDrawable(this, R.mipmap.ic_vip_tag_standard)
            binding?.vipTagImageView?.setImageDrawable(drawable)
            binding?.vipTagImageView?.visibility = View.VISIBLE
        } else if (vipAccountLevel == VipAccountLevel.PRO_VIP.type) {
            val drawable = AppCompatResources.getDrawable(this, R.mipmap.ic_vip_tag_senior)
            binding?.vipTagImageView?.setImageDrawable(drawable)
            binding?.vipTagImageView?.visibility = View.VISIBLE
        } else if (vipAccountLevel == VipAccountLevel.SUPER_VIP.type) {
            val drawable = AppCompatResources.getDrawable(this, R.mipmap.ic_vip_tag_super)
            binding?.vipTagImageView?.setImageDrawable(drawable)
            binding?.vipTagImageView?.visibility = View.VISIBLE
        } else {
            binding?.vipTagImageView?.visibility = View.GONE
        }
    }

    /**
     * Each of these sets both buttons, so exactly one of follow and cancel is visible.
     */
    fun showFollowButton() {
        binding?.btnFollow?.visibility = View.VISIBLE
        binding?.btnCancelFollow?.visibility = View.GONE
    }

    fun showHasFollowButton() {
        binding?.btnFollow?.visibility = View.GONE
        binding?.btnCancelFollow?.visibility = View.VISIBLE
    }

    fun hideFollowButton() {
        binding?.btnFollow?.visibility = View.GONE
        binding?.btnCancelFollow?.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the subscriber that initEventObserve registered with EventBus.
        EventBus.getDefault().unregister(this)
    }
}
