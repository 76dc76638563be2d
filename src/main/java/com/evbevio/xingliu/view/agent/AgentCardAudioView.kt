/*
 * A card that plays one audio clip through AudioPlayerManager, with a spinning cover, a seek
 * slider, a mute toggle and a download button. setAudioInfo binds the data and wires the click
 * listeners, and setSpeechInfo first maps speech data into the same shape. The first play tap gets
 * an id from the manager, and every later call uses it. While the clip plays, a main-thread
 * handler reruns updateProgressRunnable every second to copy the manager's progress into the
 * slider. Reaching the end, or detaching, resets the card to its unstarted state.
 */
package com.evbevio.xingliu.view.agent

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.evbevio.android.R
import com.evbevio.android.databinding.AgentCardAudioBinding
import com.evbevio.xingliu.analytics.qt.QtCustomTracker
import com.evbevio.xingliu.data.api.agent.entity.GeneratorAudioStage
import com.evbevio.xingliu.data.api.agent.entity.TextToSpeechStage
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.manager.AudioPlayerManager
import com.evbevio.xingliu.manager.DownloadManager
import com.evbevio.xingliu.manager.DownloadStatus
import com.quick.qt.analytics.autotrack.ClickTracker

class AgentCardAudioView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The id returned by AudioPlayerManager.playAudio on the first play tap; null means nothing
     * has started since the last reset.
     */
    private var audioId: String? = null

    private val binding: AgentCardAudioBinding = DataBindingUtil.inflate(
        LayoutInflater.from(this.context), R.layout.agent_card_audio, this, true
    )

    private val handler = Handler(Looper.getMainLooper())

    /**
     * True while a finger is down on the slider; it halts the once-a-second progress loop so
     * polling doesn't pull the thumb away during a drag.
     */
    private var isUserSeeking = false
    private var isPlaying = false

    private var rotationAnimator: ObjectAnimator? = null
    /**
     * The cover angle, kept between 0 and 360 by the rotation listener, so a restarted spin
     * continues from where the last one stopped.
     */
    private var currentRotation = 0f
    private var downloadRotationAnimator: ObjectAnimator? = null

    /**
     * Stays true from each reset until updateProgress first finds that the manager is not playing
     * this clip.
     */
    private var firstPlay: Boolean = true

    init {
        setupProgressSlider()
    }

    private fun setupProgressSlider() {
        binding.sliderProgress.setOnTouchListener { _, event ->
            when (event.action) {
                android.view.MotionEvent.ACTION_DOWN -> {
                    isUserSeeking = true
                }
                android.view.MotionEvent.ACTION_UP, android.view.MotionEvent.ACTION_CANCEL -> {
                    isUserSeeking = false
                    updateProgress()
                    if (isPlaying) {
                        // The loop stops rescheduling itself while isUserSeeking is true, so here
                        // it is restarted once the finger lifts, right after an immediate refresh.
                        handler.postDelayed(updateProgressRunnable, 1000)
                    }
                }
            }
            // Returning false leaves the touch to the slider itself, so dragging still works.
            false
        }

        binding.sliderProgress.addOnChangeListener { _, value, fromUser ->
            if (fromUser) {
                if (audioId.isNullOrBlank()) {
                    binding.sliderProgress.value = 0f
                    return@addOnChangeListener
                }

                // The slider holds a fraction of the clip: a value of 0.25 with a duration of
                // 200000 seeks to 50000, in the manager's duration units.
                val position = (value * AudioPlayerManager.getAudioState(audioId!!).duration).toLong()
                AudioPlayerManager.seekTo(audioId!!, position)
            }
        }
    }

    private val updateProgressRunnable = object : Runnable {
        override fun run() {
            // When this check fails the runnable is simply not reposted, which ends the loop until
            // a play tap or a finger lift posts it again.
            if (!isUserSeeking && isPlaying) {
                updateProgress()
                handler.postDelayed(this, 1000)
            }
        }
    }

    private fun updateProgress() {
        audioId?.let { id ->
            val state = AudioPlayerManager.getAudioState(id)
            binding.sliderProgress.value = state.progress.toFloat()

            // 处理首次播放的情况
            if (firstPlay && !state.isPlaying) {
                // The manager is no longer playing the clip, so the button, spinner and loop are
                // put into the paused state; firstPlay then stays false until resetAudio, so this
                // branch runs at most once per session.
                firstPlay = false
                pauseAudio()
                return
            }

            // Progress at or above 0.99 counts as the end: the clip is stopped in the manager and
            // the card goes back to its unstarted state, so the next tap calls playAudio again.
            if (state.progress >= 0.99) {
                AudioPlayerManager.stopAudio(id)
                binding.sliderProgress.value = 0f
                resetAudio()
            }
        }
    }

    private fun startRotation() {
        // 如果动画已经存在且正在运行，直接返回
        if (rotationAnimator?.isRunning == true) {
            return
        }
        
        // 使用post确保在UI线程中执行
        binding.imgCover.post {
            // Each turn runs from the saved angle: with currentRotation at 90 the cover animates
            // from 90 to 450, and the listener stores 400 as 40, so a later start resumes near
            // that angle.
            rotationAnimator = ObjectAnimator.ofFloat(binding.imgCover, "rotation", currentRotation, currentRotation + 360f).apply {
                duration = 10000  // 10秒完成一圈
                repeatCount = ObjectAnimator.INFINITE  // 无限循环
                interpolator = LinearInterpolator()  // 线性插值器
                addUpdateListener { animation ->
                    val value = animation.animatedValue as Float
                    currentRotation = value
                    if (currentRotation >= 360f) {
                        currentRotation -= 360f
                    }
                }
                start()
            }
        }
    }

    private fun stopRotation() {
        // Cancelling leaves the cover at its current angle and leaves currentRotation unchanged,
        // so the next play resumes the spin instead of jumping.
        rotationAnimator?.cancel()
        rotationAnimator = null
    }

    private fun startDownloadRotation() {
        // 如果动画已经存在且正在运行，直接返回
        if (downloadRotationAnimator?.isRunning == true) {
            return
        }
        
        // 使用post确保在UI线程中执行
        binding.download.post {
            downloadRotationAnimator = ObjectAnimator.ofFloat(binding.download, "rotation", 0f, 360f).apply {
                duration = 2000  // 2秒完成一圈，速度更快
                repeatCount = ObjectAnimator.INFINITE  // 无限循环
                interpolator = LinearInterpolator()  // 线性插值器
                start()
            }
        }
    }

    private fun stopDownloadRotation() {
        downloadRotationAnimator?.cancel()
        downloadRotationAnimator = null
        // The download icon is snapped back upright, whereas the cover keeps its angle.
        binding.download.rotation = 0f
    }

    /**
     * A null speechInfo maps to empty strings throughout, so a play tap passes an empty URL and a
     * download tap shows the empty-URL toast.
     */
    fun setSpeechInfo(speechInfo: TextToSpeechStage.SpeechInfo?) {
        // 将 SpeechInfo 转换为 GenerationAudioInfo
        val audioInfo = GeneratorAudioStage.GenerationAudioInfo(
            toolKey = speechInfo?.toolKey ?: "",
            audioUrl = speechInfo?.audioUrl ?: "",
            coverUrl = "",  // TextToSpeechStage 没有封面URL
            title = "",     // TextToSpeechStage 没有标题
            largeCoverUrl = "",
            duration = 0.0,  // TextToSpeechStage 没有时长信息
            promptText = speechInfo?.promptText ?: ""
        )
        setAudioInfo(audioInfo)
    }

    fun setAudioInfo(audioInfo: GeneratorAudioStage.GenerationAudioInfo?) {
        // Each call replaces the click listeners below, which capture this audioInfo; audioId and
        // the playback flags are left as they are.
        binding.audioInfo = audioInfo


        binding.imgCover.post {
            Glide.with(context).load(audioInfo?.coverUrl).into(binding.imgCover)
        }

        binding.play.setOnClickListener { view ->
            isPlaying = !isPlaying
            if (isPlaying) {  // 需要播放
                // 从 AudioInfo 中获取音频 URL，如果为 null 则使用空字符串
                val audioUrl = audioInfo?.audioUrl ?: ""

                // Only the first tap creates playback and stores the manager's id; later taps
                // resume that same id until resetAudio clears it.
                if (audioId == null) {
                    audioId = AudioPlayerManager.playAudio(context, audioUrl)
                    handler.post(updateProgressRunnable)
                } else {
                    AudioPlayerManager.resumeAudio(audioId!!)
                    handler.post(updateProgressRunnable)
                }

                startRotation()
                
                // 打点：播放按钮点击
                QtCustomTracker.trackAgentCardBtnClick(
                    agentToolKey = audioInfo?.toolKey ?: "",
                    clickType = "agent_card_play",
                    isVipUser = UserManager.isVip ?: false,
                    isLogin = UserManager.isLogin ?: false
                )
            } else {  // 需要暂停
                pauseAudio()
                
                // 打点：暂停按钮点击
                QtCustomTracker.trackAgentCardBtnClick(
                    agentToolKey = audioInfo?.toolKey ?: "",
                    clickType = "agent_card_pause",
                    isVipUser = UserManager.isVip ?: false,
                    isLogin = UserManager.isLogin ?: false
                )
            }
            // The button's selected state is set to match isPlaying after the tap.
            binding.play.post { binding.play.isSelected = isPlaying }
            ClickTracker.trackViewOnClick(view)
        }

        binding.mute.setOnClickListener { view ->
            audioId?.let {
                val state = AudioPlayerManager.getAudioState(it)
                AudioPlayerManager.setMuted(it, !state.isMuted)
                // The state was read before setMuted, so !state.isMuted is the new muted value
                // that the button shows.
                binding.mute.isSelected = !state.isMuted
                
                // 打点：静音按钮点击
                QtCustomTracker.trackAgentCardBtnClick(
                    agentToolKey = audioInfo?.toolKey ?: "",
                    clickType = "agent_card_mute",
                    isVipUser = UserManager.isVip ?: false,
                    isLogin = UserManager.isLogin ?: false
                )
            }

            ClickTracker.trackViewOnClick(view)
        }

        // The button is disabled at the start of each tap and is re-enabled only by the download
        // callback on COMPLETED or FAILED.
        binding.download.setOnClickListener { view ->
            binding.download.isEnabled = false
            // 从 AudioInfo 中获取音频 URL，如果为 null 则使用空字符串
            val audioUrl = audioInfo?.audioUrl ?: ""
            if (audioUrl.isBlank()) {
                Toast.makeText(
                    context,
                    context.getString(com.evbevio.xingliu.data.R.string.agent_audio_url_empty),
                    Toast.LENGTH_SHORT
                ).show()
                ClickTracker.trackViewOnClick(view)
                return@setOnClickListener
            }

            startDownloadRotation()
            
            // 打点：下载按钮点击
            QtCustomTracker.trackAgentCardBtnClick(
                agentToolKey = audioInfo?.toolKey ?: "",
                clickType = "agent_card_download",
                isVipUser = UserManager.isVip ?: false,
                isLogin = UserManager.isLogin ?: false
            )

            Toast.makeText(
                context,
                context.getString(com.evbevio.xingliu.data.R.string.agent_audio_download_start),
                Toast.LENGTH_SHORT
            ).show()

            // Only COMPLETED and FAILED end the spinner; any other status leaves it running and
            // the button disabled.
            DownloadManager.downloadAudio(context, audioUrl) { downloadState ->
                // 使用 downloadState 的 status 属性更新 UI
                if (downloadState.status == DownloadStatus.COMPLETED) {
                    Toast.makeText(context, context.getString(R.string.download_success), Toast.LENGTH_SHORT).show()
                    stopDownloadRotation()
                    binding.download.isEnabled = true
                } else if (downloadState.status == DownloadStatus.FAILED) {
                    Toast.makeText(context, context.getString(R.string.download_failed), Toast.LENGTH_SHORT).show()
                    stopDownloadRotation()
                    binding.download.isEnabled = true
                }
            }
            ClickTracker.trackViewOnClick(view)
        }
    }

    /**
     * The UI is set to paused even when audioId is null, and the cover angle stays in
     * currentRotation for the next resume.
     */
    private fun pauseAudio() {
        audioId?.let {
            AudioPlayerManager.pauseAudio(it)
            handler.removeCallbacks(updateProgressRunnable)
        }
        binding.play.isSelected = false
        stopRotation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopRotation()
        stopDownloadRotation()
        // Stopping playback here keeps the clip from playing on after the card leaves its window.
        resetAudio()
    }

    private fun resetAudio() {
        // The loop is cancelled even when there is no audioId; the steps after it run only when a
        // clip has been started.
        handler.removeCallbacks(updateProgressRunnable)
        audioId?.let {
            AudioPlayerManager.stopAudio(it)
            binding.mute.isSelected = false
            binding.play.isSelected = false
            binding.imgCover.rotation = 0f
            binding.sliderProgress.value = 0f
            currentRotation = 0f
            isPlaying = false
            rotationAnimator?.cancel()
            rotationAnimator = null
            // Clearing the id and setting firstPlay back to true makes the next play tap call
            // playAudio and start a new session.
            audioId = null
            firstPlay = true
        }
    }
}
