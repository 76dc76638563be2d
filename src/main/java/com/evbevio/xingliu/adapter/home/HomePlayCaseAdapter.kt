/*
 * Binds a mixed home feed of play cases into a staggered grid, with the view type choosing both
 * the layout and the bind path. Types 1 and 2 share the group layout and always span the full row,
 * while type 3 is a single card whose height follows its image's aspect ratio. The click listener
 * is set through setOnPlayCaseClickListener and shared by all three paths. Group views receive it
 * as a value when they are bound, so it should be set before the data arrives; cards read the
 * field only when clicked.
 */
package com.evbevio.xingliu.adapter.home

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evbevio.android.R
import com.evbevio.android.databinding.ItemHomePlayCaseBinding
import com.evbevio.android.databinding.ItemHomePlayCaseListGroupBinding
import com.evbevio.xingliu.data.bean.home.PlayCaseBaseEntity
import com.evbevio.xingliu.data.bean.home.PlayCaseListGroupEntity
import com.evbevio.xingliu.framework.GlobalApplication
import com.evbevio.xingliu.tool.AppUtil
import com.evbevio.xingliu.tool.extensions.dp
import com.quick.qt.analytics.autotrack.ClickTracker

class HomePlayCaseAdapter : BaseMultiItemQuickAdapter<PlayCaseBaseEntity, BaseDataBindingHolder<ViewDataBinding>>() {
    init {
        // Types 1 and 2 inflate the same layout but go through different bind methods, because
        // type 2 items are lists that must first be wrapped into a group.
        addItemType(1, R.layout.item_home_play_case_list_group)
        addItemType(2, R.layout.item_home_play_case_list_group)
        addItemType(3, R.layout.item_home_play_case)
    }
    /**
     * A null value means clicks only reach the tracker, or nothing for group views.
     */
    private var onPlayCaseClickListener: ((PlayCaseListGroupEntity.PlayCaseEntity) -> Unit)? = null
    /**
     * Computed once, when the adapter is built, as half of the screen width minus 40dp; for
     * example, a 1080px screen at 3x density gives (1080 - 120) / 2 = 480px.
     */
    private val streamItemWidth = run {
        val screenWidth = AppUtil.getScreenWidth(GlobalApplication.application)
        val horizontalPadding = 40f.dp
        ((screenWidth - horizontalPadding) / 2).toInt()
    }

    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: PlayCaseBaseEntity) {
        // Holders without a data binding are skipped rather than bound.
        val binding = holder.dataBinding ?: return
        // Any view type other than 1, 2 or 3 binds nothing.
        when (holder.itemViewType) {
            1 -> {
                convertPlayCaseListGroupView(holder, binding, item)
            }
            2 -> {
                convertPlayCaseListView(holder, binding, item)
            }
            3 -> {
                convertPlayCaseView(binding, item)
            }
        }
    }

    /**
     * 处理 playCase 成组显示
     */
    private fun convertPlayCaseListGroupView(holder: BaseDataBindingHolder<ViewDataBinding>, binding: ViewDataBinding, item: PlayCaseBaseEntity) {
        if (binding !is ItemHomePlayCaseListGroupBinding) return
        if (item !is PlayCaseListGroupEntity.PlayCaseListGroup) return
        val layoutParams = holder.itemView.layoutParams
        // Full span only applies under a StaggeredGridLayoutManager; under any other layout
        // manager the parameters are left untouched.
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true // 占满整行
        }

        binding.homeToolListAdvView.setPlayCaseData(item, onPlayCaseClickListener)
    }

    /**
     * 处理单个 playCase 列表，包装成组后显示
     */
    private fun convertPlayCaseListView(holder: BaseDataBindingHolder<ViewDataBinding>, binding: ViewDataBinding, item: PlayCaseBaseEntity) {
        if (binding !is ItemHomePlayCaseListGroupBinding) return
        if (item !is PlayCaseListGroupEntity.PlayCaseListEntity) return
        val layoutParams = holder.itemView.layoutParams
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true // 占满整行
        }
        // A new one-element group is built on every bind, so the same group view renders both
        // shapes.
        binding.homeToolListAdvView.setPlayCaseData(
            PlayCaseListGroupEntity.PlayCaseListGroup().also { it.add(item) },
            onPlayCaseClickListener
        )
    }

    /**
     * 处理单个 playCase 卡片
     */
    private fun convertPlayCaseView(binding: ViewDataBinding, item: PlayCaseBaseEntity) {
        if (binding !is ItemHomePlayCaseBinding) return
        if (item !is PlayCaseListGroupEntity.PlayCaseEntity) return

        // 按图片宽高比调整高度
        val targetHeight = when {
            item.homeImageWidth == null || item.homeImageWidth == 0 -> streamItemWidth
            item.homeImageHeight == null || item.homeImageHeight == 0 -> streamItemWidth
            else -> streamItemWidth * item.homeImageHeight!! / item.homeImageWidth!!
        }
        val layoutParams = binding.root.layoutParams as RecyclerView.LayoutParams
        // The width matches the column the grid assigns, so only the height is driven by the
        // image.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = targetHeight
        binding.root.layoutParams = layoutParams

        // The thumbnail is preferred; the full image is used when the thumbnail URL is null or
        // empty.
        val imgUrl = if (item.homeImageThumbnailUrl.isNullOrEmpty()) item.homeImageUrl else item.homeImageThumbnailUrl
        // 加载封面
        Glide.with(context).load(imgUrl).into(binding.ivCover)

        // 标题
        if (item.playName.isNullOrEmpty()) {
            // Visibility is set on both branches because recycled views keep the state from their
            // previous item.
            binding.tvPlayTitle.visibility = View.GONE
        } else {
            binding.tvPlayTitle.visibility = View.VISIBLE
            binding.tvPlayTitle.text = item.playName
        }

        // The listener is replaced on each bind so that it captures the current item.
        binding.root.setOnClickListener { view ->
            onPlayCaseClickListener?.invoke(item)
            // The click is reported to the analytics tracker after the app callback runs.
            ClickTracker.trackViewOnClick(view)
        }
    }

    /**
     * Passing null clears the callback.
     */
    fun setOnPlayCaseClickListener(onPlayCaseClickListener: ((PlayCaseListGroupEntity.PlayCaseEntity) -> Unit)?) {
        this.onPlayCaseClickListener = onPlayCaseClickListener
    }
}
