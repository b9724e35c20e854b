/*
 * Pairs a video-open flag with an int auth status, both public fields copied from the constructor
 * arguments.
 */
package com.duowan.cydemex.engagement.event;

public class OnQueryVideoAndAuthStatus_EventArgs {

    public boolean isVideoOpen;
    public int authStatus;


    public OnQueryVideoAndAuthStatus_EventArgs(boolean _isVideoOpen, int _authStatus) {
        isVideoOpen = _isVideoOpen;
        authStatus = _authStatus;
    }
}
