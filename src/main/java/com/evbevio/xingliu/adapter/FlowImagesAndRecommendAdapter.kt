/*
 * Binds image cards that are half the screen width minus a 15dp gap, with each card's height
 * scaled by its item's aspect ratio; Glide then loads the image URL. Every bind logs a show event
 * through HttpUtils.startE. It also sets a click handler that logs a click event and opens
 * ImageDetailActivity with the item's URL, uuid, type and size as extras.
 */
package com.evbevio.xingliu.adapter

import android.content.Intent
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evbevio.android.databinding.ItemFlowImagesBinding
import com.evbevio.xingliu.R
import com.evbevio.xingliu.activity.detail.ImageDetailActivity
import com.evbevio.xingliu.base.BaseActivity
import com.evbevio.xingliu.utils.AppUtil
import com.evbevio.xingliu.utils.HttpUtils
import com.evbevio.xingliu.utils.HttpUtilsBeans
import org.json.JSONObject

class FlowImagesAndRecommendAdapter(val mActivity: BaseActivity, flowImagesList: List<HttpUtilsBeans.DataDetailBean>) :
    BaseQuickAdapter<HttpUtilsBeans.DataDetailBean, BaseDataBindingHolder<ItemFlowImagesBinding>>(
        R.layout.item_flow_images, flowImagesList
    ) {

    private var imageWidth = 0

    init {
        // For example, a 1080 px screen where dp2px(15f) is 45 px gives (1080 - 45) / 2 = 517 px
        // per card, using integer division.
        imageWidth = (AppUtil.getScreenWidth(mActivity) - AppUtil.dp2px(mActivity, 15f)) / 2
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemFlowImagesBinding>,
        item: HttpUtilsBeans.DataDetailBean
    ) {
        val dataBinding = holder.dataBinding ?: return

        val jsonObj = JSONObject().apply {
            put("image_id", item.uuid ?: "")
        }

        // 设置图片的宽高
        if (item.height != null && item.width != null && item.width != 0f) {
            val params = dataBinding.itemImage.layoutParams
            params.width = imageWidth
            // For example, imageWidth 517 with width 400 and height 600 gives 517 * 600 / 400 =
            // 775.5, which is truncated to 775.
            params.height = (imageWidth * item.height!! / item.width!!).toInt()
            dataBinding.itemImage.layoutParams = params
        }

        Glide.with(mActivity).load("" + item.imageUrl).into(dataBinding.itemImage)

        holder.itemView.setOnClickListener {
            HttpUtils.startE(mActivity, "mapp.inspiration.image.card.click", jsonObj)
            mActivity.startActivity(Intent(mActivity, ImageDetailActivity::class.java).apply {
                putExtra("image", item.imageUrl ?: "")
                putExtra("uuid", item.uuid ?: "")
                putExtra("type", item.modelTypeName ?: "")
                putExtra("imageWidth", item.width ?: 0f)
                putExtra("imageHeight", item.height ?: 0f)
            })
        }
        // This runs on every bind, so an item that scrolls back into view is logged again.
        HttpUtils.startE(mActivity, "mapp.inspiration.image.card.show", jsonObj)
    }

}
