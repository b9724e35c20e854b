/*
 * Setter-style functions for EvnoDorOptions. Each one assigns its argument to the property of the
 * same name, and setUrl passes a null url through as it is.
 */
package com.cydemex.mobile.webview

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import evnodor.EvnoDorOptions
import com.duowan.lovebase.widget.webview.YYLoveWebWinType

/** The manager this fragment is added to (androidx fragment 1.1 names it requireFragmentManager). */
internal val Fragment.parentFragmentManager: FragmentManager
    get() = requireFragmentManager()

internal fun EvnoDorOptions.setUrl(url: String?) {
    this.url = url
}

internal fun EvnoDorOptions.setWinType(winType: YYLoveWebWinType) {
    this.winType = winType
}

internal fun EvnoDorOptions.setRadio(radio: Float) {
    this.radio = radio
}

internal fun EvnoDorOptions.setEnableRefresh(enableRefresh: Boolean) {
    this.enableRefresh = enableRefresh
}
