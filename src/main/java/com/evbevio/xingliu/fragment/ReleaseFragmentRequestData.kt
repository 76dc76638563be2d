package com.evbevio.xingliu.fragment

import android.widget.Toast
import com.evbevio.xingliu.data.bean.ReleaseImageListEntity
import com.evbevio.xingliu.network.NetResult

// Shows the error view when nothing is loaded yet, otherwise a toast with the failure message.
private fun ReleaseFragment.showRequestFailure(result: NetResult<ReleaseImageListEntity>) {
    // A null adapter counts as empty.
    if ((mAdapter?.getItemCount() ?: 0) == 0) {
        showError()
    } else {
        // Callers must pass a NetResult.Fail here, since any other variant throws
        // ClassCastException.
        val failResult = result as NetResult.Fail
        Toast.makeText(this.requireContext(), failResult.msg.toString(), Toast.LENGTH_SHORT).show()
    }
}
