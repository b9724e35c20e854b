/*
 * Listener for the subscribe-all screen's left title-bar button; a click simply finishes the
 * owning activity.
 */
package com.duowan.cydemex.misc;

import android.view.View;

class SubscribeAllActivity$1 implements View.OnClickListener {
    final SubscribeAllActivity activity;

    SubscribeAllActivity$1(SubscribeAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
