/*
 * Carries three final longs named by the commented list keys: who acted (fromUid), who was removed
 * (toUid) and the removed position (toPos), all stored by the constructor as given.
 */
package com.duowan.cydemex.playmodel.midatia.event;

public class IYYLoveCallback_battleGroupRevivalInfo_EventArgs {

    //    #
//            # 数据信息来自拼发
//    #
//    list(key = fromUid           UInt64)    # 谁
//    list(key = toUid           UInt64)    # 铲掉谁
//    list(key = toPos           Int32)     # 铲掉的位置
    public final long fromUid;
    public final long toUid;
    /**
     * toPos is a long, so any Int32 position from the listed key fits without loss.
     */
    public final long toPos;

    public IYYLoveCallback_battleGroupRevivalInfo_EventArgs(long fromUid, long toUid, long toPos) {
        this.fromUid = fromUid;
        this.toUid = toUid;
        this.toPos = toPos;
    }

    @Override
    public String toString() {
        return "IYYLoveCallback_battleGroupRevivalInfo_EventArgs{" +
                "fromUid=" + fromUid +
                ", toUid=" + toUid +
                ", toPos=" + toPos +
                '}';
    }
}
