/*
 * Snapshots a view, or an activity's decor view, by drawing it onto a canvas backed by a freshly
 * created bitmap.
 */
package com.evbevio.xingliu.component.uicomponent.util

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/**
 * bitmap 工具
 */
object XLBitmapUtils {

    fun getBitmapForView(view: View): Bitmap {
        // Sized from measured dimensions, so the view must be measured first; a zero width or
        // height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_4444)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    fun getWindowViewBitmapByCanvas(activity: Activity): Bitmap {
        val mView = activity.window.decorView
        val bitmap = Bitmap.createBitmap(mView.width, mView.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        mView.draw(canvas)

        return bitmap
    }
}
