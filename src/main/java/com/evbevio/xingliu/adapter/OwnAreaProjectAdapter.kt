/*
 * Binds the user's canvas projects into a list showing the project name, the first cover image and
 * a subtitle. The subtitle gives how long ago the project was updated, together with its picture
 * count. The age is taken in whole seconds from updateTime to now and shown in the largest unit it
 * fills: seconds, minutes, hours or days.
 */
package com.evbevio.xingliu.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evbevio.android.R
import com.evbevio.android.databinding.ItemOwnAreaProjectListBinding
import com.evbevio.xingliu.data.bean.CanvasProjectNetEntity
import com.evbevio.xingliu.framework.GlobalApplication
import com.evbevio.xingliu.tool.CompressImageUtil

class OwnAreaProjectAdapter :
    BaseQuickAdapter<CanvasProjectNetEntity, BaseDataBindingHolder<ItemOwnAreaProjectListBinding>>(R.layout.item_own_area_project_list) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemOwnAreaProjectListBinding>,
        item: CanvasProjectNetEntity
    ) {
        val binding = holder.dataBinding ?: return

        binding.tvTitle.text = item?.projectName

        val current = System.currentTimeMillis()
        // A null updateTime uses the current time, giving an age of 0 and the seconds wording.
        val updateTime = item?.updateTime ?: current
        val updateDiff = (current - updateTime) / 1000

        val projectCoverList = item?.projectCoverList
        // An empty or null cover list sets the placeholder directly, which also replaces any image
        // left on a recycled holder. Otherwise the placeholder shows while Glide loads the first
        // cover, using a smaller processImageUrl request as the thumbnail.
        if (item != null && !projectCoverList.isNullOrEmpty()) {
            val url = item.projectCoverList?.get(0)
            Glide.with(binding.ivCover).load(url).placeholder(R.drawable.image_placeholder)
                .thumbnail(
                    Glide.with(binding.ivCover).load(CompressImageUtil.processImageUrl(url, 150))
                        .override(binding.ivCover.width / 5, binding.ivCover.height / 5)
                ).into(binding.ivCover)
        } else {
            binding.ivCover.setImageResource(R.drawable.image_placeholder)
        }

        // Units truncate: 90 seconds shows 1 minute, 7200 seconds shows 2 hours and 200000 seconds
        // shows 2 days.
        if (updateDiff < 60) {
            binding.tvSubTitle.text =
                GlobalApplication.application.getString(
                    R.string.my_space_project_sub_title_second,
                    updateDiff.toString(),
                    item?.picCount
                )
        } else if (updateDiff < 60 * 60) {
            binding.tvSubTitle.text =
                GlobalApplication.application.getString(
                    R.string.my_space_project_sub_title_minute,
                    (updateDiff / 60).toString(),
                    item?.picCount
                )
        } else if (updateDiff < 60 * 60 * 24) {
            binding.tvSubTitle.text =
                GlobalApplication.application.getString(
                    R.string.my_space_project_sub_title_hour,
                    (updateDiff / 60 / 60).toString(),
                    item?.picCount
                )
        } else {
            binding.tvSubTitle.text =
                GlobalApplication.application.getString(
                    R.string.my_space_project_sub_title_day,
                    (updateDiff / 60 / 60 / 24).toString(),
                    item?.picCount
                )
        }

    }
}
