/*
 * Hosts a canvas editor in a popup. It binds the editor layout and picks one of four ways to fill
 * the canvas: a web-side frame or image, a stored app element, a passed bitmap with an entry
 * route, or a blank default-size frame. It then routes action-bar requests to AI generation,
 * cutout and eliminate calls. Most loading paths enter a state in CanvasDataByWebSyncManager,
 * CanvasDataSyncManager or ImageDataSyncManager, and dismiss exits all three. Cutout and eliminate
 * share one cancellable job and one loading popup, run on the IO dispatcher, and switch to the
 * main thread before touching the editor view.
 */
package com.evbevio.xingliu.canvas_editor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.evbevio.xingliu.base.dialog.bubble.XLBubbleAttachPopup
import com.evbevio.xingliu.base.dialog.helper.LoadingDialogHelper
import com.evbevio.xingliu.canvas_editor.constant.FRAME_DEFAULT_SIZE
import com.evbevio.xingliu.canvas_editor.constant.GenerateStrategy
import com.evbevio.xingliu.canvas_editor.data.CanvasDataByWebSyncManager
import com.evbevio.xingliu.canvas_editor.data.CanvasDataSyncManager
import com.evbevio.xingliu.canvas_editor.data.ImageDataSyncManager
import com.evbevio.xingliu.canvas_editor.data.UploadImageManager
import com.evbevio.xingliu.canvas_editor.data.UserPlayInfo
import com.evbevio.xingliu.canvas_editor.data.convertAppFrameToElements
import com.evbevio.xingliu.canvas_editor.data.convertWebFrameElementsToAppElements
import com.evbevio.xingliu.canvas_editor.data.convertToAppDataSync
import com.evbevio.xingliu.canvas_editor.data.convertWebFrameToElements
import com.evbevio.xingliu.canvas_editor.data.createFrameData
import com.evbevio.xingliu.canvas_editor.data.generateElementId
import com.evbevio.xingliu.canvas_editor.data.queryElement
import com.evbevio.xingliu.canvas_editor.data.entity.CanvasEditorDataByWebEntity
import com.evbevio.xingliu.canvas_editor.data.entity.ElementType
import com.evbevio.xingliu.canvas_editor.databinding.CanvasLayoutEditorDialogBinding
import com.evbevio.xingliu.canvas_editor.dialog.IntelligenceCanvasGuidePop
import com.evbevio.xingliu.canvas_editor.dialog.ToolPanelHelper
import com.evbevio.xingliu.canvas_editor.elements.ImageElement
import com.evbevio.xingliu.canvas_editor.elements.base.Element
import com.evbevio.xingliu.canvas_editor.frame.ImageEditorMode
import com.evbevio.xingliu.canvas_editor.http.CanvasRequestManager
import com.evbevio.xingliu.canvas_editor.listeners.ActionBarListener
import com.evbevio.xingliu.canvas_editor.weight.CommandGeneratorView
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.CanvasDataEntity
import com.evbevio.xingliu.data.bean.UploadReferenceImageResultEntity
import com.evbevio.xingliu.data.event.Events
import com.evbevio.xingliu.data.event.LiveEventBusUtil
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.DeviceUtil
import com.evbevio.xingliu.tool.KVStoreUtil
import com.evbevio.xingliu.tool.extensions.dp
import com.evbevio.xingliu.tool.extensions.saveBitmapToGallery
import com.evbevio.xingliu.tool.extensions.saveBitmapToTempFile
import com.evbevio.xingliu.tool.extensions.setOnDebouncedClickListener
import com.evbevio.xingliu.tool.extensions.showShortToast
import com.luck.picture.lib.utils.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.UUID

/**
 * Which constructor argument is non-null decides the entry path in initCanvasEditorView.
 * byWebEntity wins over byAppElementId, which wins over editorImage; with none of them a blank
 * frame is created. A missing projectId becomes "APP-" plus a random UUID.
 */
