/*
 * Groups shared drawing settings; image-to-image and text-to-image options sit in separate
 * nullable fields.
 */
package com.evbevio.xingliu.model

data class ShareDrawSameEntity(
    val reviewPrompt: String?,
    val checkPointName: String?,
    val additionalNetwork: ArrayList<LoraShareDrawSameModelEntity>?,
    val referenceImage: String?,
    val controlNet: ArrayList<ControlNet>?,
    val img2img: ImgToImgBean?,
    val text2img: TextToImgBean?
)
