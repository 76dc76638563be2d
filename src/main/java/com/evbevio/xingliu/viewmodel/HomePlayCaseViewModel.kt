/*
 * Loads one page of home play-case data and publishes it as a page state. requestPlayCaseData
 * starts two concurrent requests on the IO dispatcher: a collection list, fetched for the group
 * type or for the first page, and a play stream, fetched for every other type. The two results are
 * joined with the collection entries first, and consecutive aggregation entries from the
 * collection list are merged into one group. Both async blocks write the shared hasMore and
 * isSucceed flags, and the final state is posted on the main thread.
 */
package com.evbevio.xingliu.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.home.PlayCaseBaseEntity
import com.evbevio.xingliu.data.bean.home.PlayCaseListGroupEntity
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.utils.XLLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomePlayCaseViewModel : ViewModel() {

    companion object {
        const val COLLECTION_GROUP_TYPE = 0

        // 首页展示的合集初始为首页
        private const val FIRST_PAGE = 1
    }

    private var requestDataJob: Job? = null
    val pageStateLiveData = XLLiveData<PageState>(PageState.Loading)

    /**
     * 请求首页玩法案例数据
     * @param collectionType 模版合集类型
     * @param currentPage 请求数据的页码
     */
    fun requestPlayCaseData(collectionType: Int, currentPage: Int, pageSize: Int) {
        // A call made while an earlier request is still running is dropped, not queued and not
        // cancelled.
        if (requestDataJob?.isActive == true) return

        requestDataJob = viewModelScope.launch(Dispatchers.IO) {
            var hasMore = true
            var isSucceed = false
            pageStateLiveData.value = PageState.Loading
            val collectionGroupListDef = async {
                // For example, type 3 on page 2 skips this request, while type 3 on page 1 fetches
                // collections alongside the stream.
                if (collectionType != COLLECTION_GROUP_TYPE && currentPage != FIRST_PAGE) {
                    return@async listOf<PlayCaseBaseEntity>()
                }
                when (val response = HttpApiFactory.homeApiService.getHomeCollectionList(mutableMapOf("collectionType" to collectionType, "page" to currentPage, "pageSize" to pageSize))) {
                    is NetResult.Success -> {
                        // Groups with an empty playList are removed before merging, so they never
                        // appear in the result.
                        val dataList = response.data?.data?.filter { it.playList.isNotEmpty() }
                        val resultList = arrayListOf<PlayCaseBaseEntity>()
                        var playCaseListGroup: PlayCaseListGroupEntity.PlayCaseListGroup? = null
                        // 连续的聚合项合并为一组
                        dataList?.forEachIndexed { index, playCaseListGroupEntity ->
                            if (playCaseListGroupEntity.isAggregation()) {
                                (playCaseListGroup ?: PlayCaseListGroupEntity.PlayCaseListGroup().also {
                                    playCaseListGroup = it
                                }).add(playCaseListGroupEntity)
                            } else {
                                // A non-aggregation entry closes any open group, which is added
                                // ahead of that entry.
                                if (playCaseListGroup != null && playCaseListGroup?.isEmpty() != true) {
                                    resultList.add(playCaseListGroup!!)
                                    playCaseListGroup = null
                                }
                                resultList.add(playCaseListGroupEntity)
                            }
                            // A group still open at the last index is flushed here. For example,
                            // A(agg), B(agg), C, D(agg) becomes [group(A,B), C, group(D)].
                            if (index == dataList.size - 1 && playCaseListGroup != null && playCaseListGroup?.isEmpty() != true) {
                                resultList.add(playCaseListGroup!!)
                            }
                        }
                        // Only the group type takes its paging and success from this request;
                        // other types take them from the stream.
                        if (collectionType == COLLECTION_GROUP_TYPE) {
                            hasMore = response.data?.hasMore ?: false
                            isSucceed = true
                        }
                        resultList
                    }

                    else -> listOf()
                }
            }

            val playStreamDef = async {
                if (collectionType == COLLECTION_GROUP_TYPE) {
                    return@async listOf<PlayCaseListGroupEntity.PlayCaseEntity>()
                }
                when (val response = HttpApiFactory.homeApiService.getHomePlayStream(mutableMapOf("collectionType" to collectionType, "page" to currentPage, "pageSize" to pageSize))) {
                    is NetResult.Success -> {
                        // For non-group types, this result alone decides whether another page
                        // exists.
                        hasMore = response.data?.hasMore ?: false
                        isSucceed = true
                        response.data?.data ?: listOf()
                    }

                    else -> listOf()
                }
            }

            val playCaseList = arrayListOf<PlayCaseBaseEntity>()
            playCaseList.addAll(collectionGroupListDef.await())
            playCaseList.addAll(playStreamDef.await())
            // If the collection request fails but the stream succeeds, the state is still Success
            // and holds only the stream items.
            withContext(Dispatchers.Main) {
                pageStateLiveData.value =
                    if (isSucceed) PageState.Success(hasMore, playCaseList) else PageState.Error
            }
        }
    }

    /**
     * Loading is the initial value and is set again at the start of each request, and Error is
     * used when no request that sets the success flag returned NetResult.Success.
     */
    sealed interface PageState {
        data object Loading : PageState
        data class Success(
            val hasMore: Boolean,
            val resultList: List<PlayCaseBaseEntity>
        ) : PageState

        data object Error : PageState
    }
}
