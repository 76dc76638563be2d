/*
 * Builds a rounded, flat card in code: a 160dp centre-cropped cover with a title strip of up to
 * two lines across its bottom edge. setHtmlInfo sets the title and loads the cover with Glide, or
 * shows the placeholder when there is no cover URL.
 */
package com.evbevio.xingliu.view.agent

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import com.evbevio.android.R
import com.evbevio.xingliu.data.api.agent.entity.GenerateHtmlStage
import com.evbevio.xingliu.tool.extensions.dp

/**
 * Card of a generated web page: its cover (when the tool made one) with the page title over it.
 * The chat adapter opens the page on a tap.
 */
class AgentCardGenerateHtmlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * The fixed 160dp height keeps every card the same size, whether or not a cover loads.
     */
    private val mCoverView = ImageView(context).apply {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 160f.dp.toInt())
        scaleType = ImageView.ScaleType.CENTER_CROP
        setImageResource(R.drawable.image_placeholder)
    }

    private val mTitleView = TextView(context).apply {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
        )
        maxLines = 2
        ellipsize = TextUtils.TruncateAt.END
        textSize = 14f
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.parseColor("#66000000"))
        setPadding(12f.dp.toInt(), 8f.dp.toInt(), 12f.dp.toInt(), 8f.dp.toInt())
    }

    init {
        radius = 8f.dp
        cardElevation = 0f
        addView(mCoverView)
        // Added last, so the title strip draws over the cover.
        addView(mTitleView)
    }

    /**
     * A null info, or one without a cover, shows the placeholder.
     */
    fun setHtmlInfo(htmlInfo: GenerateHtmlStage.HtmlInfo?) {
        // Always overwritten, so a reused card clears its old title when the new one is null.
        mTitleView.text = htmlInfo?.title ?: ""
        val coverUrl = htmlInfo?.coverUrl
        if (coverUrl.isNullOrEmpty()) {
            mCoverView.setImageResource(R.drawable.image_placeholder)
            return
        }
        // An exception while starting the load is caught and ignored, which leaves the current
        // image in place.
        kotlin.runCatching {
            Glide.with(context).load(coverUrl).placeholder(R.drawable.image_placeholder).into(mCoverView)
        }
    }
}
