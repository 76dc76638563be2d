/*
 * Forwards the comment count that CommentFragment reports to the detail activity's view model.
 */
package com.evbevio.xingliu.activity.detail

import com.evbevio.xingliu.fragment.CommentFragment

class CommentDataCallBack(
    private val activity: ModelDetailActivity
) : CommentFragment.OnDataCallBack {
    override fun onCommentCount(count: Int) {
        activity.viewModel.fetchCommentCount(count)
    }
}
