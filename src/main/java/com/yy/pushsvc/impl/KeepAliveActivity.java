package com.yy.pushsvc.impl;

import android.app.Activity;
import android.os.Bundle;

/** The activity a vendor push SDK opens to keep the push process up; it closes at once. */
public class KeepAliveActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
