package com.evbevio.xingliu.data.bean

import java.util.ArrayList

/**
 * 同款生图展示的内容
 */
data class ShareDrawSameEntity(
    val checkpointId: String?,
    val reviewPrompt: String?,
    val checkPointName: String?,
    val additionalNetwork: ArrayList<LoraShareDrawSameModelEntity>?,
    val referenceImage: String?,
    val controlNet: ArrayList<ControlNet>?,
    val img2img: ImgToImgBean?,
    val text2img: TextToImgBean?
)
