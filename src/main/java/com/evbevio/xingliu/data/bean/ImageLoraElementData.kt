/*
 * Data for an image element, with seed, group, export info and a source string.
 */
package com.evbevio.xingliu.data.bean

data class ImageLoraElementData(
    val illegal: Int?, val seed: String?, val source: String?,
    val groupId: String?, val exportInfo: ExportInfo?
) {
    /**
     * The source values this element may carry.
     */
    companion object ImageElementSource {
        const val NORMAL = "normal"
        const val PENCIL = "pencil" // 笔刷
        const val AGENT = "agent"
    }

}
