/*
 * Shows the user's released works as cards half the screen width wide, each as tall as the image's
 * aspect ratio requires. Works whose status equals RELEASE_IMAGE_STATE_NOT_PASS get an overlay of
 * the same size over the image. The adapter is the click listener for both the card and the
 * overlay, and onClick tells them apart by view id. A card click opens ImageDetailActivity with
 * the entity stored in the card's tag, and an overlay click shows the violation warning dialog.
 */
package com.evbevio.xingliu.adapter

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evbevio.android.R
import com.evbevio.android.databinding.ItemMineReleaseImageCardBinding
import com.evbevio.xingliu.activity.detail.ImageDetailActivity
import com.evbevio.xingliu.data.bean.ImageEntity
import com.evbevio.xingliu.dialog.helper.ConfirmDialogHelper
import com.evbevio.xingliu.framework.GlobalApplication
import com.evbevio.xingliu.tool.AppUtil
import com.evbevio.xingliu.tool.extensions.dp
import com.quick.qt.analytics.autotrack.ClickTracker

/**
 * 说明：我的作品-已发布作品
 */
class ReleaseImageListAdapter  : BaseQuickAdapter<ImageEntity, BaseDataBindingHolder<ItemMineReleaseImageCardBinding>>(R.layout.item_mine_release_image_card) ,
    View.OnClickListener{

    /**
     * Half the screen width after subtracting 2.5f.dp, e.g. a 1080 px screen and a 7 px gap
     * give (1080 - 7) / 2 = 536. Computed once per adapter.
     */
    private var scaledWidth: Int =
        (AppUtil.getScreenWidth(GlobalApplication.application) - 2.5f.dp
            .toInt()) / 2

    override fun convert(
        holder: BaseDataBindingHolder<ItemMineReleaseImageCardBinding>,
        item: ImageEntity
    ) {
        holder.dataBinding?.let { const ->
            val scaledHeight: Int = item?.let {
                if (item.width != null && item.height != null && item.width!! > 0 && item.height!! > 0) {
                    (scaledWidth * item.height!! / item.width!!).toInt()
                } else {
                    scaledWidth
                }
            }?:run {
                scaledWidth
            }

            val layoutParams2: ViewGroup.LayoutParams = const.ivReleaseImage.layoutParams
            layoutParams2.width = scaledWidth
            layoutParams2.height = scaledHeight
            const.ivReleaseImage.layoutParams = layoutParams2

            if(item?.status == RELEASE_IMAGE_STATE_NOT_PASS){
                // The overlay gets the exact card size so it covers the whole image. Other rows
                // hide it, which also clears it from a reused view.
                val statusLayoutParams = const.flReleaseImageStatus.layoutParams
                statusLayoutParams.width = scaledWidth
                statusLayoutParams.height = scaledHeight
                const.flReleaseImageStatus.layoutParams = statusLayoutParams
                const.flReleaseImageStatus.setOnClickListener(this)
                const.flReleaseImageStatus.visibility = View.VISIBLE
            }else{
                const.flReleaseImageStatus.visibility = View.GONE
            }

            Glide.with(const.ivReleaseImage)
                .load(item?.imageThumbnail)
                .thumbnail(
                    Glide.with(const.ivReleaseImage)
                        .load(item?.imageThumbnail)
                        .override(
                            const.ivReleaseImage.width / 5,
                            const.ivReleaseImage.height / 5
                        )
                        .format(DecodeFormat.PREFER_RGB_565)
                )
                .into(const.ivReleaseImage)

            // The tag carries the entity to onClick, since one listener serves every row.
            holder.itemView.tag = item
            holder.itemView.setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        if(v?.id != R.id.flReleaseImageStatus){
            val imageEntity = v?.tag as ImageEntity
            val intent = Intent(context, ImageDetailActivity::class.java)
            intent.putExtra("imageThumbnail", imageEntity.imageThumbnail ?: "")
            intent.putExtra("image", imageEntity.imageUrl ?: "")
            intent.putExtra("uuid", imageEntity.uuid ?: "")
            // Missing sizes are sent as 0f.
            intent.putExtra("imageWidth", imageEntity.width ?: 0f)
            intent.putExtra("imageHeight", imageEntity.height ?: 0f)
            context.startActivity(intent)
        }else{
            showNoticeDialog()
        }
        ClickTracker.trackViewOnClick(v)
    }

    private fun showNoticeDialog() {
        ConfirmDialogHelper.showViolationWarningDialog(context)
    }

    companion object{
        //审核不通过表示作品违规了
        const val RELEASE_IMAGE_STATE_NOT_PASS = 2
    }

}
