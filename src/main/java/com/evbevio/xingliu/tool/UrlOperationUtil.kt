/*
 * Turns image URLs into image ids and chooses between a marked and an original URL.
 */
package com.evbevio.xingliu.tool

object UrlOperationUtil {
	
	private const val IMAGE_DETAIL_BASE_URL = "https://image-cdn.example/"
	
	fun getImageIdByImageUrl(imageUrl: String): String {
		// 含 sd-images 的链接从该段开始截取，否则去掉基础域名前缀
		return if (imageUrl.contains("sd-images")) {
			val startIndex = imageUrl.indexOf("sd-images")
			imageUrl.substring(startIndex)
		} else {
			imageUrl.removePrefix(IMAGE_DETAIL_BASE_URL)
		}
	}

	fun getUrlFromMarkedUrls(markedUrl: String?, origUrl: String?): String? {
		return if (markedUrl.isNullOrBlank()) {
			// A null or blank marked URL falls back to origUrl, or to an empty string when that is
			// null.
			origUrl ?: ""
		} else {
			markedUrl
		}
	}
}
