/*
 * Base for named actions run against an Activity; subclasses register Rx subscriptions via
 * addDisposable so that onDestroy disposes all of them together.
 */
package com.yy.love.allador.ui.opt

import android.app.Activity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class AbstractOptAction {
    private val disposables = CompositeDisposable()

    abstract fun getName(): String

    abstract fun onAction(activity: Activity)

    open fun onDestroy() {
        disposables.dispose()
    }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * Always false, and not open, so no subclass can change it.
     */
    fun closeRoot(): Boolean = false
}
