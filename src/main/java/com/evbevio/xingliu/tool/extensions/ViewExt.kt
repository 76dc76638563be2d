package com.evbevio.xingliu.tool.extensions

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

private const val DEBOUNCE_INTERVAL_MS = 500L

/**
 * Click listener that ignores clicks coming within DEBOUNCE_INTERVAL_MS of the last handled one.
 */
fun View.setOnDebouncedClickListener(action: (View) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime: Long? = null

        override fun onClick(v: View) {
            val now = SystemClock.elapsedRealtime()
            val last = lastClickTime
            if (last != null && now - last < DEBOUNCE_INTERVAL_MS) {
                return
            }
            lastClickTime = now
            action(v)
        }
    })
}

fun View.setOnDebouncedClickListener(listener: View.OnClickListener) {
    setOnDebouncedClickListener { listener.onClick(it) }
}

fun View.showSoftInput() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.hideSoftInput() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * True when the last visible item is within threshold items of the end of the list. spanCount is
 * the column count of a staggered grid.
 */
fun RecyclerView.isScrolledNearBottom(threshold: Int, spanCount: Int): Boolean {
    val itemCount = adapter?.itemCount ?: return false
    val lastVisible = when (val manager = layoutManager) {
        is StaggeredGridLayoutManager -> manager.findLastVisibleItemPositions(IntArray(spanCount)).maxOrNull() ?: -1
        is GridLayoutManager -> manager.findLastVisibleItemPosition()
        is LinearLayoutManager -> manager.findLastVisibleItemPosition()
        else -> return false
    }
    return lastVisible >= 0 && lastVisible >= itemCount - 1 - threshold
}
