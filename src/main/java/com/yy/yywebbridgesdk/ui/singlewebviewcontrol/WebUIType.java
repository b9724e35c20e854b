package com.yy.yywebbridgesdk.ui.singlewebviewcontrol;

/** How SingleWebViewController shows a page: inside the root layout or as a dialog. */
public enum WebUIType {
    WEB_VIEW,
    WEB_DIALOG
}
