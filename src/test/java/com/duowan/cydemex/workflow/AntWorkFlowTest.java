package com.duowan.cydemex.workflow;

import static org.junit.Assert.assertEquals;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.workflow.persistence.AntJsonMarshallable;
import com.duowan.cydemex.workflow.persistence.AntSharedPerferencePersistence;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The newbie guide's work flow (built as GreenNewModel builds it, saved the same way): a reopened flow resumes at the step it reached, and a flow of another version starts over. */
@RunWith(RobolectricTestRunner.class)
public class AntWorkFlowTest {

    private static final String NAME = "GuideFlowTest";

    @Before
    public void app() {
        GlobalAppManager.application = RuntimeEnvironment.getApplication();
    }

    @After
    public void clear() {
        flow(2).persistence.clear(NAME);
    }

    /** Each task step finishes at once until step2, which keeps running (the guide waits there for the user). */
    private static AntWorkFlow flow(int version) {
        return AntWorkFlow.create(NAME, version)
                .persistence(new AntSharedPerferencePersistence(new AntJsonMarshallable(), NAME))
                .execution(AntExecution.create().task(node -> "step2".equals(node.name) ? AntNodeState.Running : AntNodeState.Finished))
                .startNode((AntStartNode) AntStartNode.create("startNode").transitionTo(
                        AntTaskNode.create("step1").transitionTo(
                                AntTaskNode.create("step2").transitionTo(
                                        AntEndNode.create("end")))));
    }

    @Test
    public void aReopenedFlowResumesAtItsStepAndAnotherVersionStartsOver() {
        AntWorkFlow first = flow(2);
        first.load();
        first.fireRules(); // the start node passes on to step1
        first.fireRules(); // step1 finishes, step2 waits
        first.fireRules();
        assertEquals("step2", first.getCurrentNode().name);

        AntWorkFlow reopened = flow(2);
        reopened.load();
        assertEquals("step2", reopened.getCurrentNode().name);

        AntWorkFlow newer = flow(3);
        newer.load();
        assertEquals("startNode", newer.getCurrentNode().name);
        AntWorkFlow afterNewer = flow(2);
        afterNewer.load();
        assertEquals(null, afterNewer.getCurrentNode());
    }

    /** A decision step that holds passes on to the step it leads to first, which then runs. */
    @Test
    public void aDecisionThatHoldsMovesOnToItsFirstStep() {
        AntWorkFlow decided = AntWorkFlow.create(NAME, 2)
                .persistence(new AntSharedPerferencePersistence(new AntJsonMarshallable(), NAME))
                .execution(AntExecution.create().task(node -> AntNodeState.Running))
                .startNode((AntStartNode) AntStartNode.create("startNode").transitionTo(
                        new AntDecisionNode() {
                            @Override
                            public boolean decision(AntExecution execution) {
                                return true;
                            }
                        }.transitionTo1(AntTaskNode.create("step1"))));
        decided.fireRules(); // the start node passes on to the decision
        decided.fireRules(); // the decision holds
        decided.fireRules();
        assertEquals("step1", decided.getCurrentNode().name);
        assertEquals(AntNodeState.Running, decided.getCurrentNode().state);
    }
}
