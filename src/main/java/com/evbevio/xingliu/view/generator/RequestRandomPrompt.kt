package com.evbevio.xingliu.view.generator

import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.view.generator.GeneratorEditRequestHelper.randomPromptTaskListeners

private suspend fun requestRandomPrompt() {
    val resp = HttpApiFactory.getTaskApiService().randomPrompt()
    when (resp) {
        is NetResult.Success -> {
            val prompt = resp.data?.prompt ?: ""
            GeneratorEditDraftManager.setPrompt(prompt)
        }

        is NetResult.Fail -> {

        }
    }
    // Listeners fire on success and on failure. On failure the stored prompt is left unchanged.
    randomPromptTaskListeners.forEach {
        it.onRandomPromptTaskComplete()
    }
}
