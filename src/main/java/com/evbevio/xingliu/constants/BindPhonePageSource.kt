/*
 * Distinct integer codes, 0 to 3, for the phone-binding page source.
 */
package com.evbevio.xingliu.constants

object BindPhonePageSource {
    const val WX = 0
    const val QQ = 1
    const val VERIFY = 2
    const val AGENT = 3
}
