package com.evbevio.xingliu.fragment

import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.network.NetResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 请求生图加速：调用 taskApiService.genImageAccelerate(paramsData)，Success 仅当 data==true 时在主线程 Toast 成功，Fail 时在主线程 Toast 失败
 */
internal suspend fun CreationFragment.requestGenerateImageProcess(paramsData: Map<String, Any>) {
    // The request runs on the caller's dispatcher; only the toasts switch to Main.
    val result = HttpApiFactory.taskApiService.genImageAccelerate(paramsData)
    when (result) {
        is NetResult.Success -> if (result.data == true) {
            withContext(Dispatchers.Main) {
                showSpeedUpToast()
            }
        }
        is NetResult.Fail -> withContext(Dispatchers.Main) {
            showSpeedUpFailToast(result)
        }
    }
}
