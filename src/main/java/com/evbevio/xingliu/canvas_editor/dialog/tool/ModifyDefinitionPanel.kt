/*
 * Shows a bottom panel for upscaling one image element. The user picks a mode, then a scale factor
 * or detail level, sees the computing-power cost, and confirms. Picking an action-bar option
 * switches the visible sub-panel and sets isScaleFactorParam, which getRequestParams reads when it
 * builds the request map shared by the cost query and both upscale calls. Each of these launches a
 * coroutine on lifecycleScope and keeps it in a job field, so a newer launch cancels the older
 * one, and onDismiss cancels both. A successful upscale hands the bitmap to onUpscaleSucceed, then
 * closes the loading dialog and the panel.
 */
package com.evbevio.xingliu.canvas_editor.dialog.tool

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evbevio.xingliu.base.dialog.helper.LoadingDialogHelper
import com.evbevio.xingliu.canvas_editor.R
import com.evbevio.xingliu.canvas_editor.data.UploadImageManager
import com.evbevio.xingliu.canvas_editor.databinding.CanvasPanelModifyDefinitionBinding
import com.evbevio.xingliu.canvas_editor.elements.ImageElement
import com.evbevio.xingliu.canvas_editor.http.CanvasRequestManager
import com.evbevio.xingliu.canvas_editor.weight.adapter.ActionBarSelectorAdapter
import com.evbevio.xingliu.canvas_editor.weight.adapter.ValueSelectorAdapter
import com.evbevio.xingliu.data.R as DataR
import com.evbevio.xingliu.data.event.Events
import com.evbevio.xingliu.data.event.LiveEventBusUtil
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.tool.DeviceUtil
import com.evbevio.xingliu.tool.extensions.setOnDebouncedClickListener
import com.evbevio.xingliu.tool.extensions.showShortToast
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.quick.qt.analytics.autotrack.ClickTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * When autoUpscale is true, onCreate runs confirmUpscale 500 ms after setup. onUpscaleSucceed may
 * be null, in which case a successful result only closes the panel.
 */
