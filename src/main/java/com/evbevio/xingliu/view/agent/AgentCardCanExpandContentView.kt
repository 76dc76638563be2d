/*
 * A frame that shows either a retracted child inside a fixed height or an expanded child inside a
 * frame that wraps its content. Callers add both children with setRetractView and setExpandView,
 * may set a retracted height, and then call initMode. After that, changeMode toggles between the
 * two modes. Each switch rewrites the frame's own layoutParams, so the frame must already have
 * them, which means it must be in a parent first.
 */
package com.evbevio.xingliu.view.agent

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.evbevio.xingliu.tool.extensions.dp

class AgentCardCanExpandContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    companion object {
        const val MODE_RETRACT = 0
        const val MODE_EXPAND = 1
        const val HEIGHT_MIN = 56f
        const val HEIGHT_COMMON_RETRACT = 160f
    }

    private var retractModeHeight: Float? = null
    private var mode = MODE_RETRACT // 折叠，展开

    private var retractView: View? = null
    private var expandView: View? = null

    /**
     * Only modes 0 and 1 are handled; any other value stored by initMode makes this call do
     * nothing.
     */
    fun changeMode() {
        when (mode) {
            MODE_RETRACT -> {
                mode = MODE_EXPAND
                resize()
                showExpand()
            }
            MODE_EXPAND -> {
                mode = MODE_RETRACT
                resize()
                showRetract()
            }
        }
    }

    fun initMode(ext: Int) {
        mode = ext
        when (mode) {
            MODE_RETRACT -> {
                resize()
                // With no retract view, the expand view is shown inside the shortened frame.
                if (retractView == null) {
                    expandView?.visibility = View.VISIBLE
                } else {
                    retractView?.visibility = View.VISIBLE
                    expandView?.visibility = View.GONE
                }
            }
            MODE_EXPAND -> {
                resize()
                retractView?.visibility = View.GONE
                expandView?.visibility = View.VISIBLE
            }
        }
    }

    fun setRetractModeHeight(height: Float) {
        retractModeHeight = height
    }

    fun setExpandView(view: View) {
        expandView = view
        addView(view)
    }

    fun setRetractView(view: View) {
        retractView = view
        addView(view)
    }

    private fun showRetract() {
        retractView?.apply {
            visibility = View.VISIBLE
            expandView?.visibility = View.GONE
        }
    }

    private fun showExpand() {
        // Both show functions act only when a retract view exists, so without one a toggle changes
        // just the height.
        retractView?.apply {
            visibility = View.GONE
            expandView?.visibility = View.VISIBLE
        }
    }

    private fun resize() {
        // Retracted heights work like this: no value gives 160, values at or below 56 are raised
        // to 56 (40 becomes 56), and larger values are kept (100 stays 100), each passed through
        // .dp. Expanded mode uses WRAP_CONTENT.
        val height = if (mode == MODE_RETRACT) {
            if (retractModeHeight == null) {
                HEIGHT_COMMON_RETRACT.dp
            } else {
                if ((retractModeHeight ?: 0f) <= HEIGHT_MIN) {
                    HEIGHT_MIN.dp
                } else {
                    (retractModeHeight ?: HEIGHT_COMMON_RETRACT).dp
                }
            }
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }.toInt()
        val params = layoutParams
        params.height = height
        // Width is set to MATCH_PARENT on every resize, whatever width the parent had set.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams = params
    }

}
