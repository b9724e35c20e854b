/*
 * Listener interface for three notifications: an hour, minute and second time, a success flag with
 * a count, and an event with no arguments.
 */
package com.duowan.cydemex.person.callback;

public interface ChestCallback {
    void onTime(int hour, int min, int second);
    void onGetWhiteCrystal(boolean success, int whiteNum);
    void onBoxLogin();
}
