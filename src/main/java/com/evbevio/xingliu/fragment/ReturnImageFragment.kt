/*
 * Shows a paged, three-column staggered grid of images for one model uuid, loads more pages as the
 * user scrolls down, and opens a detail screen on tap. createInstance stores the uuid in the
 * arguments. initView reads it back, wires the list and observers, then requests the first page.
 * Each result from the view model updates hasMore and currentPage and fills the list shared with
 * the adapter. The scroll listener asks for the next page while more exist and the end is near.
 */
package com.evbevio.xingliu.fragment

import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.evbevio.android.R
import com.evbevio.android.databinding.FragmentReturnImageBinding
import com.evbevio.xingliu.activity.detail.ImageDetailActivity
import com.evbevio.xingliu.adapter.ReturnImageAdapter
import com.evbevio.xingliu.base.LibBaseViewModelFragment
import com.evbevio.xingliu.data.bean.ReturnImageEntity
import com.evbevio.xingliu.viewmodel.ReturnImageViewModel

import org.json.JSONObject

class ReturnImageFragment : LibBaseViewModelFragment<ReturnImageViewModel, FragmentReturnImageBinding>() {

    /**
     * The adapter is built on this same list, so each change here must be followed by a notify
     * call on the adapter.
     */
    private val returnImageDataList = mutableListOf<ReturnImageEntity.ImageInfo>()

    private val returnImageAdapter: ReturnImageAdapter by lazy {
        ReturnImageAdapter(returnImageDataList)
    }
    /**
     * Advances only when a result reports more pages, so it always holds the next page to request.
     */
    private var currentPage = FIRST_PAGE


    private var modelUuid: String? = null

    private var hasMore = false

    private var onDataCallBack: OnDataCallBack? = null

    companion object {
        private const val ARGS_KEY_MODEL_UUID = "modelUuid"
        private const val FIRST_PAGE = 1
        private const val REQUEST_SCROLL_TRIGGER_VALUE = 15

        fun createInstance(modelUuid: String?): ReturnImageFragment {
            return ReturnImageFragment().apply {
                // With a null or empty uuid no arguments are set, so initView returns early and
                // nothing is shown or loaded.
                if (modelUuid.isNullOrEmpty().not()) {
                    Bundle().also {
                        it.putString(ARGS_KEY_MODEL_UUID, modelUuid)
                        arguments = it
                    }
                }
            }
        }

    }

    override fun initView() {
        // Returns before the list, observers or first request are set up when no uuid was passed.
        modelUuid = arguments?.getString(ARGS_KEY_MODEL_UUID) ?: return
        initReturnImageRv()
        initDataObserver()
        viewModel.requestReturnImageData(modelUuid, currentPage)
    }

    private fun initReturnImageRv() {
        StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL).apply {
            this.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            binding?.rvReturnImage?.layoutManager = this
        }
        binding?.rvReturnImage?.itemAnimator = null

        binding?.rvReturnImage?.adapter = returnImageAdapter
        returnImageAdapter.setEmptyView(R.layout.item_return_image_empty)
        // Only the first picture of the tapped entry is passed on, with missing fields sent as
        // empty strings or zero.
        returnImageAdapter.setOnItemClickListener { _, _, position ->
            returnImageDataList.getOrNull(position)?.also { notifyMsg ->
                val json = JSONObject().also { keyDataJson ->
                    keyDataJson.put("image_id", notifyMsg.pics?.firstOrNull()?.id ?: "")
                }
                val intent = Intent(requireContext(), ImageDetailActivity::class.java)
                intent.putExtra("image", notifyMsg.pics?.firstOrNull()?.imageUrl?: "")
                intent.putExtra("imageThumbnail", notifyMsg.pics?.firstOrNull()?.imageThumbnail?: "")
                intent.putExtra("uuid", notifyMsg.batchUuid ?: "")
                intent.putExtra("imageWidth", (notifyMsg.pics?.firstOrNull()?.width ?: 0).toFloat())
                intent.putExtra("imageHeight", (notifyMsg.pics?.firstOrNull()?.height ?: 0).toFloat())
                startActivity(intent)
            }
        }

        binding?.rvReturnImage?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The dy > 0 check limits loading to downward scrolls. The page sent is the one
                // current until the next result arrives.
                if (hasMore && isNearBottom() && dy > 0) {
                    viewModel.requestReturnImageData(modelUuid, currentPage)
                }
            }
        })
    }

    /**
     * Checks only the first span's last visible position. With 40 items, it returns true once that
     * position reaches 25, since 25 >= 40 - 15.
     */
    private fun isNearBottom(): Boolean {
        val lastPositions = intArrayOf(0, 0, 0)
        val manager = binding?.rvReturnImage?.layoutManager as StaggeredGridLayoutManager? ?: return false
        val lastVisiblePosition = manager.findLastVisibleItemPositions(lastPositions).firstOrNull() ?: 0
        return lastVisiblePosition >= manager.itemCount - REQUEST_SCROLL_TRIGGER_VALUE
    }

    private fun initDataObserver() {
        observeFlow(viewModel.toastFlow) {
            // Null or empty messages are ignored.
            if (it.isNullOrEmpty().not()) {
                showToast(it)
            }
        }
        observeFlow(viewModel.requestDataResultFlow) {
            // The total is reported before the empty-list return, so empty pages still report it.
            onDataCallBack?.onReturnImageCount(it.totalCount)
            hasMore = it.hasMore
            if (hasMore) {
                currentPage++
            }
            // A first-page result replaces the list instead of extending it.
            if (it.page == FIRST_PAGE) {
                returnImageDataList.clear()
                returnImageAdapter.notifyDataSetChanged()
            }
            // An empty page has still updated hasMore and currentPage above.
            if (it.list.isNullOrEmpty()) {
                return@observeFlow
            }
            val startIndex = returnImageDataList.size
            returnImageDataList.addAll(it.list)
            // Starting from an empty list, the whole grid is refreshed. Otherwise only the new
            // range is announced, e.g. 20 existing plus 10 new gives notifyItemRangeInserted(20,
            // 10).
            if (startIndex == 0) {
                returnImageAdapter.notifyDataSetChanged()
            } else {
                returnImageAdapter.notifyItemRangeInserted(startIndex, it.list.size)
            }
        }
    }

    /**
     * Returns the fragment so it can be chained after createInstance. Results that arrive before a
     * callback is set report no count.
     */
    fun setOnDataCallBack(onDataCallBack: OnDataCallBack) = apply { this.onDataCallBack = onDataCallBack }

    interface OnDataCallBack {
        fun onReturnImageCount(count: Int)
    }
}
