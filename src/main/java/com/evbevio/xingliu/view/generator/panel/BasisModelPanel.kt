/*
 * Lets the user pick one of three base models (star3, image1, kontext), plus an image-quality
 * level for image1 or a generate mode for kontext, and keeps the panel's views in step with
 * GeneratorEditDraftManager.draft. On initView it paints the draft's saved choice, hides any model
 * whose ConfigManager.baseModels entry is missing or switched off, and registers itself for
 * base-model, image1 quality and kontext mode change callbacks. Clicks write into the draft,
 * through switchBaseModel or a field of the current model, and then repaint; the listener
 * callbacks only repaint. All painting goes through the private select* helpers, and each one
 * resets the other options in its group so that exactly one appears selected. The three
 * registrations are undone in onDetachedFromWindow.
 */
package com.evbevio.xingliu.view.generator.panel

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.evbevio.android.R
import com.evbevio.android.databinding.GeneratorPanelBasisModelLayoutBinding
import com.evbevio.xingliu.config.ConfigManager
import com.evbevio.xingliu.tool.extensions.setOnDebouncedClickListener
import com.evbevio.xingliu.view.generator.GeneratorEditDraftManager
import com.evbevio.xingliu.view.generator.GeneratorEditDraftManager.OnBaseModeChangedListener
import com.evbevio.xingliu.view.generator.GeneratorEditDraftManager.OnImg1ImgQualityChangedListener
import com.evbevio.xingliu.view.generator.GeneratorEditDraftManager.OnKontextGenerateModeChangedListener
import com.evbevio.xingliu.view.generator.param.BaseModel
import com.evbevio.xingliu.view.generator.param.Image1BaseModel
import com.evbevio.xingliu.view.generator.param.KontextBaseModel

/**
 * 基础模型设置面板
 */
