/*
 * Outcome of a share attempt: success, user cancellation or failure.
 */
package com.evbevio.xingliu

sealed class ShareResult {
    data object OK : ShareResult()

    data object CANCEL : ShareResult()

    data object ERROR : ShareResult()
}
