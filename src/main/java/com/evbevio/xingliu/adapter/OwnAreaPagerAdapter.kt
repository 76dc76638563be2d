/*
 * Supplies the three own-area tabs to a ViewPager2: product, frame and project sub-fragments. All
 * three are built once when the adapter is created, and each is given the owning fragment as
 * parentFrame.
 */
package com.evbevio.xingliu.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evbevio.xingliu.fragment.BaseOwnAreaSubFragment
import com.evbevio.xingliu.fragment.OwnAreaFragment
import com.evbevio.xingliu.fragment.OwnAreaFrameFragment
import com.evbevio.xingliu.fragment.OwnAreaProductFragment
import com.evbevio.xingliu.fragment.OwnAreaProjectFragment

class OwnAreaPagerAdapter(val fragment: OwnAreaFragment) : FragmentStateAdapter(fragment) {
    val fragmentList: List<BaseOwnAreaSubFragment<*>> = listOf(
        OwnAreaProductFragment().apply {
            this.parentFrame = fragment
        },
        OwnAreaFrameFragment().apply {
            this.parentFrame = fragment
        },
        OwnAreaProjectFragment().apply {
            this.parentFrame = fragment
        },
    )

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    /**
     * Returns the stored instance rather than a new one, so getSubFragment refers to the same
     * fragment the pager shows.
     */
    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }

    fun getSubFragment(currentItem: Int): BaseOwnAreaSubFragment<*> {
        // Positions 1 and 2 map directly; any other value, such as -1, falls back to the product
        // fragment at index 0.
        return when (currentItem) {
            1 -> {
                fragmentList[1]
            }

            2 -> {
                fragmentList[2]
            }

            else -> {
                fragmentList[0]
            }
        }
    }
}
