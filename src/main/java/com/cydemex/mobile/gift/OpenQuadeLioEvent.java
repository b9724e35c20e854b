/*
 * Immutable event holding one flag set at construction; getOpen logs each read before returning
 * it.
 */
package com.cydemex.mobile.gift;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

/**
 * 礼物面板显示事件
 */
public final class OpenQuadeLioEvent {
    private final boolean open;

    public final boolean getOpen() {
        LogInjectManager.info("Inject_OpenQuadeLioEvent", new Object[]{"getOpen"});
        return this.open;
    }

    public OpenQuadeLioEvent(boolean open) {
        this.open = open;
    }
}
