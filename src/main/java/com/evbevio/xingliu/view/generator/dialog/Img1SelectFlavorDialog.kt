/*
 * Shows a bottom popup with a four-column grid of flavors, loaded page by page from the feed API.
 * Each request runs as a coroutine on the IO dispatcher, marks which flavors the current draft
 * model already has, then switches to the main thread to append them or replace the list. A scroll
 * listener asks for the next page as the user nears the end. Tapping an item may dismiss the
 * popup, and dismissal posts a DismissSelectFlavorDialogEvent.
 */
package com.evbevio.xingliu.view.generator.dialog

import android.app.Activity
import android.graphics.Color
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evbevio.android.R
import com.evbevio.android.databinding.DialogImg1SelectFlavorLayoutBinding
import com.evbevio.xingliu.adapter.Img1FlavorSelectAdapter
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.event.DismissSelectFlavorDialogEvent
import com.evbevio.xingliu.data.event.post
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.view.generator.GeneratorEditDraftManager
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Img1SelectFlavorDialog(val   activity: FragmentActivity): BottomPopupView(activity) {

    companion object{
        const val REQUEST_PAGE_SIZE = 60
        /**
         * The next page is requested once the visible window comes within this many items of the
         * loaded total.
         */
        const val REQUEST_SCROLL_TRIGGER_VALUE = 30
    }
    var mBinding: DialogImg1SelectFlavorLayoutBinding? = null
    /**
     * Holds the in-flight request so that scroll callbacks cannot start a second request while one
     * is active.
     */
    private var mRequestJob:Job? = null
    private var mHasMore = false
    val rvFlavorListAdapter = Img1FlavorSelectAdapter()
    /**
     * Page to request next; it advances only after a non-empty page is shown, so an empty or
     * failed page is requested again.
     */
    var mCurrentPage = 1

    override fun onCreate() {
        super.onCreate()
        (context as Activity).window.navigationBarColor = Color.TRANSPARENT
        // If the container has no child, mBinding stays null and every later ?. call on it does
        // nothing.
        if (bottomPopupContainer.childCount > 0) {
            mBinding = DataBindingUtil.bind(bottomPopupContainer.getChildAt(0))
        }

        initView()
        initListener()
        initData()
    }

    private fun initView(){
        mBinding?.rvImg1Flavors?.layoutManager = GridLayoutManager(context, 4)
        mBinding?.rvImg1Flavors?.adapter = rvFlavorListAdapter
    }

    private fun initListener(){
        mBinding?.rvImg1Flavors?.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val manager = recyclerView.layoutManager as GridLayoutManager
                // childCount is the number of laid-out children, not the list size. With 60 items,
                // first visible 20 and 12 children, 32 >= 60 - 30, so page 2 is requested.
                val totalItemCount = manager.childCount
                val allItemCount = manager.itemCount
                val firstVisibleItem = manager.findFirstVisibleItemPosition()
                //触发预加载
                if (mHasMore && totalItemCount + firstVisibleItem >= allItemCount - REQUEST_SCROLL_TRIGGER_VALUE) {
                    requestFlavorsData()
                }
            }
        })

        // The popup closes only when selectFlavor reports true for the tapped position.
        rvFlavorListAdapter.setOnItemClickListener { _, _, position->
            if(rvFlavorListAdapter.selectFlavor(position)){
                dismiss()
            }
        }
    }

    private fun initData(){
        requestFlavorsData()
    }

    override fun getMaxHeight(): Int {
        // For example, a 2000-pixel screen caps the popup at 1600 pixels.
        return (XPopupUtils.getScreenHeight(context) * .8f).toInt()
    }

    private fun requestFlavorsData(){
        if (mRequestJob?.isActive == true) return
        showLoadingView()
        // The network call and the draft lookups run off the main thread, and adapter changes are
        // moved back with withContext.
        mRequestJob = lifecycleScope.launch(Dispatchers.IO){
            val result = HttpApiFactory.getFeedApiService().getImg1FlavorList(mutableMapOf<String, Any>().apply {
                put("page", mCurrentPage)
                put("pageSize", REQUEST_PAGE_SIZE)
            })
            when(result){
                is NetResult.Success ->{
                    val data = result.data
                    mHasMore = data?.hasMore ?: false
                    val flavorList = data?.data
                    //对所有的flavor判断是否存在在素材里了
                    flavorList?.forEach {
                        // versionId is copied from id, and isAdded records whether the draft's
                        // current base model already has this flavor selected.
                        it.versionId = it.id
                        it.isAdded = GeneratorEditDraftManager.draft.currentBaseModel.isFlavorSelected(it)
                    }
                    // An empty page hides the loader, and it shows the no-data page only when
                    // nothing has loaded yet.
                    if (flavorList.isNullOrEmpty()){
                        showEmptyView()
                    }else{
                        withContext(Dispatchers.Main) {
                            mBinding?.loadingView?.hide()
                            // Page 1 replaces the list, and later pages append to it.
                            if(mCurrentPage!=1){
                                rvFlavorListAdapter.addData(flavorList)
                            }else{
                                rvFlavorListAdapter.setList(flavorList)
                            }
                            mCurrentPage++
                        }
                    }
                }
                is NetResult.Fail ->{
                    showErrorView()
                }
            }
        }
    }

    private suspend fun showErrorView(){
        withContext(Dispatchers.Main){
            // A failure after earlier pages keeps the loaded items and just hides the loader.
            mBinding?.loadingView?.hide()
            //判断是否有数据，有的话如果加载更多失败，不显示错误界面
            if (rvFlavorListAdapter.data.isEmpty()) {
                rvFlavorListAdapter.setEmptyView(R.layout.view_net_error_page)
            }
        }
    }

    private suspend fun showEmptyView(){
        withContext(Dispatchers.Main) {
            mBinding?.loadingView?.hide()
            if (rvFlavorListAdapter.data.isEmpty()) {
                rvFlavorListAdapter.setEmptyView(R.layout.view_no_data_page)
            }
        }
    }

    private fun showLoadingView(){
        // The full loader appears only for the first load, so preloading more pages does not cover
        // the existing grid.
        if (rvFlavorListAdapter.data.isNotEmpty()) return
        mBinding?.loadingView?.show()
    }

    override fun onDismiss() {
        super.onDismiss()
        DismissSelectFlavorDialogEvent.post()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_img1_select_flavor_layout
}
