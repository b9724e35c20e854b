// Stand-in for the host's user card (com.yy.dreamer.usercard): one button on the card's bottom
// row; itemType tells the card which kind it is and getView draws it; a tap goes to clickListener.
package com.yy.dreamer.usercard.entity

import android.content.Context
import android.view.View
import usercard.UserCardLayoutMode

abstract class BottomItem {
    abstract val itemType: Int

    abstract fun getView(ctx: Context): View

    open val text: String?
        get() = null

    open val clickListener: ClickListener?
        get() = null

    open val contentDescription: String?
        get() = null

    /** The card's layout, set by the card before it draws the item. */
    var layoutMode: UserCardLayoutMode = UserCardLayoutMode.Normal
}