class CanvasEditorDialog(
    context: Context,
    projectId: String? = null,
    private val editorImage: Bitmap? = null,
    private val byWebEntity: CanvasEditorDataByWebEntity? = null,
    private val byAppElementId: String? = null,
    private val entityRoute: EntryRoute? = null,
    internal val userPlayInfo: UserPlayInfo? = null
) : BasePopupView(context) {

    companion object {
        /**
         * Key read from a stored image element's JSON to get the image address to load.
         */
        private const val JSON_FLAG_URL = "url"
    }

    /**
     * Stays null until onCreate binds the layout, so the methods that touch views return early
     * before then.
     */
    private var binding: CanvasLayoutEditorDialogBinding? = null
    // 项目id
    private val projectId: String = projectId ?: ("APP-" + UUID.randomUUID())

    /**
     * Created once and reused by every sendImageCommand call, which passes it the on-screen area
     * of the canvas.
     */
    private val commandGeneratorView = CommandGeneratorView(context)

    // Loading弹框
    internal val loading by lazy {
        // One lazily created loading popup, shared by canvas loading, sending to chat, saving and
        // image-to-frame conversion.
        LoadingDialogHelper.getSimpleLoading(context)
    }

    // 点击取消后不要继续调接口了
    private var comfyJob: Job? = null
    /**
     * This loading popup is cancellable, and its cancel callback cancels comfyJob. The
     * withContext(Dispatchers.Main) steps that would apply a result check for cancellation first,
     * so a cancelled cutout or eliminate does not replace the element.
     */
    private val comfyLoading by lazy {
        LoadingDialogHelper.getSimpleLoading(context, true, context.getString(R.string.canvas_ai_comfy_ing)) {
            comfyJob?.cancel()
        }
    }

    // 首次进入画布引导问题
    private var dismissTutorialBtnJob: Job? = null
    /**
     * Kept so that dismissTutorialBtnTip, whether run by the timer or by the tutorial button, can
     * close the bubble currently shown.
     */
    private var tutorialBtnTip: XLBubbleAttachPopup? = null

    /**
     * Forwards action-bar events to this dialog's methods. Entering and leaving image editor mode
     * only swap the two top bars; the mode value itself does not change which bar is shown.
     */
    private val actionBarListener = object : ActionBarListener {
        override fun onSendToChat() {
            sendToChat()
        }

        override fun onSendImageCommand(
            generateStrategy: GenerateStrategy,
            command: String,
            imageElement: ImageElement?
        ) {
            sendImageCommand(generateStrategy, command, imageElement)
        }

        override fun onCutout(
            imageElement: ImageElement,
            imageInfo: UploadReferenceImageResultEntity?,
            maskBitmap: Bitmap?,
            dx: Float,
            dy: Float
        ) {
            executeCutout(imageElement, imageInfo, maskBitmap, dx, dy)
        }

        override fun onEliminate(
            imageElement: ImageElement,
            maskImage: UploadReferenceImageResultEntity
        ) {
            executeEliminate(imageElement, maskImage)
        }

        override fun enterImageEditorMode(mode: ImageEditorMode) {
            switchImageEditorMode(true)
        }

        override fun exitImageEditorMode() {
            switchImageEditorMode(false)
        }

    }

    /**
     * Also used by onCreate to inflate the layout itself when the base class has not added a
     * child.
     */
    override fun getInnerLayoutId(): Int {
        return R.layout.canvas_layout_editor_dialog
    }

    override fun onCreate() {
        super.onCreate()

        // If the popup already holds the inflated inner layout, it is bound in place. Otherwise
        // the layout is inflated, added fully transparent (alpha 0), and then bound.
        if (childCount != 0) {
            binding = CanvasLayoutEditorDialogBinding.bind(getChildAt(0))
        } else {
            val root = LayoutInflater.from(context).inflate(getInnerLayoutId(), this, false)
            binding = CanvasLayoutEditorDialogBinding.bind(root)
            root.alpha = 0f
            addView(root)
        }

        // The order matters. initView links the action bar and editor view before initListener
        // registers the undo/redo listener, and only then does initCanvasEditorView load content
        // that may trigger those callbacks.
        initView()
        initListener()
        initCanvasEditorView()

        // 点击下载后，则不自动展示引导视频, 仅首次进入，自动弹出
        val hasClickCanvasDown = KVStoreUtil.getSPBoolean("KEY_DOWNLOAD_CANVAS", false)
        // The guide opens automatically only for the Intelligence entry route, after a 500 ms
        // delay started on the dialog's lifecycle scope.
        if (entityRoute is EntryRoute.Intelligence && !hasClickCanvasDown) {
            this.lifecycleScope.launch {
                delay(500)
                showGuideVideo()
            }
        }
    }

    /**
     * Opens the guide popup, which is destroyed when closed. Its callback then tries to show the
     * tutorial-button bubble.
     */
    private fun showGuideVideo() {
        XPopup.Builder(context)
            .hasShadowBg(true)
            .moveUpToKeyboard(false)
            .isViewMode(false)
            .isDestroyOnDismiss(true)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .asCustom(IntelligenceCanvasGuidePop(context, binding?.root) {
                // 展示画布教程按钮气泡
                showTutorialBtnTip()
            })
            .show()
    }

    /**
     * Any pending auto-dismiss timer is cancelled first, so an older timer cannot close the new
     * bubble early. The bubble is skipped entirely once the tutorial button has ever been tapped.
     */
    private fun showTutorialBtnTip() {
        if (dismissTutorialBtnJob?.isActive == true) {
            dismissTutorialBtnJob?.cancel()
        }
        val isClickTutorialBtn = KVStoreUtil.getSPBoolean("KEY_CLICK_CANVAS_TUTORIAL_BTN", false)
        if (isClickTutorialBtn) {
            return
        }
        val tipText = context.getString(R.string.canvas_editor_tutorial_tips)
        val tipTextSize = 13f
        // A new bubble is built on every call and replaces the stored reference, so only the
        // latest one can be dismissed through tutorialBtnTip.
        tutorialBtnTip = XLBubbleAttachPopup(
            mContext = context,
            tips = tipText,
            tipsTextColor = Color.WHITE,
            tipsTextSize = tipTextSize,
            bubbleRadius = 8.dp.toInt(),
            bubbleBgColor = Color.parseColor("#36384F"),
            bubbleShadowSize = 0,
            bubbleShadowColor = Color.parseColor("#36384F"),
            arrowHeight = 6.dp.toInt(),
            arrowWidth = 3.dp.toInt(),
            arrowRadius = 0
        )
        // The bubble is anchored to the tutorial button in the primary top bar; if binding is
        // null, no anchor view is passed.
        XPopup.Builder(context)
            .isTouchThrough(false)
            .isDestroyOnDismiss(true)
            .atView(binding?.topBarPrimary?.btnTutorial)
            .hasShadowBg(false)
            .asCustom(tutorialBtnTip)
            .show()
        // The bubble closes by itself after 5000 ms unless the tutorial button closes it sooner.
        dismissTutorialBtnJob = this@CanvasEditorDialog.lifecycleScope.launch {
            delay(5000)
            dismissTutorialBtnTip()
        }
    }

    /**
     * The timer is cancelled before closing, so a dismissal triggered by the tutorial button
     * leaves no pending job that would fire later.
     */
    private fun dismissTutorialBtnTip() {
        if (dismissTutorialBtnJob?.isActive == true) {
            dismissTutorialBtnJob?.cancel()
        }
        tutorialBtnTip?.dismiss()
    }

    private fun initView() {
        val binding = binding ?: return
        binding.actionBar.init(binding.editorView, binding.imageEditorView, actionBarListener)
        binding.editorView.setControlActionBar(binding.actionBar)
        // Undo and redo start disabled; the editor view later enables them through the listener
        // set in initListener.
        setUndoRedoButtonEnabled(false, false)
    }

    /**
     * Fills the editor from the first available source, in this order: byWebEntity, then
     * byAppElementId, then editorImage, and otherwise a blank frame. Every branch returns, so only
     * one path runs.
     */
    private fun initCanvasEditorView() {
        val binding = binding ?: return
        val canvasView = binding.editorView ?: return
        val byWebEntity = byWebEntity?.canvasElement
        if (byWebEntity != null) {
            // web端传入的
            if (byWebEntity.type == "frame") {
                // A web frame enters the web sync state, converts the web frame to view elements,
                // and looks up the stored app frame by the same id. If none is stored, it creates
                // one from the web elements, then enters the app sync state with it.
                this.lifecycleScope.launch {
                    loading.show()
                    CanvasDataByWebSyncManager.enterCanvasEditorState(this@CanvasEditorDialog.byWebEntity!!)
                    val list = byWebEntity.convertWebFrameToElements(context)
                    CanvasDataSyncManager.joinClear()
                    val frameData = queryElement(this@CanvasEditorDialog.projectId, byWebEntity.id!!)
                        ?: createFrameData(
                            projectId = this@CanvasEditorDialog.projectId,
                            elementId = byWebEntity.id!!,
                            width = byWebEntity.width?.toInt() ?: 0,
                            height = byWebEntity.height?.toInt() ?: 0,
                            elements = byWebEntity.convertWebFrameElementsToAppElements(context)
                        )
                    frameData?.let {
                        CanvasDataSyncManager.enterCanvasEditorState(it)
                    }
                    loading.dismiss()
                    // The view is built from the list converted from the web entity, not from
                    // frameData, and its width and height fall back to 0 when missing.
                    canvasView.init(
                        byWebEntity.id,
                        byWebEntity.width?.toInt() ?: 0,
                        byWebEntity.height?.toInt() ?: 0,
                        list
                    )
                }
                return
            }
            // A web image is loaded with Glide. showCanvasImage is a suspend function, so it is
            // launched from onResourceReady. If the load fails, only the loading popup closes and
            // the editor is left empty.
            if (byWebEntity.type == "image") {
                loading.show()
                Glide.with(context).asBitmap().load(byWebEntity.url)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onLoadCleared(placeholder: Drawable?) {}

                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            lifecycleScope.launch {
                                showCanvasImage(canvasView, resource, byWebEntity)
                            }
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            loading.dismiss()
                        }
                    })
            }
            // Web elements of any type other than "frame" or "image" also stop here, leaving the
            // canvas empty.
            return
        }
        // A stored app element is looked up by projectId and element id. If it is missing, the
        // user sees a toast and the dialog closes.
        if (!byAppElementId.isNullOrEmpty()) {
            lifecycleScope.launch {
                loading.show()
                CanvasDataSyncManager.joinClear()
                val elementData = queryElement(projectId, byAppElementId)
                if (elementData == null) {
                    loading.dismiss()
                    context.showShortToast(context.getString(R.string.canvas_my_space_error_get_canvas_detail))
                    dismiss()
                    return@launch
                }
                // A "frame" element enters the app sync state and is shown with its stored width
                // and height, each 0 when absent. An "image" element is loaded from the address in
                // its JSON.
                when (elementData.elementTypeName) {
                    "frame" -> {
                        CanvasDataSyncManager.enterCanvasEditorState(elementData)
                        val list = elementData.convertAppFrameToElements(context)
                        loading.dismiss()
                        canvasView.init(
                            elementData.elementId,
                            elementData.width?.toInt() ?: 0,
                            elementData.height?.toInt() ?: 0,
                            list
                        )
                    }

                    "image" -> {
                        val elementDataJson = elementData.elementData
                        if (elementDataJson != null) {
                            loading.show()
                            val resultJson = JSONObject(elementDataJson)
                            // The image address must be present and be a String under the "url"
                            // key; otherwise loading closes and the canvas stays empty. The loaded
                            // bitmap is handed to CanvasImageTarget.
                            if (resultJson.isNull(JSON_FLAG_URL)) {
                                loading.dismiss()
                                return@launch
                            }
                            val url = resultJson.get(JSON_FLAG_URL)
                            if (url !is String) {
                                loading.dismiss()
                                return@launch
                            }
                            Glide.with(context).asBitmap().load(url)
                                .into(CanvasImageTarget(this@CanvasEditorDialog, canvasView, elementData))
                        }
                    }
                }
            }
            return
        }

        // A passed bitmap opens in image edit mode. The frame-conversion listener is registered
        // before init so a later conversion can be synced. The init callback then acts on
        // entityRoute and does nothing if the route or the image element is null.
        if (editorImage != null) {
            // 从图片进入画布，按入口路由执行对应操作
            initImageEditModeConvertToFrameListener()
            canvasView.init(editorImage!!) {
                val cmEnt = entityRoute ?: return@init
                val imgElement = canvasView.imageEditModeElement ?: return@init
                when (cmEnt) {
                    is EntryRoute.StyleGenerate -> {
                        sendImageCommand(
                            GenerateStrategy.Style(cmEnt.styleName), cmEnt.prompt,
                            imgElement, userPlayInfo
                        )
                    }

                    is EntryRoute.Definition -> {
                        // The definition panel returns a new bitmap, which replaces the image
                        // element on the canvas.
                        ToolPanelHelper.showModifyDefinitionPanel(context, imgElement, true) {
                            canvasView.replaceImageElementByBitmap(imgElement, it)
                        }
                    }

                    is EntryRoute.BrushChoice -> {
                        // Opens the choice editor page on the element's displayed image, with the
                        // route's own sub-route; results come back through
                        // CanvasChoiceResultListener.
                        ToolPanelHelper.enterImageChoiceEditorPage(
                            context,
                            imgElement.displayImage, CanvasChoiceResultListener(this, imgElement, canvasView),
                            cmEnt.route
                        )
                    }

                    is EntryRoute.Intelligence -> {
                        // 不做操作
                    }

                    is EntryRoute.Cutout -> {
                        // Called without imageInfo, so runCutout waits for the element's upload
                        // and sends the element's own image.
                        executeCutout(imgElement)
                    }

                    is EntryRoute.ImageEditing -> {
                        sendImageCommand(
                            GenerateStrategy.ImageEditing, cmEnt.prompt ?: "",
                            imgElement, userPlayInfo
                        )
                    }

                    is EntryRoute.GoodsGenerate -> {
                        // Goods flow: cut out the image, then convert the image edit mode into a
                        // frame, then send a Goods command for the element captured before
                        // conversion. The command uses the route's prompt, or text typed into the
                        // command input popup when the prompt is null or blank.
                        executeCutout(imgElement, onSuccess = {
                            // 补充定义新命令发送
                            val sendElement = canvasView.imageEditModeElement ?: return@executeCutout
                            canvasView.imageConvertToFrame()
                            val genFun = { command: String ->
                                sendImageCommand(
                                    GenerateStrategy.Goods,
                                    command, sendElement, userPlayInfo
                                )
                            }
                            val defaultPrompt = cmEnt.prompt
                            // 商品抠图完毕后，展示商品描述
                            if (defaultPrompt.isNullOrBlank()) {
                                ToolPanelHelper.showCommandInputPop(context) {
                                    genFun(it)
                                }
                            } else {
                                genFun(defaultPrompt)
                            }
                        })
                    }
                }
            }
            return
        }

        // 空白创建范式
        lifecycleScope.launch {
            loading.show()
            val frameId = generateElementId(ElementType.FRAME)
            val width = FRAME_DEFAULT_SIZE.width
            val height = FRAME_DEFAULT_SIZE.height
            CanvasDataSyncManager.enterCanvasEditorStateByCreate(
                projectId = this@CanvasEditorDialog.projectId,
                elementId = frameId,
                width = width,
                height = height
            )
            loading.dismiss()
            canvasView.init(frameId, width, height)
        }
    }

    /**
     * Stores projectId on ImageDataSyncManager and, when the editor turns image edit mode into a
     * frame, syncs the new frame and its children. Float sizes are truncated by toInt, so 1023.7
     * becomes 1023.
     */
    internal fun initImageEditModeConvertToFrameListener() {
        val binding = binding ?: return
        val canvasView = binding.editorView ?: return
        ImageDataSyncManager.projectId = projectId
        canvasView.setImageEditModeConvertToFrameListener { imgFrameId, imgFrameWidth, imgFrameHeight, childList ->
            lifecycleScope.launch {
                convertImageEditToFrame(
                    imgFrameId, imgFrameWidth.toInt(),
                    imgFrameHeight.toInt(), childList, canvasView
                )
            }
        }
    }

    /**
     * 初始化编辑器
     * 图片资源加载完成后进入编辑器状态并初始化编辑器视图
     */
    private suspend fun showCanvasImage(
        editorView: CanvasEditorView,
        resource: Bitmap,
        canvasElementByWeb: CanvasDataEntity.Element
    ) {
        // 隐藏加载动画
        loading.dismiss()

        // 进入编辑器状态
        CanvasDataByWebSyncManager.enterCanvasEditorState(byWebEntity!!)
        // 设置图片编辑模式切换回调
        initImageEditModeConvertToFrameListener()

        // 初始化编辑器视图
        editorView.init(resource, canvasElementByWeb.id)
    }

    /**
     * 通过创建方式进入画布编辑器
     * 根据创建参数初始化画布编辑环境
     *
     * @param frameId 画布ID
     * @param frameWidth 画布宽度
     * @param frameHeight 画布高度
     * @param elements 需要同步的元素列表
     * @param editorView 画布编辑视图
     */
    private suspend fun convertImageEditToFrame(
        frameId: String,
        frameWidth: Int,
        frameHeight: Int,
        elements: List<Element>,
        editorView: CanvasEditorView
    ) {
        // 显示加载动画
        loading.show()

        // 通过创建参数进入画布编辑器
        CanvasDataSyncManager.enterCanvasEditorStateByCreate(projectId, frameId, frameWidth, frameHeight)
        // 依次将每个元素转换并同步为 App 数据
        elements.forEach { element -> element.convertToAppDataSync(editorView) }
        // Loading closes only after every element has been passed to convertToAppDataSync in list
        // order.
        loading.dismiss()
    }

    private fun initListener() {
        val binding = binding ?: return
        binding.topBarPrimary.btnBack.setOnDebouncedClickListener {
            dismiss()
            trackCanvasClickAction("top_back")
        }
        // Tapping save marks download as used, which stops the guide from opening automatically.
        // The panel's choice is converted to Int, and 0 means PNG while any other value means
        // JPEG; see saveImage.
        binding.topBarPrimary.btnSave.setOnDebouncedClickListener {
            KVStoreUtil.putSPValue("KEY_DOWNLOAD_CANVAS", true)
            ToolPanelHelper.showDownloadImgPanel(context) {
                saveImage(binding.editorView.canvasContent, it.toInt())
            }
            trackCanvasClickAction("top_download")
        }
        binding.topBarPrimary.btnUndo.setOnClickListener {
            binding.editorView.undo()
            trackCanvasClickAction("top_undo")
        }
        binding.topBarPrimary.btnRedo.setOnClickListener {
            binding.editorView.redo()
            trackCanvasClickAction("top_redo")
        }
        binding.topBarSecond.btnBack.setOnDebouncedClickListener {
            dismiss()
            trackCanvasClickAction("top_back")
        }
        // Keeps the undo/redo buttons in step with the editor's history after each change.
        binding.editorView.setUndoRedoStateChangeListener { canUndo, canRedo ->
            setUndoRedoButtonEnabled(canUndo, canRedo)
        }
        // Recording the tap makes showTutorialBtnTip skip the bubble from then on; any visible
        // bubble is closed before the guide reopens.
        binding.topBarPrimary.btnTutorial.setOnDebouncedClickListener {
            // 记录用户已点击的教程按钮
            KVStoreUtil.putSPValue("KEY_CLICK_CANVAS_TUTORIAL_BTN", true)
            dismissTutorialBtnTip()
            showGuideVideo()
        }
    }

    /**
     * Image editor mode hides the primary top bar (undo, redo, save, tutorial) and shows the
     * secondary bar, which only has a back button.
     */
    private fun switchImageEditorMode(isEnter: Boolean) {
        if (binding == null) {
            return
        }
        binding!!.topBarPrimary.root.visibility = if (isEnter) View.GONE else View.VISIBLE
        binding!!.topBarSecond.root.visibility = if (isEnter) View.VISIBLE else View.GONE
    }

    /**
     * Both each button and its icon view are toggled, so the icon's enabled state follows the
     * button's.
     */
    private fun setUndoRedoButtonEnabled(canUndo: Boolean, canRedo: Boolean) {
        val binding = binding ?: return
        binding.topBarPrimary.btnUndo.isEnabled = canUndo
        binding.topBarPrimary.ivUndo.isEnabled = canUndo
        binding.topBarPrimary.btnRedo.isEnabled = canRedo
        binding.topBarPrimary.ivRedo.isEnabled = canRedo
    }

    // 画布半成品发命令（双击进入图片时，因为还的整体变成图片命令，所以逻辑要区分）
    private fun sendImageCommand(
        generateStrategy: GenerateStrategy,
        command: String,
        imageElement: ImageElement? = null,
        playInfo: UserPlayInfo? = null
    ) {
        // With no imageElement the whole canvas content is sent, and the call stops if that
        // content is null. With an element, only the element is sent and canvasContent is passed
        // as null.
        val binding = binding ?: return
        val canvasView = binding.editorView ?: return
        val canvasContent = if (imageElement == null) {
            canvasView.canvasContent ?: return
        } else {
            null
        }
        // The generator overlay is placed over the canvas as it appears on screen: the size is
        // scaled and the corner is translated. Example: a rect at (100,200) sized 500x400, with
        // scale 0.5 and translation (30,-20), gives 250x200 at left 130 and top 180.
        val rect = canvasView.viewRect
        val scale = canvasView.currentScale
        val translateX = canvasView.matrixTranslateX
        val translateY = canvasView.matrixTranslateY
        val width = (rect.width() * scale).toInt()
        val height = (rect.height() * scale).toInt()
        val left = (rect.left + translateX).toInt()
        val top = (rect.top + translateY).toInt()
        commandGeneratorView.startGenerator(
            generateStrategy,
            this,
            width,
            height,
            left,
            top,
            command,
            canvasContent,
            imageElement,
            playInfo,
            object : CommandGeneratorView.OnGeneratorResultListener {
                override fun onFail() {
                    context.showShortToast(context.getString(R.string.canvas_generate_failed))
                }

                // When quota runs out, the user sees a toast, the power balance is refreshed, and
                // the VIP pay dialog is opened with a source tag.
                override fun onInsufficientQuota() {
                    context.showShortToast(
                        context.getString(com.evbevio.xingliu.data.R.string.insufficient_computing_power)
                    )
                    LiveEventBusUtil.post(Events.EVENT_QUERY_POWER, Unit)
                    LiveEventBusUtil.post(
                        Events.EVENT_OPEN_VIP_PAY_DIALOG,
                        "canvas_command_generate_insufficient_quota"
                    )
                }

                // The result replaces the given element, or is added as a new image element when
                // the whole canvas was sent; the power balance is then refreshed.
                override fun onSucceed(bitmap: Bitmap) {
                    val editorView = this@CanvasEditorDialog.binding?.editorView
                    if (imageElement != null) {
                        editorView?.replaceImageElementByBitmap(imageElement, bitmap)
                    } else {
                        editorView?.addImageElementByFrameCommand(bitmap)
                    }
                    LiveEventBusUtil.post(
                        Events.EVENT_QUERY_POWER,
                        Unit
                    )
                }
            }
        )
    }

    /**
     * 图片抠图
     * @param imageElement 抠图元素
     */
    internal fun executeCutout(
        imageElement: ImageElement,
        imageInfo: UploadReferenceImageResultEntity? = null,
        maskBitmap: Bitmap? = null,
        dx: Float = 0f,
        dy: Float = 0f,
        onSuccess: (() -> Unit)? = null
    ) {
        // The loading popup is shown, then any previous cutout or eliminate job is cancelled, so
        // only the newest request can apply its result.
        comfyLoading.show()
        comfyJob?.cancel()
        // The work runs on the IO dispatcher.
        comfyJob = lifecycleScope.launch(Dispatchers.IO) {
            runCutout(
                imageInfo, imageElement,
                maskBitmap, dx, dy, onSuccess
            )
        }
    }

    // 执行摩法消除
    internal fun executeEliminate(
        imageElement: ImageElement,
        maskImage: UploadReferenceImageResultEntity,
        userPlayInfo: UserPlayInfo? = null
    ) {
        // Shares comfyJob and comfyLoading with executeCutout, so starting an eliminate cancels a
        // running cutout, and the reverse.
        comfyLoading.show()
        comfyJob?.cancel()
        comfyJob = this.lifecycleScope.launch(Dispatchers.IO) {
            runEliminate(
                imageElement, maskImage,
                userPlayInfo
            )
        }
    }

    /**
     * Requests a cutout, downloads the result, optionally masks it, and replaces the element on
     * the main thread. Any failure shows showGenerateFailed, which also closes the loading popup.
     */
    private suspend fun runCutout(
        imageInfo: UploadReferenceImageResultEntity?,
        imageElement: ImageElement,
        maskBitmap: Bitmap?,
        dx: Float,
        dy: Float,
        onSuccess: (() -> Unit)?
    ) {
        // A given imageInfo is used directly, its address being prefix plus name. Otherwise the
        // method waits for the element's upload to finish before reading currentImageInfo for the
        // address and id.
        val param = hashMapOf<String, Any?>().apply {
            this["cid"] = DeviceUtil.getCid()
            if (imageInfo != null) {
                this["imageUrl"] = "${imageInfo.imageUrlPrefix}${imageInfo.imageName}"
                this["images"] = listOf(imageInfo.imageName)
            } else {
                // Wait until the element's image has been uploaded before reading its info
                UploadImageManager.waitUpload(imageElement)
                this["imageUrl"] = imageElement.currentImageInfo?.imageUrl
                this["images"] = listOf(imageElement.currentImageInfo?.imageId)
            }
        }
        val result = HttpApiFactory.getCanvasApiService().comfyImageCutout(param)
        when (result) {
            is NetResult.Success -> {
                // The download address is the response prefix joined to the first image name.
                val downloadImageUrl =
                    result.data?.imageUrlPrefix + result.data?.images?.getOrNull(0)
                val bitmapResult =
                    runCatching {
                        // submit().get() blocks this IO thread until Glide finishes, and
                        // runCatching turns any load error into a failed result.
                        Glide.with(context).asBitmap().load(downloadImageUrl).submit().get()
                    }
                if (bitmapResult.isSuccess) {
                    // 加载成功
                    val bitmap = bitmapResult.getOrThrow()
                    // Drawing the cutout with SRC_IN keeps only the cutout pixels where the mask
                    // is opaque, inside a rect the size of the cutout. Canvas(it) needs a mutable
                    // mask bitmap.
                    maskBitmap?.let {
                        // 使用已加载好的遮罩Bitmap，将抠图结果叠加
                        val canvas = Canvas(it)
                        val paint = Paint().apply {
                            isAntiAlias = true
                            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                        }
                        canvas.drawBitmap(
                            bitmap,
                            null,
                            Rect(0, 0, bitmap.width, bitmap.height),
                            paint
                        )
                    }
                    // On the main thread, the element is replaced with the masked result, or the
                    // raw cutout when there is no mask, shifted by dx and dy. onSuccess runs only
                    // after that replacement.
                    withContext(Dispatchers.Main) {
                        binding?.editorView?.replaceElement(
                            imageElement,
                            maskBitmap ?: bitmap,
                            dx, dy
                        )
                        comfyLoading.dismiss()
                        onSuccess?.invoke()
                    }
                }
                if (bitmapResult.exceptionOrNull() != null) {
                    withContext(Dispatchers.Main) {
                        showGenerateFailed()
                    }
                }
            }

            is NetResult.Fail -> {
                withContext(Dispatchers.Main) {
                    showGenerateFailed()
                }
            }
        }
    }

    /**
     * Shared failure path: it closes the cancellable loading popup and shows the generic
     * generate-failed toast.
     */
    private fun showGenerateFailed() {
        comfyLoading.dismiss()
        context.showShortToast(context.getString(R.string.canvas_generate_failed))
    }

    /**
     * 执行消除工作流（后台异步执行）
     *
     * 算法逻辑：
     * 1. 等待图片上传完成
     * 2. 调用 ComfyUI generate 接口生成图片
     * 3. 成功则拿回图片替换；失败则提示
     */
    private suspend fun runEliminate(
        imageElement: ImageElement,
        markedImage: UploadReferenceImageResultEntity,
        userPlayInfo: UserPlayInfo?
    ) {
        // 等待上传完成
        UploadImageManager.waitUpload(imageElement)

        // 获取蒙版图片 url
        val markedImageUrl = markedImage.imageUrlPrefix + markedImage.imageName

        // 调用 ComfyUI generate
        val result = CanvasRequestManager.generatorImageByStrategy(
            prompt = "",
            imageUrl = markedImageUrl,
            imageId = markedImage.imageName ?: "",
            strategy = GenerateStrategy.Eliminate.param,
            resizeWidth = imageElement.width,
            resizeHeight = imageElement.height,
            userPlayInfo = userPlayInfo
        )

        // Handles the three generator outcomes: Success downloads and applies the image, Fail
        // shows a toast, and InsufficientQuota opens the pay flow. Each one closes the loading
        // popup on the main thread.
        when(result){
            is CanvasRequestManager.ComfyGeneratorResult.Success -> {
                val resultUrl = result.imageUrl
                // As in runCutout, the result is downloaded by blocking on the IO thread, and a
                // load error leads to showGenerateFailed.
                val resultRunCatching = runCatching {
                    Glide.with(context).asBitmap()
                        .load(resultUrl).submit()
                        .get()
                }
                if (resultRunCatching.isSuccess) {
                    // 成功后在主线程执行替换操作
                    withContext(Dispatchers.Main) {
                        applyEliminateResult(imageElement, resultRunCatching.getOrThrow())
                    }
                }
                if (resultRunCatching.exceptionOrNull() != null) {
                    // 失败逻辑
                    // 在主线程报错
                    withContext(Dispatchers.Main) {
                        showGenerateFailed()
                    }
                }
            }
            is CanvasRequestManager.ComfyGeneratorResult.Fail -> {
                // 失败逻辑
                // 在主线程报错
                withContext(Dispatchers.Main) {
                    comfyLoading.dismiss()
                    context.showShortToast(context.getString(R.string.canvas_generate_failed))
                }
            }
            // Quota exhausted: the power balance is refreshed, the pay dialog is requested with
            // its own source tag, the soft input is hidden or the popup dismissed, and then the
            // loading popup closes and the toast appears.
            CanvasRequestManager.ComfyGeneratorResult.InsufficientQuota -> {
                withContext(Dispatchers.Main) {
                    // 额度不足逻辑
                    LiveEventBusUtil.post(Events.EVENT_QUERY_POWER, Unit)
                    LiveEventBusUtil.post(Events.EVENT_OPEN_VIP_PAY_DIALOG, "from_canvas_upscale_insufficient_quota")
                    dismissOrHideSoftInput()
                    comfyLoading.dismiss()
                    ToastUtils.showToast(context, context.getString(com.evbevio.xingliu.data.R.string.insufficient_computing_power))
                }
            }
        }
    }

    /**
     * Must run on the main thread. It swaps the element's bitmap for the eliminate result and
     * closes the cancellable loading popup.
     */
    private fun applyEliminateResult(
        imageElement: ImageElement,
        bitmap: Bitmap
    ) {
        binding?.editorView?.replaceImageElementByBitmap(imageElement, bitmap)
        comfyLoading.dismiss()
    }

    /**
     * Renders the canvas to a temp file, posts that file to the chat through the event bus, and
     * closes the dialog. If the content or the file is null, loading closes and the dialog stays
     * open.
     */
    private fun sendToChat() {
        loading.show()
        lifecycleScope.launch {
            val binding = binding ?: return@launch
            val canvasView = binding.editorView ?: return@launch
            val bitmap = canvasView.canvasContent
            if (bitmap == null) {
                loading.dismiss()
                return@launch
            }
            val file = bitmap.saveBitmapToTempFile()
            if (file == null) {
                loading.dismiss()
                return@launch
            }
            // The bitmap is recycled only after it has been written to the file, and it is not
            // used again afterwards.
            bitmap.recycle()
            LiveEventBusUtil.post(Events.EVENT_CANVAS_SEND_IMAGE_TO_CHAT, file)
            loading.dismiss()
            dismiss()
        }
    }

    /**
     * A null bitmap does nothing. A selection of 0 saves as PNG and any other value as JPEG; the
     * gallery write runs in a coroutine.
     */
    private fun saveImage(bitmap: Bitmap?, downFormatSelect: Int) {
        if (bitmap == null) {
            return
        }
        loading.show()
        val format = if (downFormatSelect == 0) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        lifecycleScope.launch {
            saveImageFile(bitmap, format)
        }
    }

    private suspend fun saveImageFile(bitmap: Bitmap, format: Bitmap.CompressFormat){

        // A null Uri from the gallery save counts as failure and shows the save-failed toast;
        // loading closes either way.
        val uri = bitmap.saveBitmapToGallery(context, format = format)
        loading.dismiss()
        if (uri != null) {
            showShortToast(context, context.getString(R.string.canvas_save_success))
        } else {
            showShortToast(context, context.getString(R.string.canvas_save_failed))
        }
    }

    /**
     * Exits all three sync managers before the popup closes, ending the state that the loading
     * paths entered.
     */
    override fun dismiss() {
        CanvasDataByWebSyncManager.exit()
        CanvasDataSyncManager.exit()
        ImageDataSyncManager.exit()
        super.dismiss()
    }
}
