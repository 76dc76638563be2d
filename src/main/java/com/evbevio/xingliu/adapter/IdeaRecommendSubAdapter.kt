/*
 * Lays out a card in a two-column grid for a recommended case. The cover gets a fixed width, half
 * the screen minus a gap, and a height that follows the cover's aspect ratio within set limits.
 * Glide and data binding then fill in the cover, the title, a round author avatar and the author
 * name. The width and both height limits are computed once, when the adapter is created, from the
 * screen width.
 */
package com.evbevio.xingliu.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evbevio.android.R
import com.evbevio.android.databinding.ItemIdeaRecommendSubBinding
import com.evbevio.xingliu.data.bean.AgentCaseEntity
import com.evbevio.xingliu.framework.GlobalApplication
import com.evbevio.xingliu.tool.AppUtil
import com.evbevio.xingliu.tool.CompressImageUtil
import com.evbevio.xingliu.tool.extensions.dp

class IdeaRecommendSubAdapter :
    BaseQuickAdapter<AgentCaseEntity.AgentCaseInfo, BaseDataBindingHolder<ItemIdeaRecommendSubBinding>>(
        R.layout.item_idea_recommend_sub
    ) {

    /**
     * Example: if the screen is 1080 px wide and 15f.dp comes to 45 px, the column width is (1080
     * - 45) / 2 = 517 px, and the limits below are 258 and 919.
     */
    private var imageRealWidth =
        (AppUtil.getScreenWidth(GlobalApplication.application) - 15f.dp.toInt()) / 2
    private var minImageHeight = imageRealWidth / 2
    private var maxImageHeight = imageRealWidth * 16 / 9


    override fun convert(holder: BaseDataBindingHolder<ItemIdeaRecommendSubBinding>, item: AgentCaseEntity.AgentCaseInfo) {
        // 处理每个item中的视图，设置数据等操作
        val binding = holder.dataBinding
        if (binding == null) {
            return
        }
        binding.agentCaseInfo = item
        val layoutParams = binding.itemImage.layoutParams
        layoutParams.width = imageRealWidth
        // Multiplying before dividing keeps integer precision. A 1000x3000 cover in a 517 px
        // column gives 1551, which is clamped to 919. A wide 3000x1000 cover gives 172, which is
        // raised to 258.
        val visualHeight =
            (imageRealWidth * item.coverHeight / item.coverWidth).coerceIn(minImageHeight, maxImageHeight)
        layoutParams.height = visualHeight
        binding.itemImage.layoutParams = layoutParams
        // 加载图片
        com.bumptech.glide.Glide
            .with(context)
            .load(CompressImageUtil.processImageUrl(item.coverUrl,300))
            .into(binding.itemImage)
        // 设置标题
        binding.itemTitle.text = item.title
        // 加载作者头像
        com.bumptech.glide.Glide
            .with(context)
            .load(CompressImageUtil.processImageUrl(item.authorAvatar,50))
            .format(DecodeFormat.PREFER_RGB_565) // 使用 565 格式减少内存占用
            .transform(CircleCrop())
            .into(binding.itemHead)
        binding.itemName.text = item.authorName
    }
}
