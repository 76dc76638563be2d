/*
 * Binds showcase entries into cards that show a title and a thumbnail loaded with Glide, and gives
 * bounds-checked access to entries.
 */
package com.evbevio.xingliu.adapter

import androidx.appcompat.content.res.AppCompatResources
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evbevio.android.R
import com.evbevio.android.databinding.ItemCreationShowCaseListBinding
import com.evbevio.xingliu.data.bean.CreationShowCaseEntity

class CreationShowCaseAdapter  : BaseQuickAdapter<
        CreationShowCaseEntity?, BaseDataBindingHolder<ItemCreationShowCaseListBinding>>(
    R.layout.item_creation_show_case_list
) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemCreationShowCaseListBinding>,
        item: CreationShowCaseEntity?
    ) {
        val dataBinding = holder.dataBinding
        if (dataBinding == null || item == null) {
            return
        }
        dataBinding.tvShowCase.text = item.title
        // The same card background is shown both while the thumbnail loads and if loading fails.
        Glide.with(context)
            .load(item.thumbnail)
            .placeholder(AppCompatResources.getDrawable(context, R.drawable.bg_creation_show_case_card))
            .error(AppCompatResources.getDrawable(context, R.drawable.bg_creation_show_case_card))
            .into(dataBinding.ivShowCase)
    }

    /**
     * 0..<data.size excludes the size itself, so out-of-range positions return null instead of
     * throwing.
     */
    fun getItemAt(position: Int): CreationShowCaseEntity? {
        return if (position in 0..<data.size) {
            data[position]
        } else null
    }

}
