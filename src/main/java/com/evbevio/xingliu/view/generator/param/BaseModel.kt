/*
 * Holds the parameters shared by all base models: identity strings, the chosen aspect ratio and
 * the selected flavors. Writing aspectRatio pushes the value to the owning draft's listeners and
 * triggers a power recalculation. Subclasses set their identity and defaults and supply their own
 * reset behaviour.
 */
package com.evbevio.xingliu.view.generator.param

import com.evbevio.xingliu.data.bean.StarModelEntity
import com.evbevio.xingliu.view.generator.GeneratorEditDraft
import com.evbevio.xingliu.view.generator.GeneratorEditRequestHelper
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 基础模型
 */
open class BaseModel(val draft: GeneratorEditDraft?) {
    var type = ""
    var name = ""
    var id = ""
    var aspectRatio = ""
        set(value) {
            field = value
            draft?.aspectRatioChangedListeners?.forEach { it.onAspectRatioChanged(field) }
            GeneratorEditRequestHelper.calculatePower()
        }

    /**
     * 选中的风格的position
     */
    var selectedFlavorPosition = -1

    /**
     * 选中的风格列表
     */
    val selectedFlavors = CopyOnWriteArrayList<StarModelEntity>()

    open val isDefaultAspectRatio : Boolean
        get() = aspectRatio == "3:4"

    open fun clearFlavor() {
        selectedFlavors.clear()
        selectedFlavorPosition = -1
    }

    fun isFlavorSelected(flavor: StarModelEntity) = selectedFlavors.contains(flavor)

    open fun resetRatio(){}

    open fun resetData(){}

}
