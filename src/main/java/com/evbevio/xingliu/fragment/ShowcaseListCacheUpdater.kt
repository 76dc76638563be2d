package com.evbevio.xingliu.fragment

/**
 * 案例列表缓存更新：仅在 mCreationShowcaseList 为空且缓存非空时 setList
 */
internal fun CreationFragment.updateShowcaseListCache(cache: CreationFragment.CreationShowcaseListCache) {
    // Only fills an empty showcase list, and only from a non-empty cache.
    if (!mCreationShowcaseList.isEmpty() || cache.list.isEmpty()) return

    mShowCaseAdapter.setList(cache.list)
}
