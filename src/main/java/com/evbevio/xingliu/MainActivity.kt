/*
 * Hosts the five bottom tabs and routes work between them. initView wires the tab buttons,
 * reclaims fragments that the fragment manager restored under the tags tab0 to tab4, and selects
 * the first tab. selectViews is the only path that hides the current fragment, adds or shows the
 * chosen one and updates the tab bar. initData registers the EventBus handlers and LiveEventBus
 * observers and starts the forced-update check, which leads to the poster and banner fetch.
 * Agent-tab work from events goes through withAgentFragment, which waits for the agent guide
 * request and for the fragment's view before it runs.
 */
package com.evbevio.xingliu

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.evbevio.android.R
import com.evbevio.android.databinding.ActivityMainBinding
import com.evbevio.xingliu.base.BaseActivity
import com.evbevio.xingliu.base.dialog.CenterConfirmDialog
import com.evbevio.xingliu.data.bean.ActivityBannerEntity
import com.evbevio.xingliu.data.bean.AgentImageEntity
import com.evbevio.xingliu.data.event.Events
import com.evbevio.xingliu.data.event.LiveEventBusUtil
import com.evbevio.xingliu.data.event.MakeSameStyleByAgentEvent
import com.evbevio.xingliu.data.event.ParseSolarEngineSchemeSucceedEvent
import com.evbevio.xingliu.data.event.SendImageToAgentChatEvent
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.dialog.helper.PurchaseDialogHelper
import com.evbevio.xingliu.fragment.AgentFragment
import com.evbevio.xingliu.fragment.CreationFragment
import com.evbevio.xingliu.fragment.IdeaFragment
import com.evbevio.xingliu.fragment.UserFragment
import com.evbevio.xingliu.fragment.home.HomeFragment
import com.evbevio.xingliu.constants.SdkConstants
import com.evbevio.xingliu.manager.AgentInviteCodeManager
import com.evbevio.xingliu.manager.ControlConfigManager
import com.evbevio.xingliu.manager.NumberAuthSdkManager
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.DeviceUtil
import com.evbevio.xingliu.tool.JumpAppStoreUtil
import com.evbevio.xingliu.tool.KVStoreUtil
import com.evbevio.xingliu.utils.PublicRequestEventHelper
import com.evbevio.xingliu.utils.SchemeTaskManager
import com.evbevio.xingliu.view.PosterPopWin
import com.evbevio.xingliu.view.SharePopWin
import com.evbevio.xingliu.view.generator.GeneratorEditDialogHelper
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The main screen: five tabs (home, creation, inspiration, agent, mine) whose fragments are added to
 * frame_layout on first selection and then shown or hidden, so each keeps its state and gets onHiddenChanged.
 * It also takes the cross-tab routes other screens post (agent prompts and images, the purchase dialog,
 * deep links) and runs the start-up duties that nothing else runs.
 */
class MainActivity : BaseActivity() {

    /**
     * Assigned in getContentViewByBinding, so every use of it must come after the content view is
     * set.
     */
    private lateinit var binding: ActivityMainBinding

    /**
     * Indexed by the TAB_ constants; a null slot means that tab has not been selected in this
     * instance.
     */
    private val tabFragments = arrayOfNulls<Fragment>(TAB_COUNT)

    /**
     * -1 until the first selection, so the first selectViews call does not return early and hides
     * nothing.
     */
    private var currentTab = -1

    /** Banners of the current activity (event), read by the inspiration tab's image page. */
    val bannersList = ArrayList<ActivityBannerEntity.BannersBean>()

    /** Work for the agent tab that waits until its fragment has a view. */
    private val pendingAgentActions = ArrayList<(AgentFragment) -> Unit>()

    override fun getMContentView(): Int = R.layout.activity_main

    override fun getContentViewByBinding(): View =
        ActivityMainBinding.inflate(layoutInflater).also { binding = it }.root

    override fun initView() {
        sThisMainAct = this
        tabViews().forEachIndexed { index, tab ->
            tab.setOnClickListener { selectViews(index) }
        }
        // After a restore the fragment manager brings the tabs back; they are reused, hidden until selected.
        val restored = supportFragmentManager.beginTransaction()
        // The tags tab0 to tab4 are the ones selectViews adds fragments with, so a fragment
        // restored after recreation is reused instead of a second copy being added.
        for (i in 0 until TAB_COUNT) supportFragmentManager.findFragmentByTag("tab$i")?.let { tabFragments[i] = it; restored.hide(it) }
        // Committed immediately, before selectViews, so its transaction finds the restored
        // fragments already added and hidden.
        restored.commitNowAllowingStateLoss()
        // An intent asking for the creator page opens the creation tab; any other intent opens
        // home.
        selectViews(if (isJumpToCreator(intent)) TAB_CREATION else TAB_HOME)
    }

