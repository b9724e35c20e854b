package com.yy.pushsvc.sm;

/** No link to the push server. */
public class StateDisconnected extends PushState {
}
