/*
 * Runs a search screen with three parts: a text box, a list of past queries, and a two-page pager
 * that holds the model and image result fragments. The query history is kept newest-first in
 * searchBean and is stored as JSON under the key "SearchBean" through KVStoreUtil. A query from
 * the keyboard search key, the go button or a history row goes through search(). search() moves
 * the query to the top of the history, saves it, hides the list and refreshes both fragments with
 * the new text. Page tracking waits for the first search, through isInit. After that, tab changes,
 * and resumes while the list is hidden, call checkAndTrack, which marks one fragment as shown and
 * reports its visible items 500 ms later.
 */
package com.evbevio.xingliu.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.evbevio.android.R
import com.evbevio.xingliu.analytics.core.PageTracker
import com.evbevio.xingliu.analytics.core.Tracker
import com.evbevio.xingliu.base.BaseActivity
import com.evbevio.xingliu.fragment.SearchImageFragment
import com.evbevio.xingliu.fragment.SearchModelFragment
import com.evbevio.xingliu.tool.KVStoreUtil
import com.evbevio.xingliu.tool.extensions.hideSoftInput
import com.evbevio.xingliu.tool.extensions.setOnDebouncedClickListener
import com.quick.qt.analytics.autotrack.ClickTracker
import java.util.ArrayList

/**
 * The layout id passed here is what getMContentView returns; the no-argument form uses
 * activity_search.
 */
class SearchActivity(private val mContentView:Int = R.layout.activity_search) : BaseActivity() {
    var mEditText: EditText? = null

    var mSearchDel: View? = null
    var mViewPager: ViewPager? = null

    var mRecycler: RecyclerView? = null
    /**
     * Index of the selected tab, where 0 is models and 1 is images; checkAndTrack reads it to pick
     * which fragment to report.
     */
    private var position = 0
    /**
     * Stays true until the first search that has text; while it is true, tab selection records
     * only the click and skips page tracking.
     */
    private var isInit = true

    private lateinit var tabText: Array<String>


    /**
     * These start as new instances, but instantiateItem re-points them at the fragments the pager
     * actually attaches.
     */
    var mImagesFragment: SearchImageFragment = SearchImageFragment()
    var mModelsFragment: SearchModelFragment = SearchModelFragment()

    /**
     * Empty by default; initView replaces it with the stored history if any exists.
     */
    var searchBean = SearchBean(arrayListOf())

    override fun getMContentView() = mContentView

