// Stand-in for PictureSelector (com.luck.picture.lib): asked when a selection breaks a limit; true means
// the app showed its own tip.
package com.luck.picture.lib.interfaces;

import android.content.Context;

import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.entity.LocalMedia;

public interface OnSelectLimitTipsListener {
    boolean onSelectLimitTips(Context context, LocalMedia media, SelectorConfig config, int limitType);
}
