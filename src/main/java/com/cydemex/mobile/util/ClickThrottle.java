package com.cydemex.mobile.util;

/** The seats' click throttle: one click per interval (the throttle timer under the seats' name). */
public class ClickThrottle extends ThrottleTimer {
    public ClickThrottle(long intervalMillis) {
        super(intervalMillis);
    }
}
