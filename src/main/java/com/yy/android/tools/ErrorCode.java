/*
 * Maps the account SDK's negative error codes to readable texts, held in a static SparseArray that
 * is filled once when the class loads; get looks a code up and falls back to a generic text.
 */
package com.yy.android.tools;

import android.util.SparseArray;

/**
 * Error texts of the account SDK, looked up by the negative codes its calls fail with.
 */
public class ErrorCode {

    /**
     * SparseArray keys are plain ints, so no boxing; the codes are not contiguous, and -106, -109
     * and -112 among others have no entry.
     */
    private static final SparseArray<String> MESSAGES = new SparseArray<>();

    static {
        MESSAGES.put(-101, "account is empty");
        MESSAGES.put(-102, "password is empty");
        MESSAGES.put(-103, "sms code is empty");
        MESSAGES.put(-104, "phone number is empty");
        MESSAGES.put(-105, "no login data, log in first");
        MESSAGES.put(-107, "dynamic token is null");
        MESSAGES.put(-108, "dynamic token type incorrect");
        MESSAGES.put(-110, "no access token for the account");
        MESSAGES.put(-111, "jump token failed");
        MESSAGES.put(-113, "sms already sent within 60 seconds");
        MESSAGES.put(-120, "same request is already running");
        MESSAGES.put(-122, "no server could be connected");
        MESSAGES.put(-123, "answer could not be parsed");
        MESSAGES.put(-124, "answer holds no data");
        MESSAGES.put(-125, "answer data could not be read");
        MESSAGES.put(-126, "network timeout");
        MESSAGES.put(-127, "socket timeout");
        MESSAGES.put(-128, "network read or write failed");
        MESSAGES.put(-129, "request failed");
        MESSAGES.put(-130, "network unavailable");
        MESSAGES.put(-132, "server: invalid parameter");
        MESSAGES.put(-133, "server: timeout");
        MESSAGES.put(-134, "server: request failed");
        MESSAGES.put(-135, "connecting timed out");
    }

    /** The text of a code, or "error <code>" for a code without one. */
    public static String get(int code) {
        String message = MESSAGES.get(code);
        // Unknown codes, including positive ones and gaps, give "error " plus the number, so
        // get(-106) returns "error -106"; the result is never null.
        return message != null ? message : "error " + code;
    }
}
