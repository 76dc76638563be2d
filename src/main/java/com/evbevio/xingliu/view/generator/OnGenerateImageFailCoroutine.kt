package com.evbevio.xingliu.view.generator

suspend fun onGenerateImageFailCoroutine(
    errorCode: Int,
    errorMsg: String,
    generateId: String,
) {
    // Each listener gets its own Fail carrying the same code, message and id.
    for (imageTaskListener in GeneratorEditRequestHelper.generateImageTaskListeners) {
        imageTaskListener.onGenerateImageTaskComplete(GenerateImageResult.Fail(errorCode, errorMsg, generateId))
    }
}
