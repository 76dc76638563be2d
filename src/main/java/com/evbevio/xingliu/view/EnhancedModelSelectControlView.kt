/*
 * Shows a paged three-column grid of enhanced models and keeps their added and active marks in
 * step with the generator draft. The host calls showLoadingView and then setModelListData with a
 * first page, an appended page or an error flag. A state view stands in for the empty list on
 * errors, on empty results and for a signed-out user. Reaching the end of the list calls the
 * host's callback while its hasMore lambda reports more pages. Draft changes arrive through the
 * OnSelectModelChangedListener methods while the view is attached.
 */
package com.evbevio.xingliu.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evbevio.android.R
import com.evbevio.android.databinding.LayoutEnhancedModelSelectControlViewBinding
import com.evbevio.xingliu.adapter.ModelSelectAdapter
import com.evbevio.xingliu.data.bean.StarModelEntity
import com.evbevio.xingliu.manager.LoginManager
import com.evbevio.xingliu.view.generator.GeneratorEditDraftManager

/**
 * 增强模型（LoRA）选择列表：加载中、列表、错误/未登录状态，点击条目加入或移出当前草稿
 */
class EnhancedModelSelectControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), GeneratorEditDraftManager.OnSelectModelChangedListener {

    companion object {
        private const val SPAN_COUNT = 3
    }

    private val binding = LayoutEnhancedModelSelectControlViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private val mAdapter = ModelSelectAdapter()

    /**
     * Defaults to no further pages, so nothing is requested until setOnScrollToBottomListener is
     * called.
     */
    private var mHasMore: () -> Boolean = { false }
    private var mOnScrollToBottom: (() -> Unit)? = null

    init {
        binding.rvEnhancedModel.layoutManager = GridLayoutManager(context, SPAN_COUNT)
        binding.rvEnhancedModel.adapter = mAdapter
        // The tap goes to the adapter by position; this view keeps no selection of its own.
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.addOrRemoveModel(position)
        }
        binding.rvEnhancedModel.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only a downward scroll that reaches the end asks for the next page.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && mHasMore()) {
                    mOnScrollToBottom?.invoke()
                }
            }
        })
    }

    /**
     * @param hasMore 是否还有下一页
     * @param onScrollToBottom 滑动到底部且还有下一页时回调
     */
    fun setOnScrollToBottomListener(hasMore: () -> Boolean, onScrollToBottom: () -> Unit) {
        mHasMore = hasMore
        mOnScrollToBottom = onScrollToBottom
    }

    fun showLoadingView() {
        binding.loadingView.show()
    }

    /**
     * @param isPageUp true 时追加到列表末尾，否则替换整个列表
     * @param isError 接口返回失败
     * @param isErrorNet 网络请求失败
     */
    fun setModelListData(
        list: List<StarModelEntity>? = null,
        isPageUp: Boolean = false,
        isError: Boolean = false,
        isErrorNet: Boolean = false
    ) {
        // Every outcome hides the loader first, so it never stays on screen after a response.
        binding.loadingView.hide()
        if (isError || isErrorNet) {
            // A failed next page keeps the models already shown.
            if (mAdapter.data.isEmpty()) {
                // When both flags are set, the network message wins.
                showStateView(if (isErrorNet) R.string.toast_network_error else R.string.lora_model_get_failed)
            }
            return
        }
        if (isPageUp) {
            // A null page appends nothing.
            mAdapter.addData(list ?: emptyList())
        } else {
            // setList(null) clears the grid; an empty or null first page then shows the empty-list
            // text.
            mAdapter.setList(list)
            if (list.isNullOrEmpty()) {
                showStateView(R.string.status_model_list_empty)
            }
        }
    }

    fun showNotLoginErrorView() {
        binding.loadingView.hide()
        // Clearing the data makes the adapter show the sign-in prompt, and a tap on that prompt
        // starts one-click login.
        mAdapter.setList(null)
        showStateView(R.string.login_to_view).setOnClickListener {
            LoginManager.requestOneClickLoginAutoSwitch(context)
        }
    }

    fun scrollToTop() {
        binding.rvEnhancedModel.scrollToPosition(0)
    }

    fun updateModelCollectState(versionId: String, isCollect: Boolean) {
        mAdapter.updateModelCollectState(versionId, isCollect)
    }

    /**
     * Builds a new centred grey text view on each call and installs it as the adapter's empty
     * view. It returns the view so the caller can attach a click action. The 120 padding is in raw
     * pixels.
     */
    private fun showStateView(textRes: Int): TextView {
        val stateView = TextView(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER
            setPadding(0, 120, 0, 120)
            setTextColor(ContextCompat.getColor(context, R.color.color_656565))
            setText(textRes)
        }
        mAdapter.setEmptyView(stateView)
        return stateView
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered only while attached, like SelectedModelSettingView, so the added marks follow
        // the draft while the list is on screen.
        GeneratorEditDraftManager.addSelectLoraChangedListener(this)
    }

    override fun onDetachedFromWindow() {
        GeneratorEditDraftManager.removeSelectLoraChangedListener(this)
        super.onDetachedFromWindow()
    }

    override fun onAdd(changeModel: StarModelEntity, count: Int, currentSelected: Int, type: String) {
        mAdapter.updateAddedModelState(changeModel, true)
    }

    override fun onRemove(changeModel: StarModelEntity, first: StarModelEntity?, count: Int, currentSelected: Int, type: String) {
        mAdapter.updateAddedModelState(changeModel, false)
    }

    override fun onRemoveAll(currentSelected: Int, type: String) {
        // A remove-all names no single model, so every added mark is cleared directly and all rows
        // are rebound.
        mAdapter.data.forEach { it?.isAdded = false }
        mAdapter.updateSelectPosition(null)
        mAdapter.notifyDataSetChanged()
    }

    override fun onActiveSwitchSelected(changeModel: StarModelEntity, currentSelected: Int) {
        // Moves the adapter's active mark to the model the draft switched to.
        mAdapter.updateSelectPosition(changeModel)
    }
}
