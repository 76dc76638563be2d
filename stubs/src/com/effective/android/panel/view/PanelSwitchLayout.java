// Stand-in for PanelSwitchHelper (com.effective.android.panel): switches its content between the soft
// keyboard, one of the panels of its PanelContainer, and neither. A tap on a panel's trigger view opens
// that panel (or, for a toggling trigger of the open panel, goes back to the keyboard); focusing or
// tapping the input field opens the keyboard. The content container takes the room the open panel leaves
// (the panel is as high as the keyboard was). Keyboard changes seen in the window insets are reported and
// move the switch as well.
package com.effective.android.panel.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.effective.android.panel.interfaces.listener.OnKeyboardStateListener;
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener;
import com.effective.android.panel.utils.PanelUtil;
import com.effective.android.panel.view.content.RelativeContentContainer;
import com.effective.android.panel.view.panel.IPanelView;
import com.effective.android.panel.view.panel.PanelContainer;

import java.util.ArrayList;
import java.util.List;

public class PanelSwitchLayout extends LinearLayout {
    public static final int PANEL_NONE = -1;
    public static final int PANEL_KEYBOARD = 0;

    private final List<OnKeyboardStateListener> keyboardListeners = new ArrayList<>();
    private final List<OnPanelChangeListener> panelListeners = new ArrayList<>();
    private final ViewTreeObserver.OnGlobalLayoutListener keyboardWatcher = this::checkKeyboard;
    private Window window;
    private boolean bound;
    private View contentContainer;
    private PanelContainer panelContainer;
    private EditText editView;
    private int panelId = PANEL_NONE;
    private int panelHeight;
    private boolean keyboardVisible;
    private int keyboardHeight;

