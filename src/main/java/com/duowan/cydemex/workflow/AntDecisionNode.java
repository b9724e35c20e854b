/*
 * Workflow node that branches on decision: when it returns true, to1 becomes the node's outgoing
 * transition and the node finishes through it. When it returns false, nothing happens and the
 * state is left as it was. The base decision always returns false, so subclasses override it.
 */
package com.duowan.cydemex.workflow;

import java.io.Serializable;

public class AntDecisionNode extends AntNode implements Serializable {
    private static final long serialVersionUID = -655590852342693L;

    public AntTransition to1 = new AntTransition();
    public AntTransition to2 = new AntTransition();

    public static AntDecisionNode create(String name) {
        AntDecisionNode an = new AntDecisionNode();
        an.name = name;
        return an;
    }

    @Override
    public void doExecute(AntExecution execution) {
        AntLog.debug("AntDecisionNode doExecute name:%s st:%s", name, state);
        // 决策判定
        if (decision(execution)) {
            // to(to1) replaces the inherited to, so finish follows to1.
            to(to1).finish(execution);
        }
    }

    public boolean decision(AntExecution execution) {
        return false;
    }

    public AntNode transitionTo1(AntNode node) {
        to1 = new AntTransition().to(node);
        return this;
    }


}
