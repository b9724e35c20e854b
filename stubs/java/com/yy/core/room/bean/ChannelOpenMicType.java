// Stand-in for the live platform's room beans (com.yy.core.room.bean): the kind of room a mic is
// opened for.
package com.yy.core.room.bean;

public enum ChannelOpenMicType {
    LOVE
}
