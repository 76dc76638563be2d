/*
 * Reports which adapter positions a RecyclerView currently shows, choosing how to ask the layout
 * manager from the type string given at construction. Only the staggered-grid string gets its own
 * branch; every other string, including the linear and grid ones, goes through
 * LinearLayoutManager, which GridLayoutManager extends. If the string does not match the attached
 * layout manager, the cast throws ClassCastException.
 */
package com.evbevio.xingliu.analytics.core

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import kotlin.ranges.IntRange

class  RecyclerViewItemsTracker(private val mRecyclerView: RecyclerView, private val mLayoutManagerType:String) {

    companion object {
        const val LAYOUT_MANAGER_TYPE_LINEAR_LAYOUT = "LinearLayout"
        const val LAYOUT_MANAGER_TYPE_GRID = "GridLayout"
        const val LAYOUT_MANAGER_TYPE_STAGGERED_GRID = "StaggeredGridLayout"
    }

    fun getVisibleItemsRange(): IntRange {
        val layoutManager = mRecyclerView.layoutManager
        return when (mLayoutManagerType) {
            LAYOUT_MANAGER_TYPE_STAGGERED_GRID -> {
                //暂时直接范围闭区间，可能有bug
                val staggeredGridLayoutManager = layoutManager as StaggeredGridLayoutManager
                val firstVisibleItems =
                    staggeredGridLayoutManager.findFirstVisibleItemPositions(null)
                // Staggered grids return one position per span, so the range runs from the
                // smallest first position to the largest last one; spans starting at 3 and 4 and
                // ending at 9 and 10 give 3..10.
                val firstVisibleItemPosition = firstVisibleItems.min()

                val lastVisibleItems = staggeredGridLayoutManager.findLastVisibleItemPositions(null)
                val lastVisibleItemPosition = lastVisibleItems.max()
                firstVisibleItemPosition..lastVisibleItemPosition
            }

            else -> {
                // With an empty list both finders return RecyclerView.NO_POSITION, so the result
                // is -1..-1.
                val linearLayoutManager = layoutManager as LinearLayoutManager
                val firstVisibleItemPosition =
                    linearLayoutManager.findFirstVisibleItemPosition()
                val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
                firstVisibleItemPosition..lastVisibleItemPosition
            }
        }
    }
}
