/*
 * Open dynamically loaded component container whose view teardown only calls the superclass.
 */
package com.yy.dreamer.config

import com.duowan.cydemex.common.dlc.DynamicLoadComponent

open class SeatComponentContainer: DynamicLoadComponent() {
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
