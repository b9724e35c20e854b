package com.yy.android.udbopensdk.entity;

/**
 * A one-time password and the session it was issued for, used as a login or sms token.
 */
public class OtpCode {

    private String sessionId;
    private String otp;

    public OtpCode(String sessionId, String otp) {
        this.sessionId = sessionId;
        this.otp = otp;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getOtp() {
        return otp;
    }
}
