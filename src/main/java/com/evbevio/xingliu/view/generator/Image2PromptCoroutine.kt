package com.evbevio.xingliu.view.generator

import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.network.NetResult

suspend fun image2PromptCoroutine(imageUrl: String) {
    val params = mutableMapOf<String,String>()
    params["imageUrl"] = imageUrl
    params["cid"] = GeneratorEditRequestHelper.requestParamsCID
    val result = HttpApiFactory.taskApiService.image2Text(params)
    when (result) {
        is NetResult.Fail -> {
            // Failure only notifies listeners. The draft is left untouched.
            for (imageToPromptTaskListener in GeneratorEditRequestHelper.image2PromptTaskListeners) {
                imageToPromptTaskListener.onImage2PromptTaskFail()
            }
        }
        is NetResult.Success -> {
            // The draft gets the prompt on a new line before any listener runs. Listeners receive
            // it without the newline, and a null result becomes "".
            GeneratorEditDraftManager.appendPrompt("\n" + (result.data?.dst ?: ""))
            for (imageToPromptTaskListener in GeneratorEditRequestHelper.image2PromptTaskListeners) {
                val prompt = result.data?.dst ?: ""
                imageToPromptTaskListener.onImage2PromptTaskSucceed(prompt)
            }
        }
    }
}
