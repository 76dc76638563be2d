/*
 * Holds one generation draft: prompt, style code, reference image, power cost, and which of three
 * base model parameter sets is active. Each base model instance is built with this draft, and
 * currentBaseModel points to one of them, starting at star3. Listener lists are
 * CopyOnWriteArrayList, so forEach iterates a snapshot even if listeners change during
 * notification. switchBaseModel notifies base-mode listeners first, then has
 * GeneratorEditRequestHelper recompute power.
 */
package com.evbevio.xingliu.view.generator

import com.evbevio.xingliu.view.generator.GeneratorEditDraftManager.OnAspectRatioChangeListener
import com.evbevio.xingliu.view.generator.GeneratorEditDraftManager.OnBaseModeChangedListener
import com.evbevio.xingliu.view.generator.GeneratorEditDraftManager.OnIdentifyStyleCodeChangedListener
import com.evbevio.xingliu.view.generator.GeneratorEditDraftManager.OnImg1ImgQualityChangedListener
import com.evbevio.xingliu.view.generator.GeneratorEditDraftManager.OnKontextGenerateModeChangedListener
import com.evbevio.xingliu.view.generator.GeneratorEditDraftManager.OnModelWeightChangedListener
import com.evbevio.xingliu.view.generator.GeneratorEditDraftManager.OnNeedPowerChangedListener
import com.evbevio.xingliu.view.generator.GeneratorEditDraftManager.OnPromptChangedListener
import com.evbevio.xingliu.view.generator.GeneratorEditDraftManager.OnReferenceImageChangeListener
import com.evbevio.xingliu.view.generator.GeneratorEditDraftManager.OnSelectModelChangedListener
import com.evbevio.xingliu.view.generator.param.BaseModel
import com.evbevio.xingliu.view.generator.param.Image1BaseModel
import com.evbevio.xingliu.view.generator.param.KontextBaseModel
import com.evbevio.xingliu.view.generator.param.ReferenceImageInfo
import com.evbevio.xingliu.view.generator.param.Star3BaseModel
import java.util.concurrent.CopyOnWriteArrayList

class GeneratorEditDraft {
    /**
     * 各个base model的参数
     */
    val star3BaseModel = Star3BaseModel(this)
    val image1BaseModel = Image1BaseModel(this)
    val kontextBaseModel = KontextBaseModel(this)

    /**
     * nanoTime is not wall-clock time; it only tells apart drafts made in this process.
     */
    val draftId = System.nanoTime()
    var styleCode: String? = null
    /**
     * The field is val, so the prompt is edited in place rather than replaced.
     */
    val prompt: StringBuilder = StringBuilder()
    var isRecurrent: Boolean = false
    var needPower = 0
    var referenceImage: ReferenceImageInfo = ReferenceImageInfo()
    /**
     * Starts at star3; switchBaseModel moves it among the three instances above.
     */
    var currentBaseModel: BaseModel = star3BaseModel
    var isIdentifyStyleCode = true
    val promptChangedListeners = CopyOnWriteArrayList<OnPromptChangedListener>()
    val needPowerChangedListeners = java.util.concurrent.CopyOnWriteArrayList<OnNeedPowerChangedListener>()
    val referenceImageChangedListeners = java.util.concurrent.CopyOnWriteArrayList<OnReferenceImageChangeListener>()
    val defaultModeChangedListeners = java.util.concurrent.CopyOnWriteArrayList<OnBaseModeChangedListener>()
    val aspectRatioChangedListeners = CopyOnWriteArrayList<OnAspectRatioChangeListener>()
    val loraWeightChangedListeners = CopyOnWriteArrayList<OnModelWeightChangedListener>()
    val selectModelChangedListeners = CopyOnWriteArrayList<OnSelectModelChangedListener>()
    val img1ImgQualityChangedListeners = CopyOnWriteArrayList<OnImg1ImgQualityChangedListener>()
    val kontextGenerateModeChangedListeners = CopyOnWriteArrayList<OnKontextGenerateModeChangedListener>()
    val identifyStyleCodeChangedListeners = CopyOnWriteArrayList<OnIdentifyStyleCodeChangedListener>()

    /**
     * A null type returns before any listener runs. Any string other than "star3", "kontext" or
     * "image1" keeps the current model but still notifies listeners and recalculates power.
     */
    fun switchBaseModel(baseModelType: String?){
        if(null == baseModelType){
            return
        }
        when (baseModelType) {
            "star3" -> {
                this.currentBaseModel = star3BaseModel
            }
            "kontext" -> {
                this.currentBaseModel = kontextBaseModel
            }
            "image1" -> {
                this.currentBaseModel = image1BaseModel
            }
        }
        defaultModeChangedListeners.forEach {
            it.onBaseModeChanged(this.currentBaseModel)
        }
        // Runs on every non-null call, even when the model did not change.
        GeneratorEditRequestHelper.calculatePower()
    }

    /**
     * 重置base model为默认值
     */
    fun resetBaseModel(){
        // Resets only the active base model; the other two keep their data, and no listener is
        // notified here.
        currentBaseModel.resetData()
    }
}
