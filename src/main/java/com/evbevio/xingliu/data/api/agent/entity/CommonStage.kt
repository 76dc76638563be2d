/*
 * Sealed start and completion events for a flow, each naming its tool by toolName.
 */
package com.evbevio.xingliu.data.api.agent.entity

sealed interface CommonStage {

    /**
     * 每个流程开始
     */
    data class Start(val toolName: String) : CommonStage


    /**
     * 每个流程完成
     */
    data class Complete(val toolName: String) : CommonStage
}
