// Stand-in for the YY mobile util SDK's condition extensions (com.yy.mobile.util), which no
// registry serves: run a block only when a flag holds, and show or hide a view by a condition.
package com.yy.mobile.util

import android.view.View

/** The block's result when this is true, else null. */
inline fun <T> Boolean.ifTrue(block: () -> T): T? = if (this) block() else null

/** The block's result when this is true, else null. */
inline fun <T> Boolean.whenTrue(block: () -> T): T? = if (this) block() else null

/** VISIBLE when the condition holds, else GONE. */
fun View.visibleIf(condition: Boolean) {
    visibility = if (condition) View.VISIBLE else View.GONE
}

/** VISIBLE when the condition holds, else GONE. */
inline fun View.visibleIf(condition: () -> Boolean) {
    visibleIf(condition())
}
