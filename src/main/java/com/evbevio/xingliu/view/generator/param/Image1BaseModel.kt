/*
 * Defines the Image1 base model, which adds an image quality level to the shared parameters and
 * starts from the 智能尺寸 ratio. Its init block and resetData assign through property setters, so
 * they notify the draft's listeners and recalculate power. clearFlavor only defers to BaseModel.
 */
package com.evbevio.xingliu.view.generator.param

import com.evbevio.android.R
import com.evbevio.xingliu.framework.GlobalApplication
import com.evbevio.xingliu.view.generator.GeneratorEditDraft
import com.evbevio.xingliu.view.generator.GeneratorEditRequestHelper

class Image1BaseModel(withDraft: GeneratorEditDraft?) : BaseModel(withDraft) {

    var imageQualityLevel = IMAGE_QUALITY_LEVEL_MIDDLE
        set(value) {
            // Accepts 0 to 2 inclusive. An out-of-range value such as 5 leaves the stored level
            // unchanged, yet the listeners below receive 5 and power is still recalculated.
            if (value in IMAGE_QUALITY_LEVEL_LOW..IMAGE_QUALITY_LEVEL_HIGH) {
                field = value
            }
            draft?.img1ImgQualityChangedListeners?.forEach { it.onImg1ImgQualityChanged(value) }
            GeneratorEditRequestHelper.calculatePower()
        }

    init {
        name = GlobalApplication.application.getString(R.string.smart_algorithm_img1)
        type = TYPE
        id = ID
        // Goes through the BaseModel setter, so aspect-ratio listeners and calculatePower fire
        // while this object is still being constructed.
        aspectRatio = DEFAULT_RATIO
    }

    override fun resetData() {
        resetRatio()
        clearFlavor()
        resetImageQualityLevel()
    }

    override fun resetRatio() {
        aspectRatio = DEFAULT_RATIO
    }

    override fun clearFlavor() {
        super.clearFlavor()
    }

    fun resetImageQualityLevel() {
        imageQualityLevel = IMAGE_QUALITY_LEVEL_MIDDLE
    }

    override val isDefaultAspectRatio: Boolean
        get() = aspectRatio == DEFAULT_RATIO

    companion object {
        const val TYPE = "image1"
        const val ID = "20119687"
        const val DEFAULT_RATIO = "智能尺寸"

        const val IMAGE_QUALITY_LEVEL_LOW = 0
        const val IMAGE_QUALITY_LEVEL_MIDDLE = 1
        const val IMAGE_QUALITY_LEVEL_HIGH = 2
    }
}
