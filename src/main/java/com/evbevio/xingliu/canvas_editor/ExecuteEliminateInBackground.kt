package com.evbevio.xingliu.canvas_editor

import com.bumptech.glide.Glide
import com.evbevio.xingliu.canvas_editor.constant.GenerateStrategy
import com.evbevio.xingliu.canvas_editor.data.UploadImageManager
import com.evbevio.xingliu.canvas_editor.data.UserPlayInfo
import com.evbevio.xingliu.canvas_editor.elements.ImageElement
import com.evbevio.xingliu.canvas_editor.http.CanvasRequestManager
import com.evbevio.xingliu.data.bean.UploadReferenceImageResultEntity
import com.evbevio.xingliu.data.event.Events
import com.evbevio.xingliu.data.event.LiveEventBusUtil
import com.evbevio.xingliu.tool.extensions.showShortToast
import com.luck.picture.lib.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 执行消除工作流（后台异步执行）
 *
 * 算法逻辑：
 * 1. 等待图片上传完成
 * 2. 调用 ComfyUI generate 接口生成图片
 * 3. 成功则拿回图片替换；失败则提示
 */
internal suspend fun CanvasEditorDialog.executeEliminateInBackground(
    imageElement: ImageElement,
    markedImage: UploadReferenceImageResultEntity,
    userPlayInfo: UserPlayInfo
) {
    // 等待上传完成
    UploadImageManager.waitUpload(imageElement)

    // 获取蒙版图片 url
    val markedImageUrl = markedImage.imageUrlPrefix + markedImage.imageName

    // 调用 ComfyUI generate
    val result = CanvasRequestManager.generatorImageByStrategy(
        promptWords = "",
        originImageUrl = markedImageUrl,
        originImageName = markedImage.imageName ?: "",
        strategy = GenerateStrategy.Eliminate.param,
        width = imageElement.width,
        height = imageElement.height,
        userPlayInfo = userPlayInfo
    )

    // The result has three cases, and each one switches to the main thread before it touches the
    // UI.
    when(result){
        is CanvasRequestManager.ComfyGeneratorResult.Success -> {
            val resultUrl = result.imageUrl
            // Glide's submit().get() blocks until the bitmap is decoded, so it must run off the
            // main thread. runCatching turns a load or decode failure into an error report instead
            // of a crash.
            val resultRunCatching = runCatching {
                Glide.with(context).asBitmap()
                    .load(resultUrl).submit()
                    .get()
            }
            // Exactly one of these two checks holds for a Result, so either the image is applied
            // or the error is reported, never both.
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
                    reportEliminateError()
                }
            }
        }
        is CanvasRequestManager.ComfyGeneratorResult.Fail -> {
            // 失败逻辑
            // 在主线程报错
            withContext(Dispatchers.Main) {
                // This branch dismisses comfyLoading itself, because no result handler runs after
                // a failed generate.
                comfyLoading.dismiss()
                context.showShortToast(context.getString(R.string.canvas_generate_failed))
            }
        }
        // InsufficientQuota is matched by equality rather than with is, because it is a single
        // object.
        CanvasRequestManager.ComfyGeneratorResult.InsufficientQuota -> {
            withContext(Dispatchers.Main) {
                // 额度不足逻辑
                LiveEventBusUtil.post(Events.EVENT_QUERY_POWER, Unit)
                // The first event refreshes the power balance. This one opens the pay dialog,
                // tagged with where it came from.
                LiveEventBusUtil.post(Events.EVENT_OPEN_VIP_PAY_DIALOG, "from_canvas_upscale_insufficient_quota")
                dismissOrHideSoftInput()
                comfyLoading.dismiss()
                ToastUtils.showToast(context, context.getString(com.evbevio.xingliu.data.R.string.insufficient_computing_power))
            }
        }
    }
}
