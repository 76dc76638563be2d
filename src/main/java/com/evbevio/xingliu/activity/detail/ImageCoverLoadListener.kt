/*
 * Glide listener for one image in the detail activity's gallery; when the image at position 0
 * finishes loading, it hides the activity's cover placeholder.
 */
package com.evbevio.xingliu.activity.detail

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageCoverLoadListener(
    private val position: Int,
    private val activity: ModelDetailActivity,
) : RequestListener<Drawable> {

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // Hide the placeholder cover once the first image has loaded
        if (position == 0) {
            activity.binding?.ivCover?.visibility = View.GONE
        }
        // Returning false lets Glide still place the drawable into its target.
        return false
    }

    /**
     * A failed load leaves the cover visible and returns false, so Glide handles the error itself.
     */
    override fun onLoadFailed(
            e: GlideException?,
    model: Any?,
    target: Target<Drawable>?,
    isFirstResource: Boolean
    ) = false

}
