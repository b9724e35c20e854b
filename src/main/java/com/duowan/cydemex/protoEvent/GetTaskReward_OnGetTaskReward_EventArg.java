/*
 * Event object carrying a reward level, fixed at construction and exposed read-only.
 */
package com.duowan.cydemex.protoEvent;

public class GetTaskReward_OnGetTaskReward_EventArg {
    private long level;

    public GetTaskReward_OnGetTaskReward_EventArg(long l) {
        level = l;
    }

    public long getLevel() {
        return level;
    }
}
