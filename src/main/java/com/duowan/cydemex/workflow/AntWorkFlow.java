/*
 * A named, versioned flow whose nodes form a chain from start through transitions. The caller sets
 * persistence, an execution and a start node. load then adopts the stored chain when the stored
 * version matches, and fireRules runs the first node still in Prepare. Each transition saves the
 * flow again through the same persistence, so progress is kept between runs. Only name, version
 * and start are serializable; execution and persistence are transient and must be set again on a
 * restored instance.
 */
package com.duowan.cydemex.workflow;

import android.support.annotation.Nullable;

import com.duowan.cydemex.workflow.persistence.IAntPersistence;

import java.io.Serializable;

public class AntWorkFlow implements Serializable {
    private static final long serialVersionUID = 4993658474233446748L;

    public String name = "";
    public transient AntExecution execution = AntExecution.create(); //执行器
    public transient IAntPersistence persistence; //持久化 数据持久化，流程自动跳转位置

    public int version; //版本号
    public AntStartNode start; //开始节点


    public static AntWorkFlow create(String name, int version) {
        AntLog.debug("AntWorkFlow create:%s version:%d", name, version);
        AntWorkFlow antWorkFlow = new AntWorkFlow();
        antWorkFlow.name = name;
        antWorkFlow.version = version;

        return antWorkFlow;
    }

    public AntWorkFlow execution(AntExecution execution) {
        this.execution = execution;
        // Back-link required because AntTransition.take reaches persistence through
        // execution.workFlow.
        this.execution.workFlow = this;
        return this;
    }

    //从持久化数据恢复流程，版本不一致时清除持久化数据
    public void load() {
        AntWorkFlow exist = null;
        int v = version;
        try {
            // A fresh flow with the same name and version is handed to loadSync as a target to
            // fill. A null result skips restoring, and no current node is chosen.
            exist = persistence.loadSync(name, create(name, v));
        } catch (Exception e) { //容灾处理
            AntLog.error("load error and clear the data", e);
            // Any load failure discards the stored entry, so the flow starts from its own nodes.
            persistence.clear(name);
            return;
        }
        AntLog.debug("AntWorkFlow load from persistence %s", exist);
        if (exist != null) {
            int pv = exist.version;
            // On a mismatch the stored entry is cleared and this flow keeps its own nodes, so it
            // starts over.
            if (v != pv) {
                persistence.clear(name); // 覆盖掉原来的流程
                AntLog.debug("AntWorkFlow load not the same version, load fail. persist:%d this:%d", pv, v);
            } else {
                // Only the stored node chain is adopted; every other field keeps the value set on
                // this instance.
                start = exist.start; //这就是覆盖机制，最后还是得要自己设计的类属性都需要实现一次设置
            }
            // Runs on both branches, so after a mismatch the current node is found in this flow's
            // own chain.
            execution.currentNode = findCurrentNode();
        }
    }

    public void fireRules() {
        // Recomputed from node states on every call, so the value a transition left in currentNode
        // is replaced.
        execution.currentNode = findCurrentNode();
        AntLog.debug("AntWorkFlow fireRules %s", execution.currentNode);
        if (execution.currentNode != null) {
            execution.currentNode.execute(execution);
        } else {
            AntLog.debug("AntWorkFlow not found currentNode");
        }
    }

    /**
     * Walks from start along to.to links and returns the first node in Prepare, or the last node
     * reached if none is. Example: start Finished, then A Finished, then B Prepare returns B; if B
     * were Finished with no outgoing transition, B is still returned. start must be non-null.
     */
    private AntNode findCurrentNode() {
        AntNode an = start;
        if (an.state == AntNodeState.Prepare) {
            return an;
        }
        while (an.to != null && an.to.to != null) {
            an = an.to.to;
            if (an.state == AntNodeState.Prepare) {
                return an;
            }
        }
        return an;
    }

    /**
     * Finishes whichever node currentNode points at, as set by execute or by the last transition;
     * does nothing when it is null.
     */
    public void finishedCurrentNode() {
        AntNode an = getCurrentNode();
        if (an != null) {
            an.finish(execution);
        }
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("AntWorkFlow{");
        sb.append("name='").append(name).append('\'');
        sb.append(", execution=").append(execution);
        sb.append(", start=").append(start);
        sb.append('}');
        return sb.toString();
    }

    @Nullable
    public AntNode getCurrentNode() {
        return execution.currentNode;
    }

    public AntWorkFlow persistence(IAntPersistence persistence) {
        this.persistence = persistence;
        return this;
    }

    public AntWorkFlow startNode(AntStartNode startNode) {
        this.start = startNode;
        return this;
    }

}
