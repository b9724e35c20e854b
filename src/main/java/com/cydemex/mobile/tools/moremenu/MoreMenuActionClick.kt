package com.cydemex.mobile.tools.moremenu

import android.view.View

/**
 * Click callback of a menu item that forwards to its [MenuAction].
 */
internal class MoreMenuActionClick(val menuAction: MenuAction): (View, MoreMenuMarker) -> Unit {
    /**
     * Goes through performClick, so the enableClick check and logging apply.
     */
    override fun invoke(view: View, menuDelegate: MoreMenuMarker) {
        menuAction.performClick(view, menuDelegate)
    }
}
