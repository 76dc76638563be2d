/*
 * Lists StarModelEntity items in a grid-style picker. A full bind sets the title, the VIP, collect
 * and added tags, and the selection mask, then loads the image with a compressed thumbnail shown
 * first. Later changes go through payload notifications, so only the affected view is redrawn.
 * selectedPosition marks the one highlighted row. addOrRemoveModel passes the add or remove to
 * GeneratorEditDraftManager and moves the highlight after a successful add. updateAddedModelState
 * and updateModelCollectState push outside state changes back into the items.
 */
package com.evbevio.xingliu.adapter

import android.view.View
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evbevio.android.R
import com.evbevio.android.databinding.ItemModelSelectBinding
import com.evbevio.xingliu.data.bean.StarModelEntity
import com.evbevio.xingliu.tool.CompressImageUtil
import com.evbevio.xingliu.view.generator.GeneratorEditDraftManager
import com.evbevio.xingliu.view.generator.param.SelectModelResult

class ModelSelectAdapter :
    BaseQuickAdapter<StarModelEntity?, BaseDataBindingHolder<ItemModelSelectBinding>>(
        R.layout.item_model_select
    ) {

    /**
     * Payload keys that tell the partial convert which single view to refresh.
     */
    companion object {
        // 定义 payload 常量
        private const val PAYLOAD_ADDED_MODEL_CHANGED = "ADDED_MODEL_CHANGED"

        private const val PAYLOAD_MODEL_COLLECT_CHANGED = "MODEL_COLLECT_CHANGED"

        private const val PAYLOAD_SELECTION_CHANGED = "SELECTION_CHANGED"
    }


    /**
     * 当前选中View的position
     */
    private var selectedPosition: Int = -1

    override fun setList(list: Collection<StarModelEntity?>?) {
        // A new list makes the old index meaningless, so the highlight is cleared before the data
        // is replaced.
        selectedPosition = -1
        super.setList(list)
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemModelSelectBinding>,
        item: StarModelEntity?
    ) {
        val binding = holder.dataBinding ?: return
        item ?: return
        binding.tvModelTitle.text = item.name
        binding.ivVipTag.visibility = if (item.isVipModel())  View.VISIBLE else View.GONE
        binding.ivCollectTag.visibility = if (item.isCollect()) View.VISIBLE else View.GONE
        //选中遮罩
        holder.dataBinding?.viewSelectMask?.visibility = if (selectedPosition == holder.bindingAdapterPosition) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.ivSelectTag.visibility = if (item.isAdded) View.VISIBLE else View.GONE

        // 处理图片加载逻辑
        Glide.with(context)
            .load(item.imageUrl)
            .thumbnail( // 添加缩略图，优先显示低质量版本
                Glide.with(context)
                    .load(CompressImageUtil.processImageUrl(item.imageUrl, 100)) // 更小的缩略图,


                    .override(binding.ivModelImg.width / 5, binding.ivModelImg.height / 5)
                    .format(DecodeFormat.PREFER_RGB_565) // 使用更低内存的格式
            )
            .placeholder(R.drawable.image_placeholder)
            .error(R.drawable.image_placeholder) // 加载失败显示
            .fallback(R.drawable.image_placeholder) // url为null时显示
            .into(binding.ivModelImg)
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemModelSelectBinding>,
        item: StarModelEntity?,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        if (payloads.isEmpty()) {
            super.convert(holder, item, payloads)
            return
        }

        // 只更新需要变化的UI部分
        payloads.forEach { payload ->
            when (payload) {

                //是否被选中
                PAYLOAD_SELECTION_CHANGED -> {
                    holder.dataBinding?.viewSelectMask?.visibility = if (selectedPosition == holder.bindingAdapterPosition) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
                //是否添加的model
                PAYLOAD_ADDED_MODEL_CHANGED -> {
                    holder.dataBinding?.ivSelectTag?.visibility = if (item?.isAdded == true) View.VISIBLE else View.GONE

                }

                PAYLOAD_MODEL_COLLECT_CHANGED -> {
                    holder.dataBinding?.ivCollectTag?.visibility = if (item?.isCollect() == true) View.VISIBLE else View.GONE

                }
            }
        }
    }

    /**
     * Notifies both the old and the new row so that one hides its mask and the other shows it. For
     * example, moving from 2 to 5 sends SELECTION_CHANGED to rows 2 and 5 only.
     */
    private fun updateSelectPosition(position: Int) {
        val old = selectedPosition
        selectedPosition = position
        notifyItemChanged(old, PAYLOAD_SELECTION_CHANGED)
        notifyItemChanged(selectedPosition, PAYLOAD_SELECTION_CHANGED)
    }


    fun updateSelectPosition(model: StarModelEntity?) {

        // A model that is not in the list gives position -1, which clears the highlight.
        updateSelectPosition(getItemPosition(model))
    }

    /**
     * 添加或移除model
     */
    fun addOrRemoveModel(position: Int) {
        val item = getItem(position) ?: return
        if (item.isAdded) {
            // Removing a model also turns off the identify-style-code flag when the draft contains
            // a style code.
            if (GeneratorEditDraftManager.isContainStyleCode()) {
                GeneratorEditDraftManager.setIdentifyStyleCode(false)
            }

            GeneratorEditDraftManager.removeSelectFlavor(item)
        } else {
            // If the add fails, its message is shown as a toast and the highlight stays where it
            // was.
            val result = GeneratorEditDraftManager.addSelectFlavor(item)
            when (result) {
                is SelectModelResult.Fail -> Toast.makeText(
                    context,
                    result.errorMessage,
                    Toast.LENGTH_SHORT
                )
                    .show()

                is SelectModelResult.Succeed -> {
                    if (GeneratorEditDraftManager.isContainStyleCode()) {
                        GeneratorEditDraftManager.setIdentifyStyleCode(false)
                    }
                    // After a successful add, the highlight moves to the row just added.
                    updateSelectPosition(position)
                }
            }
        }
    }


    /**
     * 添加和移除model
     */
    fun updateAddedModelState(model: StarModelEntity?, isAdded: Boolean) {
        // 更新model的isAdded状态
        val position = getItemPosition(model)
        // Models that are not in this list are ignored.
        if (position == -1) return

        val currentModel = getItem(position)
        currentModel?.isAdded = isAdded
        // 当前选中的被移出已选
        if (position == selectedPosition && !isAdded) {
            updateSelectPosition(-1)
        }
        notifyItemChanged(position, PAYLOAD_ADDED_MODEL_CHANGED)
    }


    /**
     * 更新收藏状态
     */
    fun updateModelCollectState(versionId: String, isCollect: Boolean) {
        var isChange = false
        data.forEach {
            if (it?.versionId == versionId) {
                it.setCollectState(isCollect)
                isChange = true
            }
        }
        if (isChange) notifyDataSetChanged()
    }
}
