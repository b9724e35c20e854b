package com.yy.yywebbridgesdk.ui.purewebview;

import android.webkit.WebChromeClient;

/** Chrome client of the bridge's web views; hosts subclass it to follow page events. */
public class YYActWebChromeClient extends WebChromeClient {
}
