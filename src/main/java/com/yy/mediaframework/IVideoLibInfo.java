package com.yy.mediaframework;

/**
 * What the video library asks the app: its package name, the channel being watched and the user.
 */
public interface IVideoLibInfo {
    String getPackageName();

    long getSubSid();

    long getTopSid();

    long getUid();
}
