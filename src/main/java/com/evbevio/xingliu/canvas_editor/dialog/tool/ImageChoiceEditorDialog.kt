/*
 * Shows a bitmap in an image editor as a popup, lets the user paint a brush selection, and turns
 * that selection into a cutout, an elimination mask or a prompt-driven part edit. onCreate binds
 * the layout and then sets up the brush action, the listeners, the initial selection and the
 * keyboard handling, in that order. Confirm swaps the action bar for the execute bar. Each execute
 * path runs as the single executeJob: it shows loading, uploads a bitmap, reports to
 * ChoiceResultListener and closes. Any null step goes through generateFailed, and cancelling the
 * loading dialog cancels the job.
 */
package com.evbevio.xingliu.canvas_editor.dialog.tool

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.marginStart
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evbevio.xingliu.base.dialog.helper.LoadingDialogHelper
import com.evbevio.xingliu.canvas_editor.BrushChoiceRoute
import com.evbevio.xingliu.canvas_editor.R
import com.evbevio.xingliu.canvas_editor.constant.GenerateStrategy
import com.evbevio.xingliu.canvas_editor.databinding.CanvasLayoutImageChoiceEditorDialogBinding
import com.evbevio.xingliu.canvas_editor.http.CanvasRequestManager
import com.evbevio.xingliu.canvas_editor.image_editor.action.BrushEditAction
import com.evbevio.xingliu.canvas_editor.image_editor.action.IImageEditAction
import com.evbevio.xingliu.canvas_editor.weight.adapter.ActionBarSelectorAdapter
import com.evbevio.xingliu.data.bean.UploadReferenceImageResultEntity
import com.evbevio.xingliu.data.event.Events
import com.evbevio.xingliu.data.event.LiveEventBusUtil
import com.evbevio.xingliu.data.util.XLImageUtil
import com.evbevio.xingliu.tool.extensions.dp
import com.evbevio.xingliu.tool.extensions.hideSoftInput
import com.evbevio.xingliu.tool.extensions.setOnDebouncedClickListener
import com.evbevio.xingliu.tool.extensions.showShortToast
import com.luck.picture.lib.utils.ToastUtils
import com.lxj.xpopup.core.BasePopupView

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * editorImage is shown in the editor and is the source of every upload. Results are dropped when
 * onChoiceResultListener is null. route only picks the guide prompt text and hides the prompt when
 * it is null.
 */
