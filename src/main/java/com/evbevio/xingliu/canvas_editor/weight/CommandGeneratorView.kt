/*
 * A progress overlay runs one image generation request in the background and shows its state over
 * a region of a container view. startGenerator attaches the overlay to the given container, places
 * the shimmer area and starts a spinner. It then launches startCreateImageTask on the IO
 * dispatcher. That task gets a reference image, calls CanvasRequestManager, loads any result
 * bitmap with Glide, and then switches to the main thread. There generatorCompleted updates the
 * view before one listener method is called. Detaching the view through the back key, the back
 * button or a new start cancels the job and the spinner.
 */
package com.evbevio.xingliu.canvas_editor.weight

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import androidx.core.view.ViewCompat

import com.bumptech.glide.Glide
import com.evbevio.xingliu.canvas_editor.R
import com.evbevio.xingliu.canvas_editor.constant.GenerateStrategy
import com.evbevio.xingliu.canvas_editor.data.UploadImageManager
import com.evbevio.xingliu.canvas_editor.data.UserPlayInfo
import com.evbevio.xingliu.canvas_editor.databinding.CanvasCommandGeneratorViewBinding
import com.evbevio.xingliu.canvas_editor.elements.ImageElement
import com.evbevio.xingliu.canvas_editor.http.CanvasRequestManager
import com.evbevio.xingliu.data.event.Events
import com.evbevio.xingliu.data.event.LiveEventBusUtil
import com.evbevio.xingliu.data.util.XLImageUtil
import com.quick.qt.analytics.autotrack.ClickTracker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements OnUnhandledKeyEventListenerCompat so the back key can close the overlay on API 28 and
 * above.
 */
class CommandGeneratorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), ViewCompat.OnUnhandledKeyEventListenerCompat {

    private val binding: CanvasCommandGeneratorViewBinding =
        CanvasCommandGeneratorViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val stateHintShowTime = 5000L
    /**
     * startGenerator sets this to true, and the first generatorCompleted of a run sets it to
     * false. Any later completion in the same run is then ignored.
     */
    private var isCanCallBack = true
    /**
     * Holds the coroutine from startCreateImageTask. generatorCompleted and onDetachedFromWindow
     * cancel it.
     */
    private var generatorJob: Job? = null
    private var downloadImageJob: Job? = null
    /**
     * Set only when a Style strategy starts. On success, generatorCompleted uses it to show the
     * completed text.
     */
    private var styleGenerateName: String? = null
    private var loadingAnimator: ValueAnimator? = null
    /**
     * The delayed removal posted after a success, kept so the next startGenerator can cancel it.
     */
    private var pendingCleanView: Runnable? = null

