/*
 * Binds each StarModelEntity into an item_text_img row through BaseQuickAdapter, which calls
 * convert for every visible row. Each row gets a label, a thumbnail and a connector image that is
 * hidden only on the list's last item.
 */
package com.evbevio.xingliu.adapter

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evbevio.android.R
import com.evbevio.android.databinding.ItemTextImgBinding
import com.evbevio.xingliu.model.StarModelEntity
import com.evbevio.xingliu.utils.CompressImageUtil
import com.evbevio.xingliu.utils.extensions.dp

class CreationModelAdapter (modelList: MutableList<StarModelEntity>) :
    BaseQuickAdapter<StarModelEntity, BaseDataBindingHolder<ItemTextImgBinding>>(R.layout.item_text_img,
        modelList
    ) {

    override fun convert(holder: BaseDataBindingHolder<ItemTextImgBinding>, item: StarModelEntity) {
        val binding = holder.dataBinding ?: return
        // The label falls back from modelName to name and then to an empty string, so it is never
        // null.
        binding.tvItemText.text = item.modelName ?: item.name ?: ""
        item.imageUrl?.let {
            it.let {
                // A non-null imageUrl is passed through CompressImageUtil with the 22dp size in
                // pixels and decoded as RGB_565. A null imageUrl loads the default mipmap instead.
                val processedUrl = CompressImageUtil.processImageUrl(it, 22f.dp.toInt())
                Glide.with(context).load(processedUrl).dontAnimate()
                    .format(DecodeFormat.PREFER_RGB_565).into(binding.ivItemImage)
            }
        } ?: Glide.with(context).load(R.mipmap.new_model_defult).into(binding.ivItemImage)

            // The last item hides its connector image
            if(item.hashCode() == data.last().hashCode() ){
                binding.ivModelImgContent.setVisibility(View.GONE)
            }else{
                // Both branches set visibility because rows are recycled. A reused holder that was
                // once the last row would otherwise keep its connector hidden.
                binding.ivModelImgContent.setVisibility(View.VISIBLE)

        }

    }


}
