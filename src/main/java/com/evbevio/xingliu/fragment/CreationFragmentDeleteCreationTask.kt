package com.evbevio.xingliu.fragment

import android.view.View.VISIBLE

fun CreationFragment.deleteCreationTask(generateId: String) {
    // An unknown id maps to null, so nothing is removed.
    val index = mCreationList.indexOfFirst { it.id == generateId }.takeIf { it != -1 }
    index?.let {
        mCreationList.removeAt(index)
        mCreationListAdapter?.notifyItemRemoved(index)
        // Checks the adapter's data, not mCreationList.
        if (mCreationListAdapter?.data?.isEmpty() == true) {
            mViewBinding?.llCreationShowCase?.visibility = VISIBLE
        }
    }

}
