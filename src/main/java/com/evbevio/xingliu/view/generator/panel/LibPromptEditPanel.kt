/*
 * Lets an edit panel grow taller when the user drags its handle upward and settle either open or
 * closed. Until the first touch or animation, onMeasure forces the base height of 208dp and
 * computes maxMoveY, the most extra height allowed. Drags and animations both go through
 * changeHeight, which stores the extra height in moveY and writes base plus extra into
 * layoutParams. Release or switch animates to 0 or maxMoveY, then updates isOpen and notifies the
 * state listener.
 */
package com.evbevio.xingliu.view.generator.panel

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator

import com.effective.android.panel.utils.PanelUtil
import com.evbevio.android.R
import com.evbevio.xingliu.tool.AppUtil
import com.evbevio.xingliu.tool.extensions.dp
import com.ruffian.library.widget.RLinearLayout

import kotlin.math.abs

class LibPromptEditPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RLinearLayout(context, attrs, defStyleAttr) {
    private var moveY: Float = 0f
    /**
     * Set only when an animation ends, and it decides whether a drag starts from the closed or the
     * fully open height.
     */
    private var isOpen: Boolean = false
    /**
     * Stays 0 until the first measure pass computes it.
     */
    private var maxMoveY: Float = 0f
    private var panelAnimator: ValueAnimator? = null
    private val animDuration = 200L
    private var onEditPanelStateChangeListener: ((open: Boolean) -> Unit)? = null
    private var editPanelViewId: Int = -1
    private var editPanelDefaultHeight: Int = 0
    private var editPanelView: View? = null
    private var downY: Float = 0f
    private var isActivateDrag: Boolean = false
    private var dragView: View? = null //触发拖动的view
    private var libDragViewId = -1 //触发拖动的view
    /**
     * Once true, onMeasure stops forcing the base height, so the heights from changeHeight take
     * effect.
     */
    private var isTouched = false
    private var contentHeight = 0  //面板真实高度

    init {
        initView(attrs, defStyleAttr)
    }

    private fun initView(attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.LibPromptEditPanel, defStyleAttr, 0
        )
        libDragViewId = typedArray.getResourceId(R.styleable.LibPromptEditPanel_prompt_edit_panel_drag_view, -1)
        editPanelViewId = typedArray.getResourceId(R.styleable.LibPromptEditPanel_prompt_edit_panel_edit_view, -1)
        typedArray.recycle()
        // Converted from dp once, so later measure passes reuse these pixel sizes.
        editPanelDefaultHeight = 62f.dp.toInt()
        contentHeight = 208f.dp.toInt()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isTouched = true
                downY = event.rawY
                //判断当前是否触发移动
                val downX = event.x
                val downY = event.y
                //判断触发条件
                dragView?.let {
                    if (downX >= it.left && downX <= it.right && downY >= it.top && downY <= it.bottom) {
                        isActivateDrag = true
                    }
                }
            }

            MotionEvent.ACTION_MOVE -> {
                //移动控件
                if (isActivateDrag) {
                    var translationY: Float = if (isOpen) {
                        // Dragging up makes downY - rawY positive. With maxMoveY 600, a closed
                        // panel dragged up 250 gets 250, and an open one dragged down 100 gets
                        // 500.
                        downY - event.rawY + maxMoveY
                    } else {
                        downY - event.rawY
                    }
                    // Clamped to 0..maxMoveY, so the panel never shrinks below its base height or
                    // grows past the limit.
                    if (translationY <= 0) {
                        translationY = 0F
                    } else if (translationY >= maxMoveY) {
                        translationY = maxMoveY
                    }
                    changeHeight(translationY)
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                //归位移动控件
                isActivateDrag = false
                homing()
            }
        }
        return super.onTouchEvent(event)
    }

    private fun homing() {
        val translationY = moveY

        // Half the range decides the final state: with maxMoveY 600, a release at 350 opens fully
        // and one at 250 closes.
        if (translationY > maxMoveY / 2) {
            //打开
            translateToY(maxMoveY)
        } else {
            //关闭
            translateToY(0f)
        }
    }

    private fun translateToY(toY: Float) {
        // Marks the view as touched so onMeasure will not reset the height while the animation
        // changes it.
        isTouched = true
        panelAnimator?.cancel()
        panelAnimator =
            ValueAnimator.ofFloat(moveY, toY)
                .apply {
                    // Duration is proportional to distance: 300 of 600 px takes 100 ms.
                    duration = abs((toY - moveY) * animDuration / maxMoveY).toLong()
                    interpolator = DecelerateInterpolator()
                    addUpdateListener {
                        changeHeight(it.animatedValue as Float)
                    }
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            //打开面板
                            if (toY != 0f) {
                                isOpen = true
                                onEditPanelStateChangeListener?.invoke(true)
                            } else {
                                isOpen = false
                                onEditPanelStateChangeListener?.invoke(false)
                            }
                        }
                    })
                }
        panelAnimator?.start()
    }

    private fun changeHeight(changeHeight: Float) {
        moveY = changeHeight
        val lp = layoutParams
        // Assigning layoutParams again requests a new layout, so the height takes effect; the view
        // must already have layout params from a parent.
        lp.height = contentHeight + changeHeight.toInt()
        layoutParams = lp
    }

    fun switch() {
        if (isOpen) {
            translateToY(0F)
        } else {
            translateToY(maxMoveY)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Before any interaction, the height is pinned to contentHeight and the edit view is reset
        // to its default height.
        if (!isTouched) {
            setMeasuredDimension(
                widthMeasureSpec,
                contentHeight
            )
            // 60% of the screen left after the base panel and keyboard: a 2000 px screen with a
            // 624 px panel and an 800 px keyboard gives (2000 - 624 - 800) * 0.6 = 345.6.
            maxMoveY =
                (AppUtil.getScreenHeight(context) - contentHeight - PanelUtil.getKeyBoardHeight(
                    context
                )) * 0.6f
            editPanelView?.layoutParams?.height = editPanelDefaultHeight
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Both views are optional and are found among this layout's inflated children by their XML
        // ids.
        if (libDragViewId != -1) {
            dragView = findViewById<View>(libDragViewId)
        }
        if (editPanelViewId != -1) {
            editPanelView = findViewById<View>(editPanelViewId)
        }
    }

    fun setOnEditPanelStateChangeListener(listener: (open: Boolean) -> Unit) {
        onEditPanelStateChangeListener = listener
    }
}
