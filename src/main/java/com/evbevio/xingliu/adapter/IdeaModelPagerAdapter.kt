/*
 * Feeds category pages to a ViewPager2, creating one IdeaModelSubFragment per category, each given
 * the hosting fragment and its category.
 */
package com.evbevio.xingliu.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evbevio.xingliu.data.bean.ModelTagEntity
import com.evbevio.xingliu.fragment.IdeaModelSubFragment
import com.evbevio.xingliu.fragment.IdeaModelsFragment

/**
 * 底模列表页面，ViewPager2适配器
 */
class IdeaModelPagerAdapter(
    val fragment: IdeaModelsFragment
) : FragmentStateAdapter(fragment) {

    /**
     * Backing list for the page count and the page creation below; it is replaced only through
     * setCateData.
     */
    private val mCateList: ArrayList<ModelTagEntity.Cate> = ArrayList()

    override fun getItemCount(): Int {
        return mCateList.size
    }

    /**
     * Expects a position below getItemCount; the list is indexed directly.
     */
    override fun createFragment(position: Int): Fragment {
        val cate = mCateList[position]
        return IdeaModelSubFragment(fragment, cate)
    }

    /**
     * Replaces the contents of the list and refreshes every page; an empty list leaves the pager
     * with no pages.
     */
    fun setCateData(cateList: List<ModelTagEntity.Cate>) {
        this.mCateList.apply {
            clear()
            addAll(cateList)
        }
        notifyDataSetChanged()
    }
}
