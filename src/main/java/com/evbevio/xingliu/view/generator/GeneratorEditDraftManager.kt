/*
 * Keeps the one live edit draft for the generator screen and routes every prompt, reference-image,
 * power, style-code and flavor edit through it. Each mutator writes the draft's fields, calls that
 * draft's listener lists, and for reference-image changes also starts, cancels or recalculates
 * work in GeneratorEditRequestHelper. `draft` points either at the shared DEFAULT_DRAFT or at a
 * fresh draft made by applyNewDraft. Listeners live on whichever draft was current when they were
 * added, so they must be registered after the target draft is switched in.
 */
package com.evbevio.xingliu.view.generator

import com.evbevio.android.R
import com.evbevio.xingliu.data.bean.StarModelEntity
import com.evbevio.xingliu.framework.GlobalApplication
import com.evbevio.xingliu.view.generator.param.BaseModel
import com.evbevio.xingliu.view.generator.param.Image1BaseModel
import com.evbevio.xingliu.view.generator.param.KontextBaseModel
import com.evbevio.xingliu.view.generator.param.ReferenceImageInfo
import com.evbevio.xingliu.view.generator.param.SelectModelResult
import com.evbevio.xingliu.view.generator.param.Star3BaseModel

object GeneratorEditDraftManager {

    /**
     * Only exposed through maxPromptLength; none of the setters here compare a prompt against it.
     */
    private const val MAX_PROMPT_LENGTH = 800

    /**
     * One shared instance for the process; switchToDefaultDraft and clearDraft(null) return to it,
     * and its state survives while another draft is active.
     */
    private val DEFAULT_DRAFT = GeneratorEditDraft()

    var draft: GeneratorEditDraft = DEFAULT_DRAFT
        private set

    val defaultDraft: GeneratorEditDraft
        get() = DEFAULT_DRAFT

    val prompt: String
        get() = draft.prompt.toString()

    val needPower: Int
        get() = draft.needPower

    /**
     * Returns a copy, so callers cannot change the draft's reference image without going through
     * the mutators below.
     */
    val referenceImage: ReferenceImageInfo
        get() = draft.referenceImage.copy()

    /**
     * The explicit JVM name gives Java callers getIsRecurrent() instead of the isRecurrent() name
     * Kotlin would generate for an "is" property.
     */
    @get:JvmName("getIsRecurrent")
    val isRecurrent: Boolean
        get() = draft.isRecurrent

    val maxPromptLength: Int
        get() = MAX_PROMPT_LENGTH

    @get:JvmName("getIsIdentifyStyleCode")
    val isIdentifyStyleCode: Boolean
        get() = draft.isIdentifyStyleCode

    val styleCode: String?
        get() = draft.styleCode

    fun switchToDefaultDraft() {
        draft = DEFAULT_DRAFT
    }

    /**
     * Listeners registered on the previous draft stay on it and do not hear events from the new
     * one.
     */
    fun applyNewDraft() {
        draft = GeneratorEditDraft()
    }

    /**
     * Replaces the whole text and passes the full new prompt to listeners; draftBy lets resetDraft
     * target DEFAULT_DRAFT while a different draft is current.
     */
    fun setPrompt(prompt: String, editTextChange: Boolean = false, draftBy: GeneratorEditDraft = draft) {
        draftBy.prompt.clear()
        draftBy.prompt.append(prompt)
        draftBy.promptChangedListeners.forEach {
            it.onPromptChanged(draftBy.prompt.toString(), editTextChange)
        }
    }

    /**
     * Unlike setPrompt, listeners receive only the appended fragment, not the full prompt, so they
     * must append it themselves.
     */
    fun appendPrompt(prompt: String, editTextChange: Boolean = false) {
        draft.prompt.append(prompt)
        draft.promptChangedListeners.forEach {
            it.onPromptChanged(prompt, editTextChange)
        }
    }

