/*
 * Immutable event holding one boolean set at construction; getOpen logs each read before returning
 * it.
 */
package com.cydemex.mobile.gift;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

/**
 * 礼物面板显示状态通知事件
 */
public final class QuadeLioVisibilityEvent {
    private final boolean open;

    public final boolean getOpen() {
        LogInjectManager.info("Inject_QuadeLioVisibilityStateNotificationEvent", new Object[]{"getOpen"});
        return open;
    }

    public QuadeLioVisibilityEvent(boolean open) {
        this.open = open;
    }
}
