/*
 * Pairs a long result value with a uid, both stored unchanged by the constructor.
 */
package com.duowan.cydemex.msg.notification.events;

public class RelationCallback_onSearchUidByImidRes_EventArgs {

    public long result;
    public long uid;

    public RelationCallback_onSearchUidByImidRes_EventArgs(long result, long uid) {
        this.result = result;
        this.uid = uid;
    }
}
