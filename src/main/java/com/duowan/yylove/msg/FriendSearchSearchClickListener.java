/*
 * Starts a friend search with the text currently in the activity's search field when the search
 * button is clicked.
 */
package com.duowan.yylove.msg;

import android.view.View;

class FriendSearchSearchClickListener implements View.OnClickListener
{

    final FriendSearchActivity activity;

    FriendSearchSearchClickListener(FriendSearchActivity a)
    {
        activity = a;
    }

    @Override
    public void onClick(View v)
    {
        activity.searchFriend(activity.mEditSearch.getText().toString());
    }
}
