/*
 * Node whose outcome comes from the execution's task. The task's returned state becomes this
 * node's state, and only a Finished result takes the transition. With no task set, the node
 * finishes at once.
 */
package com.duowan.cydemex.workflow;

import java.io.Serializable;

/**
 * 任务节点，状态由执行器的任务决定
 */
public class AntTaskNode extends AntNode implements Serializable {
    private static final long serialVersionUID = -6815655908533394693L;

    public static AntTaskNode create(String name) {
        AntTaskNode an = new AntTaskNode();
        an.name = name;
        return an;
    }

    @Override
    public void doExecute(AntExecution execution) {
        AntLog.debug("AntTaskNode doExecute name:%s st:%s", name, state);
        //control the task
        if (execution.task != null) {
            state = execution.task.doTask(this);
            if (state == AntNodeState.Finished && to != null) {
                to.take(execution);
            }
        } else {
            state = AntNodeState.Finished;
            if (to != null) {
                to.take(execution);
            }
        }
    }

}