    /**
     * Notifies even when the value is unchanged.
     */
    fun updateNeedPower(needPower: Int, draftBy: GeneratorEditDraft = draft) {
        draftBy.needPower = needPower
        draftBy.needPowerChangedListeners.forEach {
            it.onNeedPowerChanged(needPower)
        }
    }

    private fun clearNeedPower(draftBy: GeneratorEditDraft = draft) {
        updateNeedPower(0, draftBy)
    }

    /**
     * Any previous id or URL is cleared first, so the draft briefly holds only the local path
     * until uploadReferenceImageSucceed fills them in.
     */
    fun selectLocalImage(imagePath: String) {
        draft.referenceImage.clear()
        draft.referenceImage.imageLocalPath = imagePath
        draft.referenceImageChangedListeners.forEach {
            it.onChangeReferenceImage(draft.referenceImage)
        }
        GeneratorEditRequestHelper.updateReferenceImage(imagePath)
    }

    /**
     * Listeners fire only when the type actually changes.
     */
    fun switchReferenceType(referenceType: Int) {
        if (draft.referenceImage.referenceType != referenceType) {
            draft.referenceImage.referenceType = referenceType
            draft.referenceImageChangedListeners.forEach {
                it.onChangeReferenceType(draft.referenceImage)
            }
        }
    }

    /**
     * Stores the ids silently (no reference-image listener call) and triggers a power
     * recalculation.
     */
    fun uploadReferenceImageSucceed(imageId: String?, imageUrl: String?) {
        draft.referenceImage.imageId = imageId
        draft.referenceImage.imageUrl = imageUrl
        GeneratorEditRequestHelper.calculatePower()
    }

    /**
     * Cancels both pending image tasks before notifying, so no late result repopulates the cleared
     * image.
     */
    fun removeReferenceImage(draftBy: GeneratorEditDraft = draft) {
        draftBy.referenceImage.clear()
        GeneratorEditRequestHelper.cancelUpdateReferenceImageTask()
        GeneratorEditRequestHelper.cancelImage2PromptTask()
        draftBy.referenceImageChangedListeners.forEach {
            it.onRemoveReferenceImage(draftBy.referenceImage)
        }
        GeneratorEditRequestHelper.calculatePower()
    }

    /**
     * Duplicates fail with a message. For Star3 models up to five flavors stack with the newest at
     * index 0; e.g. [A,B] plus C gives [C,A,B], position 0, onAdd(C,3,0,"star3"), and a sixth add
     * fails. Any other base model holds at most one flavor because the list is cleared first.
     */
    fun addSelectFlavor(model: StarModelEntity, baseModel: BaseModel = draft.currentBaseModel): SelectModelResult {
        if (baseModel.selectedFlavors.contains(model)) {
            //风格在已选列表中，不响应
            return SelectModelResult.Fail(GlobalApplication.application.getString(R.string.style_already_exists))
        }
        val star3Model = baseModel is Star3BaseModel
        if (star3Model) {
            if (baseModel.selectedFlavors.size >= 5) {
                return SelectModelResult.Fail(
                    GlobalApplication.application.getString(R.string.max_style_limit, 5)
                )
            }
        } else {
            baseModel.selectedFlavors.clear()
        }
        baseModel.selectedFlavors.add(0, model)
        baseModel.selectedFlavorPosition = 0
        val size = baseModel.selectedFlavors.size
        draft.selectModelChangedListeners.forEach {
            it.onAdd(model, size, baseModel.selectedFlavorPosition, if (star3Model) "star3" else "image1")
        }
        return SelectModelResult.Succeed
    }

