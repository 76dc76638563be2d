// Stand-in for PictureSelector (com.luck.picture.lib): one picker run. forResult opens the system picker
// (ACTION_GET_CONTENT, several items in multiple mode) through the activity's result registry, turns the
// returned URIs into LocalMedia (a content URI is copied to a readable file in the cache), keeps at most
// maxSelectNum of them (telling the select-limit listener when more were picked), runs the compress
// engine, and then hands the list to the result listener. No result, or an empty one, is onCancel.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.engine.CompressEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnPermissionDeniedListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.interfaces.OnSelectLimitTipsListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class PictureSelectionModel {
    /** limitType handed to OnSelectLimitTipsListener when more items were picked than allowed. */
    private static final int SELECT_MAX_SELECT_LIMIT = 4;
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final Context context;
    private final SelectorConfig config = new SelectorConfig();
    private boolean doNotShowSelectArrow;
    private ImageEngine imageEngine;
    private CompressEngine compressEngine;
    private OnPermissionDeniedListener permissionDeniedListener;
    private OnSelectLimitTipsListener selectLimitTipsListener;

    PictureSelectionModel(Context context, int selectMimeType) {
        this.context = context;
        config.chooseMode = selectMimeType;
    }

    /**
     * The flag is stored but changes nothing here, since this stub opens the system picker instead
     * of the library's own gallery screen, where it adds a camera item.
     */
    public PictureSelectionModel isDisplayCamera(boolean display) {
        config.isDisplayCamera = display;
        return this;
    }

    /**
     * Kept but never read in this stub, which has no selection screen of its own.
     */
    public PictureSelectionModel setDoNotShowSelectArrow(boolean doNotShow) {
        doNotShowSelectArrow = doNotShow;
        return this;
    }

    /**
     * The engine is kept but never called here; the library draws its gallery grid and previews
     * with it.
     */
    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        imageEngine = engine;
        return this;
    }

    public PictureSelectionModel setSelectionMode(int mode) {
        config.selectionMode = mode;
        return this;
    }

    public PictureSelectionModel setMaxSelectNum(int max) {
        config.maxSelectNum = max;
        return this;
    }

    /**
     * This stub requests no permission, so the listener is never called, while the library calls
     * it when the storage permission is refused.
     */
    public PictureSelectionModel setPermissionDeniedListener(OnPermissionDeniedListener listener) {
        permissionDeniedListener = listener;
        return this;
    }

    public PictureSelectionModel setSelectLimitTipsListener(OnSelectLimitTipsListener listener) {
        selectLimitTipsListener = listener;
        return this;
    }

    public PictureSelectionModel setCompressEngine(CompressEngine engine) {
        compressEngine = engine;
        return this;
    }

    /**
     * The library opens its own gallery screen and stops the user at maxSelectNum while picking;
     * this stub launches ACTION_GET_CONTENT, where any number can be chosen, and trims the list
     * afterwards.
     */
    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        ComponentActivity activity = findActivity(context);
        if (activity == null) {
            if (listener != null) listener.onCancel();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (config.selectionMode == SelectModeConfig.MULTIPLE && config.maxSelectNum > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("picture_selector#" + NEXT_KEY.getAndIncrement(),
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher[0].unregister();
                    onPicked(activity, result, listener);
                });
        try {
            launcher[0].launch(intent);
        } catch (ActivityNotFoundException e) {
            launcher[0].unregister();
            if (listener != null) listener.onCancel();
        }
    }

    private void onPicked(Activity activity, ActivityResult result, OnResultCallbackListener<LocalMedia> listener) {
        Intent data = result.getData();
        List<Uri> uris = new ArrayList<>();
        if (result.getResultCode() == Activity.RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    if (clip.getItemAt(i).getUri() != null) uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        ArrayList<LocalMedia> list = new ArrayList<>();
        for (Uri uri : uris) {
            LocalMedia media = toLocalMedia(activity, uri, list.size());
            if (media != null) list.add(media);
        }
        if (list.isEmpty()) {
            if (listener != null) listener.onCancel();
            return;
        }
        int max = config.selectionMode == SelectModeConfig.SINGLE ? 1 : Math.max(1, config.maxSelectNum);
        // The limit is enforced only after the picker returns: with maxSelectNum 3 and five items
        // picked, the listener is told about the fourth, and the first three are delivered.
        if (list.size() > max) {
            if (selectLimitTipsListener != null) {
                selectLimitTipsListener.onSelectLimitTips(activity, list.get(max), config, SELECT_MAX_SELECT_LIMIT);
            }
            list = new ArrayList<>(list.subList(0, max));
        }
        if (compressEngine != null) {
            compressEngine.onStartCompress(activity, list, compressed -> {
                if (listener != null) listener.onResult(compressed);
            });
        } else if (listener != null) {
            listener.onResult(list);
        }
    }

    private static LocalMedia toLocalMedia(Context context, Uri uri, int index) {
        LocalMedia media = new LocalMedia();
        media.setId(System.currentTimeMillis() + index);
        ContentResolver resolver = context.getContentResolver();
        String scheme = uri.getScheme();
        File file;
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            file = new File(uri.getPath());
            if (!file.isFile()) return null;
            media.setPath(file.getAbsolutePath());
            media.setFileName(file.getName());
        } else {
            media.setPath(uri.toString());
            String name = null;
            try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) name = cursor.getString(0);
            } catch (RuntimeException ignored) {
                // no name: one is made up below
            }
            if (TextUtils.isEmpty(name)) name = "IMG_" + media.getId();
            name = name.replaceAll("[/\\\\]", "_");
            File dir = new File(context.getCacheDir(), "picture_selector");
            if (!dir.isDirectory() && !dir.mkdirs()) return null;
            file = new File(dir, media.getId() + "_" + name);
            try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                if (in == null) return null;
                byte[] buffer = new byte[64 * 1024];
                int n;
                while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            } catch (Exception e) {
                file.delete();
                return null;
            }
            media.setFileName(name);
        }
        media.setRealPath(file.getAbsolutePath());
        media.setSize(file.length());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        media.setWidth(Math.max(0, bounds.outWidth));
        media.setHeight(Math.max(0, bounds.outHeight));
        String mime = ContentResolver.SCHEME_CONTENT.equals(scheme) ? resolver.getType(uri) : null;
        if (mime == null) {
            String ext = MimeTypeMap.getFileExtensionFromUrl(file.getName());
            if (!TextUtils.isEmpty(ext)) mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        }
        if (mime == null) mime = bounds.outMimeType;
        media.setMimeType(mime == null ? "image/jpeg" : mime);
        return media;
    }

    private static ComponentActivity findActivity(Context context) {
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof ComponentActivity) return (ComponentActivity) context;
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
