/*
 * Binds the elements of one canvas project into a three-column grid of covers. Image elements use
 * their own url, frame elements show a frame badge and use their first image child's url, and
 * other types get an empty url. Cell height follows the element's aspect ratio in integer pixels,
 * clamped between half and sixteen-ninths of the cell width, before Glide loads the cover with a
 * smaller thumbnail request. Callers can store the project and its canvas data through
 * setProjectAndCanvasDataEntity; convert does not read them.
 */
package com.evbevio.xingliu.adapter

import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evbevio.android.R
import com.evbevio.android.databinding.ItemOwnAreaProjectDetailListBinding
import com.evbevio.xingliu.data.bean.CanvasDataEntity
import com.evbevio.xingliu.data.bean.CanvasProjectNetEntity
import com.evbevio.xingliu.framework.GlobalApplication
import com.evbevio.xingliu.tool.AppUtil
import com.evbevio.xingliu.tool.CompressImageUtil
import com.evbevio.xingliu.tool.extensions.dp

class OwnAreaProjectDetailAdapter :
    BaseQuickAdapter<CanvasDataEntity.Element, BaseDataBindingHolder<ItemOwnAreaProjectDetailListBinding>>(
        R.layout.item_own_area_project_detail_list
    ) {

    private var scaleWidth: Int = (AppUtil.getScreenWidth(GlobalApplication.application) - 20f.dp.toInt()) / 3
    private var minScaleHeight: Int = scaleWidth / 2
    private var maxScaleHeight: Int = (scaleWidth * 16) / 9

    /**
     * Readable from outside but only replaced through setProjectAndCanvasDataEntity.
     */
    var canvasDataEntity: CanvasDataEntity? = null
        private set
    var canvasProjectEntity: CanvasProjectNetEntity? = null
        private set

    override fun convert(
        holder: BaseDataBindingHolder<ItemOwnAreaProjectDetailListBinding>,
        item: CanvasDataEntity.Element
    ) {

        val binding = holder.dataBinding ?: return
        // Hidden first because holders are recycled; only the frame branch shows it again.
        binding.tvFrameLogo.visibility = View.GONE

        //展示
        val coverUrl: String? = when (item?.type) {
            "image" -> {
                item.url
            }

            "frame" -> {
                binding.tvFrameLogo.visibility = View.VISIBLE
                getFrameCoverUrl(item)
            }

            else -> {
                ""
            }
        }

        //设置图片宽高属性
        val width = item?.width?.toInt() ?: 1024
        val height = item?.height?.toInt() ?: 1024
        // Null sizes default to 1024, so such elements get a square cell; a zero side skips
        // resizing.
        if (height != 0 && width != 0) {
            val layoutParams = binding.ivCover.layoutParams
            layoutParams.width = scaleWidth
            var scaleHeight = scaleWidth * height / width
            if (scaleHeight < minScaleHeight) {
                scaleHeight = minScaleHeight
            } else if (scaleHeight > maxScaleHeight) {
                scaleHeight = maxScaleHeight
            }
            layoutParams.height = scaleHeight
            binding.ivCover.layoutParams = layoutParams
        }

        Glide.with(binding.ivCover).load(coverUrl).thumbnail(
            Glide.with(binding.ivCover)
                .load(CompressImageUtil.processImageUrl(coverUrl, 300))
                .override(binding.ivCover.width / 5, binding.ivCover.height / 5)
        ).into(binding.ivCover)

    }

    //取第一个图片子元素的地址作为封面
    private fun getFrameCoverUrl(item: CanvasDataEntity.Element): String {
        // Returns at the first child typed image, falling back to defaultCoverUrl when that
        // child's url is null, and later image children are never checked. No image child also
        // yields defaultCoverUrl.
        val defaultCoverUrl = ""
        item.elements?.forEach {
            if (it.type == "image") {
                return it.url ?: defaultCoverUrl
            }
        }
        return defaultCoverUrl
    }

    fun setProjectAndCanvasDataEntity(
        projectEntity: CanvasProjectNetEntity,
        canvasDataEntity: CanvasDataEntity
    ) {
        this.canvasDataEntity = canvasDataEntity
        this.canvasProjectEntity = projectEntity
    }

}
