/*
 * Starts a friend search with the field's current text when the keyboard's search action fires;
 * other editor actions do nothing.
 */
package com.duowan.yylove.msg;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class FriendSearchEditorActionListener implements TextView.OnEditorActionListener
{

    final FriendSearchActivity activity;

    FriendSearchEditorActionListener(FriendSearchActivity a)
    {
        activity = a;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        if (actionId == EditorInfo.IME_ACTION_SEARCH)
        {
            activity.searchFriend(v.getText().toString());
        }
        // Returning false leaves the action unconsumed, so default handling still runs.
        return false;
    }
}
