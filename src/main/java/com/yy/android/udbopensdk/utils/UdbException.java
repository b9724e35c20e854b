package com.yy.android.udbopensdk.utils;

/**
 * A failure of the account SDK's own protocol handling (bad sizes, bad data).
 */
public class UdbException extends Exception {

    public UdbException(String message) {
        super(message);
    }
}
