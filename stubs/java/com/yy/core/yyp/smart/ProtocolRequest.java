// Stand-in for the YY protocol client's request (com.yy.core.yyp.smart): which broadcasts (app id,
// max and min type) to receive and as what class.
package com.yy.core.yyp.smart;

public class ProtocolRequest {
    public int appId;
    public int min;
    public int max;
    public boolean sticky;
    public boolean keepAlive;
    public Class<?> dataClass;
}
