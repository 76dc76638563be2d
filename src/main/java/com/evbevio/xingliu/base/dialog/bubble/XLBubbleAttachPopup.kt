/*
 * Shows a plain text tip in a bubble attached to a view. Its text style, bubble corners,
 * background, shadow and arrow size all come from the constructor.
 */
package com.evbevio.xingliu.base.dialog.bubble

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.evbevio.xingliu.base.R
import com.lxj.xpopup.core.BubbleAttachPopupView

class XLBubbleAttachPopup(
    mContext: Context,
    private val tips: String,
    private val tipsTextColor: Int,
    private val tipsTextSize: Float,
    private val bubbleRadius: Int = 0,
    private val bubbleBgColor: Int = Color.WHITE,
    private val bubbleShadowSize: Int = 6,
    private val bubbleShadowColor: Int = Color.RED,
    private val arrowWidth: Int = 8,
    private val arrowHeight: Int = 9,
    private val arrowRadius: Int = 2
) : BubbleAttachPopupView(mContext) {

    override fun getImplLayoutId(): Int = R.layout.base_bubble_attach_tips

    override fun onCreate() {
        super.onCreate()
        // tvTips comes from base_bubble_attach_tips, and TextView reads textSize in sp.
        findViewById<TextView>(R.id.tvTips).apply {
            text = tips
            setTextColor(tipsTextColor)
            textSize = tipsTextSize
        }
        // These bubble settings are applied after super.onCreate, each time onCreate runs.
        setBubbleRadius(bubbleRadius)
        setBubbleBgColor(bubbleBgColor)
        setBubbleShadowSize(bubbleShadowSize)
        setBubbleShadowColor(bubbleShadowColor)
        setArrowWidth(arrowWidth)
        setArrowHeight(arrowHeight)
        setArrowRadius(arrowRadius)
    }
}
