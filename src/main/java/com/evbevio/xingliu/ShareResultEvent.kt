/*
 * Mutable holder that pairs a share target with the result of sharing to it.
 */
package com.evbevio.xingliu

class ShareResultEvent(
    var shareType: ShareType,
    var shareResult: ShareResult
)
