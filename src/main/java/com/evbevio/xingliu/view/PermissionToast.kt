/*
 * A banner view that explains why a permission is needed. When the permission is not granted, it
 * is added to the top of an activity's content layout after a 100 ms delay. Its title and text are
 * then filled in for that permission. The delayed task checks a cancel flag, so cancel() called
 * within the delay stops the banner from appearing, and cancel() called later removes it. Before
 * each add the view is detached from any previous parent, so start can be called again on the same
 * instance.
 */
package com.evbevio.xingliu.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evbevio.android.R
import com.evbevio.xingliu.MainApp
import com.evbevio.xingliu.utils.AppUtil

class PermissionToast : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Cleared by each start that posts the delayed add, and set by cancel.
     */
    private var isCancel = false
    /**
     * Read only when isFullScreen pushes the banner below the status bar.
     */
    private val statusBarHeight: Int by lazy { AppUtil.getStatusBarHeight(MainApp.applicationContext) }
    val title: TextView by lazy { this.findViewById(R.id.textview_title) }
    val content: TextView by lazy { this.findViewById(R.id.textview_content) }
    private val newHandler = Handler(Looper.getMainLooper())

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_permission_toast, this)
    }


    @JvmOverloads
    fun start(
        activity: Activity, permission: String, isFullScreen: Boolean = false
    ): PermissionToast {
        // Uses the activity's android.R.id.content layout; if that lookup yields null, the
        // two-argument start returns without showing anything.
        return start(
            activity,
            activity.window.decorView.findViewById(android.R.id.content),
            permission,
            isFullScreen
        )
    }


    fun start(
        activity: Activity,
        rootView: ViewGroup?,
        permission: String,
        isFullScreen: Boolean
    ): PermissionToast {
        if (rootView == null) {
            return this
        }
        // A granted permission posts nothing, and the same instance is returned so calls can be
        // chained.
        if (activity.checkPermissionNeedToast(permission)) {
            isCancel = false
            newHandler.postDelayed({
                if (isCancel) {
                    return@postDelayed
                }
                // addView throws if the child already has a parent, so the view is detached first.
                removeSelf()
                rootView.addView(
                    this, FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).also {
                        it.gravity = Gravity.TOP
                        // The top margin keeps the banner from sitting under the status bar when
                        // the layout extends behind it.
                        it.topMargin = if (isFullScreen) statusBarHeight else 0
                    }
                )
                setPermissionContent(permission)
            }, 100)
        }
        return this
    }

    fun cancel() {
        isCancel = true
        removeSelf()
    }

    private fun removeSelf() {
        this.parent?.let {
            if (it is ViewGroup) {
                it.removeView(this)
            }
        }
    }
}

/**
 * Permissions other than camera and the two storage ones leave the inflated text unchanged.
 */
fun PermissionToast.setPermissionContent(permission: String) {
    when (permission) {
        Manifest.permission.CAMERA -> {
            title.setText(R.string.permission_toast_title_camera)
            content.setText(R.string.permission_toast_content_camera)
        }
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        -> {
            title.setText(R.string.permission_toast_title_storage)
            content.setText(R.string.permission_toast_content_storage)
        }
        else -> {

        }

    }
}

/**
 * Returns true when the permission is not yet granted; for example, a denied CAMERA gives true,
 * and start then shows the banner.
 */
fun Activity.checkPermissionNeedToast(permission: String): Boolean {
    return (ContextCompat.checkSelfPermission(
        this,
        permission
    ) != PackageManager.PERMISSION_GRANTED)
}
