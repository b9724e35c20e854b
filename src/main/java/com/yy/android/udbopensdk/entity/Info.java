package com.yy.android.udbopensdk.entity;

/**
 * One row of the info table: the callback data and the request index kept per uid.
 */
public class Info {

    private final String id;
    private final String callback;
    private final long index;
    private final String yyUid;

    public Info(String id, String callback, long index, String yyUid) {
        this.id = id;
        this.callback = callback;
        this.index = index;
        this.yyUid = yyUid;
    }

    public String getId() {
        return id;
    }

    public String getCallback() {
        return callback;
    }

    public long getIndex() {
        return index;
    }

    public String getYyUid() {
        return yyUid;
    }
}
