package com.evbevio.xingliu.data.bean

/**
 * 图生图的参数
 */
data class ImgToImgBean(
    val referenceImage: String?,
    val sourceImageId: String?,
    val width: Int?,
    val height: Int?,
)
