/*
 * Edge to the next node. Taking it points the execution's current node at the target and saves the
 * whole flow right away, so execution.workFlow and its persistence must both be set first.
 */
package com.duowan.cydemex.workflow;

import java.io.Serializable;

public class AntTransition implements Serializable {
    private static final long serialVersionUID = -7504681368099920873L;

    public AntNode to;

    public void take(AntExecution execution) {
        execution.currentNode = to;
        //持久化
        execution.workFlow.persistence.saveSync(execution.workFlow);
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("AntTransition{");
        sb.append("to=").append(to);
        sb.append('}');
        return sb.toString();
    }

    public AntTransition to(AntNode to) {
        this.to = to;
        return this;
    }
}
