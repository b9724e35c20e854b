package com.yy.mobile.yyprotocol.core;

/**
 * Stand-in for the YY mobile protocol core's message interface (scrambled name): a message writes
 * itself to a packet buffer and reads itself from one.
 */
public interface ChannelNavigator {
    void toString(ToastUtil pack);

    void unString(ToastUtil bs);
}
