package com.evbevio.xingliu.tool

import android.util.Base64

object Base64Util {

    fun encodeBase64(data: ByteArray): String = Base64.encodeToString(data, Base64.NO_WRAP)

    fun decodeBase64(data: String): ByteArray = Base64.decode(data, Base64.DEFAULT)
}