    /**
     * Keeps selectedFlavorPosition on a valid item. With [A,B,C]: selected C at 2, removing C
     * gives 1; selected C, removing A gives 1; selected B at 1, removing B leaves 1, which now
     * points at C. Removing the only flavor leaves -1. Listeners receive the new first item, or
     * null when the list is empty.
     */
    fun removeSelectFlavor(flavor: StarModelEntity, baseModel: BaseModel = draft.currentBaseModel) {
        if (baseModel.selectedFlavors.contains(flavor)) {
            val index = baseModel.selectedFlavors.indexOf(flavor)
            if (index == baseModel.selectedFlavorPosition) {
                if (index == baseModel.selectedFlavors.size - 1) {
                    baseModel.selectedFlavorPosition--
                }
            } else if (index < baseModel.selectedFlavorPosition) {
                baseModel.selectedFlavorPosition--
            }
            baseModel.selectedFlavors.remove(flavor)
            val size = baseModel.selectedFlavors.size
            val first = baseModel.selectedFlavors.firstOrNull()
            draft.selectModelChangedListeners.forEach {
                it.onRemove(flavor, first, size, baseModel.selectedFlavorPosition, if (baseModel is Star3BaseModel) "star3" else "image1")
            }
        }
    }

    /**
     * Picks DEFAULT_DRAFT's listeners when the model is the default draft's current one (identity
     * check), so resetDraft(DEFAULT_DRAFT) notifies the right listeners even while another draft
     * is current.
     */
    fun removeAllSelectFlavor(baseModel: BaseModel = draft.currentBaseModel) {
        baseModel.clearFlavor()
        (if (baseModel === DEFAULT_DRAFT.currentBaseModel) DEFAULT_DRAFT else draft).selectModelChangedListeners.forEach {
            it.onRemoveAll(baseModel.selectedFlavorPosition, if (baseModel is Star3BaseModel) "star3" else "image1")
        }
    }

    fun notifyLoraWeightChanged(model: StarModelEntity) {
        draft.loraWeightChangedListeners.forEach {
            it.onLoraWeightChanged(model)
        }
    }

    /**
     * Marks the draft recurrent only after showDialogByParams has reset and refilled it.
     */
    fun drawSameStyleImage(prompt: String, proportion: String, modelList: List<StarModelEntity>, imageId: String?, imageUrl: String?, referenceType: Int) {
        showDialogByParams(prompt, proportion, modelList, imageId, imageUrl, referenceType, null)
        draft.isRecurrent = true
    }

    /**
     * Rebuilds the current draft from given values: switches the base model type first so the
     * reset and the field writes apply to that model. Fields are written directly after setPrompt,
     * so only prompt listeners are notified; reference-image and flavor listeners are not.
     */
    fun showDialogByParams(
        prompt: String,
        proportion: String,
        modelList: List<StarModelEntity>,
        imageId: String?,
        imageUrl: String?,
        referenceType: Int,
        baseModel: BaseModel?
    ) {
        draft.switchBaseModel(baseModel?.type)
        clearDraft(draft.draftId)
        GeneratorEditRequestHelper.cancelRandomPromptTask()
        // Also cancels the calculation that clearDraft starts at its end.
        GeneratorEditRequestHelper.cancelCalculatePowerTask()
        setPrompt(prompt)
        draft.referenceImage.imageId = imageId
        draft.referenceImage.imageUrl = imageUrl
        draft.referenceImage.referenceType = referenceType
        draft.currentBaseModel.aspectRatio = proportion
        draft.currentBaseModel.selectedFlavors.addAll(modelList)
        val param = draft.currentBaseModel
        // Quality level and generate mode are copied only when the source and the current model
        // are of the same subtype.
        if (baseModel is Image1BaseModel && param is Image1BaseModel) {
            param.imageQualityLevel = baseModel.imageQualityLevel
        }
        if (baseModel is KontextBaseModel && param is KontextBaseModel) {
            param.generateMode = baseModel.generateMode
        }
    }

    /**
     * Cancels pending upload and image-to-prompt work before overwriting, and unlike
     * uploadReferenceImageSucceed does not recalculate power.
     */
    fun roleReference(imageId: String?, imageUrl: String?) {
        GeneratorEditRequestHelper.cancelUpdateReferenceImageTask()
        GeneratorEditRequestHelper.cancelImage2PromptTask()
        draft.referenceImage.clear()
        draft.referenceImage.imageId = imageId
        draft.referenceImage.imageUrl = imageUrl
        draft.referenceImageChangedListeners.forEach {
            it.onChangeReferenceImage(draft.referenceImage)
        }
    }

