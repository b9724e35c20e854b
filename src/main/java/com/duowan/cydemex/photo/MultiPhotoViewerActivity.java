/*
 * Full-screen viewer for a list of photo URLs passed in through the launching intent, opened at a
 * chosen index. onCreate configures the multi-photo view and wires its callbacks: a tap or an
 * emptied list closes the screen, a long press offers a save menu, and load failures are ignored.
 * Saving fetches the current photo as a bitmap through the image loader, hands it to
 * PhotoUtil.saveBitmap and reports the outcome in a toast.
 */
package com.duowan.cydemex.photo;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MFToast;
import com.duowan.cydemex.dialog.ContextMenuDialog;
import com.duowan.cydemex.util.Image;

import java.util.ArrayList;

public class MultiPhotoViewerActivity extends MakeFriendsActivity implements ContextMenuDialog.OnContextMenuDialogItemClick {
    /**
     * Intent key for an ArrayList of image URLs; PhotoUtil.visitMultiPhotoViewer fills it.
     */
    public static final String EXTRA_IMAGES = "images";
    /**
     * Intent key for the index shown first; it defaults to 0 when absent.
     */
    public static final String EXTRA_ITEM = "item";


    /**
     * Package-visible so the save click handler in MultiPhotoViewerActivity$1 can read the current
     * photo URL.
     */
    MultiPhotoView multiPhotoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_photo_viewer);

        multiPhotoView = (MultiPhotoView) findViewById(R.id.multi_photo_view);

        // May be null if the launching intent carries no list; setData receives it as is.
        ArrayList<String> images = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
        int curItem = getIntent().getIntExtra(EXTRA_ITEM, 0);
        multiPhotoView.setData(images);
        multiPhotoView.setCurrentPhotoItem(curItem);
        multiPhotoView.setCanSave(true);
        multiPhotoView.setOnLoadingFailedListener(new MultiPhotoView.OnPhotoLoadingFailedListener() {
            @Override
            public void onPhotoLoadingFailed() {
            }
        });
        multiPhotoView.setOnPhotoClickListener(new MultiPhotoView.OnPhotoClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        multiPhotoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ContextMenuDialog.Builder builder = new ContextMenuDialog.Builder();
                builder.addItem(new ContextMenuDialog.Item(getString(R.string.save_photo),MENU_SAVE));
                builder.setItemClick(MultiPhotoViewerActivity.this);
                ContextMenuDialog dialog = builder.build();
                dialog.show(MultiPhotoViewerActivity.this);
                return true;
            }
        });
        multiPhotoView.setOnPhotoListEmptyListener(new MultiPhotoView.OnPhotoListEmptyListener() {
            @Override
            public void onPhotoListEmpty() {
                finish();
            }
        });

    }
    
    /**
     * Menu id for the save entry, and the value the item-click switch compares the clicked
     * position with.
     */
    private static final int MENU_SAVE = 1;

    @Override
    public void onContextMenuDialogItemClick(int position, ContextMenuDialog.Item itemData) {
        // Only the save position is handled; any other position is ignored.
        switch (position) {
            case MENU_SAVE:
                save(multiPhotoView.getCurrentPhotoUrl());
                break;
        }

    }

    /**
     * Loads asynchronously through Image.genBitmap, so the result toasts come from the listener
     * callbacks after this method returns. A load failure and a null path from
     * PhotoUtil.saveBitmap both show the save-failed toast.
     */
    public void save(String url) {
        Image.genBitmap(url, new Image.ImageLoadingListener() {
            @Override
            public void onLoadingFailed(String url, View view) {
                MFToast.makeText(MultiPhotoViewerActivity.this, 2, getString(R.string.person_photo_save_fail), 2000).show();
            }

            @Override
            public void onLoadingComplete(String url, View view, Bitmap bitmap) {
                String filePath = PhotoUtil.saveBitmap(MultiPhotoViewerActivity.this, bitmap, url);
                if (filePath != null) {
                    MFToast.makeText(MultiPhotoViewerActivity.this, 1, getString(R.string.person_photo_save_success), 2000).show();
                } else {
                    MFToast.makeText(MultiPhotoViewerActivity.this, 2, getString(R.string.person_photo_save_fail), 2000).show();

                }
            }
        });

    }
}
