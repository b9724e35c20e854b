/*
 * Stand-in for the QQ Connect open SDK's sign-in return screen, which the app declares in its
 * manifest for the SDK: there is no QQ app to return from, so it is a plain screen that does nothing.
 */
package com.tencent.tauth;

import android.app.Activity;

public class AuthActivity extends Activity {
}
