package com.evbevio.xingliu.fragment

import android.view.View.GONE
import com.evbevio.android.R
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.tool.KVStoreUtil

internal fun CreationFragment.applyGenerateImageTaskStart() {
    mCurrentCreationEntity?.let { entity ->
        mCreationList.add(entity)
        mCreationListAdapter?.notifyItemInserted(mCreationList.size - 1)
        // Posted so the scroll runs after the inserted item has been laid out.
        mViewBinding?.rvCreationList?.post {
            mViewBinding?.rvCreationList?.scrollToPosition(
                mCreationListAdapter?.let { it.itemCount - 1 } ?: 0
            )
        }
        mViewBinding?.llCreationShowCase?.visibility = GONE
    }

    if (KVStoreUtil.getMMKVBoolean("vip_accelerate_opened", false)) {
        // A null priority counts as zero, so acceleration closes once fewer than one use remains.
        if ((UserManager.getLeftPriority()?.toInt() ?: 0) < 1) {
            closeVipAccelerate()
            mActivity?.showToast(getString(R.string.vip_left_speed_use_out))
        }
    }

}
