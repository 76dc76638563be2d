package com.evbevio.xingliu.fragment

import android.view.View.GONE
import android.view.View.VISIBLE
import com.evbevio.xingliu.data.bean.CreationEntity

internal fun CreationFragment.applyPageCreationList(allPageData: ArrayList<CreationEntity>) {
    // The showcase shows only when nothing is loaded and this page is empty, and the page counter
    // is not advanced.
    if (mCreationList.isEmpty() && allPageData.isEmpty()) {
        mViewBinding?.llCreationShowCase?.visibility = VISIBLE
    } else {
        mViewBinding?.llCreationShowCase?.visibility = GONE
        val curSize = mCreationList.size
        if (mCurrentPage == 1) {
            updatePageData(curSize, allPageData)
        } else {
            insertPageData(allPageData)
        }
        mCurrentPage++
    }
    // Cleared on every path so the next page request can start.
    mPageDataRequesting = false
}
