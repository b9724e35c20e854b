/*
 * Closes the given photo viewer activity whenever the view this listener is attached to is
 * clicked.
 */
package com.duowan.cydemex.photo;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final SinglePhotoViewActivity activity;

    FinishClickListener(SinglePhotoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