class ImageChoiceEditorDialog(
    context: Context,
    private val editorImage: Bitmap,
    private val onChoiceResultListener: ChoiceResultListener? = null,
    private val route: BrushChoiceRoute? = null
): BasePopupView(context) {

    /**
     * The only action bar entry; the selection listener matches items against this instance.
     */
    private val brushOption = ActionBarSelectorAdapter.ActionBarButtonEntity(
        AppCompatResources.getDrawable(context, R.drawable.canvas_icon_brush),
        context.getString(R.string.canvas_choice_from_brush)
    )

    /**
     * Stays null until onCreate binds it, and every method bails out or does nothing while it is
     * null.
     */
    private var binding: CanvasLayoutImageChoiceEditorDialogBinding? = null

    /**
     * Set only by enterChoiceFormBrush. Until then canExecuteChoice returns false and the execute
     * functions do nothing.
     */
    private var currentEditAction: IImageEditAction? = null
    private var brushEditAction: BrushEditAction? = null

    /**
     * Every launch cancels the previous job first, so at most one upload or generation is live.
     */
    private var executeJob: Job? = null
    /**
     * Created on first use; the callback cancels whatever executeJob is running when the loading
     * dialog is cancelled.
     */
    private val loading by lazy { LoadingDialogHelper.getSimpleLoading(context, true) { executeJob?.cancel() } }
    /**
     * Shared failure path: toast, hide loading, and re-lay out the popup 100 ms later. The
     * returned Boolean comes from postDelayed and callers ignore it.
     */
    private val generateFailed: () -> Boolean = {
        context.showShortToast(context.getString(R.string.canvas_generate_failed))
        loading.dismiss()
        postDelayed({
            requestLayout()
        }, 100)
    }

    private val actionBarOptions = mutableListOf(brushOption)
    /**
     * hasSelectedState = false, so the list gives no selected look after a tap.
     */
    private val actionBarSelectorAdapter = ActionBarSelectorAdapter(actionBarOptions, hasSelectedState = false)

    override fun getInnerLayoutId(): Int = R.layout.canvas_layout_image_choice_editor_dialog

    override fun onCreate() {
        super.onCreate()
        // Reuses a child that is already attached; otherwise inflates the inner layout itself,
        // starting it fully transparent.
        if (this.childCount != 0) {
            binding = CanvasLayoutImageChoiceEditorDialogBinding.bind(getChildAt(0))
        } else {
            val view = LayoutInflater.from(context).inflate(innerLayoutId, this, false)
            binding = CanvasLayoutImageChoiceEditorDialogBinding.bind(view)
            view.alpha = 0f
            addView(view)
        }
        // 设置软键盘不平移布局
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        // initBrushEditAction must run before initData, because selecting item 0 leads to
        // enterChoiceFormBrush, which reads brushEditAction.
        initView()
        initBrushEditAction()
        initListener()
        initData()
        initKeyboardListener()
    }

    /**
     * The soft input mode above leaves the window in place, so this listener moves the execute bar
     * by hand whenever the IME inset changes.
     */
    private fun initKeyboardListener() {
        binding?.executeChoiceBar?.root?.let { view ->
            ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
                val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())

                if (imeInsets.bottom > 0) {
                    // 键盘弹出（高度 > 0）
                    adjustLayoutForKeyboard(imeInsets.bottom)
                } else {
                    // 键盘隐藏（高度 == 0）
                    restoreLayout()
                }

                // Consuming the insets stops them from reaching the bar's children.
                WindowInsetsCompat.CONSUMED
            }
        }
    }

    private fun initView() {
        val binding = binding?: return
        binding.imageEditorView.setImageSource(editorImage)
        // Save is never offered here; results leave only through the listener.
        binding.topBar.btnSave.visibility = View.GONE
        binding.actionBar.apply {
            if (route != null) {
                tvGuidePrompt.text = when(route) {
                    BrushChoiceRoute.Eliminate -> {
                        context.getString(R.string.canvas_brush_to_elimination_guide_prompt)
                    }
                    BrushChoiceRoute.Generate -> {
                        context.getString(R.string.canvas_brush_to_generate_guide_prompt)
                    }
                }
                tvGuidePrompt.visibility = View.VISIBLE
            } else {
                tvGuidePrompt.visibility = View.GONE
            }
            rvOptions.layoutManager = LinearLayoutManager(rvOptions.context, RecyclerView.HORIZONTAL, false)
            rvOptions.adapter = actionBarSelectorAdapter

            // Nested posts wait until both the bubble and the seek bar are laid out. The bubble's
            // bottom then sits 38dp below the seek bar's top: with y 100, height 60 and 38dp =
            // 76px, y becomes 116.
            bubbleValuePop.apply {
                post {
                    sbBrushSize.post {
                        val targetY = sbBrushSize.y - height.toFloat() + 38f.dp
                        y = targetY
                    }
                }
            }
        }
    }

    private fun initListener() {
        val binding = binding?: return

        // Undo and redo go straight to brushEditAction; their enabled state comes from its
        // undo/redo listener.
        binding.topBar.btnBack.setOnDebouncedClickListener { dismiss() }
        binding.topBar.btnUndo.setOnClickListener {
            brushEditAction?.undo()
        }
        binding.topBar.btnRedo.setOnClickListener {
            brushEditAction?.redo()
        }

        binding.actionBar.apply {
            btnBack.setOnDebouncedClickListener { dismiss() }
            btnConfirm.setOnDebouncedClickListener {
                // Opens the execute bar only once the brush action reports painted strokes.
                if (canExecuteChoice()) {
                    showExecuteChoiceBar(true)
                } else {
                    context.showShortToast(context.getString(R.string.canvas_no_choice))
                }
            }
        }

        // Only brushOption triggers anything; other items and the index are ignored.
        actionBarSelectorAdapter.setOnItemSelectedListener { item, index ->
            when(item) {
                brushOption -> {
                    enterChoiceFormBrush()
                }
            }
        }

        binding.actionBar.sbBrushSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // fromUser is not checked, so progress set from code also resizes the brush and
                // shows the bubble.
                brushEditAction?.updateBrushSize(progress)
                // 计算气泡位置
                binding.actionBar.bubbleValuePop.apply {
                    // Centers the bubble on the thumb, e.g. centerX 120, marginStart 16, width 40
                    // gives 120 + 16 − 20 = 116.
                    val centerX = binding.actionBar.sbBrushSize.thumb.bounds.centerX()
                    // 气泡位置 = 滑块位置 + 左边距 - 气泡宽度 / 2
                    val translationX = centerX + binding.actionBar.sbBrushSize.marginStart - width / 2
                    this.translationX = translationX.toFloat()
                    // 显示气泡
                    this.text = progress.toString()
                    if (visibility != View.VISIBLE) {
                        visibility = View.VISIBLE
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // INVISIBLE keeps the bubble's space, so later width reads stay valid.
                binding.actionBar.bubbleValuePop.visibility = View.INVISIBLE
            }
        })

        binding.executeChoiceBar.apply {
            btnBack.setOnDebouncedClickListener {
                showExecuteChoiceBar(false)
            }
            btnCutout.setOnDebouncedClickListener {
                toExecuteCutout()
            }
            btnSmartElimination.setOnDebouncedClickListener {
                toExecuteEliminate()
            }
            btnSend.setOnDebouncedClickListener {
                // 发送提示词生成图片
                generateImageByPrompt()
            }
            // Starts enabled; SendButtonTextWatcher then follows the input text.
            btnSend.isEnabled = true

            etInput.addTextChangedListener(SendButtonTextWatcher(this))

            showInputMask.setOnClickListener {
                // 点击后隐藏键盘
                etInput.hideSoftInput()
            }
        }

    }

    // 使用输入的提示词生成图片
    private fun generateImageByPrompt() {
        val inputText = binding?.executeChoiceBar?.etInput?.text.toString()
        // Text made only of whitespace gets the hint toast and no request.
        if (inputText.isBlank()) {
            ToastUtils.showToast(context, context.getString(R.string.canvas_agent_command_input_hint))
            return
        }

        // 隐藏键盘
        binding?.executeChoiceBar?.etInput?.hideSoftInput()

        // 显示 loading
        loading.show()

        // 取消之前的任务
        executeJob?.cancel()

        // 开始执行生成
        executeJob = lifecycleScope.launch {
            // Uses the source image combined with the brush mask; if there is no action or no
            // image, the failure path runs.
            val bitmap = brushEditAction?.getSourceImageWithBrushMask() ?: run {
                generateFailed.invoke()
                return@launch
            }

            // 上传图片换取需要的图片信息
            val imageInfo = XLImageUtil.uploadImage(bitmap) ?: run {
                generateFailed.invoke()
                return@launch
            }

            // A missing name becomes empty and a missing prefix adds nothing, so the URL is prefix
            // followed by name, e.g. "p/" + "a.png" gives "p/a.png".
            val maskImageName = imageInfo.imageName?: ""
            val maskImageUrl = (imageInfo.imageUrlPrefix?: "") + maskImageName
            // The size sent is the size of the uploaded masked bitmap.
            val imageWidth = bitmap.width
            val imageHeight = bitmap.height

            when(val result = CanvasRequestManager.generatorImageByStrategy(
                inputText, maskImageUrl, maskImageName, GenerateStrategy.ImagePartEdit.param, imageWidth, imageHeight
            )) {
                is CanvasRequestManager.ComfyGeneratorResult.InsufficientQuota -> {
                    // Asks for a quota refresh and the pay dialog, then hides input and loading.
                    // The dialog is not dismissed by this branch.
                    LiveEventBusUtil.post(Events.EVENT_QUERY_POWER, Unit)
                    LiveEventBusUtil.post(Events.EVENT_OPEN_VIP_PAY_DIALOG, "from_canvas_upscale_insufficient_quota")
                    dismissOrHideSoftInput()
                    loading.dismiss()
                    ToastUtils.showToast(context, context.getString(com.evbevio.xingliu.data.R.string.insufficient_computing_power))
                }
                is CanvasRequestManager.ComfyGeneratorResult.Success -> {
                    // 生成成功，回调结果图片
                    onChoiceResultListener?.onCommand(result.bitmap)
                    // Loading is hidden after the callback, then the popup closes.
                    loading.dismiss()
                    dismiss()
                }
                else -> {
                    // Any result other than the two cases above counts as a failure.
                    generateFailed.invoke()
                }
            }
        }
    }

    // 选中选区工具选项
    private fun enterChoiceFormBrush() {
        // brushEditAction may be null here, and the editor mode is switched to it anyway.
        // Resetting the seek bar returns the brush to its default size.
        binding?.apply {
            val action = brushEditAction
            imageEditorView.switchMode(action)
            currentEditAction = action

            // 选中控制ActionBar状态
            actionBar.apply {
                flBrush.visibility = View.VISIBLE
                // 设置默认笔刷大小
                action?.let {
                    sbBrushSize.min = it.minBrushSize
                    sbBrushSize.max = it.maxBrushSize
                    sbBrushSize.progress = it.defaultBrushSize
                }
            }
        }

        // 更新操作按钮状态
        setUndoRedoButtonEnabled()
    }

    // 初始化笔刷EditAction
    private fun initBrushEditAction() {
        // Binds a new brush action to the editor view. Any undo/redo change refreshes the buttons
        // and hides the guide prompt after the first stroke.
        binding?.apply {
            val action = BrushEditAction(imageEditorView).apply {
                setOnUndoRedoListener { canUndo, canRedo ->
                    setUndoRedoButtonEnabled(canUndo, canRedo)
                    if(actionBar.tvGuidePrompt.isVisible) {
                        actionBar.tvGuidePrompt.visibility = View.GONE
                    }
                }
            }

            brushEditAction = action
            actionBar.apply {
                // Sets the seek bar range before any option is selected; enterChoiceFormBrush sets
                // the same values again.
                action?.let {
                    sbBrushSize.min = it.minBrushSize
                    sbBrushSize.max = it.maxBrushSize
                    sbBrushSize.progress = it.defaultBrushSize
                }
            }
        }
    }

    private fun initData() {
        // 默认选中第一个选项
        actionBarSelectorAdapter.selectItem(0)
    }

    private fun setUndoRedoButtonEnabled(canUndo: Boolean = false, canRedo: Boolean = false) {
        binding?.topBar?.apply {
            btnUndo.isEnabled = canUndo
            // Button and icon are toggled together so the icon also looks disabled.
            ivUndo.isEnabled = canUndo
            btnRedo.isEnabled = canRedo
            ivRedo.isEnabled = canRedo
        }
    }

    // 管理当前状态, show: 执行栏展开, hide: 折叠
    private fun showExecuteChoiceBar(show: Boolean) {
        // The execute bar replaces the action bar and hides undo/redo. Editor gestures are turned
        // off so the selection can't change while the bar is open.
        binding?.apply {
            executeChoiceBar.root.visibility = if (show) View.VISIBLE else View.GONE
            actionBar.root.visibility = if (show) View.GONE else View.VISIBLE
            topBar.btnUndo.visibility = if (show) View.GONE else View.VISIBLE
            topBar.btnRedo.visibility = if (show) View.GONE else View.VISIBLE
            // 展开时禁用手势
            imageEditorView.isGestureEnable = !show
        }
    }

    /**
     * 是否可以执行选区
     * 笔刷: 已绘制笔刷区域
     */
    private fun canExecuteChoice(): Boolean {
        // Only a BrushEditAction with strokes counts; any other state, null included, returns
        // false.
        return when(currentEditAction) {
            is BrushEditAction -> (currentEditAction as BrushEditAction).hasBrush()
            else -> false
        }
    }

    /**
     * Does nothing unless the brush action is current. It uploads only the cropped bound image and
     * passes the mask plus the rect's left and top as dx and dy.
     */
    private fun toExecuteCutout() {
        when(currentEditAction) {
            is BrushEditAction -> {
                loading.show()
                executeJob?.cancel()
                executeJob = lifecycleScope.launch {
                    val (resBitmap, maskBitmap, rect) = brushEditAction?.getBrushBoundImage() ?: run {
                        generateFailed.invoke()
                        return@launch
                    }
                    // getBrushBoundImage can return a triple whose image part is null; that case
                    // fails here.
                    if (resBitmap == null) {
                        generateFailed.invoke()
                        return@launch
                    }
                    // 上传区域图片
                    val uploadResultInfo = XLImageUtil.uploadImage(resBitmap) ?: run {
                        generateFailed.invoke()
                        return@launch
                    }
                    onChoiceResultListener?.onCutout(uploadResultInfo, maskBitmap, rect.left.toFloat(), rect.top.toFloat())
                    loading.dismiss()
                    dismiss()
                }
            }
        }
    }

    /**
     * Uploads the full source image with the brush mask and reports only the upload result, with
     * no offsets.
     */
    private fun toExecuteEliminate() {
        when(currentEditAction) {
            is BrushEditAction -> {
                loading.show()
                executeJob?.cancel()
                executeJob = lifecycleScope.launch {
                    val maskBitmap = brushEditAction?.getSourceImageWithBrushMask() ?: run {
                        generateFailed.invoke()
                        return@launch
                    }
                    // 上传区域图片
                    val uploadResultInfo = XLImageUtil.uploadImage(maskBitmap) ?: run {
                        generateFailed.invoke()
                        return@launch
                    }
                    onChoiceResultListener?.onEliminate(uploadResultInfo)
                    loading.dismiss()
                    dismiss()
                }
            }
        }
    }

    // 键盘弹出时上推输入栏
    private fun adjustLayoutForKeyboard(keyboardHeight: Int) {
        // Lifts the root until the input row's bottom is 4dp above the keyboard. Example: keyboard
        // 800, root height 300, rlInput bottom 250 and 4dp = 8px gives 800 − 50 + 8 = 758, so
        // translationY is −758.
        binding?.let { binding ->
            val executeChoiceBar = binding.executeChoiceBar
            // 输入栏向上平移
            val translationY = keyboardHeight - (executeChoiceBar.root.height - (executeChoiceBar.rlInput.bottom)) + 4f.dp
            executeChoiceBar.root.animate().translationY(-translationY).setDuration(200).start()
            // The mask covers the editor while the keyboard is open; tapping it hides the
            // keyboard.
            executeChoiceBar.showInputMask.visibility = View.VISIBLE
        }
    }

    // 恢复布局（撤销所有调整）
    private fun restoreLayout() {
        // Called whenever the IME inset bottom is 0, including the first inset pass.
        binding?.let { binding ->
            binding.executeChoiceBar?.let { executeChoiceBar ->
                executeChoiceBar.root.animate().translationY(0f).setDuration(200).start()
                executeChoiceBar.showInputMask.visibility = View.GONE
            }
        }
    }

    /**
     * All results come back through this interface: cutout with offsets, generated bitmap, or
     * elimination mask upload.
     */
    interface ChoiceResultListener {
        // 扣除结果
        fun onCutout(imageInfo: UploadReferenceImageResultEntity, maskBitmap: Bitmap?, dx: Float, dy: Float)

        // 创建结果
        fun onCommand(resultBitmap: Bitmap?)

        // 消除结果
        fun onEliminate(maskImage: UploadReferenceImageResultEntity)
    }
}
