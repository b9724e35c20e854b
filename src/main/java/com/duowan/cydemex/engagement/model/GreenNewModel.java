/*
 * Runs a four-step newcomer guide as a saved workflow, so progress survives restarts. init builds
 * the chain startNode, step1, step2, step3, step4, end, loads saved progress and fires rules only
 * when nothing was saved or progress is still at startNode or step1. Step1 waits in Prepare until
 * onKeyInfo sees a qualifying room, then finishes it and shows the first prompt. Steps 2 and 3
 * show their prompts and finish at once, and step4 shows its prompt only without first-charge
 * qualification. Events from postEvent go to GreenNewExecution, which can push step2 forward or
 * hide the step3 prompt.
 */
package com.duowan.cydemex.engagement.model;

import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.engagement.GreenNewCallback;
import com.duowan.cydemex.engagement.notification.EngagementCallbacks;
import com.duowan.yylove.pay.PayModel;
import com.duowan.cydemex.vl.VLModel;
import com.duowan.cydemex.workflow.AntEndNode;
import com.duowan.cydemex.workflow.AntExecution;
import com.duowan.cydemex.workflow.AntNodeState;
import com.duowan.cydemex.workflow.AntStartNode;
import com.duowan.cydemex.workflow.AntTaskNode;
import com.duowan.cydemex.workflow.AntWorkFlow;
import com.duowan.cydemex.workflow.persistence.AntJsonMarshallable;
import com.duowan.cydemex.workflow.persistence.AntSharedPerferencePersistence;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import nativemap.java.Types;
import com.yy.androidlib.util.notification.NotificationCenter;

/**
 * 给新手引导的model
 */
public class GreenNewModel extends VLModel implements EngagementCallbacks.KeyInfoCallback {

    private static final String TAG = "GreenNewModel";

    /**
     * Null until init runs; onKeyInfo checks for null because key info can arrive before the flow
     * is built.
     */
    private AntWorkFlow mAntWorkFlow;

    /**
     * Maps a node name to the state that node should take. Any name other than step1 to step4, or
     * any exception, falls through to Prepare, so the node stays current rather than being
     * skipped.
     */
    private AntExecution.AntTask mAntTask = new AntExecution.AntTask() {
        @Override
        public AntNodeState doTask(AntTaskNode antTaskNode) {
            try {
                MLog.info(TAG, "doTask %s", antTaskNode);
                // Returns Prepare so step1 stays current; only onKeyInfo finishes it, once the
                // room qualifies.
                if ("step1".equals(antTaskNode.name)) {
                    return AntNodeState.Prepare;
                } else if ("step2".equals(antTaskNode.name)) {
                    NotificationCenter.INSTANCE.getObserver(GreenNewCallback.class).showGNStep2();
                    return AntNodeState.Finished;
                } else if ("step3".equals(antTaskNode.name)) {
                    NotificationCenter.INSTANCE.getObserver(GreenNewCallback.class).showGNStep3();
                    return AntNodeState.Finished;
                } else if ("step4".equals(antTaskNode.name)) {
                    // A user who already has first-charge qualification gets no step4 prompt, but
                    // the node is still marked Finished, so the guide ends either way.
                    boolean hasFirstChargeQualify = getModel(PayModel.class).hasFirstChargeQualify();
                    MLog.info(TAG, "hasFirstChargeQualify %b", hasFirstChargeQualify);
                    if (!hasFirstChargeQualify) {
                        NotificationCenter.INSTANCE.getObserver(GreenNewCallback.GreenNewGNStep4.class).showGNStep4();
                    }

                    return AntNodeState.Finished;
                }
            } catch (Exception e) {
                MLog.error(TAG, e);
            }
            return AntNodeState.Prepare;
        }
    };


    @Override
    protected void onCreate() {
        super.onCreate();

        // Registration lets KeyInfoCallback notifications reach onKeyInfo.
        NotificationCenter.INSTANCE.addObserver(this);
        init();
    }

