/*
 * Defines the string codes for play-case tools and the UI codes Adv01 to Adv03, which mark cases
 * with no bundled image, image-to-image cases and image-editing cases.
 */
package com.evbevio.xingliu.config

object PlayCaseConfig {

    // toolCode
    const val PLAY_CASE_TOOL_CODE_ELIMINATE = "eliminate"
    /**
     * These tool codes are plain strings, so matches against them are case-sensitive.
     */
    const val PLAY_CASE_TOOL_CODE_STYLE = "style"
    const val PLAY_CASE_TOOL_CODE_IMAGE_EDITING = "image_editing"
    const val PLAY_CASE_TOOL_CODE_CANVAS_GENERATE = "canvas_generate"
    const val PLAY_CASE_TOOL_CODE_GOODS = "goods"
    const val PLAY_CASE_TOOL_CODE_KOUTU = "koutu"
    const val PLAY_CASE_TOOL_CODE_IMAGE_PART_EDIT = "image_part_edit"
    const val PLAY_CASE_TOOL_CODE_HIGH_DEFINITION = "high_definition"
    const val PLAY_CASE_TOOL_CODE_QUICK_GENERATE_IMAGES = "quick_generate_images"


    // 无自带图类
    const val PLAY_CASE_UI_CODE_ADV_01 = "Adv01"

    // 以图生图类
    const val PLAY_CASE_UI_CODE_ADV_02 = "Adv02"

    // 以图编辑类
    const val PLAY_CASE_UI_CODE_ADV_03 = "Adv03"
}
