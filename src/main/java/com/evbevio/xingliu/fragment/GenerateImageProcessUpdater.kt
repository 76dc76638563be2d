package com.evbevio.xingliu.fragment

/**
 * 生图进度更新：以 "PROGRESS_CHANGED" 局部刷新当前创作条目
 */
internal fun CreationFragment.updateGenerateImageProcess() {
    val position = mCreationList.indexOf(mCurrentCreationEntity)
    if (position >= 0) {
        // The payload allows a partial rebind of the progress only.
        mCreationListAdapter?.notifyItemChanged(position, "PROGRESS_CHANGED")
    }
}
