/*
 * Shows one clipped video inside a data-bound layout, or a failure title with the player hidden
 * when no video info is given. setVideoInfo passes the video's URL, name, cover and saved progress
 * to the embedded player through a GSYVideoOptionBuilder. It reads layoutPosition only at that
 * moment, so setPosition has to be called before setVideoInfo to take effect. The download
 * listener can be set at any time, because the player's click lambda reads the field only when it
 * fires.
 */
package com.evbevio.xingliu.view.agent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.evbevio.android.R
import com.evbevio.android.databinding.AgentCardClipperVideoBinding
import com.evbevio.xingliu.data.api.agent.entity.IAgentVideoPlayStateInfo
import com.evbevio.xingliu.data.api.agent.entity.VideoClipperStage
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder

class AgentCardClipperVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: AgentCardClipperVideoBinding

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate<AgentCardClipperVideoBinding>(
            layoutInflater, R.layout.agent_card_clipper_video, this, true
        )
    }

    private var layoutPosition = 0

    private var downloadClickListener: ((videoInfo: IAgentVideoPlayStateInfo) -> Unit)? = null

    fun setDownloadClickListener(listener: ((videoInfo: IAgentVideoPlayStateInfo) -> Unit)?) {
        downloadClickListener = listener
    }

    /**
     * On null input the method returns early: the previous binding.videoInfo is left untouched,
     * and only the title and the player's visibility change.
     */
    fun setVideoInfo(videoInfo: VideoClipperStage.ClipperVideoInfo?) {
        if (videoInfo == null) {
            binding.tvVideoTitle.text =
                context.getString(com.evbevio.xingliu.data.R.string.agent_clipper_fail)
            binding.agentVideoView.visibility = GONE
            return
        }
        binding.videoInfo = videoInfo
        binding.agentVideoView.visibility = VISIBLE
        binding.agentVideoView.videoInfo = videoInfo
        binding.agentVideoView.setCoverInfo(videoInfo.coverUrl)
        // The lambda reads downloadClickListener when it is clicked, not when it is created, so a
        // listener set or cleared after this call is still honoured.
        binding.agentVideoView.downloadClickListener = {
            downloadClickListener?.invoke(videoInfo)
        }
        binding.agentVideoView.run {
            // Every card built this way uses the same play tag, and the play position comes from
            // the most recent setPosition call. Playback resumes at videoInfo.progress.
            val gsyVideoOption = GSYVideoOptionBuilder()
            gsyVideoOption.setIsTouchWiget(false)
                .setThumbImageView(coverView)
                .setUrl(videoInfo.videoUrl)
                .setVideoTitle(videoInfo.videoName)
                .setCacheWithPlay(false)
                .setRotateViewAuto(true)
                .setLockLand(false)
                .setRotateViewAuto(false)
                .setPlayTag("ChatStreamAdapter")
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekOnStart(videoInfo.progress)
                .setPlayPosition(layoutPosition)
                .build(this)
        }
    }

    fun setPosition(position: Int) {
        layoutPosition = position
    }
}
