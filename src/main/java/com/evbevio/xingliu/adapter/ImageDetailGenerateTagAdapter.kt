/*
 * Shows StarModelEntity items in the item_text_img layout with a plain RecyclerView adapter.
 * onCreateViewHolder inflates a row and TextViewHolder looks up its three views once.
 * onBindViewHolder then fills them from dataList by position. Unlike CreationModelAdapter, the
 * connector's visibility comes from each item's imageDetailNoPic flag, not from its position.
 */
package com.evbevio.xingliu.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evbevio.android.R
import com.evbevio.xingliu.model.StarModelEntity
import com.evbevio.xingliu.utils.extensions.dp

class ImageDetailGenerateTagAdapter(private val context: Context, private var dataList: MutableList<StarModelEntity>) :
    RecyclerView.Adapter<ImageDetailGenerateTagAdapter.TextViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself. The parent is passed
        // only so the row's layout params are applied.
        val view = LayoutInflater.from(context).inflate(R.layout.item_text_img, parent, false)
        return TextViewHolder(view)
    }

    override fun onBindViewHolder(holder: TextViewHolder, position: Int) {
        val item = dataList[position]
        holder.mTvItemText?.text = item.modelName
        // Falls back to the default mipmap when imageThumbnail is null. override decodes the image
        // at a fixed 22dp square.
        Glide.with(context).load(item.imageThumbnail ?: R.mipmap.new_model_defult)
            .override(22f.dp.toInt(), 22f.dp.toInt())
            .into(holder.mIvItemImage!!)
        if (item.imageDetailNoPic){
            holder.ivModelImgContent?.visibility= View.GONE
        }else{
            // Visibility is set in both cases so a recycled holder never keeps the previous item's
            // state.
            holder.ivModelImgContent?.visibility= View.VISIBLE
        }

    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    class TextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mTvItemText: TextView? = null
        var mIvItemImage: ImageView? = null
        var ivModelImgContent : View ? = null

        /**
         * Views are found once per holder, so binding a row needs no further findViewById calls.
         */
        init {
            mTvItemText = itemView.findViewById(R.id.tv_item_text)
            mIvItemImage = itemView.findViewById(R.id.iv_item_image)
            ivModelImgContent = itemView.findViewById(R.id.ivModelImgContent)
        }
    }
}
