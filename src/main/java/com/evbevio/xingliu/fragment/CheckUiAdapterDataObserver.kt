package com.evbevio.xingliu.fragment

import androidx.recyclerview.widget.RecyclerView

/**
 * 适配数据状态监视
 */
class CheckUiAdapterDataObserver(private val checkUi: () -> Unit): RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        super.onChanged()
        // Only full-data changes re-check the UI; item-range notifications don't.
        checkUi()
    }
}
