/*
 * Dialog fragment that calls onEventBind in onCreate and onEventUnBind in onDestroy, leaving both
 * as empty hooks for subclasses.
 */
package com.cydemex.mobile.compoment.base

import android.content.DialogInterface
import android.os.Bundle
import com.trello.rxlifecycle3.components.support.RxDialogFragment
import com.yy.android.sniper.api.event.EventCompat

open class EventBaseDialogFragment : RxDialogFragment(), EventCompat {
    private var dismissListener: DialogInterface.OnDismissListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onEventBind()
    }

    override fun onDestroy() {
        super.onDestroy()
        onEventUnBind()
    }

    override fun onEventUnBind() {

    }

    override fun onEventBind() {

    }

    override fun onDismiss(dialog: DialogInterface) {
        val target = dismissListener
        if (target != null) {
            target.onDismiss(dialog)
        }
        // Cleared before super.onDismiss, so a listener runs at most once for each time it is
        // assigned.
        dismissListener = null
        super.onDismiss(dialog)
    }
}
