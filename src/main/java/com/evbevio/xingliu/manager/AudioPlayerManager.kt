/*
 * Keeps one MediaPlayer per generated id for playing audio URLs, with a parallel map of
 * AudioPlayState snapshots that callers read through getAudioState. playAudio creates and
 * registers a player and returns its id. Pause, resume, seek, mute and stop look the player up by
 * that id, and all but stop then refresh its stored state. A main-thread Handler loop, started
 * when the object is first used, re-reads position and duration each second for every playing
 * player. release stops that loop and frees all players, after which both maps are empty.
 */
package com.evbevio.xingliu.manager

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.evbevio.android.R
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object AudioPlayerManager {
    // 单例类，管理所有音频播放器
    private val players = ConcurrentHashMap<String, MediaPlayer>()
    /**
     * States use the same ids as players. updateState only rewrites an entry that already exists,
     * so a state must be stored here before its player's updates take effect.
     */
    private val states = ConcurrentHashMap<String, AudioPlayState>()
    private val handler = Handler(Looper.getMainLooper())
    
    // 进度更新任务
    private val updateProgressRunnable = object : Runnable {
        // Reposts itself after each pass, so once started it runs on the main looper until release
        // removes it. Paused players are skipped, so their stored position stays as it was at the
        // pause.
        override fun run() {
            players.forEach { (id, player) ->
                if (player.isPlaying) {
                    updateState(id, states[id]?.url ?: "", isPlaying = true)
                }
            }
            handler.postDelayed(this, 1000) // 每秒更新一次
        }
    }
    
    init {
        handler.post(updateProgressRunnable)
    }

    /**
     * 播放音频
     */
    fun playAudio(context: Context, url: String): String? {
        // An empty URL shows the load-failed toast and returns null without creating a player.
        if (url.isEmpty()) {
            Toast.makeText(context, context.getString(R.string.toast_audio_load_failed), Toast.LENGTH_SHORT).show()
            return null
        }
        // 暂停其他音频
        players.forEach { (id, player) ->
            if (player.isPlaying) {
                // Players that are playing are paused but kept, so their ids stay valid for
                // resumeAudio.
                pauseAudio(id)
            }
        }

        val id = UUID.randomUUID().toString()
        val player = MediaPlayer()
        
        try {
            player.apply {
                setDataSource(context, Uri.parse(url))
                // Playback starts only when asynchronous preparation completes, not inside
                // playAudio itself.
                setOnPreparedListener {
                    it.start()
                    updateState(id, url, isPlaying = true)
                }
                setOnCompletionListener {
                    updateState(id, url, isPlaying = false)
                }
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                setOnErrorListener { _, _, _ ->
                    updateState(id, url, isPlaying = false)
                    true
                }
                prepareAsync() // 异步准备
            }
        } catch (e: Exception) {
            Toast.makeText(context, context.getString(R.string.toast_audio_load_failed), Toast.LENGTH_SHORT).show()
            updateState(id, url, isPlaying = false)
        }

        // The player and a fresh state are stored whichever way the try ended, so the returned id
        // always maps to entries that stopAudio can remove.
        players[id] = player
        states[id] = AudioPlayState(id = id, url = url)
        return id
    }

    /**
     * 暂停音频
     */
    fun pauseAudio(id: String) {
        players[id]?.let { player ->
            if (player.isPlaying) {
                player.pause()
                updateState(id, states[id]?.url ?: "", isPlaying = false)
            }
        }
    }

    /**
     * 恢复播放
     */
    fun resumeAudio(id: String) {
        players[id]?.let { player ->
            if (!player.isPlaying) {
                player.start()
                updateState(id, states[id]?.url ?: "", isPlaying = true)
            }
        }
    }

    /**
     * 停止并释放播放器
     */
    fun stopAudio(id: String) {
        // Stopping removes both map entries, so later calls with this id do nothing and
        // getAudioState returns a blank default.
        players[id]?.let { player ->
            player.stop()
            player.release()
            players.remove(id)
            states.remove(id)
        }
    }

    
    /**
     * 设置静音
     */
    fun setMuted(id: String, isMuted: Boolean) {
        players[id]?.let { player ->
            player.setVolume(if (isMuted) 0f else 1f, if (isMuted) 0f else 1f)
            // Only the mute flag changes here; position fields keep their last recorded values.
            states[id]?.let { states[id] = it.copy(isMuted = isMuted) }
        }
    }
    
    /**
     * 获取当前状态
     */
    fun getAudioState(id: String): AudioPlayState {
        // Unknown or stopped ids get a new state with an empty URL instead of null.
        return states[id] ?: AudioPlayState(id, "")
    }

    /**
     * 跳转到指定位置
     */
    fun seekTo(id: String, position: Long) {
        players[id]?.let { player ->
            try {
                // MediaPlayer.seekTo 的参数是 int 类型，单位是毫秒
                player.seekTo(position.toInt())
                // 更新状态
                updateState(id, states[id]?.url ?: "", player.isPlaying)
            } catch (e: Exception) {
                // A failed seek is only printed, and the stored state is left as it was.
                e.printStackTrace()
            }
        }
    }

    /**
     * Progress is currentPosition divided by duration when duration is positive, else 0. For
     * example, 30000 ms into a 120000 ms track gives 0.25.
     */
    private fun updateState(id: String, url: String, isPlaying: Boolean) {
        states[id]?.let { oldState ->
            val player = players[id]
            states[id] = oldState.copy(
                isPlaying = isPlaying,
                progress = if ((player?.duration ?: 0) > 0) {
                    (player?.currentPosition ?: 0).toFloat() / (player?.duration ?: 1)
                } else 0f,
                duration = player?.duration?.toLong() ?: 0L,
                currentPosition = player?.currentPosition?.toLong() ?: 0L
            )
        }
    }

    /**
     * Afterwards the progress loop is stopped and both maps are empty, so earlier ids no longer
     * resolve.
     */
    fun release() {
        handler.removeCallbacks(updateProgressRunnable)
        players.values.forEach { it.release() }
        players.clear()
        states.clear()
    }
}
