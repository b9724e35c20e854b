/*
 * Wraps one ActivityKeyInfo in a final field marked @NonNull; the annotation states the contract,
 * but the constructor does not check for null.
 */
package com.duowan.cydemex.playmodel.engagement.event;

import android.support.annotation.NonNull;

import com.duowan.cydemex.protocol.nano.Yyfriend;

public class OnActivityKeyInfoUpdate_EventArgs {


    @NonNull
    final public Yyfriend.ActivityKeyInfo keyInfo;

    public OnActivityKeyInfoUpdate_EventArgs(@NonNull Yyfriend.ActivityKeyInfo keyInfo) {
        this.keyInfo = keyInfo;
    }
}
