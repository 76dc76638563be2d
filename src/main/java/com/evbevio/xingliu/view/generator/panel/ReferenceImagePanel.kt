/*
 * Shows the reference-image area of the generator edit screen and keeps it in step with shared
 * draft state. initView draws the draft's current reference image, wires click handling, and
 * registers this panel with GeneratorEditDraftManager and GeneratorEditRequestHelper. Those then
 * call back when the reference image, its type, the base model, the selected models or an
 * image-to-prompt task changes. Each callback redraws part of the panel, and most end in
 * checkShowImage2PromptBtn, which reads the isRefImageShowing flag that loadReferenceView sets.
 * onDetachedFromWindow removes the same four listeners.
 */
package com.evbevio.xingliu.view.generator.panel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.evbevio.android.R
import com.evbevio.android.databinding.GeneratorPanelReferenceImageLayoutBinding
import com.evbevio.xingliu.data.bean.StarModelEntity
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.manager.LoginManager
import com.evbevio.xingliu.view.generator.GeneratorEditDraftManager
import com.evbevio.xingliu.view.generator.GeneratorEditRequestHelper
import com.evbevio.xingliu.view.generator.param.BaseModel
import com.evbevio.xingliu.view.generator.param.Image1BaseModel
import com.evbevio.xingliu.view.generator.param.ReferenceImageInfo
import com.quick.qt.analytics.autotrack.ClickTracker

