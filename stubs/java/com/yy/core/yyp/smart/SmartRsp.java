// Stand-in for the YY protocol SDK's JSON broadcast message (com.yy.core.yyp.smart.SmartRsp): the
// max and min protocol types and the JSON body the server pushed.
package com.yy.core.yyp.smart;

import message.BroMessage;

public class SmartRsp extends BroMessage {
    public final long max;
    public final long min;
    public final String json;

    public SmartRsp(long max, long min, String json) {
        this.max = max;
        this.min = min;
        this.json = json;
    }

    @Override
    public long getMaxType() {
        return max;
    }

    @Override
    public long getMinType() {
        return min;
    }
}
