package com.evbevio.xingliu.fragment

import android.view.View
import com.evbevio.xingliu.data.bean.CreationEntity

/**
 * 创作列表缓存更新：仅在 mCreationList 为空且新列表非空时填充，并 notifyDataSetChanged、隐藏 CaseLayout
 */
internal fun CreationFragment.updateCreationListCache(list: ArrayList<CreationEntity>) {
    // Only seeds an empty list from a non-empty cache, so loaded items are never replaced.
    if (!mCreationList.isEmpty() || list.isEmpty()) return

    mCreationList.addAll(list)
    mCreationListAdapter?.notifyDataSetChanged()

    // hide CaseLayout
    val binding = mViewBinding ?: return
    binding.llCreationShowCase.visibility = View.GONE
}
