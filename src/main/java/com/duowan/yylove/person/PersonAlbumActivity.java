package com.duowan.yylove.person;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.person.PersonModel;
import com.duowan.cydemex.photo.MultiPhotoViewerActivity;

import java.util.ArrayList;

import nativemap.java.Types;

/**
 * The album of the user "uid": their profile photos, opened at "index" in the photo viewer.
 * Nothing opens when the profile is not loaded or has no photos.
 */
public class PersonAlbumActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long uid = getIntent().getLongExtra("uid", 0);
        int index = getIntent().getIntExtra("index", 0);
        Types.SPersonInfo info = GlobalAppManager.getModel(PersonModel.class).getPersonInfoByUid(uid);
        if (info != null && info.datingInfo != null && info.datingInfo.photos != null && !info.datingInfo.photos.isEmpty()) {
            Intent intent = new Intent(this, MultiPhotoViewerActivity.class);
            intent.putStringArrayListExtra(MultiPhotoViewerActivity.EXTRA_IMAGES, new ArrayList<>(info.datingInfo.photos));
            intent.putExtra(MultiPhotoViewerActivity.EXTRA_ITEM, Math.max(0, Math.min(index, info.datingInfo.photos.size() - 1)));
            startActivity(intent);
        }
        finish();
    }
}
