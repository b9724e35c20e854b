/*
 * Stores per-platform tokens in SharedPreferences and keeps an in-memory map from error codes to
 * descriptions. The preferences file name is a fixed prefix plus the key set by updateKey, so each
 * key gets its own file. Tokens are saved under key_token_<type> as the string from
 * TokenInfo.zipInfo. They are read back by creating a TokenInfo for the type through ShareUtils
 * and filling it with unzipInfo.
 */
package com.yy.android.sharesdk.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.yy.android.sharesdk.ShareUtils;
import com.yy.android.sharesdk.entity.ErrorEntry;
import com.yy.android.sharesdk.impl.TokenInfo;
import com.yy.android.sharesdk.log.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class ShareSdkModel {

    private static final String Key_TOKEN = "key_token";
    private static final String TAG = "ShareSdkModel";
    private static final String SHARE_SDK = "share_sdk";
    private String key;
    public Map errorMap = new HashMap();

    public SharedPreferences getAccountPreference(Context context) {
        // A null key becomes "" and stays so until updateKey. For example, the file is share_sdk
        // with no key and share_sdk123 for key 123.
        if (key == null) {
            LogUtil.i(TAG, "--  uid error --");
            key = "";
        }
        if (context == null) {
            LogUtil.i(TAG, "--  context == null --");
            return null;
        }
        return context.getSharedPreferences(SHARE_SDK + key,
                Context.MODE_PRIVATE);
    }

    public void saveToken(Context context, int type, TokenInfo info) {

        SharedPreferences accountPreference = getAccountPreference(context);
        // info must not be null, because zipInfo is called on it before any check.
        String tokenStr = info.zipInfo();
        // Type 0 is rejected, as is an empty zipped string or a missing context.
        if (accountPreference == null || TextUtils.isEmpty(tokenStr) || type  == 0) {
            LogUtil.e(TAG, " saveToken error");
            return;
        }

        String keyToken = Key_TOKEN + "_" + type;
        SharedPreferences.Editor editor = accountPreference.edit();
        editor.putString(keyToken, tokenStr);
        editor.commit();
    }

    public TokenInfo getToken(Context context, int type) {

        SharedPreferences accountPreference = getAccountPreference(context);
        String keyToken = Key_TOKEN + "_" + type;

        if (accountPreference != null) {
            // A missing entry yields "", which is then handed to unzipInfo.
            String tokenStr = accountPreference.getString(keyToken, "");
            LogUtil.d(TAG, "tokenStr = " + tokenStr);
            TokenInfo info = ShareUtils.createTokenInfo(type);
            // Returns null when ShareUtils gives no TokenInfo for the type or unzipInfo returns
            // false.
            if (info != null && info.unzipInfo(tokenStr)) {
                return info;
            } else {
                return null;
            }

        } else {
            return null;
        }

    }

    public boolean clearToken(Context context, int type) {

        SharedPreferences accountPreference = getAccountPreference(context);
        String keyToken = Key_TOKEN + "_" + type;
        if (accountPreference != null) {
            SharedPreferences.Editor editor = accountPreference.edit();
            editor.remove(keyToken);
            editor.commit();
            // Returns true whenever the preferences could be opened, whether or not a token was
            // stored.
            return true;
        } else {
            return false;
        }

    }

    public void addErrorEntry(ErrorEntry entry) {

        // The code is boxed to an Integer key, so a repeated code replaces the earlier
        // description.
        errorMap.put(entry.code, entry.desc);

    }

    public String getErrorDescByCode(int code) {

        // Returns null for a code never added.
        String value = (String) errorMap.get(code);
        return value;

    }

    public String getKey() {
        return key;
    }

    public void updateKey(String key) {
        this.key = key;
    }


}
