package com.evbevio.xingliu.fragment

import android.view.View
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.tool.KVStoreUtil

fun CreationFragment.applyUserInfoToViews() {
    mViewBinding?.tvLeftPower?.text = UserManager.leftPower
    mViewBinding?.tvLeftPower?.visibility = View.VISIBLE
    mViewBinding?.tvVipAccelerate?.visibility = View.VISIBLE
    // A stored vip_accelerate_opened value always decides. Without one, acceleration opens only
    // for VIP users with leftPriority of at least 4, and is otherwise left untouched.
    if (!KVStoreUtil.containsMMKVKey("vip_accelerate_opened")){
        // The isVip check runs first, so leftPriority must be non-null only for VIP users.
        if (UserManager.isVip == true && UserManager.leftPriority!!.toInt() >= 4){
            openVipAccelerate()
        }
    } else{
        if (KVStoreUtil.getMMKVBoolean("vip_accelerate_opened", false)) {
            openVipAccelerate()
        } else{
            closeVipAccelerate()
        }
    }
}
