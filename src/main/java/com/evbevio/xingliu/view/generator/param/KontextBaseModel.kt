/*
 * Defines the Kontext base model, which adds a generate mode to the shared parameters and starts
 * from the 智能尺寸 ratio. resetData restores the ratio, the flavors and the mode. The ratio and mode
 * resets go through setters, so each one notifies the draft's listeners and recalculates power.
 */
package com.evbevio.xingliu.view.generator.param

import com.evbevio.android.R
import com.evbevio.xingliu.framework.GlobalApplication
import com.evbevio.xingliu.view.generator.GeneratorEditDraft
import com.evbevio.xingliu.view.generator.GeneratorEditRequestHelper

class KontextBaseModel(withDraft: GeneratorEditDraft?) : BaseModel(withDraft) {
    var generateMode: Int = IMAGE_GENERATE_MODE_NOR
    set(value) {
        // NOR until PRO + 1 is the range 1..2, so only the two defined modes are stored. Assigning
        // 0 or 3 keeps the old mode, though the listeners still get the passed value and power is
        // recalculated.
        if (value in IMAGE_GENERATE_MODE_NOR until IMAGE_GENERATE_MODE_PRO + 1) {
            field = value
        }
        draft?.kontextGenerateModeChangedListeners?.forEach { it.onKontextGenerateModeChange(value) }
        GeneratorEditRequestHelper.calculatePower()
    }

    init {
        name = GlobalApplication.application.getString(R.string.kontext_base_mode)
        type = TYPE
        id = ID
        // Goes through the BaseModel setter, so aspect-ratio listeners and calculatePower fire
        // while this object is still being constructed.
        aspectRatio = DEFAULT_RATIO
    }

    override fun resetData() {
        resetRatio()
        clearFlavor()
        resetGenerateMode()
    }

    override fun resetRatio() {
        aspectRatio = DEFAULT_RATIO
    }

    override fun clearFlavor() {
        super.clearFlavor()
    }

    fun resetGenerateMode() {
        generateMode = IMAGE_GENERATE_MODE_NOR
    }

    override val isDefaultAspectRatio: Boolean
        get() = aspectRatio == DEFAULT_RATIO

    companion object {
        const val TYPE = "kontext"
        const val ID = "20638482"
        const val DEFAULT_RATIO = "智能尺寸"

        const val IMAGE_GENERATE_MODE_NOR = 1
        const val IMAGE_GENERATE_MODE_PRO = 2
    }
}
