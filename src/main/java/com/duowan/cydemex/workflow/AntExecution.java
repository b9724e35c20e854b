/*
 * Mutable run context shared by a flow and its nodes. It holds the current node, the task that
 * task nodes hand their work to, the owning flow, and an extend map used for flags between nodes,
 * such as the skip marker. Every field is transient.
 */
package com.duowan.cydemex.workflow;

import java.util.HashMap;
import java.util.Map;

/**
 * 执行器，持有当前节点、任务、所属流程和扩展字段
 */
public class AntExecution {
    public transient AntTask task;
    public transient AntNode currentNode;
    public transient AntWorkFlow workFlow;
    public transient Map<String, Object> extend = new HashMap<>();

    protected AntExecution() {

    }

    public static AntExecution create() {
        return new AntExecution();
    }

    public AntExecution event(String event) {
        // 目前只记录事件
        AntLog.debug("event %s currentNode %s", event, currentNode);
        return this;
    }

    public AntExecution task(AntTask task) {
        this.task = task;
        return this;
    }

    public interface AntTask {
        public AntNodeState doTask(AntTaskNode an);
    }

}
