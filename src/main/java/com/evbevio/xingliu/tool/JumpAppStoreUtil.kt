/*
 * Opens the app store at the review or details page for a package, picking a URI scheme by vendor
 * through DeviceUtil's brand checks. Each attempt starts an ACTION_VIEW activity. If starting it
 * throws, control falls back to jumpGenericStore with a plain market details URI; if that throws
 * as well, a short toast reports the failure.
 */
package com.evbevio.xingliu.tool

import android.content.Context
import android.content.Intent
import android.widget.Toast

import androidx.core.net.toUri
import com.evbevio.android.R

object JumpAppStoreUtil {

    /**
     * 跳转到应用商店评价页面
     * @param context 上下文
     * @param packageName 应用包名，不传则使用当前包名
     */
    fun jumpToAppStoreReview(context: Context, packageName: String = context.packageName) {
        // The first brand check that matches decides the URI, so branch order matters; a device
        // that matches none gets the default market link.
        when {
            // vivo/iqoo 设备 - 使用特殊格式
            DeviceUtil.isVivoDevice() || DeviceUtil.isIqooDevice() -> {
                jumpAppStoreReview(context, "market://details?id=$packageName&th_name=need_comment", packageName)
            }
            // OPPO/一加/真我设备
            DeviceUtil.isOppoDevice() || DeviceUtil.isOneplusDevice() || DeviceUtil.isRealmeDevice() -> {
                jumpOppoReviews(context, packageName)
            }
            // 荣耀设备
            DeviceUtil.isHonorDevice() -> {
                jumpAppStoreReview(context, "market://comment?id=$packageName", packageName)
            }
            // 华为设备
            DeviceUtil.isHuaweiDevice() -> {
                jumpAppStoreReview(context, "appmarket://details?id=${packageName}&review=1", packageName)
            }
            // 其他设备（默认）
            else -> {
                jumpAppStoreReview(context, "market://details?id=${packageName}&showAllReviews=true", packageName)
            }
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK allows starting from a non-activity context such as the application
     * context.
     */
    private fun jumpAppStoreReview(context: Context, url: String, packageName: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = url.toUri()
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            jumpGenericStore(context, packageName)
        }
    }

    /**
     * Uses a vendor-specific store scheme with the default category; any failure falls back to the
     * generic store.
     */
    private fun jumpOppoReviews(context: Context, packageName: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = "oaps://mk/developer/comment?pkg=$packageName".toUri()
                addCategory(Intent.CATEGORY_DEFAULT)
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            jumpGenericStore(context, packageName)
        }
    }

    /**
     * 通用跳转方式
     */
    fun jumpGenericStore(context: Context, packageName: String = context.packageName) {
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = "market://details?id=$packageName".toUri()
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            // Any exception, such as no app handling market URIs, ends at the toast below.
            context.startActivity(intent)
        } catch (e: Exception) {
            // 最终降级方案：显示提示
            Toast.makeText(context, context.getString(R.string.tool_open_app_store_failed), Toast.LENGTH_SHORT).show()
        }
    }
}
