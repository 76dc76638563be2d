/*
 * Hosts a three-tab pager with recommend, models and images pages, a network-error frame, a retry
 * button and a search button. onCreateView reuses any page fragments that the child fragment
 * manager already holds, and then initViews sets up the adapter, the tab layout, the click
 * listeners and a first network check. Selecting a tab updates currentPage. recordAndTrack later
 * reads currentPage, when the fragment is shown or resumed again, to record page names and send a
 * list-show event. Both of these paths end in checkTrackVisibleItems, which finds the live page by
 * its pager tag and asks it to track its visible items.
 */
package com.evbevio.xingliu.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.evbevio.android.R
import com.evbevio.android.databinding.FragmentIdeaBinding
import com.evbevio.xingliu.activity.SearchActivity
import com.evbevio.xingliu.analytics.core.PageTracker
import com.evbevio.xingliu.analytics.core.Tracker
import com.evbevio.xingliu.data.bean.ActivityBannerEntity
import com.evbevio.xingliu.tool.DeviceUtil
import com.quick.qt.analytics.autotrack.ClickTracker
import com.quick.qt.analytics.autotrack.FragmentTracker

class IdeaFragment : Fragment(), View.OnClickListener {

    /**
     * Index of the selected tab. Only onPageSelected changes it, so it stays 0 until the user
     * switches tabs, and recordAndTrack reports from it.
     */
    private var currentPage = 0
    private var mViewBinding: FragmentIdeaBinding? = null
    /**
     * Default page instances. onCreateView replaces them with fragments found under the pager
     * tags, so the adapter hands out the instances the manager already attached.
     */
    private var mIdeaRecommendFragment = IdeaRecommendFragment()
    private var mImagesFragment = IdeaImageFragment()
    private var mModelsFragment = IdeaModelsFragment()

