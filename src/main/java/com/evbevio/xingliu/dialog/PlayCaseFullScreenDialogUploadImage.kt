package com.evbevio.xingliu.dialog

import com.evbevio.xingliu.adapter.PlagCaseImagePathEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 图片上传结束的回调
 * @param entity 上传的图片，上传成功时将该实体的imageUrl设置为返回的地址
 */
suspend fun PlayCaseFullScreenDialog.onImageUploaded(entity: PlagCaseImagePathEntity, url: String?) {
    if (url != null) {
        entity.imageUrl = url
    }
    // Views are updated on the main thread. imageUrl is set first, so the adapter already sees the
    // new address.
    withContext(Dispatchers.Main) {
        mUploadImgAdapter.updateUploadingEndState(entity, url != null)
    }
}
