/*
 * Adds a View.clicks() extension that returns an Observable emitting Unit for each click on the
 * view.
 */
@file:JvmName("RxView")
@file:JvmMultifileClass

package com.duowan.cydemex.rxbinding

import android.support.annotation.CheckResult
import android.view.View

import io.reactivex.Observable

import kotlin.Unit

/**
 * RxView作用：对View类的普通用法rxjava化
 */
@CheckResult
fun View.clicks(): Observable<Unit> {
    return ViewClickOnservable(this)
}
