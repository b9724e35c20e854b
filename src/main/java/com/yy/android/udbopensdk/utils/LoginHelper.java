package com.yy.android.udbopensdk.utils;

import com.yy.android.udbopensdk.UdbProtoNative;
import com.yy.android.udbopensdk.entity.AccountData;

import java.io.UnsupportedEncodingException;

/**
 * Makes the jump token with which another app logs in as a saved account.
 */
public class LoginHelper {

    /**
     * @param accountCount how many accounts are saved; there must be at least one
     * @return the token, or null when the codec made none
     */
    public static byte[] instanceJumpTokenByte(int accountCount, AccountData account, long yyuid, String tagAppId)
            throws UdbException {
        if (accountCount <= 0 || account == null) {
            throw new UdbException("no saved account");
        }
        String accessToken = account.getAccessToken();
        if (accessToken == null || accessToken.isEmpty()) {
            throw new UdbException("account has no access token");
        }
        try {
            return UdbProtoNative.toJumpToken(yyuid, accessToken.getBytes("iso8859-1"), tagAppId);
        } catch (UnsupportedEncodingException e) {
            throw new UdbException(e.getMessage());
        }
    }
}
