/*
 * A settings screen that fills the membership tier, validity-time and remaining-power labels from
 * intent extras and sends taps to other screens, purchase dialogs, logout or account deletion.
 * Logout and a successful deletion run the same teardown: wipe the key-value store, restore the
 * "Agreed" flag, clear drafts, user info and invite-code data, post a logout event and close.
 * initEventObserver, called at the end of initListener, registers with EventBus, and onDestroy
 * unregisters it. A PayVipSucceedEvent starts two independent IO requests whose results update the
 * labels on the main thread. Power changes also arrive through a LiveEventBus observer bound to
 * this activity.
 */
package com.evbevio.xingliu.activity.set

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.evbevio.android.R
import com.evbevio.xingliu.activity.publics.WebActivity
import com.evbevio.xingliu.base.BaseActivity
import com.evbevio.xingliu.analytics.bugly.BuglyWrapper
import com.evbevio.xingliu.constants.VipAccountLevel
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.event.EventValue
import com.evbevio.xingliu.data.event.Events
import com.evbevio.xingliu.data.event.LiveEventBusUtil
import com.evbevio.xingliu.data.event.LoginOutEvent
import com.evbevio.xingliu.data.event.PayVipSucceedEvent
import com.evbevio.xingliu.data.event.post
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.dialog.helper.PurchaseDialogHelper
import com.evbevio.xingliu.manager.AgentInviteCodeManager
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.DeviceUtil
import com.evbevio.xingliu.tool.KVStoreUtil
import com.evbevio.xingliu.view.CustomDialog
import com.evbevio.xingliu.view.generator.GeneratorEditDraftManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SetActivity(
    private val mContentView: Int = R.layout.activity_set
) : BaseActivity() {

    /**
     * Stays null until the first updateUserMembershipLevel call, which saves the layout's original
     * label gravity and top margin here so that a later tier can undo the non-VIP placement.
     */
    private var defaultLabelGravity: Int? = null
    private var defaultLabelTopMargin = 0

    override fun getMContentView(): Int {
        return mContentView
    }

    override fun initView() {
        findViewById<TextView>(R.id.title_tv)?.text = getString(R.string.settings)
    }

    override fun initData() {
        // A missing extra falls back to VipAccountLevel.UN.type, which updateUserMembershipLevel
        // then maps like any other level.
        updateUserMembershipLevel(intent.getIntExtra("membershipLevel", VipAccountLevel.UN.type))
        findViewById<TextView>(R.id.tvValidTime)?.text = intent.getStringExtra("membershipValidTime") ?:""
        findViewById<TextView>(R.id.tvPowerLeft)?.text = intent.getStringExtra("leftPower") ?:""
    }

    override fun initListener() {
        findViewById<View>(R.id.title_back)?.setOnClickListener {
            finish()
        }

        findViewById<View>(R.id.set_select)?.setOnClickListener {
            goActivity(SelectActivity::class.java)
        }

        findViewById<View>(R.id.set_return)?.setOnClickListener {
            goActivity(WebActivity::class.java, "Title", getString(R.string.feedback), "URL",  "https://www.app.example/mobile/feedback")
        }

        findViewById<View>(R.id.set_about)?.setOnClickListener {
            goActivity(AboutActivity::class.java)
        }

        findViewById<View>(R.id.login_back)?.setOnClickListener {
            CustomDialog(this@SetActivity, getString(R.string.sure_for_logout), null,  object :
                CustomDialog.ClickCallBack {
                override fun onYesClick(dialog: CustomDialog) {

                    // Clearing wipes every stored value, including the policy agreement, so the
                    // next line has to restore it.
                    KVStoreUtil.clearMMKVAll()
                    BuglyWrapper.updateUserId("")
                    // keep the policy agreement after clearing local storage
                    KVStoreUtil.putMMVKValue("Agreed", true)

                    showToast(getString(R.string.logout_success_notice))

                    //退出时清空草稿箱缓存
                    GeneratorEditDraftManager.clearDraft(null)

                    UserManager.clearUserInfo()
                    AgentInviteCodeManager.clearData()
                    // Posted before finish so other listeners learn of the logout while this
                    // screen is still closing.
                    LoginOutEvent.post()
                    finish()
                }
            }, false).show()

        }

        findViewById<View>(R.id.set_back_code)?.setOnClickListener {
            // The request runs in lifecycleScope, so it is cancelled if the activity is destroyed
            // before the reply arrives.
            lifecycleScope.launch {
                val paramMap = HashMap<String, Any>()
                paramMap["cid"] = DeviceUtil.getCid()
                when (val result = HttpApiFactory.getUserActionApiService().userDel(paramMap)) {
                    is NetResult.Success -> {
                        // Only an explicit true counts as success; false or null data takes the
                        // same failure path as a network Fail.
                        if (result.data == true) {
                            val notice = getString(R.string.logoff_success_notice)
                            showToast(notice)

                            // 注销成功，清除本地用户信息
                            KVStoreUtil.clearMMKVAll()
                            KVStoreUtil.putMMVKValue("Agreed", true)

                            //退出时清空草稿箱缓存
                            GeneratorEditDraftManager.clearDraft(null)
                            UserManager.clearUserInfo()
                            AgentInviteCodeManager.clearData()
                            LoginOutEvent.post()
                            finish()
                        } else {
                            onDelAccountFail()
                        }
                    }
                    is NetResult.Fail -> {
                        onDelAccountFail()
                    }
                }
            }

        }

        findViewById<View>(R.id.flMembership)?.setOnClickListener {
            PurchaseDialogHelper.showDomesticMembershipPurchaseDialog(this@SetActivity, "")
        }

        findViewById<View>(R.id.flPower)?.setOnClickListener {
            PurchaseDialogHelper.showDomesticPowerHistoryDialog(this@SetActivity,"from_settings")
        }

        initEventObserver()
    }

    private fun initEventObserver() {
        // This pairs with the unregister in onDestroy; EventBus delivers PayVipSucceedEvent to the
        // @Subscribe method below only while registered.
        EventBus.getDefault().register(this)
        LiveEventBusUtil.observe<EventValue<String>>(Events.EVENT_USER_POWER_UPDATE, this@SetActivity) {
            // A null payload shows "0" rather than clearing the label.
            findViewById<TextView>(R.id.tvPowerLeft)?.text = it.data ?: "0"
        }

    }

    fun onDelAccountFail() {
        showToast("注销失败!")
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayVipSucceedEvent(event: PayVipSucceedEvent) {
        requestUserInfo()
    }

    private fun requestUserInfo() {
        // The two requests run as separate coroutines, so their UI updates can land in either
        // order. Each one writes to a different part of the card.
        lifecycleScope.launch(Dispatchers.IO) {
            when (val result = HttpApiFactory.getUserInfoApiService().getUserInfo()){
                is NetResult.Fail -> {}
                is  NetResult.Success -> {

                    // The shared user state is updated on the IO thread before switching to Main,
                    // so the power label below reads the freshly stored leftPower.
                    UserManager.updateUserInfo(result.data)
                    withContext(Dispatchers.Main) {
                        //更新剩余兴趣点
                        findViewById<TextView>(R.id.tvPowerLeft)?.text = UserManager.leftPower ?:"0"

                        // A null account level becomes 0, which the when in
                        // updateUserMembershipLevel handles in its else branch unless 0 equals one
                        // of the three VIP types.
                        updateUserMembershipLevel(result.data?.accountLevel ?: 0)

                    }
                }
            }

        }

        //requestUserAccountInfo
        lifecycleScope.launch(Dispatchers.IO) {
            when (val result = HttpApiFactory.getUserInfoApiService().getUserAccountInfo()){
                is NetResult.Fail -> {}
                is  NetResult.Success -> {
                    // With no data the coroutine stops, and the validity label keeps its previous
                    // text.
                    if (result.data ==null) return@launch
                    withContext(Dispatchers.Main) {
                        //更新会员有效期
                        findViewById<TextView>(R.id.tvValidTime)?.text = result.data?.endTime ?:""
                    }
                }
            }

        }
    }

    fun updateUserMembershipLevel(membershipLevel: Int) {
        // The !! throws if the current layout lacks either view, so any layout passed as
        // mContentView must contain both.
        val tvMembershipLevel = findViewById<TextView>(R.id.tvMembershipLevel)!!
        val tvValidTime = findViewById<TextView>(R.id.tvValidTime)!!
        val labelLp = tvMembershipLevel.layoutParams as FrameLayout.LayoutParams
        // The defaults are captured only once, before any override, so later calls never save the
        // modified non-VIP placement as the default.
        if (defaultLabelGravity == null) {
            defaultLabelGravity = labelLp.gravity
            defaultLabelTopMargin = labelLp.topMargin
        }
        // Each call first restores the visible validity time and the default placement. Moving
        // from non-VIP to a tier therefore undoes the else branch's changes.
        tvValidTime.visibility = View.VISIBLE
        labelLp.gravity = defaultLabelGravity!!
        labelLp.topMargin = defaultLabelTopMargin
        tvMembershipLevel.layoutParams = labelLp
        tvMembershipLevel.text =  when (membershipLevel) {
            VipAccountLevel.GENERAL_VIP.type -> getString(R.string.membership_level_basic)
            VipAccountLevel.PRO_VIP.type -> getString(R.string.membership_level_pro)
            VipAccountLevel.SUPER_VIP.type -> getString(R.string.membership_level_super)
            else -> {
                // For example, level 0 from requestUserInfo, if it matches no tier, hides the
                // validity time and moves the label to the vertical centre at the end.
                tvValidTime.visibility = View.GONE
                // This is the same params object as labelLp, so these changes overwrite the
                // defaults applied just above.
                val lp = tvMembershipLevel.layoutParams as FrameLayout.LayoutParams
                lp.gravity = Gravity.CENTER_VERTICAL or Gravity.END
                lp.topMargin = 0
                tvMembershipLevel.layoutParams = lp
                getString(R.string.not_vip_membership)
            }
        }

    }



}
