/*
 * Runs the bottom prompt-editing dialog for image generation. It copies the shared draft held by
 * GeneratorEditDraftManager into its views and writes the user's edits back into that draft.
 * Construction binds the layout, registers with EventBus and with the draft manager's and request
 * helper's listener lists, then fills the views from the current draft, and dismiss removes each
 * of those registrations. A PanelSwitchHelper, built on the first show, moves between the soft
 * keyboard and the reference-image, proportion and base-model panels. When neither the keyboard
 * nor a panel is up, the dialog closes unless isInterceptDismiss is set. The create button runs
 * network, login, busy-task and power checks, builds request parameters from the draft and passes
 * them to GeneratorEditRequestHelper.
 */
package com.evbevio.xingliu.view.generator.dialog

import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.effective.android.panel.PanelSwitchHelper
import com.effective.android.panel.interfaces.listener.OnKeyboardStateListener
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener
import com.effective.android.panel.utils.PanelUtil
import com.effective.android.panel.utils.isSystemInsetsAnimationSupport
import com.effective.android.panel.utils.showSoftInput
import com.effective.android.panel.view.panel.IPanelView
import com.effective.android.panel.window.PanelDialog
import com.evbevio.android.R
import com.evbevio.android.databinding.DialogGeneratorLayoutBinding
import com.evbevio.xingliu.MainActivity
import com.evbevio.xingliu.analytics.core.Tracker
import com.evbevio.xingliu.analytics.solarengine.SolarEngineHelper
import com.evbevio.xingliu.base.BaseActivity
import com.evbevio.xingliu.base.LibBaseActivity
import com.evbevio.xingliu.config.ConfigManager
import com.evbevio.xingliu.data.bean.StarModelEntity
import com.evbevio.xingliu.data.event.DismissSelectFlavorDialogEvent
import com.evbevio.xingliu.data.event.LoginSucceedEvent
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.dialog.helper.PurchaseDialogHelper
import com.evbevio.xingliu.manager.ControlConfigManager
import com.evbevio.xingliu.manager.LoginManager
import com.evbevio.xingliu.tool.DeviceUtil
import com.evbevio.xingliu.tool.KVStoreUtil
import com.evbevio.xingliu.tool.ProportionUtils
import com.evbevio.xingliu.tool.extensions.dp
import com.evbevio.xingliu.tool.extensions.setOnDebouncedClickListener
import com.evbevio.xingliu.utils.FeedbackConfigManagerUtil
import com.evbevio.xingliu.utils.NewFeatureGuideManager
import com.evbevio.xingliu.utils.TextSpannableUtil
import com.evbevio.xingliu.view.generator.GeneratorEditDialogHelper
import com.evbevio.xingliu.view.generator.GeneratorEditDraftManager
import com.evbevio.xingliu.view.generator.GeneratorEditRequestHelper
import com.evbevio.xingliu.view.generator.panel.BasisModelPanel
import com.evbevio.xingliu.view.generator.param.BaseModel
import com.evbevio.xingliu.view.generator.param.Image1BaseModel
import com.evbevio.xingliu.view.generator.param.KontextBaseModel
import com.evbevio.xingliu.view.generator.param.ReferenceImageInfo
import com.evbevio.xingliu.view.generator.param.Star3BaseModel
import com.quick.qt.analytics.autotrack.ClickTracker

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The dialog itself implements each draft-manager listener it subscribes to, so the same instance
 * is added in initListener and removed in dismiss. After initData, every view refresh comes from
 * those callbacks.
 */
