/*
 * Hosts a bottom panel that inflates a data-bound layout as its only child and lets the user slide
 * it down to hide it. Layout resource ids come from XML attributes in the constructor, and
 * onFinishInflate then inflates the layout and calls the subclass's initView. Touches are observed
 * in onInterceptTouchEvent: a press inside the drag view arms dragging, moves shift translationY,
 * and release animates the panel back open or fully down. Once hidden it becomes INVISIBLE and the
 * gone listener fires.
 */
package com.evbevio.xingliu.view.generator.panel

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.effective.android.panel.view.panel.IPanelView
import com.evbevio.android.R

import kotlin.math.abs

/**
 * 面板基类
 * 实现滑动隐藏功能
 */
abstract class LibPanelView<B : ViewDataBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IPanelView {
    private var startTranslationY = 0f
    /**
     * Resource ids default to -1 when the attribute is absent, which assertView treats as not set.
     */
    private var triggerViewId = 0  //操作面板的view
    private var panelLayoutId = 0  //面板布局
    private var isToggle = true    //点击的view是否能操作面板
    private var downY: Float = 0f
    private var isActivateDrag: Boolean = false
    private var dragView: View? = null //触发拖动的view
    private var libDragViewId = -1 //触发拖动的view
    /**
     * Last measured height; it bounds how far the drag can go and is the distance for a full hide
     * animation.
     */
    private var contentHeight = 0  //面板真实高度
    private var onHandleToGoneListener: (() -> Unit)? = null
    private var panelAnimator: ValueAnimator? = null
    private val animDuration = 200L
    protected var binding: B? = null

    init {
        initView(attrs, defStyleAttr)
    }

    private fun initView(attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.LibPanelView, defStyleAttr, 0
        )
        panelLayoutId = typedArray.getResourceId(R.styleable.LibPanelView_lib_panel_layout, -1)
        triggerViewId = typedArray.getResourceId(R.styleable.LibPanelView_lib_panel_trigger, -1)
        isToggle = typedArray.getBoolean(R.styleable.LibPanelView_lib_panel_toggle, isToggle)
        libDragViewId = typedArray.getResourceId(R.styleable.LibPanelView_lib_drag_view, -1)
        typedArray.recycle()
    }

    abstract fun initView()

    override fun getBindingTriggerViewId(): Int {
        return triggerViewId
    }

    override fun isTriggerViewCanToggle(): Boolean {
        return isToggle
    }

    override fun isShowing(): Boolean = this.isShown

    override fun assertView() {
        // Both ids must come from XML, and the view must have no XML children, because the
        // inflated layout is attached as its only child.
        if (panelLayoutId == -1 || triggerViewId == -1) throw RuntimeException("PanelView -- you must set 'panel_layout' and panel_trigger by Integer id")
        if (childCount > 0) throw RuntimeException("PanelView -- you can't have any child!")
        binding = DataBindingUtil
            .inflate(LayoutInflater.from(context), panelLayoutId, this, true)
        // The drag view id is looked up inside the freshly inflated layout, so it must belong to
        // panelLayoutId.
        if (libDragViewId != -1) dragView = findViewById(libDragViewId)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) return super.onInterceptTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // The start offset is saved so a drag continues from where an earlier one or an
                // animation left the panel.
                startTranslationY = translationY
                downY = ev.rawY
                //判断当前是否触发移动
                val downX = ev.x
                // This local shadows the field: the field keeps the screen rawY for move deltas,
                // and this view-local y is only for the hit test against the drag view's bounds,
                // which are in its parent's coordinates.
                val downY = ev.y
                //判断触发条件
                dragView?.let {
                    if (downX >= it.left && downX <= it.right && downY >= it.top && downY <= it.bottom) {
                        isActivateDrag = true
                    }
                }
            }

            MotionEvent.ACTION_MOVE -> {
                //移动控件
                if (isActivateDrag) {
                    val moveY = ev.rawY - downY
                    // Clamped to 0..contentHeight, so the panel can only move down, at most by its
                    // own height.
                    var translationY = startTranslationY + moveY
                    if (translationY >= contentHeight) {
                        translationY = contentHeight.toFloat()
                    } else if (translationY <= 0) {
                        translationY = 0F
                    }
                    this.translationY = translationY
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                //归位移动控件
                isActivateDrag = false
                homing()
            }
        }
        // The super result is returned, so children still receive the gesture while the drag is
        // tracked here.
        return super.onInterceptTouchEvent(ev)
    }

    private fun homing() {
        val translationY = this.translationY
        val defaultHeight = contentHeight

        // Integer division: with contentHeight 600 the threshold is 200, so a release at 250
        // slides closed and one at 150 springs back to 0.
        if (translationY > defaultHeight / 3) {
            //关闭弹窗
            translateToY(defaultHeight.toFloat())
        } else {
            //打开弹窗
            translateToY(0f)
        }
    }

    private fun translateToY(toY: Float) {
        val translationY = this.translationY
        panelAnimator?.cancel()
        panelAnimator =
            ValueAnimator.ofFloat(translationY, toY)
                .apply {
                    // Duration scales with distance: moving 300 of a 600 px panel takes 300 * 200
                    // / 600 = 100 ms, and a full hide takes 200 ms.
                    duration = (abs(toY - translationY) * animDuration / contentHeight).toLong()
                    interpolator = DecelerateInterpolator()
                    addUpdateListener {
                        this@LibPanelView.translationY = it.animatedValue as Float
                    }
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            //关闭弹窗
                            if (toY != 0f) {
                                this@LibPanelView.visibility = INVISIBLE
                                this@LibPanelView.translationY = 0F
                                onHandleToGoneListener?.invoke()
                            }
                        }
                    })
                }
        panelAnimator?.start()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        contentHeight = measuredHeight
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        assertView()
        // assertView must run first so the binding exists before the subclass's initView uses it.
        initView()
    }

    fun setOnHandleToGoneListener(listener: () -> Unit) {
        onHandleToGoneListener = listener
    }

    fun copyToClipboard(string: String) {
        // Any exception while copying shows the retry toast instead of the success toast.
        try {
            val clipboardManager =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            val mClipData = ClipData.newPlainText(null, string)
            clipboardManager?.setPrimaryClip(mClipData)
            Toast.makeText(context, context.getString(R.string.copy_success), Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Toast.makeText(context, context.getString(R.string.retry_for_copy_failed), Toast.LENGTH_SHORT).show()
        }
    }

    companion object
    {
        const val PC_WEBSITE = "xingliu.art"
    }


}
