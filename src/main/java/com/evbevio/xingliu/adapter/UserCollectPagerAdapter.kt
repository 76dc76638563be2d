/*
 * Serves two fixed pages to a ViewPager2. Position 0 shows the model fragment and every other
 * position shows the images fragment. The same injected instances are returned on every call.
 */
package com.evbevio.xingliu.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evbevio.xingliu.fragment.UserCollectImagesFragment
import com.evbevio.xingliu.fragment.UserCollectModelFragment

class UserCollectPagerAdapter(fragment: Fragment, private val userCollectModelFragment: UserCollectModelFragment, private val userCollectImagesFragment: UserCollectImagesFragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = 2   // 页面数量

    override fun createFragment(position: Int): Fragment =
        if (position == 0) userCollectModelFragment else userCollectImagesFragment

}
