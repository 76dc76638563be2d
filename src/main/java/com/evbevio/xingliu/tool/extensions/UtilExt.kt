package com.evbevio.xingliu.tool.extensions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import com.evbevio.android.R

/**
 * 对 Context 进行一些功能的扩展
 */

/**
 * 复制文本字符
 */
fun Context.copyText(text: String?) {
    // Null or empty text returns early, so nothing is copied and no toast is shown.
    if (text.isNullOrEmpty()) {
        return
    }
    // Any exception from the clipboard service shows the "copy failed" toast instead of
    // propagating.
    runCatching {
        // 得到剪贴板管理器
        val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cmb.setPrimaryClip(ClipData.newPlainText(null, text))
    }.onSuccess {
        showShortToast(this, getString(R.string.copy_success))
    }.onFailure {
        showShortToast(this, getString(R.string.copy_failed))
    }
}

/**
 * Shows msg as a short toast; a null or empty msg shows nothing.
 */
fun Context.showShortToast(msg: String?) {
    if (msg.isNullOrEmpty()) {
        return
    }
    Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show()
}
