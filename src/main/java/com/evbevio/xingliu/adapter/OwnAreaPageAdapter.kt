/*
 * Binds list entries to cells that are a third of the screen width minus 20dp wide. An entry whose
 * generateStatus is 0 shows only the generating placeholder and stops there. Any other entry shows
 * its first image, sized to that image's aspect ratio with the height clamped between half of the
 * cell width and 16/9 of it. A count label appears when the entry has more than one image.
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

class OwnAreaPageAdapter : BaseQuickAdapter<OwnAreaListEntity.Data, BaseDataBindingHolder<ItemOwnAreaListBinding>>(R.layout.item_own_area_list) {

  /**
   * Integer pixel width of one cell, fixed when the adapter is created. Example: a 1080px screen
   * at density 3 gives (1080 - 60) / 3 = 340, so the minimum height is 170 and the maximum is 340
   * * 16 / 9 = 604.
   */
  private var scaleWidth = (AppUtil.getScreenWidth(GlobalApplication.application) - 20f.dp.toInt()) / 3

  private var minScaleHeight = scaleWidth / 2

  private var maxScaleHeight = scaleWidth * 16 / 9

  override fun convert(holder: BaseDataBindingHolder<ItemOwnAreaListBinding>, item: OwnAreaListEntity.Data) {
    val binding = holder.dataBinding
    if (binding == null) return;

    if (item?.generateStatus == 0) {
      binding.onGenerateView.visibility = View.VISIBLE
      binding.ivInfo.visibility = View.GONE
      binding.tvCount.visibility = View.GONE
      return
    }
    binding.onGenerateView.visibility = View.GONE
    binding.ivInfo.visibility = View.VISIBLE;
    binding.tvCount.visibility = View.VISIBLE;

    val url = item?.images?.getOrNull(0)
    val width = url?.width ?: 0
    val height = url?.height ?: 0
    // If the first image is missing or has a zero dimension, the view keeps whatever layout params
    // it already had. Example: a 1000x3000 image gives 340 * 3000 / 1000 = 1020, which is clamped
    // to 604.
    if (height !=0 && width != 0) {
      val l = binding.ivInfo.layoutParams
      l.width = scaleWidth
      val h = scaleWidth*height / width;
      l.height = if (h < minScaleHeight) {
        minScaleHeight
      } else if (h > maxScaleHeight) {
        maxScaleHeight;
      } else {
        h
      }
      binding.ivInfo.layoutParams = l
    }

    // The elvis operator binds tighter than the comparison, so no images (0) and a single image
    // both hide the count.
    if (item?.images?.size ?: 0 <= 1) {
      binding.tvCount.visibility = View.GONE;
    } else {
      binding.tvCount.visibility = View.VISIBLE;
      binding.tvCount.text = GlobalApplication.application.getString(R.string.area_piece_number, item?.images?.size)
    }

    // The main request and the thumbnail request load the same URL. The thumbnail is decoded at a
    // fifth of the view's current size, so it can show before the full image.
    Glide.with(binding.ivInfo)
      .load(url?.imageThumbnail)
      .thumbnail(Glide.with(binding.ivInfo).load(url?.imageThumbnail).override(binding.ivInfo.width / 5, binding.ivInfo.height / 5))
      .into(binding.ivInfo)
  }
}
