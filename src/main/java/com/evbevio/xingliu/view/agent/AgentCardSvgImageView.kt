/*
 * Shows one image inside a card and reports clicks on it. setImageResource stores the info and
 * starts a Glide load of its URL into an ImageView that fills the card with center crop. A click
 * on that image hands the last stored info to the action given through setImageClickAction.
 */
package com.evbevio.xingliu.view.agent

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import com.evbevio.xingliu.data.api.agent.entity.GenerateSvgImageStage
import com.evbevio.xingliu.tool.extensions.setOnDebouncedClickListener
import com.quick.qt.analytics.autotrack.ClickTracker

class AgentCardSvgImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr), View.OnClickListener {

    private lateinit var mImageView: ImageView
    private var svgImageInfo: GenerateSvgImageStage.SvgImageInfo? = null
    private var imageClickAction: ((GenerateSvgImageStage.SvgImageInfo) -> Unit)? = null

    init {
        mImageView = ImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            scaleType = ImageView.ScaleType.CENTER_CROP
            // The listener is set on the image, which fills the card, not on the card itself.
            setOnDebouncedClickListener(this@AgentCardSvgImageView)
        }
        addView(mImageView)
    }

    fun setImageResource(svgImageInfo: GenerateSvgImageStage.SvgImageInfo?) {
        this.svgImageInfo = svgImageInfo
        // A null info loads an empty string, and runCatching drops any exception thrown while
        // starting the load.
        kotlin.runCatching {
            Glide.with(context).load(svgImageInfo?.imageUrl ?: "").into(mImageView)
        }
    }

    override fun onClick(v: View?) {
        // The action runs only when both the info and the action are set; the click is tracked
        // either way.
        svgImageInfo?.let { imageInfo ->
            imageClickAction?.invoke(imageInfo)
        }
        ClickTracker.trackViewOnClick(v)
    }

    fun setImageClickAction(action: ((GenerateSvgImageStage.SvgImageInfo) -> Unit)?) {
        this.imageClickAction = action
    }

}