class ReferenceImagePanel @JvmOverloads constructor(
    mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LibPanelView<GeneratorPanelReferenceImageLayoutBinding>(mContext, attrs, defStyleAttr),
    View.OnClickListener, GeneratorEditDraftManager.OnReferenceImageChangeListener,
    GeneratorEditRequestHelper.OnImage2PromptTaskListener, GeneratorEditDraftManager.OnBaseModeChangedListener,
    GeneratorEditDraftManager.OnSelectModelChangedListener {

    /** 当前是否有参考图 */
    private var isRefImageShowing : Boolean = false;

    /**
     * Set by addOnSelectImageListener and invoked on replace or hint-icon taps only after
     * checkLogin passes; a later call replaces the earlier listener rather than adding a second
     * one.
     */
    private var onSelectImageListener: (() -> Unit)? = null

    /**
     * Draws the draft's current reference image before any callback arrives. If an image-to-prompt
     * task is still running, the spinner is restarted here, because that task's start callback has
     * already fired.
     */
    override fun initView() {
        loadReferenceView(GeneratorEditDraftManager.referenceImage)
        binding?.ivReferenceImage?.setOnClickListener(this)
        binding?.ivSelectReferenceHint?.setOnClickListener(this)
        binding?.rlDeleteReferenceImageBtn?.setOnClickListener(this)
        binding?.rlReplaceReferenceImageBtn?.setOnClickListener(this)
        binding?.rlImage2PromptBtn?.setOnClickListener(this)
        binding?.pcLeadHotZone?.setOnClickListener(this)
        if (GeneratorEditRequestHelper.image2PromptTaskDoing()) {
            // 重新进入界面 还原loading动画
            startImage2TextLoading()
        }
        // Each registration pairs with a removal in onDetachedFromWindow; without those removals
        // the manager objects would keep calling into this view after it leaves the window.
        GeneratorEditDraftManager.addReferenceImageChangedListener(this)
        GeneratorEditRequestHelper.addImage2PromptTaskListener(this)
        GeneratorEditDraftManager.addBaseModeChangedListener(this)
        GeneratorEditDraftManager.addSelectLoraChangedListener(this)
    }

    /**
     * Routes taps by view id. ClickTracker is called after every tap, including a null view or an
     * id that matches no branch.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rlDeleteReferenceImageBtn -> {
                // The draft manager then calls onRemoveReferenceImage, which redraws the panel;
                // the spinner is also stopped directly here.
                GeneratorEditDraftManager.removeReferenceImage()
                stopImage2TextLoading()
            }

            R.id.rlReplaceReferenceImageBtn,
            R.id.ivSelectReferenceHint -> {
                if (checkLogin()) {
                    onSelectImageListener?.invoke()
                }
            }
            R.id.rlImage2PromptBtn -> {
                // The running-task check keeps a second tap from starting another request while
                // the spinner is shown.
                if (checkLogin() && !GeneratorEditRequestHelper.image2PromptTaskDoing()) {
                    GeneratorEditRequestHelper.image2Prompt()
                }
            }
            R.id.pcLeadHotZone -> {
                copyToClipboard("imagestudio.example")
            }
        }
        ClickTracker.trackViewOnClick(v)
    }

    /**
     * Returns true only when isLogin() is exactly true. A false or null result starts the
     * one-click login flow and returns false, so the caller's action is dropped, not queued.
     */
    private fun checkLogin(): Boolean {
        if (UserManager.isLogin() != true) {
            LoginManager.requestOneClickLoginAutoSwitch(context)
            return false
        }
        return true
    }

    fun addOnSelectImageListener(listener: () -> Unit) {
        onSelectImageListener = listener
    }

    /**
     * Both a change and a removal redraw through loadReferenceView, which picks the hint or the
     * image from the paths in the given info.
     */
    override fun onChangeReferenceImage(referenceImageInfo: ReferenceImageInfo) {
        loadReferenceView(referenceImageInfo)
    }

    override fun onRemoveReferenceImage(referenceImageInfo: ReferenceImageInfo) {
        loadReferenceView(referenceImageInfo)
    }

    /**
     * Only the type label is updated; the image and the other views are left as they are.
     */
    override fun onChangeReferenceType(referenceImageInfo: ReferenceImageInfo) {
        setReferenceImageTypeName(referenceImageInfo.referenceType)
    }

    /**
     * Picks the local path first, then the URL, else null. Example: an empty local path with a URL
     * set loads the URL; if both are null or empty, the selection hint is shown. The model
     * branches compare ids with the draft's current base model, and an id that matches no branch
     * leaves those views and texts unchanged.
     */
    private fun loadReferenceView(referenceImageInfo: ReferenceImageInfo) {
        val referenceImagePath = if (referenceImageInfo.imageLocalPath.isNullOrEmpty().not()) {
            referenceImageInfo.imageLocalPath
        } else if (referenceImageInfo.imageUrl.isNullOrEmpty().not()) {
            referenceImageInfo.imageUrl
        } else {
            null
        }
        val baseModel = GeneratorEditDraftManager.draft.currentBaseModel
        if (referenceImagePath.isNullOrEmpty().not()) {
            // 展示参考图
            binding?.tvReferenceAbilityHint?.visibility = INVISIBLE
            binding?.ivSelectReferenceHint?.visibility = INVISIBLE
            binding?.llReferenceImageHint?.visibility = GONE
            binding?.flReferenceImageContent?.visibility = VISIBLE
            binding?.llReferenceImageTools?.visibility = VISIBLE
            binding?.ivReferenceImage?.let {
                // runCatching discards any exception thrown while starting the Glide load, so the
                // other view states set above still stand.
                runCatching {
                    Glide.with(context)
                        .load(referenceImagePath)
                        .into(it)
                }
            }
            // With an image shown, only id 18592945 shows the type label; the other two ids hide
            // it.
            when (baseModel.id) {
                "18592945" -> {// 兼容星流3.0
                    binding?.tvReferenceDescription?.visibility = VISIBLE
                    setReferenceImageTypeName(referenceImageInfo.referenceType)
                }
                "20119687",
                "20638482" -> {// 兼容星流kontext和Image1.0模型
                    binding?.tvReferenceDescription?.visibility = GONE
                }
            }
            // Must be set before checkShowImage2PromptBtn runs at the end, because that method
            // reads it.
            isRefImageShowing = true
        } else {
            // 展示选择参考图的提示
            binding?.tvReferenceAbilityHint?.visibility = VISIBLE
            binding?.ivSelectReferenceHint?.visibility = VISIBLE
            when (baseModel.id) {
                "18592945" -> {// 兼容星流3.0
                    binding?.llReferenceImageHint?.visibility = VISIBLE
                    binding?.tvReferenceAbilityHint?.text = context.getString(R.string.star3_model_reference_hint)
                }
                "20119687" -> {// 兼容Image1.0模型
                    binding?.llReferenceImageHint?.visibility = GONE
                    binding?.tvReferenceAbilityHint?.text = context.getString(R.string.image1_model_reference_hint)
                }
                "20638482" -> {// 兼容星流kontext模型
                    binding?.llReferenceImageHint?.visibility = GONE
                    binding?.tvReferenceAbilityHint?.text = context.getString(R.string.kontext_model_reference_hint)
                }
            }
            binding?.flReferenceImageContent?.visibility = INVISIBLE
            binding?.llReferenceImageTools?.visibility = INVISIBLE
            // With no image there is nothing to describe, so any running spinner is stopped.
            stopImage2TextLoading()
            isRefImageShowing = false;
        }
        checkShowImage2PromptBtn()
    }

    /**
     * Maps type 0 and 1 to label strings. Any other value hides the label and sets empty text.
     * This method never makes the label visible, so a label hidden here stays hidden until
     * loadReferenceView or onBaseModeChanged shows it.
     */
    private fun setReferenceImageTypeName(referenceType: Int) {
        binding?.tvReferenceDescription?.apply {
            text = when (referenceType) {
                0 -> this@ReferenceImagePanel.context.getString(R.string.reference_type_auto)
                1 -> this@ReferenceImagePanel.context.getString(R.string.reference_type_main)
                else -> {
                    binding?.tvReferenceDescription?.visibility = GONE
                    ""
                }
            }
        }
    }

    override fun onImage2PromptTaskStart() {
        startImage2TextLoading()
    }

    /**
     * The result string is not used here; only the spinner is stopped.
     */
    override fun onImage2PromptTaskSucceed(result: String?) {
        stopImage2TextLoading()
    }

    override fun onImage2PromptTaskFail() {
        stopImage2TextLoading()
        Toast.makeText(context, context.getString(R.string.toast_image_description_failed), Toast.LENGTH_SHORT).show()
    }

    /**
     * Swaps the icon for the loading image and spins it around its own center from 0 to 360
     * degrees. Each turn takes 1000 ms at a constant speed and repeats without end until
     * stopImage2TextLoading clears it.
     */
    private fun startImage2TextLoading() {
        binding?.ivImage2Prompt?.visibility = INVISIBLE
        binding?.ivImage2PromptLoading?.visibility = VISIBLE
        binding?.ivImage2PromptLoading?.apply {
            val rotateAnimation = RotateAnimation(
                0f,
                360f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            rotateAnimation.duration = 1000
            rotateAnimation.repeatCount = Animation.INFINITE
            rotateAnimation.interpolator = LinearInterpolator()
            startAnimation(rotateAnimation)
        }
    }

    /**
     * Clearing when no animation is running has no effect, so callers stop the spinner without
     * checking first.
     */
    private fun stopImage2TextLoading() {
        binding?.ivImage2PromptLoading?.clearAnimation()
        binding?.ivImage2Prompt?.visibility = VISIBLE
        binding?.ivImage2PromptLoading?.visibility = INVISIBLE
    }

    /**
     * Removes the four listeners added in initView and stops the spinner before the view leaves
     * the window.
     */
    override fun onDetachedFromWindow() {
        GeneratorEditDraftManager.removeReferenceImageChangedListener(this)
        GeneratorEditRequestHelper.removeImage2PromptTaskListener(this)
        stopImage2TextLoading()
        GeneratorEditDraftManager.removeBaseModeChangedListener(this)
        GeneratorEditDraftManager.removeSelectLoraChangedListener(this)
        super.onDetachedFromWindow()
    }

    /**
     * For id 18592945 this only makes a view visible, choosing by isRefImageShowing, and does not
     * hide the other one. The other two ids hide both the hint row and the type label. The button
     * check runs last because the new model may be an Image1BaseModel.
     */
    override fun onBaseModeChanged(model: BaseModel) {
        when (model.id) {
            "18592945" -> { //兼容星流3.0，改变自动、主体描述提示
                if (!isRefImageShowing) {
                    binding?.llReferenceImageHint?.visibility = VISIBLE
                } else {
                    binding?.tvReferenceDescription?.visibility = VISIBLE
                }
                binding?.tvReferenceAbilityHint?.text = context.getString(R.string.star3_model_reference_hint)
            }
            "20119687" -> {// 兼容Image1.0模型
                binding?.llReferenceImageHint?.visibility = GONE
                binding?.tvReferenceDescription?.visibility = GONE
                binding?.tvReferenceAbilityHint?.text = context.getString(R.string.image1_model_reference_hint)
            }
            "20638482" -> {// 兼容星流kontext模型
                binding?.llReferenceImageHint?.visibility = GONE
                binding?.tvReferenceDescription?.visibility = GONE
                binding?.tvReferenceAbilityHint?.text = context.getString(R.string.kontext_model_reference_hint)
            }
        }
        checkShowImage2PromptBtn()
    }

    /**
     * Disables the button and dims it to half opacity only when all three conditions hold: an
     * image is showing, the current base model is an Image1BaseModel, and it has at least one
     * selected flavor. Otherwise the button is enabled at full opacity. Example: a shown image
     * with an Image1BaseModel holding two flavors gives a disabled button; with no flavors it is
     * enabled again.
     */
    private fun checkShowImage2PromptBtn() {
        if (isRefImageShowing &&
            GeneratorEditDraftManager.draft.currentBaseModel is Image1BaseModel &&
            GeneratorEditDraftManager.draft.currentBaseModel.selectedFlavors.isNotEmpty()) {
            binding?.rlImage2PromptBtn?.apply {
                isEnabled = false
                alpha = 0.5f
            }
        } else {
            binding?.rlImage2PromptBtn?.apply {
                isEnabled = true
                alpha = 1f
            }
        }
    }

    /**
     * All four selection callbacks ignore their arguments and only rerun the button check.
     */
    override fun onAdd(
        changeModel: StarModelEntity,
        count: Int,
        currentSelected: Int,
        type: String
    ) {
        checkShowImage2PromptBtn()
    }

    override fun onRemove(
        changeModel: StarModelEntity,
        first: StarModelEntity?,
        count: Int,
        currentSelected: Int,
        type: String
    ) {
        checkShowImage2PromptBtn()
    }

    override fun onRemoveAll(
        currentSelected: Int,
        type: String
    ) {
        checkShowImage2PromptBtn()
    }

    override fun onActiveSwitchSelected(changeModel: StarModelEntity, currentSelected: Int) {
        checkShowImage2PromptBtn()
    }
}
