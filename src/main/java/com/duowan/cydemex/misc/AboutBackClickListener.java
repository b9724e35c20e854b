/*
 * Click listener that finishes the AboutActivity it was built with; the back button uses it.
 */
package com.duowan.cydemex.misc;

import android.view.View;

class AboutBackClickListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutBackClickListener(AboutActivity aboutActivity) {
        this.activity = aboutActivity;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}
