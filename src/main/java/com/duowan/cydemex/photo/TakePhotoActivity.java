/*
 * Supplies the camera variant of the photo-picking hooks from BasePhotoActivity. It builds an
 * image-capture intent that tells the camera app to write into a new temporary JPEG, remembers
 * that file's path, and later reports that path as the single picked image. The path is kept in
 * the saved instance state because Android may destroy and recreate this activity while the camera
 * app is in front.
 */
package com.duowan.cydemex.photo;


import com.duowan.yylove.photo.BasePhotoActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.yylove.msg.model.MsgModel;
import com.duowan.cydemex.util.YYFileUtils;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class TakePhotoActivity extends BasePhotoActivity {
    /**
     * Path of the file the camera is told to write to; it starts as TAKE_TEMP and is replaced by
     * the absolute path once createImageFile succeeds.
     */
    private String mCurrentPhotoPath;
    public static final String TAKE_TEMP = "picture_taker_temp.jpg";
    private static final String KEY_CURRENT_PHOTO_PATH = "current_photo_path";

    public TakePhotoActivity() {
        mCurrentPhotoPath = TAKE_TEMP;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_CURRENT_PHOTO_PATH, mCurrentPhotoPath);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String path = savedInstanceState.getString(KEY_CURRENT_PHOTO_PATH);
        // Only a non-null saved path overrides the current one, so a bundle without the key keeps
        // the existing value.
        if (path != null) {
            mCurrentPhotoPath = path;
        }
    }

    @Override
    protected int getRequestCode() {
        // The request code is the enum constant's ordinal, so reordering the constants of
        // PersonSelectPhotoRequestCode changes the code.
        return PersonSelectPhotoRequestCode.PORTRAIT_CAMERA.ordinal();
    }

    @Override
    protected Intent getFetchPictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If the file cannot be created, the error is only logged and the intent is returned
        // without EXTRA_OUTPUT, while mCurrentPhotoPath keeps its earlier value.
        try {
            File photoFile = createImageFile();
            Uri photoURI = AndPermission.getFileUri(this, photoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        } catch (IOException ex) {
            MLog.error(this, "createImageFile error:" + ex);
        }
        return takePictureIntent;
    }

    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // createTempFile adds its own unique part between the prefix and ".jpg", so two captures
        // within the same second still get different files.
        File image = File.createTempFile(imageFileName, ".jpg", YYFileUtils.getYYImageDirFile());

        mCurrentPhotoPath = image.getAbsolutePath();
        MLog.error(this, "********************************mCurrentPhotoPath:" + mCurrentPhotoPath);
        return image;
    }

    @Override
    protected ArrayList<String> getImagePathFromFetchedResult(Intent data) {
        ArrayList<String> paths = new ArrayList<>();
        // The data intent is ignored; the result is whichever file path was recorded last.
        paths.add(mCurrentPhotoPath);
        MsgModel msgModel = GlobalAppManager.getModel(MsgModel.class);
        // Sets a field on the shared MsgModel as a side effect each time a result is read.
        msgModel.imageSourceType = 1;
        return paths;
    }

    @Override
    protected boolean isSinglePhoto() {
        return true;
    }
}