    public void init() {
        MLog.info(TAG, "init");

        // The persistence name "GreenNew" must match the name that clear wipes.
        mAntWorkFlow = AntWorkFlow.create("GreenNew", 2)
                .persistence(new AntSharedPerferencePersistence(new AntJsonMarshallable(), "GreenNew"))
                .execution(new GreenNewExecution().task(mAntTask))
                .startNode(
                        (AntStartNode) AntStartNode.create("startNode").transitionTo(
                                AntTaskNode.create("step1").transitionTo(
                                        AntTaskNode.create("step2").transitionTo(
                                                AntTaskNode.create("step3").transitionTo(
                                                        AntTaskNode.create("step4").transitionTo(
                                                                AntEndNode.create("end")
                                                        )
                                                )
                                        )
                                )
                        )
                );
        // Progress has to be restored before the current-node check below, or a finished guide
        // would start again.
        mAntWorkFlow.load();
        // With no saved node, or a node still at startNode or step1, the guide hasn't reached
        // step2 yet and is fired again. Any later node means the prompts were already shown.
        if (mAntWorkFlow.getCurrentNode() == null || "startNode".equals(mAntWorkFlow.getCurrentNode().name) || "step1".equals(mAntWorkFlow.getCurrentNode().name)) {
            mAntWorkFlow.fireRules();
        } else {
            MLog.info(TAG, "already run the green new");
        }
    }

    /**
     * Rebuilds the flow first and then deletes the saved record under the same name. Always
     * returns true.
     */
    public boolean clear() {
        init();
        mAntWorkFlow.persistence.clear("GreenNew");
        return true;
    }

    @Override
    public void onKeyInfo(Types.SActivityKeyInfo sActivityKeyInfo) {
        if (!LoginApi.INSTANCE.isUserLogin()) {
            return;
        }
        if (sActivityKeyInfo.templateType == Types.TTemplateType.ETemplateTypeMidaTia) {
            return;
        }
        if (mAntWorkFlow == null) {
            return;
        }
        // Reacts only while step1 is the current node and still waiting in Prepare, so the first
        // prompt appears at most once per step1.
        if (!"step1".equals(mAntWorkFlow.getCurrentNode().name)) {
            return;
        }
        if (AntNodeState.Prepare != mAntWorkFlow.getCurrentNode().state) {
            return;
        }

        if (sActivityKeyInfo.guestSeatInfo == null) {
            return;
        }

        if (sActivityKeyInfo.holingMode != Types.THolingMode.EHolingModeAuto) {
            return;
        }

        // Counts only occupied seats (uid > 0). Example: seats with uids 5 female, 7 female, 0, 9
        // male give femaleCount 2 and guestSeatCount 3, which passes. With eight occupied seats it
        // fails.
        int femaleCount = 0;
        int guestSeatCount = 0;
        for (int i = 0; i < sActivityKeyInfo.guestSeatInfo.size(); i++) {
            Types.SGuestSeatInfo sGuestSeatInfo = sActivityKeyInfo.guestSeatInfo.get(i);

            if (sGuestSeatInfo.uid > 0) {
                if (sGuestSeatInfo.sex == Types.TSex.EFemale) {
                    femaleCount++;
                }
                guestSeatCount++;
            }
        }

        if (femaleCount >= 2 && guestSeatCount < 8) {
            // The node is finished before the prompt shows, so a further key info push fails the
            // step1 check above.
            mAntWorkFlow.finishedCurrentNode();
            NotificationCenter.INSTANCE.getObserver(GreenNewCallback.GreenNewStep1Callback.class).showGNStep1();
        }
    }


    /**
     * Also called by GreenNewExecution after it finishes step2, so the flow moves on to step3.
     */
    public void fireRules() {
        mAntWorkFlow.fireRules();
    }

    /**
     * The execution here is the GreenNewExecution that init installs, so skip events are handled
     * there.
     */
    public void postEvent(String eventName) {
        mAntWorkFlow.execution.event(eventName);
    }

    /**
     * Inner, not static, so it can call back into the enclosing model's fireRules.
     */
    class GreenNewExecution extends AntExecution {
        @Override
        public AntExecution event(String eventName) {
            // The base class handles the event first; the skip checks then read currentNode.
            super.event(eventName);
            try {
                // Works only while step2 is current. It finishes step2 and fires rules again so
                // that step3 runs.
                if ("skipToStep3".equals(eventName) && "step2".equals(currentNode.name)) { // step2到step3
                    currentNode.finish(this);
                    GreenNewModel.this.fireRules();
                } else if ("skipToStep4".equals(eventName) && "step3".equals(currentNode.name)) {
                    NotificationCenter.INSTANCE.getObserver(GreenNewCallback.class).hideGNStep3();
                }
            } catch (Exception e) {
                MLog.error(TAG, e);
            }

            return this;
        }

        /**
         * Private, so only GreenNewModel can create this execution.
         */
        private GreenNewExecution() {
        }
    }
}
