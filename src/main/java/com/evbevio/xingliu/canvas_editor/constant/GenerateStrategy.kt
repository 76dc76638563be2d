/*
 * Lists the image generation modes; each mode carries a fixed param string that identifies it.
 */
package com.evbevio.xingliu.canvas_editor.constant

sealed class GenerateStrategy(val param: String) {

    data object Goods : GenerateStrategy("goods")

    /**
     * All Style values share the param "style" and differ only by name; as a data class, two
     * Styles with the same name are equal.
     */
    data class Style(val name: String) : GenerateStrategy("style")

    data object Eliminate : GenerateStrategy("eliminate")

    data object Definition : GenerateStrategy("high_definition")

    data object Canvas : GenerateStrategy("canvas_generate")

    data object ImagePartEdit : GenerateStrategy("image_part_edit")

    data object SingleImage : GenerateStrategy("single_image_edit")

    data object ImageEditing : GenerateStrategy("image_editing")

}
