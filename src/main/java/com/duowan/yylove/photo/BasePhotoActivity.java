/*
 * Lets a user pick or take a photo through an intent that subclasses supply, then returns the
 * chosen path or paths to the caller under SELECTED_IMAGES with RESULT_OK. onCreate first checks
 * runtime permissions, asking for them or sending the user to settings if they are missing, and
 * then calls fetchPicture; onActivityResult receives what was fetched. In single-photo mode the
 * image goes through PhotoController, whose onPreLoad and onPostLoad callbacks show a square
 * cropper or a zoom view until the confirm button saves or returns it; in multi-photo mode the
 * paths are returned at once.
 */
package com.duowan.yylove.photo;


import com.duowan.cydemex.photo.TakePhotoActivity;
import com.duowan.cydemex.photo.PhotoController;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.cydemex.photo.ZoomImageView;
import com.duowan.yylove.R;
import com.duowan.cydemex.common.MFTitle;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.common.util.MobileUtils;
import com.duowan.cydemex.permission.PermissionManager;
import com.duowan.yylove.photo.cropper.CropImageView;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.util.NetworkUtils;
import com.duowan.cydemex.util.YYFileUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yy.androidlib.util.notification.NotificationCenter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import com.duowan.cydemex.util.ToastUtil;

public abstract class BasePhotoActivity extends MakeFriendsActivity implements PhotoController.LoadPhotoListener {

    private static final String TAG = "BasePhotoActivity";

    /* Photo cropper extras. */
    public static final String SELECTED_IMAGES = "selectedImages";
    /**
     * Boolean intent extra read in onCreate; when absent it defaults to true, so cropping is on
     * unless the caller turns it off.
     */
    public static final String CROP_EXTRA_NAME = "can_crop";
    /**
     * Target width passed to saveResizedBmpToFile when the cropped bitmap is written.
     */
    public static final int IMAGE_SCALE_WIDTH = 1000;

    /**
     * Prefix of the cropped output file name; completeCrop appends the current time in seconds and
     * JPG_EXT.
     */
    private static final String CLIP_NAME = "photo_clip_temp";
    private static final String JPG_EXT = ".jpg";

    /* Photo source. */
    private PhotoController photoController;
    /**
     * Collects loaded or fetched paths; onPause treats a non-empty list without confirmation as a
     * cancel.
     */
    private final ArrayList<String> resultImages = new ArrayList<>();

    /* Cropper UI. */
    private CropImageView cropImageView;
    private ZoomImageView zoomImageView;
    private View progressBar;

    private boolean canCrop;
    /**
     * Set only by onConfirmed, so onPause does not cancel once the result has been set.
     */
    private boolean isConformed;
    private Context mContext;

    /*Set while a permission request is in progress, so it is not started again*/
    private boolean repeatCallFlag = false;
    private PermissionManager mPermissionManager;//permission manager
    /*boolean value used to indicator whether storage permission granted or not*/
    private boolean mHasStoragePermissions;
    /*boolean value used to indicator whether camera permission granted or not*/
    private boolean mHasCameraPermissions;

    private static final int REQUEST_CODE_SETTING_FOR_STORAGE = 1001;//only for storage rationale request code
    private static final int REQUEST_CODE_SETTING_FOR_STORAGE_AND_CAMERA = 1002;//for camera and storage rationale request code

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        NotificationCenter.INSTANCE.addObserver(this);

