// Stand-in for the platform's coroutine fragment base (com.yy.peiwan.baseui): the fragment is a
// main-thread coroutine scope whose jobs end with it.
package com.yy.peiwan.baseui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

open class BaseMainFragmentWithScope : BaseMainFragment(), CoroutineScope by MainScope() {

    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }
}
