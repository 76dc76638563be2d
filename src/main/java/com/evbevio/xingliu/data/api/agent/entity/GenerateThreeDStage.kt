/*
 * Sealed stages of 3D model generation, which a when can match exhaustively.
 */
package com.evbevio.xingliu.data.api.agent.entity

sealed interface GenerateThreeDStage {

    // 开始
    data object Start : GenerateThreeDStage

    // 生成完成的3D模型信息
    data class Complete(
        val threeD: ThreeDInto
    ) : GenerateThreeDStage

    /**
     * previewImageUrl is a var, so reassigning it also changes this object's equals and hashCode.
     */
    data class ThreeDInto(
        val fileName: String,
        val pbrModelUrl: String,
        var previewImageUrl: String,
    )
}
