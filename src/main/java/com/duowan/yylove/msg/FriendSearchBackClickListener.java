/*
 * Closes the friend search screen when the back view is clicked, by finishing the activity it was
 * given.
 */
package com.duowan.yylove.msg;

import android.view.View;

class FriendSearchBackClickListener implements View.OnClickListener
{

    final FriendSearchActivity activity;

    FriendSearchBackClickListener(FriendSearchActivity a)
    {
        activity = a;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
