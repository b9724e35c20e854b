/*
 * Screen showing one image whose URL comes from the KEY_IMAGES extra, with an optional title bar
 * and optional saving chosen by extras. onCreate sets up the title, configures the photo view and
 * attaches listeners: load failures and save results show toasts, a tap closes the screen, and a
 * long press opens a save menu whose choice calls PhotoView.save with the same URL. The title and
 * the imageUrl read in onCreate are fields shared with the menu callback.
 */
package com.duowan.cydemex.photo;

import android.os.Bundle;
import android.view.View;

import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MFTitle;
import com.duowan.cydemex.common.MFToast;
import com.duowan.cydemex.dialog.ContextMenuDialog;

public class PhotoViewerActivity extends MakeFriendsActivity implements ContextMenuDialog.OnContextMenuDialogItemClick {
    public static final String KEY_IMAGES = "com.duowan.mobile.KEY_IMAGES";
    public static final String KEY_IS_DELE = "isDelected";
    /**
     * Boolean extra, false by default; when true the title bar shows the image URL as its text.
     */
    public static final String KEY_SHOW_TITLE = "showTitle";
    /**
     * Boolean extra, false by default; passed to PhotoView.setCanSave to allow the save button.
     */
    public static final String KEY_CAN_SAVE = "canSave";

    private PhotoView photoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_viewer);
        // Must run before the showTitle check, which uses the title field it assigns.
        initTitle();

        photoView = (PhotoView) findViewById(R.id.photo_view);
        imageUrl = getIntent().getStringExtra(KEY_IMAGES);
        boolean showTitle = getIntent().getBooleanExtra(KEY_SHOW_TITLE, false);
        boolean canSave = getIntent().getBooleanExtra(KEY_CAN_SAVE, false);

        if (showTitle) {
            title.setVisibility(View.VISIBLE);
            // Replaces the picture caption set in initTitle.
            title.setTitle(imageUrl);
        } else {
            title.setVisibility(View.GONE);
        }
        photoView.setCanSave(canSave);
        // Listeners set after showImage still apply, because PhotoView reads its listener fields
        // only when the callbacks fire.
        photoView.showImage(imageUrl);
        photoView.setOnLoadingFailedListener(new PhotoView.OnLoadingFailedListener() {
            @Override
            public void onLoadingFailed() {
                MFToast.makeText(PhotoViewerActivity.this, 2, getString(R.string.person_photo_load_fail), 2000).show();

            }
        });
        photoView.setOnPhotoLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ContextMenuDialog.Builder builder = new ContextMenuDialog.Builder();
                builder.addItem(new ContextMenuDialog.Item(getString(R.string.save_photo), MENU_SAVE));
                builder.setItemClick(PhotoViewerActivity.this);
                ContextMenuDialog dialog = builder.build();
                dialog.show(PhotoViewerActivity.this);
                return true;
            }
        });

        photoView.setOnPhotoSavedListener(new PhotoView.OnPhotoSavedListener() {
            @Override
            public void onSaveSuccess(String filePath) {
                MFToast.makeText(PhotoViewerActivity.this, 1, getString(R.string.person_photo_save_success), 2000).show();
            }

            @Override
            public void onSaveFail() {
                MFToast.makeText(PhotoViewerActivity.this, 2, getString(R.string.person_photo_save_fail), 2000).show();
            }
        });
        photoView.setOnPhotoClickListener(new PhotoView.OnPhotoClickListener() {
            @Override
            public void onPhotoClick() {
                finish();
            }
        });
    }
    /**
     * Menu id for the save entry, compared with the clicked position.
     */
    private static final int MENU_SAVE = 1;
    private MFTitle title;

    /**
     * Starts the title visible with the picture caption and a back button that finishes the
     * activity; onCreate may hide it afterwards.
     */
    private void initTitle() {
        title = (MFTitle) findViewById(R.id.title);
        title.setVisibility(View.VISIBLE);
        title.setTitle(R.string.str_picture);
        title.setLeftBtn(R.drawable.loveshow_common_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * URL from the launching intent, kept so the menu callback saves the same image that was
     * shown.
     */
    private String imageUrl;

    @Override
    public void onContextMenuDialogItemClick(int position, ContextMenuDialog.Item itemData) {
        // Only the save position is handled; other positions do nothing.
        switch (position) {
            case MENU_SAVE:
                photoView.save(imageUrl);
                break;
        }

    }
}
