/*
 * Long-press handler for the debug version line: fills the activity's mTextChannel with developer
 * app info and shows it.
 */
package com.duowan.cydemex.misc;

import android.view.View;

import com.duowan.cydemex.util.CommonUtils;

class AboutLongClickListener implements View.OnLongClickListener {
    final AboutActivity activity;

    AboutLongClickListener(AboutActivity aboutActivity) {
        this.activity = aboutActivity;
    }

    public boolean onLongClick(View v) {
        String info = CommonUtils.getDevelopSeeAPPInfo(this.activity);
        this.activity.mTextChannel.setText(info);
        this.activity.mTextChannel.setVisibility(View.VISIBLE);
        // Returning false leaves the long press unconsumed, so the release may still count as a
        // normal click.
        return false;
    }
}
