/*
 * Hosts a FlowModelsFragment set to the ALL_MODEL source inside frame_layout, with a back button
 * and a search entry. initView first looks for an existing fragment in the manager and creates one
 * only if none is found. It flags the fragment with setNewAll(true), adds it if needed, shows it,
 * and after 300 ms toggles two views inside the fragment's layout. initListener relies on
 * search_layout having been assigned by initView.
 */
package com.evbevio.xingliu.activity.list

import android.view.View
import androidx.core.view.isVisible
import com.evbevio.xingliu.R
import com.evbevio.xingliu.activity.SearchActivity
import com.evbevio.xingliu.base.BaseActivity
import com.evbevio.xingliu.constants.ModelFlowPageSource
import com.evbevio.xingliu.fragment.FlowModelsFragment
import com.evbevio.xingliu.view.viewUtils.setOnDebouncedClickListener

class AllNewModelActivity(private val mContentView: Int = R.layout.activity_all_new_model) :
    BaseActivity() {

    var search_layout: View? = null
    var search_del: View? = null

    override fun getMContentView() = mContentView

    override fun initView() {
        search_layout = findViewById(R.id.search_layout)
        search_del = findViewById(R.id.search_del)

        // When the activity is recreated, the fragment manager has already restored the fragment
        // in frame_layout, so reusing it avoids adding a second copy.
        val modelsFragment = ((supportFragmentManager.findFragmentById(R.id.frame_layout) as? FlowModelsFragment)
            ?: FlowModelsFragment(ModelFlowPageSource.ALL_MODEL)).apply {
            setNewAll(true)
        }
        if (!modelsFragment.isAdded) {
            supportFragmentManager.beginTransaction().add(R.id.frame_layout, modelsFragment).commit()
        }
        supportFragmentManager.beginTransaction().show(modelsFragment).commit()

        // The delay gives the fragment time to build its view; if the view is still null, the
        // null-safe calls skip both toggles.
        getMHandler().postDelayed({
            modelsFragment.view?.findViewById<View>(R.id.top_layout)?.isVisible = true
            modelsFragment.mView?.findViewById<View>(R.id.select_show)?.isVisible = false
        }, 300L)
    }

    override fun initListener() {
        findViewById<View>(R.id.title_back).setOnClickListener {
            finish()
        }

        search_layout?.setOnDebouncedClickListener {
            goActivity(SearchActivity::class.java, "isModelAll", "isModelAll")
        }

    }

    override fun initData() {

    }
}
