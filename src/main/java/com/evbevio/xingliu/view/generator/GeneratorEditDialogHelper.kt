/*
 * Singleton that opens the generator panel and its popup dialogs. It keeps a reference to the
 * latest popup of each kind. The share path parses a shared parameter JSON and stops if a task is
 * running or the config switch turns the base model off. Otherwise it fills a fresh draft through
 * GeneratorEditDraftManager, marks it as recurrent and only then opens the panel. The flavor,
 * model search and preview popups are built with XPopup and destroyed on dismiss.
 */
package com.evbevio.xingliu.view.generator

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.evbevio.android.R
import com.evbevio.xingliu.config.ConfigManager
import com.evbevio.xingliu.data.bean.ShareDrawSameEntity
import com.evbevio.xingliu.data.bean.StarModelEntity
import com.evbevio.xingliu.tool.ProportionUtils
import com.evbevio.xingliu.view.generator.dialog.GeneratorDialog
import com.evbevio.xingliu.view.generator.dialog.Img1SelectFlavorDialog
import com.evbevio.xingliu.view.generator.dialog.ReferenceImagePreviewDialog
import com.evbevio.xingliu.view.generator.dialog.SearchModelDialog
import com.evbevio.xingliu.view.generator.dialog.Star3SelectFlavorDialog
import com.evbevio.xingliu.view.generator.param.BaseModel
import com.evbevio.xingliu.view.generator.param.Image1BaseModel
import com.evbevio.xingliu.view.generator.param.KontextBaseModel
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

object GeneratorEditDialogHelper {

    // Dialog引用管理
    private var generatorDialog: GeneratorDialog? = null
    /**
     * Each holds the most recent popup of its kind; a later show call replaces the reference
     * without dismissing the earlier popup.
     */
    private var star3SelectFlavorDialog: BasePopupView? = null
    private var img1SelectFlavorDialog: BasePopupView? = null
    private var searchModelDialog: BasePopupView? = null

    /**
     * Each call builds a new GeneratorDialog and replaces the stored one, so
     * isGeneratorDialogShowing checks only the latest; from is passed through to show, for example
     * "share_jump" from the share path.
     */
    fun showGeneratorDialog(from: String, activity: FragmentActivity) {
        val dialog = GeneratorDialog(activity)
        generatorDialog = dialog
        dialog.show(from)
    }

