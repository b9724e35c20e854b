/*
 * Declares the package-level log tag, compiled into class YoungPassWordViewModelKt.
 */
@file:JvmName("YoungPassWordViewModelKt")

package com.duowan.cydemex.protect.model

const val TAG = "YoungPassWordViewModel"
