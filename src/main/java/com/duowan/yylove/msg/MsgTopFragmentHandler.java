/*
 * Implementing activities report a fixed int type through getFragmentType.
 */
package com.duowan.yylove.msg;

public interface MsgTopFragmentHandler {

    int getFragmentType();
}
