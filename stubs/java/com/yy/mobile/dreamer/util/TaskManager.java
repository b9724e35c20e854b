// Stand-in for the host's guide flow manager (com.yy.mobile.dreamer.util.TaskManager, looked up through Darts):
// the host program registers it; it runs the flow tasks it is given in order, one at a time.
package com.yy.mobile.dreamer.util;

public interface TaskManager {
    void addTask(BaseFlowTask task);
}
