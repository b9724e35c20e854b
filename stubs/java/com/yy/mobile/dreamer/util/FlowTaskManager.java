// Stand-in for the host's guide flow manager (com.yy.mobile.dreamer.util): the app, as the room
// plug-in's host, registers it in Darts under TaskManager. It runs the flow tasks one at a time in
// the order given: the first task runs when it is ready, and the next one when it finishes.
package com.yy.mobile.dreamer.util;

import java.util.ArrayDeque;

public class FlowTaskManager implements TaskManager {
    private final ArrayDeque<BaseFlowTask> queue = new ArrayDeque<>();
    private BaseFlowTask running;

    @Override
    public synchronized void addTask(BaseFlowTask task) {
        if (task == running || queue.contains(task)) {
            return;
        }
        queue.add(task);
        runNext();
    }

    private synchronized void runNext() {
        if (running != null && !running.isFinished()) {
            return;
        }
        running = null;
        while (queue.peek() != null && queue.peek().isFinished()) {
            queue.poll();
        }
        BaseFlowTask next = queue.peek();
        if (next == null || !next.isReady()) {
            return;
        }
        queue.poll();
        running = next;
        next.setOnFinished(this::runNext);
        next.onRun();
    }
}