    override fun initView() {
        tabText = arrayOf(getString(R.string.lora), getString(R.string.image))

        mSearchDel = findViewById(R.id.search_del)
        mEditText = findViewById(R.id.search_edit)
        mViewPager = findViewById(R.id.view_pager)

        val mTabLayout = findViewById<TabLayout>(R.id.search_tab_layout)
        mTabLayout?.setupWithViewPager(mViewPager)
        mTabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to page 0.
                position = tab?.position ?: 0
                if(isInit) {
                    ClickTracker.trackTabLayoutSelected(this@SearchActivity, tab)
                    return
                }
                checkAndTrack()

                ClickTracker.trackTabLayoutSelected(this@SearchActivity, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // Loads the history that search and the delete handlers write under the same key.
        val getString = KVStoreUtil.getMMKVString("SearchBean", null)
        if (getString != null) {
            searchBean = Gson().fromJson(getString, SearchBean::class.java)
        }

        mRecycler = findViewById(R.id.search_list)
        mRecycler?.layoutManager = LinearLayoutManager(this)
        initAdapter()

        mViewPager?.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                // Page 0 is models and page 1 is images, in the same order as tabText (lora,
                // image).
                return if (position == 0) {
                    mModelsFragment
                } else {
                    mImagesFragment
                }
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // FragmentPagerAdapter can return a fragment already held by the FragmentManager
                // instead of calling getItem, for example after recreation, so the fields are
                // updated to point at that instance.
                val fragment = super.instantiateItem(container, position)
                if (fragment is SearchModelFragment) {
                    mModelsFragment = fragment
                } else if (fragment is SearchImageFragment) {
                    mImagesFragment = fragment
                }
                return fragment
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return tabText!![position]
            }

            override fun getCount(): Int {
                return 2
            }
        }
    }

    override fun onResume() {
        super.onResume()
        PageTracker.addPage(javaClass.simpleName)
        // A hidden history list means results are on screen, so the current page is reported again
        // on return.
        if(mRecycler?.visibility == View.GONE) {
            checkAndTrack()
        }
    }

    /**
     * Records the page name and a show event for the page chosen by position, then sets the two
     * mIsCurFragmentShow flags so that only that fragment is marked shown. The visible-item report
     * is scheduled only once that fragment's data is initialised.
     */
    private fun checkAndTrack() {
        if (position == 0) {
            PageTracker.addPage(mModelsFragment.javaClass.simpleName)
            Tracker.trackEvent("mapp.search.model.list.show")
            // 延迟500毫秒后上报可见项
            if (mModelsFragment.mIsCurFragmentDataInit) {
                mModelsFragment.mViewBinding?.rvSearchContent?.postDelayed({
                    // The runnable fires 500 ms later, so it checks again that the activity is
                    // alive and that the fragment is attached with a view.
                    if (!this@SearchActivity.isFinishing && !this@SearchActivity.isDestroyed) {
                        if (mModelsFragment.isAdded && mModelsFragment.view != null) {
                            mModelsFragment.trackModelVisibleItems()
                        }
                    }
                }, 500)
            }
            mModelsFragment.mIsCurFragmentShow = true
            mImagesFragment.mIsCurFragmentShow = false
        } else {
            PageTracker.addPage(mImagesFragment.javaClass.simpleName)
            Tracker.trackEvent("mapp.search.image.list.show")
            // 延迟500毫秒后上报可见项
            if (mImagesFragment.mIsCurFragmentDataInit) {
                mImagesFragment.mRecycler?.postDelayed({
                    if (!this@SearchActivity.isFinishing && !this@SearchActivity.isDestroyed) {
                        if (mImagesFragment.isAdded && mImagesFragment.view != null) {
                            mImagesFragment.trackImageVisibleItems()
                        }
                    }
                }, 500)
            }
            mModelsFragment.mIsCurFragmentShow = false
            mImagesFragment.mIsCurFragmentShow = true
        }
    }

    override fun initData() {
        // Only the extra value "modeImage" opens the image page; a missing or different value
        // leaves page 0 selected.
        val mode = intent?.getStringExtra("searchMode")
        if(mode != null && mode == "modeImage") {
            mViewPager?.currentItem = 1
            // Set directly as well, so checkAndTrack sees page 1 even if the tab listener has not
            // run.
            position = 1
        }
    }

    override fun initListener() {
        // 点击事件，控件添加点击事件使用类似样式
        findViewById<View>(R.id.search_back)?.setOnClickListener {
            finish()
            ClickTracker.trackViewOnClick(it)
        }
        mSearchDel?.setOnClickListener {
            // Clearing the text triggers afterTextChanged, which hides this delete button again.
            mEditText?.setText("")
            ClickTracker.trackViewOnClick(it)
        }

        // 编辑框设置，检查输入内容，如果输入了值，就显示Del按钮，否则不显示
        mEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    mSearchDel?.visibility = View.VISIBLE
                } else {
                    mSearchDel?.visibility = View.GONE
                }
            }
        })

        // 编辑框设置，点击事件，显示搜索历史下拉列表框
        mEditText?.setOnClickListener {
            // The adapter is rebuilt on each tap, so the list reflects the current searchBean.
            mRecycler?.visibility = View.VISIBLE
            initAdapter()
            ClickTracker.trackViewOnClick(it)
        }
        // 编辑框设置，输入完成事件，监听输入完成动作
        mEditText?.setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the IME search action is consumed; any other action returns false and keeps
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search()
                    return true
                }
                return false
            }

        })

        // 搜索事件
        findViewById<View>(R.id.search_go)?.setOnDebouncedClickListener {
            search()
        }
    }

    /**
     * 搜索历史下拉列表框Adapter
     */
    private fun initAdapter() {
        if (mRecycler != null) {
            // No adapter is attached while the activity is finishing.
            if (this.isFinishing) {
                return
            }

            val mAdapter: RecyclerView.Adapter<ItemViewHolder> =
                object : RecyclerView.Adapter<ItemViewHolder>() {
                    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
                        val v: View = layoutInflater.inflate(R.layout.item_search, parent, false)
                        return ItemViewHolder(v)
                    }

                    override fun getItemCount(): Int {
                        // 这里要加一，最后一项为显示点击删除历史纪录的按钮
                        return if (searchBean.list.size == 0) 0 else searchBean.list.size + 1
                    }

                    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
                        // The row at index list.size is the clear-all row; every lower index is a
                        // query.
                        if (position == searchBean.list.size) {
                            // 此项显示删除历史按钮
                            holder.itemView.findViewById<View>(R.id.search_del_layout)?.visibility = View.VISIBLE
                            holder.itemView.setOnClickListener {
                                // 点击清除全部搜索历史
                                searchBean.list.clear()
                                notifyDataSetChanged()
                                // The now-empty history is saved, so it stays cleared after a
                                // restart.
                                KVStoreUtil.putMMVKValue("SearchBean", Gson().toJson(searchBean).toString())
                                // A second refresh is posted to the next frame, guarded so it does
                                // nothing once the activity is going away.
                                mRecycler?.post(Runnable {
                                    if (!this@SearchActivity.isFinishing && !this@SearchActivity.isDestroyed) {
                                        notifyDataSetChanged()
                                    }
                                })
                                ClickTracker.trackViewOnClick(it)
                            }
                        } else {
                            holder.itemView.findViewById<View>(R.id.search_del_layout)?.visibility = View.GONE
                            // Holders are recycled, so a holder that was the clear-all row loses
                            // its listener and delete layout here.
                            holder.itemView.setOnClickListener(null)
                            holder.search_text?.text = searchBean.list.get(position) ?: ""
                            holder.search_text?.setOnClickListener {
                                // 点击设置搜索词
                                mEditText?.setText(searchBean.list.get(position) ?: "")
                                mEditText?.setSelection(searchBean.list.get(position).length)
                                // 开始检索
                                search()
                                ClickTracker.trackViewOnClick(it)
                            }
                            holder.search_del?.setOnClickListener{
                                // 点击删除单个历史
                                if (position >= 0 && position < searchBean.list.size) {
                                    searchBean.list.removeAt(position)
                                }
                                notifyDataSetChanged()
                                KVStoreUtil.putMMVKValue("SearchBean", Gson().toJson(searchBean).toString())
                                ClickTracker.trackViewOnClick(it)
                            }
                        }
                    }
                }
            mRecycler?.adapter = mAdapter
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Looks up the text and delete views once per holder; either can be null if the layout lacks
     * that id.
     */
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var search_text: TextView? = null
        var search_del: View? = null

        init {
            search_text = itemView.findViewById(R.id.search_text)
            search_del = itemView.findViewById(R.id.search_del)
        }
    }

    /**
     * 执行搜索操作
     */
    fun search() {
        // 获取输入框搜索条件，如果为空，则提示并退出不搜索
        val query = mEditText?.text.toString()
        // Text made only of whitespace counts as empty, but a non-empty query is stored untrimmed,
        // so "cat" and "cat " are separate entries. Any failure while showing the toast is
        // ignored.
        if (query.trim().isEmpty()) {
            try {
                showToast(getString(R.string.please_input_search_text))
            }catch (e: Throwable) {
            }
            return
        }

        // The query moves to the front instead of repeating: with history [b, a], searching "a"
        // gives [a, b]. The list has no size cap.
        if(searchBean.list.contains(query)) {
            searchBean.list.remove(query)
        }
        searchBean.list.add(0, query)
        KVStoreUtil.putMMVKValue("SearchBean", Gson().toJson(searchBean).toString())

        // 关闭搜索列表
        mRecycler?.visibility = View.GONE
        // 执行搜索，刷新Fragment的数据
        mImagesFragment?.mSearchText = query
        mModelsFragment?.mSearchText = query

        mImagesFragment?.refresh()
        mModelsFragment?.refresh()

        // Only the first search with text reports the current page; after that, tab changes do the
        // reporting.
        if(isInit) {
            checkAndTrack()
            isInit = false
        }

        // Hides the keyboard once results are on their way.
        hideSoftInput(this)
    }

    /**
     * Wraps the list so Gson writes and reads it as one JSON object.
     */
    data class SearchBean(var list: ArrayList<String>)

    override fun onDestroy() {
        mModelsFragment.mViewBinding?.rvSearchContent?.removeCallbacks(null)
        mImagesFragment.mRecycler?.removeCallbacks(null)
        mRecycler?.removeCallbacks(null)
        /**
         * Views are cleared before super.onDestroy; later calls reach them through ?. and do
         * nothing.
         */
        mEditText = null
        mSearchDel = null
        mViewPager = null
        mRecycler = null
        super.onDestroy()
    }
}