    /**
     * Only imageId and imageLocalPath are checked, so a draft holding only an imageUrl still
     * counts as empty. Image1 drafts also need middle quality and Kontext drafts the normal
     * generate mode.
     */
    fun checkDraftIsEmpty(): Boolean {
        //prompt、引用图片、风格、比例均为默认值时视为空草稿
        val isEmptyBase = draft.prompt.isEmpty()
                && draft.referenceImage.imageId.isNullOrEmpty()
                && draft.referenceImage.imageLocalPath.isNullOrEmpty()
                && draft.currentBaseModel.selectedFlavors.isEmpty()
                && draft.currentBaseModel.isDefaultAspectRatio

        return when (val param = draft.currentBaseModel) {
            is Image1BaseModel -> isEmptyBase && param.imageQualityLevel == Image1BaseModel.IMAGE_QUALITY_LEVEL_MIDDLE
            is KontextBaseModel -> isEmptyBase && param.generateMode == KontextBaseModel.IMAGE_GENERATE_MODE_NOR
            else -> isEmptyBase
        }
    }

    fun setRecurrent(recurrent : Boolean) {
        draft.isRecurrent = recurrent
    }

    /**
     * Turning identification off also drops any stored style code; listeners are told the new flag
     * in both cases.
     */
    fun setIdentifyStyleCode(isIdentifyStyleCode: Boolean, draftBy: GeneratorEditDraft = draft) {
        draftBy.isIdentifyStyleCode = isIdentifyStyleCode
        if (!isIdentifyStyleCode) {
            setStyleCode(null, draftBy)
        }
        draftBy.identifyStyleCodeChangedListeners.forEach {
            it.onIdentifyStyleCodeChanged(isIdentifyStyleCode)
        }
    }

    fun setStyleCode(styleCode: String?, draftBy: GeneratorEditDraft = draft) {
        draftBy.styleCode = styleCode
    }

    /**
     * Resets the current draft before writing the code as the prompt, so nothing from the previous
     * draft remains.
     */
    fun setStyleCodePrompt(styleCode: String) {
        clearDraft(draft.draftId)
        setPrompt(styleCode)
    }

    fun isContainStyleCode(): Boolean {
        return !draft.styleCode.isNullOrEmpty()
    }

    /**
     * draftId null: switch to DEFAULT_DRAFT and reset it with all tasks cancelled and power
     * recalculated. draftId different from the default's id, or the current draft is the default:
     * reset the current draft the same way. draftId equals the default's id while another draft is
     * current: only DEFAULT_DRAFT is reset, with no task cancelling, and the current draft is left
     * as is.
     */
    fun clearDraft(draftId: Long?) {
        val defaultId = DEFAULT_DRAFT.draftId
        if (draftId == null || draftId != defaultId || draft == DEFAULT_DRAFT) {
            //未指定草稿ID时切换回默认草稿
            if (draftId == null) {
                draft = DEFAULT_DRAFT
            }
            resetDraft()

            GeneratorEditRequestHelper.cancelUpdateReferenceImageTask()
            GeneratorEditRequestHelper.cancelRandomPromptTask()
            GeneratorEditRequestHelper.cancelImage2PromptTask()
            GeneratorEditRequestHelper.cancelCalculatePowerTask()
            // Runs after the cancels, so the recalculation reflects the now-empty draft.
            GeneratorEditRequestHelper.calculatePower()
        } else {
            resetDraft(DEFAULT_DRAFT)
        }
    }

