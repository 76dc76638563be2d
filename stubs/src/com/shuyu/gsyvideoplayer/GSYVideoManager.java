// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the one MediaPlayer all players share. The player
// that plays is its listener (the full-screen copy while full screen, with the list player kept as the last
// listener); it also keeps the mute flag and the playing item's tag and list position.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * This stub ignores the kernel chosen through PlayerFactory: prepare always builds an
 * android.media.MediaPlayer, and it registers no buffering-update or seek-complete callbacks,
 * while GSYVideoPlayer's manager creates its player from PlayerFactory's choice and passes those
 * events on to the listener.
 */
public class GSYVideoManager {
    private static GSYVideoManager instance;

    private MediaPlayer mediaPlayer;
    private Surface surface;
    private GSYBaseVideoPlayer listener;
    private GSYBaseVideoPlayer lastListener;
    private boolean needMute;
    private String playTag = "";
    private int playPosition = -22;
    private int videoWidth;
    private int videoHeight;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) instance = new GSYVideoManager();
        return instance;
    }

    public boolean isNeedMute() {
        return needMute;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        if (mediaPlayer != null) {
            float volume = needMute ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag == null ? "" : playTag;
    }

    public GSYBaseVideoPlayer listener() {
        return listener;
    }

    public void setListener(GSYBaseVideoPlayer listener) {
        this.listener = listener;
    }

    public GSYBaseVideoPlayer lastListener() {
        return lastListener;
    }

    public void setLastListener(GSYBaseVideoPlayer lastListener) {
        this.lastListener = lastListener;
    }

    /** Whether a full-screen player is shown in this activity. */
    public static boolean isFullState(Activity activity) {
        if (activity == null) return false;
        View content = activity.findViewById(android.R.id.content);
        return content != null && content.findViewById(GSYBaseVideoPlayer.FULLSCREEN_ID) != null;
    }

    /** Stops whatever plays: its player goes back to its start state and the media player is released. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        GSYBaseVideoPlayer current = manager.listener;
        if (current != null) current.onCompletion();
        manager.releaseMediaPlayer();
    }

    /** Leaves full screen when a full-screen player is shown; true when it was. */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = CommonUtil.scanForActivity(context);
        if (activity == null) return false;
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null || content.findViewById(GSYBaseVideoPlayer.FULLSCREEN_ID) == null) return false;
        GSYBaseVideoPlayer small = instance().lastListener;
        if (small != null) small.onBackFullscreen();
        return true;
    }

    /** Opens the url in a new media player for the current listener; reports through its callbacks. */
    public void prepare(Context context, String url, boolean looping) {
        releasePlayer();
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        videoWidth = 0;
        videoHeight = 0;
        player.setOnPreparedListener(mp -> {
            if (mp == mediaPlayer && listener != null) listener.onPrepared();
        });
        player.setOnCompletionListener(mp -> {
            if (mp == mediaPlayer && listener != null) listener.onAutoCompletion();
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (mp == mediaPlayer && listener != null) listener.onError(what, extra);
            return true;
        });
        player.setOnInfoListener((mp, what, extra) -> {
            if (mp == mediaPlayer && listener != null) listener.onInfo(what, extra);
            return false;
        });
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            videoWidth = width;
            videoHeight = height;
        });
        try {
            player.setDataSource(context.getApplicationContext(), Uri.parse(url));
            player.setLooping(looping);
            float volume = needMute ? 0f : 1f;
            player.setVolume(volume, volume);
            if (surface != null && surface.isValid()) player.setSurface(surface);
            player.prepareAsync();
        } catch (Exception | LinkageError e) {
            if (listener != null) listener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    public void setDisplay(Surface surface) {
        this.surface = surface;
        if (mediaPlayer != null) {
            try {
                mediaPlayer.setSurface(surface);
            } catch (IllegalStateException ignored) {
                // released meanwhile
            }
        }
    }

    /** Releases the media player and forgets the playing item. */
    public void releaseMediaPlayer() {
        releasePlayer();
        listener = null;
        playTag = "";
        playPosition = -22;
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            MediaPlayer player = mediaPlayer;
            mediaPlayer = null;
            try {
                player.release();
            } catch (RuntimeException ignored) {
                // already released
            }
        }
    }

    public void start() {
        try {
            if (mediaPlayer != null) mediaPlayer.start();
        } catch (IllegalStateException ignored) {
            // not prepared
        }
    }

    public void pause() {
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) mediaPlayer.pause();
        } catch (IllegalStateException ignored) {
            // not prepared
        }
    }

    public void seekTo(long millis) {
        try {
            if (mediaPlayer != null) mediaPlayer.seekTo((int) millis);
        } catch (IllegalStateException ignored) {
            // not prepared
        }
    }

    public long getCurrentPosition() {
        try {
            return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public long getDuration() {
        try {
            return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }
}
