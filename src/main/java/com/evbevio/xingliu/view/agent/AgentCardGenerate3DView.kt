/*
 * Builds a rounded, flat card in code: a 200dp centre-cropped preview with a one-line file-name
 * strip across its bottom edge. set3DInfo fills both from one ThreeDInto. It loads the image with
 * Glide, or shows the placeholder when there is no URL.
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
import com.evbevio.xingliu.data.api.agent.entity.GenerateThreeDStage
import com.evbevio.xingliu.tool.extensions.dp

/**
 * Card of a generated 3D model: its preview image with the file name over it. The chat adapter
 * opens the 3D preview on a tap.
 */
class AgentCardGenerate3DView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * The fixed height keeps the card the same size before and after the image loads.
     */
    private val mPreviewView = ImageView(context).apply {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 200f.dp.toInt())
        scaleType = ImageView.ScaleType.CENTER_CROP
        setImageResource(R.drawable.image_placeholder)
    }

    private val mNameView = TextView(context).apply {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
        )
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        textSize = 14f
        setTextColor(Color.WHITE)
        // Translucent black behind the white text keeps the name readable over any preview.
        setBackgroundColor(Color.parseColor("#66000000"))
        setPadding(12f.dp.toInt(), 8f.dp.toInt(), 12f.dp.toInt(), 8f.dp.toInt())
    }

    init {
        radius = 8f.dp
        cardElevation = 0f
        addView(mPreviewView)
        // Added after the image, so the name strip draws on top of it.
        addView(mNameView)
    }

    /**
     * A null info, or one without a preview image, shows the placeholder.
     */
    fun set3DInfo(threeDInfo: GenerateThreeDStage.ThreeDInto?) {
        // The text is always reset, so a reused card never keeps the previous name.
        mNameView.text = threeDInfo?.fileName ?: ""
        val previewImageUrl = threeDInfo?.previewImageUrl
        if (previewImageUrl.isNullOrEmpty()) {
            mPreviewView.setImageResource(R.drawable.image_placeholder)
            return
        }
        // A throw while starting the load is caught and dropped, and the card keeps its current
        // image.
        kotlin.runCatching {
            Glide.with(context).load(previewImageUrl).placeholder(R.drawable.image_placeholder).into(mPreviewView)
        }
    }
}