    /**
     * Order matters: prompt, image, power, style-code flags, then the base model reset, so
     * removeAllSelectFlavor clears the freshly reset model.
     */
    private fun resetDraft(draftBy: GeneratorEditDraft = draft) {
        setPrompt("", editTextChange = false, draftBy)
        if (draftBy === draft) {
            // For the current draft this path also cancels image tasks and recalculates power; a
            // non-current draft only has its image cleared and listeners called.
            removeReferenceImage(draftBy)
        } else {
            draftBy.referenceImage.clear()
            draftBy.referenceImageChangedListeners.forEach {
                it.onRemoveReferenceImage(draftBy.referenceImage)
            }
        }
        clearNeedPower(draftBy)
        // Set to true so the call does not clear the style code itself; setStyleCode on the next
        // line does that.
        setIdentifyStyleCode(true, draftBy)
        setStyleCode(null, draftBy)
        draftBy.resetBaseModel()
        removeAllSelectFlavor(draftBy.currentBaseModel)
        // Runs only if something during the reset above stored a style code again.
        if (!draftBy.styleCode.isNullOrEmpty()) {
            setIdentifyStyleCode(false, draftBy)
        }
    }

    /**
     * Add and remove attach to whichever draft is current now; duplicates are ignored.
     */
    fun addPromptChangedListener(listener: OnPromptChangedListener) {
        if (!draft.promptChangedListeners.contains(listener)) {
            draft.promptChangedListeners.add(listener)
        }
    }

    fun removePromptChangedListener(listener: OnPromptChangedListener) {
        if (draft.promptChangedListeners.contains(listener)) {
            draft.promptChangedListeners.remove(listener)
        }
    }

    fun addNeedPowerChangedListener(listener: OnNeedPowerChangedListener) {
        if (!draft.needPowerChangedListeners.contains(listener)) {
            draft.needPowerChangedListeners.add(listener)
        }
    }

    fun removeNeedPowerChangedListener(listener: OnNeedPowerChangedListener) {
        if (draft.needPowerChangedListeners.contains(listener)) {
            draft.needPowerChangedListeners.remove(listener)
        }
    }

    fun addReferenceImageChangedListener(listener: OnReferenceImageChangeListener) {
        if (!draft.referenceImageChangedListeners.contains(listener)) {
            draft.referenceImageChangedListeners.add(listener)
        }
    }

    fun removeReferenceImageChangedListener(listener: OnReferenceImageChangeListener) {
        if (draft.referenceImageChangedListeners.contains(listener)) {
            draft.referenceImageChangedListeners.remove(listener)
        }
    }

    fun addSelectLoraChangedListener(listener: OnSelectModelChangedListener) {
        if (!draft.selectModelChangedListeners.contains(listener)) {
            draft.selectModelChangedListeners.add(listener)
        }
    }

    fun removeSelectLoraChangedListener(listener: OnSelectModelChangedListener) {
        if (draft.selectModelChangedListeners.contains(listener)) {
            draft.selectModelChangedListeners.remove(listener)
        }
    }

    fun addModelWeightChangedListener(listener: OnModelWeightChangedListener) {
        if (!draft.loraWeightChangedListeners.contains(listener)) {
            draft.loraWeightChangedListeners.add(listener)
        }
    }

    fun removeModelWeightChangedListener(listener: OnModelWeightChangedListener) {
        if (draft.loraWeightChangedListeners.contains(listener)) {
            draft.loraWeightChangedListeners.remove(listener)
        }
    }

    fun addAspectRatioChangedListener(listener: OnAspectRatioChangeListener) {
        if (!draft.aspectRatioChangedListeners.contains(listener)) {
            draft.aspectRatioChangedListeners.add(listener)
        }
    }

    fun removeAspectRatioChangedListener(listener: OnAspectRatioChangeListener) {
        if (draft.aspectRatioChangedListeners.contains(listener)) {
            draft.aspectRatioChangedListeners.remove(listener)
        }
    }

    fun addIdentifyStyleCodeChangedListener(listener: OnIdentifyStyleCodeChangedListener) {
        if (!draft.identifyStyleCodeChangedListeners.contains(listener)) {
            draft.identifyStyleCodeChangedListeners.add(listener)
        }
    }

    fun removeIdentifyStyleCodeChangedListener(listener: OnIdentifyStyleCodeChangedListener) {
        if (draft.identifyStyleCodeChangedListeners.contains(listener)) {
            draft.identifyStyleCodeChangedListeners.remove(listener)
        }
    }

