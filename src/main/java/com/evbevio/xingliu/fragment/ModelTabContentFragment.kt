/*
 * Shows one tab of a paged model list, whose tab is picked by a tag code stored in the fragment
 * arguments. onCreate reads the tag, then onViewCreated binds the view, registers a
 * scroll-to-bottom loader and requests the first page. getModelListData builds the request, calls
 * one of four feed endpoints on the IO dispatcher and rewrites each item's fields so the shared
 * list view can show them. It then passes the list to updateModelsData or showErrorView on the
 * main thread. currentPage, mIsLoading and hasMore are shared between these paths and decide which
 * page loads next and whether a load may start.
 */
package com.evbevio.xingliu.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.evbevio.android.R
import com.evbevio.android.databinding.FragmentModelTabContentBinding
import com.evbevio.xingliu.data.api.FeedApiService
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.CollectModelEntity
import com.evbevio.xingliu.data.bean.HistoryUseModelEntity
import com.evbevio.xingliu.data.bean.RecommendModelEntity
import com.evbevio.xingliu.data.bean.StarModelEntity
import com.evbevio.xingliu.data.bean.TagModelEntity
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.DeviceUtil
import com.evbevio.xingliu.view.generator.GeneratorEditDraftManager
import com.quick.qt.analytics.autotrack.FragmentTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ModelTabContentFragment : Fragment(R.layout.fragment_model_tab_content) {
    private var mBinding: FragmentModelTabContentBinding? = null

    private var currentTagCode: String = ""
    /**
     * Starts at 1 and advances only after a successful page. Page 1 replaces the list and later
     * pages are appended, so a failed load retries the same page.
     */
    private var currentPage = 1
    private var mIsLoading = false
    /**
     * Written from the IO coroutine with each response's hasMore, where null counts as false. The
     * scroll listener reads it to decide whether reaching the bottom should fetch again.
     */
    internal var hasMore = false

    companion object {
        private const val KEY_TAB_CODE = "tabCode"
        private const val HISTORY_USED = "最近使用"
        private const val MY_COLLECT_MODEL = "收藏"
        private const val DEFAULT_RECOMMEND_MODEL = "推荐"
        /**
         * The tag code goes into arguments so it can be read back after recreation. A missing
         * value becomes the empty string, which matches no constant and so falls to the
         * getTagModels branch.
         */
        fun newFragment(tabCode: String): ModelTabContentFragment {
            val fragment = ModelTabContentFragment()
            fragment.arguments = bundleOf(KEY_TAB_CODE to tabCode)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentTagCode = arguments?.getString(KEY_TAB_CODE) ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding = FragmentModelTabContentBinding.bind(view)
        initListener()
        initData()
        FragmentTracker.onFragmentViewCreated(this, view, savedInstanceState)
    }

    private fun initListener() {
        // The first lambda gates the callback on hasMore. The load asks for currentPage, which
        // after a success already points at the next page.
        mBinding?.viewModelControl?.setOnScrollToBottomListener({ hasMore }) {
            getModelListData(currentTagCode, currentPage)
        }
    }

    private fun initData() {
        getModelListData(currentTagCode, currentPage)
    }

    private fun getModelListData(tagCode: String, page: Int) {
        // Drops the call while a page is in flight, so the initial load and repeated
        // scroll-to-bottom events never request the same page twice. The flag is cleared only on
        // the main thread, in updateModelsData, showErrorView or onDestroyView.
        if (mIsLoading) return
        mBinding?.viewModelControl?.showLoadingView()
        mIsLoading = true

        val params: MutableMap<String, Any> = LinkedHashMap()
        params.put("page", page)
        // Page size is fixed at 60 for every tab.
        params.put("pageSize", 60)
        params.put("cid", DeviceUtil.getCid())
        params.put("modelType", "5")
        params.put("baseTypes", arrayOf("19"))
        params.put("combinedTagCodes", tagCode)
        params.put("requestId", FeedApiService.generateRequestId())

        // styleCode is sent only on the recommend tab and only when the draft holds one; a null
        // styleCode is sent as an empty string.
        if (tagCode == DEFAULT_RECOMMEND_MODEL && GeneratorEditDraftManager.isContainStyleCode()) {
            params.put("styleCode", GeneratorEditDraftManager.styleCode ?: "")
        }

        // Runs in the view lifecycle scope, so the request is cancelled when the view is destroyed
        // rather than outliving the binding.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Each of the three constant tags has its own endpoint, and every other tag shares
            // getTagModels with the same params.
            when (val res = when (tagCode) {
                HISTORY_USED -> HttpApiFactory.getFeedApiService().getHistoryUsedModels(params)
                MY_COLLECT_MODEL -> HttpApiFactory.getFeedApiService().getCollectModels(params)
                DEFAULT_RECOMMEND_MODEL -> HttpApiFactory.getFeedApiService().getRecommendModels(params)
                else -> HttpApiFactory.getFeedApiService().getTagModels(params)
            }) {
                is NetResult.Success -> {
                    // The four response types keep their items under different properties (list or
                    // data). Each branch normalizes modelName, versionUuid and isAdded so the one
                    // list view can render them alike.
                    val models = when (val data = res.data) {
                        is HistoryUseModelEntity -> {
                            hasMore = data.hasMore ?: false
                            //修改字段
                            data.list?.forEach {
                                // isAdded is computed from the draft's current base model, so
                                // items already chosen show as added.
                                it.isAdded = GeneratorEditDraftManager.draft.currentBaseModel.isFlavorSelected(it)
                                it.modelName = it.name
                                it.versionUuid = it.uuid
                                // imageUrl is replaced only when a thumbnail exists; otherwise it
                                // keeps whatever the response gave.
                                it.imageThumbnail?.let { thumbnail ->
                                    it.imageUrl = thumbnail
                                }
                            }
                            data.list
                        }
                        is CollectModelEntity -> {
                            hasMore = data.hasMore ?: false
                            //修改字段
                            data.data?.forEach {
                                it.isAdded = GeneratorEditDraftManager.draft.currentBaseModel.isFlavorSelected(it)
                                it.modelName = it.name
                            }
                            data.data
                        }
                        is RecommendModelEntity -> {
                            hasMore = data.hasMore ?: false
                            data.data?.forEach {
                                //风格码推荐的模型
                                if (GeneratorEditDraftManager.isContainStyleCode() && it.isFromStyleCode()) {
                                    // Style-code models are added to the draft on the main thread
                                    // before isAdded is computed below, so the same item then
                                    // reports itself as added.
                                    withContext(Dispatchers.Main) {
                                        GeneratorEditDraftManager.addSelectFlavor(it)
                                    }
                                }
                                //修改字段
                                it.isAdded = GeneratorEditDraftManager.draft.currentBaseModel.isFlavorSelected(it)
                                it.modelName = it.name
                                it.versionUuid = it.uuid
                            }
                            data.data
                        }
                        is TagModelEntity -> {
                            hasMore = data.hasMore ?: false
                            //修改字段
                            data.data?.forEach {
                                it.isAdded = GeneratorEditDraftManager.draft.currentBaseModel.isFlavorSelected(it)
                                it.modelName = it.name
                                it.versionUuid = it.uuid
                            }
                            data.data
                        }
                        else -> null
                    }
                    // A null item list, or a data type matched by no branch, is shown as an error
                    // rather than as an empty page.
                    models?.let {
                        updateModelsData(it)
                    } ?: showErrorView()
                }

                is NetResult.Fail -> {
                    showErrorView()
                }
            }
        }
    }

    internal suspend fun updateModelsData(models: List<StarModelEntity>) {
        withContext(Dispatchers.Main) {
            // Example: the first success has currentPage 1, so the list is replaced and the
            // counter becomes 2; the next scroll load fetches page 2 and appends it.
            mBinding?.viewModelControl?.setModelListData(models, currentPage != 1)
            ++currentPage
            mIsLoading = false
        }
    }

    internal suspend fun showErrorView() {
        withContext(Dispatchers.Main) {
            // The not-logged-in view is used only on the history and collect tabs. isLogin() !=
            // true treats a null result as logged out.
            if (UserManager.isLogin() != true && (currentTagCode == HISTORY_USED || currentTagCode == MY_COLLECT_MODEL)) {
                mBinding?.viewModelControl?.showNotLoginErrorView()
            } else {
                // currentPage is left unchanged, so the next load requests the failed page again.
                mBinding?.viewModelControl?.setModelListData(isError = true)
            }
            mIsLoading = false
        }
    }

    /**
     * Does nothing once the view is destroyed, because the binding is null then.
     */
    fun scrollToTop() {
        mBinding?.viewModelControl?.scrollToTop()
    }

    fun updateModelCollectState(versionId: String, isCollect: Boolean) {
        mBinding?.viewModelControl?.updateModelCollectState(versionId, isCollect)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
        // A request cancelled with the view never reaches the code that clears the flag, so it is
        // reset here to let a recreated view load again.
        mIsLoading = false
    }

    /**
     * These lifecycle overrides only forward visibility and pause/resume events to FragmentTracker
     * after calling super.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTracker.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTracker.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        FragmentTracker.trackFragmentResume(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTracker.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
