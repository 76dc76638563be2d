package com.evbevio.xingliu.data.bean

//{
//"modelUuid":"string",
//"versionId":"string",
//"isCollect": true, // true 收藏  false 取消收藏
//}
data class CollectEntity(
    val modelUuid: String,
    val versionId: String,
    val isCollect: Boolean,
)