    fun addBaseModeChangedListener(listener: OnBaseModeChangedListener) {
        if (!draft.defaultModeChangedListeners.contains(listener)) {
            draft.defaultModeChangedListeners.add(listener)
        }
    }

    fun removeBaseModeChangedListener(listener: OnBaseModeChangedListener) {
        if (draft.defaultModeChangedListeners.contains(listener)) {
            draft.defaultModeChangedListeners.remove(listener)
        }
    }

    fun addImg1ImgQualityChangedListener(listener: OnImg1ImgQualityChangedListener) {
        if (!draft.img1ImgQualityChangedListeners.contains(listener)) {
            draft.img1ImgQualityChangedListeners.add(listener)
        }
    }

    fun removeImg1ImgQualityChangedListener(listener: OnImg1ImgQualityChangedListener) {
        if (draft.img1ImgQualityChangedListeners.contains(listener)) {
            draft.img1ImgQualityChangedListeners.remove(listener)
        }
    }

    fun addKontextGenerateModeChangedListener(listener: OnKontextGenerateModeChangedListener) {
        if (!draft.kontextGenerateModeChangedListeners.contains(listener)) {
            draft.kontextGenerateModeChangedListeners.add(listener)
        }
    }

    fun removeKontextGenerateModeChangedListener(listener: OnKontextGenerateModeChangedListener) {
        if (draft.kontextGenerateModeChangedListeners.contains(listener)) {
            draft.kontextGenerateModeChangedListeners.remove(listener)
        }
    }


    /**
     * Implemented by views that show the prompt; editTextChange is only set when the edit box
     * caused the change, letting that box skip echoing its own text back.
     */
    interface OnPromptChangedListener {
        /**
         * 提示词改变
         * @param editTextChange 表示是否由编辑框引起的改变
         */
        fun onPromptChanged(prompt: String, editTextChange: Boolean)
    }

    interface OnNeedPowerChangedListener {
        fun onNeedPowerChanged(needPower: Int)
    }

    interface OnReferenceImageChangeListener {

        fun onChangeReferenceImage(referenceImageInfo: ReferenceImageInfo)

        fun onChangeReferenceType(referenceImageInfo: ReferenceImageInfo)

        fun onRemoveReferenceImage(referenceImageInfo: ReferenceImageInfo)
    }

    /**
     * In this object onAdd and onRemove send "star3" for Star3 models and "image1" for any other
     * base model type.
     */
    interface OnSelectModelChangedListener {
        fun onAdd(changeModel: StarModelEntity, count: Int, currentSelected: Int, type: String)
        fun onRemove(changeModel: StarModelEntity, first: StarModelEntity?, count: Int, currentSelected: Int, type: String)
        fun onRemoveAll(currentSelected: Int, type: String)
        /**
         * Not called by any method in this object.
         */
        fun onActiveSwitchSelected(changeModel: StarModelEntity, currentSelected: Int)
    }

    interface OnModelWeightChangedListener {
        fun onLoraWeightChanged(model: StarModelEntity)
    }

    /**
     * Listeners are stored and registered here, but no method in this object calls them.
     */
    interface OnAspectRatioChangeListener {
        fun onAspectRatioChanged(aspectRatio: String)
    }

    interface OnIdentifyStyleCodeChangedListener {
        fun onIdentifyStyleCodeChanged(identify: Boolean)
    }

    /**
     * Stored in defaultModeChangedListeners; nothing in this object calls it.
     */
    interface OnBaseModeChangedListener {
        fun onBaseModeChanged(model: BaseModel)
    }

    /**
     * Registered here; no method in this object calls it.
     */
    interface OnImg1ImgQualityChangedListener {
        fun onImg1ImgQualityChanged(imgQuality: Int)
    }

    /**
     * Registered here; no method in this object calls it.
     */
    interface OnKontextGenerateModeChangedListener {
        fun onKontextGenerateModeChange(mode: Int)
    }

}
