package com.evbevio.xingliu.view.generator

import com.google.gson.JsonObject
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.ProportionUtils
import com.evbevio.xingliu.view.generator.param.Image1BaseModel
import com.evbevio.xingliu.view.generator.param.KontextBaseModel

/**
 * Asks the server for the power cost of the current draft and stores it. A failed request leaves
 * the stored need unchanged.
 */
suspend fun calculatePowerCoroutine() {
    val ratio = GeneratorEditDraftManager.draft.currentBaseModel.aspectRatio
    val inputImageId = GeneratorEditDraftManager.referenceImage.imageId
    // A missing or non-numeric model id becomes 0, which falls to the default proportion sizing
    // below.
    val checkpointId = GeneratorEditDraftManager.draft.currentBaseModel.id?.toIntOrNull() ?: 0
    val params = mutableMapOf(
        "source" to "3",
        "mode" to "1",
        "uuid" to (UserManager.uuid ?: ""),
        "taskQueuePriority" to "1",
        "checkpointId" to checkpointId,
        "checkPointName" to (GeneratorEditDraftManager.draft.currentBaseModel.name ?: "")
    )
    // A null or empty reference image id sends a text2img body. Otherwise an img2img body carries
    // the image id.
    if (inputImageId.isNullOrEmpty()) {
        params["coreParamsField"] = "text2img"
        val text2ImgParams = JsonObject()
        // Width and height pick their proportion helper by the same checkpoint id, so both sizes
        // must branch alike.
        text2ImgParams.addProperty("width", when(checkpointId.toString()) {
            "20119687" -> ProportionUtils.getImage1ProportionWidth(ratio).toString()
            "20638482" -> ProportionUtils.getKontextProportionWidth(ratio).toString()
            else -> ProportionUtils.getProportionWidth(ratio).toString()
        })
        text2ImgParams.addProperty("height", when(checkpointId.toString()) {
            "20119687" -> ProportionUtils.getImage1ProportionHeight(ratio).toString()
            "20638482" -> ProportionUtils.getKontextProportionHeight(ratio).toString()
            else -> ProportionUtils.getProportionHeight(ratio).toString()
        })
        // Models that are neither Image1BaseModel nor KontextBaseModel send quality -1.
        text2ImgParams.addProperty("quality", when(val baseModel = GeneratorEditDraftManager.draft.currentBaseModel) {
            is Image1BaseModel -> baseModel.imageQualityLevel
            is KontextBaseModel -> baseModel.generateMode
            else -> -1
        })
        params["text2img"] = text2ImgParams
    } else {
        params["coreParamsField"] = "img2img"
        val img2ImgParams = JsonObject()
        img2ImgParams.addProperty("resizeScale", "1")
        img2ImgParams.addProperty("resizeWidth", when(checkpointId.toString()) {
            "20119687" -> ProportionUtils.getImage1ProportionWidth(ratio).toString()
            "20638482" -> ProportionUtils.getKontextProportionWidth(ratio).toString()
            else -> ProportionUtils.getProportionWidth(ratio).toString()
        })
        img2ImgParams.addProperty("resizeHeight", when(checkpointId.toString()) {
            "20119687" -> ProportionUtils.getImage1ProportionHeight(ratio).toString()
            "20638482" -> ProportionUtils.getKontextProportionHeight(ratio).toString()
            else -> ProportionUtils.getProportionHeight(ratio).toString()
        })
        img2ImgParams.addProperty("sourceImageId", inputImageId)
        img2ImgParams.addProperty("quality", when(val baseModel = GeneratorEditDraftManager.draft.currentBaseModel) {
            is Image1BaseModel -> baseModel.imageQualityLevel
            is KontextBaseModel -> baseModel.generateMode
            else -> -1
        })
        params["img2img"] = img2ImgParams
    }
    params["cid"] = GeneratorEditRequestHelper.requestParamsCID
    params["customMade"] = "1001" //应用端固定值

    val result = HttpApiFactory.taskApiService.calculatePower(params)
    when (result) {
        is NetResult.Fail -> {
            //do nothing
        }
        is NetResult.Success -> {
            // A success without data sets the need to 0.
            GeneratorEditDraftManager.updateNeedPower(result.data?.power ?: 0)
        }
    }
}
