/*
 * Holds one generated-image task record: status fields, its output Image list, and the task
 * settings kept both as the raw taskParam string and as a TaskParam object that stays null until
 * something assigns it.
 */
package com.evbevio.xingliu.data.bean

data class OwnAreaDetailEntity(
    val bizType: Int?,
    val createTime: String?,
    val generateStatus: Int?,
    val imageUuid: String?,
    val images: List<Image>?,
    val taskParam: String?,//这个字段解析后是TaskParam
    var taskParamObject: TaskParam? = null,
    val taskQueuePriority: Int?,
    var styleCodeMark: StyleCodeMarkEntity? = null,
    val taskParamSummary: GenerateImageTagInfoEntity? = null
) {
    class TaskParam(
        var reviewPrompt: Any?,
        var checkPointName: String?,
        var additionalNetwork: ArrayList<StarModelEntity>?,//这个字段和星流用的是一个实体
        var referenceImage: String?,
        var controlNet: ArrayList<StarModelEntity>?,//这个字段和星流用的是一个实体
        var text2img: Text2ImgParam?,
        var img2img: Text2ImgParam?,
        var checkpointId: String?,
    )

    /**
     * Every field starts as an empty string, so a new instance reads as blank text rather than
     * null.
     */
    class Text2ImgParam {
        var referenceImage: String = ""
        var sourceImageId: String = ""
        var prompt: String = ""
        var seed: String = ""
        var width: String = ""
        var height: String = ""
    }

    /**
     * Every field is nullable, so readers must handle missing ids or sizes.
     */
    data class Image(
        val generateId: String?,
        val height: Int?,
        val imageId: String?,
        val outputId: Long?,
        val imageThumbnail: String?,
        val width: Int?
    )
}
