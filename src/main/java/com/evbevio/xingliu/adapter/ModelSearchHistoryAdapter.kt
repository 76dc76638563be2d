/*
 * Shows a list of search strings, such as history or hot terms, as data-bound rows, with each
 * row's text view set to its string.
 */
package com.evbevio.xingliu.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evbevio.android.R
import com.evbevio.android.databinding.ItemModelSearchHistoryBinding

/**
 * 模型搜索，历史、热搜
 */
class ModelSearchHistoryAdapter(modelSearchHistoryList: MutableList<String>) :
    BaseQuickAdapter<String, BaseDataBindingHolder<ItemModelSearchHistoryBinding>>(
        R.layout.item_model_search_history,
        modelSearchHistoryList
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemModelSearchHistoryBinding>,
        item: String
    ) {
        // A holder without a data binding is left unbound.
        val binding = holder.dataBinding?:return
        binding.modelSearchHistoryText.text = item
    }
}
