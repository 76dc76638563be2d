package com.evbevio.xingliu.view.generator

import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.UploadReferenceImageResultEntity
import com.evbevio.xingliu.framework.GlobalApplication
import com.evbevio.xingliu.network.NetResult
import com.luck.picture.lib.utils.ToastUtils

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Sends the file as the multipart part "file" with a generic binary type.
 */
suspend fun uploadReferenceImageFile(targetFile: File) {
    // 构建文件上传Body
    val body = MultipartBody.Builder().setType(MultipartBody.FORM)
        .addFormDataPart(
            "file", targetFile.name, targetFile.asRequestBody("application/octet-stream".toMediaTypeOrNull())
        ).build()
    val result = HttpApiFactory.taskApiService.uploadReferenceImage(body)
    when (result) {
        is NetResult.Success -> {
            val data: UploadReferenceImageResultEntity? = result.data
            val imageName = data?.imageName
            val imagePrefix = data?.imageUrlPrefix
            // The full URL is prefix plus name, e.g. prefix "img/" and name "a.png" give
            // "img/a.png".
            GeneratorEditDraftManager.uploadReferenceImageSucceed(imageName, imagePrefix + imageName)
        }
        is NetResult.Fail -> withContext(Dispatchers.Main) {
            // A failed upload drops the pending reference image from the draft. The toast is
            // skipped when the message is null or blank.
            GeneratorEditDraftManager.removeReferenceImage()
            val errText = result.msg
            if (!errText.isNullOrBlank()) {
                ToastUtils.showToast(GlobalApplication.application, errText)
            }
        }
    }
}
