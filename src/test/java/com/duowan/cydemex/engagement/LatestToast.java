package com.duowan.cydemex.engagement;

import android.widget.TextView;

import com.duowan.cydemex.R;

import org.robolectric.shadows.ShadowToast;

/** The text of the latest toast, in the app's own toast view. */
public final class LatestToast {
    private LatestToast() {
    }

    public static String text() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }
}
