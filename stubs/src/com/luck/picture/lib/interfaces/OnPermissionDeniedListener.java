// Stand-in for PictureSelector (com.luck.picture.lib): called when a permission the picker needs is
// denied. The system picker the stand-in opens needs none.
package com.luck.picture.lib.interfaces;

import androidx.fragment.app.Fragment;

public interface OnPermissionDeniedListener {
    void onDenied(Fragment fragment, String[] permissionArray, int requestCode, OnCallbackListener<Boolean> call);
}
