/*
 * Reports which adapter positions a RecyclerView shows, as one inclusive range. It reads the
 * layout manager that matches the type string given at construction, and the cast throws
 * ClassCastException if the RecyclerView's layout manager is of another kind.
 */
package com.evbevio.xingliu.track

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class RecyclerViewItemsTracker(
    private val mRecyclerView: RecyclerView,
    private val mLayoutManagerType: String
) {

    companion object {
        const val LAYOUT_MANAGER_TYPE_LINEAR_LAYOUT = "LinearLayout"
        const val LAYOUT_MANAGER_TYPE_GRID = "GridLayout"
        const val LAYOUT_MANAGER_TYPE_STAGGERED_GRID = "StaggeredGridLayout"
    }

    fun getVisibleItemsRange(): IntRange {
        // Only the staggered type is handled apart; any other string, including the grid one, goes
        // through LinearLayoutManager, which GridLayoutManager extends.
        val visibleRange = if (mLayoutManagerType == LAYOUT_MANAGER_TYPE_STAGGERED_GRID) {
            val layoutManager: StaggeredGridLayoutManager =
                mRecyclerView.layoutManager as StaggeredGridLayoutManager
            val fs = layoutManager.findFirstVisibleItemPositions(null)
            // Each span reports its own first and last visible item, so the range runs from the
            // smallest first to the largest last: spans reporting [3,4] and [9,10] give 3..10.
            val fistVisibleItem = fs.min()
            val ls = layoutManager.findLastVisibleItemPositions(null)
            val lastVisibleItem = ls.max()
            IntRange(fistVisibleItem, lastVisibleItem)
        } else {
            val layoutManager = mRecyclerView.layoutManager as LinearLayoutManager
            val firstVisibleItem: Int = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItem: Int = layoutManager.findLastVisibleItemPosition()
            IntRange(firstVisibleItem, lastVisibleItem)
        }

        return visibleRange
    }
}
