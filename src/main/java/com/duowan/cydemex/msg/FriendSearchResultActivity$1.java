/*
 * Click listener that finishes the activity passed to it; FriendSearchResultActivity attaches it
 * to the back image.
 */
package com.duowan.cydemex.msg;

import android.view.View;

class FriendSearchResultActivity$1 implements View.OnClickListener {
    final FriendSearchResultActivity activity;

    FriendSearchResultActivity$1(FriendSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
