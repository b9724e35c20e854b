/*
 * Click listener that sends a Unit to an Rx observer for each click until disposed. On dispose it
 * clears the view's click listener.
 */
package com.duowan.cydemex.rxbinding

import android.view.View

import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

import kotlin.Unit

internal class Listener (  private val view: View,   private val observer: Observer<in Unit>) :
    MainThreadDisposable(), View.OnClickListener {

    override fun onClick(v: View?) {
        // Clicks after disposal are not forwarded.
        if (!isDisposed) {
            observer.onNext(Unit)

        }
    }

    override fun onDispose() {
        view.setOnClickListener(null)
    }
}
