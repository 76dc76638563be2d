/*
 * 修改图层透明度的底部弹窗：图层透明度按 0–255 保存，SeekBar 上显示为 0–100 的百分比。构造时传入的透明度先换算成百分比，作为初始进度。之后每次进度变化都换算回
 * 0–255，写入 currentAlpha 并通过 onAlphaChange 回调，同时让气泡跟随滑块显示百分比。开始拖动时记下 beforeAlpha；结束拖动时，只有前后值不同才通过
 * onAlphaStopChange 回调这一对值。onCreate 找到布局子 View 后才有 mBinding，没有它时 initView 和 initListener 什么都不做。
 */
package com.evbevio.xingliu.canvas_editor.dialog.tool

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.view.MarginLayoutParamsCompat
import com.evbevio.xingliu.canvas_editor.R
import com.evbevio.xingliu.canvas_editor.databinding.CanvasPanelChangeAlphaBinding
import com.evbevio.xingliu.tool.extensions.dp
import com.evbevio.xingliu.tool.extensions.setOnDebouncedClickListener
import com.lxj.xpopup.core.BottomPopupView
import com.quick.qt.analytics.autotrack.ClickTracker

/**
 * 修改图层透明度 Panel
 */
@SuppressLint("ClickableViewAccessibility")
class ChangeAlphaPanel(
    context: Context,
    currentAlpha: Int,
    private val onAlphaChange: ((Int) -> Unit)? = null,
    private val onAlphaStopChange: ((Int, Int) -> Unit)? = null
) : BottomPopupView(context) {

    /**
     * 0–255 的透明度；拖动时每次进度变化都会改写它。
     */
    private var currentAlpha: Int

    private var mBinding: CanvasPanelChangeAlphaBinding? = null

    private var minAlphaPercent = 0
    private val maxAlphaPercent = 100

    init {
        this.currentAlpha = currentAlpha
    }

    /**
     * 属性按声明顺序初始化，所以它取的是构造参数的初值；每次开始拖动时会重新记录，作为结束拖动时比较的基准。
     */
    private var beforeAlpha = currentAlpha

    override fun getImplLayoutId(): Int {
        return R.layout.canvas_panel_change_alpha
    }

    override fun onCreate() {
        super.onCreate()
        if (bottomPopupContainer.childCount > 0) {
            mBinding = CanvasPanelChangeAlphaBinding.bind(bottomPopupContainer.getChildAt(0))
        }
        // initView 要在 initListener 之前执行：设置初始 progress 时监听器还没挂上，不会触发 onAlphaChange。
        initView()
        initListener()
    }

    private fun initView() {
        mBinding?.let {
            it.sbChangeAlpha.apply {
                min = minAlphaPercent
                max = maxAlphaPercent
                // 超出范围的输入会被夹住，例如 300 → 117% → 100。
                progress = getAlphaPercent(currentAlpha).coerceIn(minAlphaPercent, maxAlphaPercent)
            }

            it.bubbleValuePop.apply {
                // 两层 post 等气泡和 SeekBar 都布局完成，y 和 height 才有有效值。
                post {
                    it.sbChangeAlpha.post {
                        // 将气泡放到 SeekBar 上方
                        this.y = it.sbChangeAlpha.y - this.height + 6f.dp
                    }
                }
            }
        }
    }

    private fun initListener() {
        mBinding?.let { binding ->
            binding.btnClose.setOnDebouncedClickListener { dismiss() }
            binding.sbChangeAlpha.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    currentAlpha = getRealAlpha(progress)
                    onAlphaChange?.invoke(currentAlpha)

                    // 根据 SeekBar 的进度更新气泡框的位置
                    val thumbX = binding.sbChangeAlpha.thumb.bounds.centerX().toFloat()
                    // 滑块 bounds 的坐标相对于 SeekBar 自身，所以要加上 SeekBar 的起始外边距，才能换算到气泡所在的父布局坐标。
                    val seekBarX = binding.sbChangeAlpha.layoutParams.let {
                        if (it is ViewGroup.MarginLayoutParams) MarginLayoutParamsCompat.getMarginStart(it) else 0
                    }
                    // 让气泡中心对准滑块中心，例如 thumbX 200、外边距 16、气泡宽 60 时，translationX = 186。
                    binding.bubbleValuePop.translationX = thumbX + seekBarX - binding.bubbleValuePop.width / 2

                    binding.bubbleValuePop.text = "${progress}%"
                    if (binding.bubbleValuePop.visibility != View.VISIBLE) {
                        binding.bubbleValuePop.visibility = View.VISIBLE
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    // 记录拖动前的值；中途 onProgressChanged 只改 currentAlpha。
                    beforeAlpha = currentAlpha
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    binding.bubbleValuePop.visibility = View.INVISIBLE
                    // 只点一下、值没有变时，不会回调。
                    if (beforeAlpha != currentAlpha) {
                        onAlphaStopChange?.invoke(beforeAlpha, currentAlpha)
                    }
                    ClickTracker.trackViewOnClick(seekBar)
                }
            })
        }
    }

    private fun getAlphaPercent(alpha: Int): Int {
        // 截断取整，例如 128 → 50.19 → 50；255 → 100。
        return (alpha * 100f / 255).toInt()  // 转换为百分比
    }

    private fun getRealAlpha(percent: Int): Int {
        // 截断取整，例如 50% → 127.5 → 127，所以 128 往返一次会变成 127。
        return (percent * 255 / 100f).toInt() // 从百分比转回原始值
    }
}
