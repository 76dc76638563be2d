/*
 * Hosts an OwnAreaFragment under a back button and opens the domestic membership purchase dialog
 * whenever the open-VIP-pay event arrives, passing along the event's value. initView adds the
 * fragment, makes the back click finish and track, and observes the event with this activity as
 * owner.
 */
package com.evbevio.xingliu.activity

import com.evbevio.android.R
import com.evbevio.android.databinding.ActivityMySpaceBinding
import com.evbevio.xingliu.base.LibBaseActivity
import com.evbevio.xingliu.data.event.Events
import com.evbevio.xingliu.data.event.LiveEventBusUtil
import com.evbevio.xingliu.dialog.helper.PurchaseDialogHelper
import com.evbevio.xingliu.fragment.OwnAreaFragment
import com.quick.qt.analytics.autotrack.ClickTracker

class MySpaceActivity : LibBaseActivity<ActivityMySpaceBinding>() {
    override fun initView() {
        // 添加 Fragment
        if (supportFragmentManager.findFragmentById(R.id.fragmentContainer) == null) supportFragmentManager.beginTransaction().apply {
            // Skipped when the container already holds a fragment, so a recreated activity keeps
            // its restored fragment instead of stacking a second.
            val fragment = OwnAreaFragment()
            add(R.id.fragmentContainer, fragment)
            commit()
        }
        binding?.ivBack?.setOnClickListener {
            finish()
            ClickTracker.trackViewOnClick(it)
        }
        LiveEventBusUtil.observe(Events.EVENT_OPEN_VIP_PAY_DIALOG, this) {
            PurchaseDialogHelper.showDomesticMembershipPurchaseDialog(this, it)
        }
    }

}
