package com.duowan.cydemex.rxbinding

import android.os.Looper
import io.reactivex.Observer
import io.reactivex.disposables.Disposables

internal object Preconditions {
    /**
     * True on the main thread. Elsewhere the observer is disposed at once and told of the error.
     */
    fun checkMainThread(observer: Observer<*>): Boolean {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.onSubscribe(Disposables.empty())
            observer.onError(IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().name))
            return false
        }
        return true
    }
}
