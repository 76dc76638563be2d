/*
 * Sealed stages of SVG image generation, so a when over them needs only Start and Complete.
 */
package com.evbevio.xingliu.data.api.agent.entity

sealed interface GenerateSvgImageStage {

    // 开始
    data object Start : GenerateSvgImageStage

    // 生成完成的图片信息
    data class Complete(
        val svgImageInfo: SvgImageInfo
    ) : GenerateSvgImageStage

    data class SvgImageInfo(val imageUrl: String, val svgUrl: String)
}
