/*
 * Turns a GSY standard video player into an agent card video. It inflates its own data-binding
 * layout and wires up mute, download, fullscreen and back-key handling. It redraws its controls
 * for each playback state and logs clicks and page appear/disappear events through
 * QtCustomTracker. The small card and its fullscreen copy share state only through cloneParams,
 * which copies the bound state info, cover URL, download callback and the horizontal offset
 * measured on the fullscreen click. Mute is a single flag on GSYVideoManager, so setMuteUi
 * re-reads it after nearly every UI change. Loading spinners are started by startLoading and
 * cleared by stopLoading.
 */
package com.evbevio.xingliu.view.agent

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.evbevio.android.R
import com.evbevio.android.databinding.AgentVideoViewBinding
import com.evbevio.xingliu.analytics.qt.QtCustomTracker
import com.evbevio.xingliu.data.api.agent.entity.IAgentVideoPlayStateInfo
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.manager.LoginManager
import com.evbevio.xingliu.tool.extensions.dp
import com.luck.picture.lib.utils.ToastUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.evbevio.xingliu.data.R as DataR

/**
 * Implements the unhandled-key listener so that, from Android P on, a back press reaches
 * processKeyEvent without the view needing focus.
 */
class AgentVideoView : StandardGSYVideoPlayer, ViewCompat.OnUnhandledKeyEventListenerCompat {

    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag)
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Null until init inflates the layout, so every use goes through a safe call and does nothing
     * before inflation.
     */
    private var binding: AgentVideoViewBinding? = null

    private var videoPlayStateInfo: IAgentVideoPlayStateInfo? = null

    /**
     * The setter also pushes the value into the layout's binding variable, so views bound to it
     * update. The click handlers read downloadIng and toolKey from the same object.
     */
    var videoInfo: IAgentVideoPlayStateInfo?
        get() = videoPlayStateInfo
        set(value) {
            videoPlayStateInfo = value
            binding?.agentVideoPlayStateInfo = value
        }

    /**
     * Equals -13dp. It moves the progress bar up, but only when setFullScreenToolUI runs on a
     * fullscreen instance.
     */
    private val fullScreenSeekBarTranslateY = (-11f + -2f).dp
    /**
     * Public so that cloneParams can carry the value measured on the small card over to the
     * fullscreen player.
     */
    var fullScreenDurationTranslateX = 0f
    /**
     * Equals -62dp. It is applied together with fullScreenDurationTranslateX to the duration row
     * in fullscreen.
     */
    private var fullScreenDurationTranslateY = (-46f + -16f).dp

    private var coverUrl: String? = null
    val convertUrl: String?
        get() = coverUrl
    /**
     * A null URL is ignored, so the previous URL and image stay. The same grey color serves as
     * both placeholder and error image.
     */
    fun setCoverInfo(coverUrl: String?) {
        if (coverUrl == null) return
        this.coverUrl = coverUrl
        binding?.coverImage?.apply {
            Glide.with(this@AgentVideoView.context)
                .load(coverUrl)
                .placeholder(R.color.color_F5F5F5) // 加载中图片
                .error(R.color.color_F5F5F5) // 错误图片
                .into(this)
        }
    }

    /**
     * Wraps the base bottom container's visibility so that cloneParams can copy it between
     * players.
     */
    private var bottomContainerVisibility: Int
        get() = mBottomContainer.visibility
        set(value) {
            mBottomContainer.visibility = value
        }


    /**
     * Has no effect on a non-fullscreen instance. It must run after fullScreenDurationTranslateX
     * is set, because it reads the value at call time.
     */
    fun setFullScreenToolUI() {
        if (mIfCurrentIsFullscreen) {
            binding?.progress?.translationY = fullScreenSeekBarTranslateY
            binding?.llDurationContent?.translationY = fullScreenDurationTranslateY
            binding?.llDurationContent?.translationX = fullScreenDurationTranslateX
        }
    }

    val coverView: ImageView?
        get() = binding?.coverImage

    override fun getLayoutId(): Int = R.layout.agent_video_view
    /**
     * The binding is inflated and attached to this view before super.init. Because initInflate is
     * empty here, the base setup finds the layout's views already in place.
     */
    override fun init(context: Context) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.agent_video_view,
            this,
            true
        )
        super.init(context)
        // Removing the listener before adding it keeps a repeated init from registering this view
        // twice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Use the new API if available
            ViewCompat.removeOnUnhandledKeyEventListener(this, this)
            ViewCompat.addOnUnhandledKeyEventListener(this, this)
        } else {
            // Fallback to the old method
            setOnKeyListener(BackPressListener())
        }

        // Shows the thumbnail only for the listed player states and leaves it untouched otherwise.
        if (mThumbImageViewLayout != null && (mCurrentState == -1 || mCurrentState == 0 || mCurrentState == 7)) {
            mThumbImageViewLayout.visibility = View.VISIBLE
        }
        setMuteUi()
        // The bottom controls start hidden. The preparing, buffering, pause and complete states
        // show them again.
        setViewShowState(mBottomContainer, INVISIBLE)
        // The offset is measured from the small card's current layout before the fullscreen player
        // exists. The fullscreen player later receives it through cloneParams.
        fullscreenButton.setOnClickListener {
            QtCustomTracker.trackAgentCardBtnClick(
                videoPlayStateInfo?.toolKey ?: "",
                "agent_card_full_screen",
                UserManager.isVip() == true,
                UserManager.isLogin() == true
            )
            val screenWidth = CommonUtil.getScreenWidth(context)
            val durationContentWidth = binding?.llDurationContent?.width ?: 0
            val durationContentLeft = binding?.llDurationContent?.left ?: 0
            // This centers the duration row. For example, with a screen of 1080px and a row 200px
            // wide at left 40, the offset is (1080-200-40)/2 = 420.
            fullScreenDurationTranslateX =
                (screenWidth - durationContentWidth - durationContentLeft) / 2.0f
            startWindowFullscreen(context, true, true)
        }
        // 下载
        binding?.icDownloadVideo?.setOnClickListener {
            // A logged-out tap starts the login flow and is dropped, so the user must tap again
            // after logging in.
            if (!checkLogin()) return@setOnClickListener
            val isDownloadIng = videoPlayStateInfo?.downloadIng?.get() == true
            // While a download is running, repeated taps are ignored before anything is tracked or
            // the callback is invoked.
            if (isDownloadIng) {
                return@setOnClickListener
            }
            QtCustomTracker.trackAgentCardBtnClick(
                videoPlayStateInfo?.toolKey ?: "",
                "agent_card_download",
                UserManager.isVip() == true,
                UserManager.isLogin() == true
            )
            downloadClickListener?.invoke()
        }
        // 静音
        binding?.ivMute?.setOnClickListener {
            QtCustomTracker.trackAgentCardBtnClick(
                videoPlayStateInfo?.toolKey ?: "",
                "agent_card_mute",
                UserManager.isVip() == true,
                UserManager.isLogin() == true
            )
            // The flag lives on the shared GSYVideoManager instance, so toggling it here affects
            // every player that reads it.
            val isMute = GSYVideoManager.instance().isNeedMute()
            GSYVideoManager.instance().isNeedMute = !isMute
            setMuteUi()
        }
        // Only a fullscreen instance gets the quit and fullscreen-download listeners. The small
        // card keeps its own tool row.
        if (mIfCurrentIsFullscreen) {
            binding?.smallScreenTool?.visibility = INVISIBLE
            binding?.startLayout?.visibility = INVISIBLE
            binding?.fullScreenTool?.visibility = VISIBLE

            binding?.ivQuitFullScreen?.setOnClickListener {
                // Leaving fullscreen goes through the manager, which in turn reaches
                // clearFullscreenLayout on this class.
                GSYVideoManager.backFromWindowFull(context)
                QtCustomTracker.trackEvent(
                    "click", mutableMapOf(
                        "page_id" to "agent_video_page", // 必传参数
                        "click_type" to "video_close",
                        "is_vip_user" to if (UserManager.isVip() == true) 1 else 0,
                        "is_login" to if (UserManager.isLogin() == true) 1 else 0,
                    )
                )
            }

            // Uses the same login and in-progress guards as the small-card download, but logs a
            // page click event instead of a card button event.
            binding?.ivFullScreenDownload?.setOnClickListener {
                if (!checkLogin()) return@setOnClickListener
                val isDownloadIng = videoPlayStateInfo?.downloadIng?.get() == true
                if (isDownloadIng) {
                    return@setOnClickListener
                }
                QtCustomTracker.trackEvent(
                    "click", mutableMapOf(
                        "page_id" to "agent_video_page", // 必传参数
                        "click_type" to "video_download",
                        "is_vip_user" to if (UserManager.isVip() == true) 1 else 0,
                        "is_login" to if (UserManager.isLogin() == true) 1 else 0,
                    )
                )
                downloadClickListener?.invoke()
            }
        } else {
            binding?.smallScreenTool?.visibility = VISIBLE
            binding?.fullScreenTool?.visibility = INVISIBLE
        }
    }

    /**
     * Returns false immediately even when the login later succeeds. On success the callback only
     * shows a toast and does not retry the action.
     */
    private fun checkLogin(): Boolean {
        if (UserManager.isLogin() == true) return true
        LoginManager.requestOneClickLoginAutoSwitch(
            context,
            object : LoginManager.LoginCallback {
                override fun onSuccess() {
                    ToastUtils.showToast(context, context.getString(R.string.login_success))
                }

                override fun onCancel() {

                }
            })
        return false
    }

    private fun setMuteUi() {
        // Reads the shared mute flag, so the icon follows whatever player last changed it.
        val ic = if (GSYVideoManager.instance().isNeedMute)
            R.drawable.ic_agent_video_sound_off
        else
            R.drawable.ic_agent_video_sound_on
        binding?.ivMute?.setImageResource(ic)
    }


    override fun onUnhandledKeyEvent(
        v: View,
        event: KeyEvent
    ): Boolean {
        // Used on API P and above. Older versions reach the same logic through BackPressListener.
        return processKeyEvent(event.keyCode, event)
    }

    /**
     * Key listener used only below Android P, where the unhandled-key callback is not registered.
     */
    inner class BackPressListener : OnKeyListener {
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
            return processKeyEvent(keyCode, event)
        }
    }

    /**
     * Consumes only a back key on ACTION_UP while in fullscreen. The matching ACTION_DOWN, any
     * other key and a null event all return false, so they propagate.
     */
    private fun processKeyEvent(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (event != null) {
                    if (event.action == KeyEvent.ACTION_UP && mIfCurrentIsFullscreen) {
                        GSYVideoManager.backFromWindowFull(context)
                        return true //会拦截事件
                    }
                }
            }
        }
        return false
    }

    override fun startWindowFullscreen(
        context: Context?,
        actionBar: Boolean,
        statusBar: Boolean
    ): GSYBaseVideoPlayer {
        // Logs page_appear before the base class builds the fullscreen player, so the event fires
        // even if that step fails.
        QtCustomTracker.trackEvent(
            "page_appear", mutableMapOf(
                "page_id" to "agent_video_page", // 必传参数
                "is_vip_user" to if (UserManager.isVip() == true) 1 else 0,
                "is_login" to if (UserManager.isLogin() == true) 1 else 0
            )
        )
        return super.startWindowFullscreen(context, actionBar, statusBar)
    }

    override fun onCompletion() {
        super.onCompletion()
        // Runs after super so that its view states override whatever the base class set on
        // completion.
        interruptPlay()
    }


    /**
     * Left empty so that taps on the video do not toggle the controls.
     */
    override fun onClickUiToggle(e: MotionEvent?) {
    }

    override fun cloneParams(from: GSYBaseVideoPlayer?, to: GSYBaseVideoPlayer?) {
        super.cloneParams(from, to)
        // Both players must be AgentVideoView instances; any other player type makes these casts
        // throw.
        val sf = from as AgentVideoView
        val st = to as AgentVideoView
        st.mShowFullAnimation = sf.mShowFullAnimation
        st.bottomContainerVisibility = sf.bottomContainerVisibility
        st.videoInfo = sf.videoInfo
        st.downloadClickListener = sf.downloadClickListener
        st.setCoverInfo(sf.convertUrl)
        // The offset is copied before setFullScreenToolUI is called on the target, so the
        // translation uses the value measured at the click.
        st.fullScreenDurationTranslateX = sf.fullScreenDurationTranslateX
        st.setFullScreenToolUI()
    }

    /**
     * Invoked by both download buttons after their login and in-progress checks pass. cloneParams
     * copies it, so the fullscreen copy calls the same handler.
     */
    var downloadClickListener: (() -> Unit)? = null

    /**
     * 清空全屏幕的界面
     */
    override fun clearFullscreenLayout() {
        // Returns while the fullscreen animation is still running, and in that case no
        // page_disappear event is logged.
        if (!mFullAnimEnd) {
            return
        }
        QtCustomTracker.trackEvent(
            "page_disappear", mutableMapOf(
                "page_id" to "agent_video_page", // 必传参数
                "is_vip_user" to if (UserManager.isVip() == true) 1 else 0,
                "is_login" to if (UserManager.isLogin() == true) 1 else 0
            )
        )
        var delay = 0
        mIfCurrentIsFullscreen = false
        if (mOrientationUtils != null) {
            // The delay comes from the orientation helper's return to portrait. The helper is then
            // disabled, released and dropped.
            delay = mOrientationUtils.backToProtVideo()
            mOrientationUtils.setEnable(false)
            if (mOrientationUtils != null) {
                mOrientationUtils.releaseListener()
                mOrientationUtils = null
            }
        }
        // Without the fullscreen animation there is nothing to wait for, so the player returns to
        // normal at once.
        if (!mShowFullAnimation) {
            delay = 0
        }
        val vp = CommonUtil
            .scanForActivity(context).findViewById<View>(android.R.id.content) as ViewGroup
        // Looks up the fullscreen player by fullId in the activity content. If found, it is cast
        // to this class and marked as no longer fullscreen.
        val oldF = vp.findViewById<View?>(fullId)
        if (oldF != null) {
            val gsyVideoPlayer = oldF as AgentVideoView
            gsyVideoPlayer.mIfCurrentIsFullscreen = false
        }
        // A delay of 0 restores the small player synchronously; otherwise backToNormal is posted
        // after the delay in milliseconds.
        if (delay == 0) {
            backToNormal()
        } else {
            this.postDelayed({ backToNormal() }, delay.toLong())
        }
    }

    // ------------------- start -------------------
    // 准备播放时
    override fun changeUiToPreparingShow() {
        // Unlike the base class, keeps the bottom controls visible and hides the start button
        // while loading.
        setViewShowState(mBottomContainer, View.VISIBLE)
        setViewShowState(mLoadingProgressBar, VISIBLE)
        setViewShowState(mBottomProgressBar, INVISIBLE)
        setViewShowState(mLockScreen, GONE)
        setViewShowState(mStartButton, INVISIBLE)

        // 动画
        updateStartImage()
        startLoading()
        setMuteUi()
    }

    override fun changeUiToPlayingShow() {
        // With the screen locked in fullscreen, only the lock icon is shown, and the other
        // controls and the spinner stay as they were.
        if (mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE)
            return
        }
        setViewShowState(mStartButton, VISIBLE)
        setViewShowState(mLoadingProgressBar, INVISIBLE)
        setViewShowState(mThumbImageViewLayout, View.INVISIBLE)
        updateStartImage()
        stopLoading()
        setMuteUi()
    }

    // 播放结束时
    override fun changeUiToCompleteShow() {
        // The bottom container stays visible at the end of playback. onCompletion then calls
        // interruptPlay, which hides it again.
        setViewShowState(mTopContainer, View.VISIBLE)
        setViewShowState(mBottomContainer, View.VISIBLE) // 保持显示
        setViewShowState(mStartButton, View.VISIBLE)
        setViewShowState(mLoadingProgressBar, View.INVISIBLE)
        setViewShowState(mThumbImageViewLayout, View.VISIBLE)
        setViewShowState(mBottomProgressBar, View.INVISIBLE)
        setViewShowState(
            mLockScreen,
            if (mIfCurrentIsFullscreen && mNeedLockFull) View.VISIBLE else View.GONE
        )
        updateStartImage()
        stopLoading()
        setMuteUi()
    }

    override fun changeUiToPauseShow() {
        setViewShowState(mTopContainer, View.VISIBLE)
        setViewShowState(mBottomContainer, View.VISIBLE)
        setViewShowState(mStartButton, VISIBLE)
        setViewShowState(mLoadingProgressBar, View.INVISIBLE)
        setViewShowState(mThumbImageViewLayout, View.INVISIBLE)
        setViewShowState(mBottomProgressBar, View.INVISIBLE)
        updateStartImage()
        // Pausing neither stops the spinner nor refreshes the mute icon, unlike the other show
        // states.
        updatePauseCover()
    }

    override fun changeUiToError() {
        setViewShowState(mStartButton, View.VISIBLE)
        setViewShowState(mLoadingProgressBar, View.INVISIBLE)
        setViewShowState(mThumbImageViewLayout, View.VISIBLE)
        setViewShowState(
            mLockScreen,
            if (mIfCurrentIsFullscreen && mNeedLockFull) View.VISIBLE else View.GONE
        )
        updateStartImage()
        stopLoading()
        setMuteUi()
    }

    /**
     * Touches only the spinner and lock icon, leaving the start button and containers as they
     * were.
     */
    override fun changeUiToPrepareingClear() {
        setViewShowState(mLoadingProgressBar, View.VISIBLE)
        setViewShowState(mLockScreen, View.GONE)
        startLoading()
    }

    override fun changeUiToPlayingBufferingClear() {
        setViewShowState(mLoadingProgressBar, View.VISIBLE)
        setViewShowState(mBottomProgressBar, View.INVISIBLE)
        setViewShowState(mLockScreen, View.GONE)
        updateStartImage()
        startLoading()
        setMuteUi()
    }

    override fun changeUiToClear() {
        setViewShowState(mStartButton, View.VISIBLE)
        setViewShowState(mLoadingProgressBar, View.INVISIBLE)
        setViewShowState(mThumbImageViewLayout, View.INVISIBLE)
        setViewShowState(mBottomProgressBar, View.INVISIBLE)
        setViewShowState(mLockScreen, View.GONE)
        stopLoading()
    }

    override fun changeUiToCompleteClear() {
        setViewShowState(mStartButton, View.VISIBLE)
        setViewShowState(mLoadingProgressBar, View.INVISIBLE)
        setViewShowState(mThumbImageViewLayout, View.VISIBLE)
        setViewShowState(mBottomProgressBar, View.INVISIBLE)
        setViewShowState(
            mLockScreen,
            if (mIfCurrentIsFullscreen && mNeedLockFull) View.VISIBLE else View.GONE
        )
        updateStartImage()
        stopLoading()
        setMuteUi()
    }

    override fun changeUiToPlayingBufferingShow() {
        setViewShowState(mBottomContainer, VISIBLE)
        setViewShowState(mStartButton, INVISIBLE)
        setViewShowState(mLoadingProgressBar, View.VISIBLE)
        setViewShowState(mBottomProgressBar, View.INVISIBLE)
        setViewShowState(mLockScreen, GONE)
        startLoading()
        setMuteUi()
    }

    override fun hideAllWidget() {
        // Keeps the bottom container visible; the base hide would remove it. Only the top bar and
        // the thin bottom progress bar are hidden.
        setViewShowState(mBottomContainer, View.VISIBLE)
        setViewShowState(mTopContainer, INVISIBLE)         // 隐藏顶部
        setViewShowState(mBottomProgressBar, INVISIBLE)  // 隐藏底部进度条
        setMuteUi()
    }
    // ------------------- end -------------------

    override fun changeUiToNormal() {
        // Only resets the play icon and leaves every container as it was.
        binding?.start?.setImageResource(DataR.mipmap.ic_agent_video_play)
    }

    override fun getEnlargeImageRes(): Int {
        // A value of -1 means no custom image was set, so the default full-screen icon is used.
        return if (mEnlargeImageRes == -1) DataR.mipmap.ic_agent_video_full_screen else mEnlargeImageRes
    }

    override fun getShrinkImageRes(): Int {
        return if (mShrinkImageRes == -1) DataR.mipmap.ic_agent_video_full_screen else mShrinkImageRes
    }


    /**
     * 中断播放状态、包括播放完成
     */
    private fun interruptPlay() {
        setViewShowState(mBottomContainer, INVISIBLE)
        setViewShowState(mTopContainer, INVISIBLE)
        setViewShowState(mBottomProgressBar, INVISIBLE)
        setViewShowState(mLoadingProgressBar, INVISIBLE)
        setViewShowState(mThumbImageViewLayout, VISIBLE)
        setViewShowState(mStartButton, VISIBLE)
        binding?.start?.setImageResource(DataR.mipmap.ic_agent_video_play)
        stopLoading()
        setMuteUi()
    }

    override fun updateStartImage() {
        // Only the playing state shows the stop icon; every other state shows the play icon.
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            binding?.start?.setImageResource(DataR.mipmap.ic_agent_video_stop)
        } else if (mCurrentState == CURRENT_STATE_ERROR) {
            binding?.start?.setImageResource(DataR.mipmap.ic_agent_video_play)
        } else {
            binding?.start?.setImageResource(DataR.mipmap.ic_agent_video_play)
        }
    }


    private fun startLoading() {
        // Clearing first keeps a repeated call from stacking rotations on the same views.
        this.stopLoading()
        mLoadingProgressBar?.run {

            //开始动画
            val rotateAnimation =
                RotateAnimation(0F, 360F, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            // One full turn per 1000ms around the view's center; a repeatCount of -1 repeats it
            // indefinitely.
            rotateAnimation.duration = 1000
            rotateAnimation.repeatCount = -1
            rotateAnimation.interpolator = LinearInterpolator()
            this.startAnimation(rotateAnimation)
        }
        // The fullscreen loading overlay is shown here and hidden again only by stopLoading.
        binding?.fullScreenLoadingContent?.visibility = VISIBLE
        binding?.fullScreenLoading?.run {

            //开始动画
            val rotateAnimation =
                RotateAnimation(0F, 360F, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            rotateAnimation.duration = 1000
            rotateAnimation.repeatCount = -1
            rotateAnimation.interpolator = LinearInterpolator()
            this.startAnimation(rotateAnimation)
        }
    }


    private fun stopLoading() {
        // Both spinners are cleared, so a spinner started by startLoading stops wherever
        // stopLoading is called.
        binding?.fullScreenLoadingContent?.visibility = INVISIBLE
        mLoadingProgressBar?.run {
            this.clearAnimation()
        }
        binding?.fullScreenLoading?.run {
            this.clearAnimation()
        }
    }

    override fun clickStartIcon() {
        super.clickStartIcon()
        // The state is read after super has handled the tap: a playing state logs a pause click,
        // any other state logs a play click.
        val eventKey = if (getCurrentState() == CURRENT_STATE_PLAYING) {
            "agent_card_pause"
        } else {
            "agent_card_play"
        }
        QtCustomTracker.trackAgentCardBtnClick(
            videoPlayStateInfo?.toolKey ?: "",
            eventKey,
            UserManager.isVip() == true,
            UserManager.isLogin() == true
        )
    }

    override fun onDetachedFromWindow() {
        // Clears the endless rotation animations before the view leaves the window.
        stopLoading()
        super.onDetachedFromWindow()
    }

    // The layout is inflated through data binding in init
    override fun initInflate(context: Context?) {
    }
}
