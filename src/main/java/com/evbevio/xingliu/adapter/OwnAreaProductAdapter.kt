/*
 * Binds the user's generated product entries into the image grid, showing a generating placeholder
 * while an entry is still being produced. For finished entries, the cell is sized from the first
 * image's dimensions using integer pixel arithmetic. That height is clamped between half and
 * sixteen-ninths of a third of the screen minus 20dp. A count appears when there is more than one
 * image, and Glide loads the first image's thumbnail.
 */
package com.evbevio.xingliu.adapter

import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evbevio.android.R
import com.evbevio.android.databinding.ItemOwnAreaListBinding
import com.evbevio.xingliu.data.bean.OwnAreaListEntity
import com.evbevio.xingliu.framework.GlobalApplication
import com.evbevio.xingliu.tool.AppUtil
import com.evbevio.xingliu.tool.extensions.dp

class OwnAreaProductAdapter :
    BaseQuickAdapter<OwnAreaListEntity.Data, BaseDataBindingHolder<ItemOwnAreaListBinding>>(R.layout.item_own_area_list) {

    //每个item宽度
    private var scaleWidth: Int = (AppUtil.getScreenWidth(GlobalApplication.application) - 20f.dp.toInt()) / 3
    private var minScaleHeight: Int = scaleWidth / 2
    private var maxScaleHeight: Int = (scaleWidth * 16) / 9

    override fun convert(
        holder: BaseDataBindingHolder<ItemOwnAreaListBinding>,
        item: OwnAreaListEntity.Data
    ) {
        val binding = holder.dataBinding ?: return
        // A generateStatus of 0 shows only the generating view and returns early, so sizing, the
        // count and image loading are all skipped for that cell.
        if (item?.generateStatus == 0) {
            //展示生成中的view
            binding.onGenerateView.visibility = View.VISIBLE
            binding.ivInfo.visibility = View.GONE
            binding.tvCount.visibility = View.GONE
            return
        } else {
            binding.onGenerateView.visibility = View.GONE
            binding.ivInfo.visibility = View.VISIBLE
            binding.tvCount.visibility = View.VISIBLE
        }

        val previewImage = item?.images?.getOrNull(0)
        //设置图片宽高属性
        val width = previewImage?.width ?: 0
        val height = previewImage?.height ?: 0
        // Missing image sizes default to 0 and skip resizing. Integer division truncates: with a
        // width of 340, a 1000x500 image gives 170, which equals the minimum.
        if (height != 0 && width != 0) {
            val layoutParams = binding.ivInfo.layoutParams
            layoutParams.width = scaleWidth
            var scaleHeight = scaleWidth * height / width
            if (scaleHeight < minScaleHeight) {
                scaleHeight = minScaleHeight
            } else if (scaleHeight > maxScaleHeight) {
                scaleHeight = maxScaleHeight
            }
            layoutParams.height = scaleHeight
            binding.ivInfo.layoutParams = layoutParams
        }

        //数量展示
        val count = item?.images?.size ?: 0
        // Zero or one image hides the count; three images fill area_piece_number with 3.
        if (count <= 1) {
            binding.tvCount.visibility = View.GONE
        } else {
            binding.tvCount.visibility = View.VISIBLE
            binding.tvCount.text =
                GlobalApplication.application.getString(
                    R.string.area_piece_number,
                    item?.images?.size
                )
        }

        Glide.with(binding.ivInfo).load(previewImage?.imageThumbnail).thumbnail(
            Glide.with(binding.ivInfo)
                .load(previewImage?.imageThumbnail)
                .override(binding.ivInfo.width / 5, binding.ivInfo.height / 5)
        ).into(binding.ivInfo)

    }
}
