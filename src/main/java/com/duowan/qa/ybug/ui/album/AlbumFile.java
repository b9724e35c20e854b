package com.duowan.qa.ybug.ui.album;

import java.io.Serializable;

/**
 * One picked image or video of the device's media store.
 */
public class AlbumFile implements Serializable {
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    private String mPath;
    private String mMimeType;
    private int mMediaType;
    private long mDuration;
    private boolean mChecked;

    public String getPath() {
        return mPath;
    }

    public void setPath(String path) {
        this.mPath = path;
    }

    public String getMimeType() {
        return mMimeType;
    }

    public void setMimeType(String mimeType) {
        this.mMimeType = mimeType;
    }

    /** {@link #TYPE_IMAGE} or {@link #TYPE_VIDEO}. */
    public int getMediaType() {
        return mMediaType;
    }

    public void setMediaType(int mediaType) {
        this.mMediaType = mediaType;
    }

    /** Length of a video in milliseconds. */
    public long getDuration() {
        return mDuration;
    }

    public void setDuration(long duration) {
        this.mDuration = duration;
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        this.mChecked = checked;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AlbumFile && mPath != null && mPath.equals(((AlbumFile) o).mPath);
    }

    @Override
    public int hashCode() {
        return mPath == null ? 0 : mPath.hashCode();
    }
}
