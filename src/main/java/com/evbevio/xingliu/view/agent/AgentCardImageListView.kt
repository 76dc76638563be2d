/*
 * Lays out a card's images in a non-scrolling grid whose span count follows the number of images.
 * setImageUrlList copies the list, picks the spans and rebinds. Each cell is a rounded card sized
 * in onBindViewHolder from the list width. This view is the click listener for every cell: the
 * cell's tag carries its position, and onClick tracks the tap and hands the list and position to
 * the action from setImageClickAction.
 */
package com.evbevio.xingliu.view.agent

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evbevio.android.R
import com.evbevio.xingliu.analytics.qt.QtCustomTracker
import com.evbevio.xingliu.data.api.agent.entity.ImageStage
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.tool.extensions.dp
import com.evbevio.xingliu.tool.extensions.setOnDebouncedClickListener
import com.quick.qt.analytics.autotrack.ClickTracker

/**
 * Image grid of the generate-image and image-insight cards. One image fills the width at its own
 * aspect ratio; more images sit in square cells, two per row for 2 or 4 images, three otherwise.
 * A tap opens the whole list in the image viewer at the tapped image.
 */
class AgentCardImageListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), View.OnClickListener {
    companion object {
        private const val DIVIDER_SIZE = 2f
    }

    private var imageList: List<ImageStage.ImageInfo> = emptyList()
    private var toolKey: String = ""
    private var imageClickAction: ((List<ImageStage.ImageInfo>, Int, (() -> Unit)?) -> Unit)? = null
    private val gridLayoutManager = GridLayoutManager(context, 1)

    init {
        layoutManager = gridLayoutManager
        isNestedScrollingEnabled = false
        overScrollMode = View.OVER_SCROLL_NEVER
        addItemDecoration(object : ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
                // Each side of every cell gets 2dp, so neighbouring cells sit 4dp apart and the
                // outer edge gets 2dp.
                val space = DIVIDER_SIZE.dp.toInt()
                outRect.set(space, space, space, space)
            }
        })
        adapter = ImageAdapter()
    }

    /**
     * A null list is treated as empty.
     */
    fun setImageUrlList(imageList: List<ImageStage.ImageInfo>?) {
        // Copied so that later changes to the caller's list cannot shift positions under the
        // adapter.
        this.imageList = imageList?.toList() ?: emptyList()
        // For example, 4 images give two rows of two, and 5 images give a row of three and a row
        // of two.
        gridLayoutManager.spanCount = when (this.imageList.size) {
            0, 1 -> 1
            2, 4 -> 2
            else -> 3
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * The click action gets the whole list, the tapped position and no download action; toolKey
     * names the card in the click tracking.
     */
    fun setImageClickAction(toolKey: String, action: ((List<ImageStage.ImageInfo>, Int, (() -> Unit)?) -> Unit)?) {
        this.toolKey = toolKey
        this.imageClickAction = action
    }

    override fun onClick(v: View?) {
        // The tag is set on every bind, so a recycled cell reports its current position. A missing
        // or out-of-range index skips the action, but the click is still tracked.
        val position = v?.tag as? Int
        if (position != null && position in imageList.indices) {
            QtCustomTracker.trackAgentCardBtnClick(toolKey, "agent_card_look", UserManager.isVip() == true, UserManager.isLogin() == true)
            imageClickAction?.invoke(imageList, position, null)
        }
        // Runs for every click, including ignored ones.
        ClickTracker.trackViewOnClick(v)
    }

    private inner class ImageAdapter : Adapter<ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val card = CardView(parent.context).apply {
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                radius = 8f.dp
                cardElevation = 0f
                addView(ImageView(context).apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                })
            }
            return object : ViewHolder(card) {}
        }

        override fun getItemCount(): Int = imageList.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val imageInfo = imageList[position]
            val card = holder.itemView as ViewGroup
            val imageView = card.getChildAt(0) as ImageView
            // The cell width is the list width split by the span count.
            val cellWidth = ((width.takeIf { it > 0 } ?: resources.displayMetrics.widthPixels) / gridLayoutManager.spanCount) -
                    2 * DIVIDER_SIZE.dp.toInt()
            // Before layout the width is 0, so the screen width is used, and each cell loses 2dp
            // per side. Only a lone image with both sizes above zero keeps its aspect ratio; all
            // other cells are square. Example at density 3 with a 600px list: cellWidth is 600 −
            // 12 = 588, and a 1000×1500 image gets 588 × 1500 / 1000 = 882px, rounded down by
            // integer division.
            val cellHeight = if (imageList.size == 1 && imageInfo.imageWidth > 0 && imageInfo.imageHeight > 0) {
                cellWidth * imageInfo.imageHeight / imageInfo.imageWidth
            } else {
                cellWidth
            }
            imageView.layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, cellHeight)
            card.tag = position
            // Every cell reports to the enclosing view's onClick, debounced against rapid repeat
            // taps.
            card.setOnDebouncedClickListener(this@AgentCardImageListView)
            kotlin.runCatching {
                // The marked image is preferred, with the plain URL used when it is empty; a
                // failed load shows the placeholder.
                Glide.with(context)
                    .load(imageInfo.imageMarkedUrl.ifEmpty { imageInfo.imageUrl })
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .into(imageView)
            }
        }
    }
}
