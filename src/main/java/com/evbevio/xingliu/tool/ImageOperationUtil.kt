/*
 * Derives an image id from an image URL by cutting off everything before a "sd-images" marker or a
 * fixed base prefix.
 */
package com.evbevio.xingliu.tool

object ImageOperationUtil {
    private const val IMAGE_DETAIL_BASE_URL = "https://image-store.example/"
    fun getImageIdByImageUrl(imageUrl:String):String{
        return if(imageUrl.contains("sd-images")){
            imageUrl.substring(imageUrl.indexOf("sd-images"))
        }else{
            // A URL without the base prefix comes back unchanged.
            imageUrl.removePrefix(IMAGE_DETAIL_BASE_URL)
        }
    }
}
