// Stand-in for XPopup (com.lxj.xpopup): the popup base. A BasePopupView is a full-screen FrameLayout that
// adds itself to the activity's decor view (or to a full-screen dialog of that activity shown above it),
// shows its content, runs onCreate once and onShow / beforeDismiss / onDismiss, moves its own lifecycle
// (it is a LifecycleOwner, so lifecycleScope works on it), dims the screen when hasShadowBg is set, and
// dismisses on back press and outside taps where its PopupInfo allows. Popups appear and go at once
// (no animation).
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.enums.PopupStatus;
import com.lxj.xpopup.util.KeyboardUtils;
import com.lxj.xpopup.util.XPopupUtils;

public class BasePopupView extends FrameLayout implements LifecycleOwner {

    public PopupInfo popupInfo;
    public PopupStatus popupStatus = PopupStatus.Dismiss;
    /** The popup window of a non-view-mode popup; the stand-in always shows in the host view, so none. */
    public Dialog dialog;

    private LifecycleRegistry lifecycleRegistry;
    private boolean isCreated;
    private ViewGroup hostView;
    private Activity hostActivity;
    private OnBackPressedCallback backCallback;
    private LifecycleEventObserver hostObserver;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardWatcher;
    private int keyboardHeight;
    private boolean touchDownOutside;
    private float downX, downY;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Rect tmpRect = new Rect();

