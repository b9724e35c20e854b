package com.yy.android.udbopensdk.callback;

/**
 * A decoded reply of the account server (the *Ack entities), handed to request callbacks.
 */
public interface IUdbResult {
}
