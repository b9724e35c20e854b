/*
 * Base class for flow nodes, chained one to the next through their to transition. execute either
 * runs the subclass's doExecute or, when a skip flag is pending in execution.extend, handles that
 * flag instead. finish marks the node Finished and takes its transition, which only points the
 * execution at the next node and saves the flow; it does not run that node. finishSkipNextNode
 * sets the flag so the next execute call is passed over.
 */
package com.duowan.cydemex.workflow;

import java.io.Serializable;

/**
 * 节点基类
 */
public abstract class AntNode implements Serializable {
    private static final long serialVersionUID = -8838517272994021268L;


    public static final String SKIP_NEXT_NODE = "skipNextNode";
    public String name = "";
    public AntNodeState state = AntNodeState.Prepare;   //状态机等
    public AntTransition to;                            //基类只负责转移个node,至于具体什么条件来决定跳转由子类实现
    //执行
    public void execute(AntExecution execution) {
        // If the flag is true, it is removed and this node is finished without running doExecute.
        // If it is false, the call returns and leaves the flag in place, so later execute calls
        // return early too.
        Boolean skip = (Boolean) execution.extend.get(SKIP_NEXT_NODE);
        if (skip != null) {
            AntLog.debug("AntNode execute skip %b", skip);
            if (skip) {
                // fire next atom
                execution.extend.remove(SKIP_NEXT_NODE);
                finish(execution);
            }
            return;
        }

        // Set before doExecute so getCurrentNode reports this node while it runs, until a
        // transition moves it on.
        execution.currentNode = this;
        doExecute(execution);
    }

    protected abstract void doExecute(AntExecution execution);

    public AntNode finish(AntExecution execution) {
        AntLog.debug("AntNode finish %s", this);
        state = AntNodeState.Finished;
        if (to != null) {
            to.take(execution);
        }
        return this;
    }

    public AntNode finishSkipNextNode(AntExecution execution) {
        AntLog.debug("finishSkipNextNode %s", this);
        state = AntNodeState.Finished;
        // Set before taking the transition because take saves the flow at once.
        execution.extend.put(SKIP_NEXT_NODE, true);
        if (to != null) {
            to.take(execution);
        }
        return this;
    }

    public AntNode to(AntTransition to) {
        this.to = to;
        return this;
    }

    public AntNode transitionTo(AntNode node) {
        to = new AntTransition().to(node);
        return this;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("AntNode{");
        sb.append("name='").append(name).append('\'');
        sb.append(", state=").append(state);
        sb.append(", to=").append(to);
        sb.append('}');
        return sb.toString();
    }
}
