/*
 * Forwards the returned-image count from ReturnImageFragment to the detail activity's view model.
 */
package com.evbevio.xingliu.activity.detail

import com.evbevio.xingliu.fragment.ReturnImageFragment

class ReturnImageDataCallBack(
    private val activity: ModelDetailActivity
) : ReturnImageFragment.OnDataCallBack {

    override fun onReturnImageCount(count: Int) {
        activity.viewModel.fetchReturnImageCount(count)

    }
}
