/*
 * A vertical list of generated videos. Each row binds a player in the same way as the single
 * clipper card: cover, URL, title, saved progress and the shared play tag. setVideoList installs a
 * new layout manager and a new adapter on each call, and the list is copied into the adapter.
 * layoutPosition and the download listener are read when rows are bound, not when they are stored.
 * So setPosition should be called before setVideoList, or before rows are rebound, and every row
 * in this list gets the same play position.
 */
package com.evbevio.xingliu.view.agent

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evbevio.android.R
import com.evbevio.android.databinding.ItemAgentCardGeneratorVideoBinding
import com.evbevio.xingliu.data.api.agent.entity.GeneratorVideoStage
import com.evbevio.xingliu.data.api.agent.entity.IAgentVideoPlayStateInfo
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder

class AgentCardGeneratorVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var layoutPosition = 0

    private var downloadClickListener: ((videoInfo: IAgentVideoPlayStateInfo) -> Unit)? = null

    fun setDownloadClickListener(listener: ((videoInfo: IAgentVideoPlayStateInfo) -> Unit)?) {
        downloadClickListener = listener
    }

    fun setPosition(position: Int) {
        layoutPosition = position
    }

    /**
     * Each call replaces the whole adapter instead of updating the existing one, so the rows are
     * recreated from the new list.
     */
    fun setVideoList(generatorVideoList: List<GeneratorVideoStage.GeneratorVideoInfo>) {
        val lm = GeneratorVideoLayoutManager(context)
        layoutManager = lm
        adapter = GeneratorVideoList(generatorVideoList)
    }

    /**
     * Lays out rows top to bottom, not reversed.
     */
    inner class GeneratorVideoLayoutManager(context: Context) : LinearLayoutManager(context, VERTICAL, false) {

    }

    inner class GeneratorVideoList(generatorVideoList: List<GeneratorVideoStage.GeneratorVideoInfo>) :
        BaseQuickAdapter<GeneratorVideoStage.GeneratorVideoInfo, BaseDataBindingHolder<ItemAgentCardGeneratorVideoBinding>>(
            R.layout.item_agent_card_generator_video, generatorVideoList.toMutableList()
        ) {
        override fun convert(
            holder: BaseDataBindingHolder<ItemAgentCardGeneratorVideoBinding>,
            videoInfo: GeneratorVideoStage.GeneratorVideoInfo
        ) {
            // A row without a data binding is left unbound.
            val binding = holder.dataBinding ?: return
            binding.videoInfo = videoInfo
            binding.agentVideoView.videoInfo = videoInfo
            binding.agentVideoView.setCoverInfo(videoInfo.coverUrl)
            // The row's click lambda reads the outer view's listener at click time.
            binding.agentVideoView.downloadClickListener = {
                downloadClickListener?.invoke(videoInfo)
            }

            // The play position is this view's layoutPosition, not the row's index in the adapter,
            // so every row shares it.
            binding.agentVideoView.run {
                val gsyVideoOption = GSYVideoOptionBuilder()
                gsyVideoOption.setIsTouchWiget(false).setThumbImageView(coverView).setUrl(videoInfo.videoUrl)
                    .setVideoTitle(videoInfo.videoName).setCacheWithPlay(false).setRotateViewAuto(true)
                    .setLockLand(false).setRotateViewAuto(false).setPlayTag("ChatStreamAdapter")
                    .setShowFullAnimation(false).setNeedLockFull(true).setSeekOnStart(videoInfo.progress)
                    .setPlayPosition(layoutPosition).build(this)
            }
            // Applies the pending binding values at once, so they are in place when the row is
            // laid out rather than on the next frame.
            binding.executePendingBindings()
        }
    }

}
