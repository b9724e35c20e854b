package com.duowan.qa.ybug.ui.album.api;

import android.content.Context;

import com.duowan.qa.ybug.ui.album.Action;
import com.duowan.qa.ybug.ui.album.AlbumActivity;
import com.duowan.qa.ybug.ui.album.AlbumFile;
import com.duowan.qa.ybug.ui.album.api.widget.Widget;

import java.util.ArrayList;

/**
 * Request for the gallery of picked files; when checkable, unchecked files leave the result.
 */
public class GalleryAlbumWrapper {
    private final Context mContext;
    private boolean mCheckable;
    private ArrayList<AlbumFile> mFiles;
    private int mCurrentPosition;
    private Widget mWidget;
    private Action<ArrayList<AlbumFile>> mResult;

    public GalleryAlbumWrapper(Context context) {
        this.mContext = context;
    }

    public GalleryAlbumWrapper checkable(boolean checkable) {
        this.mCheckable = checkable;
        return this;
    }

    public GalleryAlbumWrapper checkedList(ArrayList<AlbumFile> files) {
        this.mFiles = files;
        return this;
    }

    public GalleryAlbumWrapper currentPosition(int position) {
        this.mCurrentPosition = position;
        return this;
    }

    public GalleryAlbumWrapper widget(Widget widget) {
        this.mWidget = widget;
        return this;
    }

    public GalleryAlbumWrapper onResult(Action<ArrayList<AlbumFile>> result) {
        this.mResult = result;
        return this;
    }

    public void start() {
        AlbumActivity.start(mContext, mCheckable ? AlbumActivity.MODE_GALLERY : AlbumActivity.MODE_PREVIEW,
                mFiles, mFiles, mCurrentPosition, 1, Integer.MAX_VALUE, mWidget, mResult, null);
    }
}
