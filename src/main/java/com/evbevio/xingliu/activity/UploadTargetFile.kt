/*
 * Uploads a local file as a multipart form through the task API and reports the result to the web
 * page through the activity's upload-image callback.
 */
package com.evbevio.xingliu.activity

import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.network.NetResult
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/** 上传图片 */
internal suspend fun uploadTargetFile(targetFile: File, activity: CommWebPageActivity) {
    // The file goes in form field "file" under its own name, typed as generic octet-stream
    // whatever its actual image format.
    val requestBody = MultipartBody.Builder()
        .setType(MultipartBody.FORM)
        .addFormDataPart(
            "file",
            targetFile.name,
            targetFile.asRequestBody("application/octet-stream".toMediaTypeOrNull())
        )
        .build()
    when (val response = HttpApiFactory.getTaskApiService().uploadReferenceImage(requestBody)) {
        is NetResult.Success -> {
            val imgName = response.data?.imageName ?: ""
            // The full path is prefix plus name; prefix "img/" and name "a.png" give "img/a.png",
            // and a missing part becomes an empty string.
            val imgPath = (response.data?.imageUrlPrefix ?: "") + imgName
            activity.evaluateWebUploadImgCallback(imgPath, imgName, "success")
        }

        is NetResult.Fail -> {
            // On failure the page still gets a callback, with empty path and name and status
            // "failed".
            activity.evaluateWebUploadImgCallback("", "", "failed")
        }
    }
}