    private final OnKeyListener backKeyListener = (v, keyCode, event) -> {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && isShow()) {
            onBackPressed();
            return true;
        }
        return keyCode == KeyEvent.KEYCODE_BACK && isShow();
    };

    public BasePopupView(Context context) {
        super(context);
        lifecycleRegistry = new LifecycleRegistry(this);
        setFocusableInTouchMode(true);
        // Popups that extend BasePopupView directly bring their whole content as the inner layout; it
        // is added hidden (alpha 0) and made visible when the popup shows.
        int innerLayoutId = getInnerLayoutId();
        if (innerLayoutId != 0) {
            View content = LayoutInflater.from(context).inflate(innerLayoutId, this, false);
            content.setAlpha(0f);
            addView(content);
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    /** Layout of the popup's own frame (popups that extend BasePopupView directly). */
    protected int getInnerLayoutId() {
        return 0;
    }

    /** Layout of the popup's content, inflated into the container of the popup type. */
    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return popupInfo == null ? 0 : popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo == null ? 0 : popupInfo.maxHeight;
    }

    /** The view that holds the content: taps outside it count as outside taps. */
    protected View getPopupContentView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** Puts the content into the popup type's container; runs once, before onCreate. */
    protected void initPopupContent() {
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void beforeDismiss() {
    }

    protected void onDismiss() {
    }

    /** Keyboard height in px (0 once it is hidden); moves the popup above the keyboard when allowed. */
    protected void onKeyboardHeightChange(int height) {
        if (popupInfo == null || !popupInfo.isMoveUpToKeyboard) return;
        View content = getPopupContentView();
        if (height <= 0 || content == null || hostView == null) {
            setTranslationY(0f);
            return;
        }
        int[] loc = new int[2];
        content.getLocationInWindow(loc);
        int contentBottom = (int) (loc[1] - getTranslationY()) + content.getHeight();
        int keyboardTop = hostView.getRootView().getHeight() - height;
        setTranslationY(-Math.max(0, contentBottom - keyboardTop));
    }

    public Activity getActivity() {
        return XPopupUtils.getActivity(getContext());
    }

    public boolean isShow() {
        return popupStatus != PopupStatus.Dismiss;
    }

    public BasePopupView show() {
        if (popupStatus == PopupStatus.Showing || popupStatus == PopupStatus.Show) return this;
        Activity activity = XPopupUtils.getActivity(getContext());
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        if (lifecycleRegistry.getCurrentState() == Lifecycle.State.DESTROYED) {
            lifecycleRegistry = new LifecycleRegistry(this);
        }
        popupStatus = PopupStatus.Showing;
        hostActivity = activity;
        hostView = XPopupUtils.findHostView(activity);
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        setTranslationY(0f);
        hostView.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        if (!isCreated) {
            isCreated = true;
            initPopupContent();
            onCreate();
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        }
        applyShadow();
        View content = getPopupContentView();
        if (content != null) content.setAlpha(1f);

        watchHost(activity);
        setOnKeyListener(backKeyListener);
        listenBackOnEditTexts(this);
        if (popupInfo.isRequestFocus) {
            EditText first = popupInfo.autoFocusEditText ? findFirstEditText(this) : null;
            if (first != null) {
                first.requestFocus();
                if (popupInfo.autoOpenSoftInput) KeyboardUtils.showSoftInput(first);
            } else {
                requestFocus();
            }
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        // onShow runs on the next turn of the main loop. XPopup calls it only once its show
        // animation has ended.
        handler.post(() -> {
            if (popupStatus != PopupStatus.Showing) return;
            popupStatus = PopupStatus.Show;
            onShow();
        });
        return this;
    }

    /** Shadow behind the popup; popup types that draw their own shadow override it. */
    protected void applyShadow() {
        setBackgroundColor(popupInfo.hasShadowBg ? popupInfo.shadowBgColor : 0);
    }

    public void dismiss() {
        if (popupStatus == PopupStatus.Dismissing || popupStatus == PopupStatus.Dismiss) return;
        popupStatus = PopupStatus.Dismissing;
        beforeDismiss();
        View focused = findFocus();
        if (focused != null) KeyboardUtils.hideSoftInput(focused);
        unwatchHost();
        // Dismissing lasts only within this call, and onDismiss and the removal from the host
        // follow at once. XPopup runs those steps after its dismiss animation.
        popupStatus = PopupStatus.Dismiss;
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        onDismiss();
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        hostView = null;
        if (popupInfo != null && popupInfo.isDestroyOnDismiss) destroy();
    }

    /** Hides the keyboard when it is open, otherwise dismisses the popup. */
    public void dismissOrHideSoftInput() {
        if (keyboardHeight > 0) {
            View focused = findFocus();
            KeyboardUtils.hideSoftInput(focused != null ? focused : this);
        } else {
            dismiss();
        }
    }

    public void destroy() {
        if (popupStatus != PopupStatus.Dismiss) dismiss();
        handler.removeCallbacksAndMessages(null);
        if (hostObserver != null && hostActivity instanceof LifecycleOwner) {
            ((LifecycleOwner) hostActivity).getLifecycle().removeObserver(hostObserver);
        }
        hostObserver = null;
        hostActivity = null;
        if (lifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }
    }

    protected void onBackPressed() {
        if (popupInfo != null && popupInfo.isDismissOnBackPressed) dismissOrHideSoftInput();
    }

    private void watchHost(Activity activity) {
        if (activity instanceof ComponentActivity && hostView == activity.getWindow().getDecorView()) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    onBackPressed();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        if (hostObserver == null && activity instanceof LifecycleOwner) {
            hostObserver = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) destroy();
            };
            ((LifecycleOwner) activity).getLifecycle().addObserver(hostObserver);
        }
        keyboardWatcher = () -> {
            WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(this);
            int height = 0;
            if (insets != null && insets.isVisible(WindowInsetsCompat.Type.ime())) {
                height = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
            }
            if (height != keyboardHeight) {
                keyboardHeight = height;
                onKeyboardHeightChange(height);
            }
        };
        getViewTreeObserver().addOnGlobalLayoutListener(keyboardWatcher);
    }

    private void unwatchHost() {
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        if (keyboardWatcher != null) {
            getViewTreeObserver().removeOnGlobalLayoutListener(keyboardWatcher);
            keyboardWatcher = null;
        }
        keyboardHeight = 0;
    }

    private void listenBackOnEditTexts(View view) {
        if (view instanceof EditText) {
            view.setOnKeyListener(backKeyListener);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) listenBackOnEditTexts(group.getChildAt(i));
        }
    }

    private static EditText findFirstEditText(View view) {
        if (view instanceof EditText && view.isShown()) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findFirstEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The anchor (builder atView / atPoint) in this view's coordinates, or null without one. A point
     * gives an empty rect.
     */
    protected Rect getAnchorRect() {
        if (popupInfo == null) return null;
        int[] me = new int[2];
        getLocationOnScreen(me);
        if (popupInfo.atView != null && popupInfo.atView.isAttachedToWindow()) {
            int[] at = new int[2];
            popupInfo.atView.getLocationOnScreen(at);
            int left = at[0] - me[0];
            int top = at[1] - me[1];
            return new Rect(left, top, left + popupInfo.atView.getWidth(), top + popupInfo.atView.getHeight());
        }
        if (popupInfo.touchPoint != null) {
            int x = (int) popupInfo.touchPoint.x - me[0];
            int y = (int) popupInfo.touchPoint.y - me[1];
            return new Rect(x, y, x, y);
        }
        return null;
    }

    /** Whether (x, y), in this view's coordinates, falls on the popup's content. */
    protected boolean isInContent(float x, float y) {
        View content = getPopupContentView();
        if (content == null || content.getVisibility() != VISIBLE) return false;
        content.getHitRect(tmpRect);
        return tmpRect.contains((int) x, (int) y);
    }

    /** Taps on the shadow: dismiss where allowed; with isTouchThrough the touch goes on to the views below. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isInContent(event.getX(), event.getY())) return true;
        boolean outsideDismiss = popupInfo != null && popupInfo.isDismissOnTouchOutside;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (popupInfo != null && popupInfo.isTouchThrough) {
                    if (outsideDismiss) dismiss();
                    return false;
                }
                touchDownOutside = true;
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (touchDownOutside && outsideDismiss) {
                    float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                    if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) dismiss();
                }
                touchDownOutside = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                touchDownOutside = false;
                return true;
            default:
                return true;
        }
    }

    /** A FrameLayout that keeps its content within the popup's max width and height. */
    protected class MaxSizeFrameLayout extends FrameLayout {
        public MaxSizeFrameLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(limit(widthMeasureSpec, getMaxWidth()), limit(heightMeasureSpec, getMaxHeight()));
        }

        private int limit(int spec, int max) {
            if (max <= 0) return spec;
            int mode = MeasureSpec.getMode(spec);
            int size = MeasureSpec.getSize(spec);
            if (mode == MeasureSpec.UNSPECIFIED) return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
            if (size <= max) return spec;
            return MeasureSpec.makeMeasureSpec(max, mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        }
    }

    /** Inflates getImplLayoutId() into the given container (once). */
    protected void addInnerContent(ViewGroup container) {
        int layoutId = getImplLayoutId();
        if (layoutId == 0 || container.getChildCount() > 0) return;
        View content = LayoutInflater.from(getContext()).inflate(layoutId, container, false);
        container.addView(content);
    }
}
