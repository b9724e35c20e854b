package com.yy.yywebbridgesdk.ui.singlewebviewcontrol.webFragment;

/** Listener a web fragment hands its page events to. */
public interface IWebViewEventListener {
}
