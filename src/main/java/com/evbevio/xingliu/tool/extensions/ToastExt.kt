package com.evbevio.xingliu.tool.extensions

import android.content.Context

/**
 * Plain-call form of Context.showShortToast; a null context shows nothing.
 */
fun showShortToast(context: Context?, msg: String?) {
    context?.showShortToast(msg)
}
