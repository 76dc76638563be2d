/*
 * Uploads a local file as a multipart form to the task API's reference-image endpoint and returns
 * the API's NetResult, or a local failure when the path does not exist.
 */
package com.evbevio.xingliu.utils

import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.UploadReferenceImageResultEntity
import com.evbevio.xingliu.network.NetResult
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

object XLImageUtil {

    suspend fun uploadImage(uploadFilePath: String) : NetResult<UploadReferenceImageResultEntity> {
        val file = File(uploadFilePath)
        // Checked before any request is built, so a missing file yields code -1 without a network
        // call.
        if (!file.exists()) {
            return NetResult.Fail(-1, "File not exist")
        }
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart(
                "file",
                file.name,
                file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
            )
            .build()
        return HttpApiFactory.getTaskApiService().uploadReferenceImage(body)
    }

}
