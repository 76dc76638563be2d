package com.evbevio.xingliu.fragment

import com.evbevio.android.R

fun CreationFragment.showDeleteFailToast() {
    // No toast appears while mActivity is null.
    mActivity?.showToast(getString(R.string.retry_for_delete_fail))
}
