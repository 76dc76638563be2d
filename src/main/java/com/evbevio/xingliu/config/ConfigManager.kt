/*
 * Fetches app config on a background coroutine and caches base models by version id, which
 * checkBaseModelEnabled reads; the map starts empty, so lookups return false until it is filled.
 */
package com.evbevio.xingliu.config

import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.AppConfigEntity
import com.evbevio.xingliu.network.NetResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ConfigManager {

    var baseModels: MutableMap<String, AppConfigEntity.BaseModelEntity> = mutableMapOf()

    fun updateConfigOnStartApp() {
        CoroutineScope(Dispatchers.Default).launch {
            HttpApiFactory.configApiService.getAppConfig().let {
                when (it) {
                    is NetResult.Success -> {
                        // A success with no data leaves the cache untouched.
                        val data = it.data ?: return@launch
                        val models = data.baseModelList ?: mutableListOf()
                        parseBaseModelConfig(models)
                    }
                    is NetResult.Fail -> {

                    }
                }
            }
        }
    }


    private fun parseBaseModelConfig(models: List<AppConfigEntity.BaseModelEntity>) {
        models.forEach {
            // Entries without a versionId are skipped; for a duplicate id the later entry wins.
            val id = it.versionId ?: return@forEach
            baseModels[id] = it
        }
    }

    fun checkBaseModelEnabled(modelVersionId: String): Boolean {
        val base = baseModels[modelVersionId] ?: return false
        // A missing switcher counts as disabled.
        return base.switcher ?: false
    }
}
