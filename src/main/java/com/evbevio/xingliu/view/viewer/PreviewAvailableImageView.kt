/*
 * Sets a click listener at construction that passes the view's current drawable, as a one-item
 * list starting at index 0, to XLImageViewerPopupView.show and then reports the click to
 * ClickTracker.
 */
package com.evbevio.xingliu.view.viewer

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.quick.qt.analytics.autotrack.ClickTracker

/**
 * An ImageView whose picture opens in the full-screen viewer when tapped. The shown drawable is
 * previewed, so whatever loads the view also decides the preview; a setOnClickListener call
 * replaces this behaviour.
 */
class PreviewAvailableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        setOnClickListener {
            // Nothing to preview before an image has loaded.
            val image = drawable ?: return@setOnClickListener
            XLImageViewerPopupView.show(context, listOf(image), 0)
            // The click is reported only when a drawable was present, because the early return
            // above skips both calls.
            ClickTracker.trackViewOnClick(it)
        }
    }
}
