/*
 * Holds a file-private log tag string and is named BlockDetailsPresenterKt for Java callers.
 */
@file:JvmName("BlockDetailsPresenterKt")

package com.duowan.cydemex.discover.block

private val TAG_BlockDetailsPresenter = "BlockDetailsPresenter"