    init {
        // The existing listener is removed before it is added again, so repeated construction
        // paths cannot register it twice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ViewCompat.removeOnUnhandledKeyEventListener(this, this)
            ViewCompat.addOnUnhandledKeyEventListener(this, this)
        } else {
            setOnKeyListener(BackPressListener())
        }
        // Removing the view fires onDetachedFromWindow, which cancels any generation still
        // running.
        binding.btnBack.setOnClickListener {
            if (isAttachedToWindow) {
                (parent as ViewGroup).removeView(this)
            }
            ClickTracker.trackViewOnClick(it)
        }
    }

    /**
     * Each finishing path of the task calls one of these on the main thread, after
     * generatorCompleted has updated the view.
     */
    interface OnGeneratorResultListener {
        fun onSucceed(bitmap: Bitmap)
        fun onFail()
        fun onInsufficientQuota()
    }

    /** 必须API>=28 */
    override fun onUnhandledKeyEvent(v: View, event: KeyEvent): Boolean {
        return processKeyEvent(event.keyCode, event)
    }

    /** 必须API<28 */
    internal inner class BackPressListener : OnKeyListener {
        override fun onKey(p0: View?, keyCode: Int, event: KeyEvent?): Boolean {
            return processKeyEvent(keyCode, event)
        }
    }

    /**
     * Only the back key's ACTION_UP is consumed, and only while attached. Its ACTION_DOWN returns
     * false, so the key passes on.
     */
    private fun processKeyEvent(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event?.action == KeyEvent.ACTION_UP) {
                if (isAttachedToWindow) {
                    (parent as ViewGroup).removeView(this)
                    return true
                }
            }
        }
        return false
    }

    /**
     * shimmerX and shimmerY become the left and top margins of the shimmer area inside this view,
     * and the width and height set its size.
     */
    internal fun startGenerator(
        generateStrategy: GenerateStrategy,
        attachView: ViewGroup,
        shimmerWidth: Int,
        shimmerHeight: Int,
        shimmerX: Int,
        shimmerY: Int,
        command: String,
        referenceCanvas: Bitmap?,
        referenceImageElement: ImageElement?,
        userPlayInfo: UserPlayInfo? = null,
        onGeneratorResultListener: OnGeneratorResultListener,
    ) {
        // The view leaves any previous parent first, because addView throws for a child that
        // already has a parent. This removal also cancels the previous run's job through
        // onDetachedFromWindow.
        if (isAttachedToWindow) {
            (parent as ViewGroup).removeView(this)
        }
        attachView.addView(this)
        // A removal still pending from the previous run's success is dropped, so it cannot detach
        // this run. It is removed once attached, where the main handler that holds it is reached.
        removeCallbacks(pendingCleanView)
        initShimmerView(shimmerWidth, shimmerHeight, shimmerX, shimmerY)
        isCanCallBack = true
        binding.flGeneratorState.visibility = View.VISIBLE
        binding.flGeneratorContent.visibility = View.VISIBLE
        binding.ivStateLoading.visibility = View.VISIBLE
        binding.ivStateComplete.visibility = View.INVISIBLE
        // Other strategies show the command with its newlines dropped, so "a cat\non grass" shows
        // as "a caton grass".
        binding.tvPrompt.text = if (generateStrategy is GenerateStrategy.Style) {
            styleGenerateName = (generateStrategy).name
            context.getString(R.string.canvas_style_generating, styleGenerateName)
        } else {
            command.replace("\n", "")
        }
        // The old animator is cancelled before it is replaced, so two animators never drive the
        // same rotation.
        loadingAnimator?.cancel()
        // Runs linearly from 0 to 360 every 1000 ms and repeats forever, spinning the icon one
        // turn per second until stopLoadingAnim.
        loadingAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
            duration = 1000 // 旋转一周的时间（毫秒）
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                val angle = animation.animatedValue as Float
                binding.ivStateLoading.rotation = angle
            }
            start() // 启动动画
        }
        startCreateImageTask(
            generateStrategy,
            command,
            referenceCanvas,
            referenceImageElement,
            userPlayInfo,
            onGeneratorResultListener
        )
    }

    private fun initShimmerView(shimmerWidth: Int, shimmerHeight: Int, shimmerX: Int, shimmerY: Int) {
        // LayoutParams here is FrameLayout.LayoutParams, because the class extends FrameLayout.
        // Setting the params back triggers a new layout.
        val shimmerParams = binding.shimmerFrameLayout.layoutParams as LayoutParams
        shimmerParams.width = shimmerWidth
        shimmerParams.height = shimmerHeight
        shimmerParams.setMargins(shimmerX, shimmerY, 0, 0)
        binding.shimmerFrameLayout.layoutParams = shimmerParams
    }

    /**
     * Swaps the loading icon for the complete icon, then removes the overlay at once or after a
     * delay, depending on isSucceed.
     */
    private fun generatorCompleted(isSucceed: Boolean) {
        if (!isCanCallBack) {
            return
        }
        isCanCallBack = false
        // Stops any remaining work of this run. The task's main-thread block that called this
        // keeps running, because it does not suspend again.
        generatorJob?.cancel()
        downloadImageJob?.cancel()
        binding.flGeneratorState.visibility = View.VISIBLE
        binding.flGeneratorContent.visibility = View.INVISIBLE
        binding.ivStateLoading.visibility = View.INVISIBLE
        binding.ivStateComplete.visibility = View.VISIBLE
        if (styleGenerateName?.isNotEmpty() == true && isSucceed) {
            binding.tvPrompt.text = context.getString(R.string.canvas_style_generate_completed, styleGenerateName)
        }
        stopLoadingAnim()
        val cleanView = {
            if (isAttachedToWindow) {
                binding.flGeneratorState.visibility = View.INVISIBLE
                (parent as ViewGroup).removeView(this)
            }
        }
        if (isSucceed) {
            // On success the completed state stays visible for stateHintShowTime (5000 ms) before
            // removal, unless a new startGenerator call comes first. On failure the view is removed
            // at once.
            postDelayed(Runnable { cleanView() }.also { pendingCleanView = it }, stateHintShowTime)
        } else {
            cleanView()
        }
    }

    private fun stopLoadingAnim() {
        if (loadingAnimator?.isRunning == true) {
            loadingAnimator?.cancel()
        }
    }

    private fun startCreateImageTask(
        generateStrategy: GenerateStrategy,
        command: String,
        referenceCanvas: Bitmap?,
        referenceImageElement: ImageElement?,
        userPlayInfo: UserPlayInfo? = null,
        onGeneratorResultListener: OnGeneratorResultListener
    ) {
        // The scope is not tied to a lifecycle, so only the cancels through generatorJob stop it.
        generatorJob = CoroutineScope(Dispatchers.IO).launch {
            // If neither reference is given, both values stay empty and the blank check below
            // fails the run.
            var imageId: String? = ""
            var imageUrl: String? = ""
            var baseWidth = 0
            var baseHeight = 0
            // A canvas bitmap takes priority over an element. Its URL is the prefix joined to the
            // image name, so prefix p/ and name a.png give p/a.png.
            if (referenceCanvas != null) {
                val result = XLImageUtil.uploadImage(referenceCanvas)
                imageId = result?.imageName ?: ""
                imageUrl = (result?.imageUrlPrefix ?: "").plus(imageId)
                baseWidth = referenceCanvas.width
                baseHeight = referenceCanvas.height
            } else if (referenceImageElement !=null) {
                // Suspends until the element's upload is handled, then reads its info. Missing
                // info leaves the id or URL null, which fails the run.
                UploadImageManager.waitUpload(referenceImageElement)
                imageUrl = referenceImageElement.currentImageInfo?.imageUrl
                imageId = referenceImageElement.currentImageInfo?.imageId
                val imageSize = referenceImageElement.currentImageSize
                baseWidth = imageSize.width
                baseHeight = imageSize.height
            }
            if (imageUrl.isNullOrBlank() || imageId.isNullOrBlank()) {
                withContext(Dispatchers.Main) {
                    generatorCompleted(false)
                    onGeneratorResultListener.onFail()
                }
                return@launch
            }
            val result = CanvasRequestManager.generatorImageByStrategy(
                command,
                imageUrl,
                imageId,
                generateStrategy.param,
                baseWidth,
                baseHeight,
                userPlayInfo
            )
            // Success loads the bitmap, Fail calls onFail, and InsufficientQuota calls
            // onInsufficientQuota. The view's completion always runs first.
            when (result) {
                is CanvasRequestManager.ComfyGeneratorResult.Success -> {
                    // Asks for the power value to be queried again after a successful generation.
                    LiveEventBusUtil.post(Events.EVENT_QUERY_POWER, Unit)
                    runCatching {
                        // submit().get() blocks this IO thread until the bitmap is decoded. Any
                        // exception it throws goes to onFailure.
                        Glide.with(context)
                            .asBitmap()
                            .load(result.imageUrl)
                            .submit()
                            .get()
                    }.onSuccess {
                        withContext(Dispatchers.Main) {
                            generatorCompleted(true)
                            onGeneratorResultListener.onSucceed(it)
                        }
                    }.onFailure {
                        withContext(Dispatchers.Main) {
                            generatorCompleted(false)
                            onGeneratorResultListener.onFail()
                        }
                    }
                }
                is CanvasRequestManager.ComfyGeneratorResult.Fail -> {
                    withContext(Dispatchers.Main) {
                        generatorCompleted(false)
                        onGeneratorResultListener.onFail()
                    }
                }
                is CanvasRequestManager.ComfyGeneratorResult.InsufficientQuota -> {
                    withContext(Dispatchers.Main) {
                        generatorCompleted(false)
                        onGeneratorResultListener.onInsufficientQuota()
                    }
                }
            }
        }
    }

    /**
     * Detaching stops the spinner and cancels the running generation.
     */
    override fun onDetachedFromWindow() {
        stopLoadingAnim()
        generatorJob?.cancel()
        downloadImageJob?.cancel()
        super.onDetachedFromWindow()
    }
}
