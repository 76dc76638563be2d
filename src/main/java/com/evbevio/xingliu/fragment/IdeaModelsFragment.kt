/*
 * Shows a tab bar and a pager of idea-model pages. When the view is created it sets the
 * empty-state text, binds the pager adapter and adds two tab listeners, then loads the tag list on
 * an IO coroutine. On success a fixed recommend tag is put first, the list goes to the adapter,
 * and TabLayoutMediator links the tabs to the pages. On failure the parent set through setParent
 * is asked to show an error. reload and checkTrackVisibleItems find the current page's child
 * fragment by its "f" + position tag.
 */
package com.evbevio.xingliu.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textview.MaterialTextView
import com.evbevio.android.R
import com.evbevio.android.databinding.FragmentIdeaModelsBinding
import com.evbevio.xingliu.adapter.IdeaModelPagerAdapter
import com.evbevio.xingliu.analytics.core.PageTracker
import com.evbevio.xingliu.analytics.core.Tracker
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.ModelTagEntity
import com.evbevio.xingliu.network.NetResult
import com.quick.qt.analytics.autotrack.ClickTracker
import com.quick.qt.analytics.autotrack.FragmentTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IdeaModelsFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, so code that runs later, such as
     * coroutine results and delayed posts, must check it first.
     */
    @JvmField
    var mViewBinding: FragmentIdeaModelsBinding? = null

    /**
     * Holds the selected tab's label and starts as the recommend tag, which is always the first
     * tab.
     */
    var currentTag: String = CODE_RECOMMEND
    /**
     * Assigned in initViews, so reading it before onCreateView throws.
     */
    lateinit var mPagerAdapter: IdeaModelPagerAdapter
    /**
     * Stays null unless setParent is called, and then showError has nowhere to send the error.
     */
    private var mParentFragment: IdeaFragment? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mViewBinding = FragmentIdeaModelsBinding.inflate(inflater, container, false)
        // initViews reads mViewBinding, so the binding must be assigned before this call.
        initViews()
        return mViewBinding!!.root
    }

    /**
     * Only the hidden-to-shown change registers the page with PageTracker, but FragmentTracker
     * hears about both directions.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            PageTracker.addPage(javaClass.simpleName)
        }
        FragmentTracker.trackOnHiddenChanged(this, hidden)
    }

    private fun initViews() {
        mViewBinding?.llIdeaModelNotice?.nullTitle?.text =
            getString(R.string.status_no_content)
        mViewBinding?.llIdeaModelNotice?.nullContent?.text =
            getString(R.string.status_model_list_empty)
        mPagerAdapter = IdeaModelPagerAdapter(this)
        mViewBinding?.vpIdeaModelContent?.offscreenPageLimit = 1
        mViewBinding?.vpIdeaModelContent?.setAdapter(mPagerAdapter)
        // This listener only changes the text style: 1 makes the selected label bold and 0 makes
        // the unselected label normal.
        mViewBinding?.tlIdeaModelTabs?.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            @SuppressLint("RestrictedApi")
            override fun onTabSelected(tab: TabLayout.Tab?) {
                setTabTextAppearance(tab, 1)
                ClickTracker.trackTabLayoutSelected(this, tab)
            }

            @SuppressLint("RestrictedApi")
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                setTabTextAppearance(tab, 0)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // This second listener fires on the same selections and handles tracking.
        mViewBinding!!.tlIdeaModelTabs.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // If the tab or its text is null, this stores the string "null".
                currentTag = tab?.text.toString()
                Tracker.trackEvent(
                    "mapp.inspiration.model.list.show",
                    mapOf("tag_name" to currentTag)
                )
                checkTrackVisibleItems()
                ClickTracker.trackTabLayoutSelected(this, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        requestData()
    }

    @SuppressLint("PrivateResource")
    private fun setTabTextAppearance(tab: TabLayout.Tab?, style: Int) {
        // Finds the first MaterialTextView among the tab view's children. If there is none,
        // nothing changes.
        tab?.view?.let {
            (it as ViewGroup).children
                .firstOrNull { textView -> textView is MaterialTextView }
                ?.let { textView ->
                    (textView as MaterialTextView).setTypeface(null, style)
                }
        }
    }

    private fun requestData() {
        lifecycleScope.launch(Dispatchers.IO) {
            when (val response = HttpApiFactory.getFeedApiService().getModelTagList()) {
                is NetResult.Success -> {
                    // Example: if the server returns cates [A, B], the tabs are recommend, A, B.
                    // If data is null, only the recommend tab remains.
                    val cateList =
                        arrayListOf(ModelTagEntity.Cate(CODE_RECOMMEND, CODE_RECOMMEND))
                    cateList.addAll(response.data?.cates ?: listOf())
                    withContext(Dispatchers.Main) {
                        // handle ui
                        val binding = mViewBinding ?: return@withContext
                        mPagerAdapter.setCateData(cateList)
                        // Labels the tab at position i with cateList[i]. A null label becomes an
                        // empty tab title.
                        TabLayoutMediator(
                            binding.tlIdeaModelTabs,
                            binding.vpIdeaModelContent
                        ) { tab: TabLayout.Tab?, position: Int ->
                            tab!!.text = cateList[position].tagLabel ?: ""
                        }.attach()
                    }
                }

                is NetResult.Fail -> {
                    // showError switches to the main thread itself, so it can be called from this
                    // IO coroutine.
                    showError()
                }
            }
        }
    }

    suspend fun showError() {
        //handle ui
        withContext(Dispatchers.Main) {
            if (mParentFragment != null) {
                mParentFragment!!.showError()
            }
        }
    }

    /**
     * 重新拉取数据
     */
    fun reload() {
        // Does nothing while the fragment is not attached to a context.
        context ?: return
        val item: Int? = mViewBinding?.vpIdeaModelContent?.currentItem
        // With page 0 showing, the tag is "f0". If the binding is gone, currentItem is null, the
        // tag becomes "fnull" and no fragment is found.
        val fragment = childFragmentManager.findFragmentByTag("f$item")
        // If no page fragment exists, for example because the tags never loaded, the whole tag
        // list is fetched again.
        if (fragment == null) {
            requestData()
            return
        }
        (fragment as IdeaModelSubFragment).refresh()
    }

    fun setParent(ideaFragment: IdeaFragment) {
        mParentFragment = ideaFragment
    }

    fun checkTrackVisibleItems() {
        val item: Int? = mViewBinding?.vpIdeaModelContent?.currentItem
        val fragment = childFragmentManager.findFragmentByTag("f$item")
        if (fragment != null) {
            val ideaModelSubFragment = fragment as IdeaModelSubFragment
            // Tracks only a page that has loaded its data and still has a view.
            if (ideaModelSubFragment.mIsCurFragmentDataInit && ideaModelSubFragment.mViewBinding != null) {
                // Runs the visibility tracking 500 ms later, on the page's RecyclerView.
                ideaModelSubFragment.mViewBinding!!
                    .rvIdeaSubModelContent.postDelayed({ ideaModelSubFragment.trackVisibleItems() }, 500)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the pending callbacks above see that the view is gone.
        mViewBinding = null
    }

    companion object {
        /**
         * Used as both the code and the label of the first tab.
         */
        const val CODE_RECOMMEND = "推荐"
    }

    /**
     * This and the lifecycle hooks below call super first and then report the event to
     * FragmentTracker.
     */
    override fun onPause() {
        super.onPause()
        FragmentTracker.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        FragmentTracker.trackFragmentResume(this)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        FragmentTracker.onFragmentViewCreated(this, view, bundle)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTracker.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