class ModifyDefinitionPanel(
    context: Context,
    private val imageElement: ImageElement,
    private val autoUpscale: Boolean = false,
    private val onUpscaleSucceed: ((Bitmap) -> Unit)? = null
) :
    BottomPopupView(context) {

    /**
     * Set in onCreate only when the popup container has a child; every view access uses a safe
     * call, so view updates are skipped while this is null.
     */
    private var mBinding: CanvasPanelModifyDefinitionBinding? = null
    /**
     * True only while the pixel refine sub-panel is shown; it decides whether the request carries
     * the chosen scale factor or the detail factor.
     */
    private var isScaleFactorParam = false   // 是否是按照倍数计算
    private var minDetailsValue = 0
    private val maxDetailsValue = 8
    /**
     * The default of 2 matches the first scale option, which selectDefaultDefinition selects.
     */
    private var definitionValue = 2
    /**
     * Uses minDetailsValue, declared above, so with 0 the initial value is "0.0".
     */
    private var detailsValue: String = getDetailsValueParam(minDetailsValue)
    /**
     * Held so calculatePower can cancel a cost query still in flight before starting a new one.
     */
    private var powerJob: Job? = null
    private var upscaleJob: Job? = null

    /**
     * Created on first show; cancelling the loading dialog cancels upscaleJob, which stops the
     * pending request and its result handling.
     */
    private val loading: BasePopupView by lazy {
        LoadingDialogHelper.getSimpleLoading(
            context,
            true,
            context.getString(R.string.canvas_generator_ing)
        ) {
            upscaleJob?.cancel()
        }
    }

    private val definitionOption =
        ActionBarSelectorAdapter.ActionBarButtonEntity(
            AppCompatResources.getDrawable(
                context,
                R.drawable.canvas_icon_ai_definition
            ),
            context.getString(R.string.canvas_ai_super_definition)
        )
    private val pixelRefineOption =
        ActionBarSelectorAdapter.ActionBarButtonEntity(
            AppCompatResources.getDrawable(
                context,
                R.drawable.canvas_icon_pixel_refinement
            ),
            context.getString(R.string.canvas_pixel_refinement)
        )
    private val detailsOption = ActionBarSelectorAdapter.ActionBarButtonEntity(
        AppCompatResources.getDrawable(context, R.drawable.canvas_icon_rich_details),
        context.getString(R.string.canvas_rich_details)
    )
    /**
     * Index 0 is definitionOption, which initData selects.
     */
    private val actionBarOptions: MutableList<ActionBarSelectorAdapter.ActionBarButtonEntity> =
        mutableListOf(definitionOption, pixelRefineOption, detailsOption)

    /**
     * The disabled flag is computed once, at construction, from the image size at that moment; it
     * is not recomputed if the element changes later.
     */
    private val definitionValue2Option =
        ValueSelectorAdapter.ValueEntity(2, "2x", cannotUpscale(2))
    private val definitionValue3Option =
        ValueSelectorAdapter.ValueEntity(3, "3x", cannotUpscale(3))
    private val definitionValue4Option =
        ValueSelectorAdapter.ValueEntity(4, "4x", cannotUpscale(4))
    private val definitionValue6Option =
        ValueSelectorAdapter.ValueEntity(6, "6x", cannotUpscale(6))
    private val definitionValueOptions: MutableList<ValueSelectorAdapter.ValueEntity> =
        mutableListOf(
            definitionValue2Option,
            definitionValue3Option,
            definitionValue4Option,
            definitionValue6Option
        )

    private val actionBarSelectorAdapter = ActionBarSelectorAdapter(actionBarOptions)
    private val definitionValueSelectorAdapter = ValueSelectorAdapter(definitionValueOptions)

    override fun getImplLayoutId(): Int {
        return R.layout.canvas_panel_modify_definition
    }

    /**
     * initListener registers the selection listeners before initData selects the first action-bar
     * item, so that selection happens with its listener already in place.
     */
    override fun onCreate() {
        super.onCreate()
        if (this.bottomPopupContainer.childCount > 0) {
            mBinding = CanvasPanelModifyDefinitionBinding.bind(this.bottomPopupContainer.getChildAt(0))
        }
        initView()
        initListener()
        initData()
        if(autoUpscale) {
            // Runs with the defaults set above, which select the definition option first.
            postDelayed({ confirmUpscale() }, 500)
        }
    }

    private fun initView() {
        mBinding?.run {
            // Range 0..8 maps to detail strings "0.0".."0.8" through getDetailsValueParam.
            sbDetailsValue.min = minDetailsValue
            sbDetailsValue.max = maxDetailsValue
            sbDetailsValue.progress = 0

            rvDefinitionSelect.layoutManager = LinearLayoutManager(rvDefinitionSelect.context, LinearLayoutManager.HORIZONTAL, false)
            rvDefinitionSelect.adapter = actionBarSelectorAdapter
            // Four columns, one per scale option, so the options fit in one row.
            rvPixelRefineSelect.layoutManager = GridLayoutManager(rvPixelRefineSelect.context, 4)
            rvPixelRefineSelect.adapter = definitionValueSelectorAdapter
            // spacing between the columns of the scale factor grid
            rvPixelRefineSelect.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val position = parent.getChildAdapterPosition(view)
                    // Positions that are multiples of 4 start a row and get no left gap; the
                    // others get 8 dp, e.g. 22 px at density 2.75.
                    if (position % 4 != 0) {
                        outRect.left = (view.resources.displayMetrics.density * 8).toInt()
                    }
                }
            })
        }
    }

    private fun initListener() {
        mBinding?.run {
            btnBack.setOnDebouncedClickListener {
                dismiss()
            }
            btnConfirm.setOnDebouncedClickListener {
                confirmUpscale()
            }
            // Matches the selected item against the three option instances created above.
            actionBarSelectorAdapter.setOnItemSelectedListener { item, position ->
                when (item) {
                    pixelRefineOption -> showPixelRefinePanel()
                    detailsOption -> showRichDetailsPanel()
                    definitionOption -> showAiDefinitionPanel()
                    else -> {}
                }
            }

            // Stores the chosen factor before calculatePower, because the cost request reads
            // definitionValue.
            definitionValueSelectorAdapter.setOnItemSelectedListener { item, position ->
                definitionValue = item.value
                calculatePower()
            }
            // Fires for options the adapter will not select; the toast includes the blocked
            // factor.
            definitionValueSelectorAdapter.setOnItemUnSelectedClickListener {
                val tip = context.getString(R.string.canvas_upscale_result_limit, it.value)
                context.showShortToast(tip)
            }

            sbDetailsValue.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // Updates the label on every change, including programmatic ones, since
                    // fromUser is ignored; the cost is refreshed only in onStopTrackingTouch, so a
                    // drag sends one request rather than one per step.
                    selectDetailsValue(progress)
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    calculatePower()
                    ClickTracker.trackViewOnClick(seekBar)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            })
            selectDefaultDefinition()
            selectDefaultDetails()
        }
    }

    /**
     * The definition option goes to the strategy endpoint with no local power check. The other
     * options need at least 1 unit of power according to UserManager.leftPower; a null or
     * non-numeric value counts as 0, which shows the toast and asks for the pay dialog instead.
     */
    private fun confirmUpscale() {
        if (actionBarSelectorAdapter.getSelectedItem() == definitionOption) {
            doDefinitionUpscaleByStrategy()
        } else {
            val leftPower = UserManager.leftPower?.toIntOrNull() ?: 0
            if (leftPower < 1) {
                context.showShortToast(context.getString(DataR.string.insufficient_computing_power))
                LiveEventBusUtil.post(
                    Events.EVENT_OPEN_VIP_PAY_DIALOG,
                    "from_canvas_upscale_btn_insufficient_quota"
                )
            } else {
                executeUpscale()
            }
        }
    }

    private fun selectDetailsValue(progress: Int) {
        detailsValue = getDetailsValueParam(progress)
        mBinding?.run {
            tvRichValue.text =
                context.getString(R.string.canvas_panel_richness_text, detailsValue)
        }
    }

    private fun initData() {
        actionBarSelectorAdapter.selectItem(0)
    }

    /**
     * Selecting index 0 picks the 2x option, which matches the default definitionValue.
     */
    private fun selectDefaultDefinition() {
        definitionValueSelectorAdapter.selectItem(0)
    }

    private fun selectDefaultDetails() {
        // selectDetailsValue is called directly because setting the progress to the value it
        // already has does not notify the listener, so the label would not be refreshed otherwise.
        mBinding?.sbDetailsValue?.progress = 0
        selectDetailsValue(0)
        calculatePower()
    }


    private fun getDetailsValueParam(progress: Int): String {
        // Divides by 10 as a float: progress 5 gives "0.5" and progress 8 gives "0.8".
        return (progress / 10f).toString()
    }

    private fun showPixelRefinePanel() {
        // The request will send the selected scale factor; the grid is shown and the detail slider
        // is hidden.
        isScaleFactorParam = true
        mBinding?.run {
            viewPanel.visibility = View.VISIBLE
            rvPixelRefineSelect.visibility = View.VISIBLE
            flRichDetails.visibility = View.GONE
        }
        calculatePower()
    }

    private fun showRichDetailsPanel() {
        // The request will send the detail factor with a fixed scale of 2; the slider is shown and
        // the grid is hidden.
        isScaleFactorParam = false
        mBinding?.run {
            viewPanel.visibility = View.VISIBLE
            rvPixelRefineSelect.visibility = View.GONE
            flRichDetails.visibility = View.VISIBLE
        }
        calculatePower()
    }

    /**
     * Hides the whole options area and the power row, and starts no cost query.
     */
    private fun showAiDefinitionPanel() {
        isScaleFactorParam = false
        mBinding?.run {
            viewPanel.visibility = View.GONE
        }
        hidePowerValue()
    }

    private fun hidePowerValue() {
        mBinding?.run {
            llPower.visibility = View.GONE
        }
    }

    /**
     * Any side over 5000 px after scaling blocks the factor. For a 1200x900 image, 4x gives
     * 4800x3600 and is allowed, while 6x gives 7200 and is blocked.
     */
    private fun cannotUpscale(scaleFactor: Int): Boolean {
        return imageElement.currentImageSize.run {
            this.width * scaleFactor > 5000 || this.height * scaleFactor > 5000
        }
    }

    /**
     * Shows the spinner in place of the number while the query runs. A null cost from the server
     * is shown as "?".
     */
    private fun calculatePower() {
        mBinding?.run {
            llPower.visibility = View.VISIBLE
            tvPower.visibility = View.GONE
            ivPowerLoading.visibility = View.VISIBLE
        }
        // Cancelling first keeps a stale result from overwriting the cost of the latest selection.
        powerJob?.cancel()
        powerJob = lifecycleScope.launch {
            val power = withContext(Dispatchers.IO) {
                // getRequestParams waits for the element's upload, so this may not return until
                // the image is uploaded.
                CanvasRequestManager.consumePower(getRequestParams(detailsValue, definitionValue))
            }
            mBinding?.run {
                if (power != null) {
                    tvPower.text = power.toString()
                } else {
                    tvPower.text = "?"
                }
                tvPower.visibility = View.VISIBLE
                ivPowerLoading.visibility = View.GONE
            }
        }
    }

    /**
     * Used for the definition option. Because isScaleFactorParam is false in that mode, the
     * request carries the detail factor with scale 2.
     */
    private fun doDefinitionUpscaleByStrategy() {
        // Only one upscale runs at a time; a second confirm cancels the first.
        upscaleJob?.cancel()
        upscaleJob = lifecycleScope.launch {
            loading.show()
            val result = withContext(Dispatchers.IO) {
                CanvasRequestManager.upscaleByStrategy(getRequestParams(detailsValue, definitionValue))
            }
            when (result) {
                is CanvasRequestManager.ComfyGeneratorResult.Success -> {
                    // Asks for the power balance to be refreshed, then hands over the bitmap
                    // before closing the loading dialog and the panel.
                    LiveEventBusUtil.post(Events.EVENT_QUERY_POWER, Unit)
                    onUpscaleSucceed?.invoke(result.bitmap)
                    loading.dismiss()
                    dismiss()
                }

                is CanvasRequestManager.ComfyGeneratorResult.Fail -> {
                    // On failure only the loading dialog closes; the panel stays open so the user
                    // can try again.
                    context.showShortToast(context.getString(R.string.canvas_generate_failed))
                    loading.dismiss()
                }

                is CanvasRequestManager.ComfyGeneratorResult.InsufficientQuota -> {
                    // Refreshes the balance and requests the pay dialog, tagged differently from
                    // the local check in confirmUpscale.
                    context.showShortToast(context.getString(DataR.string.insufficient_computing_power))
                    LiveEventBusUtil.post(Events.EVENT_QUERY_POWER, Unit)
                    LiveEventBusUtil.post(
                        Events.EVENT_OPEN_VIP_PAY_DIALOG,
                        "from_canvas_upscale_insufficient_quota"
                    )
                    loading.dismiss()
                }
            }
        }
    }

    /**
     * Used for the pixel refine and rich details options. It handles results the same way as
     * doDefinitionUpscaleByStrategy but calls generatorImageByComfy.
     */
    private fun executeUpscale() {
        upscaleJob?.cancel()
        upscaleJob = lifecycleScope.launch {
            loading.show()
            val result = withContext(Dispatchers.IO) {
                CanvasRequestManager.generatorImageByComfy(getRequestParams(detailsValue, definitionValue))
            }
            when (result) {
                is CanvasRequestManager.ComfyGeneratorResult.Success -> {
                    LiveEventBusUtil.post(Events.EVENT_QUERY_POWER, Unit)
                    onUpscaleSucceed?.invoke(result.bitmap)
                    loading.dismiss()
                    dismiss()
                }

                is CanvasRequestManager.ComfyGeneratorResult.Fail -> {
                    context.showShortToast(context.getString(R.string.canvas_generate_failed))
                    loading.dismiss()
                }

                is CanvasRequestManager.ComfyGeneratorResult.InsufficientQuota -> {
                    context.showShortToast(context.getString(DataR.string.insufficient_computing_power))
                    LiveEventBusUtil.post(Events.EVENT_QUERY_POWER, Unit)
                    LiveEventBusUtil.post(
                        Events.EVENT_OPEN_VIP_PAY_DIALOG,
                        "from_canvas_upscale_insufficient_quota"
                    )
                    loading.dismiss()
                }
            }
        }
    }

    private suspend fun getRequestParams(detailFactor: String, scaleFactor: Int): HashMap<String, Any> {
        // This waits for the element's upload first, so imageId and imageUrl describe the uploaded
        // image. If currentImageInfo is null, both entries are put as null.
        UploadImageManager.waitUpload(imageElement)
        val imageInfo = imageElement.currentImageInfo
        val imageSize = imageElement.currentImageSize
        val params: HashMap<String, Any> = HashMap()
        // Allows null values because imageId and imageUrl may be absent; the map is nested under
        // "upscaleParams".
        val upscaleParams: HashMap<String, Any?> = HashMap()
        upscaleParams["imageId"] = imageInfo?.imageId
        upscaleParams["imageUrl"] = imageInfo?.imageUrl
        // Sends the current size, before scaling.
        upscaleParams["width"] = imageSize.width
        upscaleParams["height"] = imageSize.height
        // For example, in rich details mode with progress 3 this puts detailFactor "0.3" and
        // scaleFactor 2; in pixel refine mode with 4x it puts only scaleFactor 4.
        if (isScaleFactorParam) {
            upscaleParams["scaleFactor"] = scaleFactor
        } else {
            upscaleParams["detailFactor"] = detailFactor
            upscaleParams["scaleFactor"] = 2
        }

        params["cid"] = DeviceUtil.getCid()
        params["generateType"] = "upscale"
        params["upscaleParams"] = upscaleParams
        return params
    }

    /**
     * Cancels both jobs before the superclass dismiss, so a request finishing later cannot update
     * views or call onUpscaleSucceed.
     */
    override fun onDismiss() {
        powerJob?.cancel()
        powerJob = null
        upscaleJob?.cancel()
        upscaleJob = null
        super.onDismiss()
    }
}
