/*
 * Runs a set of task members as one task that is itself a member, so groups can nest. Starting the
 * group starts each member in list order. Every member that finishes calls back into
 * onMemberFinish, and the group finishes only when all members report status 2 and its own
 * canFinish agrees.
 */
package task.group;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.yy.mobile.util.log.Logger;

import java.util.ArrayList;
import java.util.List;

public abstract class TaskGroup extends TaskGroupMember {
    private static final String TAG = "TaskGroup";

    protected List<TaskGroupMember> members;

    public TaskGroup() {
        members = new ArrayList<>();
    }

    @Override
    public void doTaskInner() {
        LogInjectManager.info("Inject_TaskGroup", new Object[]{"doTaskInner"});
        // Only members present at start time are started here. A member added later has to be
        // started by the caller.
        for (TaskGroupMember member : members) {
            member.start();
        }
    }

    public void addMember(TaskGroupMember taskMember) {
        LogInjectManager.info("Inject_TaskGroup", new Object[]{"addMember", taskMember});
        this.members.add(taskMember);
        // This back-reference is what lets the member's finish() report to this group.
        taskMember.group = this;
    }

    public void onMemberFinish(TaskGroupMember taskMember) {
        LogInjectManager.info("Inject_TaskGroup", new Object[]{"onMemberFinish", taskMember});
        Logger.debug(TAG, getClass().getSimpleName() + " onMemberFinish " + taskMember.getClass().getSimpleName());
        // Returns at the first member not yet at status 2. With no members the loop is empty, yet
        // a group with no members never gets here, because doTaskInner calls no member and never
        // checks canFinish.
        for (TaskGroupMember member : members) {
            if (member.getStatus() != 2) {
                return;
            }
        }

        Logger.debug(TAG, getClass().getSimpleName() + " doTask ");

        // If canFinish is false when the last member finishes, no further member callback arrives,
        // so the group stays unfinished unless finish() is called from outside.
        if (canFinish())
            finish();
    }
}
