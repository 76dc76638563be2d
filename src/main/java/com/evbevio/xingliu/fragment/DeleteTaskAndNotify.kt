package com.evbevio.xingliu.fragment

import androidx.lifecycle.lifecycleScope
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.network.NetResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The request runs in the caller's coroutine, and the UI reaction is posted to the main thread on
 * the fragment's lifecycle scope, so it is dropped once that scope is cancelled.
 */
suspend fun CreationFragment.deleteTaskAndNotify(generateId: String) {
    when(HttpApiFactory.taskApiService.deleteTask(mutableMapOf("generateId" to generateId))){
        is NetResult.Success<*> -> {
            lifecycleScope.launch(Dispatchers.Main) {
                onDeleteTaskSucceeded(generateId)
            }
        }
        is NetResult.Fail -> {
            lifecycleScope.launch(Dispatchers.Main) {
                showDeleteFailToast()
            }
        }
    }
}
