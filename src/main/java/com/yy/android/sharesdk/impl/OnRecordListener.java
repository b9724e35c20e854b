/*
 * Storage that controllers use to keep tokens per channel id and to record errors, with the app
 * context it needs.
 */
package com.yy.android.sharesdk.impl;

import android.content.Context;

import com.yy.android.sharesdk.entity.ErrorEntry;

/**
 * Where controllers keep their tokens and errors (ShareSdkController).
 */
public interface OnRecordListener {

    void addErrorEntry(ErrorEntry errorEntry);

    boolean clearToken(int channel);

    Context getContext();

    TokenInfo obtainToken(int channel);

    void saveToken(TokenInfo token, int channel);
}
