/*
 * Holds a single final int result, set once by the constructor and never changed.
 */
package com.duowan.cydemex.playmodel.engagement.event;

public class IYYLoveCallback_onPublishSelectedLoverAck_EventArgs {

    final public int result;

    public IYYLoveCallback_onPublishSelectedLoverAck_EventArgs(int result) {
        this.result = result;
    }
}
