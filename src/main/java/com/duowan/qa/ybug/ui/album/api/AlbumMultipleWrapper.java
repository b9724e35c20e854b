package com.duowan.qa.ybug.ui.album.api;

import android.content.Context;
import android.support.annotation.Nullable;

import com.duowan.qa.ybug.ui.album.Action;
import com.duowan.qa.ybug.ui.album.AlbumActivity;
import com.duowan.qa.ybug.ui.album.AlbumFile;
import com.duowan.qa.ybug.ui.album.api.widget.Widget;

import java.util.ArrayList;

/**
 * Request for the multiple choice picker, which lists the media store's images and videos.
 */
public class AlbumMultipleWrapper {
    private final Context mContext;
    private int mColumnCount = 2;
    private int mLimitCount = Integer.MAX_VALUE;
    private ArrayList<AlbumFile> mChecked;
    private Widget mWidget;
    private Action<ArrayList<AlbumFile>> mResult;
    private Action<String> mCancel;

    public AlbumMultipleWrapper(Context context) {
        this.mContext = context;
    }

    public AlbumMultipleWrapper multipleChoice() {
        return this;
    }

    public AlbumMultipleWrapper columnCount(int count) {
        this.mColumnCount = count;
        return this;
    }

    public AlbumMultipleWrapper selectCount(int count) {
        this.mLimitCount = count;
        return this;
    }

    public AlbumMultipleWrapper camera(boolean hasCamera) {
        // the picker offers no camera, so the camera settings change nothing
        return this;
    }

    public AlbumMultipleWrapper cameraVideoQuality(int quality) {
        return this;
    }

    public AlbumMultipleWrapper cameraVideoLimitDuration(long duration) {
        return this;
    }

    public AlbumMultipleWrapper cameraVideoLimitBytes(long bytes) {
        return this;
    }

    public AlbumMultipleWrapper checkedList(@Nullable ArrayList<AlbumFile> checked) {
        this.mChecked = checked;
        return this;
    }

    public AlbumMultipleWrapper widget(Widget widget) {
        this.mWidget = widget;
        return this;
    }

    public AlbumMultipleWrapper onResult(Action<ArrayList<AlbumFile>> result) {
        this.mResult = result;
        return this;
    }

    public AlbumMultipleWrapper onCancel(Action<String> cancel) {
        this.mCancel = cancel;
        return this;
    }

    public void start() {
        AlbumActivity.start(mContext, AlbumActivity.MODE_CHOICE, null, mChecked, 0, mColumnCount,
                mLimitCount, mWidget, mResult, mCancel);
    }
}