class GeneratorDialog(val activity: FragmentActivity) :
    PanelDialog(activity), TextWatcher, View.OnClickListener,
    DialogInterface.OnKeyListener, GeneratorEditRequestHelper.OnRandomPromptTaskListener,
    GeneratorEditDraftManager.OnPromptChangedListener,
    GeneratorEditDraftManager.OnAspectRatioChangeListener,
    GeneratorEditDraftManager.OnSelectModelChangedListener,
    GeneratorEditDraftManager.OnReferenceImageChangeListener,
    GeneratorEditDraftManager.OnNeedPowerChangedListener,
    GeneratorEditDraftManager.OnIdentifyStyleCodeChangedListener,
    GeneratorEditDraftManager.OnBaseModeChangedListener,
    GeneratorEditDraftManager.OnImg1ImgQualityChangedListener,
    GeneratorEditDraftManager.OnKontextGenerateModeChangedListener
{
    // Created lazily on the first show call and reused on later calls; it tracks keyboard and
    // panel switching for the bound root view.
    private var mHelper: PanelSwitchHelper? = null

    // Set before a flavor-selection dialog opens, so the onNone callback does not close this
    // dialog while focus is away. Cleared again by DismissSelectFlavorDialogEvent.
    private var isInterceptDismiss = false //是否拦截dismiss事件

    // Bound once from rootView in init, so it is null only if binding fails; views are reached
    // through safe calls except in the two spots that assert non-null.
    private val mBinding: DialogGeneratorLayoutBinding?

    private var isShowingKeyboard = false // 是否正在显示键盘
    // Both flags are updated only by the panel-change callbacks. onKey reads isShowingPanel to
    // decide whether Back returns to the keyboard or closes the dialog.
    private var isShowingPanel = false // 是否正在显示面板

    // True only when the prompt is non-empty and not made up solely of style codes, as computed in
    // onTextChanged.
    private var mIsNeedEnableGenButtonByTextChange = false
    // True only when the current base model is an Image1BaseModel with both a reference image and
    // at least one selected flavor, so such a draft can be generated even with an empty prompt.
    private var mIsNeedEnableGenButtonByFlavorChange = false


    // Supplies the layout that init binds through rootView.
    override fun getDialogLayout(): Int {
        return R.layout.dialog_generator_layout
    }

    // The order matters. The binding must exist before listeners or data touch views, and initData
    // runs after initListener, so setting the prompt already passes through the text watcher and
    // the input filter and sets the button flags.
    init {
        mBinding = DataBindingUtil.bind(rootView)
        EventBus.getDefault().register(this)
        initWindowBackGround()
        initListener()
        initData()
    }

    // Applies the keyboard height reported by PanelUtil to the panel layout before opening the
    // keyboard, so panels can size themselves to it immediately.
    override fun onStart() {
        super.onStart()
        val height = PanelUtil.getKeyBoardHeight(context)
        mBinding?.panelSwitchLayout?.updatePanelStateDirect(height)
        showSoftInput()
    }

    // Dims the content behind the dialog with the color_b3000000 background; does nothing when the
    // dialog has no window.
    private fun initWindowBackGround() {
        val window: Window? = getWindow()
        if (window != null) {
            val c: Int = ContextCompat.getColor(activity, R.color.color_b3000000)
            window.setBackgroundDrawable(ColorDrawable(c))
        }
    }

    // setPower first shows the power value already stored in the draft. calculatePower then
    // requests a recomputation, and the label changes again only through onNeedPowerChanged.
    private fun initData() {
        setPrompt(GeneratorEditDraftManager.prompt)
        setFlavorAndBaseModelViews(GeneratorEditDraftManager.draft.currentBaseModel)
        setAspectRatioViewData(GeneratorEditDraftManager.draft.currentBaseModel.aspectRatio)
        loadReferenceView(GeneratorEditDraftManager.referenceImage)
        setPower(GeneratorEditDraftManager.needPower)
        GeneratorEditRequestHelper.calculatePower()
        setGeneratorControlData()
    }

    // Wires view clicks, draft-manager and request-helper listeners, panel callbacks and the
    // prompt input filter. Every listener added to the managers here has a matching removal in
    // dismiss.
    private fun initListener() {
        setOnKeyListener(this)
        mBinding?.vBackground?.setOnClickListener(this)
        mBinding?.llBtnEnhanceModel?.setOnClickListener(this)

        mBinding?.ivSwitchPromptPanel?.setOnClickListener(this)
        mBinding?.ivRandomPrompt?.setOnClickListener(this)
        mBinding?.ivClear?.setOnClickListener(this)
        mBinding?.btnClearDraft?.setOnClickListener(this)
        mBinding?.btnCancelClearDialog?.setOnClickListener(this)

        mBinding?.flIMG1ModelGuideBubble?.setOnClickListener(this)
        mBinding?.bgIMG1GuideBubble?.setOnClickListener(this)

        GeneratorEditDraftManager.addPromptChangedListener(this)
        GeneratorEditDraftManager.addAspectRatioChangedListener(this)
        GeneratorEditDraftManager.addSelectLoraChangedListener(this)
        GeneratorEditRequestHelper.addRandomPromptTaskListener(this)
        GeneratorEditDraftManager.addReferenceImageChangedListener(this)
        GeneratorEditDraftManager.addNeedPowerChangedListener(this)
        GeneratorEditDraftManager.addIdentifyStyleCodeChangedListener(this)
        GeneratorEditDraftManager.addBaseModeChangedListener(this)
        GeneratorEditDraftManager.addImg1ImgQualityChangedListener(this)
        GeneratorEditDraftManager.addKontextGenerateModeChangedListener(this)
        mBinding?.etPrompt?.addTextChangedListener(this)
        // Highlighting is attached only if identification is already on; later toggles are handled
        // in onIdentifyStyleCodeChanged.
        if(GeneratorEditDraftManager.isIdentifyStyleCode){
            watchingPromptHighLightStyleCode()
        }

        // Hiding any of the three panels brings the keyboard back instead of leaving nothing
        // shown, which would make onNone close the dialog.
        mBinding?.let {
            it.panelReferenceImage.setOnHandleToGoneListener {
                showSoftInput()
            }
            it.panelProportion.setOnHandleToGoneListener {
                showSoftInput()
            }
            it.panelBasisModel.setOnHandleToGoneListener {
                showSoftInput()
            }
            it.panelReferenceImage.addOnSelectImageListener {
                selectImage()
            }
            // Swaps the toggle icon so it matches whether the prompt edit panel is open.
            it.promptEditPanel.setOnEditPanelStateChangeListener { open ->
                mBinding?.ivSwitchPromptPanel?.setImageResource(if (open) R.mipmap.ic_close_prompt_panel else R.mipmap.ic_open_prompt_panel)
            }
        }

        // With style-code identification off, styled input such as pasted bold text is reduced to
        // its plain characters. With identification on, the spans are kept so the highlight spans
        // survive edits.
        val filter = InputFilter { source, start, end, dest, dstart, dend ->
            if (source is Spanned && !GeneratorEditDraftManager.isIdentifyStyleCode) {
                source.toString() // 丢弃所有样式
            } else {
                source
            }
        }
        // setFilters replaces the whole filter array of the field, so this filter is the only one
        // applied to the prompt.
        mBinding?.etPrompt?.setFilters(arrayOf(filter))

        //创建生图
        mBinding?.tvCreate?.let {
            // Checks run in a fixed order: over-length prompt, then a non-empty prompt that is
            // empty after removeStyleCodeText, then the checks inside startGenerateImage. A prompt
            // holding only a style code is refused at the second step.
            it.setOnDebouncedClickListener {
                val maxPromptLength = GeneratorEditDraftManager.maxPromptLength
                val prompt = GeneratorEditDraftManager.prompt
                // Exceeding the limit by any amount blocks generation; for example, length 501
                // with a limit of 500 shows a toast naming 500.
                if (prompt.length > maxPromptLength) {
                    Toast.makeText(
                        context,
                        context.getString(R.string.toast_text_length_limit, maxPromptLength),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnDebouncedClickListener
                }
                //处理只有空格或者只有控制代码的情况
                val textContent = TextSpannableUtil.removeStyleCodeText(prompt)
                if (prompt.isNotEmpty() && textContent.isEmpty()) {
                    Toast.makeText(
                        context, context.getString(R.string.toast_no_valid_text),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnDebouncedClickListener
                }
                // Requires the dialog to have been opened through show(from), which stores the
                // source string in this tag.
                val target: String = mBinding?.tvCreate?.getTag() as String
                val startResult = startGenerateImage(target)
                // After a successful start, MainActivity is launched with the page_creator jump
                // target and the feedback dialog is given a chance to appear.
                if (startResult) { // 启动生图之后跳转图生图的tab
                    activity.startActivity(
                        Intent(
                            this@GeneratorDialog.activity,
                            MainActivity::class.java
                        ).apply {
                            putExtra("intent_flag_jump_target", "page_creator")
                        })

                    // 尝试展示用户反馈弹窗
                    FeedbackConfigManagerUtil.tryTriggerUserFeedbackDialog(context)
                }
            }
        }
        //切换转绘模型
        mBinding?.btnReplaceTransferMode?.setOnDebouncedClickListener {
            // Keeps this dialog open while the flavor dialog takes over input.
            isInterceptDismiss = true
            GeneratorEditDialogHelper.showImg1SelectFlavorDialog(activity)
        }
        //删除转绘模型
        mBinding?.btnDeleteTransferMode?.setOnDebouncedClickListener {
            // Clears every selected flavor; the view refresh then arrives through onRemoveAll.
            GeneratorEditDraftManager.removeAllSelectFlavor()
        }

    }

    // Highlights style codes as the prompt changes and stores the detected code in the draft
    // through setStyleCode.
    private fun watchingPromptHighLightStyleCode() {
        TextSpannableUtil.watchAndHighlightStyleCode(mBinding?.etPrompt) {
            GeneratorEditDraftManager.setStyleCode(it)
        }
    }

    /**
     * 开始生图
     */
    private fun startGenerateImage(from: String): Boolean {
        //判断网络是否可用
        val isNetworkAvailable = DeviceUtil.isNetworkAvailable()
        // Returns true only after a task is submitted and the dialog dismissed. Each failed check
        // shows its own message and returns false, and only the login branch closes the dialog on
        // failure.
        if (!isNetworkAvailable) {
            Toast.makeText(activity, context.getString(R.string.toast_network_failed), Toast.LENGTH_SHORT).show()
            return false
        }
        //判断登录
        if (UserManager.isLogin() == false) {
            // The dialog is dismissed before login starts. Both success and cancel reopen a dialog
            // through GeneratorEditDialogHelper with the same source, because this instance has
            // already dropped its registrations.
            dismiss()
            LoginManager.requestOneClickLoginAutoSwitch(activity, object : LoginManager.LoginCallback {
                override fun onSuccess() {
                    reOpenGeneratorDialog()
                }
                override fun onCancel() {
                    reOpenGeneratorDialog()
                }
                private fun reOpenGeneratorDialog(){
                    GeneratorEditDialogHelper.showGeneratorDialog(from, activity)
                }
            })
            return false
        }
        //判断是否正在生图

        if (GeneratorEditRequestHelper.isImageGenerateTaskDoing()) {
            Toast.makeText(
                context,
                context.getString(R.string.toast_task_in_progress),
                Toast.LENGTH_SHORT
            ).show()
            return false
        }
        val needPower = GeneratorEditDraftManager.needPower
        val leftPower = UserManager.leftPower
        // A null leftPower counts as 0. For example, 5 left against 8 needed fails, and the
        // purchase dialog opens with the sd_power_shortage source.
        val hasPower = (leftPower?.toInt() ?: 0) >= needPower
        //判断算力是否足够
        if (!hasPower) {
            Toast.makeText(
                activity,
                context.getString(com.evbevio.xingliu.data.R.string.insufficient_computing_power),
                Toast.LENGTH_SHORT
            ).show()
            PurchaseDialogHelper.showDomesticMembershipPurchaseDialog(activity, "sd_power_shortage")
            return false
        }
        // The analytics event is sent only after every check has passed.
        sendEvent()
        val cid = DeviceUtil.getCid()
        val prompt = GeneratorEditDraftManager.prompt
        val referenceImageId = GeneratorEditDraftManager.referenceImage.imageId
        var currentModel = GeneratorEditDraftManager.draft.currentBaseModel
        // imgQuality carries the Image1 quality level or the Kontext generate mode, and -1 for any
        // other base model.
        val imgQuality = when {
            GeneratorEditDraftManager.draft.currentBaseModel is Image1BaseModel -> {
                (currentModel as Image1BaseModel).imageQualityLevel
            }
            GeneratorEditDraftManager.draft.currentBaseModel is KontextBaseModel -> {
                (currentModel as KontextBaseModel).generateMode
            }
            else -> -1
        }
        // type is 1 when the reference image has a non-empty id and 0 otherwise; the same test
        // chooses the parameter set below.
        val type = if(referenceImageId.isNullOrEmpty()) 0 else 1

        val params : HashMap<String, Any?> = HashMap()
        // With a reference image, the size goes under resizeWidth and resizeHeight together with
        // resizeScale "1" and sourceImageId. Without one it goes under width and height with an
        // empty negPrompt. In both branches the model id picks which ProportionUtils pair converts
        // the aspect ratio.
        if (!referenceImageId.isNullOrEmpty()) {
            params["prompt"] = prompt
            val dimension = GeneratorEditDraftManager.draft.currentBaseModel.aspectRatio
            if(currentModel.id == "20119687"){
                params["resizeWidth"] = ProportionUtils.getImage1ProportionWidth(dimension)
                params["resizeHeight"] = ProportionUtils.getImage1ProportionHeight(dimension)
            } else if (currentModel.id == "20638482") {
                params["resizeWidth"] = ProportionUtils.getKontextProportionWidth(dimension)
                params["resizeHeight"] = ProportionUtils.getKontextProportionHeight(dimension)
            } else {
                params["resizeWidth"] = ProportionUtils.getProportionWidth(dimension)
                params["resizeHeight"] = ProportionUtils.getProportionHeight(dimension)
            }
            params["resizeScale"] ="1"
            params["sourceImageId"] = referenceImageId
            params["quality"] = imgQuality
        } else {
            params["prompt"] = prompt
            val dimension = GeneratorEditDraftManager.draft.currentBaseModel.aspectRatio
            if(currentModel.id == "20119687"){
                params["width"] = ProportionUtils.getImage1ProportionWidth(dimension)
                params["height"] = ProportionUtils.getImage1ProportionHeight(dimension)
            } else if (currentModel.id == "20638482") {
                params["width"] = ProportionUtils.getKontextProportionWidth(dimension)
                params["height"] = ProportionUtils.getKontextProportionHeight(dimension)
            } else {
                params["width"] = ProportionUtils.getProportionWidth(dimension)
                params["height"] = ProportionUtils.getProportionHeight(dimension)
            }

            params["quality"] = imgQuality
            params["negPrompt"] = ""
        }

        // Every argument is read from the draft at this moment, so later draft edits do not change
        // the submitted task. The dialog is dismissed only after submission.
        GeneratorEditRequestHelper.startCreatorImageTask(
            from,
            cid,
            prompt,
            GeneratorEditDraftManager.draft.currentBaseModel.aspectRatio,
            GeneratorEditDraftManager.referenceImage,
            GeneratorEditDraftManager.draft.currentBaseModel.selectedFlavors,
            type,
            params,
            GeneratorEditDraftManager.styleCode,
            currentModel,
            GeneratorEditDraftManager.draft.draftId,
            false
        )
        dismiss()
        return true
    }

    // Reports generation activity to SolarEngine; called only from startGenerateImage once all
    // checks have passed.
    private  fun sendEvent() {
        SolarEngineHelper.traceImageGenerateActive()
    }

    // Part of the select-model listener interface; this dialog takes no action on it.
    override fun onActiveSwitchSelected(changeModel: StarModelEntity, currentSelected: Int) {
    }

    // Every click, including ones on ids not listed, is reported to ClickTracker after handling.
    override fun onClick(v: View?) {
        when (v?.id) {
             R.id.vBackground -> {
                dismiss()
            }
            // Image1 models get their own flavor dialog. For other models, flavors are cleared
            // first when the draft contains a style code, then the Star3 flavor dialog opens.
            R.id.llBtnEnhanceModel -> {
                isInterceptDismiss = true
                if (GeneratorEditDraftManager.draft.currentBaseModel is Image1BaseModel) {
                    GeneratorEditDialogHelper.showImg1SelectFlavorDialog(activity)
                } else {
                    //星流3模型下，切换模型则状态码逻辑取消
                    if(GeneratorEditDraftManager.isContainStyleCode()){
                        GeneratorEditDraftManager.removeAllSelectFlavor()
                    }
                    GeneratorEditDialogHelper.showStar3SelectFlavorDialog(activity)
                }
            }
            R.id.ivSwitchPromptPanel -> {
                mBinding?.promptEditPanel?.switch()
            }
            // Random prompts require login; the spinner is driven by onRandomPromptTaskStart and
            // onRandomPromptTaskComplete.
            R.id.ivRandomPrompt -> {
                if (checkLogin()) {
                    GeneratorEditRequestHelper.startRandomPromptTask()
                }
            }

            // The confirmation overlay appears only when the draft has content, so tapping the
            // dimmed icon on an empty draft does nothing.
            R.id.ivClear ->{
                val isDraftEmpty = GeneratorEditDraftManager.checkDraftIsEmpty()
                if(!isDraftEmpty){
                    mBinding?.flClearDraftDialog?.visibility = View.VISIBLE
                }
            }

            // Clears the draft with the current draft id and hides the confirmation overlay.
            R.id.btnClearDraft -> {
                GeneratorEditDraftManager.clearDraft(GeneratorEditDraftManager.draft.draftId)
                mBinding?.flClearDraftDialog?.visibility = View.GONE
            }

            R.id.btnCancelClearDialog -> {
                mBinding?.flClearDraftDialog?.visibility = View.GONE
            }

            // Tapping outside the bubble only closes the guide, then the red dot may take its
            // place.
            R.id.bgIMG1GuideBubble -> {
                mBinding?.flIMG1ModelGuide?.visibility = View.GONE
                checkShowBaseModelGuideRedDot()
            }

            // Tapping the bubble closes the guide and opens the base-model panel by clicking its
            // button.
            R.id.flIMG1ModelGuideBubble -> {
                mBinding?.flIMG1ModelGuide?.visibility = View.GONE
                mBinding?.llBtnBasisModel?.performClick()
            }
        }
        ClickTracker.trackViewOnClick(v)
    }

    // A null login state counts as logged out. The login flow starts without a callback, so the
    // tapped action is not resumed afterwards.
    private fun checkLogin(): Boolean {
        return if (UserManager.isLogin() != true) {
            LoginManager.requestOneClickLoginAutoSwitch(activity)
            false
        } else {
            true
        }
    }

    // Opens the keyboard on the prompt and moves the cursor to the end; a missing text puts it at
    // position 0.
    private fun showSoftInput() {
        mBinding?.etPrompt?.let {
            it.showSoftInput()
        }
        mBinding?.etPrompt?.setSelection(mBinding?.etPrompt?.text?.length ?: 0)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    // Each change writes the full text back with the edit-text flag true, so onPromptChanged does
    // not set it into the field again. For example, "abc" enables the button, while text
    // consisting only of a style code does not.
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        GeneratorEditDraftManager.setPrompt(s.toString(), true)
        mIsNeedEnableGenButtonByTextChange = !TextSpannableUtil.isContentOnlyStyleCode(s.toString()) && s != null && s.isNotEmpty()
        checkEnableGenerateButton()
    }

    override fun afterTextChanged(s: Editable?) {}

    // Stores the source in the create button's tag, where startGenerateImage and the login reopen
    // path read it, then shows the dialog and tracks the event.
    fun show(from: String) {
        mBinding?.tvCreate?.setTag(from)
        show()
        Tracker.trackEvent("mapp.generator.show", mapOf("from" to from))
    }

    // Builds the panel helper only once. The red-dot check runs before super.show, so the dot
    // state is correct on every showing.
    override fun show() {
        if (mHelper == null) {
            var panelWindow = window
            if (panelWindow == null || !panelWindow.isSystemInsetsAnimationSupport()) {
                // 兼容性问题不支持，则使用 activity 中的 Window。
                panelWindow = activity.window
            }

            mHelper = PanelSwitchHelper.Builder(panelWindow, mBinding?.root)
                .addPanelChangeListener(object : OnPanelChangeListener {
                    // The base-model guide bubble appears once, the first time the keyboard opens
                    // while base model 20119687 is enabled; the stored flag stops any repeat.
                    override fun onKeyboard() {
                        isShowingPanel = false
                        isShowingKeyboard = true

                        // 输入面板展示之后，就展示基础模型的引导气泡
                        if (ConfigManager.checkBaseModelEnabled("20119687") &&
                            !NewFeatureGuideManager.isBaseModelGuideTextBubbleShow) {
                            showBaseModelGuideBubble(mBinding?.flDefaultModel!!)
                            NewFeatureGuideManager.isBaseModelGuideTextBubbleShow = true
                        }
                    }

                    // Neither keyboard nor panel means the input area was closed, so the dialog
                    // closes unless a flavor dialog is open.
                    override fun onNone() {
                        isShowingPanel = false
                        isShowingKeyboard = false
                        if (!isInterceptDismiss) {
                            dismiss()
                        }
                    }

                    // Opening the base-model panel hides the red dot and records it as seen, so
                    // checkShowBaseModelGuideRedDot will not show it again.
                    override fun onPanel(view: IPanelView?) {
                        isShowingPanel = true
                        isShowingKeyboard = false

                        // 打开选择基础模型面板，就将小红点隐藏
                        if (view is BasisModelPanel && ConfigManager.checkBaseModelEnabled("20119687")) {
                            mBinding?.ivIMG1GuideRedDot?.visibility = View.GONE
                            NewFeatureGuideManager.isBaseModelGuideRedDotShow = true
                        }
                    }

                    override fun onPanelSizeChange(
                        view: IPanelView?,
                        isLandscape: Boolean,
                        oldW: Int,
                        oldH: Int,
                        w: Int,
                        h: Int
                    ) {
                    }

                })
                .addKeyboardStateListener(object : OnKeyboardStateListener {
                    // Only heights reported while the keyboard is visible are saved, so the zero
                    // height of a hide never overwrites the stored value.
                    override fun onKeyboardChange(visible: Boolean, height: Int) {
                        if (visible) {
                            KVStoreUtil.putSPValue("soft_keyboard_height", height)
                        }
                    }
                }).logTrack(false).build()
        }

        // 精确显示基础模型的小红点
        checkShowBaseModelGuideRedDot()

        super.show()
    }

    // The dot shows only after the text bubble has been shown and before the base-model panel was
    // ever opened; this method never hides it.
    private fun checkShowBaseModelGuideRedDot() {
        if (ConfigManager.checkBaseModelEnabled("20119687") &&
            !NewFeatureGuideManager.isBaseModelGuideRedDotShow &&
            NewFeatureGuideManager.isBaseModelGuideTextBubbleShow) {
            mBinding?.ivIMG1GuideRedDot?.visibility = View.VISIBLE
        }
    }

    // Replaces the random-prompt icon with a spinner that turns once per second around its own
    // center and repeats until stopped.
    private fun startRandomPromptLoading() {
        mBinding?.ivRandomPrompt?.visibility = View.INVISIBLE
        mBinding?.ivRandomPromptLoading?.visibility = View.VISIBLE
        mBinding?.ivRandomPromptLoading?.let {
            val rotate = RotateAnimation(
                0F, 360F,
                RotateAnimation.RELATIVE_TO_SELF, 0.5F,
                RotateAnimation.RELATIVE_TO_SELF, 0.5F
            )
            rotate.duration = 1_000L
            rotate.repeatCount = RotateAnimation.INFINITE
            rotate.interpolator = LinearInterpolator()
            it.startAnimation(rotate)  // 开始动画
        }
    }

    // Also called from dismiss, so a spinner does not keep running after the dialog closes
    // mid-task.
    private fun stopRandomPromptLoading() {
        mBinding?.ivRandomPromptLoading?.let {
            it.clearAnimation()  // 停止动画
        }
        mBinding?.ivRandomPrompt?.visibility = View.VISIBLE
        mBinding?.ivRandomPromptLoading?.visibility = View.INVISIBLE
    }

    // Only BaseActivity and LibBaseActivity hosts can pick an image; with any other host the tap
    // does nothing. Only the LibBaseActivity path skips empty paths.
    private fun selectImage() {
        if (activity is BaseActivity) {
            activity.selectImage { filePath ->
                GeneratorEditDraftManager.selectLocalImage(filePath)
            }
        } else if (activity is LibBaseActivity<*>) {
            activity.selectImage { imagePath ->
                if (!imagePath.isNullOrEmpty()) {
                    GeneratorEditDraftManager.selectLocalImage(imagePath)
                }
            }
        }
    }

    // Changes that did not come from the field are written into it. The counter appears only past
    // the limit; for example, 501 characters with a limit of 500 shows 501 and 500.
    override fun onPromptChanged(prompt: String, editTextChange: Boolean) {
        if (!editTextChange) {
            setPrompt(prompt)
        }

        val length = prompt.length
        val isMaxCount = length > GeneratorEditDraftManager.maxPromptLength

        if (isMaxCount) {
            mBinding?.llPromptCount?.visibility = View.VISIBLE
            mBinding?.tvPromptCount?.text = "$length"
            mBinding?.tvPromptMaxCount?.text = "${GeneratorEditDraftManager.maxPromptLength}"
        } else {
            mBinding?.llPromptCount?.visibility = View.INVISIBLE
        }
        checkClearDraftBtnState()
    }

    override fun onRandomPromptTaskStart() {
        startRandomPromptLoading()
    }

    override fun onRandomPromptTaskComplete() {
        stopRandomPromptLoading()
    }

    override fun onAspectRatioChanged(aspectRatio: String) {
        setAspectRatioViewData(aspectRatio)
    }

    // Shows the flavor just added with the new total count.
    override fun onAdd(changeModel: StarModelEntity, count: Int, currentSelected: Int, type: String) {
        setSelectModelViewData(changeModel, count, type)
    }

    // Shows the first remaining flavor, or the hint when first is null.
    override fun onRemove(changeModel: StarModelEntity, first: StarModelEntity?, count: Int, currentSelected: Int, type: String) {
        setSelectModelViewData(first, count, type)
    }

    // No flavors remain, so the empty hint is shown.
    override fun onRemoveAll(currentSelected: Int, type: String) {
        setSelectModelViewData(null, 0, type)
    }

    // Part of the reference-image listener interface; a type change needs no view update here.
    override fun onChangeReferenceType(referenceImageInfo: ReferenceImageInfo) {
    }

    // Both change and removal redraw from the given info; info without a path or URL shows the
    // hint.
    override fun onChangeReferenceImage(referenceImageInfo: ReferenceImageInfo) {
        loadReferenceView(referenceImageInfo)
    }

    override fun onRemoveReferenceImage(referenceImageInfo: ReferenceImageInfo) {
        loadReferenceView(referenceImageInfo)
    }

    // Kontext models hide the flavor button; every other model type shows it.
    override fun onBaseModeChanged(model: BaseModel) {
        setDefaultModelViewData(model)
        if(model.type == "kontext"){
            mBinding?.llBtnEnhanceModel?.visibility = View.GONE
        }else{
            mBinding?.llBtnEnhanceModel?.visibility = View.VISIBLE
        }
    }
    override fun onNeedPowerChanged(needPower: Int) {
        setPower(needPower)
    }

    // Turning identification off stops watching and resets the text. That setText fires
    // onTextChanged again, which writes the same text back into the draft.
    override fun onIdentifyStyleCodeChanged(enable: Boolean) {
        if (!enable) {
            TextSpannableUtil.stopWatching(mBinding?.etPrompt)
            // 关闭监听时，重新设置文本以刷新EditText样式（移除样式代码的背景色）
            mBinding?.etPrompt?.let {
                val text = mBinding?.etPrompt?.text?.toString() ?: ""
                it.setText(text) // 这一步是刷新样式渲染
            }
        } else {
            watchingPromptHighLightStyleCode()
        }
    }

    // A null flavor shows the hint. Otherwise the first flavor's image loads, and a count badge
    // appears only for star3, for example "+3" for three flavors. Glide is skipped for a destroyed
    // activity because Glide.with rejects one.
    private fun setSelectModelViewData(changeModel: StarModelEntity?, count: Int, type: String) {
        if (changeModel == null) {
            mBinding?.ivEnhanceModelBtnHint?.visibility = View.VISIBLE
            mBinding?.flSelectModelContent?.visibility = View.INVISIBLE
        } else {
            if (!activity.isDestroyed) {
                mBinding?.ivSelectFirstModel?.let {
                    Glide.with(activity).load(changeModel.imageUrl ?: "").into(it)
                }
            }
            if(type == "star3"){
                mBinding?.tvSelectModelCount?.text = "+$count"
                mBinding?.tvSelectModelCount?.visibility = View.VISIBLE
            }else{
                mBinding?.tvSelectModelCount?.visibility = View.GONE
            }

            mBinding?.ivEnhanceModelBtnHint?.visibility = View.INVISIBLE
            mBinding?.flSelectModelContent?.visibility = View.VISIBLE
        }
        checkClearDraftBtnState()
        checkImageTransferModeChanged()
    }

    // A local path wins over the remote URL, so a freshly picked image shows from disk; with
    // neither, the hint is shown.
    private fun loadReferenceView(referenceImageInfo: ReferenceImageInfo) {
        val url = when {
            !referenceImageInfo.imageLocalPath.isNullOrEmpty() -> referenceImageInfo.imageLocalPath
            !referenceImageInfo.imageUrl.isNullOrEmpty() -> referenceImageInfo.imageUrl
            else -> null
        }
        if (!url.isNullOrEmpty()) {
            mBinding?.flReferenceImageContent?.visibility = View.VISIBLE
            mBinding?.ivReferenceImageHint?.visibility = View.INVISIBLE
            if (!activity.isDestroyed) {
                mBinding?.ivReferenceImage?.let {
                    Glide.with(activity).load(url).into(it)
                }
            }
        } else {
            mBinding?.ivReferenceImageHint?.visibility = View.VISIBLE
            mBinding?.flReferenceImageContent?.visibility = View.INVISIBLE
        }
        checkClearDraftBtnState()
        checkImageTransferModeChanged()
    }

    // Updates the ratio label and the clear button, since the ratio counts toward whether the
    // draft is empty.
    private fun setAspectRatioViewData(aspectRatio: String) {
        mBinding?.tvImageProportion?.text = aspectRatio
        checkClearDraftBtnState()
    }

    // setText fires onTextChanged, which writes the prompt back to the draft with the edit-text
    // flag true.
    private fun setPrompt(prompt: String) {
        mBinding?.etPrompt?.setText(prompt)
        mBinding?.etPrompt?.setSelection(prompt.length)
    }

    // Shows the needed power as a plain number.
    private fun setPower(needPower: Int) {
        mBinding?.tvPower?.text = needPower.toString()
    }

    // An empty draft dims the clear icon to alpha 0.1 without disabling it; the click handler
    // checks emptiness again.
    private fun checkClearDraftBtnState() {
        val isDraftEmpty = GeneratorEditDraftManager.checkDraftIsEmpty()
        mBinding?.ivClear?.alpha = if (isDraftEmpty) 0.1f else 1.0f
    }

    // The control text appears only when the config is both valid and enabled; the view is looked
    // up inside the base-model panel.
    private fun setGeneratorControlData() {
        if (ControlConfigManager.isGeneratorControlConfigValid(activity) &&
            ControlConfigManager.isShowGeneratorControlConfig()) {
            val view = mBinding?.panelBasisModel?.findViewById<TextView>(R.id.tvControl)
            view?.text = ControlConfigManager.getGeneratorControlConfigContent()
            view?.visibility = View.VISIBLE
        }
    }

    // The create button is enabled if either the prompt has real text or the Image1 transfer mode
    // is complete.
    private fun checkEnableGenerateButton() {
        mBinding?.tvCreate?.isEnabled = mIsNeedEnableGenButtonByTextChange || mIsNeedEnableGenButtonByFlavorChange
    }

    // The icon is chosen by model id; other ids keep the icon already set. Flavors are read from
    // the draft's current model, and the flavor type is "star3" only for Star3BaseModel, otherwise
    // "image1".
    private fun setFlavorAndBaseModelViews(model: BaseModel) {
            if (model.id == "18592945") {
                mBinding?.ivDefaultModel?.setImageResource(R.mipmap.new_model_defult)
            }else if(model.id == "20119687"){
                mBinding?.ivDefaultModel?.setImageResource(R.mipmap.icon_image1_model)
            }else if(model.id == "20638482"){
                mBinding?.ivDefaultModel?.setImageResource(R.mipmap.icon_kontext_model)
            }
        val selectedFlavors = GeneratorEditDraftManager.draft.currentBaseModel.selectedFlavors
        mBinding?.tvDefaultMode?.text = model.name
        setSelectModelViewData(selectedFlavors.firstOrNull(), selectedFlavors.size,  if(model is Star3BaseModel) "star3" else "image1")
        if(model.type == "kontext"){
            mBinding?.llBtnEnhanceModel?.visibility = View.GONE
        }else{
            mBinding?.llBtnEnhanceModel?.visibility = View.VISIBLE
        }
    }

    // Refreshes the model views first, then the clear button and the transfer-mode layout, which
    // depend on the new model.
    private fun setDefaultModelViewData(model: BaseModel) {
        setFlavorAndBaseModelViews(model)

        checkClearDraftBtnState()
        checkImageTransferModeChanged()
    }

    // Screen locations are captured before post, and sizes are read inside it. bubbleCenterX holds
    // the target left edge, centered on the anchor and clamped to the screen margins. For example,
    // with a 1080 px screen, a 400 px bubble and a 30 px margin, an anchor centered at 100 gives
    // -100, which is clamped to 30. An anchor centered at 1000 gives 1080 - 400 - 30 = 650.
    private fun showBaseModelGuideBubble(anchorView: View) {
        mBinding?.flIMG1ModelGuideBubble?.let { bubbleContainer ->
            val margin = 10f.dp
            val verticalMargin = 2f.dp
            val anchorLoc = IntArray(2)
            anchorView.getLocationOnScreen(anchorLoc)
            val bubbleLoc = IntArray(2)
            bubbleContainer.getLocationOnScreen(bubbleLoc)

            bubbleContainer.post {
                val anchorCenterX = anchorLoc[0] + anchorView.width / 2
                val screenWidth = bubbleContainer.context.resources.displayMetrics.widthPixels
                val bubbleWidth = bubbleContainer.width
                val bubbleHalfWidth = bubbleWidth / 2
                var bubbleCenterX = (anchorCenterX - bubbleHalfWidth).toFloat()
                if (bubbleCenterX < margin) {
                    bubbleCenterX = margin
                } else if (anchorCenterX + bubbleHalfWidth > screenWidth - margin) {
                    bubbleCenterX = screenWidth - bubbleWidth - margin
                }
                val anchorTopY = anchorLoc[1]
                // Places the bubble's bottom verticalMargin above the anchor's top edge.
                val bubbleTargetY = anchorTopY - bubbleContainer.height - verticalMargin

                // 计算相对当前位置的位移
                val tx = bubbleCenterX - bubbleLoc[0]
                // Translations are offsets from the bubble's current screen position, not absolute
                // coordinates.
                val ty = bubbleTargetY - bubbleLoc[1]

                bubbleContainer.translationX = tx.toFloat()
                bubbleContainer.translationY = ty.toFloat()
                bubbleContainer.visibility = View.VISIBLE

                mBinding!!.flIMG1ModelGuide.visibility = View.VISIBLE
            }
        }
    }

    // Non-Image1 models always use the prompt layout. Image1 switches to the transfer-mode layout
    // only when it has both a reference image and a flavor, and that same condition sets the
    // button flag.
    private fun checkImageTransferModeChanged() {
        if (GeneratorEditDraftManager.draft.currentBaseModel !is Image1BaseModel) {
            mBinding?.imageTransferModeLayout?.visibility = View.GONE
            mBinding?.promptModeLayout?.visibility = View.VISIBLE
            mIsNeedEnableGenButtonByFlavorChange = false
            checkEnableGenerateButton()
            return
        }

        if (GeneratorEditDraftManager.draft.referenceImage.isEmpty() ||
            GeneratorEditDraftManager.draft.currentBaseModel.selectedFlavors.isEmpty()) {
            mBinding?.imageTransferModeLayout?.visibility = View.GONE
            mBinding?.promptModeLayout?.visibility = View.VISIBLE
            mIsNeedEnableGenButtonByFlavorChange = false
        } else {
            mBinding?.tvTransferModeName?.text = GeneratorEditDraftManager.draft.currentBaseModel.selectedFlavors.firstOrNull()?.name
            mBinding?.imageTransferModeLayout?.visibility = View.VISIBLE
            mBinding?.promptModeLayout?.visibility = View.GONE
            mIsNeedEnableGenButtonByFlavorChange = true
        }
        checkEnableGenerateButton()
    }

    // Quality changes affect only whether the draft counts as empty.
    override fun onImg1ImgQualityChanged(imgQuality: Int) {
        checkClearDraftBtnState()
    }

    // Generate-mode changes affect only whether the draft counts as empty.
    override fun onKontextGenerateModeChange(mode: Int) {
        checkClearDraftBtnState()
    }

    // After a flavor dialog closes, normal closing returns and the keyboard reopens.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDismissSelectFlavorDialog(event: DismissSelectFlavorDialogEvent) {
        isInterceptDismiss = false
        showSoftInput()
    }

    // Recalculates the needed power after any login while this dialog is registered.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSucceed(event: LoginSucceedEvent) {
        GeneratorEditRequestHelper.calculatePower()
    }

    // Back is handled on key-up and consumed. With a panel open it returns to the keyboard,
    // otherwise it closes the dialog; all other keys pass through.
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            // 处理返回键，拦截事件传递给系统关闭对话框
            if (isShowingPanel) {
                showSoftInput()
            } else {
                dismiss()
            }
            return true
        }
        return false
    }

    // Removes each EventBus, draft-manager and request-helper registration made during
    // construction, and stops the spinner before the dialog closes.
    override fun dismiss() {
        EventBus.getDefault().unregister(this)
        GeneratorEditDraftManager.removePromptChangedListener(this)
        GeneratorEditRequestHelper.removeRandomPromptTaskListener(this)
        GeneratorEditDraftManager.removeAspectRatioChangedListener(this)
        GeneratorEditDraftManager.removeReferenceImageChangedListener(this)
        GeneratorEditDraftManager.removeNeedPowerChangedListener(this)
        GeneratorEditDraftManager.removeSelectLoraChangedListener(this)
        GeneratorEditDraftManager.removeIdentifyStyleCodeChangedListener(this)
        GeneratorEditDraftManager.removeBaseModeChangedListener(this)
        GeneratorEditDraftManager.removeImg1ImgQualityChangedListener(this)
        GeneratorEditDraftManager.removeKontextGenerateModeChangedListener(this)
        stopRandomPromptLoading()
        super.dismiss()
    }
}
