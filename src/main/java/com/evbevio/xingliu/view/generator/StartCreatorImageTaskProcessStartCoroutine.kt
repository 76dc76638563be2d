package com.evbevio.xingliu.view.generator

suspend fun startCreatorImageTaskProcessStartCoroutine(
    leftPriority: Int,
    leftPower: Int,
    generateId: String,
) {
    // Remaining priority, power and generate id reach every listener unchanged.
    for (imageTaskListener in GeneratorEditRequestHelper.generateImageTaskListeners) {
        imageTaskListener.onGenerateImageTaskProcessStart(leftPriority, leftPower, generateId)
    }
}
