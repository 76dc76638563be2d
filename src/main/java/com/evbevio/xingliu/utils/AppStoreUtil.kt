package com.evbevio.xingliu.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.evbevio.android.R

object AppStoreUtil {

    private const val BRAND_HUAWEI = "huawei"
    private const val BRAND_HONOR = "honor"
    private const val BRAND_OPPO = "oppo"
    private const val BRAND_VIVO = "vivo"
    private const val BRAND_XIAOMI = "xiaomi"
    private const val MARKET_URI_PREFIX_COMMON = "market://details?id="

    /**
     * Any failure to open the store, such as no app handling the market scheme, is caught and
     * shown as a long toast.
     */
    private fun openAppStore(context: Context, uriPrefix: String) {
        runCatching {
            val intent = Intent("android.intent.action.VIEW")
            // Always links to this app's own listing, using its package name as the id.
            intent.data = Uri.parse("$uriPrefix${context.packageName}")
            context.startActivity(intent)
        }.onFailure {
            Toast.makeText(
                context,
                context.getString(R.string.force_update_tips),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    fun openAppStore(context: Context) {
        openAppStore(context, MARKET_URI_PREFIX_COMMON)
    }
}
