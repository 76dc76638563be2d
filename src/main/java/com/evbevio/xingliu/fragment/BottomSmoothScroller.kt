/*
 * Smooth scroller whose scroll duration does not depend on distance.
 */
package com.evbevio.xingliu.fragment

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class BottomSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    /**
     * Returns 100 ms for any dx.
     */
    override fun calculateTimeForScrolling(dx: Int) = 100
}
