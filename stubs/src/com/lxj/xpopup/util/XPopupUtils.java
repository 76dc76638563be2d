// Stand-in for XPopup (com.lxj.xpopup): screen sizes and the lookups a popup needs to find its
// activity and the window it shows in.
package com.lxj.xpopup.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.util.List;

public class XPopupUtils {

    private XPopupUtils() {
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    private static DisplayMetrics metrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getRealMetrics(dm);
        } else {
            dm.setTo(context.getResources().getDisplayMetrics());
        }
        return dm;
    }

    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * The root view a popup of this activity is added to: the activity's decor view, or the decor view
     * of a full-screen dialog of the same activity that shows above it (so the popup is not hidden
     * under that dialog).
     */
    public static ViewGroup findHostView(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        try {
            Class<?> c = Class.forName("android.view.WindowManagerGlobal");
            Object global = c.getMethod("getInstance").invoke(null);
            Field f = c.getDeclaredField("mViews");
            f.setAccessible(true);
            List<?> roots = (List<?>) f.get(global);
            for (int i = roots.size() - 1; i >= 0; i--) {
                Object o = roots.get(i);
                if (o == decor) break;
                if (!(o instanceof ViewGroup)) continue;
                ViewGroup root = (ViewGroup) o;
                if (!root.isAttachedToWindow() || root.getVisibility() != View.VISIBLE) continue;
                if (getActivity(root.getContext()) != activity) continue;
                if (!(root.getLayoutParams() instanceof WindowManager.LayoutParams)) continue;
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
                if (lp.type != WindowManager.LayoutParams.TYPE_APPLICATION) continue;
                if (lp.width != ViewGroup.LayoutParams.MATCH_PARENT || lp.height != ViewGroup.LayoutParams.MATCH_PARENT) continue;
                return root;
            }
        } catch (Throwable ignored) {
            // no window list: the activity's decor view
        }
        return decor;
    }
}
