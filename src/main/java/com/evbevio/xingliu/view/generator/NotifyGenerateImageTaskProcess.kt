package com.evbevio.xingliu.view.generator

import com.evbevio.xingliu.view.generator.GeneratorEditRequestHelper.generateImageTaskListeners

private fun notifyGenerateImageTaskProcess(
    queue: Int,
    totalQueue: Int,
    percent: Int,
    leftPriority: Int?,
    leftPower: Int?,
    queueStatue: String?,
    generateId: String?,
    taskQueuePriority: String?
) {
    // Listeners are called in order, synchronously, on the caller's thread.
    generateImageTaskListeners.forEach {
        it.onGenerateImageTaskProcess(
            queue,
            totalQueue,
            percent,
            leftPriority,
            leftPower,
            queueStatue,
            generateId,
            taskQueuePriority
        )
    }
}
