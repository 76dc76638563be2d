package com.evbevio.xingliu.activity.detail

import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.lifecycle.ViewModel

import com.evbevio.xingliu.base.LibBaseViewModelFragment
import com.evbevio.xingliu.fragment.CommentFragment
import com.evbevio.xingliu.fragment.ReturnImageFragment

/**
 * Two fixed pages. Position 0 is comments and any other position is returned images, so this count
 * must match the branches below.
 */
class CommunityPagerAdapter(
    private val activity: ModelDetailActivity,
    private val commentDataCallBack: CommentDataCallBack,
    private val returnImageDataCallBack: ReturnImageDataCallBack,
) : FragmentStateAdapter(activity) {

    init {
        // After the system recreates the activity, the pager reuses the restored pages (tagged "f0"
        // and "f1") without calling createFragment, so they get their callbacks here.
        (activity.supportFragmentManager.findFragmentByTag("f0") as? CommentFragment)?.let {
            activity.commentFragment = it.setOnDataCallBack(commentDataCallBack)
        }
        (activity.supportFragmentManager.findFragmentByTag("f1") as? ReturnImageFragment)
            ?.setOnDataCallBack(returnImageDataCallBack)
    }

    override fun getItemCount(): Int = 2

    // Page 0 shows comments, page 1 shows returned images
    override fun createFragment(position: Int): LibBaseViewModelFragment<out ViewModel, out ViewBinding> {

        return if (position == 0) {
            CommentFragment.createInstanceForModel(activity.modelUuid)
                .setOnDataCallBack(commentDataCallBack).also {
                    // Reassigned each time the adapter creates page 0, so the activity always
                    // holds the latest comment fragment instance.
                    activity.commentFragment = it
                }
        } else {
            ReturnImageFragment.createInstance(activity.modelUuid)
                .setOnDataCallBack(returnImageDataCallBack)
        }
    }
}
