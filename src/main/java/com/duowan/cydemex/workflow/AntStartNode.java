/*
 * Entry node of a flow. Executing it marks it Finished and follows its transition, which points
 * the execution at the next node and saves the flow without running that node.
 */
package com.duowan.cydemex.workflow;

import java.io.Serializable;

/**
 * 开始节点，执行后直接转移到下一个节点
 */
public class AntStartNode extends AntNode implements Serializable {


    private static final long serialVersionUID = -5865765247049957400L;

    public static AntStartNode create(String name) {
        AntStartNode an = new AntStartNode();
        an.name = name;
        return an;
    }

    @Override
    public void doExecute(AntExecution execution) {
        AntLog.debug("AntStartNode doExecute");
        state = AntNodeState.Finished;
        if (to != null) {
            to.take(execution);
        }
    }
}
