/*
 * Distinct integer codes, 0 and 1, for the model detail page source.
 */
package com.evbevio.xingliu.constants

object ModelDetailPageSource {
    const val USER = 0
    const val AGENT = 1
}
