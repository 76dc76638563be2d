package com.evbevio.xingliu.fragment

import com.evbevio.android.R
import com.evbevio.xingliu.network.NetResult

/**
 * 加速失败：Toast 任务加速失败 + 错误信息
 */
internal fun CreationFragment.showSpeedUpFailToast(result: NetResult.Fail) {
    // result.msg fills the placeholder in the string resource.
    mActivity?.showToast(
        getString(R.string.mission_has_speed_up_fail, result.msg)
    )
}
