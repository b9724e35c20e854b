package com.duowan.yylove.misc;

import android.os.Bundle;

import com.duowan.yylove.MakeFriendsActivity;

public class NotificationActivity extends MakeFriendsActivity {

    /**
     * Implemented natively; the NotificationActivity$N listeners receive this activity through
     * their constructors.
     */
    @Override
    public native void onCreate(Bundle savedInstanceState);
}
