/*
 * Shows an agent-generated image in an editor dialog with two modes: a default view for closing,
 * sharing, sending to chat and saving, and a brush mode for painting a mask. The base dialog asks
 * modeAction, topBarView and bottomControlView for whichever mode is active, and each answer comes
 * from one of two inner factories whose members are built lazily on first request. In brush mode,
 * both bars and the drawing callback share one BrushAction. Confirming in brush mode renders the
 * mask, passes it to onBrushMaskResult and closes the dialog.
 */
package com.evbevio.xingliu.editor.agent

import android.content.Context
import android.net.Uri

import androidx.lifecycle.lifecycleScope

import com.evbevio.android.R
import com.evbevio.xingliu.base.dialog.helper.LoadingDialogHelper
import com.evbevio.xingliu.data.bean.AgentImageEntity
import com.evbevio.xingliu.data.bean.ImageUrlInfo
import com.evbevio.xingliu.dialog.helper.OptionGridDialogHelper
import com.evbevio.xingliu.editor.agent.brush.BrushAction
import com.evbevio.xingliu.editor.agent.brush.BrushAgentEditorBottom
import com.evbevio.xingliu.editor.agent.brush.BrushAgentEditorTopBar
import com.evbevio.xingliu.editor.agent.def.DefaultAgentEditorBottom
import com.evbevio.xingliu.editor.agent.def.DefaultAgentEditorTopBar
import com.evbevio.xingliu.editor.basic.AgentEditorMode
import com.evbevio.xingliu.editor.basic.EditorWidget
import com.evbevio.xingliu.editor.basic.ImageEditorBaseDialog
import com.evbevio.xingliu.editor.basic.WidgetType
import com.evbevio.xingliu.editor.basic.view.BaseImageEditorView
import com.evbevio.xingliu.editor.basic.view.IImageEditAction
import com.evbevio.xingliu.editor.basic.view.ImageEditorView
import com.evbevio.xingliu.tool.ImageSaveUtil
import com.evbevio.xingliu.tool.extensions.showShortToast

import kotlin.collections.ArrayDeque

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AgentImageEditorDialog(
    context: Context,
    imageUrl: ImageUrlInfo,
    val onlyBrush: Boolean = false,
    val reDrawStack: ArrayDeque<AgentImageEntity.BrushData>? = null,
    val onBrushMaskResult: ((BrushAction.BrushMaskImageData)-> Unit)? = null,
    val onSendToChat:((url: String) -> Unit)? = null
) : ImageEditorBaseDialog<AgentEditorMode>(context, imageUrl) {
    /**
     * With onlyBrush the dialog opens straight in brush mode, and the brush top bar's back action
     * then closes the dialog instead of returning to default mode.
     */
    override var currentMode: AgentEditorMode = if(!onlyBrush){
        AgentEditorMode.DefaultMode
    }else {
        AgentEditorMode.BrushMode
    }

    override val editorView: BaseImageEditorView by lazy {
        ImageEditorView(context)
    }

    /**
     * Both factories are created with the dialog, but their action and widgets are only built when
     * the base dialog first asks for them.
     */
    private val defaultEditor = DefaultEditorFactory()

    private val brushEditor = BrushEditorFactory()

    private val loading by lazy { LoadingDialogHelper.getSimpleLoading(context) }

    /**
     * Default mode returns a null action, so only brush mode attaches edit behaviour to the editor
     * view.
     */
    override fun modeAction(mode: AgentEditorMode): IImageEditAction? {
        return when(mode){
            AgentEditorMode.DefaultMode -> defaultEditor.editorAction
            AgentEditorMode.BrushMode -> brushEditor.editorAction
        }
    }

    override fun topBarView(mode: AgentEditorMode): EditorWidget<WidgetType.TopBar, *> {
        return when(mode){
            AgentEditorMode.DefaultMode -> defaultEditor.topBarView
            AgentEditorMode.BrushMode -> brushEditor.topBarView
        }
    }

    override fun bottomControlView(mode: AgentEditorMode): EditorWidget<WidgetType.BottomControl, *> {
        return when(mode){
            AgentEditorMode.DefaultMode -> defaultEditor.bottomControlView
            AgentEditorMode.BrushMode -> brushEditor.bottomControlView
        }
    }

    inner class DefaultEditorFactory: EditorFactory(){
        /**
         * Declared as Nothing? so this factory can never supply an action.
         */
        override val editorAction: Nothing? = null

        override val topBarView: EditorWidget<WidgetType.TopBar, *> by lazy {
            DefaultAgentEditorTopBar(
                context,
                { dismiss() },
                { OptionGridDialogHelper.showShareWithDownloadDialog(activity, imageUrl.markedUrl, false) }
            )
        }

        override val bottomControlView: EditorWidget<WidgetType.BottomControl, *> by lazy {
            // Send-to-chat passes the marked URL on, then closes the dialog; brush switches mode
            // without closing.
            DefaultAgentEditorBottom(
                context,
                { onSendToChat?.invoke(imageUrl.markedUrl); dismiss() },
                { switchMode(AgentEditorMode.BrushMode) },
                { saveImage(imageUrl.markedUrl) }
            )
        }

        // 保存图片
        private fun saveImage(imageUrl: String) {
            // The gallery write runs on the IO dispatcher inside the dialog's lifecycle scope, so
            // it is cancelled if that lifecycle ends first.
            lifecycleScope.launch(Dispatchers.IO) {
                // 保存到相册
                val isSucceed = ImageSaveUtil.saveImagePathToDCIM(
                    context, Uri.parse(imageUrl)
                )
                // Switches back to the main thread before showing the result toast.
                withContext(Dispatchers.Main) {
                    if (isSucceed) {
                        showShortToast(context, context.getString(R.string.save_success))
                    } else {
                        showShortToast(context, context.getString(R.string.save_failed))
                    }
                }
            }
        }
    }

    inner class BrushEditorFactory: EditorFactory(){
        /**
         * The first flag enables both the next button and the redo button, and the second enables
         * the undo button; the safe casts skip any bar of a different type.
         */
        private val onBrushDraw = { left: Boolean, right: Boolean ->
            (topBarView as? BrushAgentEditorTopBar)?.setNextBtnEnable(left)
            (bottomControlView as? BrushAgentEditorBottom)?.also {
                it.setRedoBtnEnable(left)
                it.setUndoBtnEnable(right)
            }
            Unit
        }

        /**
         * When a saved stroke stack is supplied, the action starts from those strokes rather than
         * a blank mask.
         */
        override val editorAction: BrushAction by lazy {
            if (reDrawStack != null){
                BrushAction(editorView, onBrushDraw, reDrawStack)
            }else{
                BrushAction(editorView, onBrushDraw)
            }
        }

        override val topBarView: EditorWidget<WidgetType.TopBar, *> by lazy {
            BrushAgentEditorTopBar(
                context,
                { if (onlyBrush) dismiss() else switchMode(AgentEditorMode.DefaultMode) },
                { loading.show(); editorAction.getBrushMaskImagePath {
                    loading.dismiss(); onBrushMaskResult?.invoke(it); dismiss() }
                }
            )
        }

        override val bottomControlView: EditorWidget<WidgetType.BottomControl, *> by lazy {
            // Reading the size limits here forces the shared BrushAction to be created when this
            // bar is built.
            BrushAgentEditorBottom(
                context,
                { editorAction.redo() },
                { editorAction.undo() },
                editorAction.minBrushSize,
                editorAction.maxBrushSize,
                editorAction.defaultBrushSize,
                { editorAction.updateBrushSize(it) }
            )
        }
    }


}
