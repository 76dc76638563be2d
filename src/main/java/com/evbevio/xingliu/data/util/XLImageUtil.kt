/*
 * Uploads a reference image to the task API as a multipart form and unwraps the result. The path
 * variant checks that the file exists and sends it. The two Bitmap variants first write the bitmap
 * to a temp file on the IO dispatcher, then reuse the path variant and turn any failure into null.
 * One of them returns the result entity and the other returns a full image URL.
 */
package com.evbevio.xingliu.data.util

import android.graphics.Bitmap
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.UploadReferenceImageResultEntity
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.extensions.saveBitmapToTempFile
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

object XLImageUtil {
    suspend fun uploadImage(uploadFilePath: String): NetResult<UploadReferenceImageResultEntity> {
        val imgFile = File(uploadFilePath)
        if (!imgFile.exists()) {
            // A missing file fails locally with code -1, and no request is made.
            return NetResult.Fail(-1, "File not exist")
        }
        // A single form part named "file" carries the file under its own name with a generic
        // binary media type.
        val requestBody: RequestBody =  MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("file", imgFile.name, imgFile.asRequestBody("application/octet-stream".toMediaTypeOrNull()))
            .build()
        return HttpApiFactory.getTaskApiService().uploadReferenceImage(requestBody)
    }

    suspend fun uploadImage(bitmap: Bitmap): UploadReferenceImageResultEntity? {
        return withContext(Dispatchers.IO){
            // If the temp file cannot be saved, the whole block returns null without uploading.
            val uploadFilePath = bitmap.saveBitmapToTempFile() ?: return@withContext null
            when(val result = uploadImage(uploadFilePath)) {
                is NetResult.Fail -> null
                is NetResult.Success -> result.data
            }
        }
    }

    suspend fun uploadImageToUrl(bitmap: Bitmap): String? {
        return withContext(Dispatchers.IO){
            val uploadFilePath = bitmap.saveBitmapToTempFile() ?: return@withContext null
            when(val result = uploadImage(uploadFilePath)) {
                is NetResult.Fail -> null
                is NetResult.Success -> {
                    // The URL is the prefix and the name joined directly; for example, "img/" and
                    // "a.png" give "img/a.png". If the data, prefix or name is null, the result
                    // falls through to null.
                    result.data?.let {
                        val imageName = it.imageName
                        val imageUrlPrefix = it.imageUrlPrefix
                        if (imageName == null || imageUrlPrefix == null) {
                            return@withContext null
                        }
                        return@withContext imageUrlPrefix + imageName
                    }
                }
            }
            return@withContext null
        }
    }

}
