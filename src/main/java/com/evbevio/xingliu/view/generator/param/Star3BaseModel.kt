/*
 * Defines the star3 generator model: its fixed name, type, id and default ratio, plus the
 * remembered LoRA tab. It also switches the active LoRA among those already selected and notifies
 * the draft's listeners.
 */
package com.evbevio.xingliu.view.generator.param

import com.evbevio.android.R
import com.evbevio.xingliu.data.bean.StarModelEntity
import com.evbevio.xingliu.framework.GlobalApplication
import com.evbevio.xingliu.view.generator.GeneratorEditDraft

class Star3BaseModel(withDraft: GeneratorEditDraft?) : BaseModel(withDraft) {

    /**
     * 风格选择弹窗中上次停留的LoRA分类tab
     */
    var loraTabIndex = 0

    init {
        name = GlobalApplication.application.getString(R.string.star3_model)
        type = TYPE
        id = ID
        aspectRatio = DEFAULT_RATIO
    }

    /**
     * 切换当前激活的LoRA（用于调整权重），不在已选列表中的不响应
     */
    fun activeSwitchSelectedLora(lora: StarModelEntity) {
        val index = selectedFlavors.indexOf(lora)
        if (index < 0) {
            return
        }
        // The active index is set before the listeners run, so they read the new position.
        selectedFlavorPosition = index
        draft?.selectModelChangedListeners?.forEach { it.onActiveSwitchSelected(lora, index) }
    }

    override fun resetData() {
        // A reset means the default ratio and no selected LoRAs.
        resetRatio()
        clearFlavor()
    }

    override fun resetRatio() {
        aspectRatio = DEFAULT_RATIO
    }

    override fun clearFlavor() {
        super.clearFlavor()
    }

    /**
     * Compared as strings, so any ratio other than exactly "3:4" counts as changed.
     */
    override val isDefaultAspectRatio: Boolean
        get() = aspectRatio == DEFAULT_RATIO

    companion object {
        const val TYPE = "star3"
        const val ID = "18592945"
        /**
         * Must match the first entry name of the star3 list in ProportionPanel.
         */
        const val DEFAULT_RATIO = "3:4"
    }
}
