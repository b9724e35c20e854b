/*
 * Dialog fragment base that adds and removes itself through fragment transactions and skips any
 * FragmentManager that is already destroyed.
 */
package com.cydemex.mobile.compoment.base

import androidx.fragment.app.FragmentManager

open class BasePopupComponent : EventBaseDialogFragment() {
    override fun show(manager: FragmentManager, tag: String?) {
        if (!manager.isDestroyed) {
            // commitAllowingStateLoss avoids the IllegalStateException thrown after state is
            // saved, but the transaction can be lost if the activity is later restored.
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
        }
    }

    open fun removeFragment() {
        val manager = fragmentManager
        if (manager != null && !manager.isDestroyed) {
            manager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    fun isDialogShowing(): Boolean {
        val dialog = dialog
        return dialog != null && dialog.isShowing
    }

    open fun addFragment() {
        val manager = fragmentManager
        if (manager != null && !manager.isDestroyed) {
            // Reuses the fragment's current tag, which is null if it was never added with one.
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
        }
    }
}
