/*
 * Pages one ModelTabContentFragment per tab category, each created from the tab's code. Weak
 * references to created fragments are kept by position, so callers can reach live pages or push
 * collect-state changes to all of them.
 */
package com.evbevio.xingliu.adapter.fragment

import androidx.collection.SparseArrayCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evbevio.xingliu.data.bean.ModelTagEntity
import com.evbevio.xingliu.fragment.ModelTabContentFragment
import java.lang.ref.WeakReference

class SelectModelTabsAdapter(activity: FragmentActivity, private val tabs: MutableList<ModelTagEntity.Cate?> = mutableListOf<ModelTagEntity.Cate?>()) : FragmentStateAdapter(activity) {
    /**
     * Entries hold weak references, so get() can return null once a fragment has been collected.
     * When createFragment runs again for a position, the new fragment replaces the old entry.
     */
    private val fragmentMap = SparseArrayCompat<WeakReference<ModelTabContentFragment>>()

    override fun getItemCount(): Int {
        return tabs.size
    }

    override fun createFragment(position: Int): Fragment {
        // 通过标签Code创建对应的Fragment
        val code = tabs[position]?.code ?: ""

        val fragment: ModelTabContentFragment = ModelTabContentFragment.newFragment(code)
        fragmentMap.put(position, WeakReference(fragment))

        return fragment
    }

    /**
     * Appends the new tabs and notifies only the inserted range, so existing pages stay in place.
     * A null list changes nothing.
     */
    fun addTabs(newTabs: List<ModelTagEntity.Cate>?) {
        if(newTabs == null) return
        val oldSize = tabs.size
        tabs.addAll(newTabs)
        notifyItemRangeInserted(oldSize, newTabs.size)
    }

    // 获取标签Code
    fun getTabCode(position: Int): String? {
        // Positions outside the tab list throw here, and in getTabTitle, because the lookup does
        // no bounds check.
        return tabs[position]?.code
    }

    // 获取标签名称
    fun getTabTitle(position: Int): String? {
        return tabs[position]?.tagLabel
    }

    /**
     * 获取当前显示的Fragment实例
     * @param position 页面位置
     * @return 当前显示的Fragment，如果不存在则返回null
     */
    fun getCurrentFragment(position: Int): ModelTabContentFragment? {
        return fragmentMap[position]?.get()
    }

    /**
     * A collected reference gives a null fragment, which passes the state check but receives no
     * call through the safe call.
     */
    fun updateModelCollectState(versionId: String, isCollect: Boolean) {
        for(i in 0 until fragmentMap.size()) {
            val key = fragmentMap.keyAt(i)
            val fragment = fragmentMap.valueAt(i).get()
            if (fragment?.lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                // 调用 Fragment 的方法
                fragment?.updateModelCollectState(versionId, isCollect)
            }
        }
    }

    /**
     * Only the references are dropped, and the fragments themselves are left as they are.
     */
    fun clearFragments() {
        fragmentMap.clear()
    }

}
