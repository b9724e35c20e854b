// Stand-in for the media SDK's flow management (com.yy.mobile.sdkwrapper.flowmanagement): the
// state of one anchor's video stream on the audience side.
package com.yy.mobile.sdkwrapper.flowmanagement.base.audience.playstatus;

public enum VideoPlayStatus {
    LOADING,
    PLAYING,
    STOP
}
