package com.duowan.lovebase.widget.webview

/**
 * How a room web page is shown: a new activity, full screen, half screen or centred, with or
 * without a title bar.
 */
enum class YYLoveWebWinType {
    PushNewWebAct,
    FullScreenWeb,
    FullScreenWebWithTitle,
    HalfScreenWeb,
    HalfScreenWebWithTitle,
    CenterScreenWeb,
    CenterScreenWebWithBgColor
}