    /**
     * Makes the first onResume skip recordAndTrack. Later resumes, and onHiddenChanged with hidden
     * false, record pages and send the tab's event.
     */
    private var isInit = true
    private lateinit var tabTexts: Array<String>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Built here because getString needs an attached context. The order matches getItem
        // positions 0, 1 and 2, and getPageTitle indexes into it.
        tabTexts = arrayOf(
            getString(R.string.recommend),
            getString(R.string.style),
            getString(R.string.image)
        )
        mViewBinding = FragmentIdeaBinding.inflate(inflater, container, false)
        // Pages already held by childFragmentManager are the ones the pager will show.
        mIdeaRecommendFragment = restoredPage(0, mIdeaRecommendFragment)
        mModelsFragment = restoredPage(1, mModelsFragment)
        mImagesFragment = restoredPage(2, mImagesFragment)
        // Only the models and images pages get this fragment as their parent. The recommend page
        // does not.
        mModelsFragment.setParent(this)
        mImagesFragment.setParent(this)
        initViews()
        return mViewBinding!!.root
    }

    /**
     * Must run after inflation, because the tag embeds the pager's view id. If no fragment is
     * stored under the tag, or the stored one has another type, the fallback is returned
     * unchanged.
     */
    private inline fun <reified T : Fragment> restoredPage(position: Int, fallback: T): T =
        childFragmentManager.findFragmentByTag(
            "android:switcher:${mViewBinding?.vpIdeaContent?.id}:$position") as? T ?: fallback

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            recordAndTrack()
        }

        FragmentTracker.trackOnHiddenChanged(this, hidden)
    }

    override fun onResume() {
        super.onResume()
        // The first resume only reports to FragmentTracker. Every later resume also runs
        // recordAndTrack before reporting.
        if (isInit) {
            isInit = false
            FragmentTracker.trackFragmentResume(this)
            return
        }
        recordAndTrack()

        FragmentTracker.trackFragmentResume(this)
    }

    private fun recordAndTrack() {
        PageTracker.addPage(javaClass.simpleName)
        // Besides this fragment's name, adds the selected page's class name. For example,
        // currentPage 1 adds the models page name and sends the model event with the page's
        // current tag.
        when (currentPage) {
            0 -> {
                PageTracker.addPage(IdeaRecommendFragment::class.java.simpleName)
                Tracker.trackEvent("mapp.inspiration.agent.list.show")
            }
            1 -> {
                PageTracker.addPage(IdeaModelsFragment::class.java.simpleName)
                Tracker.trackEvent("mapp.inspiration.model.list.show",
                    mapOf("tag_name" to mModelsFragment.currentTag))
            }
            2 -> {
                PageTracker.addPage(IdeaImageFragment::class.java.simpleName)
                Tracker.trackEvent("mapp.inspiration.image.list.show")
            }
        }
        checkTrackVisibleItems()
    }

    private fun initViews() {
        mViewBinding?.vpIdeaContent?.let {
            // The adapter calls getItem only when no fragment exists yet under a position's tag.
            // That is why the fields are swapped for restored instances first.
            it.adapter = object : FragmentPagerAdapter(childFragmentManager) {
                override fun getItem(position: Int): Fragment {
                    return when (position) {
                        0 -> mIdeaRecommendFragment
                        1 -> mModelsFragment
                        else -> mImagesFragment
                    }
                }

                override fun getPageTitle(position: Int): CharSequence {
                    return tabTexts[position]
                }

                override fun getCount(): Int {
                    return 3
                }
            }
        }

        mViewBinding?.vpIdeaContent?.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Unlike recordAndTrack, this sends the event without adding any page names to
            // PageTracker.
            override fun onPageSelected(position: Int) {
                currentPage = position
                when (position) {
                    0 -> Tracker.trackEvent("mapp.inspiration.agent.list.show")
                    1 -> Tracker.trackEvent("mapp.inspiration.model.list.show",
                        mapOf("tag_name" to mModelsFragment.currentTag))
                    2 -> Tracker.trackEvent("mapp.inspiration.image.list.show")
                }

                checkTrackVisibleItems()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        mViewBinding?.tlIdeaTabs?.setupWithViewPager(mViewBinding?.vpIdeaContent)

        mViewBinding?.tvIdeaRetry?.setOnClickListener(this@IdeaFragment)
        mViewBinding?.ivIdeaSearch?.setOnClickListener(this@IdeaFragment)

        checkNet()
    }

    /**
     * Only switches the error frame's visibility. It does not reload anything itself.
     */
    private fun checkNet() {
        if (DeviceUtil.isNetworkAvailable()) {
            mViewBinding?.llErrorFrame?.visibility = View.GONE
        } else {
            mViewBinding?.llErrorFrame?.visibility = View.VISIBLE
        }
    }

    fun showError() {
        mViewBinding?.llErrorFrame?.visibility = View.VISIBLE
    }

    override fun onClick(v: View) {
        if (v == mViewBinding?.tvIdeaRetry) {
            checkNet()
            // Reloads only when the network is available, and only the models page is reloaded.
            reloadPages()
        } else if (v == mViewBinding?.ivIdeaSearch) {
            val currentItem = mViewBinding?.vpIdeaContent?.currentItem
            val intent = Intent(requireActivity(), SearchActivity::class.java)
            // Tab 2 opens image search. Tabs 0 and 1, and a null item after the view is gone, open
            // model search.
            intent.putExtra("searchMode", if(currentItem == 2) "modeImage" else "modeModel")
            requireActivity().startActivity(intent)
        }
        ClickTracker.trackViewOnClick(v)
    }

    private fun reloadPages() {
        if (!DeviceUtil.isNetworkAvailable()) {
            return
        }
        mModelsFragment.reload()
    }

    fun reset() {
        // Falls back to tab 0 when the binding is null, so the recommend page is scrolled to the
        // top in that case.
        val currentItem = mViewBinding?.vpIdeaContent?.currentItem ?: 0
        when (currentItem) {
            0 -> mIdeaRecommendFragment.scrollToTop()
            1 -> mModelsFragment.reload()
            2 -> mImagesFragment.reload()
        }
    }

    fun initBanner(bannersList: ArrayList<ActivityBannerEntity.BannersBean>) {
        mImagesFragment.initBanner(bannersList)
    }

    fun dismissRecommendBanner() {
        mImagesFragment.dismissRecommendBanner()
    }

    /**
     * The recommend tab, or any position with no fragment under its tag, matches neither branch,
     * so nothing is tracked.
     */
    private fun checkTrackVisibleItems() {
        val currentTabPosition = mViewBinding?.vpIdeaContent?.currentItem
        val vpContentId = mViewBinding?.vpIdeaContent?.id
        // FragmentPagerAdapter tags its pages as "android:switcher:<viewId>:<position>"
        val fragmentTag = "android:switcher:$vpContentId:$currentTabPosition"
        val fragment = childFragmentManager.findFragmentByTag(fragmentTag)
        if (fragment is IdeaModelsFragment) {
            fragment.checkTrackVisibleItems()
        } else if (fragment is IdeaImageFragment) {
            // Tracks the images page 500 ms later on its list view. If its binding or list is
            // null, nothing is posted.
            fragment.mViewBinding?.rvImages?.postDelayed({
                fragment.trackVisibleItems()
            }, 500)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, every safe call on the binding does nothing, while the page fragment fields
        // stay in place for the next onCreateView.
        mViewBinding = null
    }

    override fun onPause() {
        super.onPause()

        FragmentTracker.trackFragmentPause(this)
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        FragmentTracker.onFragmentViewCreated(this, v, savedInstanceState)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        FragmentTracker.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
