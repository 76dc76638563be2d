/*
 * 下载画布图片的底部弹窗。所选格式记在 currentFormat 中，默认是 PNG。点击格式行时，通过 ToolPanelHelper 带上当前格式打开选择器；选择回调会更新
 * currentFormat 和两行说明文字。点击下载时把当前格式交给 onDownloadImgBtnClick，然后关闭弹窗。嵌套的 ImageFormatPanel
 * 是带局部阴影的选择弹窗：它给当前格式打勾，点中某项后回调该格式并关闭自己。
 */
package com.evbevio.xingliu.canvas_editor.dialog.tool

import android.content.Context
import android.view.View
import com.evbevio.xingliu.canvas_editor.R
import com.evbevio.xingliu.canvas_editor.databinding.CanvasDownloadPanelFormatSelectorBinding
import com.evbevio.xingliu.canvas_editor.databinding.CanvasPanelDownloadImageBinding
import com.evbevio.xingliu.canvas_editor.dialog.ToolPanelHelper
import com.evbevio.xingliu.tool.extensions.setOnDebouncedClickListener
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.impl.PartShadowPopupView

/**
 * 下载画布图片 Panel
 */
class DownloadImagePanel(
    context: Context,
    private val onDownloadImgBtnClick: ((imageFormat: Int) -> Unit)? = null,
) : BottomPopupView(context) {

    /**
     * 只在格式选择回调里改变；下载时传出的就是这个值。
     */
    private var currentFormat: Int = FORMAT_PNG

    private var mBinding: CanvasPanelDownloadImageBinding? = null

    companion object {
        /**
         * 这两个值会在两个弹窗之间传递，也会交给下载回调，所以两边都必须用这里的常量。
         */
        const val FORMAT_PNG = 0
        const val FORMAT_JPG = 1
    }

    override fun getImplLayoutId(): Int {
        return R.layout.canvas_panel_download_image
    }

    override fun onCreate() {
        super.onCreate()
        if (bottomPopupContainer.childCount > 0) {
            mBinding = CanvasPanelDownloadImageBinding.bind(bottomPopupContainer.getChildAt(0))
        }
        initListener()
    }

    private fun initListener() {
        mBinding?.let { binding ->
            binding.btnClose.setOnDebouncedClickListener { dismiss() }
            // 先回调再关闭，回调拿到的是关闭前选定的格式。
            binding.btnDownload.setOnDebouncedClickListener {
                onDownloadImgBtnClick?.invoke(currentFormat)
                dismiss()
            }
            binding.formatSelect.setOnDebouncedClickListener { showFormatSelectPanel() }
        }
    }

    private fun showFormatSelectPanel() {
        mBinding?.let { binding ->
            ToolPanelHelper.showDownloadImgFormatSelectPanel(
                binding.formatSelect,
                currentFormat
            ) { selectedFormat ->
                currentFormat = selectedFormat
                // 其他值也会写进 currentFormat，但说明文字保持原样。
                when (selectedFormat) {
                    FORMAT_PNG -> {
                        binding.txtFormat.text = context.getString(R.string.canvas_save_img_format_png)
                        binding.txtFormatDesc.text = context.getString(R.string.canvas_save_img_format_png_description)
                    }

                    FORMAT_JPG -> {
                        binding.txtFormat.text = context.getString(R.string.canvas_save_img_format_jpg)
                        binding.txtFormatDesc.text = context.getString(R.string.canvas_save_img_format_jpg_description)
                    }
                }
            }
        }
    }

    class ImageFormatPanel(
        private val context: Context,
        private val currentFormat: Int,
        private val onFormatSelected: ((imageFormat: Int) -> Unit)? = null
    ) : PartShadowPopupView(context) {

        override fun getImplLayoutId(): Int {
            return R.layout.canvas_download_panel_format_selector
        }

        override fun onCreate() {
            super.onCreate()
            // 这里直接取第 0 个子 View，没有像外层那样先检查 childCount。
            val binding =
                CanvasDownloadPanelFormatSelectorBinding.bind(attachPopupContainer.getChildAt(0))

            // 即使点中的就是当前格式也会回调，外层会重新设置同样的文字。
            binding.llFormatSelectorPng.setOnDebouncedClickListener {
                onFormatSelected?.invoke(FORMAT_PNG)
                dismiss()
            }

            binding.llFormatSelectorJpg.setOnDebouncedClickListener {
                onFormatSelected?.invoke(FORMAT_JPG)
                dismiss()
            }

            // currentFormat 在构造时固定，所以打勾状态只在 onCreate 时设置一次；其他值不会改动两个勾的可见性。
            when (currentFormat) {
                FORMAT_PNG -> {
                    binding.ivImageSelectedPng.visibility = View.VISIBLE
                    binding.ivImageSelectedJpg.visibility = View.GONE
                }

                FORMAT_JPG -> {
                    binding.ivImageSelectedPng.visibility = View.GONE
                    binding.ivImageSelectedJpg.visibility = View.VISIBLE
                }
            }
        }
    }
}
