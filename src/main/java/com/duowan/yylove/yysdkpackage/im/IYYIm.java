package com.duowan.yylove.yysdkpackage.im;

/**
 * What the IM parts (buddy, chat) read from the IM wrapper.
 */
public interface IYYIm {
    /** The uid signed in to IM, 0 when none. */
    long getMyUid();
}
