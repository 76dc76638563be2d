/*
 * Builds the ordered list of display tags for one generated image from a
 * GenerateImageTagInfoEntity, with an optional task parameter object and generation info supplying
 * the reference image. Each labelled run block checks one group of fields and appends zero or more
 * ResourceInfoTagEntity items, so the list order is the block order. The task type read from
 * unitLabel is shared across blocks: it sets the intercepted flag and selects the redraw-only and
 * upscale/outpaint-only tags. Image tags carry an ItemCarryInfo whose imageRefs hold the full-size
 * URL and dimensions, while the tag itself shows the thumbnail.
 */
package com.evbevio.xingliu.view.generator.ext

import com.evbevio.android.R
import com.evbevio.xingliu.data.bean.GenerateImageTagInfoEntity
import com.evbevio.xingliu.data.bean.ImageDetailMetaEntity
import com.evbevio.xingliu.data.bean.OwnAreaDetailEntity
import com.evbevio.xingliu.data.bean.ResourceInfoTagEntity
import com.evbevio.xingliu.data.bean.ResourceInfoTagEntity.ViewType
import com.evbevio.xingliu.framework.GlobalApplication
import com.evbevio.xingliu.tool.ProportionUtils

/**
 * 标签封装
 * taskParamObject：不为空时，从该字段取参考图
 * generateInfo：taskParamObject为空时，从该字段的controlNet中取参考图
 * */
