/*
 * Stand-in for the QQ Connect open SDK's helper screen, which the app declares in its manifest for
 * the SDK: there is no QQ app to hand over to, so it is a plain screen that does nothing.
 */
package com.tencent.connect.common;

import android.app.Activity;

public class AssistActivity extends Activity {
}
