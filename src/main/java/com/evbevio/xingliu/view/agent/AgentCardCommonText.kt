/*
 * Shows a titled card whose Markdown body sits in a TextView created in code and handed to an
 * expandable content frame. A retract height of 160 is set on that frame. Clicking the gear frame
 * switches the frame's mode and flips the gear's selected state. The two shadow overlays are shown
 * whenever the gear is unselected and hidden whenever it is selected. setInitMode puts the frame,
 * the shadows and the gear into one matching state. The public setters return the card, so calls
 * can be chained.
 */
package com.evbevio.xingliu.view.agent

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.evbevio.android.R
import com.evbevio.android.databinding.ViewAgentCardCommonTextBinding
import com.evbevio.xingliu.framework.GlobalApplication
import com.evbevio.xingliu.tool.markdown.MarkdownParser
import com.quick.qt.analytics.autotrack.ClickTracker
import com.ruffian.library.widget.RLinearLayout

class AgentCardCommonText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RLinearLayout(context, attrs) {
  private val binding: ViewAgentCardCommonTextBinding
  private var cardText: TextView

  init {
    val layoutInflater = LayoutInflater.from(context)
    binding = ViewAgentCardCommonTextBinding.inflate(layoutInflater, this, true)
    // Each of the three drawables is tinted with a fixed colour before it is assigned. The two
    // shadow drawables use SRC_ATOP, so the tint replaces their colour and keeps their shape.
    val backgroundDrawable = AppCompatResources.getDrawable(context, R.drawable.selector_agent_card_arrow)
    backgroundDrawable?.setTint(Color.parseColor("#4A535F"))
    binding.vCardGear.background = backgroundDrawable?.mutate()
    val titleShadow = AppCompatResources.getDrawable(context, com.evbevio.xingliu.data.R.drawable.shape_agent_card_title_shadow)
    titleShadow?.setTint(Color.parseColor("#E1E1E1"))
    titleShadow?.setTintMode(PorterDuff.Mode.SRC_ATOP)
    binding.vTitleShadow.background = titleShadow?.mutate()
    val cardShadow = AppCompatResources.getDrawable(context, com.evbevio.xingliu.data.R.drawable.shape_agent_card_shadow)
    cardShadow?.setTint(Color.parseColor("#FAFAFA"))
    cardShadow?.setTintMode(PorterDuff.Mode.SRC_ATOP)
    binding.vCardShadow.background = cardShadow?.mutate()
    // The body TextView is not part of the inflated layout. It is given to llContentFrame, which
    // manages its expanding and collapsing, and setContentText writes only into this view.
    cardText = TextView(context)
    cardText.background = ColorDrawable(Color.TRANSPARENT)
    binding.llContentFrame.setExpandView(cardText)
    // The toggle is posted to the content frame's queue, so it runs after the current click has
    // been handled. The shadows are set from the gear state before the flip. For example, if the
    // gear is selected, the shadows become visible and the gear ends up unselected, which is the
    // same state that setInitMode(0) gives.
    binding.flCardGearFrame.setOnClickListener { view ->
      binding.llContentFrame.post {
        if (binding.vCardGear.isSelected) {
          binding.vTitleShadow.visibility = VISIBLE
          binding.vCardShadow.visibility = VISIBLE
        } else {
          binding.vTitleShadow.visibility = GONE
          binding.vCardShadow.visibility = GONE
        }
        binding.vCardGear.isSelected = !binding.vCardGear.isSelected
        binding.llContentFrame.changeMode()
      }
      ClickTracker.trackViewOnClick(view)
    }
    // The value 160 is passed to the frame as a float, with no dp conversion here.
    val height = 160
    binding.llContentFrame.setRetractModeHeight(height.toFloat())
  }

  /**
   * Mode 0 shows both shadows and any other value hides them. The gear is selected only when the
   * shadows are hidden. Returns this for chaining.
   */
  fun setInitMode(mode: Int): AgentCardCommonText {
    // The frame's mode is set first. The shadows and the gear are then matched to it, so the next
    // gear click flips all three together.
    binding.llContentFrame.initMode(mode)
    if (mode == 0) {
      binding.vTitleShadow.visibility = VISIBLE
      binding.vCardShadow.visibility = VISIBLE
    } else {
      binding.vTitleShadow.visibility = GONE
      binding.vCardShadow.visibility = GONE
    }
    binding.vCardGear.isSelected = mode != 0
    return this
  }

  /**
   * Null content is parsed as an empty string. The parser is given the application context rather
   * than this view's context.
   */
  fun setContentText(content: String?): AgentCardCommonText {
    cardText.text = MarkdownParser.parse(GlobalApplication.application, content ?: "")
    return this
  }

  fun setTitle(cardTitle: String): AgentCardCommonText {
    binding.tvCardTitle.text = cardTitle
    return this
  }

}
