/*
 * Declares a file-private log tag for the come-across presenter.
 */
package com.duowan.cydemex.discover.comeacross

private const val TAG_ComeAcrossPresenter = "ComeAcrossPresenter"
