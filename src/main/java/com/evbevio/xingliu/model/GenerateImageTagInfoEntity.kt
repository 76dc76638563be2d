/*
 * Builds the ordered list of display tags for one generation record, all in a single extension
 * function. Each block checks whether its source fields are non-empty and, if so, appends one tag,
 * so the list order follows the block order and missing fields simply add nothing. unitLabel
 * decides which blocks run: four specific labels turn off the default path, and the 局部重绘 label
 * adds its own repaint tags. Image tags show the thumbnail and carry the full URL and sizes in
 * ItemCarryInfo.
 */
package com.evbevio.xingliu.model

import com.evbevio.android.R
import com.evbevio.xingliu.MainApp
import com.evbevio.xingliu.utils.ProportionUtils

/**
 * Builds a new list on every call; it is never null, and it is empty when no field qualifies.
 */
fun GenerateImageTagInfoEntity.parse(): List<ResourceInfoTagEntity> {
    val tags = mutableListOf<ResourceInfoTagEntity>()
    // True for any other label, null included, so a null label skips the label tag and lets the
    // image-to-image block run.
    val isDefaultTag = unitLabel != "局部重绘" &&
            unitLabel != "智能扩图" && unitLabel != "风格转绘" && unitLabel != "高清放大"
    // The sizes arrive as strings: "1024.0" becomes 1024, while null or non-numeric text becomes 0
    // before the ratio text is worked out.
    val ratio = ProportionUtils.getProportion(
        width = renderWidth?.toDoubleOrNull()?.toInt() ?:0,
        height = renderHeight?.toDoubleOrNull()?.toInt() ?:0
    )

    // 展示标签
    val tag0 = ResourceInfoTagEntity(tagType = 2)
    tag0.firstText = unitLabel
    // The label tag is always built but only added for the four labels, and then it is always
    // first in the list.
    if (!isDefaultTag) {
        tags.add(tag0)
    }

    // 预设
    if (styleCode.isNullOrEmpty().not() && styleCodeIcon.isNullOrEmpty().not()) {
        val tag0 =ResourceInfoTagEntity(
            tagType = 5,
            rightBtnType = 1
        )
        tag0.imageUrl = styleCodeIcon
        tag0.firstText = styleCode
        tags.add(tag0)
    } else {
        if (!loras.isNullOrEmpty()) {
            loras!!.forEach {
                if (!it.imageThumbnail.isNullOrEmpty() && !it.name.isNullOrEmpty()) {
                    val tag0 = ResourceInfoTagEntity(tagType = 3)
                    tag0.imageUrl = it.imageThumbnail
                    tag0.firstText = it.name
                    tags.add(tag0)
                }
            }
        }
    }

    // Any weight adds a tag: with both reference image and thumbnail the tag carries the image and
    // weight, otherwise it is plain text.
    if (!styleWeight.isNullOrEmpty()) {
        if (!styleReferenceImage.isNullOrEmpty() && !styleReferenceImageThumbnail.isNullOrEmpty()) {
            val tag1 = ResourceInfoTagEntity(tagType = 5, rightBtnType = 7)
            tag1.imageUrl = styleReferenceImageThumbnail
            tag1.firstText = "风格参考:$styleWeight"
            tag1.itemCarryInfo = ResourceInfoTagEntity.ItemCarryInfo(imageRefs = listOf(ResourceInfoTagEntity.ImageRef(
                imageRefUrl = styleReferenceImage ?: "",
                imageRefDimension = "",
                imageWidth = this.width ?: "",
                imageHeight = this.height ?: ""
            )),
                imageRefStrength = styleWeight.toString())
            tags.add(tag1)
        } else {
            val tag1 = ResourceInfoTagEntity(tagType = 1)
            tag1.firstText = "风格参考:$styleWeight"
            tags.add(tag1)
        }
    }

    if (isDefaultTag) {
        // On the default path only, and with no text-only fallback, unlike the style weight block
        // above.
        if (!styleReferenceStrength.isNullOrEmpty()) {
            if (!styleReferenceImage.isNullOrEmpty() && !styleReferenceImageThumbnail.isNullOrEmpty()) {
                val tag1 = ResourceInfoTagEntity(tagType = 5, rightBtnType = 2)
                tag1.imageUrl = styleReferenceImageThumbnail
                tag1.firstText = "图生图:$styleReferenceStrength"
                tag1.itemCarryInfo = ResourceInfoTagEntity.ItemCarryInfo(imageRefs = listOf(ResourceInfoTagEntity.ImageRef(
                    imageRefUrl = styleReferenceImage ?: "",
                    imageRefDimension = "",
                    imageWidth = this.width ?: "",
                    imageHeight = this.height ?: ""
                )),
                    imageRefStrength = styleReferenceStrength.toString())
                tags.add(tag1)
            }
        }
    }
    // 图片参考（controlNets）
    if (!controlNets.isNullOrEmpty()) {
        // Only the first entry is checked for URL, thumbnail and type, but every entry is copied
        // into imageRefs, with null fields turned into empty strings.
        if (!controlNets!![0].imageUrl.isNullOrEmpty() && !controlNets!![0].imageThumbnail.isNullOrEmpty() && !controlNets!![0].type.isNullOrEmpty()) {
            val tag0 =ResourceInfoTagEntity(
                tagType = 6,
                rightBtnType = 3
            )
            tag0.imageUrl = controlNets?.getOrNull(0)?.imageThumbnail
            tag0.firstText = MainApp.applicationContext.getString(R.string.image_reference)
            // Three entries give "+3": the full count is shown, not just the extras beyond the
            // first.
            if(controlNets!!.size > 1){
                //如果图片参考大于1个
                tag0.secondText = "+"+controlNets!!.size
            }
            val imageRefs:MutableList<ResourceInfoTagEntity.ImageRef> = mutableListOf()
            controlNets!!.forEach {
                imageRefs.add(
                    ResourceInfoTagEntity.ImageRef(
                        imageRefUrl = it.imageUrl ?: "",
                        imageRefDimension = it.type ?: "",
                        imageWidth = it.width ?: "",
                        imageHeight = it.height ?: ""
                    )
                )
            }
            tag0.itemCarryInfo = ResourceInfoTagEntity.ItemCarryInfo(imageRefs = imageRefs)
            tags.add(tag0)
        }
    }

    // The same reference fields as the default block, with other text and button type; a label is
    // never both default and 局部重绘, so they never appear twice.
    if (unitLabel == "局部重绘") {
        if (!styleReferenceStrength.isNullOrEmpty()) {
            if (!styleReferenceImage.isNullOrEmpty() && !styleReferenceImageThumbnail.isNullOrEmpty()) {
                val tag1 = ResourceInfoTagEntity(tagType = 5, rightBtnType = 8)
                tag1.imageUrl = styleReferenceImageThumbnail
                tag1.firstText = "图片参考:$styleReferenceStrength"
                tag1.itemCarryInfo = ResourceInfoTagEntity.ItemCarryInfo(imageRefs = listOf(ResourceInfoTagEntity.ImageRef(
                    imageRefUrl = styleReferenceImage ?: "",
                    imageRefDimension = "",
                    imageWidth = this.width ?: "",
                    imageHeight = this.height ?: ""
                )),
                    imageRefStrength = styleReferenceStrength.toString())
                tags.add(tag1)
            }
        }
    }

    if (!checkPointName.isNullOrEmpty()) {
        if (!checkPointIcon.isNullOrEmpty() && !checkPointImage.isNullOrEmpty()) {
            val tag0 =ResourceInfoTagEntity(
                tagType = 5,
                rightBtnType = 6
            )
            tag0.imageUrl = this.checkPointIcon
            tag0.firstText = checkPointName
            tag0.itemCarryInfo = ResourceInfoTagEntity.ItemCarryInfo(imageRefs = listOf(ResourceInfoTagEntity.ImageRef(
                imageRefUrl = checkPointImage ?: "",
                imageRefDimension = "",
                imageWidth = "295",
                imageHeight = "395"
            ))).apply {
                // modelSupportMobile is true only when isSupportMobile() returns exactly 1.
                modelSupportMobile = isSupportMobile() == 1
            }
            tags.add(tag0)
        }
    }

    // The ratio tag goes after the model tag and before the repaint and upscale tags; an empty
    // ratio adds nothing.
    if (ratio.isNotEmpty()) {
        val t = ResourceInfoTagEntity(tagType = 1)
        t.firstText = ratio
        tags.add(t)
    }

    if (unitLabel == "局部重绘") {//如果是局部重绘
        if (!strength.isNullOrEmpty()) {
            if (!originalImage.isNullOrEmpty() && !originalImageThumbnail.isNullOrEmpty()) {
                val tag1 = ResourceInfoTagEntity(tagType = 5, rightBtnType = 4)
                tag1.imageUrl = originalImageThumbnail
                // For example, strength "30" becomes 重绘幅度:30%, and the same "30%" is stored in
                // redrawStrength.
                tag1.firstText = "重绘幅度:$strength%"
                tag1.itemCarryInfo = ResourceInfoTagEntity.ItemCarryInfo(imageRefs = listOf(ResourceInfoTagEntity.ImageRef(
                    imageRefUrl = originalImage ?: "",
                    imageRefDimension = "",
                    imageWidth = this.width ?: "",
                    imageHeight = this.height ?: ""
                )),
                    redrawStrength = "$strength%")
                tags.add(tag1)
            }
        }
    }

    if (!scaleFactor.isNullOrEmpty()) {
        val t = ResourceInfoTagEntity(tagType = 1)
        t.firstText = "放大倍率:${scaleFactor}倍"
        tags.add(t)
    }
    if (!upscaleTypeLabel.isNullOrEmpty()) {
        val t = ResourceInfoTagEntity(tagType = 1)
        t.firstText = upscaleTypeLabel
        tags.add(t)
    }
    if (!detailFactor.isNullOrEmpty()) {
        val t = ResourceInfoTagEntity(tagType = 1)
        t.firstText = "更多细节:${detailFactor}"
        tags.add(t)
    }
    // For every other label the original image gets its own tag; for 局部重绘 it is shown through the
    // strength tag above instead.
    if (unitLabel != "局部重绘") {
        if (!originalImageThumbnail.isNullOrEmpty() && !originalImage.isNullOrEmpty()) {
            val tag1 = ResourceInfoTagEntity(tagType = 5, rightBtnType = 5)
            tag1.imageUrl = originalImageThumbnail
            tag1.firstText = "原图"
            tag1.itemCarryInfo = ResourceInfoTagEntity.ItemCarryInfo(imageRefs = listOf(ResourceInfoTagEntity.ImageRef(
                    imageRefUrl = originalImage ?: "",
                    imageRefDimension = "",
                    imageWidth = width ?: "",
                    imageHeight = height ?: ""
                )))
            tags.add(tag1)
        }
    }
    // Source size and rendered size are shown as raw strings, e.g. 512*512 and 1024*1024, and only
    // when all four values are non-empty.
    if (unitLabel == "高清放大" || unitLabel == "智能扩图") {
        // 原图尺寸与生成尺寸
        if (!this.width.isNullOrEmpty() && !this.height.isNullOrEmpty() &&
            !renderWidth.isNullOrEmpty() && !renderHeight.isNullOrEmpty()) {
            val tag1 = ResourceInfoTagEntity(tagType = 4)
            tag1.firstText = "${this.width}*${this.height}"
            tag1.secondText = "${renderWidth}*${renderHeight}"
            tags.add(tag1)
        }
    }
    return tags
}
