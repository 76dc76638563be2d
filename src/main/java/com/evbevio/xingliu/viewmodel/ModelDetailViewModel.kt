/*
 * Holds the state of a model detail screen as flows that the screen observes. getModelDetail loads
 * the detail on the IO dispatcher, choosing the endpoint by which id is present. It copies each
 * version's fields from its parent model, then publishes the follow status and the detail, while
 * failures go to the toast flow. The VIP count and collect requests fill their own flows, and the
 * fetch methods push values the screen already has into state flows.
 */
package com.evbevio.xingliu.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.ModelDetailEntity
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.utils.PublicRequestEventHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ModelDetailViewModel : ViewModel() {
    /**
     * Pairs the collect result with the version uuid it belongs to, so observers can tell which
     * version the flag describes.
     */
    data class ModelCollectState(
        val versionUuid: String? = null, val isCollect: Boolean = false
    )

    private val _toastFlow by lazy {
        /**
         * With no replay and two extra slots that drop the oldest, emit never suspends, but a
         * collector that starts late misses earlier messages.
         */
        MutableSharedFlow<String>(
            extraBufferCapacity = 2, onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }
    val toastFlow: SharedFlow<String> = _toastFlow.asSharedFlow()

    private val _modelDetailFlow by lazy { MutableStateFlow<ModelDetailEntity?>(null) }
    val modelDetailFlow = _modelDetailFlow.asStateFlow()


    private val _vipModelAvailableCountFlow by lazy { MutableStateFlow<Int?>(null) }
    val vipModelAvailableCountFlow = _vipModelAvailableCountFlow.asStateFlow()

    private val _modelCollectStateFlow by lazy { MutableStateFlow(ModelCollectState()) }
    val modelCollectStateFlow = _modelCollectStateFlow.asStateFlow()

    private val _followFlow by lazy { MutableStateFlow(false) }
    val followFlow = _followFlow.asStateFlow()

    private val _commentCountFlow by lazy { MutableStateFlow(0) }
    val commentCountFlow = _commentCountFlow.asStateFlow()

    private val _returnImageCountFlow by lazy { MutableStateFlow(0) }
    val returnImageCountFlow = _returnImageCountFlow.asStateFlow()

    fun getModelDetail(modelUuid: String?, modelVersionId: String?) {
        // One id is enough; the call is skipped only when both are null or empty.
        if (modelUuid.isNullOrEmpty() && modelVersionId.isNullOrEmpty()) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            // The model uuid wins when present; otherwise the version id is known to be non-empty
            // here.
            val networkResult = if (modelUuid.isNullOrEmpty()) {
                HttpApiFactory.getFeedApiService().getModelDetailByVersionModelUuid(
                    modelVersionId.toString()
                )
            } else {
                HttpApiFactory.getFeedApiService().getModelDetailByModelUuid(modelUuid)
            }
            when (networkResult) {
                is NetResult.Fail -> {
                    // A failure with no message still emits an empty string.
                    _toastFlow.emit(networkResult.msg ?: "")
                }

                is NetResult.Success -> {
                    // Fills each version's version-prefixed fields from its own id, uuid, desc and
                    // name, and stamps the parent model's uuid and name on it.
                    networkResult.data?.versions?.forEach {
                        it.versionId = it.id
                        it.versionUuid = it.uuid
                        it.description = it.versionDesc
                        it.versionName = it.name
                        it.modelUuid = networkResult.data!!.uuid
                        it.modelName = networkResult.data!!.name
                    }
                    // Only a followStatus of 1 counts as followed; any other value or null data
                    // gives false.
                    val isFollow = networkResult.data?.followStatus == 1
                    _followFlow.emit(isFollow)
                    _modelDetailFlow.emit(networkResult.data)
                }
            }
        }
    }

    fun fetchFlowState(state: Boolean) {
        viewModelScope.launch {
            _followFlow.emit(state)
        }
    }

    fun requestVipModelAvailableCount(modelUuid: String?, versionId: String?) {
        // Unlike getModelDetail, both ids are required here.
        if (modelUuid.isNullOrEmpty() || versionId.isNullOrEmpty()) {
            return
        }
        viewModelScope.launch {
            val params = mutableMapOf<String, Any>()
            params["modelId"] = modelUuid
            params["modelVersionId"] = versionId
            val networkResult = HttpApiFactory.getFeedApiService().getVipAvailableCount(params)
            // On failure the flow keeps its previous value.
            when (networkResult) {
                is NetResult.Fail -> {
                }

                is NetResult.Success -> {
                    // Null data becomes 0, so null in the flow means no successful response yet.
                    _vipModelAvailableCountFlow.emit(networkResult.data ?: 0)
                }
            }
        }
    }

    fun requestCollectModel(
        context: Context,
        versionUuid: String,
        versionId: String,
        modelUuid: String,
        isCollect: Boolean
    ) {
        PublicRequestEventHelper.collectModel(
            context, versionUuid, versionId, modelUuid, isCollect
        ) { collect ->
            viewModelScope.launch {
                // The stored flag is the callback's result, not the requested isCollect.
                _modelCollectStateFlow.update { old ->
                    old.copy(versionUuid = versionUuid, isCollect = collect)
                }
            }
        }
    }

    fun fetchReturnImageCount(count: Int) {
        viewModelScope.launch {
            // StateFlow ignores a value equal to the current one, so repeating a count does not
            // notify collectors.
            _returnImageCountFlow.emit(count)
        }
    }

    fun fetchCommentCount(count: Int) {
        viewModelScope.launch {
            _commentCountFlow.emit(count)
        }
    }
}
