/*
 * Wraps one GrabLoveActivityInfo in a final field with no null check; toString appends it by
 * string concatenation, so it shows whatever that type's toString returns.
 */
package com.duowan.cydemex.playmodel.midatia.event;

import com.duowan.cydemex.protocol.nano.Yyfriend;

public class IYYLoveCallback_onMidaTiaInfo_EventArgs {
    public final Yyfriend.GrabLoveActivityInfo grabInfo;

    public IYYLoveCallback_onMidaTiaInfo_EventArgs(Yyfriend.GrabLoveActivityInfo grabInfo) {
        this.grabInfo = grabInfo;
    }

    @Override
    public String toString() {
        return "IYYLoveCallback_onMidaTiaInfo_EventArgs{" +
                "grabInfo=" + grabInfo +
                '}';
    }
}
