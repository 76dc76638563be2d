/*
 * Lists the app routes that can open the canvas editor: data objects carry nothing, while data
 * classes carry a prompt, a style name or a nested BrushChoiceRoute.
 */
package com.evbevio.xingliu.canvas_editor

/// app路由入口
sealed class EntryRoute{

    data object Definition : EntryRoute() // 高清修复
    data object Cutout : EntryRoute() //抠图
    data object Intelligence : EntryRoute() //智能绘画
    data class GoodsGenerate(val prompt: String? = null) : EntryRoute() // 商品图生成入口
    data class ImageEditing(val prompt: String? = null) : EntryRoute() // 画布、图片编辑
    data class StyleGenerate(val styleName: String, val prompt: String) : EntryRoute() // 风格转图入口
    data class BrushChoice(val route: BrushChoiceRoute): EntryRoute() // brushChoice 作画
}
