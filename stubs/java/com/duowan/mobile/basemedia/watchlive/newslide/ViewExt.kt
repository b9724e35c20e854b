// Stand-in for the live host's Kotlin view helper (basemedia watchlive.newslide): the extension form of
// ViewUtils.removeFromParent.
package com.duowan.mobile.basemedia.watchlive.newslide

import android.view.View

fun View.removeFromParent() = ViewUtils.removeFromParent(this)
