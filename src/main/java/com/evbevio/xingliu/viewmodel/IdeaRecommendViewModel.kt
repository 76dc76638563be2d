/*
 * Loads recommended agent cases one page at a time and sends each page to the UI through a shared
 * flow, while failure messages go to a separate toast flow. Callers just call requestData again
 * for the next page. Paging state moves forward only on success. A request still in flight, or a
 * page reporting no more data, makes later calls do nothing.
 */
package com.evbevio.xingliu.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.AgentCaseEntity.AgentCaseInfo
import com.evbevio.xingliu.network.NetResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class IdeaRecommendViewModel : ViewModel() {

    companion object {
        const val PAGE_SIZE = 20
    }

    private var requestDataJob: Job? = null

    private val _toastFlow by lazy {
        // With no replay and two extra slots set to DROP_OLDEST, emit never suspends, messages
        // emitted with no collector are lost, and a third unread message pushes out the oldest.
        MutableSharedFlow<String>(
            extraBufferCapacity = 2, onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }
    val toastFlow: SharedFlow<String> = _toastFlow.asSharedFlow()

    private val _agentCaseFlow by lazy {
        MutableSharedFlow<List<AgentCaseInfo>?>(
            extraBufferCapacity = 2, onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }
    val agentCaseFlow: SharedFlow<List<AgentCaseInfo>?> = _agentCaseFlow.asSharedFlow()

    /**
     * Next page to fetch, starting at 1. A failure leaves it unchanged, so the next call asks for
     * the same page again.
     */
    private var currentPage = 1
    private var hasMoreData = true

    fun requestData() {
        // isCompleted is false for both running and cancelling jobs, so overlapping calls are
        // ignored; a null job on the first call passes.
        if ((requestDataJob?.isCompleted == false) || !hasMoreData) return
        requestDataJob = viewModelScope.launch(Dispatchers.IO) {
            val result = HttpApiFactory.getFeedApiService()
                .getSelectionChat(
                    mutableMapOf<String, Any>(
                        "page" to currentPage, "pageSize" to PAGE_SIZE
                    )
                )
            when (result) {
                is NetResult.Success -> {
                    // A missing body counts as no more pages, which blocks every later call.
                    hasMoreData = result.data?.hasMore ?: false
                    if (hasMoreData) currentPage++
                    result.data?.data?.forEach {
                        it.isLoading = ObservableBoolean(false)
                    }
                    // Emits null when the body has no list.
                    _agentCaseFlow.emit(result.data?.data)
                }

                is NetResult.Fail -> {
                    _toastFlow.emit(result.msg ?: "")
                }


            }
        }
    }

}
