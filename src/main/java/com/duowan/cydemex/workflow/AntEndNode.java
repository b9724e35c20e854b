/*
 * Terminal node: executing it only marks it Finished and takes no transition, so the execution's
 * current node stays on it.
 */
package com.duowan.cydemex.workflow;

import java.io.Serializable;

public class AntEndNode extends AntNode implements Serializable {
    private static final long serialVersionUID = -673345260585025328L;

    public static AntEndNode create(String name) {
        AntEndNode an = new AntEndNode();
        an.name = name;
        return an;
    }

    @Override
    public void doExecute(AntExecution execution) {
        state = AntNodeState.Finished;
    }
}
