/*
 * A bottom popup for searching models by keyword: it keeps a persisted search history, newest
 * first, and shows paged results from the feed API. onCreate binds the inflated layout, loads the
 * history, wires the views and then subscribes to collect events. A search starts from the
 * keyboard's search action or from a tapped history entry; either way the words move to the top of
 * the history and clickSearch resets paging and requests the first page. Scrolling to the bottom
 * requests later pages with the same words. mIsRequesting is shared by both paths and blocks
 * overlapping requests, and mIsResultShowing records which of the two lists is visible.
 */
package com.evbevio.xingliu.view.generator.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.evbevio.android.R
import com.evbevio.android.databinding.DialogSearchModelLayoutBinding
import com.evbevio.xingliu.adapter.ModelSearchHistoryAdapter
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.CollectEntity
import com.evbevio.xingliu.data.bean.StarModelEntity
import com.evbevio.xingliu.data.event.Events
import com.evbevio.xingliu.data.event.LiveEventBusUtil
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.DeviceUtil
import com.evbevio.xingliu.tool.KVStoreUtil
import com.evbevio.xingliu.view.generator.GeneratorEditDraftManager
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.KeyboardUtils
import com.lxj.xpopup.util.XPopupUtils
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchModelDialog(val activity: FragmentActivity) : BottomPopupView(activity) {
    private var mBinding: DialogSearchModelLayoutBinding? = null

    private var mHistoryAdapter: ModelSearchHistoryAdapter? = null

    private val mSearchHistoryList = mutableListOf<String>()

    /**
     * True while the result list is visible and the history list is hidden; only switchHistoryView
     * changes it. It is also passed as isPageUp for pages loaded by scrolling, while the first
     * page of a new search always passes false.
     */
    private var mIsResultShowing: Boolean = false
    private var mClearBtn: View? = null

    /**
     * The words of the last search that actually started; scroll paging reuses these rather than
     * the edit text, so typing without submitting does not change what the next page searches for.
     */
    private var mCurrentSearchWords = ""

    companion object {
        const val REQUEST_SORT = 5
    }

    /**
     * Next page to request, starting at 1; it grows only after a success that may have more, and
     * clearPageData resets it.
     */
    private var mRequestPageIndex = 1
    /**
     * Read by the scroll listener to decide whether another page may load; after a success it is
     * true unless hasMore is exactly false, so a null hasMore counts as more.
     */
    private var mNeedRequestNextPage = false

    /**
     * Set before the request coroutine starts and cleared in both result branches.
     */
    private var mIsRequesting = false

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_search_model_layout
    }

    /**
     * Caps the popup at 80% of screen height, e.g. a 2000 px screen gives 1600.
     */
    override fun getMaxHeight(): Int {
        return (0.8f * XPopupUtils.getScreenHeight(context)).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        // Binds the layout from getImplLayoutId; if the container is empty mBinding stays null and
        // every later mBinding call does nothing.
        if (bottomPopupContainer.childCount > 0) {
            mBinding = DataBindingUtil.bind(bottomPopupContainer.getChildAt(0))
        }
        // initData must run before initViews so the adapter and checkClearBtn in initRecycler see
        // the loaded history.
        initData()
        initViews()
        initEventObserve()
    }

    private fun initEventObserve() {
        // Updates the collect state of the matching model in the results for as long as this popup
        // is the observing owner.
        LiveEventBusUtil.observe<CollectEntity>(Events.EVENT_COLLECT_MODEL, this) {
            mBinding?.modelSearchResult?.updateModelCollectState(it.modelUuid, it.isCollect)
        }
    }

    private fun initViews() {
        mBinding?.modelSearchEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Emptied text, whether typed away or cleared, hides the delete button and returns to
            // history; non-empty text does not switch to results, only a search does.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    mBinding?.modelSearchDeleteBtn?.visibility = View.GONE
                    switchHistoryView(true)
                } else {
                    mBinding?.modelSearchDeleteBtn?.visibility = View.VISIBLE
                }
            }
        })

        mBinding?.modelSearchDeleteBtn?.setOnClickListener {
            clearSearchText()
            switchHistoryView(true)
        }

        mBinding?.modelSearchCancelBtn?.setOnClickListener {
            dismiss()
        }

        // Blank or whitespace-only text is ignored but the search action is still consumed; any
        // other action returns false so its default handling runs.
        mBinding?.modelSearchEditText?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val searchWords = mBinding?.modelSearchEditText?.text?.toString()?.trim() ?: ""
                if (searchWords != "") {
                    checkHistory(searchWords)
                    saveData()
                    clickSearch(searchWords)
                }
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        initRecycler()
    }

    private fun initRecycler() {
        mBinding?.modelSearchHistory?.layoutManager = LinearLayoutManager(activity)
        mHistoryAdapter = ModelSearchHistoryAdapter(mSearchHistoryList)
        // The clear-all row is inflated with this popup as parent for layout params but not
        // attached, then shown as the adapter's footer.
        mClearBtn = activity.layoutInflater.inflate(
            R.layout.item_model_search_history_delete,
            this,
            false
        )
        mClearBtn?.setOnClickListener {
            // Clears the history, refreshes the list, stores the empty list and hides the footer.
            mSearchHistoryList.clear()
            mHistoryAdapter?.notifyDataSetChanged()
            saveData()
            checkClearBtn()
        }
        mClearBtn?.let {
            mHistoryAdapter?.addFooterView(it)
        }
        mHistoryAdapter?.addChildClickViewIds(R.id.model_search_history_del, R.id.model_search_history_text)
        mHistoryAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when(view.id) {
                R.id.model_search_history_del -> {
                    adapter.removeAt(position)
                    checkClearBtn()
                    saveData()
                }
                R.id.model_search_history_text -> {
                    // Fills the editor, moves the entry to the top and searches; saveData is not
                    // called here, so the new order is stored on a later save.
                    val searchWords = mSearchHistoryList[position]
                    mBinding?.modelSearchEditText?.setText(searchWords)
                    checkHistory(searchWords)
                    clickSearch(searchWords)
                }
            }
        }
        mBinding?.modelSearchHistory?.adapter = mHistoryAdapter
        checkClearBtn()

        // The first lambda gates loading; the second fetches the next page with the stored words
        // and hides the keyboard.
        mBinding?.modelSearchResult?.setOnScrollToBottomListener(
            {
                mNeedRequestNextPage
            },
            {
                sendSearchRequest(mCurrentSearchWords, mIsResultShowing)
                KeyboardUtils.hideSoftInput(this)
            }
        )
    }

    private fun checkClearBtn() {
        if (mSearchHistoryList.isEmpty()) {
            mClearBtn?.visibility = View.GONE
        } else {
            mClearBtn?.visibility = View.VISIBLE
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun initData() {
        // History is stored as a JSON string array under this key; with no stored value the list
        // stays empty.
        KVStoreUtil.getMMKVString("ModelSearchHistoryBean")?.let { historyString ->
            val historyList: List<String> = Gson().fromJson(historyString, typeOf<List<String>>().javaType)
            mSearchHistoryList.addAll(historyList)
        }
    }

    private fun saveData() {
        // Serializes the list on the IO dispatcher when the coroutine runs.
        lifecycleScope.launch(Dispatchers.IO) {
            KVStoreUtil.putMMVKValue(
                "ModelSearchHistoryBean",
                Gson().toJson(mSearchHistoryList).toString()
            )
        }

    }

    /**
     * Keeps entries unique, newest first, with no length cap. Example: ["a","b","c"] and "c" gives
     * ["c","a","b"] with a move from 2 to 0; a new "d" gives ["d","c","a","b"] with an insert at
     * 0.
     */
    private fun checkHistory(searchWords: String) {
        val index = mSearchHistoryList.indexOf(searchWords)
        if (index >= 0) { // 已存在
            mSearchHistoryList.removeAt(index)
            mSearchHistoryList.add(0, searchWords)
            mHistoryAdapter?.notifyItemMoved(index, 0)
        } else {
            mSearchHistoryList.add(0, searchWords)
            mHistoryAdapter?.notifyItemInserted(0)
        }
    }

    private fun clickSearch(searchWords: String) {
        mBinding?.modelSearchEditText?.setSelection(searchWords.length)
        checkClearBtn()
        // While a request is in flight the new words are not searched and mCurrentSearchWords is
        // unchanged, but the keyboard is still handled.
        if (!mIsRequesting) {
            clearPageData()
            mCurrentSearchWords = searchWords
            sendSearchRequest(searchWords, false)
        }
        dismissOrHideSoftInput()
    }

    private fun clearPageData() {
        mRequestPageIndex = 1
    }

    private suspend fun showResultView(searchResultList: List<StarModelEntity>?, isPageUp: Boolean) {
        // Marks whether each result is already selected in the current draft's base model; this
        // runs on the calling IO thread before the view update moves to Main.
        searchResultList?.forEach { model ->
            model.isAdded = GeneratorEditDraftManager.draft.currentBaseModel.isFlavorSelected(model)
        }
        withContext(Dispatchers.Main) {
            mBinding?.modelSearchResult?.setModelListData(searchResultList, isPageUp)
        }
    }

    private suspend fun showErrorView() {
        withContext(Dispatchers.Main) {
            mBinding?.modelSearchResult?.setModelListData(isErrorNet = true)
        }
    }

    private fun switchHistoryView(isHistoryView: Boolean) {
        // Does nothing when the wanted state is already shown.
        if (isHistoryView == !mIsResultShowing) return
        mBinding?.modelSearchResult?.visibility = if (isHistoryView) View.GONE else View.VISIBLE
        mBinding?.modelSearchHistory?.visibility = if (isHistoryView) View.VISIBLE else View.GONE
        mIsResultShowing = !isHistoryView
    }

    private fun sendSearchRequest(searchWords: String, isPageUp: Boolean) {
        // Shows the result view and its loading state before the request is sent.
        if (mIsRequesting) return // 请求锁，防止向服务端发起重复请求
        switchHistoryView(false) // 显示结果View
        mBinding?.modelSearchResult?.showLoadingView()
        mIsRequesting = true
        lifecycleScope.launch(Dispatchers.IO) {
            val map = mutableMapOf<String, Any>()
            // The page number is sent as a string, with 60 items per page.
            map["page"] = mRequestPageIndex.toString()
            map["pageSize"] = "60"
            map["keyword"] = searchWords
            map["sort"] = REQUEST_SORT
            map["cid"] = DeviceUtil.getCid()
            map["tagV2Id"] = ""
            map["models"] = JsonArray()
            map["types"] = JsonArray()

            when (val resultData = HttpApiFactory.getFeedApiService().getSearchModels(map)) {
                is NetResult.Success -> {
                    // The lock is released before the results are shown. Each model's uuid, name
                    // and id are copied into its model-prefixed fields.
                    mIsRequesting = false
                    val result = resultData.data
                    val resultList = result?.data
                    resultList?.forEach { model ->
                        model.modelUuid = model.uuid
                        model.modelName = model.name
                        model.modelId = model.id
                    }
                    showResultView(resultList, isPageUp)
                    if (result?.hasMore == false) {
                        mNeedRequestNextPage = false
                    } else {
                        mNeedRequestNextPage = true
                        mRequestPageIndex++
                    }
                }

                is NetResult.Fail -> {
                    // Page index and mNeedRequestNextPage are left as they were, so a later scroll
                    // asks for the same page again.
                    mIsRequesting = false
                    showErrorView()
                }
            }
        }
    }

    private fun clearSearchText() {
        // Setting empty text also triggers afterTextChanged, which hides the delete button and
        // switches to history.
        mBinding?.modelSearchEditText?.setText("")
        clearPageData()
    }
}
