/*
 * Loads the home configuration from the network on the IO dispatcher, then switches to the main
 * thread to publish the Android entry buttons, the category list and the search and agent tips
 * into observable live data. A tip list with more than one item is cycled by its own coroutine
 * every five seconds. Starting a new cycle cancels the previous one of the same kind. A failed
 * request leaves every value as it was.
 */
package com.evbevio.xingliu.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.home.HomeConfig
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.utils.XLLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class HomeFragmentViewModel : ViewModel() {
    private val _toastFlow: MutableSharedFlow<String> by lazy {
        // Replay 0 with an extra buffer of 2 that drops the oldest value, so emitters never
        // suspend, and messages sent while no one collects are lost.
        MutableSharedFlow(0, 2, BufferOverflow.DROP_OLDEST) }
    val toastFlow: SharedFlow<String> = _toastFlow.asSharedFlow()

    // 搜索提示词
    val searchTipLiveData = XLLiveData("搜索")
    val agentPromptTipLiveData = XLLiveData<HomeConfig.HomeAgentGuidance?>(null)

    val kingKongLiveData = XLLiveData<List<HomeConfig.KingKong>?>(null) //活动金刚位
    val playCaseCategoryLiveData = XLLiveData<List<HomeConfig.HomeCategory>?>(null)

    private var autoSwitchSearchJob: Job? = null
    private var autoSwitchAgentPromptJob: Job? = null

    // 提示词切换间隔时间
    private val tipSwitchTime = 5_000L

    fun initData() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = HttpApiFactory.getHomeApiService()
                .getHomeConfig()
            when (result) {
                is NetResult.Success -> {
                    // The live data writes and the tip coroutines launched below all start from
                    // the main thread.
                    withContext(Dispatchers.Main) {
                        // 设置活动金刚位数据
                        result.data?.kingKong
                            ?.firstOrNull {
                                //目前统一使用Android的
                                it.platform == "Android"
                            }
                            ?.buttons
                            ?.takeIf {
                                // A missing Android entry or an empty button list keeps the
                                // previous buttons instead of clearing them.
                                it.isNotEmpty()
                            }
                            ?.run {
                                kingKongLiveData.value = this
                            }
                        autoSwitchSearchTip(result.data?.searchGuidance)
                        autoSwitchAgentPromptTip(result.data?.agentGuidance)
                        playCaseCategoryLiveData.value = result.data?.category
                    }
                }

                is NetResult.Fail -> {
                }
            }
        }
    }

    private fun autoSwitchSearchTip(tips: List<HomeConfig.HomeSearchGuidance>?) {
        // Cancelling before the empty check also stops an old rotation when the new list is empty
        // or has one item.
        if (autoSwitchSearchJob?.isActive == true) {
            autoSwitchSearchJob?.cancel()
        }
        if (tips.isNullOrEmpty()) {
            return
        }
        if (tips.size == 1) {
            searchTipLiveData.value = tips.first().keyword
            return
        }
        autoSwitchSearchJob = viewModelScope.launch {
            var index = 0
            while (index < Int.MAX_VALUE) {
                // The index wraps over the list, so with 3 tips the indexes 0, 1, 2, 3 show tips
                // 0, 1, 2, 0. The loop ends only by cancellation here or when viewModelScope is
                // cleared.
                val tip = tips[index % tips.size]
                searchTipLiveData.value = tip.keyword
                delay(tipSwitchTime)
                ++index
            }
        }
    }

    private fun autoSwitchAgentPromptTip(tips: List<HomeConfig.HomeAgentGuidance>?) {
        if (autoSwitchAgentPromptJob?.isActive == true) {
            autoSwitchAgentPromptJob?.cancel()
        }
        if (tips.isNullOrEmpty()) {
            return
        }
        if (tips.size == 1) {
            // A single tip is set once, and no rotation job is started.
            agentPromptTipLiveData.value = tips.first()
            return
        }
        autoSwitchAgentPromptJob = viewModelScope.launch {
            var index = 0
            while (index < Int.MAX_VALUE) {
                val tip = tips[index % tips.size]
                agentPromptTipLiveData.value = tip
                delay(tipSwitchTime)
                ++index
            }
        }
    }
}
