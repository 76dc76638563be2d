// Stand-in for PictureSelector (com.luck.picture.lib): the image loader a picker's own screens would use.
// The stand-in opens the system picker, so it only keeps the engine.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

/**
 * This stub never calls these methods; the library's own gallery and preview screens do.
 */
public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);

    void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight);

    void loadAlbumCover(Context context, String url, ImageView imageView);

    void loadGridImage(Context context, String url, ImageView imageView);

    void pauseRequests(Context context);

    void resumeRequests(Context context);
}
