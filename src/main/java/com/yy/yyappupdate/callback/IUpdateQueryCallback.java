package com.yy.yyappupdate.callback;

import com.yy.yyappupdate.callback.response.UpdateQueryResponse;

/** Result of an update check, on the main thread (see UpdateResultReporter for the codes). */
public interface IUpdateQueryCallback {
    void onQueryResult(int resultCode, UpdateQueryResponse response);
}
