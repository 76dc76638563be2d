/*
 * Shows a banner at the top of an activity's content that explains a permission, but only while
 * that permission is not granted. start resolves a root view, checks the permission, and posts a
 * 100 ms main-thread task that detaches the view from any old parent, adds it at the top and fills
 * its text through setPermissionContent. The isCancel flag links that task with cancel: cancelling
 * before the delay ends keeps the banner from appearing, and cancelling later removes it.
 */
package com.evbevio.xingliu.base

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
import com.evbevio.xingliu.tool.AppUtil

class PermissionToast : FrameLayout {

    private val statusBarHeight: Int by lazy {
        AppUtil.getStatusBarHeight(context)
    }

    /**
     * These lookups are lazy because the properties are initialized before the init block inflates
     * the layout, so an eager lookup would find no child.
     */
    val title: TextView by lazy {
         findViewById(R.id.textview_title)
    }

    val content: TextView by lazy {
        findViewById(R.id.textview_content)
    }

    constructor(context: Context) : super(context) {

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

    }

    init {
        LayoutInflater.from(context).inflate(R.layout.base_view_permission_toast, this)
    }

    /**
     * The handler uses the main looper, so the delayed add always runs on the UI thread.
     */
    private val newHandler: android.os.Handler = android.os.Handler(Looper.getMainLooper())

    fun start(activity: Activity, permission: String): PermissionToast {
        return start(activity, permission, false)
    }

    fun start(activity: Activity, permission: String, isFullScreen: Boolean): PermissionToast {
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
        if (activity.checkPermissionNeedToast(permission)) {
            // The flag is reset here so that a start after an earlier cancel can still show the
            // banner.
            isCancel = false
            newHandler.postDelayed({
                if (isCancel) return@postDelayed
                removeSelf()
                val params = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.gravity = Gravity.TOP
                // Example: a full-screen start with a 72 px status bar gets a 72 px top margin;
                // otherwise the banner sits at the root's top edge.
                params.topMargin = if (isFullScreen) statusBarHeight else 0
                rootView.addView(this, params)
                setPermissionContent(permission)
            }, 100)
        }
        return this
    }

    private var isCancel = false

    fun cancel() {
        isCancel = true
        removeSelf()
    }

    private fun removeSelf() {
        if (parent != null && parent is ViewGroup) {
            (parent as ViewGroup).removeView(this)
        }
    }
}

fun Activity.checkPermissionNeedToast(permission: String): Boolean {
    return PackageManager.PERMISSION_GRANTED !=
            ContextCompat.checkSelfPermission(this, permission)
}

/**
 * Any permission other than the storage or camera ones leaves the text views as they were
 * inflated.
 */
fun PermissionToast.setPermissionContent(permission: String) {
    when (permission) {
        Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
            title.setText(R.string.base_permission_toast_title_storage)
            content.setText(R.string.base_permission_toast_content_storage)
        }

        Manifest.permission.CAMERA -> {
            title.setText(R.string.base_permission_toast_title_camera)
            content.setText(R.string.base_permission_toast_content_camera)
        }
    }
}
