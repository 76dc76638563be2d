/*
 * App configuration holding base models; every model field, including switcher, is nullable, so
 * readers must handle missing values.
 */
package com.evbevio.xingliu.data.bean

data class AppConfigEntity(
    val baseModelList: List<BaseModelEntity>
){
    data class BaseModelEntity(
        val modelName: String?,
        val versionId: String?,
        val modelId: String?,
        val modelIcon: String?,
        val bannerUrl: String?,
        val bannerThumbnail: String?,
        val modelDesc: String?,
        val switcher: Boolean?,
    )
}
