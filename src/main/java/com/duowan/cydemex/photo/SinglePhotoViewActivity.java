package com.duowan.cydemex.photo;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.duowan.cydemex.MakeFriendsActivity;

/**
 * Closes the activity on any click; the clicked view is ignored.
 */
public class SinglePhotoViewActivity extends MakeFriendsActivity {
    /**
     * Static, so one bitmap is shared by every instance and outlives any single activity.
     */
    public static Bitmap bitmap;

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    protected native void onDestroy();
}