class BasisModelPanel @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : LibPanelView<GeneratorPanelBasisModelLayoutBinding>(context, attributeSet, defStyle),
    OnBaseModeChangedListener, OnKontextGenerateModeChangedListener,
    OnImg1ImgQualityChangedListener
{

    // Paints the saved state before any listener is registered. The base-model listener is added
    // inside initListener, so initView ends up registering all three callbacks.
    override fun initView() {
        setDefaultModelViewData()
        GeneratorEditDraftManager.addImg1ImgQualityChangedListener(this)
        GeneratorEditDraftManager.addKontextGenerateModeChangedListener(this)
        initListener()
    }

    fun initListener() {
        //pc端
        binding?.pcLeadHotZone?.setOnClickListener{
            // A plain click listener, unlike the debounced model icons, so repeated taps copy the
            // fixed text each time.
            copyToClipboard("xingliu.art")
        }
        GeneratorEditDraftManager.addBaseModeChangedListener(this)
        // Returns early when the draft already holds star3, so a second tap neither calls
        // switchBaseModel nor repaints. Star3 and kontext are matched by their type string, while
        // image1 is matched with an is-check.
        binding?.ivStar3Model?.setOnDebouncedClickListener {
            // 判断当前基础模型是否已经是的star3模型，如果是，则直接返回
            if (GeneratorEditDraftManager.draft.currentBaseModel.type == "star3"){
                return@setOnDebouncedClickListener
            }
            // The draft is switched before the views are repainted, so later reads of
            // currentBaseModel see the new model.
            GeneratorEditDraftManager.draft.switchBaseModel("star3")
            selectStar3Model()
        }
        binding?.ivImage1Model?.setOnDebouncedClickListener {
            if (GeneratorEditDraftManager.draft.currentBaseModel is Image1BaseModel){
                return@setOnDebouncedClickListener
            }
            GeneratorEditDraftManager.draft.switchBaseModel("image1")
            // The cast relies on switchBaseModel("image1") leaving an Image1BaseModel as the
            // current model; any other type would throw ClassCastException here.
            val currentBaseModel = GeneratorEditDraftManager.draft.currentBaseModel as Image1BaseModel
            selectImage1Model()
            // The quality row is repainted from the level the model already carries. A level
            // matching none of the three constants leaves the row as it was.
            when (currentBaseModel.imageQualityLevel) {
                Image1BaseModel.IMAGE_QUALITY_LEVEL_LOW -> {//默认，低
                    selectImage1ImageQualityLow()
                }
                Image1BaseModel.IMAGE_QUALITY_LEVEL_MIDDLE -> {//中
                    selectImage1ImageQualityMiddle()
                }
                Image1BaseModel.IMAGE_QUALITY_LEVEL_HIGH -> {//高
                    selectImage1ImageQualityHigh()
                }
            }
        }

        binding?.ivKontextModel?.setOnDebouncedClickListener {
            if (GeneratorEditDraftManager.draft.currentBaseModel.type == "kontext"){
                return@setOnDebouncedClickListener
            }
            GeneratorEditDraftManager.draft.switchBaseModel("kontext")
            selectKontextModel()
            // Same as image1: the mode row follows the model's stored generateMode, and a value
            // other than NOR or PRO leaves the row unchanged.
            val generateMode = (GeneratorEditDraftManager.draft.currentBaseModel as KontextBaseModel).generateMode
            if (generateMode == KontextBaseModel.IMAGE_GENERATE_MODE_NOR) {
                selectKontextGenerateModeNor()
            } else if (generateMode == KontextBaseModel.IMAGE_GENERATE_MODE_PRO) {
                selectKontextGenerateModePro()
            }
        }

        // The highlight is painted first and the draft is written only when the current model is
        // an Image1BaseModel, so a tap under another model changes the row but not the draft.
        binding?.llImageQualityLow?.setOnClickListener {
            selectImage1ImageQualityLow()
            if (GeneratorEditDraftManager.draft.currentBaseModel is Image1BaseModel){
                (GeneratorEditDraftManager.draft.currentBaseModel as Image1BaseModel).imageQualityLevel = Image1BaseModel.IMAGE_QUALITY_LEVEL_LOW
            }
        }

        binding?.llImageQualityMiddle?.setOnClickListener {
            selectImage1ImageQualityMiddle()
            if (GeneratorEditDraftManager.draft.currentBaseModel is Image1BaseModel){
                (GeneratorEditDraftManager.draft.currentBaseModel as Image1BaseModel).imageQualityLevel = Image1BaseModel.IMAGE_QUALITY_LEVEL_MIDDLE
            }
        }

        binding?.llImageQualityHigh?.setOnClickListener {
            selectImage1ImageQualityHigh()
            if (GeneratorEditDraftManager.draft.currentBaseModel is Image1BaseModel){
                (GeneratorEditDraftManager.draft.currentBaseModel as Image1BaseModel).imageQualityLevel = Image1BaseModel.IMAGE_QUALITY_LEVEL_HIGH
            }
        }
        
        // Mirrors the quality rows: the view is repainted, and generateMode is stored only when
        // the current model is a KontextBaseModel.
        binding?.llGenerateModeNormal?.setOnClickListener {
            selectKontextGenerateModeNor()
            if (GeneratorEditDraftManager.draft.currentBaseModel is KontextBaseModel){
                (GeneratorEditDraftManager.draft.currentBaseModel as KontextBaseModel).generateMode = KontextBaseModel.IMAGE_GENERATE_MODE_NOR
            }
        }
        binding?.llGenerateModeProfessional?.setOnClickListener {
            selectKontextGenerateModePro()
            if (GeneratorEditDraftManager.draft.currentBaseModel is KontextBaseModel){
                (GeneratorEditDraftManager.draft.currentBaseModel as KontextBaseModel).generateMode = KontextBaseModel.IMAGE_GENERATE_MODE_PRO
            }
        }

    }

    // The chosen text gets color_009DFF and the others color_656565, and isSelected moves to the
    // chosen row. Setting all three texts and rows means one call is enough, whatever was
    // highlighted before.
    private fun selectImage1ImageQualityLow(){
        binding?.tvImageQualityLow?.setTextColor(ContextCompat.getColor(context, R.color.color_009DFF))
        binding?.tvImageQualityMiddle?.setTextColor(ContextCompat.getColor(context, R.color.color_656565))
        binding?.tvImageQualityHigh?.setTextColor(ContextCompat.getColor(context, R.color.color_656565))
        binding?.llImageQualityLow?.isSelected = true
        binding?.llImageQualityMiddle?.isSelected = false
        binding?.llImageQualityHigh?.isSelected = false
    }

    private fun selectImage1ImageQualityMiddle(){
        binding?.tvImageQualityMiddle?.setTextColor(ContextCompat.getColor(context, R.color.color_009DFF))
        binding?.tvImageQualityLow?.setTextColor(ContextCompat.getColor(context, R.color.color_656565))
        binding?.tvImageQualityHigh?.setTextColor(ContextCompat.getColor(context, R.color.color_656565))
        binding?.llImageQualityLow?.isSelected = false
        binding?.llImageQualityMiddle?.isSelected = true
        binding?.llImageQualityHigh?.isSelected = false
    }

    private fun selectImage1ImageQualityHigh(){
        binding?.tvImageQualityHigh?.setTextColor(ContextCompat.getColor(context, R.color.color_009DFF))
        binding?.tvImageQualityMiddle?.setTextColor(ContextCompat.getColor(context, R.color.color_656565))
        binding?.tvImageQualityLow?.setTextColor(ContextCompat.getColor(context, R.color.color_656565))
        binding?.llImageQualityLow?.isSelected = false
        binding?.llImageQualityMiddle?.isSelected = false
        binding?.llImageQualityHigh?.isSelected = true
    }

    // Two-option counterpart of the quality helpers, covering the normal and professional rows.
    private fun selectKontextGenerateModeNor(){
        binding?.tvGenerateModeNormal?.setTextColor(ContextCompat.getColor(context, R.color.color_009DFF))
        binding?.tvGenerateModeProfessional?.setTextColor(ContextCompat.getColor(context, R.color.color_656565))
        binding?.llGenerateModeNormal?.isSelected = true
        binding?.llGenerateModeProfessional?.isSelected = false
    }
    private fun selectKontextGenerateModePro(){
        binding?.tvGenerateModeNormal?.setTextColor(ContextCompat.getColor(context, R.color.color_656565))
        binding?.tvGenerateModeProfessional?.setTextColor(ContextCompat.getColor(context, R.color.color_009DFF))
        binding?.llGenerateModeNormal?.isSelected = false
        binding?.llGenerateModeProfessional?.isSelected = true
    }

    // 选中Star3模型
    private fun selectStar3Model(){
        // Hides flActionContainer completely because star3 shows no sub-option row. llImageQuality
        // and llGenerateMode are not touched and keep their last visibility inside the hidden
        // container.
        binding?.ivStar3Selected?.visibility = View.VISIBLE
        binding?.ivStar3Unselected?.visibility = View.GONE
        binding?.ivKontextSelected?.visibility = View.GONE
        binding?.ivKontextUnselected?.visibility = View.VISIBLE
        binding?.ivImage1Unselected?.visibility = View.VISIBLE
        binding?.ivImage1Selected?.visibility = View.GONE
        binding?.flActionContainer?.visibility = View.GONE
    }
    // 选中Image1模型
    private fun selectImage1Model(){
        // Shows the action container with only the quality row. Kontext's helper does the reverse.
        binding?.ivStar3Selected?.visibility = View.GONE
        binding?.ivStar3Unselected?.visibility = View.VISIBLE
        binding?.ivKontextSelected?.visibility = View.GONE
        binding?.ivKontextUnselected?.visibility = View.VISIBLE
        binding?.ivImage1Unselected?.visibility = View.GONE
        binding?.ivImage1Selected?.visibility = View.VISIBLE
        binding?.flActionContainer?.visibility = View.VISIBLE
        binding?.llImageQuality?.visibility = View.VISIBLE
        binding?.llGenerateMode?.visibility = View.GONE
    }

    // 选中Kontext模型
    private fun selectKontextModel(){
        binding?.ivStar3Selected?.visibility = View.GONE
        binding?.ivImage1Selected?.visibility = View.GONE
        binding?.ivStar3Unselected?.visibility = View.VISIBLE
        binding?.ivImage1Unselected?.visibility = View.VISIBLE
        binding?.ivKontextSelected?.visibility = View.VISIBLE
        binding?.ivKontextUnselected?.visibility = View.GONE
        binding?.flActionContainer?.visibility = View.VISIBLE
        binding?.llImageQuality?.visibility = View.GONE
        binding?.llGenerateMode?.visibility = View.VISIBLE
    }

    /**
     *设置默认基础模型数据
     */
    private fun setDefaultModelViewData(){
        // 先根据上次记录选中
        val lastModel = GeneratorEditDraftManager.draft.currentBaseModel
        // The draft's model id picks the view. For example, "20119687" selects the image1 icon and
        // then restores its quality row. An id matching none of the three paints nothing here.
        when (lastModel.id) {
            "18592945" -> {
                selectStar3Model()
            }
            "20119687" -> {
                selectImage1Model()
                checkImage1QualityLevel()
            }
            "20638482" -> {
                selectKontextModel()
                checkKontextGenerateMode()
            }
        }
        // 再根据配置中开关，隐藏未打开的模型并调整选中
        // 获取配置
        var baseModelEntity = ConfigManager.baseModels["18592945"]
        // 判断配置开关
        if (baseModelEntity == null || baseModelEntity!!.switcher == false) {
            // 先选择image1的模型
            selectImage1Model()
            // Reached when star3's entry is missing or its switcher is exactly false; a null entry
            // also counts. Image1 is painted as selected and star3's card is removed from the
            // layout.
            binding?.clStar3Model?.visibility = View.GONE
        }

        // The three checks run in order, and each can override the selection painted before it.
        // For example, with the draft on kontext and kontext switched off, kontext is painted
        // first, then the third check paints star3 and hides the kontext card. These checks only
        // repaint; draft.currentBaseModel is never changed here.
        baseModelEntity = ConfigManager.baseModels["20119687"]
        if (baseModelEntity == null || baseModelEntity!!.switcher == false) {
            // 先选择star3的模型
            selectStar3Model()
            binding?.clImage1Model?.visibility = View.GONE
        }

        baseModelEntity = ConfigManager.baseModels["20638482"]
        if (baseModelEntity == null || baseModelEntity!!.switcher == false) {
            // A disabled kontext always falls back to star3 being shown as selected, even if
            // star3's own card was hidden by the first check.
            selectStar3Model()
            binding?.clKontextModel?.visibility = View.GONE
        }
    }

    private fun checkImage1QualityLevel(){
        val currentBaseModel = GeneratorEditDraftManager.draft.currentBaseModel
        // -1 is the fallback used when the draft's current model is not an Image1BaseModel.
        var imageQualityLevel = -1
        if (currentBaseModel is Image1BaseModel){
            imageQualityLevel = currentBaseModel.imageQualityLevel
        }
        when (imageQualityLevel) {
            Image1BaseModel.IMAGE_QUALITY_LEVEL_LOW -> {//默认，低
                selectImage1ImageQualityLow()
            }
            Image1BaseModel.IMAGE_QUALITY_LEVEL_MIDDLE -> {//中
                selectImage1ImageQualityMiddle()
            }
            Image1BaseModel.IMAGE_QUALITY_LEVEL_HIGH -> {//高
                selectImage1ImageQualityHigh()
            }
        }
    }

    private fun checkKontextGenerateMode(){
        val currentBaseModel = GeneratorEditDraftManager.draft.currentBaseModel
        // -1 is the fallback when the current model is not a KontextBaseModel; only NOR or PRO
        // trigger a repaint.
        var generateMode = -1
        if (currentBaseModel is KontextBaseModel){
            generateMode = currentBaseModel.generateMode
        }
        if (generateMode == KontextBaseModel.IMAGE_GENERATE_MODE_NOR) {
            selectKontextGenerateModeNor()
        } else if (generateMode == KontextBaseModel.IMAGE_GENERATE_MODE_PRO) {
            selectKontextGenerateModePro()
        }
    }

    // Picks the model views from the argument's id, but checkImage1QualityLevel and
    // checkKontextGenerateMode read their rows from the draft's current model, not from model.
    override fun onBaseModeChanged(model: BaseModel) {
        if ("18592945" == model.id){
            selectStar3Model()
        } else if ("20119687" == model.id) {
            selectImage1Model()
            checkImage1QualityLevel()
        } else if ("20638482" == model.id) {
            selectKontextModel()
            checkKontextGenerateMode()
        }
    }

    override fun onKontextGenerateModeChange(mode: Int) {
        // Takes raw ints, 1 for normal and 2 for professional; any other value is ignored. Only
        // the view changes; the draft is not written.
        if (mode == 1) {
            selectKontextGenerateModeNor()
        } else if (mode == 2) {
            selectKontextGenerateModePro()
        }
    }

    override fun onImg1ImgQualityChanged(imgQuality: Int) {
        // Raw ints 0, 1 and 2 map to low, middle and high, and other values leave the row
        // untouched. As with the mode callback, nothing is written back to the draft.
        when (imgQuality) {
            0 -> {//默认，低
                selectImage1ImageQualityLow()
            }
            1 -> {//中
                selectImage1ImageQualityMiddle()
            }
            2 -> {//高
                selectImage1ImageQualityHigh()
            }
        }
    }

    override fun onDetachedFromWindow() {
        // All three listeners are removed before super runs, so GeneratorEditDraftManager stops
        // calling back into the detached panel.
        GeneratorEditDraftManager.removeBaseModeChangedListener(this)
        GeneratorEditDraftManager.removeImg1ImgQualityChangedListener(this)
        GeneratorEditDraftManager.removeKontextGenerateModeChangedListener(this)
        super.onDetachedFromWindow()
    }

}
