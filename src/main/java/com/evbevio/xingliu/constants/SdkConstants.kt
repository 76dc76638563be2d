/*
 * Holds the number authentication SDK secret as a compile-time string constant.
 */
package com.evbevio.xingliu.constants

object SdkConstants {
    const val NUMBER_AUTH_SDK_SECRET = "YOUR_NUMBER_AUTH_SDK_SECRET"
}
