package com.evbevio.xingliu.fragment

import com.evbevio.android.R

/**
 * 加速成功：Toast 任务已加速
 */
internal fun CreationFragment.showSpeedUpToast() {
    // Skipped while mActivity is null; getString is then not called.
    mActivity?.showToast(
        getString(R.string.mission_has_speed_up)
    )
}
