/*
 * Fetches one page of return images for a model and publishes the outcome through shared flows: a
 * RequestDataResult on success, or the failure message on the toast flow. No paging state is kept
 * here; the caller supplies the page each time and the result echoes it back. A null uuid or an
 * active request makes the call return at once, and that call is dropped rather than queued.
 */
package com.evbevio.xingliu.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.ReturnImageEntity
import com.evbevio.xingliu.network.NetResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class ReturnImageViewModel : ViewModel() {

    companion object {
        private const val PAGE_SIZE = 30
    }

    private var requestImageListJob: Job? = null

    private val _toastFlow by lazy {
        MutableSharedFlow<String>(
            extraBufferCapacity = 2, onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }
    val toastFlow: SharedFlow<String> = _toastFlow.asSharedFlow()

    private val _requestDataResultFlow by lazy {
        // Like the toast flow, it has two extra slots, drops the oldest and keeps no replay, so
        // results emitted before collection are lost.
        MutableSharedFlow<RequestDataResult>(
            extraBufferCapacity = 2, onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }
    val requestDataResultFlow: SharedFlow<RequestDataResult> =
        _requestDataResultFlow.asSharedFlow()

    /**
     * The caller must advance page itself, using the hasMore of the emitted result.
     */
    fun requestReturnImageData(modelUuid: String?, page: Int) {
        if (modelUuid == null) return
        // Only an active job blocks; once a job is cancelled or finished, a new request can start.
        if (requestImageListJob?.isActive == true) return
        // No dispatcher is given, so this runs on viewModelScope's main dispatcher, unlike
        // IdeaRecommendViewModel, which uses IO.
        requestImageListJob = viewModelScope.launch {
            val result = HttpApiFactory.getFeedApiService()
                .getReturnImageList(
                    mutableMapOf(
                        "page" to page,
                        "pageSize" to PAGE_SIZE,
                        "uuid" to modelUuid,
                        "sortType" to "0"
                    )
                )
            when (result) {
                is NetResult.Success -> {
                    // A missing body gives a null list, total 0 and hasMore false, and the
                    // requested page is still echoed.
                    _requestDataResultFlow.emit(
                        RequestDataResult(
                            result.data?.dataList,
                            result.data?.total ?: 0,
                            page,
                            result.data?.hasMore ?: false
                        )
                    )
                }

                is NetResult.Fail -> {
                    _toastFlow.emit(result.msg ?: "")
                }

            }
        }


    }

    /**
     * One page response; page ties the list to the request that produced it.
     */
    data class RequestDataResult(
        val list: List<ReturnImageEntity.ImageInfo>?,
        val totalCount: Int,
        val page: Int,
        val hasMore: Boolean
    )

}
