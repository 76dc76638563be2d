package com.evbevio.xingliu.tool

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Build
import com.evbevio.android.BuildConfig
import com.evbevio.xingliu.framework.GlobalApplication

object AppUtil {

    /**
     * Distribution channel: the application's "CHANNEL" meta-data, "" when the manifest names none.
     */
    val channel: String by lazy {
        runCatching {
            val context = GlobalApplication.application
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData?.get("CHANNEL")?.toString()
        }.getOrNull() ?: ""
    }

    fun getAppVersionName(context: Context): String {
        return runCatching {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }.getOrNull() ?: BuildConfig.VERSION_NAME
    }

    fun getBuildNumber(): String = BuildConfig.VERSION_CODE.toString()

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    fun getStatusBarHeight(context: Context): Int {
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
    }

    /**
     * Compares dotted versions part by part as numbers ("2.0.10" > "2.0.9"); a missing part counts
     * as 0. Returns a negative number, 0 or a positive number as version1 is lower, equal or higher.
     */
    fun compareAppVersion(version1: String, version2: String): Int {
        val parts1 = version1.split(".")
        val parts2 = version2.split(".")
        for (i in 0 until maxOf(parts1.size, parts2.size)) {
            val v1 = parts1.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            val v2 = parts2.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            if (v1 != v2) return v1.compareTo(v2)
        }
        return 0
    }

    /**
     * Android 8.0 throws "Only fullscreen opaque activities can request orientation" when a
     * translucent or floating activity has a fixed orientation; such an activity gets an
     * unspecified one. Call before super.onCreate.
     */
    fun fixOrientation(activity: Activity) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) return
        runCatching {
            val attrs = activity.obtainStyledAttributes(
                intArrayOf(android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating)
            )
            val translucentOrFloating = attrs.getBoolean(0, false) || attrs.getBoolean(1, false)
            attrs.recycle()
            if (translucentOrFloating) {
                val field = Activity::class.java.getDeclaredField("mActivityInfo")
                field.isAccessible = true
                (field.get(activity) as ActivityInfo).screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        }
    }
}
