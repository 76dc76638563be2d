package com.evbevio.xingliu.fragment

import com.quick.qt.analytics.autotrack.ClickTracker

internal fun CreationFragment.applyShowCaseEmptyState() {
    // With no first item, the error view's click retries the showcase request.
    if (mShowCaseAdapter.getItemAt(0) == null) {
        mViewBinding?.emptyView?.showError({ view ->
            requestShowCaseData()
            ClickTracker.trackViewOnClick(view)
        })
    }
}
