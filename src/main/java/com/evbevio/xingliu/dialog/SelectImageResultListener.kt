package com.evbevio.xingliu.dialog

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class SelectImageResultListener(private val dialog: PlayCaseFullScreenDialog) : OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: ArrayList<LocalMedia>?) {
        result?.forEach {
            // Uses the compressed file when one exists, otherwise the original path.
            val imageFilePath = if (it.isCompressed)
                it.compressPath
            else
                it.realPath
            // Throws if the chosen path is null.
            dialog.uploadImage(imageFilePath!!)
        }
        // 添加按钮
        dialog.checkAddBtnState()
        dialog.checkGenBtnState()
    }

    override fun onCancel() {

    }
}
