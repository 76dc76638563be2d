/*
 * Shows a full-screen popup that plays a looping tutorial video over a blurred snapshot of a given
 * background view. onCreate binds views, sets the backdrop, wires listeners, then loads the video.
 * Tapping the video toggles play and pause, both buttons dismiss, and dismissal pauses playback
 * before the optional callback runs.
 */
package com.evbevio.xingliu.canvas_editor.dialog

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evbevio.xingliu.canvas_editor.R
import com.evbevio.xingliu.canvas_editor.databinding.CanvasPopIntelligenceGuideBinding
import com.evbevio.xingliu.component.uicomponent.util.XLBitmapUtils
import com.lxj.xpopup.impl.FullScreenPopupView

import jp.wasabeef.glide.transformations.BlurTransformation

class IntelligenceCanvasGuidePop(
    mContext: Context,
    private val bgView: View?,
    private val onDismissCallBack: (() -> Unit)? = null
) : FullScreenPopupView(mContext) {

    /**
     * Stays null unless initViewBinding finds an inflated child, so every use goes through safe
     * calls and does nothing without it.
     */
    private var mBinding: CanvasPopIntelligenceGuideBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.canvas_pop_intelligence_guide
    }

    private val tutorialVideo = R.raw.canvas_tutorial

    override fun onCreate() {
        super.onCreate()
        initViewBinding()

        bgView?.let {
            val bitmap = XLBitmapUtils.getBitmapForView(bgView)
            mBinding?.apply {
                // The view snapshot is blurred with radius 15 and sampling 2 before it becomes the
                // backdrop.
                Glide.with(context).load(bitmap)
                    .apply(RequestOptions.bitmapTransform(BlurTransformation(15, 2))).into(ivBg)
            }
        }

        initListener()
        loadVideo()

    }

    private fun initListener() {
        mBinding?.videoView?.setOnClickListener {

            val isShow = mBinding?.videoView?.isPlaying ?: false
            if (isShow) {
                mBinding?.videoView?.pause()
                // The start icon shows only while the video is paused.
                mBinding?.ivStart?.visibility = View.VISIBLE
            } else {
                mBinding?.videoView?.start()
                mBinding?.ivStart?.visibility = View.INVISIBLE
            }
        }

        mBinding?.tvGuideLater?.setOnClickListener {
            dismiss()
        }

        mBinding?.tvStartDesign?.setOnClickListener {
            dismiss()
        }
    }

    private fun loadVideo() {
        mBinding?.videoView?.apply {
            // Builds a resource URI from the package name and the raw resource id.
            val uri = Uri.parse("android.resource://" + context.packageName + "/" + tutorialVideo)
            setVideoURI(uri)
            setOnPreparedListener {
                // The content stays hidden until the video is prepared, and then it loops.
                mBinding?.rootContentView?.visibility = View.VISIBLE
                it.isLooping = true
                start()
            }

            setOnInfoListener { mp, what, extra ->
                Log.e("OOOOO", "mp = $mp ,what = $what ,extra = $extra")
                // Returning true marks every info event as handled.
                true
            }
        }
    }

    /**
     * 初始化mBinding
     */
    private fun initViewBinding() {
        if (fullPopupContainer.childCount > 0) {
            mBinding = CanvasPopIntelligenceGuideBinding.bind(
                fullPopupContainer.getChildAt(0)
            )
        }

    }

    override fun onDismiss() {
        // Playback is paused before the base dismissal, and the callback fires after it.
        mBinding?.videoView?.pause()

        super.onDismiss()
        onDismissCallBack?.invoke()

    }
}
