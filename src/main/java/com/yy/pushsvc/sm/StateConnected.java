package com.yy.pushsvc.sm;

/** The link to the push server is up. */
public class StateConnected extends PushState {
}
