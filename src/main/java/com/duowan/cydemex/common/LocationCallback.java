/*
 * Declares a callback that reports whether a location update succeeded or failed.
 */
package com.duowan.cydemex.common;

public interface LocationCallback {
    public interface OnLocationUpdate {
        void onLocationUpdateSuccess();

        void onLocationUpdateFail();
    }
}
