/*
 * Makes the abstract PK side control concrete, with a status hook that does nothing.
 */
package com.yy.love.midatia.component

import com.yy.love.midatia.view.component.PkExtraControlComponent

class ZwPkExtraControlComponent : PkExtraControlComponent() {
    override fun onStatusChanged(status: Int) {
        // 不需要处理状态变化
    }
}