    public PanelSwitchLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public PanelSwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public PanelSwitchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        arrange();
    }

    /** Content container above, panel container (closed) below it. */
    private void arrange() {
        panelContainer = findFirst(this, PanelContainer.class);
        contentContainer = findFirst(this, RelativeContentContainer.class);
        if (contentContainer == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) != panelContainer) {
                    contentContainer = getChildAt(i);
                    break;
                }
            }
        }
        if (panelContainer != null) {
            panelContainer.setVisibility(GONE);
            panelContainer.showPanel(View.NO_ID);
        }
        if (contentContainer != null && contentContainer.getParent() == this
                && panelContainer != null && panelContainer.getParent() == this
                && contentContainer.getLayoutParams() instanceof LayoutParams) {
            LayoutParams lp = (LayoutParams) contentContainer.getLayoutParams();
            lp.height = 0;
            lp.weight = 1;
            contentContainer.setLayoutParams(lp);
        }
    }

    /** Called by PanelSwitchHelper.build(). */
    public void bind(Window window, List<OnKeyboardStateListener> keyboardListeners,
                     List<OnPanelChangeListener> panelListeners) {
        this.window = window;
        this.keyboardListeners.clear();
        this.keyboardListeners.addAll(keyboardListeners);
        this.panelListeners.clear();
        this.panelListeners.addAll(panelListeners);
        if (panelHeight <= 0) panelHeight = PanelUtil.getKeyBoardHeight(getContext());
        arrange();
        editView = findFirst(contentContainer != null ? contentContainer : this, EditText.class);
        if (editView != null) {
            editView.setOnClickListener(v -> checkoutPanel(PANEL_KEYBOARD));
            editView.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) checkoutPanel(PANEL_KEYBOARD);
            });
        }
        if (panelContainer != null) {
            for (IPanelView panel : panelContainer.getPanels()) {
                View trigger = findViewById(panel.getBindingTriggerViewId());
                if (trigger == null && window != null) trigger = window.getDecorView().findViewById(panel.getBindingTriggerViewId());
                if (trigger == null) continue;
                trigger.setOnClickListener(v -> {
                    int id = panel.getBindingTriggerViewId();
                    if (panelId == id && panel.isTriggerViewCanToggle()) {
                        checkoutPanel(PANEL_KEYBOARD);
                    } else {
                        checkoutPanel(id);
                    }
                });
            }
        }
        bound = true;
    }

    /** Moves the switch: PANEL_NONE, PANEL_KEYBOARD or a panel's trigger view id. */
    public boolean checkoutPanel(int id) {
        if (!bound || id == panelId) return false;
        IPanelView panel = null;
        if (id != PANEL_NONE && id != PANEL_KEYBOARD) {
            panel = panelContainer == null ? null : panelContainer.getPanel(id);
            if (panel == null) return false;
        }
        panelId = id;
        View focusTarget = editView != null ? editView : this;
        if (id == PANEL_KEYBOARD) {
            showPanelArea(null);
            PanelUtil.showKeyboard(focusTarget);
            for (OnPanelChangeListener l : panelListeners) l.onKeyboard();
        } else if (id == PANEL_NONE) {
            PanelUtil.hideKeyboard(focusTarget);
            showPanelArea(null);
            if (editView != null) editView.clearFocus();
            for (OnPanelChangeListener l : panelListeners) l.onNone();
        } else {
            PanelUtil.hideKeyboard(focusTarget);
            showPanelArea(panel);
            for (OnPanelChangeListener l : panelListeners) l.onPanel(panel);
        }
        return true;
    }

    private void showPanelArea(IPanelView panel) {
        if (panelContainer == null) return;
        if (panel == null) {
            panelContainer.setVisibility(GONE);
            panelContainer.showPanel(View.NO_ID);
            return;
        }
        applyPanelHeight();
        panelContainer.showPanel(panel.getBindingTriggerViewId());
        panelContainer.setVisibility(VISIBLE);
    }

    private void applyPanelHeight() {
        if (panelContainer == null || panelHeight <= 0) return;
        ViewGroup.LayoutParams lp = panelContainer.getLayoutParams();
        if (lp != null && lp.height != panelHeight) {
            lp.height = panelHeight;
            panelContainer.setLayoutParams(lp);
        }
    }

    /** Sets the height panels open at (the keyboard height), e.g. before the keyboard has been seen. */
    public void updatePanelStateDirect(int height) {
        if (height <= 0) return;
        panelHeight = height;
        applyPanelHeight();
    }

    /** Back press: closes the keyboard or the open panel; false when neither was open. */
    public boolean hookSystemBackByPanelSwitcher() {
        if (panelId == PANEL_NONE) return false;
        checkoutPanel(PANEL_NONE);
        return true;
    }

    public void resetState() {
        checkoutPanel(PANEL_NONE);
    }

    /** The keyboard was asked for on a view inside this layout (View.showSoftInput()). */
    public void onSoftInputRequested() {
        checkoutPanel(PANEL_KEYBOARD);
    }

    public void onPanelContainerSizeChanged(int oldWidth, int oldHeight, int width, int height) {
        if (panelId == PANEL_NONE || panelId == PANEL_KEYBOARD || panelContainer == null) return;
        IPanelView panel = panelContainer.getPanel(panelId);
        boolean portrait = getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
        for (OnPanelChangeListener l : panelListeners) l.onPanelSizeChange(panel, portrait, oldWidth, oldHeight, width, height);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(keyboardWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(keyboardWatcher);
        super.onDetachedFromWindow();
    }

    private void checkKeyboard() {
        View root = window != null ? window.getDecorView() : this;
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(root);
        boolean visible = insets != null && insets.isVisible(WindowInsetsCompat.Type.ime());
        int height = visible ? insets.getInsets(WindowInsetsCompat.Type.ime()).bottom : 0;
        if (visible == keyboardVisible && height == keyboardHeight) return;
        keyboardVisible = visible;
        keyboardHeight = height;
        if (visible && height > 0) {
            PanelUtil.setKeyBoardHeight(getContext(), height);
            panelHeight = height;
            applyPanelHeight();
        }
        for (OnKeyboardStateListener l : keyboardListeners) l.onKeyboardChange(visible, height);
        if (visible && panelId != PANEL_KEYBOARD) {
            checkoutPanel(PANEL_KEYBOARD);
        } else if (!visible && panelId == PANEL_KEYBOARD) {
            checkoutPanel(PANEL_NONE);
        }
    }

    private static <T> T findFirst(View view, Class<T> type) {
        if (view == null) return null;
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findFirst(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