        canCrop = getIntent().getBooleanExtra(CROP_EXTRA_NAME, true);
        // Single-photo mode builds the cropper views and the PhotoController now; other modes only
        // show a loading layout, and photoController stays null for them.
        if (isSinglePhoto()) {
            initViews();
        } else {
            setContentView(R.layout.person_activity_loading);
        }
        /*camera permission dynamic request start*/
        if (MobileUtils.INSTANCE.isBelowM()) {
           /* below m donnot need runtime permission checking anyway*/
            fetchPicture();
        } else {
            //above M
            //TakePhotoActivity only needs camera and write to storage permission
            if (this instanceof TakePhotoActivity) {
                // Both permissions must be held before the camera intent is started; otherwise
                // both are asked for together, which picks request code 1002.
                mHasCameraPermissions = AndPermission.hasPermissions(mContext,
                        Manifest.permission.CAMERA);
                mHasStoragePermissions = AndPermission.hasPermissions(mContext,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (mHasCameraPermissions && mHasStoragePermissions) {
                    fetchPicture();
                } else {
                    requestPermission(false,Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }

            } else {
                //other photo activities only need write to storage permission
                mHasStoragePermissions = AndPermission.hasPermissions(mContext,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (mHasStoragePermissions) {
                    fetchPicture();
                } else {
                    requestPermission(false,Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        }
        /*camera permission dynamic request end*/
    }

    /*when call this method,it means permission is needed*/
    private void requestPermission(boolean isFromOnActivityResult, String... strings) {
        MLog.info(TAG,"requestPermission called with isFromOnActivityResult:%s, repeatCallFlag:%s", isFromOnActivityResult, repeatCallFlag);
        // A second call while one request is pending returns at once; the flag is cleared again by
        // the retry listener callbacks or by the settings-return branch below.
        if (repeatCallFlag) {
            return;
        }
        repeatCallFlag = true;
        //the request code tells onActivityResult which permissions were asked for
        PermissionManager pm = initPermissionManager(strings.length == 1 ?
                REQUEST_CODE_SETTING_FOR_STORAGE :
                REQUEST_CODE_SETTING_FOR_STORAGE_AND_CAMERA
        );
        // A single permission uses its own name as the record key, while camera plus storage use a
        // combined key.
        String permissionKey;
        if (strings.length == 2) {
            permissionKey = PermissionManager.getKeyByCameraAndSDCardPermission();
        } else {
            permissionKey = strings[0];
        }
        // Returning from the settings screen: permissions are only rechecked, never requested
        // again, and without them the activity shows a toast and finishes.
        if (isFromOnActivityResult) {
            if (AndPermission.hasPermissions(mContext, strings)) {
                fetchPicture();
            } else {
                ToastUtil.showToast(R.string.str_no_permission_tip_in_business);
                finish();
            }
            repeatCallFlag = false;
            return;
        }
        // A key is recorded right before the first request, so finding it means the user was asked
        // already and the settings tip is shown instead of a new system request.
        boolean hasPermission = PermissionManager.hasRecordPermission(permissionKey);
        if (hasPermission) {
            pm.showBusinessTipWithPermissionToSetting(new ArrayList<>(Arrays.asList(strings)));
        } else {
            PermissionManager.recordPermission(permissionKey);
            pm.request(strings);
        }
    }

    private PermissionManager initPermissionManager(int requestCode) {
        // The manager and its listener are built once and reused; later calls only swap the
        // request code, e.g. 1001 for storage alone or 1002 for camera plus storage.
        if (mPermissionManager != null) {
            mPermissionManager.setRequestCode(requestCode);
            return mPermissionManager;
        }
        mPermissionManager = new PermissionManager();
        mPermissionManager.with(this);
        mPermissionManager.setRequestCode(requestCode);
        // Each outcome clears repeatCallFlag so a later request can run; a business denial closes
        // the activity, a grant starts the picture fetch, and a plain denial leaves the activity
        // open.
        PermissionManager.RetryPermissionAdapter pl = new PermissionManager.RetryPermissionAdapter() {
            @Override
            public void onBusinessDenied() {
                repeatCallFlag = false;
                ToastUtil.showToast(R.string.str_no_permission_tip_in_business);
                finish();
            }

            @Override
            public void onGranted() {
                repeatCallFlag = false;
                fetchPicture();
            }

            @Override
            public void onDenied() {
                repeatCallFlag = false;
            }
        };
        mPermissionManager.setRetryListener(pl);
        return mPermissionManager;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The subclass request code is tested first, so it must differ from 1001 and 1002 for the
        // settings branches to be reached.
        if (getRequestCode() == requestCode) {
            if (resultCode != RESULT_OK) {
                onCanceled();
                return;
            }

            ArrayList<String> result = getImagePathFromFetchedResult(data);
            if (isSinglePhoto()) {
                // Only the first path is loaded in single-photo mode; an empty result loads
                // nothing.
                if (!FP.empty(result)) {
                    photoController.loadImage(result.get(0), false);
                }
            } else {
                // Multi-photo results skip PhotoController and are returned straight away.
                resultImages.addAll(result);
                onConfirmed();
            }
        } else if (requestCode == REQUEST_CODE_SETTING_FOR_STORAGE) {
            /*quit from settings*/
            requestPermission(true, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else if (requestCode == REQUEST_CODE_SETTING_FOR_STORAGE_AND_CAMERA) {
            /*quit from settings*/
            requestPermission(true, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the addObserver call made in onCreate.
        NotificationCenter.INSTANCE.removeObserver(this);
    }

    protected abstract boolean isSinglePhoto();

    protected abstract int getRequestCode();

    protected abstract Intent getFetchPictureIntent();

    protected abstract ArrayList<String> getImagePathFromFetchedResult(Intent data);

    private void fetchPicture() {
        try {
            // A failed launch is logged, and the activity cancels and finishes.
            startActivityForResult(getFetchPictureIntent(), getRequestCode());
        } catch (final Exception e) {
            MLog.error(this, "selectPhoto fail error:" + e);
            onCanceled();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen after a path was collected but before confirming cancels the result,
        // which removes the controller's result files when a controller exists and finishes.
        if (!isConformed && resultImages.size() > 0) {
            onCanceled();
        }
    }

    private void initViews() {
        setContentView(R.layout.person_activity_cropper);

        MFTitle title = (MFTitle) findViewById(R.id.title_root);
        title.setTitle(R.string.select_photo);
        title.setLeftBtn(R.drawable.loveshow_common_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BasePhotoActivity.this.finish();
            }
        });

        cropImageView = (CropImageView) findViewById(R.id.civ_preview);
        zoomImageView = (ZoomImageView) findViewById(R.id.ivt_photo);
        progressBar = findViewById(R.id.progress);

        final Button btnConform = (Button) findViewById(R.id.btn_cropper_conform);
        btnConform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming needs a network connection; without one only a network error toast is
                // shown and nothing is saved.
                if (!NetworkUtils.isNetworkAvailable(BasePhotoActivity.this)) {
                    com.duowan.cydemex.util.ToastUtil.showNetworkError(BasePhotoActivity.this);
                    return;
                }
                if (canCrop) {
                    completeCrop();
                } else {
                    onConfirmed();
                }
            }
        });

        // The activity is passed for both constructor arguments; as a LoadPhotoListener it gets
        // the onPreLoad and onPostLoad calls.
        photoController = new PhotoController(this, this);
    }

    private void completeCrop() {
        Bitmap bmp = cropImageView.getCroppedImage();
        // No cropped bitmap means nothing is saved and the activity stays open.
        if (bmp == null) {
            return;
        }

        // The name carries whole seconds: at 12345678 ms it becomes photo_clip_temp12345.jpg,
        // placed where getTempFile puts it.
        File file = YYFileUtils.getTempFile(this, CLIP_NAME + (System.currentTimeMillis() / 1000) + JPG_EXT);
        photoController.saveResizedBmpToFile(bmp, IMAGE_SCALE_WIDTH, file.getPath());
        // Temp files are removed after the resized copy is written; the single cropped path is
        // returned as a String extra, unlike the list that onConfirmed returns.
        photoController.removeTempFiles();

        Intent intent = new Intent();
        intent.putExtra(SELECTED_IMAGES, file.getPath());
        setResult(RESULT_OK, intent);
        finish();
    }

    private void onConfirmed() {
        isConformed = true;
        Intent intent = new Intent();
        intent.putStringArrayListExtra(SELECTED_IMAGES, resultImages);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void onCanceled() {
        // photoController is null outside single-photo mode, so the cleanup is skipped there.
        if (photoController != null) {
            photoController.removeResultsFiles();
        }
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onPreLoad() {
        // Views exist only in single-photo mode; the spinner replaces both image views while
        // loading.
        if (isSinglePhoto()) {
            zoomImageView.setVisibility(View.GONE);
            cropImageView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPostLoad(String dstPath, Bitmap bmp) {
        // The path is recorded even when decoding failed, before a null bitmap cancels.
        resultImages.add(dstPath);
        if (bmp == null) {
            onCanceled();
        } else {
            if (isSinglePhoto()) {
                if (canCrop) {
                    zoomImageView.setVisibility(View.GONE);
                    cropImageView.setVisibility(View.VISIBLE);
                    cropImageView.setImageBitmap(bmp);
                    // Cropping is locked to a square 1:1 frame.
                    cropImageView.setAspectRatio(1, 1);
                    cropImageView.setFixedAspectRatio(true);
                    // Only a positive rotation is applied to the cropper; the zoom view gets the
                    // bitmap unrotated.
                    if (photoController.getRotate() > 0) {
                        cropImageView.rotateImage(photoController.getRotate());
                    }
                } else {
                    zoomImageView.setVisibility(View.VISIBLE);
                    cropImageView.setVisibility(View.GONE);
                    zoomImageView.setImageBitmap(bmp);
                }
                progressBar.setVisibility(View.GONE);
            } else {
                onConfirmed();
            }
        }
    }

}
