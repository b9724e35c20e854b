/*
 * Provides View visibility helpers and an RxJava click stream. throttledClicks wraps a
 * ViewClickObservable. That observable installs a click listener which is also the subscription's
 * disposable, so disposing removes the listener. Subscribing off the main thread fails the
 * observer instead.
 */
package com.cydemex.mobile.util

import android.os.Looper
import com.yy.mobile.util.log.Logger as LogUtil
import android.view.View
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposables
import java.util.concurrent.TimeUnit

object ViewUtils {

    /**
     * Off the main thread the observer first gets an empty disposable, because the Observable
     * contract needs onSubscribe before onError. Then it gets the error, and false is returned.
     */
    fun checkMainThread(observer: Observer<*>): Boolean {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.onSubscribe(Disposables.empty())
            val rte = IllegalStateException(
                    "Expected to be called on the main thread but was " + Thread.currentThread()
                            .name)
            observer.onError(rte)
            return false
        }
        return true
    }

    fun View.throttledClicks(time: Long): Observable<Unit> {
        // throttleFirst passes the first click and drops the rest within each window of time
        // milliseconds.
        val clicksObservable: Observable<Unit> = ViewClickObservable(view = this)
                .throttleFirst(time, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
        return clicksObservable

    }

    /**
     * JvmName keeps this from clashing with hide(view: View), which compiles to the same JVM
     * signature.
     */
    @JvmName("hideView")
    fun View.hide() {
        visibility = View.GONE
    }

    @JvmName("showView")
    fun View.show() {
        visibility = View.VISIBLE
    }

    /** The callers' form: ViewUtils.hide(view) / ViewUtils.show(view). */
    fun hide(view: View) = view.hide()

    fun show(view: View) = view.show()


    private class ViewClickObservable(private val view: View) : Observable<Unit>() {

        override fun subscribeActual(observer: Observer<in Unit>) {
            if (!checkMainThread(observer)) {
                LogUtil.warn("ViewClickObservable", "#clicks# no in MainThread")
                return
            }
            val listener = ViewClickDisposable(view, observer)
            observer.onSubscribe(listener)
            // Replaces any click listener already set on the view.
            view.setOnClickListener(listener)
        }

        private class ViewClickDisposable(private val view: View, private val observer: Observer<in Unit>) : MainThreadDisposable(), View.OnClickListener {

            override fun onClick(v: View) {
                // Clicks that arrive after disposal but before the listener is cleared are
                // dropped.
                if (!isDisposed) {
                    observer.onNext(Unit)
                } else {
                    LogUtil.debug("ViewClickObservable", "#clicks# ViewClickObservable isDisposed")
                }
            }

            override fun onDispose() {
                LogUtil.debug("ViewClickObservable", "#clicks# ViewClickObservable onDispose")
                view.setOnClickListener(null)
            }
        }
    }

}
