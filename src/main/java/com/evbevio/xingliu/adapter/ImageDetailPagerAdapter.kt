package com.evbevio.xingliu.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.evbevio.xingliu.activity.detail.ImageDetailActivity
import com.evbevio.xingliu.fragment.CommentFragment
import com.evbevio.xingliu.fragment.ImageDetailGenerationFragment

/**
 * Exactly two pages: page 0 is the comment list and page 1 shows the generation details.
 */
class ImageDetailPagerAdapter(val activity: ImageDetailActivity, val imageUuid: String) : FragmentStateAdapter(activity) {
    /**
     * Forwards the comment count reported by the page to the activity.
     */
    private val onDataCallBack = object : CommentFragment.OnDataCallBack {
        override fun onCommentCount(count: Int) {
            activity.onCommentCount(count)
        }
    }

    /**
     * Keeps the most recently created comment page. setUserInfo and sendComment do nothing until
     * page 0 has been created. After the system recreates the activity, the pager reuses the
     * restored page (tagged "f0") without calling createFragment, so that page is taken here.
     */
    private var commentFragment: CommentFragment? =
        (activity.supportFragmentManager.findFragmentByTag("f0") as? CommentFragment)?.setOnDataCallBack(onDataCallBack)
    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            commentFragment = CommentFragment.createInstanceForImage(imageUuid).setOnDataCallBack(onDataCallBack)
            commentFragment!!
        } else {
            ImageDetailGenerationFragment(activity.viewModel)
        }
    }

    fun setUserInfo(userName: String?, userUuid: String?) {
        if (commentFragment != null) {
            commentFragment!!.setUserInfo(userName, userUuid)
        }
    }

    fun sendComment(content: String) {
        if (commentFragment != null) {
            commentFragment!!.sendComment(content)
        }
    }

    override fun getItemCount(): Int {
        return 2
    }
}
