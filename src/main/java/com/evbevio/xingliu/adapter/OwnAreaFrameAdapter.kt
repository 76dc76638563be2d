/*
 * Binds canvas frame elements into a three-column image grid. Each cell is a third of the screen
 * width minus 20dp wide. Its height follows the element's aspect ratio, clamped between half and
 * sixteen-ninths of that width. Glide then loads the cover, showing a smaller thumbnail request
 * first.
 */
package com.evbevio.xingliu.adapter

import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evbevio.android.R
import com.evbevio.android.databinding.ItemOwnAreaListBinding
import com.evbevio.xingliu.data.bean.CanvasElementEntity
import com.evbevio.xingliu.framework.GlobalApplication
import com.evbevio.xingliu.tool.AppUtil
import com.evbevio.xingliu.tool.CompressImageUtil
import com.evbevio.xingliu.tool.extensions.dp

class OwnAreaFrameAdapter :
    BaseQuickAdapter<CanvasElementEntity, BaseDataBindingHolder<ItemOwnAreaListBinding>>(R.layout.item_own_area_list) {

    //每个item宽度
    private var scaleWidth: Float =
        (AppUtil.getScreenWidth(GlobalApplication.application) - 20f.dp.toInt()) / 3f
    /**
     * Example: on a 1080px screen where 20dp is 60px, the width is 340, so heights range from 170
     * to about 604.
     */
    private var minScaleHeight: Float = scaleWidth / 2
    private var maxScaleHeight: Float = (scaleWidth * 16) / 9

    override fun convert(
        holder: BaseDataBindingHolder<ItemOwnAreaListBinding>,
        item: CanvasElementEntity
    ) {
        val binding = holder.dataBinding ?: return
        // Frames have no generating state, so the generating view and count are always hidden and
        // the image shown; this also resets whatever a recycled holder was showing.
        binding.onGenerateView.visibility = View.GONE
        binding.ivInfo.visibility = View.VISIBLE
        binding.tvCount.visibility = View.GONE

        val previewImage = item?.elementCover
        //设置图片宽高属性
        val width = item?.width ?: 1024f
        val height = item?.height ?: 1024f
        // Width and height default to 1024 when null, and a zero side skips resizing so the view
        // keeps its last layout size. Example: a 1024x2048 element at width 340 gives 680, which
        // is clamped to about 604.
        if (width != 0f && height != 0f) {
            val layoutParams = binding.ivInfo.layoutParams
            layoutParams.width = scaleWidth.toInt()
            var scaleHeight = scaleWidth * height / width
            if (scaleHeight < minScaleHeight) {
                scaleHeight = minScaleHeight
            } else if (scaleHeight > maxScaleHeight) {
                scaleHeight = maxScaleHeight
            }
            layoutParams.height = scaleHeight.toInt()
            binding.ivInfo.layoutParams = layoutParams
        }

        Glide.with(binding.ivInfo).load(previewImage).thumbnail(
            Glide.with(binding.ivInfo)
                .load(CompressImageUtil.processImageUrl(previewImage, 300))
                .override(binding.ivInfo.width / 5, binding.ivInfo.height / 5)
        ).into(binding.ivInfo)

    }
}
