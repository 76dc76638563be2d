package com.evbevio.xingliu.dialog

import com.evbevio.xingliu.tool.CompressImageUtil
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnCallbackListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun compressSelectedImages(
    list: ArrayList<LocalMedia>?,
    listener: OnCallbackListener<ArrayList<LocalMedia>>
) {
    // The list must be non-null.
    val pList = list!!.map { it.realPath }
    val fileList = CompressImageUtil.compressImageList(pList)
    // zip pairs by position and stops at the shorter list, so media without a matching file keep
    // isCompressed unchanged.
    for ((media, file) in list.zip(fileList)) {
        media.isCompressed = true
        media.compressPath = file.absolutePath
    }
    // The listener always runs on the main thread.
    withContext(Dispatchers.Main){
        listener.onCall(list)
    }
}
