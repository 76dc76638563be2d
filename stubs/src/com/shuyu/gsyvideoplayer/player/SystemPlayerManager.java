/*
 * Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.player.SystemPlayerManager: names the kernel that plays
 * through android.media.MediaPlayer, the one the stand-in players use.
 */
package com.shuyu.gsyvideoplayer.player;

/**
 * An empty marker in this stub, while GSYVideoPlayer's SystemPlayerManager is a full MediaPlayer
 * kernel.
 */
public class SystemPlayerManager {
}
