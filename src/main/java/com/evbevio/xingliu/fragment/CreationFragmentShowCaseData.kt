package com.evbevio.xingliu.fragment

import com.evbevio.xingliu.data.bean.CreationShowCaseEntity
import com.evbevio.xingliu.network.NetResult

internal fun CreationFragment.applyShowCaseData(result: NetResult<List<CreationShowCaseEntity>>) {
    mViewBinding?.emptyView?.hide()
    // Callers must pass a Success with non-null data, or the cast or the !! below throws.
    mShowCaseAdapter.setList((result as NetResult.Success).data)
    mCreationShowcaseList.clear()
    mCreationShowcaseList.addAll(result.data!!)
}
