/*
 * Tracks one task through the statuses 0, 1 and 2 and notifies its owning TaskGroup when it
 * finishes. start moves the task from 0 to 1 and runs doTaskInner. By default that finishes at
 * once if canFinish is true; subclasses can override it to finish later. finish is guarded so its
 * work happens once, and it notifies the group before calling the onFinish hook.
 */
package task.group;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.yy.mobile.util.log.Logger;

public abstract class TaskGroupMember {
    private static final String TAG = "TaskGroupMember";

    // 0 = not started, 1 = running, 2 = finished
    protected int status;
    /**
     * Set by TaskGroup.addMember; it stays null for a member used on its own, and finish then
     * skips the group callback.
     */
    protected TaskGroup group;

    public abstract boolean canFinish();

    public void start() {
        LogInjectManager.info("Inject_TaskGroupMember", new Object[]{"start"});
        Logger.debug(TAG, getClass().getSimpleName() + " start");
        // Only a member at status 0 runs. No code sets the status back to 0, so a second start is
        // ignored.
        if (status == 0) {
            status = 1;
            doTaskInner();
        }
    }


    public void doTaskInner() {
        LogInjectManager.info("Inject_TaskGroupMember", new Object[]{"doTaskInner"});
        Logger.debug(TAG, getClass().getSimpleName() + " doTaskInner ");
        if (canFinish())
            finish();
    }

    public void finish() {
        LogInjectManager.info("Inject_TaskGroupMember", new Object[]{"finish"});
        Logger.debug(TAG, getClass().getSimpleName() + " finish");
        // Makes repeat calls harmless, so the group callback and onFinish each run at most once
        // per member.
        if (this.status == 2)
            return;
        // Set before the group is notified, so the group's check over its members already counts
        // this one as finished.
        this.status = 2;
        // The group may finish, and in turn notify its own parent, before this member's onFinish
        // hook runs.
        if (group != null)
            group.onMemberFinish(this);
        onFinish();
    }

    public int getStatus() {
        LogInjectManager.info("Inject_TaskGroupMember", new Object[]{"getStatus"});
        return status;
    }

    public void onFinish() {
        LogInjectManager.info("Inject_TaskGroupMember", new Object[]{"onFinish"});
    }
}