fun GenerateImageTagInfoEntity.parse(taskParamObject: OwnAreaDetailEntity.TaskParam?, generateInfo: ImageDetailMetaEntity.GenerateInfo?): List<ResourceInfoTagEntity> {
    // Every block appends to this single list and it is returned unchanged, so the order of the
    // run blocks below is the order in which the tags appear.
    val tags = mutableListOf<ResourceInfoTagEntity>()

    // Render sizes are strings that may hold decimals, so they go through Double first; "1024.0"
    // becomes 1024, and a null or unparsable value becomes 0.
    val proportionStr = ProportionUtils.getProportion(renderWidth?.toDoubleOrNull()?.toInt()?: 0, renderHeight?.toDoubleOrNull()?.toInt()?: 0)
    var taskType: String? = unitLabel
    // 只有非特定任务类型时才展示图生图标签
    var intercepted = true
    run intercepted@{
        // For any of the four named task types, a blue text tag showing the type name is added
        // first; any other value, including null, adds nothing here.
        when(taskType) {
            "局部重绘","智能扩图","风格转绘","高清放大" -> {
                intercepted = false
                tags.add(ResourceInfoTagEntity(itemType = ViewType.TEXT_BLUE).apply {
                    firstText = taskType
                })
                return@intercepted
            }
        }
    }
    run intercepted@{
        // A style code that has both code text and an icon produces a single tag and returns from
        // this block, so LoRA tags are skipped whenever that tag is shown.
        if (!styleCode.isNullOrEmpty() && !styleCodeIcon.isNullOrEmpty()) { // code码
            tags.add(ResourceInfoTagEntity(itemType = ViewType.IMAGE_TEXT_WITHOUT_LIMITED, actionType = 1).apply {
                imageUrl = styleCodeIcon
                firstText = styleCode
            })
            return@intercepted
        }
        // A null or empty list adds nothing, and each LoRA lacking either a thumbnail or a name is
        // skipped on its own.
        loras?.takeIf { it.isNotEmpty() }?.forEach { lora ->
            if (!lora.imageThumbnail.isNullOrEmpty() && !lora.name.isNullOrEmpty()) { // LORA
                tags.add(ResourceInfoTagEntity(itemType = ViewType.IMAGE_TEXT_WITH_LIMITED).apply {
                    imageUrl = lora.imageThumbnail
                    firstText = lora.name
                })
            }
        }
    }
    run intercepted@{
        // With both reference image URLs present, a tappable image tag (action 7) is added that
        // carries the full image and the weight; otherwise only a text tag such as "风格参考:0.8" for
        // a weight of "0.8" is added.
        if (!styleWeight.isNullOrEmpty()) {
            if (!styleReferenceImage.isNullOrEmpty() && !styleReferenceImageThumbnail.isNullOrEmpty()) {
                tags.add(ResourceInfoTagEntity(
                    itemType = ViewType.IMAGE_TEXT_WITHOUT_LIMITED,
                    actionType = 7).apply {
                    imageUrl = styleReferenceImageThumbnail
                    firstText = "风格参考:" + styleWeight
                    itemCarryInfo = ResourceInfoTagEntity.ItemCarryInfo().apply {
                        imageRefs = mutableListOf<ResourceInfoTagEntity.ImageRef>().apply {
                            this.add(ResourceInfoTagEntity.ImageRef().apply {
                                imageRefUrl = styleReferenceImage!!
                                imageRefDimension = ""
                                imageWidth = this@parse.width ?: ""
                                imageHeight = this@parse.height ?: ""
                            })
                        }
                        imageRefStrength = styleWeight
                    }
                })
                return@intercepted
            }
            // 风格参考，无参考图
            tags.add(ResourceInfoTagEntity(itemType = ViewType.TEXT).apply {
                firstText = "风格参考:" + styleWeight
            })
        }
    }
    //转绘强度
    run intercepted@{
        // Runs only when the task type is not one of the four named types; it also needs both
        // reference image URLs, and without them no tag is added, unlike the style weight block.
        if (intercepted && !styleReferenceStrength.isNullOrEmpty()) {
            if (!styleReferenceImage.isNullOrEmpty() && !styleReferenceImageThumbnail.isNullOrEmpty()) { // 图生图
                tags.add(ResourceInfoTagEntity(
                    itemType = ViewType.IMAGE_TEXT_WITHOUT_LIMITED,
                    actionType = 2).apply {
                    imageUrl = styleReferenceImageThumbnail
                    firstText = "图生图:" + styleReferenceStrength
                    itemCarryInfo = ResourceInfoTagEntity.ItemCarryInfo().apply {
                        imageRefs = mutableListOf<ResourceInfoTagEntity.ImageRef>().apply {
                            this.add(ResourceInfoTagEntity.ImageRef().apply {
                                imageRefUrl = styleReferenceImage!!
                                imageRefDimension = ""
                                imageWidth = this@parse.width ?: ""
                                imageHeight = this@parse.height ?: ""
                            })
                        }
                        imageRefStrength = this@parse.styleReferenceStrength
                    }
                })
            }
        }
    }
    //参考图
    run intercepted@{
        // The label starts as the automatic reference text and is replaced by the sources below;
        // the tag is later emitted only if a control type was found.
        var refLabel: String? = GlobalApplication.application.getString(R.string.reference_type_auto)
        var refUrl: String? = null
        var controlType: String? = null
        if (taskParamObject != null) {
            // The img2img entry wins when its sourceImageId is non-empty; the elvis branch runs
            // only when img2img is null or that id is empty, because the let lambda ends in an
            // assignment and so returns Unit, never null.
            taskParamObject.img2img?.takeIf { !it.sourceImageId.isNullOrEmpty() }?.let {
                refUrl = it.referenceImage
                controlType = it.sourceImageId
            }?: kotlin.run {
                taskParamObject.controlNet?.takeIf { it.isNotEmpty() }?.let {
                    // For this one checkpoint id, the label switches to the main reference text;
                    // only the first controlNet entry is used for the URL and type.
                    if (checkpointId == "18592945") {
                        refLabel = GlobalApplication.application.getString(R.string.reference_type_main)
                    }
                    refUrl = taskParamObject.controlNet?.getOrNull(0)?.referenceImage
                    controlType = taskParamObject.controlNet?.getOrNull(0)?.sourceImageId
                }
            }
        } else if (!generateInfo?.controlNet.isNullOrEmpty()) {
            generateInfo?.controlNet?.getOrNull(0)?.let {
                refUrl = it.sourceImageUrl
                controlType = it.sourceImageId
                refLabel = it.name
            }
        }
        // Holds at most one entry, added only when a reference URL exists; the reference label
        // travels in imageRefDimension instead of a size.
        val refs = mutableListOf<ResourceInfoTagEntity.ImageRef>()
        if (!refUrl.isNullOrEmpty()) {
            refs.add(ResourceInfoTagEntity.ImageRef().apply {
                imageRefUrl = refUrl ?: GlobalApplication.application.getString(R.string.reference_type_auto)
                imageRefDimension = refLabel ?: ""
                imageWidth = ""
                imageHeight = ""
            })
        }
        // The tag depends on the control type alone, so it can appear with an empty refs list when
        // no URL was found.
        if (!controlType.isNullOrEmpty()) {
            tags.add(ResourceInfoTagEntity(
                itemType = ViewType.TEXT_COVER_IMAGE_TEXT,
                actionType = 3
            ).apply {
                imageUrl = refUrl
                firstText = refLabel
                if (!controlNets.isNullOrEmpty()) {
                    // The count comes from this entity's controlNets, not from the source used
                    // above; two entries give "+2".
                    secondText = "+" + controlNets!!.size
                }
                itemCarryInfo = ResourceInfoTagEntity.ItemCarryInfo().apply {
                    imageRefs = refs
                }
            })
        }
    }
    //图片参考
    run intercepted@{
        // Only for the redraw task type: the same style reference image fields are shown as an
        // image reference with action 8, and again both URLs are required.
        if (taskType == "局部重绘" && !styleReferenceStrength.isNullOrEmpty()) {
            if (!styleReferenceImage.isNullOrEmpty() && !styleReferenceImageThumbnail.isNullOrEmpty()) {
                tags.add(ResourceInfoTagEntity(
                    itemType = ViewType.IMAGE_TEXT_WITHOUT_LIMITED,
                    actionType = 8).apply {
                    imageUrl = styleReferenceImageThumbnail
                    firstText = "图片参考:" + styleReferenceStrength
                    itemCarryInfo = ResourceInfoTagEntity.ItemCarryInfo().apply {
                        imageRefs = mutableListOf<ResourceInfoTagEntity.ImageRef>().apply {
                            this.add(ResourceInfoTagEntity.ImageRef().apply {
                                imageRefUrl = styleReferenceImage!!
                                imageRefDimension = ""
                                imageWidth = this@parse.width ?: ""
                                imageHeight = this@parse.height ?: ""
                            })
                        }
                        imageRefStrength = this@parse.styleReferenceStrength
                    }
                })
            }
        }
    }
    //基础模型
    run intercepted@{
        // Name, icon and preview image must all be non-empty; the preview is always carried with
        // the fixed size 295 by 395.
        if (!checkPointName.isNullOrEmpty() && !checkPointIcon.isNullOrEmpty() && !checkPointImage.isNullOrEmpty()) {
            tags.add(ResourceInfoTagEntity(itemType = ViewType.IMAGE_TEXT_WITHOUT_LIMITED, actionType = 6).apply {
                imageUrl = checkPointIcon
                firstText = checkPointName
                itemCarryInfo = ResourceInfoTagEntity.ItemCarryInfo().apply {
                    imageRefs = mutableListOf<ResourceInfoTagEntity.ImageRef>().apply {
                        this.add(ResourceInfoTagEntity.ImageRef().apply {
                            imageRefUrl = checkPointImage!!
                            imageRefDimension = ""
                            imageWidth = "295"
                            imageHeight = "395"
                        })
                    }
                    // Any value other than exactly 1, including null, marks the model as not
                    // supported on mobile.
                    isModelSupportMobile = this@parse.isSupportMobile == 1
                }
            })
        }
    }
    run intercepted@{
        // The aspect ratio text from ProportionUtils is shown only when non-empty.
        if (proportionStr.isNotEmpty()) {
            tags.add(ResourceInfoTagEntity(itemType = ViewType.TEXT).apply {
                firstText = proportionStr
            })
        }
    }
    //局部重绘强度
    run intercepted@{
        // Only for the redraw task type; the strength gets a percent suffix, so "30" shows
        // "重绘幅度:30%", and the original image is carried with the tag.
        if (taskType == "局部重绘" && !strength.isNullOrEmpty()) {
            if (!originalImage.isNullOrEmpty() && !originalImageThumbnail.isNullOrEmpty()) {
                tags.add(ResourceInfoTagEntity(
                    itemType = ViewType.IMAGE_TEXT_WITHOUT_LIMITED,
                    actionType = 4).apply {
                    imageUrl = originalImageThumbnail
                    firstText = "重绘幅度:" + strength + "%"
                    itemCarryInfo = ResourceInfoTagEntity.ItemCarryInfo().apply {
                        imageRefs = mutableListOf<ResourceInfoTagEntity.ImageRef>().apply {
                            this.add(ResourceInfoTagEntity.ImageRef().apply {
                                imageRefUrl = originalImage!!
                                imageRefDimension = ""
                                imageWidth = this@parse.width ?: ""
                                imageHeight = this@parse.height ?: ""
                            })
                        }
                        redrawStrength = strength + "%"
                    }
                })
            }
        }
    }
    run intercepted@{
        //放大倍数
        if (!scaleFactor.isNullOrEmpty()) {
            tags.add(ResourceInfoTagEntity(itemType = ViewType.TEXT).apply {
                firstText = "放大倍率:" + scaleFactor + "倍"
            })
        }
        if (!upscaleTypeLabel.isNullOrEmpty()) {
            tags.add(ResourceInfoTagEntity(itemType = ViewType.TEXT).apply {
                firstText = upscaleTypeLabel
            })
        }
        //更多细节
        if (!detailFactor.isNullOrEmpty()) {
            tags.add(ResourceInfoTagEntity(itemType = ViewType.TEXT).apply {
                firstText = "更多细节:" + detailFactor
            })
        }
        //原图
        if (taskType != "局部重绘" && !originalImageThumbnail.isNullOrEmpty() && !originalImage.isNullOrEmpty()) {
            tags.add(ResourceInfoTagEntity(
                itemType = ViewType.IMAGE_TEXT_WITHOUT_LIMITED,
                actionType = 5).apply {
                imageUrl = originalImageThumbnail
                firstText = "原图"
                itemCarryInfo = ResourceInfoTagEntity.ItemCarryInfo().apply {
                    imageRefs = mutableListOf<ResourceInfoTagEntity.ImageRef>().apply {
                        this.add(ResourceInfoTagEntity.ImageRef().apply {
                            imageRefUrl = originalImage!!
                            imageRefDimension = ""
                            imageWidth = this@parse.width ?: ""
                            imageHeight = this@parse.height ?: ""
                        })
                    }
                }
            })
        }
        //标签的前后变化
        if ((taskType == "高清放大" || taskType == "智能扩图") && !this@parse.width.isNullOrEmpty() && !this@parse.height.isNullOrEmpty() && !this@parse.renderWidth.isNullOrEmpty() && !this@parse.renderHeight.isNullOrEmpty()) {
            tags.add(ResourceInfoTagEntity(itemType = ViewType.TEXT_IMAGE_TEXT).apply {
                firstText = this@parse.width + "*" + this@parse.height
                secondText = this@parse.renderWidth + "*" + this@parse.renderHeight
            })
        }
    }
    return tags
}
