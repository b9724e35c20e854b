package com.yy.yyappupdate;

import android.content.Context;

/**
 * The requests the update tasks work on.
 */
public class AppUpdateRequestFactory {

    /** One update run: its context, its update info and the download state (2 = apk ready). */
    public static class UpdateRequest {
        public Context mContext;
        public AppUpdateInfo mInfo;
        public int mPrivateStateFlag;
    }
}
