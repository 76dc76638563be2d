/*
 * Binds image items into grid cells whose width is one third of the screen width less 42dp. Each
 * cell's height follows the first picture's aspect ratio, clamped between half and 16/9 of that
 * width. The three size fields are computed once, when the adapter is constructed, and every bind
 * reuses them.
 */
package com.evbevio.xingliu.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evbevio.android.R
import com.evbevio.android.databinding.ItemReturnImageLayoutBinding
import com.evbevio.xingliu.data.bean.ReturnImageEntity
import com.evbevio.xingliu.framework.GlobalApplication
import com.evbevio.xingliu.tool.AppUtil
import com.evbevio.xingliu.tool.extensions.dp

class ReturnImageAdapter (modelVersionList: MutableList<ReturnImageEntity.ImageInfo>?): BaseQuickAdapter<ReturnImageEntity.ImageInfo, BaseDataBindingHolder<ItemReturnImageLayoutBinding>>(R.layout.item_return_image_layout, modelVersionList) {

    private var imageRealWidth = (AppUtil.getScreenWidth(GlobalApplication.application) - 42f.dp.toInt()) / 3
    /**
     * Example: with a computed width of 318 px, the floor is 159 px and the ceiling is 565 px.
     */
    private var minImageHeight = imageRealWidth / 2
    private var maxImageHeight = imageRealWidth * 16 / 9

    override fun convert(holder: BaseDataBindingHolder<ItemReturnImageLayoutBinding>, item: ReturnImageEntity.ImageInfo) {
        val dataBinding = holder.dataBinding ?: return

        // A null or empty pics list leaves image null, so both dimensions fall back to the cell
        // width and the cell becomes square.
        val image = item.pics?.getOrNull(0)
        // 获取图片的宽高
        var imageWidth: Int? = image?.width
        if (imageWidth == 0 || imageWidth == null) {
            imageWidth = imageRealWidth
        }

        val imageHeight: Int = image?.height?: imageRealWidth

        val layoutParams = dataBinding.ivInfo.layoutParams
        layoutParams.width = imageRealWidth
        // The integer division truncates. For example, a 1000x3000 picture in a 318 px cell gives
        // 954, which is clamped to 565. A zero height gives 0, which is raised to the floor.
        val imageRealHeight = when {
            (imageRealWidth * imageHeight / imageWidth) < minImageHeight -> minImageHeight
            (imageRealWidth * imageHeight / imageWidth) > maxImageHeight -> maxImageHeight
            else -> imageRealWidth * imageHeight / imageWidth
        }
        layoutParams.height = imageRealHeight
        dataBinding.ivInfo.layoutParams = layoutParams
        Glide.with(context).load(image?.imageThumbnail?: "").into(dataBinding.ivInfo)
    }

}
