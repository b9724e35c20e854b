package com.duowan.cydemex.common.event;

/**
 * 当JS请求关闭窗口时，需要主动通知上层
 */
public class JavaScripteProxyCallbacks_onCloseWindow_EventArgs {
}