    override fun initData() {
        // Registered here and unregistered in onDestroy; the @Subscribe handlers below run on the
        // main thread.
        EventBus.getDefault().register(this)
        initEventObserver()
        UserManager.checkOldVersionUserInfo()
        NumberAuthSdkManager.init(applicationContext, SdkConstants.NUMBER_AUTH_SDK_SECRET)
        // The poster and banners load only after this check finds no forced update.
        checkForceUpdate()
    }

    override fun initListener() {
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Pending scheme tasks are tried here, again on every new intent, and when the
        // scheme-parse event arrives.
        SchemeTaskManager.tryExecuteSchemeTask(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, and a share code that was already handled is skipped inside.
        checkShareCode()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent with the creator extra switches tabs even though the activity already
        // exists.
        if (isJumpToCreator(intent)) selectViews(TAB_CREATION)
        SchemeTaskManager.tryExecuteSchemeTask(this)
    }

    override fun onDestroy() {
        // Cleared only when it still points at this instance, so an older activity being destroyed
        // does not clear a newer one.
        if (sThisMainAct === this) sThisMainAct = null
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Shows tab [index] and marks it selected; selecting the inspiration tab again resets it to its first page.
     */
    fun selectViews(index: Int) {
        // Indices outside 0 to 4 are ignored.
        if (index !in 0 until TAB_COUNT) return
        // Selecting the current tab again does nothing, except that the inspiration tab resets.
        // For example, tapping tab 2 while on tab 2 calls reset and leaves currentTab at 2.
        if (index == currentTab) {
            if (index == TAB_IDEA) (tabFragments[index] as? IdeaFragment)?.reset()
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        // coerceAtLeast keeps the index valid when currentTab is -1, and takeIf then drops that
        // slot so nothing is hidden on the first selection.
        tabFragments[currentTab.coerceAtLeast(0)]?.takeIf { currentTab >= 0 }?.let { transaction.hide(it) }
        // A fragment is created and added under the tag tab<index> only when its tab is selected
        // the first time; after that it is just shown.
        val fragment = tabFragments[index] ?: createTabFragment(index).also {
            tabFragments[index] = it
            transaction.add(R.id.frame_layout, it, "tab$index")
        }
        // Read before the commit, so it is false for a brand-new fragment, and the Mine tab
        // refreshes user info only when it is shown again, not when it is created.
        val shownBefore = fragment.isAdded
        transaction.show(fragment).commitNowAllowingStateLoss()
        // Banners fetched earlier are applied whenever the inspiration tab appears.
        if (index == TAB_IDEA) showBanners()
        // The Mine tab shows the current profile, power and My Space covers each time it comes back.
        if (index == TAB_USER && shownBefore) (fragment as? UserFragment)?.requestUserInfo()
        currentTab = index
        tabViews().forEachIndexed { i, tab -> tab.isSelected = i == index }
        // The two beta badges are mutually exclusive: the selected badge shows only on the agent
        // tab.
        binding.ivAgentTabBeta.visibility = if (index == TAB_AGENT) View.VISIBLE else View.GONE
        binding.ivAgentTabBetaUnSelect.visibility = if (index == TAB_AGENT) View.GONE else View.VISIBLE
    }

    /** Opens the creation tab scrolled to its newest task (My Space → a running work). */
    fun selectCreationViewToBottom() {
        // selectViews commits at once, so the creation fragment is in its slot before
        // scrollToBottom is called.
        selectViews(TAB_CREATION)
        (tabFragments[TAB_CREATION] as? CreationFragment)?.scrollToBottom()
    }

    /** Opens the agent tab and sends [text] with [images] as a new message (a play case's "use the agent"). */
    fun autoSendAgentMsg(text: String, images: List<AgentImageEntity.ImagePathEntity>) {
        withAgentFragment { fragment ->
            fragment.autoSendAgentMsg(text, images, useWebSearch = false)
        }
    }

    /**
     * Fetches the current activity (event) and its banners. A new activity is announced once with its poster; the
     * inspiration tab shows the banners on its image page, or hides the banner when there is none.
     */
    fun initPoster() {
        // Runs in lifecycleScope, so the requests are cancelled when the activity is destroyed.
        lifecycleScope.launch {
            val service = HttpApiFactory.getActivityApiService()
            val config = service.activityConfig(mapOf("cid" to DeviceUtil.getCid()))
            // Only the first activity of a successful result counts; a failed request gives null.
            val activityUuid = (config as? NetResult.Success)?.data?.firstOrNull()?.uuid
            // The last announced uuid is kept in key-value storage, so each activity's poster
            // shows only once across launches; for example, a stored uuid equal to the fetched one
            // shows nothing.
            if (!activityUuid.isNullOrEmpty() && activityUuid != KVStoreUtil.getSPString(KEY_ACTIVITY_UUID)) {
                KVStoreUtil.putSPValue(KEY_ACTIVITY_UUID, activityUuid)
                PosterPopWin(this@MainActivity, activityUuid).showAtLocation(binding.root, Gravity.CENTER, 0, 0)
            }
            // With no activity, banners are still requested, with an empty activityUuid.
            val banner = service.getBanner(mapOf("cid" to DeviceUtil.getCid(), "activityUuid" to (activityUuid ?: "")))
            // The list is replaced, not appended, so a repeated fetch leaves no duplicates, and a
            // failed fetch leaves it empty, which makes the tab hide its banner.
            bannersList.clear()
            (banner as? NetResult.Success)?.data?.banners?.let { bannersList.addAll(it) }
            showBanners()
        }
    }

    /** Fills the recipe of a shared work into the generator on the creation tab (the share popup's "draw same"). */
    fun initShareJump(taskParam: String) {
        // The creation tab is shown first so the dialog opens over it.
        selectViews(TAB_CREATION)
        GeneratorEditDialogHelper.showShareDrawSameDialog(this, taskParam)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMakeSameStyleByAgent(event: MakeSameStyleByAgentEvent) {
        // The activity comes to the front before the agent tab is selected.
        bringToFront()
        withAgentFragment { it.openAgentInputDialog(event.prompt, event.imageList, event.isSearch) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendImageToAgentChat(event: SendImageToAgentChatEvent) {
        bringToFront()
        withAgentFragment { it.sendImageToAgentChat(event.imageList) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onParseSolarEngineSchemeSucceed(event: ParseSolarEngineSchemeSucceedEvent) {
        SchemeTaskManager.tryExecuteSchemeTask(this)
    }

    private fun initEventObserver() {
        LiveEventBusUtil.observe(Events.EVENT_OPEN_VIP_PAY_DIALOG, this) { from ->
            // Observers stay active in the background: a screen above this one (My Space) shows its own dialog.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                PurchaseDialogHelper.showDomesticMembershipPurchaseDialog(this, from)
            }
        }
        LiveEventBusUtil.observe(Events.EVENT_QUERY_POWER, this) {
            PublicRequestEventHelper.updatePowerBalance()
        }
        LiveEventBusUtil.observe(Events.EVENT_JUMP_PLAY_CASE_FROM_DEEPLINK, this) { id ->
            selectViews(TAB_HOME)
            // The deep-link id arrives as text, and a non-numeric id becomes null rather than
            // throwing.
            HomeFragment.showPlayCaseDialog(this, null, id.toIntOrNull())
        }
        LiveEventBusUtil.observe(Events.EVENT_IMG1_GUIDE_FROM_DEEPLINK, this) {
            selectViews(TAB_CREATION)
        }
        LiveEventBusUtil.observe(Events.EVENT_CANVAS_SEND_IMAGE_TO_CHAT, this) {
            selectViews(TAB_AGENT)
        }
    }

    private fun showBanners() {
        // Does nothing until the inspiration fragment exists and has a view, and selectViews calls
        // this again when that tab is shown, so banners fetched earlier are not lost.
        val idea = tabFragments[TAB_IDEA] as? IdeaFragment ?: return
        if (idea.view == null) return
        if (bannersList.isNotEmpty()) idea.initBanner(bannersList) else idea.dismissRecommendBanner()
    }

    /**
     * A share link of a work copied to the clipboard (as the creation image screen copies it) opens the share
     * popup once for its code.
     */
    private fun checkShareCode() {
        // getQueryParameter throws for non-hierarchical text such as "mailto:x", so runCatching
        // turns that case, like text without a shareCode parameter, into null.
        val code = getCopy()?.trim()?.let { runCatching { Uri.parse(it).getQueryParameter("shareCode") }.getOrNull() }
        // The last handled code is stored, so the same copied link opens the popup only once, even
        // across resumes and launches.
        if (code.isNullOrEmpty() || code == KVStoreUtil.getSPString(KEY_LAST_SHARE_CODE)) return
        KVStoreUtil.putSPValue(KEY_LAST_SHARE_CODE, code)
        // Posted to the root's message queue so the popup is shown after the current resume work,
        // with the root attached to the window.
        binding.root.post { SharePopWin(this, code).showAtLocation(binding.root, Gravity.CENTER, 0, 0) }
    }

    /**
     * The control config may require this version to update; then the app store is the only way on and the update
     * wall shows instead of the activity poster.
     */
    private fun checkForceUpdate() {
        lifecycleScope.launch {
            val content = ControlConfigManager.requestControlConfig(this@MainActivity)
            // A null result means no forced update and leads to initPoster; an empty text still
            // forces the update, using the default detail string.
            if (content == null) initPoster() else showForceUpdate(content.ifEmpty { getString(R.string.force_update_detail) })
        }
    }

    /** The update wall: Back does not close it, and its button opens the store and leaves a new wall in its place. */
    private fun showForceUpdate(content: String) {
        val wall = CenterConfirmDialog(this, getString(R.string.force_update_title), content, getString(R.string.force_update_btn_text), {
            JumpAppStoreUtil.jumpGenericStore(this)
            showForceUpdate(content)
        })
        // The wall cannot be dismissed by touching outside it or by pressing Back, and
        // isDestroyOnDismiss releases it once the button closes it.
        XPopup.Builder(this).hasShadowBg(true).isDestroyOnDismiss(true).dismissOnTouchOutside(false)
            .dismissOnBackPressed(false).asCustom(wall).show()
    }

    /** Runs [action] on the agent tab once the account's agent eligibility is known (a new tab asks for it only on resume). */
    private fun withAgentFragment(action: (AgentFragment) -> Unit) {
        // selectViews commits at once, so the agent fragment is already in its slot for the cast
        // below.
        selectViews(TAB_AGENT)
        val fragment = tabFragments[TAB_AGENT] as AgentFragment
        AgentInviteCodeManager.requestAgentGuideInfo()
        lifecycleScope.launch {
            // If no job is recorded, nothing is awaited; a finished job returns immediately.
            AgentInviteCodeManager.requestAgentGuideInfoJob?.join()
            // Without a view the action is queued, and every queued action runs once, in order,
            // from the view's message queue.
            if (fragment.view != null) action(fragment) else pendingAgentActions.add(action)
            if (fragment.view == null) {
                // Pending fragment transactions are flushed so that the view can exist before the
                // queued actions are posted to it.
                supportFragmentManager.executePendingTransactions()
                // The queue is copied and cleared before it runs, so an action that queues another
                // does not change the list being iterated.
                fragment.view?.post { pendingAgentActions.toList().also { pendingAgentActions.clear() }.forEach { it(fragment) } }
            }
        }
    }

    /** Event handlers may run while another screen is on top: come back to the front first. */
    private fun bringToFront() {
        // REORDER_TO_FRONT moves the existing instance forward instead of creating a new one, and
        // that instance then receives onNewIntent.
        startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
    }

    /**
     * Any index other than 0 to 3 gives the Mine fragment; selectViews has already rejected
     * indices outside 0 to 4.
     */
    private fun createTabFragment(index: Int): Fragment = when (index) {
        TAB_HOME -> HomeFragment()
        TAB_CREATION -> CreationFragment()
        TAB_IDEA -> IdeaFragment()
        TAB_AGENT -> AgentFragment()
        else -> UserFragment()
    }

    /**
     * The order matches the TAB_ constants, so the list index equals the tab index.
     */
    private fun tabViews(): List<TextView> =
        listOf(binding.mainHome, binding.mainOne, binding.mainTwo, binding.mainAgent, binding.mainUser)

    /**
     * A null intent or a missing extra gives false.
     */
    private fun isJumpToCreator(intent: Intent?): Boolean =
        intent?.getStringExtra(INTENT_KEY_JUMP_TARGET) == INTENT_VALUE_JUMP_TO_CREATOR_PAGE

    companion object {
        /** The main screen while it exists, for screens above it (My Space) that act on its tabs. */
        var sThisMainAct: MainActivity? = null
            /**
             * Only this class writes it, in initView and onDestroy.
             */
            private set

        const val TAB_HOME = 0
        const val TAB_CREATION = 1
        const val TAB_IDEA = 2
        const val TAB_AGENT = 3
        const val TAB_USER = 4
        /**
         * Must equal the number of tab views and the number of tab fragments createTabFragment can
         * return.
         */
        private const val TAB_COUNT = 5
        /**
         * Key-value storage keys for the last announced activity and the last handled share code.
         */
        private const val KEY_ACTIVITY_UUID = "activityUuid"
        private const val KEY_LAST_SHARE_CODE = "lastShareCode"
    }
}
