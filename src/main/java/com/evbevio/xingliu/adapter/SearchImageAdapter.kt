/*
 * Binds search results into a two-column grid, with each image cell sized to the picture's aspect
 * ratio. Tapping a cell opens ImageDetailActivity with the item's URL, uuid and dimensions.
 * Missing values are passed as empty strings or 0f.
 */
package com.evbevio.xingliu.adapter

import android.app.Activity
import android.content.Intent
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evbevio.android.R
import com.evbevio.android.databinding.ItemFlowImagesBinding
import com.evbevio.xingliu.activity.detail.ImageDetailActivity
import com.evbevio.xingliu.data.bean.ImageEntity
import com.evbevio.xingliu.tool.AppUtil
import com.evbevio.xingliu.tool.extensions.dp
import org.json.JSONObject

class SearchImageAdapter(private val mActivity: Activity, imageList: MutableList<ImageEntity>): BaseQuickAdapter<ImageEntity, BaseDataBindingHolder<ItemFlowImagesBinding>>(R.layout.item_flow_images, imageList) {

    /**
     * Each column is half of the screen width left after subtracting 15dp.
     */
    private var imageWidth: Int = (AppUtil.getScreenWidth(mActivity) - 15f.dp.toInt()) / 2

    override fun convert(
        holder: BaseDataBindingHolder<ItemFlowImagesBinding>,
        item: ImageEntity
    ) {
        val dataBinding = holder.dataBinding ?: return

        val activity = mActivity

        val dataObject = JSONObject()
        dataObject.put("image_id", item.uuid ?: "")

        holder.itemView.setOnClickListener {
            activity.run {
                startActivity(Intent(this, ImageDetailActivity::class.java).apply {
                    putExtra("image", item.imageUrl?:"")
                    putExtra("uuid", item.uuid?:"")
                    putExtra("imageWidth", item.width ?: 0f)
                    putExtra("imageHeight", item.height ?: 0f)
                })
            }
        }

        // Without both dimensions, or with a zero width, the view keeps whatever size its layout params already hold.
        if(item.height != null && item.width != null && item.width != 0f) {
            val layoutParams = dataBinding.itemImage.layoutParams
            layoutParams.width = imageWidth
            // The division runs in floating point and toInt then truncates. For example, a 532 px
            // column with an 800x1200 picture gives 798.
            layoutParams.height = (imageWidth * item.height!!/ item.width!!).toInt()

            dataBinding.itemImage.layoutParams = layoutParams
        }
        val url = item.imageUrl
        Glide.with(activity).load(url.toString()).into(dataBinding.itemImage)
    }

    /**
     * Returns null for positions outside the list instead of letting getItem throw.
     */
    fun getItemAt(position: Int): ImageEntity? {
        return if (position in 0 until data.size) getItem(position) else null
    }
}
