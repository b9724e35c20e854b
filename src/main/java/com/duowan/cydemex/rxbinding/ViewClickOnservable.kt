/*
 * Observable that, on each subscription, checks the main thread and then installs a click listener
 * on the view.
 */
package com.duowan.cydemex.rxbinding

import android.view.View

import io.reactivex.Observable
import io.reactivex.Observer

import kotlin.Unit

internal class ViewClickOnservable( private val view: View) : Observable<Unit>() {

    override fun subscribeActual(observer: Observer<in Unit>) {
        // When the check fails, no listener is attached.
        if (!Preconditions.checkMainThread(observer)) {
            return
        }

        val listener = Listener(view, observer)
        //use listener check isDisposed
        observer.onSubscribe(listener)
        // A view keeps one click listener, so each new subscription replaces any earlier one.
        view.setOnClickListener(listener)

    }
}