    /**
     * 分享码“画同款”：解析分享的生图参数 taskParam（ShareDrawSameEntity 的 JSON），填入新草稿并打开生成面板。
     * Nothing opens while a generation task runs, when taskParam does not parse, or when the
     * server switch turns the shared base model off.
     */
    fun showShareDrawSameDialog(activity: FragmentActivity, taskParam: String) {
        // Checked first, so a running task stops the share before any parsing or draft change.
        if (GeneratorEditRequestHelper.isGenerateTaskIdDoing()) {
            Toast.makeText(activity, activity.getString(R.string.toast_task_in_progress), Toast.LENGTH_SHORT).show()
            return
        }
        // Parse exceptions become null through runCatching, and a null result returns silently
        // with no toast.
        val entity = runCatching { Gson().fromJson(taskParam, ShareDrawSameEntity::class.java) }.getOrNull() ?: return
        val checkpointId = entity.checkpointId
        // Only the image1 and kontext checkpoints are checked against the config switch; any other
        // checkpointId passes this check.
        if ((checkpointId == Image1BaseModel.ID || checkpointId == KontextBaseModel.ID) &&
            !ConfigManager.checkBaseModelEnabled(checkpointId)
        ) {
            Toast.makeText(activity, activity.getString(R.string.base_model_can_not_use, entity.checkPointName), Toast.LENGTH_SHORT).show()
            return
        }
        // A fresh draft takes the shared parameters, so the user's own draft is kept.
        GeneratorEditDraftManager.applyNewDraft()
        // Network entries without a modelId are dropped, and a null list gives an empty one; each
        // kept entry becomes a StarModelEntity with modelType "0" and modelName copied into both
        // name fields.
        val models = entity.additionalNetwork?.filter { it.modelId != null }?.map {
            StarModelEntity().apply {
                versionId = it.modelId
                modelName = it.modelName
                name = it.modelName
                imageUrl = it.imageUrl
                weight = it.weight
                modelType = "0"
                triggerWord = it.triggerWord
            }
        } ?: emptyList()
        // An img2img source image wins over controlNet, as in the creation list; only the first
        // controlNet entry is used.
        var referenceImage: String? = null
        var referenceImageId: String? = null
        var referenceType = 0
        // For example, a non-empty img2img sourceImageId gives reference type 0 even when
        // controlNet has entries; an empty sourceImageId with two controlNet entries uses entry 0
        // and type 1.
        if (!entity.img2img?.sourceImageId.isNullOrEmpty()) {
            referenceImage = entity.img2img?.referenceImage
            referenceImageId = entity.img2img?.sourceImageId
        } else if (!entity.controlNet.isNullOrEmpty()) {
            referenceImage = entity.controlNet?.getOrNull(0)?.referenceImage
            referenceImageId = entity.controlNet?.getOrNull(0)?.sourceImageId
            referenceType = 1
        }
        // The text2img size is preferred over img2img, and 0 is used when both are missing; for
        // example, text2img null and img2img 768×1024 passes 768 and 1024 to ProportionUtils.
        val width = entity.text2img?.width ?: entity.img2img?.width ?: 0
        val height = entity.text2img?.height ?: entity.img2img?.height ?: 0
        // These instances get no draft; any other checkpoint passes a null base model to
        // showDialogByParams.
        val baseModel: BaseModel? = when (checkpointId) {
            Image1BaseModel.ID -> Image1BaseModel(null)
            KontextBaseModel.ID -> KontextBaseModel(null)
            else -> null
        }
        // A missing reviewPrompt is sent as an empty prompt.
        GeneratorEditDraftManager.showDialogByParams(
            entity.reviewPrompt ?: "",
            ProportionUtils.getProportion(width, height),
            models,
            referenceImageId,
            referenceImage,
            referenceType,
            baseModel
        )
        // Marked as a redraw, like drawSameStyleImage.
        GeneratorEditDraftManager.setRecurrent(true)
        showGeneratorDialog("share_jump", activity)
    }

    /**
     * 创作者风味选择弹窗
     */
    fun showStar3SelectFlavorDialog(activity: FragmentActivity) {
        // Each call builds a new popup around a fresh Star3SelectFlavorDialog, which is destroyed
        // when dismissed.
        star3SelectFlavorDialog = XPopup.Builder(activity)
            .hasShadowBg(true)
            .moveUpToKeyboard(false)
            .dismissOnTouchOutside(true)
            .isViewMode(false)
            .isDestroyOnDismiss(true)
            .asCustom(Star3SelectFlavorDialog(activity)).show()
    }

    /**
     * 画面风味选择弹窗
     */
    fun showImg1SelectFlavorDialog(activity: FragmentActivity) {
        // Same popup setup as the creator flavor dialog, with an Img1SelectFlavorDialog as
        // content.
        img1SelectFlavorDialog = XPopup.Builder(activity)
            .hasShadowBg(true)
            .moveUpToKeyboard(false)
            .dismissOnTouchOutside(true)
            .isViewMode(false)
            .isDestroyOnDismiss(true)
            .asCustom(Img1SelectFlavorDialog(activity)).show()
    }

    fun showSearchModelDialog(activity: FragmentActivity) {
        // Unlike the flavor popups, this one has no shadow background.
        searchModelDialog = XPopup.Builder(activity)
            .hasShadowBg(false)
            .dismissOnTouchOutside(true)
            .moveUpToKeyboard(false)
            .isViewMode(false)
            .isDestroyOnDismiss(true)
            .asCustom(SearchModelDialog(activity))
            .show()
    }

    /**
     * 参考图预览弹窗
     */
    fun showReferenceImagePreviewDialog(context: Context, imagePath: String) {
        // Not kept in a field; it takes a plain Context and shows the given image path.
        XPopup.Builder(context)
            .dismissOnTouchOutside(true)
            .moveUpToKeyboard(false)
            .isViewMode(false)
            .isDestroyOnDismiss(true)
            .asCustom(ReferenceImagePreviewDialog(context, imagePath))
            .show()
    }

    fun isGeneratorDialogShowing(): Boolean {
        // Before any showGeneratorDialog call the reference is null, so this returns false.
        return generatorDialog != null && generatorDialog!!.isShowing
    }
}
