// Stand-in for the host's guide flow task (com.yy.mobile.dreamer.util), which no registry serves: one step of the
// room's first-time guide flow. The host's TaskManager runs the tasks it is given one at a time: a task that is
// ready runs, and the next one starts when it calls finish(). Tasks say they are ready through isReady or onReady.
package com.yy.mobile.dreamer.util;

public abstract class BaseFlowTask {
    private final String name;
    private boolean ready;
    private boolean finished;
    private Runnable onFinished;

    protected BaseFlowTask(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isReady() {
        return onReady();
    }

    public boolean onReady() {
        return ready;
    }

    public void markReady() {
        ready = true;
    }

    public abstract void onRun();

    public boolean isFinished() {
        return finished;
    }

    /** Ends this task; the flow goes on with its next task. Later calls do nothing. */
    public void finish() {
        if (finished) {
            return;
        }
        finished = true;
        if (onFinished != null) {
            onFinished.run();
        }
    }

    /** Set by the TaskManager that runs this task. */
    public void setOnFinished(Runnable onFinished) {
        this.onFinished = onFinished;
    }
}
