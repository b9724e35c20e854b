/*
 * Extra-control subclass whose join-state and join-button hooks are overridden to do nothing.
 */
package com.yy.love.allador.component

import com.yy.love.allador.view.component.FightExtraControlComponent

class ZwFightExtraControlComponent: FightExtraControlComponent() {
    override fun applyJoinState(status: Int) {
    }

    override fun hideJoinButton() {

    }
}
