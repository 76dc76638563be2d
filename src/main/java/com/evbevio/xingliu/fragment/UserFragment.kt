/*
 * Shows the signed-in user's profile page: avatar, name, VIP badge, remaining power, a strip of up
 * to six cover thumbnails, and a two-page pager of published and collected items under a
 * collapsing header. initView fills the views from cached UserManager data, wires listeners and
 * event observers, then calls requestUserInfo. requestUserInfo fetches profile and account info on
 * IO and writes the results to the views on Main. A successful profile fetch then loads canvas
 * frames and feed images in parallel and merges them into the cover strip. Login, logout and VIP
 * purchase events rerun or clear this state, and EventBus registration in initEventObserver is
 * paired with unregister in onDestroy.
 */
package com.evbevio.xingliu.fragment

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.evbevio.android.R
import com.evbevio.android.databinding.FragmentUserBinding
import com.evbevio.xingliu.activity.MySpaceActivity
import com.evbevio.xingliu.activity.set.SetActivity
import com.evbevio.xingliu.adapter.MySpaceCoverAdapter
import com.evbevio.xingliu.analytics.bugly.BuglyWrapper
import com.evbevio.xingliu.base.LibBaseFragment
import com.evbevio.xingliu.constants.VipAccountLevel
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.event.EventValue
import com.evbevio.xingliu.data.event.Events
import com.evbevio.xingliu.data.event.LiveEventBusUtil
import com.evbevio.xingliu.data.event.LoginOutEvent
import com.evbevio.xingliu.data.event.LoginSucceedEvent
import com.evbevio.xingliu.data.event.PayVipSucceedEvent
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.dialog.helper.PurchaseDialogHelper
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.AppUtil
import com.evbevio.xingliu.tool.extensions.dp
import com.evbevio.xingliu.tool.extensions.setOnDebouncedClickListener
import com.quick.qt.analytics.autotrack.ClickTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserFragment : LibBaseFragment<FragmentUserBinding>(), View.OnClickListener {

    /**
     * Filled in onCreateView before super.onCreateView, so the titles exist before the pager
     * adapter's getCount and getPageTitle read them.
     */
    private lateinit var pagerTitle: Array<String>
    /**
     * Last collapse fraction seen by the app bar listener: 0 when fully expanded, 1 when collapsed
     * to the minimum height. Repeated offsets with the same fraction are skipped.
     */
    private var headerCollapseProgress:Float = 0f

    /**
     * Account membership level from the last account-info fetch, 0 until one succeeds. It is
     * passed to SetActivity and picks the VIP badge.
     */
    private var userMembershipLevel = 0
    /**
     * Initial page instances; instantiateItem swaps in the ones the pager really holds, so the
     * header's setRefreshEnable calls reach the visible pages.
     */
    private var mReleaseFragment: ReleaseFragment = ReleaseFragment()
    private var mCollectFragment: CollectFragment = CollectFragment()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        pagerTitle = arrayOf(
            getString(R.string.publish),
            getString(R.string.collect)
        )
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initView() {
        // Shows cached profile data at once; requestUserInfo replaces it when the server answers.
        setAvatar(UserManager.headImage?.trim())
        setUserName(UserManager.name)
        initExpandHeaderView()

        // TabLayout follows adapter changes after setupWithViewPager, so the tabs are built from
        // getPageTitle once the adapter below is assigned.
        binding?.tlPagerTab?.setupWithViewPager(binding?.vpPager)
        binding?.vpPager?.adapter =
            object : FragmentPagerAdapter(childFragmentManager) {
                override fun getCount(): Int = pagerTitle.size
                override fun getPageTitle(position: Int): CharSequence =
                    pagerTitle[position]

                // Keeps the fields pointing at the pages the pager actually shows, restored or new.
                override fun instantiateItem(container: ViewGroup, position: Int): Any {
                    val fragment = super.instantiateItem(container, position)
                    when (fragment) {
                        is ReleaseFragment -> mReleaseFragment = fragment
                        is CollectFragment -> mCollectFragment = fragment
                    }
                    return fragment
                }

                // Only asked for pages the manager has not restored. Position 0 is the publish
                // page, and every other position, in practice 1, is the collect page.
                override fun getItem(position: Int): Fragment {
                    return when (position) {
                        0 -> {
                            mReleaseFragment
                        }

                        else -> {
                            mCollectFragment
                        }
                    }
                }
            }
        // Six covers and five gaps per row: screen width, minus four 8-unit split spaces, minus
        // six 50-unit covers, split over five gaps. With a width of 1080 and a dp scale of 3:
        // (1080 - 96 - 900) / 5 = 16.8, truncated to 16.
        val marginSpace = ((AppUtil.getScreenWidth(requireContext()) - (MY_SPACE_LAYOUT_SPLIT_SPACE_WIDTH * 4).dp - 6 * 50f.dp) / 5).toInt()
        binding?.userMySpaceCoverList?.apply {
            // Horizontal single row; with six items and the gap computed above, the covers are
            // meant to fill the screen width.
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // 封面之间的间距，第一个封面前不留
                    if (parent.getChildAdapterPosition(view) > 0) {
                        outRect.left = marginSpace
                    }
                }
            })
            // Deferred until after layout so the list's measured height is known and can be handed
            // to the adapter as the card size. Until this runs, the adapter is null, and the `as?
            // MySpaceCoverAdapter` casts elsewhere turn early setList calls into no-ops.
            this.post {
                val cardHeight = this.height
                val adapter = MySpaceCoverAdapter(cardHeight)
                adapter.setOnItemClickListener { _, _, _ ->
                    jumpToMySpace()
                }
                this.adapter = adapter
            }
        }
        initListener()
        initEventObserver()
        initData()
    }

    /**
     * Maps the app bar offset to a 0..1 progress. Example: collapsing layout height 600, minimum
     * height 150, offset -225 gives 225 / 450 = 0.5. That yields a 6-unit corner radius, 4-unit
     * side margins and a half-transparent collapsed toolbar.
     */
    private fun initExpandHeaderView() {
        binding?.let { viewBinding ->
            viewBinding.mAppBarLayout.addOnOffsetChangedListener { _, verticalOffset ->
                val offsetProgress = (-verticalOffset).toFloat() / (viewBinding.collapsingToolbarLayout.height - viewBinding.collapsingToolbarLayout.minimumHeight)
                if (offsetProgress == headerCollapseProgress) {
                    return@addOnOffsetChangedListener
                }
                headerCollapseProgress = offsetProgress
                viewBinding.userMySpaceBg.helper.setCornerRadius(12f.dp * (1 - headerCollapseProgress))
                // Margins shrink from 8 to 0 as the header collapses, so the background card
                // widens to the full width.
                val margin = (8f.dp * (1 - headerCollapseProgress)).toInt()
                (viewBinding.userMySpaceBg.layoutParams as ConstraintLayout.LayoutParams).let {
                    it.marginStart = margin
                    it.marginEnd = margin
                    // Reassigning layoutParams requests a new layout; changing the margin fields
                    // alone does not.
                    viewBinding.userMySpaceBg.layoutParams = it
                }
                // Any collapse at all shows the compact toolbar and turns off pull-to-refresh in
                // both pages. Only the fully expanded header, with progress 0, turns it back on.
                if (offsetProgress > 0) {
                    viewBinding.collapseHeaderToolBarBg.visibility = View.VISIBLE
                    viewBinding.collapseHeaderToolBar.visibility = View.VISIBLE
                    // 下拉刷新。防滑动冲突。滑动按照过程中，禁止下拉刷新
                    mReleaseFragment.setRefreshEnable(false)
                    mCollectFragment.setRefreshEnable(false)
                } else {
                    viewBinding.collapseHeaderToolBarBg.visibility = View.INVISIBLE
                    viewBinding.collapseHeaderToolBar.visibility = View.INVISIBLE
                    // 下拉刷新。防滑动冲突。时刻恢复可下拉刷新
                    mReleaseFragment.setRefreshEnable(true)
                    mCollectFragment.setRefreshEnable(true)
                }
                // Alpha follows progress, so the toolbar fades in while its visibility is already
                // VISIBLE.
                viewBinding.collapseHeaderToolBarBg.alpha = offsetProgress
                viewBinding.collapseHeaderToolBar.alpha = offsetProgress
            }
        }
    }

    private fun initData() {
        requestUserInfo()
    }

    private fun initListener() {
        // All four views share onClick through a debounced listener, so fast repeated taps do not
        // open a screen twice.
        binding?.userSet?.setOnDebouncedClickListener (this)
        binding?.userPoint?.setOnDebouncedClickListener (this)
        binding?.userMySpace?.setOnDebouncedClickListener(this)
        binding?.userMySpaceCoverList?.setOnDebouncedClickListener(this)
    }

    // 观察者订阅
    private fun initEventObserver() {
        // Registered once per view setup; onDestroy holds the matching unregister.
        EventBus.getDefault().register(this)
        // Observer bound to this fragment's lifecycle. A null payload shows "0" rather than
        // clearing the text.
        LiveEventBusUtil.observe<EventValue<String>>(Events.EVENT_USER_POWER_UPDATE, this) { event ->
            binding?.userPoint?.text = event.data ?: "0"
        }
    }

    // 登录成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSucceed(event: LoginSucceedEvent) {
        // After a new login, the whole profile, account and cover chain is fetched again.
        requestUserInfo()
    }

    // 退出登录：清掉上一个用户的头像、昵称、会员标识和空间封面
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginOutEvent(event: LoginOutEvent) {
        // setAvatar(null) falls back to the default head image, and setUserName(null) falls back
        // to the default title. The UN level hides both badges.
        setAvatar(null)
        setUserName(null)
        bindVipTagView(VipAccountLevel.UN.type)
        (binding?.userMySpaceCoverList?.adapter as? MySpaceCoverAdapter)?.setList(null)
    }

    override fun onDestroy() {
        // Unregister before super so no EventBus event is delivered after the fragment is torn
        // down.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.userSet -> {
                // The fetch runs asynchronously while the intent is built at once, so the extras
                // carry values from the previous successful fetch, not this one.
                requestUserInfo()
                val intent = Intent(requireActivity(), SetActivity::class.java)
                intent.putExtra("membershipLevel", userMembershipLevel)
                intent.putExtra("membershipValidTime", userValidTime)
                intent.putExtra("leftPower", userLeftPower)
                startActivity(intent)
            }

            R.id.userPoint -> {
                // 点击权益信息
                PurchaseDialogHelper.showDomesticMembershipPurchaseDialog(requireActivity(), from = "personal_power_detail")
            }

            // Both the entry row and the cover strip open MySpaceActivity; the cover adapter's
            // item click does the same.
            R.id.userMySpace, R.id.userMySpaceCoverList -> jumpToMySpace()
        }
        // Reported for every click, including ids not matched above.
        ClickTracker.trackViewOnClick(v)
    }

    private fun jumpToMySpace() {
        val intent = Intent(requireActivity(), MySpaceActivity::class.java)
        startActivity(intent)
    }

    /**
     * 保存用户信息
     */
    var userLeftPower = "0"
    /**
     * Kept as strings for the SetActivity extras. They stay at "0" and empty until account info
     * arrives, and are written only on Main.
     */
    var userValidTime = ""

    /**
     * 请求用户信息
     */
    fun requestUserInfo() {
        // Two independent coroutines on lifecycleScope, so both are cancelled with the fragment's
        // lifecycle. A failed result in either branch is ignored and the previous values stay on
        // screen.
        lifecycleScope.launch(Dispatchers.IO) {
            when (val netResult = HttpApiFactory.getUserInfoApiService().getUserInfo()) {
                is NetResult.Success -> {
                    // An empty string is sent as the crash-report user id when the response has no
                    // data.
                    BuglyWrapper.updateUserId(netResult.data?.uuid ?: "")
                    UserManager.updateUserInfo(netResult.data)
                    withContext(Dispatchers.Main){
                        setAvatar(UserManager.headImage?.trim())
                        setUserName(UserManager.name) }
                    // Runs only after a successful profile fetch and stays on the IO dispatcher;
                    // the cover strip is not refreshed when the profile call fails.
                    requestWorkAndCanvasList()
                }
                else -> {

                }
            }
        }
     // Account info is fetched in parallel with the profile and does not wait for it.
     lifecycleScope.launch(Dispatchers.IO) {
            when (val netResult =
                HttpApiFactory.getUserInfoApiService().getUserAccountInfo()) {
                is NetResult.Success -> {
                    if (netResult.data != null) {
                        withContext(Dispatchers.Main){
                            // The second null check guards the value read again inside the Main
                            // block; a null there just skips the update.
                            val accountInfo = netResult.data ?: return@withContext
                            userMembershipLevel = accountInfo.membershipLevel ?: 0
                            userValidTime = accountInfo.membershipValidTime?.toString() ?: ""
                            userLeftPower = accountInfo.leftPower?.toString() ?: "0"
                            // Power text and badge are updated together from the same response, so
                            // they always show one fetch's values.
                            binding?.userPoint?.text = userLeftPower
                            bindVipTagView(userMembershipLevel)
                        }
                    }
                }
                else -> {

                }
            }
        }
    }

    /**
     * Requests the first page of MY_SPACE_LAYOUT_ITEM_COUNT canvas elements and keeps each
     * non-blank elementCover in server order. Any non-success result returns an empty list.
     */
    private suspend fun getFrames(): MutableList<String> {
        return mutableListOf<String>().apply frames@ {
            val params = mutableMapOf<String, Any>()
            params["page"] = 1
            params["pageSize"] = MY_SPACE_LAYOUT_ITEM_COUNT
            val result =
                HttpApiFactory.getCanvasApiService().getCanvasElementList(params = params)
            if (result is NetResult.Success) {
                if (!result.data?.data.isNullOrEmpty()) {
                    result.data?.data?.forEach {
                        if (!it.elementCover.isNullOrBlank()) {
                            this@frames.add(it.elementCover ?: "")
                        }
                    }
                }
            }
        }
    }

    /**
     * Same paging as getFrames, but from the own-area feed. Each item contributes only the
     * thumbnail of its first image, and items with no images or a blank thumbnail are skipped.
     */
    private suspend fun getProducts(): MutableList<String> {
        return mutableListOf<String>().apply product@ {
            val params = mutableMapOf<String, Any>()
            params["page"] = 1
            params["pageSize"] = MY_SPACE_LAYOUT_ITEM_COUNT
            params["deviceType"] = ""
            val result = HttpApiFactory.getFeedApiService().getOwnAreaImages(params = params)
            if (result is NetResult.Success) {
                if (!result.data?.list.isNullOrEmpty()) {
                    result.data?.list?.forEach {
                        if (!it.images.isNullOrEmpty()) {
                            if (!it.images!![0].imageThumbnail.isNullOrBlank()) {
                                this@product.add(it.images!![0].imageThumbnail ?: "")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Frames come first and products only fill the remaining slots. Example: 4 frames and 5
     * products give 9, and subList(6, 9).clear() leaves 4 frames plus the first 2 products. With 6
     * or more frames, products are fetched but not used.
     */
    private suspend fun requestWorkAndCanvasList() {
         // These scopes are separate from lifecycleScope; the awaits below suspend the caller
         // until both lists arrive.
         val frameListDeferred = CoroutineScope(Dispatchers.IO).async { getFrames() }
         val productListDeferred = CoroutineScope(Dispatchers.IO).async { getProducts() }
        val frameList = frameListDeferred.await()
        val productList = productListDeferred.await()
        if (frameList.size < MY_SPACE_LAYOUT_ITEM_COUNT) {
            frameList.addAll(productList)
            if (frameList.size >= MY_SPACE_LAYOUT_ITEM_COUNT) {
                frameList.subList(MY_SPACE_LAYOUT_ITEM_COUNT, frameList.size).clear()
            }
        }
        withContext(Dispatchers.Main) {
            (binding?.userMySpaceCoverList?.adapter as? MySpaceCoverAdapter)?.setList(frameList)
        }
    }

    // 更新头像框
    fun setAvatar(url: String?) {
        // Glide would be handed a dying activity context otherwise. requireActivity and
        // requireContext throw if the fragment is detached when a late callback arrives.
        if (!requireActivity().isFinishing && !requireActivity().isDestroyed) {
            binding?.let { viewBinding ->
                Glide.with(requireContext()).load(url).error(R.mipmap.head)
                    .transform(CircleCrop()).into(viewBinding.userHead)
                // The same URL goes to the large header avatar and to the collapsed-toolbar
                // avatar. A null or failing URL shows R.mipmap.head in both.
                Glide.with(requireContext()).load(url).error(R.mipmap.head)
                    .transform(CircleCrop()).into(viewBinding.collapseHeaderToolBarUserHead)
            }
        }
    }

    // 用户昵称，未登录时显示默认标题
    private fun setUserName(name: String?) {
        // A null or blank name shows the R.string.mine title instead, in both the header and the
        // toolbar.
        val shownName = if (name.isNullOrBlank()) getString(R.string.mine) else name
        binding?.userName?.text = shownName
        binding?.collapseHeaderToolBarUserName?.text = shownName
    }

    // vip会员等级
    fun bindVipTagView(vipAccountLevel: Int) {
        if (vipAccountLevel == VipAccountLevel.GENERAL_VIP.type) {
            val userTagDrawable = AppCompatResources.getDrawable(requireContext(), R.mipmap.ic_vip_tag_standard)
            binding?.vipTagImageView?.setImageDrawable(userTagDrawable)
            binding?.vipTagImageView?.visibility = View.VISIBLE
            binding?.collapseHeaderToolBarVipTagImageView?.setImageResource(R.mipmap.ic_vip_tag_standard)
            binding?.collapseHeaderToolBarVipTagImageView?.visibility = View.VISIBLE
        } else if (vipAccountLevel == VipAccountLevel.PRO_VIP.type) {
            val userTagDrawable = AppCompatResources.getDrawable(requireContext(), R.mipmap.ic_vip_tag_senior)
            binding?.vipTagImageView?.setImageDrawable(userTagDrawable)
            binding?.vipTagImageView?.visibility = View.VISIBLE
            binding?.collapseHeaderToolBarVipTagImageView?.setImageResource(R.mipmap.ic_vip_tag_senior)
            binding?.collapseHeaderToolBarVipTagImageView?.visibility = View.VISIBLE
        } else if (vipAccountLevel == VipAccountLevel.SUPER_VIP.type) {
            val userTagDrawable = AppCompatResources.getDrawable(requireContext(), R.mipmap.ic_vip_tag_super)
            binding?.vipTagImageView?.setImageDrawable(userTagDrawable)
            binding?.vipTagImageView?.visibility = View.VISIBLE
            binding?.collapseHeaderToolBarVipTagImageView?.setImageResource(R.mipmap.ic_vip_tag_super)
            binding?.collapseHeaderToolBarVipTagImageView?.visibility = View.VISIBLE
        } else {
            binding?.vipTagImageView?.visibility = View.GONE
            binding?.collapseHeaderToolBarVipTagImageView?.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayVipSucceedEvent(event: PayVipSucceedEvent) {
        // After a VIP purchase, the profile and account info are fetched again so the badge and
        // power text reflect the new membership.
        requestUserInfo()
    }

    companion object {
        /**
         * Cover count: the page size for both cover requests, the cap on the merged list, and the
         * six covers in the gap formula.
         */
        private const val MY_SPACE_LAYOUT_ITEM_COUNT = 6
        /**
         * Split-space width in dp; four of these are subtracted from the screen width before the
         * cover gaps are computed.
         */
        private const val MY_SPACE_LAYOUT_SPLIT_SPACE_WIDTH = 8f
    }
}
