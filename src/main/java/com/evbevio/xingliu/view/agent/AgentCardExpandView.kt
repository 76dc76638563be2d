/*
 * A CardView that clamps its own measured height. If expansion is not allowed, the height is fixed
 * at prohibitExpandHeight whatever the content needs. If expansion is allowed and the card is
 * collapsed, the height is capped at collapseHeight. If the card is expanded, the natural height
 * is kept. Both setters request a new layout so the change shows up.
 */
package com.evbevio.xingliu.view.agent

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import com.evbevio.android.R
import kotlin.math.min

class AgentCardExpandView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {
  // 收起时的高度
  private var collapseHeight = 56

  // 是否可以展开
  private var isCanExpand = false

  // 展开的状态
  private var isExpand = false

  // 禁止展开时的高度
  private var prohibitExpandHeight = 56

  init {
    initView(attrs, defStyleAttr)
  }

  /**
   * The attributes are read by index 0 to 3, so they depend on the order of entries in the
   * AgentCardExpandView styleable. The default of 56f is in raw pixels.
   */
  private fun initView(attrs: AttributeSet?, defStyleAttr: Int) {
    context.obtainStyledAttributes(attrs, R.styleable.AgentCardExpandView, defStyleAttr, 0)
      .apply {
        isCanExpand = getBoolean(0, false)
        isExpand = getBoolean(1, false)
        collapseHeight = getDimension(2, 56f).toInt()
        prohibitExpandHeight = getDimension(3, 56f).toInt()
        recycle()
    }
  }

  fun setAgentCardIsCanExpand(isCanExpand: Boolean) {
    this.isCanExpand = isCanExpand
    requestLayout()
  }

  fun setAgentCardExpand(isExpand: Boolean) {
    this.isExpand = isExpand
    requestLayout()
  }

  /**
   * Worked example, with expansion allowed, collapsed, and collapseHeight 56: a natural height of
   * 300 gives 56, and a natural height of 40 stays 40. With expansion not allowed, both cases give
   * prohibitExpandHeight.
   */
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    if (isCanExpand) {
      if (this.isExpand) {
        setMeasuredDimension(measuredWidth, measuredHeight)
      } else {
        setMeasuredDimension(measuredWidth, min(collapseHeight, measuredHeight))
      }
    } else {
      setMeasuredDimension(measuredWidth, prohibitExpandHeight)
    }
  }
}
