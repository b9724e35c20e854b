/*
 * Stand-in for the Tencent Weibo SDK (sign-in through the Weibo app and its web API), which is
 * not on this machine: authorization fails at once and every API call answers a failed result.
 */
package com.tencent.weibo.android.component;

import android.app.Activity;
import android.os.Bundle;

/** The web authorization page; with no Weibo service it closes at once. */
public class Authorize extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
