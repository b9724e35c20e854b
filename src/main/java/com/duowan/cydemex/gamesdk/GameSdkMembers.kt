package com.duowan.cydemex.gamesdk

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/** GameSdk under the name its Kotlin callers reach it by (GameSdk.instance). */
val GameSdk.instance: GameSdk
    get() = this

/** The room activity the SDK shows on, or null when no room activity is up. */
fun GameSdk.getParentActivity(): FragmentActivity? = parentActivity

/** The room activity's fragment manager, which the bus receiver hands to the live API. */
val GameSdk.fragmentManager: FragmentManager?
    get() = parentFragmentManager
