/*
 * A string map of a template click's msgid (as a decimal string), pushid and payload, which also
 * keeps those values and the originating activity as final fields.
 */
package com.yy.pushsvc.thirdparty;

import java.util.HashMap;

class TemplateClickParams extends HashMap<String, String> {
    final TemplateClickActivity activity;
    final long msgId;
    final String pushId;
    final String payload;
    TemplateClickParams(TemplateClickActivity activity, long msgId, String pushId, String payload) {
        super();
        this.activity = activity;
        this.msgId = msgId;
        this.pushId = pushId;
        this.payload = payload;
        put("msgid", String.valueOf(this.msgId));
        put("pushid", this.pushId);
        put("payload", this.payload);
    }
}
