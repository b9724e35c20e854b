/*
 * Shows one bitmap full screen on a black background, scaled to fit, and closes when it is tapped.
 * The bitmap comes from a public static field that must be set before onCreate runs.
 */
package com.duowan.cydemex.photo;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import com.duowan.cydemex.MakeFriendsActivity;

public class SinglePhotoViewActivity extends MakeFriendsActivity {
    public static Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setImageBitmap(bitmap);
        imageView.setOnClickListener(new FinishClickListener(this));
        setContentView(imageView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing drops the static reference once the screen is gone, so a later open needs the
        // field set again.
        bitmap = null;
    }
}
