/*
 * Shows a bottom popup offering a good or bad feedback choice and sends each answer to its
 * destination while reporting it to analytics. onCreate binds the first child of the bottom
 * container and makes this popup the click listener for the close button and both feedback rows.
 * onClick handles each view and logs a click event whose click_type is 1 for close, 2 for the good
 * row and 3 for the bad row. onShow logs a page_appear event with the same page id and user flags.
 */
package com.evbevio.xingliu.dialog

import android.content.Context
import android.content.Intent
import android.view.View

import com.evbevio.android.R
import com.evbevio.android.databinding.DialogUserFeedbackBinding
import com.evbevio.xingliu.activity.publics.WebActivity
import com.evbevio.xingliu.analytics.qt.QtCustomTracker
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.tool.JumpAppStoreUtil
import com.lxj.xpopup.core.BottomPopupView
import com.quick.qt.analytics.autotrack.ClickTracker

/**
 * 用户反馈窗
 */
class UserFeedbackDialog(private val context: Context) : BottomPopupView(context), View.OnClickListener {

    companion object {
        /**
         * These are the extra keys under which the page title and address are placed in the intent
         * that opens WebActivity.
         */
        private const val INTENT_KEY_TITLE = "Title"
        private const val INTENT_KEY_URL = "URL"
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_user_feedback
    }

    private var mBinding: DialogUserFeedbackBinding? = null

    override fun onCreate() {
        super.onCreate()
        if (bottomPopupContainer.childCount != 0) {
            // If the container has no child there is nothing to bind, so mBinding stays null and
            // initListener registers no listeners at all.
            mBinding = DialogUserFeedbackBinding.bind(bottomPopupContainer.getChildAt(0))
        }
        initListener()
    }

    private fun initListener() {
        mBinding?.ivClose?.setOnClickListener(this)
        mBinding?.llFeedbackBad?.setOnClickListener(this)
        mBinding?.llFeedbackGood?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivClose -> {
                // 用户反馈弹窗点击埋点rpt
                QtCustomTracker.trackEvent(
                    "click",
                    mutableMapOf<String, Any>().apply {
                        put("page_id", "feedback_popwindow")
                        // isVip and isLogin are compared with true, so a null value reports 0, the
                        // same as false.
                        put("is_vip_user", if (UserManager.isVip == true) 1 else 0)
                        put("is_login", if (UserManager.isLogin == true) 1 else 0)
                        put("click_type", 1)
                    }
                )
                // Close logs its event before dismissing, whereas the other two rows dismiss first
                // and then navigate and log.
                dismiss()
            }
            R.id.llFeedbackBad -> {
                dismiss()
                // The bad row opens the in-app web page with the feedback string as its title.
                context.startActivity(Intent(context, WebActivity::class.java)
                    .putExtra(INTENT_KEY_TITLE, context.getString(R.string.feedback))
                    .putExtra(INTENT_KEY_URL, "https://www.app.example/mobile/feedback"))

                // 用户反馈弹窗点击埋点rpt
                QtCustomTracker.trackEvent(
                    "click",
                    mutableMapOf<String, Any>().apply {
                        put("page_id", "feedback_popwindow")
                        put("is_vip_user", if (UserManager.isVip == true) 1 else 0)
                        put("is_login", if (UserManager.isLogin == true) 1 else 0)
                        put("click_type", 3)
                    }
                )
            }
            R.id.llFeedbackGood -> {
                dismiss()
                // The good row sends the user to the app store review instead of an in-app page.
                JumpAppStoreUtil.jumpToAppStoreReview(context)

                // 用户反馈弹窗点击埋点rpt
                QtCustomTracker.trackEvent(
                    "click",
                    mutableMapOf<String, Any>().apply {
                        put("page_id", "feedback_popwindow")
                        put("is_vip_user", if (UserManager.isVip == true) 1 else 0)
                        put("is_login", if (UserManager.isLogin == true) 1 else 0)
                        put("click_type", 2)
                    }
                )
            }
        }
        // This runs after every branch, including a null view or an id that matches none of the
        // cases, so the auto-track click is recorded on each onClick call.
        ClickTracker.trackViewOnClick(v)
    }

    override fun onShow() {
        super.onShow()
        // 用户反馈弹窗展示埋点rpt
        QtCustomTracker.trackEvent(
            "page_appear",
            mutableMapOf<String, Any>().apply {
                put("page_id", "feedback_popwindow")
                put("is_vip_user", if (UserManager.isVip == true) 1 else 0)
                put("is_login", if (UserManager.isLogin == true) 1 else 0)
            }
        )
    }
}
