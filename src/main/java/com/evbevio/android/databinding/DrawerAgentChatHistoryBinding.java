/*
 * Wraps the drawer_agent_chat_history layout in an object holding its root FrameLayout and six
 * child views, among them a RecyclerView, a LoadingLayout, an empty-state text and a login area.
 * The inflate overloads create the tree and hand it to bind. bind finds each child by ID in a
 * fixed order and builds the binding only when all six are present. It throws on the first one
 * missing.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;
import com.evbevio.xingliu.view.LoadingLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

/**
 * A view binding for the layout 'drawer_agent_chat_history.xml'.
 * This class contains direct references to the views of the layout.
 */
public final class DrawerAgentChatHistoryBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The login button.
     */
    @NonNull
    public final RTextView btnLogin;

    /**
     * A button initiating a new chat session.
     */
    @NonNull
    public final RLinearLayout btnNewChat;

    /**
     * A textview displayed when there is no data in a list or view.
     */
    @NonNull
    public final TextView emptyView;

    /**
     * A view used to display a loading indicator or progress.
     */
    @NonNull
    public final LoadingLayout loadingView;

    /**
     * A recyclerview to display chat history.
     */
    @NonNull
    public final RecyclerView rvHistory;

    /**
     * The login hook layout.
     */
    @NonNull
    public final LinearLayout viewLoginHook;

    /**
     * Private, so every instance comes from bind with all six references already checked for null;
     * the argument order must match the call in bind.
     */
    private DrawerAgentChatHistoryBinding(@NonNull FrameLayout rootView, @NonNull RTextView btnLogin,
                                          @NonNull RLinearLayout btnNewChat, @NonNull TextView emptyView,
                                          @NonNull LoadingLayout loadingView,
                                          @NonNull RecyclerView rvHistory,
                                          @NonNull LinearLayout viewLoginHook) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.btnNewChat = btnNewChat;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
        this.rvHistory = rvHistory;
        this.viewLoginHook = viewLoginHook;
    }

    /**
     * Returns the root as a FrameLayout so no cast is needed.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and no attach; the caller places the returned tree.
     */
    @NonNull
    public static DrawerAgentChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent may be true only with a non-null parent, since addView is called on it
     * directly.
     */
    @NonNull
    public static DrawerAgentChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns the layout's own root rather than parent, and
        // the cast in bind applies to that root.
        View root = inflater.inflate(R.layout.drawer_agent_chat_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds a fresh binding on each call; rootView must be a FrameLayout holding the six IDs
     * below.
     */
    @NonNull
    public static DrawerAgentChatHistoryBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out to the throw after this block with id still naming the
        // missing view; a full pass returns from inside the block.
        missingId: {
            id = R.id.btnLogin;
            RTextView btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.btnNewChat;
            RLinearLayout btnNewChat = ViewBindings.findChildViewById(rootView, id);
            if (btnNewChat == null) {
                break missingId;
            }

            id = R.id.emptyView;
            TextView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.loadingView;
            // The result must be a LoadingLayout, and btnNewChat above must be an RLinearLayout; a
            // view of another class under either ID fails the cast here.
            LoadingLayout loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // Example: if the first four views are found and this lookup returns null, the
            // exception names rvHistory.
            id = R.id.rvHistory;
            RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
            if (rvHistory == null) {
                break missingId;
            }

            id = R.id.viewLoginHook;
            LinearLayout viewLoginHook = ViewBindings.findChildViewById(rootView, id);
            if (viewLoginHook == null) {
                break missingId;
            }

            // The root cast comes last, so a root of the wrong type gives ClassCastException
            // rather than the missing-ID message.
            return new DrawerAgentChatHistoryBinding((FrameLayout) rootView, btnLogin, btnNewChat,
                    emptyView, loadingView, rvHistory, viewLoginHook);
        }
        // Resolves the numeric ID to its resource name for the exception message, and only the
        // first missing view is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
