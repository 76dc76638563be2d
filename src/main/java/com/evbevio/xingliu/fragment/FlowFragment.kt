/*
 * Hosts a two-page ViewPager where page 0 is a FlowModelsFragment and page 1 a FlowImagesFragment,
 * with two tab labels and two indicator views kept in step with the current page. initView must
 * run before initData and initListener, because both only reach views through the fields it fills.
 * The adapter's instantiateItem swaps the held child references for whatever instance the child
 * fragment manager actually attaches. Later release, banner and top_layout calls therefore reach
 * the live pages. Tab clicks go through selectTab, which releases the target page and moves the
 * pager. The page-change listener then repaints the tabs and hides the keyboard.
 */
package com.evbevio.xingliu.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.evbevio.xingliu.R
import com.evbevio.xingliu.activity.SearchActivity
import com.evbevio.xingliu.base.BaseFragment
import com.evbevio.xingliu.model.ActivityBannerEntity
import com.evbevio.xingliu.utils.Static
import com.evbevio.xingliu.view.viewUtils.setOnDebouncedClickListener

import java.util.ArrayList

/**
 * The constructor argument becomes the layout that getMContentView hands to BaseFragment; it
 * defaults to R.layout.fragment_flow.
 */
class FlowFragment(private val mContentView:Int = R.layout.fragment_flow): BaseFragment() {

    override fun getMContentView(): Int {
        return mContentView
    }

    var one_imgs: TextView? = null
    var one_mods: TextView? = null
    var edit_search: EditText? = null
    var select_layout: View? = null
    var search_layout: View? = null
    var mViewPager: ViewPager? = null
    private var vModelsIndicator: View? = null
    private var vImgsIndicator: View? = null

    /**
     * Both child fields start as fresh instances but can be replaced by instantiateItem, so do not
     * cache them elsewhere.
     */
    var mImagesFragment: FlowImagesFragment = FlowImagesFragment()
    var mModelsFragment: FlowModelsFragment = FlowModelsFragment(0)

    override fun initView() {

        one_imgs = mView?.findViewById(R.id.one_imgs)
        one_mods = mView?.findViewById(R.id.one_mods)
        edit_search = mView?.findViewById(R.id.edit_search)
        select_layout = mView?.findViewById(R.id.select_layout)
        search_layout = mView?.findViewById(R.id.search_layout)
        mViewPager = mView?.findViewById(R.id.view_pager)

        vModelsIndicator = mView?.findViewById(R.id.vModelsIndicator)
        vImgsIndicator = mView?.findViewById(R.id.vImgsIndicator)
    }

    override fun initData() {
        mViewPager?.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getCount(): Int {
                return 2
            }

            override fun getItem(position: Int): Fragment {
                return when (position) {
                    0 -> {
                        mModelsFragment
                    }

                    else -> {
                        mImagesFragment
                    }
                }
            }

            // FragmentPagerAdapter's super call returns a fragment already held by the child
            // manager for this position when one exists, and only falls back to getItem otherwise.
            // Reassigning here keeps the fields pointing at that attached instance.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val fragment = super.instantiateItem(container, position)
                if (fragment is FlowModelsFragment) {
                    mModelsFragment = fragment
                } else if (fragment is FlowImagesFragment) {
                    mImagesFragment = fragment
                }
                return fragment
            }
        }

        mViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // This fires for swipes and also when selectModels or selectImages change currentItem
            // programmatically, so tab styling is reapplied on every page change.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        selectModels()
                        // top_layout on the models page is forced visible each time page 0 is
                        // shown; it is skipped if that fragment has no view yet.
                        mModelsFragment.view?.findViewById<View>(R.id.top_layout)?.visibility =
                            View.VISIBLE
                    }
                    1 -> {
                        selectImages()
                    }
                }
                // mActivity is force-unwrapped, so this throws if the page changes while no
                // activity is set.
                Static.hideInput(mActivity!!, edit_search)

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    override fun initListener() {
        mView?.findViewById<View>(R.id.http_go)?.setOnClickListener {
            mActivity?.initData()
        }
        one_imgs?.setOnClickListener {
            selectTab(1)
        }
        vModelsIndicator?.setOnClickListener {
            selectTab(1)
        }
        one_mods?.setOnClickListener {
            selectTab(0)
        }
        vImgsIndicator?.setOnClickListener {
            selectTab(0)
        }
        mView?.findViewById<View>(R.id.main_search_go)?.setOnDebouncedClickListener {
            mActivity?.goActivity(SearchActivity::class.java)
        }
    }

    /**
     * Returns early when the pager is already on index, so tapping the current tab neither
     * releases nor restyles. For example, on page 1 tapping one_mods gives index 0, releases
     * mModelsFragment, then moves to page 0.
     */
    private fun selectTab(index: Int) {
        // With no pager this is null, which never equals index, so the switch still runs.
        val curItem = mViewPager?.currentItem
        if (curItem == index) {
            return
        }

        when (index) {
            0 -> {
                mModelsFragment.release()
                selectModels()
            }
            1 -> {
                mImagesFragment.release()
                selectImages()
            }
        }
    }

    private fun selectModels() {
        mViewPager?.currentItem = 0
        // If the fragment has no activity, the colour falls back to 0.
        one_imgs?.setTextColor(activity?.getColor(R.color.color_8C8C8C) ?: 0)
        one_mods?.setTextColor(activity?.getColor(R.color.color_333333) ?: 0)
        vModelsIndicator?.visibility = View.VISIBLE
        vImgsIndicator?.visibility = View.INVISIBLE
    }

    private fun selectImages() {
        mViewPager?.currentItem = 1
        one_imgs?.setTextColor(activity?.getColor(R.color.color_333333) ?: 0)
        one_mods?.setTextColor(activity?.getColor(R.color.color_8C8C8C) ?: 0)
        vModelsIndicator?.visibility = View.INVISIBLE
        vImgsIndicator?.visibility = View.VISIBLE
    }

    /**
     * Unlike selectTab, this releases whichever page is current even without a switch; with no
     * pager the -1 matches neither branch and nothing happens.
     */
    fun releaseData() {
        when (mViewPager?.currentItem ?: -1) {
            0 -> {
                mModelsFragment.release()
                selectModels()
            }
            1 -> {
                mImagesFragment.release()
                selectImages()
            }
        }
    }

    /**
     * Banners only go to the images page, whichever page is showing.
     */
    fun initBanner(bannersList: ArrayList<ActivityBannerEntity.BannersBean>){
        mImagesFragment.initBanner(bannersList)
    }

    fun dismissRecommendBanner(){
        mImagesFragment.dismissRecommendBanner()
    }
}
