// Stand-in for PictureSelector (com.luck.picture.lib): one picked file. path is what the picker returned
// (a content:// URI, or the file path for file URIs), realPath a readable file (a copy in the cache for
// content URIs), compressPath the compress engine's output.
package com.luck.picture.lib.entity;

import android.text.TextUtils;

public class LocalMedia {
    private long id;
    private String path;
    private String realPath;
    private String compressPath;
    private boolean isCompressed;
    private String mimeType;
    private String fileName;
    private long size;
    private int width;
    private int height;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public boolean isCompressed() {
        return isCompressed;
    }

    public void setCompressed(boolean compressed) {
        isCompressed = compressed;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /** The compressed file when there is one, otherwise the picked path. */
    public String getAvailablePath() {
        // The library also prefers a cropped or sandbox copy here; this stub knows only the
        // compressed path.
        if (isCompressed && !TextUtils.isEmpty(compressPath)) return compressPath;
        return path;
    }
}
