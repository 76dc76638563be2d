/*
 * Opens the domestic membership purchase, power recharge and power history popups through XPopup.
 * All three use the same builder settings: a shadowed background, dismissal by outside touch or
 * back press, drag disabled, and the popup destroyed on dismiss. The object holds no state, and
 * each call constructs a new dialog and shows it at once.
 */
package com.evbevio.xingliu.dialog.helper

import android.app.Activity
import com.evbevio.xingliu.constants.VipAccountLevel
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.dialog.DomesticMembershipPurchaseDialog
import com.evbevio.xingliu.dialog.DomesticPowerHistoryDialog
import com.evbevio.xingliu.dialog.DomesticPowerRechargeDialog
import com.lxj.xpopup.XPopup

object PurchaseDialogHelper {


    /**
     * The current account level is read from UserManager when the dialog is built, and falls back
     * to VipAccountLevel.UN.type when it is null.
     */
    fun showDomesticMembershipPurchaseDialog(activity: Activity, from:String) {
        XPopup.Builder(activity)
            .hasShadowBg(true)
            .isViewMode(false)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .enableDrag(false)
            .asCustom(
                DomesticMembershipPurchaseDialog(
                    activity,from,UserManager.accountLevel ?: VipAccountLevel.UN.type
                )
            ).show()
    }


    /**
     * from defaults to an empty string, while trackFlag has no default and must be given. Both go
     * to the dialog constructor after the activity, in that order.
     */
    fun showDomesticPowerRechargeDialog(activity: Activity, from: String = "",trackFlag:String,  ) {
        XPopup.Builder(activity)
            .hasShadowBg(true)
            .isViewMode(false)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .enableDrag(false)
            .asCustom(
                DomesticPowerRechargeDialog(
                    activity,
                    from,trackFlag
                )
            ).show()
    }

    /**
     * Only from is forwarded here, defaulting to an empty string when the caller omits it.
     */
    fun showDomesticPowerHistoryDialog(activity: Activity, from: String = "") {
        XPopup.Builder(activity)
            .hasShadowBg(true)
            .isViewMode(false)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .enableDrag(false)
            .asCustom(
                DomesticPowerHistoryDialog(
                    activity,
                    from
                )
            ).show()
    }
}
