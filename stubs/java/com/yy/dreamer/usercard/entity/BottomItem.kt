// Stand-in for the host's user card (com.yy.dreamer.usercard): one button on the card's bottom
// row; itemType tells the card which kind it is and getView draws it.
package com.yy.dreamer.usercard.entity

import android.content.Context
import android.view.View

abstract class BottomItem {
    abstract val itemType: Int

    abstract fun getView(ctx: Context): View
}
