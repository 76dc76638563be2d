/*
 * Fetches Lora details for a list of version uuids on a lifecycle-bound coroutine and hands the
 * rebuilt list to a callback. A module-level set of job ids keeps a second request for the same
 * job from starting while one is running. Each id is added before launch and removed when the
 * request returns or the coroutine completes.
 */
package com.evbevio.xingliu.utils.extensions

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.evbevio.xingliu.api.AgentHttpApiProvider
import com.evbevio.xingliu.data.api.agent.entity.LoraRecommendationStage
import com.evbevio.xingliu.network.NetResult

import kotlinx.coroutines.launch

private val runningLoraInfoGetTasks = mutableSetOf<Long>()

/**
 * 获取正在运行的Lora信息获取任务id集合，避免重复请求
 */
fun getRunningLoraInfoGetTasks(): Set<Long> {
    // Returns the live set typed as read-only, so callers see ids added or removed later.
    return runningLoraInfoGetTasks
}

/**
 * 根据loraVersionUuid列表获取Lora信息
 */
fun getLoraRecommendationDataByIds(jobId:Long,
    lifecycleOwner: LifecycleOwner,
    loraInfos: List<LoraRecommendationStage.LoraInfo>?,
    function: (List<LoraRecommendationStage.LoraInfo>) -> Unit
) {
    if (loraInfos == null) return
    if (runningLoraInfoGetTasks.contains(jobId)) return
    runningLoraInfoGetTasks.add(jobId)
    lifecycleOwner.lifecycleScope.launch {
        // Null uuids are sent as empty strings, so the request list keeps the length and order of
        // loraInfos.
        val loraVersionUuids = loraInfos.map { it.loraVersionUuid ?: "" }
        val params = mutableMapOf<String, Any>(
            "modelVersionUuidList" to loraVersionUuids
        )
        val result = AgentHttpApiProvider.agentApiService.getLoraRecommendationByIds(params)
        if(result is NetResult.Success) {
            val newList = ObservableArrayList<LoraRecommendationStage.LoraInfo>()
            // Null entries in the response are dropped, so the callback list may be shorter than
            // the input.
            result.data?.filterNotNull()?.forEach {
                newList.add(LoraRecommendationStage.LoraInfo(it.modelVersionUuid, it.modelUuid, it.name, it.imageUrl))
            }
            runningLoraInfoGetTasks.remove(jobId)
            // The callback runs only on success; a failed request just clears the job id.
            function(newList)
        }else{
            runningLoraInfoGetTasks.remove(jobId)
        }
    }.invokeOnCompletion { runningLoraInfoGetTasks.remove(jobId) }
}
