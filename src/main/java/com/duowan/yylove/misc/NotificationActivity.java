package com.duowan.yylove.misc;

import android.os.Bundle;

import com.duowan.cydemex.MakeFriendsActivity;

public class NotificationActivity extends MakeFriendsActivity {

    /**
     * Implemented natively; the NotificationActivity$N listeners receive this activity through
     * their constructors.
     */
    @Override
    public native void onCreate(Bundle savedInstanceState);
}
