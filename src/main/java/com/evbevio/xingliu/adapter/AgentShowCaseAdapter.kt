/*
 * Binds read-only showcase entries, filling each row's title and description. No list is passed in
 * at construction, so the data is supplied later through the base adapter.
 */
package com.evbevio.xingliu.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evbevio.android.R
import com.evbevio.android.databinding.ItemAgentShowCaseLayoutBinding
import com.evbevio.xingliu.model.AgentShowCaseEntity

/**
 * 只读的陈列窗模型展示
 *
 */
class AgentShowCaseAdapter() :
    BaseQuickAdapter<AgentShowCaseEntity, BaseDataBindingHolder<ItemAgentShowCaseLayoutBinding>>(
        R.layout.item_agent_show_case_layout
    ) {


    override fun convert(
        holder: BaseDataBindingHolder<ItemAgentShowCaseLayoutBinding>,
        item: AgentShowCaseEntity
    ) {
        val binding = holder.dataBinding ?: return
        // Storing the entity as the root view's tag lets click handling recover it from the view
        // alone.
        binding.root.tag = item
        binding.tvTitle.text = item.title
        binding.tvDesc.text = item.desc
    }
}
