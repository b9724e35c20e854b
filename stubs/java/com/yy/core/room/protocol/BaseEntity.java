// Stand-in for the YY room protocol's entity base (com.yy.core.room.protocol.BaseEntity), which no
// registry serves: the result code and message of a server reply, which its data classes extend.
package com.yy.core.room.protocol;

public class BaseEntity {
    public int result;
    public String msg;

    /** Only result 0 is a success. */
    public boolean isSuccess() {
        return result == 0;
    }
}
