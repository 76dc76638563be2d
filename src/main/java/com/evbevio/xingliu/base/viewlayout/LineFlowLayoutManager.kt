/*
 * Lays out RecyclerView items left to right and wraps to a new line when the next item would
 * overflow the content width. Optional vertical scrolling is tracked by a single offset.
 * onLayoutChildren attaches and positions every item in one pass. scrollVerticallyBy moves all
 * children and clamps the offset against calculateTotalHeight. That method recomputes the same
 * wrapping from the measured sizes of the attached children. Spacings are Float, and toInt
 * truncates any fraction.
 */
package com.evbevio.xingliu.base.viewlayout

import androidx.recyclerview.widget.RecyclerView
import com.evbevio.xingliu.tool.extensions.dp
import kotlin.math.max

/**
 * 流式布局，子项按行依次排列，放不下时换行
 */
class LineFlowLayoutManager(
    private val horizontalSpacing: Float = 4f.dp,
    private val verticalSpacing: Float = 4f.dp,
    private val isVerticalScrollEnabled: Boolean = false,
) : RecyclerView.LayoutManager() {
    /**
     * Pixels the content is scrolled up, kept between 0 and the maximum scroll. It is reset to 0
     * when there are no items.
     */
    private var totalScrollY = 0

    init {
        // Auto-measure lets a wrap_content RecyclerView size itself by running this layout during
        // measurement.
        isAutoMeasureEnabled = true
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Every item is attached and laid out in one pass from paddingTop, shifted up by the current
     * scroll offset, and off-screen views are never recycled.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Scrapping everything first lets the loop re-add every position from scratch in adapter
        // order.
        detachAndScrapAttachedViews(recycler)

        if (itemCount == 0) {
            totalScrollY = 0
            return
        }

        val contentAreaWidth = width - paddingLeft - paddingRight
        var currentX = paddingLeft
        // Starting above paddingTop by the scroll offset keeps the current scroll position across
        // relayouts.
        var currentY = paddingTop - totalScrollY
        var currentLineHeight = 0

        for (i in 0 until itemCount) {
            val view = recycler.getViewForPosition(i)
            if (view.layoutParams == null) view.layoutParams = generateDefaultLayoutParams()
            addView(view)
            measureChildWithMargins(view, 0, 0)

            val params = view.layoutParams as RecyclerView.LayoutParams
            val w = getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin
            val h = getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin

            // Example: with a 100 px content width, 4 px spacing and 40 px items, the second item
            // ends at 84 and fits. The third would end at 128, so it wraps.
            if (currentX + w > paddingLeft + contentAreaWidth) {
                currentX = paddingLeft
                // The new line starts below the tallest item of the previous line, margins
                // included, plus the vertical spacing.
                currentY += currentLineHeight + verticalSpacing.toInt()
                currentLineHeight = 0
            }

            layoutDecorated(
                view,
                currentX + params.leftMargin, currentY + params.topMargin,
                currentX + params.leftMargin + getDecoratedMeasuredWidth(view),
                currentY + params.topMargin + getDecoratedMeasuredHeight(view)
            )

            // Spacing is added after every item, including the last on a line; only the wrap test
            // above absorbs the trailing gap.
            currentX += w + horizontalSpacing.toInt()
            currentLineHeight = max(currentLineHeight, h)
        }

        // Example: 500 px of content in a 300 px viewport allows at most 200 px of scroll.
        val maxScrollY = max(0, calculateTotalHeight() - (height - paddingTop - paddingBottom))
        if (totalScrollY > maxScrollY) {
            // If the content shrank, for instance from offset 250 to a maximum of 200, the
            // children are shifted down 50 px so the bottom stays aligned.
            offsetChildrenVertical(totalScrollY - maxScrollY)
            totalScrollY = maxScrollY
        }
    }

    override fun canScrollVertically() = isVerticalScrollEnabled

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
    ): Int {
        if (!isVerticalScrollEnabled || itemCount == 0) return 0

        val totalContentHeight = calculateTotalHeight()
        val recyclerViewHeight = height - paddingTop - paddingBottom

        if (totalContentHeight <= recyclerViewHeight) return 0

        // Clamping example: with 500 px of content, a 300 px viewport and 180 px already scrolled,
        // a dy of 50 is cut to 20.
        val actualDy = when {
            dy > 0 -> {
                // 向上滚动，不能超出最大滚动范围
                dy.coerceAtMost(totalContentHeight - recyclerViewHeight - totalScrollY)
            }

            else -> {
                // 向下滚动，不能超出最小滚动范围
                dy.coerceAtLeast(-totalScrollY)
            }
        }

        if (actualDy != 0) {
            // Children move opposite to dy, so a positive dy pushes content up.
            offsetChildrenVertical(-actualDy)
            totalScrollY += actualDy
        }

        // Returning less than dy tells RecyclerView the scroll hit an edge.
        return actualDy
    }

    private fun calculateTotalHeight(): Int {
        var currentY = paddingTop
        var currentX = paddingLeft
        var currentLineHeight = 0
        val contentAreaWidth = width - paddingLeft - paddingRight

        for (i in 0 until itemCount) {
            // Child index is treated as the adapter position, which holds because onLayoutChildren
            // attaches items in order. A missing child is skipped.
            val v = getChildAt(i) ?: continue
            val p = v.layoutParams as RecyclerView.LayoutParams
            val w = getDecoratedMeasuredWidth(v) + p.leftMargin + p.rightMargin
            val h = getDecoratedMeasuredHeight(v) + p.topMargin + p.bottomMargin

            if (currentX + w > paddingLeft + contentAreaWidth) {
                currentX = paddingLeft
                currentY += currentLineHeight + verticalSpacing.toInt()
                currentLineHeight = 0
            }

            currentX += w + horizontalSpacing.toInt()
            currentLineHeight = max(currentLineHeight, h)
        }
        // Includes both paddings: paddingTop from the starting y and paddingBottom added here. It
        // is compared against the padded viewport height.
        return currentY + currentLineHeight + paddingBottom
    }

    override fun canScrollHorizontally() = false
}
