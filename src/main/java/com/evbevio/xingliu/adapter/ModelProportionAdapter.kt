/*
 * A RecyclerView adapter that lists ProportionEntity options, each shown with its name and an
 * icon. The rows compare their position with selectIndex to choose between the selected and
 * unselected text colour, image and background. A click writes the item's name into
 * GeneratorEditDraftManager.draft.currentBaseModel.aspectRatio but leaves selectIndex alone, so
 * the highlight only moves when other code changes selectIndex and notifies the adapter.
 */
package com.evbevio.xingliu.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evbevio.android.R
import com.evbevio.xingliu.data.bean.ProportionEntity
import com.evbevio.xingliu.view.generator.GeneratorEditDraftManager

/**
 * 模型比例
 */
class ModelProportionAdapter(context: Context, mImages: ArrayList<ProportionEntity>?) :
    RecyclerView.Adapter<ModelProportionAdapter.ModelProportionHolder>() {
    var context: Context
    var mImages: ArrayList<ProportionEntity>?
    var selectIndex: Int = 0
    private var mInflater: LayoutInflater?

    init {
        this.context = context
        mInflater = LayoutInflater.from(context)
        this.mImages = mImages
    }

    class ModelProportionHolder(var itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mImageView: ImageView? = null
        var mTextView: TextView? = null

        init {
            mTextView = itemView.findViewById<TextView>(R.id.item_new_num_name)
            mImageView = itemView.findViewById<ImageView>(R.id.item_new_num_img)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelProportionHolder {
        val view = mInflater?.inflate(R.layout.item_new_proportion, parent, false)
        return ModelProportionHolder(view!!)

    }

    override fun onBindViewHolder(holder: ModelProportionHolder, position: Int) {
        // With a null list nothing is bound; getItemCount already reports 0 items in that case.
        mImages?:return
        holder.mTextView?.text = mImages!![position].name
        holder.mTextView?.setTextColor(
            if (selectIndex == position) context.getColor(R.color.color_027fd9)
            else context.getColor(R.color.color_b4bac2)
        )
        //图片
        holder.mImageView?.setImageResource(if (selectIndex == position) mImages!![position].selectPath else mImages!![position].path)
        // 背景
        holder.mImageView?.setBackgroundResource(if (selectIndex == position) R.mipmap.proportion_bg_yes else R.mipmap.proportion_bg)
        //点击事件
        holder.itemView.setOnClickListener {
            // The position is fixed when the row is bound, but mImages is read again when the
            // click happens.
            GeneratorEditDraftManager.draft.currentBaseModel.aspectRatio = mImages!![position].name
        }
    }

    /**
     * A null list gives 0 rows instead of throwing.
     */
    override fun getItemCount(): Int = if (mImages != null) mImages!!.size else 0

}
