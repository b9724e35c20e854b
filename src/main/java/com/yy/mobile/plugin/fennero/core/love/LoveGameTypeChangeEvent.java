package com.yy.mobile.plugin.fennero.core.love;

/** Posted on the EventBus when the room reports its play type: the new type and the one before. */
public class LoveGameTypeChangeEvent {
    private final int curType;
    private final int oldType;

    public LoveGameTypeChangeEvent(int curType, int oldType) {
        this.curType = curType;
        this.oldType = oldType;
    }

    public int getCurType() {
        return curType;
    }

    public int getOldType() {
        return oldType;
    }
}
