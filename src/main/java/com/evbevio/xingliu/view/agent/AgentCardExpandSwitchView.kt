/*
 * An arrow image that shows a card's expanded state by its rotation: 180 degrees means expanded
 * and 0 means collapsed. Initial flags and the icon tint come from XML attributes. Every state
 * change goes through switch, which either rotates the arrow with a 200 ms view animation or sets
 * the rotation at once. When the switch is disabled, it is forced to collapsed and dimmed to 20%
 * alpha. When it is hidden, it becomes INVISIBLE, so it keeps its place in the layout.
 */
package com.evbevio.xingliu.view.agent

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.appcompat.widget.AppCompatImageView
import com.evbevio.android.R

class AgentCardExpandSwitchView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
  // 展开开关的状态
  private var agentCardSwitchIsExpand = false

  // 展开开关可用
  private var agentCardSwitchCanUse = false

  // 展开开关是否可见
  private var agentCardSwitchIsVisible = true

  // 展开开关颜色
  private var cardTitleExpandIconColor = 0xFFFFFF

  init {
    initView(attrs, defStyleAttr)
  }

  /**
   * Attributes missing from XML fall back to: not expanded, usable, visible, and a tint of
   * 0xFFFFFF.
   */
  private fun initView(attrs: AttributeSet?, defStyleAttr: Int) {
    context.obtainStyledAttributes(attrs, R.styleable.AgentCardExpandSwitchView, defStyleAttr, 0)
      .apply {
        agentCardSwitchIsExpand = getBoolean(R.styleable.AgentCardExpandSwitchView_agentCardSwitchIsExpand, false)
        agentCardSwitchCanUse = getBoolean(R.styleable.AgentCardExpandSwitchView_agentCardSwitchCanUse, true)
        agentCardSwitchIsVisible = getBoolean(R.styleable.AgentCardExpandSwitchView_agentCardSwitchIsVisible, true)
        cardTitleExpandIconColor = getColor(R.styleable.AgentCardExpandSwitchView_cardTitleExpandIconColor, 0xFFFFFF)
        recycle()
    }
    // The icon has to be set before the colour, because setCardTitleExpandIconColor tints
    // whichever drawable is current.
    setImageResource(com.evbevio.xingliu.data.R.mipmap.ic_agent_card_expand_switch)
    setCardTitleExpandIconColor(cardTitleExpandIconColor)
  }

  fun setAgentCardSwitchIsExpand(isExpand: Boolean) {
    switch(isExpand)
  }

  /**
   * The method returns early only when the state is unchanged and an animation was asked for. A
   * non-animated call always reapplies the rotation. For example, if the arrow is expanded,
   * switch(true, true) does nothing, while switch(true) clears any animation and sets the rotation
   * to 180.
   */
  fun switch(isExpand: Boolean, isAnim: Boolean = false) {
    if (agentCardSwitchIsExpand == isExpand && isAnim) return
    agentCardSwitchIsExpand = isExpand
    if (isAnim) {
      clearAnimation()
      val animTarget = if (isExpand) {
        Pair(0f, 180f)
      } else {
        Pair(180f, 0f)
      }
      // The arrow rotates about its own centre. fillAfter keeps the final frame on screen, because
      // a view animation moves only the drawn image and leaves the rotation property unchanged.
      val rotateAnimation = RotateAnimation(
        animTarget.first,
        animTarget.second,
        Animation.RELATIVE_TO_SELF,
        0.5f,
        Animation.RELATIVE_TO_SELF,
        0.5f
      )
      rotateAnimation.fillAfter = true
      rotateAnimation.duration = 200
      rotateAnimation.interpolator = LinearInterpolator()
      startAnimation(rotateAnimation)
    } else {
      clearAnimation()
      rotation = if (isExpand) {
        180f
      } else {
        0f
      }
    }
  }

  /**
   * Disabling calls switch(false), which overwrites the stored expanded flag. Enabling again
   * therefore shows the arrow collapsed, not in the state it had before it was disabled.
   */
  fun setAgentCardSwitchCanUse(isCanUse: Boolean) {
    agentCardSwitchCanUse = isCanUse
    if (agentCardSwitchCanUse) {
      alpha = 1f
      switch(agentCardSwitchIsExpand)
    } else {
      switch(false)
      alpha = 0.2f
    }
  }

  fun setAgentCardSwitchIsVisible(isVisible: Boolean) {
    agentCardSwitchIsVisible = isVisible
    visibility = if (isVisible) {
      VISIBLE
    } else {
      INVISIBLE
    }
  }

  /**
   * Tints the drawable that is currently set and assigns it back to the view.
   */
  fun setCardTitleExpandIconColor(iconColor: Int) {
    cardTitleExpandIconColor = iconColor
    drawable.setTint(cardTitleExpandIconColor)
    drawable.mutate()
    setImageDrawable(drawable)
  }

  /**
   * Clears any running or filled rotation animation when the view leaves the window.
   */
  override fun onDetachedFromWindow() {
    clearAnimation()
    super.onDetachedFromWindow()
  }

}
