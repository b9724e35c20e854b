/*
 * Single-photo view that inflates a zoomable image, a save button and a loading spinner. showImage
 * loads the URL into the zoom view, hides the spinner when loading ends, reveals the save button
 * on success if canSave was set, and routes taps to the click listener. save writes the bitmap
 * currently displayed to the system gallery, renames it to a timestamped unique name and reports
 * success or failure to the saved listener. The listener fields may be left null; they are checked
 * before use.
 */
package com.duowan.cydemex.photo;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.util.Image;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PhotoView extends FrameLayout {
    public static final String KEY_IMAGES = "com.duowan.mobile.KEY_IMAGES";

    /**
     * Checked in the load-complete callback to decide whether the save button appears.
     */
    private boolean canSave;
    private OnLoadingFailedListener onLoadingFailedListener;
    private OnPhotoClickListener onPhotoClickListener;
    private OnPhotoSavedListener onPhotoSavedListener;

    private ZoomImageView zoomImageView;
    private ImageView ivSave;
    private ProgressBar pbLoading;

    public PhotoView(Context context) {
        super(context);
        initView();
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Inflates into this FrameLayout with attach set to true, so the returned view is this view
     * and the children are found under it.
     */
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_photo, this, true);
        zoomImageView = (ZoomImageView) view.findViewById(R.id.ziv_photo);
        ivSave = (ImageView) view.findViewById(R.id.iv_photo_save);
        pbLoading = (ProgressBar) view.findViewById(R.id.pb_photo_loading);
    }

    /**
     * The tap listener reads onPhotoClickListener only at tap time, so the click listener may be
     * set after this call. The save button's handler captures imageUrl and saves under that title.
     */
    public void showImage(final String imageUrl) {
        zoomImageView.setOnViewTapListener(new ZoomImageView.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                if (onPhotoClickListener != null) {
                    onPhotoClickListener.onPhotoClick();
                }
            }
        });
        Image.load(Image.fixScheme(imageUrl), zoomImageView, 0, 0, false, new Image.ImageLoadingListener() {
            @Override
            public void onLoadingFailed(String url, View view) {
                if (onLoadingFailedListener != null) {
                    onLoadingFailedListener.onLoadingFailed();
                }
                // The spinner is hidden on both outcomes; the save button appears only on success.
                hideLoading();
            }

            @Override
            public void onLoadingComplete(String url, View view, Bitmap bitmap) {
                hideLoading();
                if (canSave) {
                    ivSave.setVisibility(VISIBLE);
                }
            }
        });
        ivSave.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                save(imageUrl);
            }
        });

    }

    /**
     * Saves synchronously on the calling thread and assumes the drawable is a BitmapDrawable. Any
     * exception from saveBitmap is logged and becomes onSaveFail; with no drawable, path stays
     * null and onSaveFail fires as well.
     */
    public void save(String imageUrl) {
        String path = null;
        if (zoomImageView.getDrawable() != null) {
            BitmapDrawable d = (BitmapDrawable) zoomImageView.getDrawable();
            try {
                path = saveBitmap(d.getBitmap(), imageUrl);
            } catch (Exception e) {
                MLog.error(this, "save Bitmap failed: %s", e);
            }
        }
        // With no saved listener set, the outcome is not reported anywhere.
        if (onPhotoSavedListener != null) {
            if (path == null) {
                onPhotoSavedListener.onSaveFail();
            } else {
                onPhotoSavedListener.onSaveSuccess(path);
            }
        }

    }

    /**
     * Any exception in this method propagates to save, which logs it and reports failure.
     */
    private String saveBitmap(Bitmap bitmap, String imageUrl) {
        String url = MediaStore.Images.Media.insertImage(getContext().getContentResolver(), bitmap, imageUrl, "yy_plugin");

        final File oldFile = new File(getFilePath(url));

        //rename
        final SimpleDateFormat sdf = new SimpleDateFormat("'yy'_yyyyMMdd_HHmmss.'jpg'");

        // Same timestamp naming and collision suffixing as PhotoUtil, through its uniqueFilePath.
        final String filePath = PhotoUtil.uniqueFilePath(oldFile.getParent(), sdf.format(new Date()));
        final File newFile = new File(filePath);
        final boolean rename = oldFile.renameTo(newFile);
        if (rename) {
            final Intent mediaScanIntent = new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            final Uri newUri = Uri.fromFile(newFile);
            mediaScanIntent.setData(newUri);
            MLog.debug("Orange", "new file url = " + Uri.fromFile(newFile).toString());
            getContext().sendBroadcast(mediaScanIntent);


        }

        // A failed rename returns null, which save reports as failure even though the gallery
        // already holds the image under its original name.
        return rename ? filePath : null;
    }

    /**
     * Returns the _data column of the row for url, or null when the query yields zero rows or more
     * than one.
     */
    private String getFilePath(String url) {
        final ContentResolver contentResovler = getContext()
                .getContentResolver();
        final Cursor cursor = contentResovler
                .query(Uri.parse(url), null, null, null,
                        null);
        String filePath = null;
        if (cursor.getCount() == 1 && cursor.moveToFirst()) {
            filePath = cursor
                    .getString(cursor
                            .getColumnIndexOrThrow("_data"));
        }
        cursor.close();
        return filePath;
    }

    private void hideLoading() {
        pbLoading.setVisibility(GONE);
    }

    public void setCanSave(boolean canSave) {
        this.canSave = canSave;
    }


    public void setOnLoadingFailedListener(OnLoadingFailedListener onLoadingFailedListener) {
        this.onLoadingFailedListener = onLoadingFailedListener;
    }

    public void setOnPhotoClickListener(OnPhotoClickListener onPhotoClickListener) {
        this.onPhotoClickListener = onPhotoClickListener;
    }

    /**
     * Goes straight to the zoom view, unlike the other listeners, which are stored in fields.
     */
    public void setOnPhotoLongClickListener(OnLongClickListener listener) {
        zoomImageView.setOnLongClickListener(listener);
    }

    public void setOnPhotoSavedListener(OnPhotoSavedListener onPhotoSavedListener) {
        this.onPhotoSavedListener = onPhotoSavedListener;
    }

    public interface OnLoadingFailedListener {
        void onLoadingFailed();
    }

    public interface OnPhotoClickListener {
        void onPhotoClick();
    }

    /**
     * onSaveSuccess receives the renamed file's path.
     */
    public interface OnPhotoSavedListener {
        void onSaveSuccess(String filePath);

        void onSaveFail();
    }

}
