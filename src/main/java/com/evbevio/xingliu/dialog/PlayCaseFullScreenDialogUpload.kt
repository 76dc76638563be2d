package com.evbevio.xingliu.dialog

import com.evbevio.xingliu.data.bean.UploadReferenceImageResultEntity
import com.evbevio.xingliu.data.util.XLImageUtil
import com.evbevio.xingliu.network.NetResult

/**
 * 上传图片，成功时回调完整地址（前缀+图片名），失败时回调null
 */
suspend fun uploadReferenceImage(imagePath: String, action: suspend (String?) -> Unit) {
    val netResult = XLImageUtil.uploadImage(imagePath)
    when (netResult) {
        is NetResult.Success -> {
            val authResponseResult: UploadReferenceImageResultEntity? = netResult.data
            val imageName = authResponseResult?.imageName ?: ""
            val imagePrefix = authResponseResult?.imageUrlPrefix ?: ""
            // A success with no data or missing fields still yields a non-null string, possibly
            // empty; only Fail passes null. For example, "img/" plus "a.png" gives "img/a.png".
            val imageUrl = imagePrefix + imageName
            action(imageUrl)
        }
        is NetResult.Fail -> {
            action(null)
        }
    }
}
