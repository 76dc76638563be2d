package com.evbevio.xingliu.fragment

import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.CreationEntity
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.ProportionUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun CreationFragment.requestPageCreationList(params: HashMap<String, Any>) {
    val result = HttpApiFactory.getTaskApiService().getCreationList(params)
    when (result) {
        is NetResult.Success -> {
            val allPageData = ArrayList<CreationEntity>()
            result.data?.let { dataItem ->
                mDataHasMore = result.data?.hasMore ?: false
                mDataTotal = result.data?.total ?: 0
                dataItem.list?.takeIf { it.isNotEmpty() }?.let { list ->
                    allPageData.addAll(list)
                    // The same entries are shared with the list, so the ratio and task param set
                    // below also apply to them.
                    allPageData.reverse()
                    list.forEach {
                        it.ratio = if (!it.images.isNullOrEmpty()) {
                            val img = it.images!![0]
                            ProportionUtils.getProportion(
                                img.width ?: 768,
                                img.height ?: 1024
                            )
                        } else {
                            //默认比例3:4
                            "3:4"
                        }
                        // Malformed taskParam leaves taskParamObject null instead of failing the
                        // whole page.
                        it.taskParamObject = runCatching {
                            Gson().fromJson(it.taskParam, CreationEntity.CreationTaskParam::class.java)
                        }.onFailure {
                            it.printStackTrace()
                        }.getOrNull()
                    }
                }
            }
            // The list and views are updated on the main thread.
            lifecycleScope.launch(Dispatchers.Main) {
                applyPageCreationList(allPageData)
            }
        }

        is NetResult.Fail -> {
            // On failure the list is left unchanged; only the flag is cleared so a retry can run.
            mPageDataRequesting = false
        }
    }
}
