/*
 * Gates the hot gift hint behind three members: a popular-gift query, a 30-second join timer and a
 * check that the green new-user guide is not in progress. The query member sends its request and
 * is finished from BizTaskGroupDelegate once the gift id arrives. The timer member is finished by
 * a delayed runnable. The guide check returns true at once only when the step is NotEnable,
 * SeenBefore or Finished. The group's own canFinish posts ShowHotGiftEventArgs with popularGiftId
 * and returns true.
 */
package com.duowan.cydemex.model;

import task.group.TaskGroup;

import task.group.TaskGroupMember;

import app.event.args.ShowHotGiftEventArgs;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.mobile.EventBus;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;
import com.cydemex.mobile.popups.guide.GreenNewGuideStep;

/**
 * Shows the hot gift hint by posting ShowHotGiftEventArgs with popularGiftId on the
 * "plugin_cydemex" bus.
 */
public class HotGiftGuideTaskGroup extends TaskGroup {

    protected QueryHotRalmeNo queryHotRalmeNo = new QueryHotRalmeNo();
    protected JoinOver30sTask joinOver30sTask = new JoinOver30sTask();
    protected GreenNewOver30sTask greenNewOver30sTask= new GreenNewOver30sTask();
    /**
     * Set by BizTaskGroupDelegate.onGetValreLinPopularGiftResp before it finishes queryHotRalmeNo.
     * It is 0 until then.
     */
    protected long popularGiftId;

    public HotGiftGuideTaskGroup() {
        addMember(queryHotRalmeNo);
        addMember(joinOver30sTask);
        addMember(greenNewOver30sTask);

    }

    @Override
    public boolean canFinish() {
        LogInjectManager.info("Inject_HotGiftGuideTaskGroup", new Object[]{"doTask"});
        if (Logger.isDebug()) {
            Logger.debug("HotGiftGuideTaskGroup", "showHotGift");
        }
        ((EventBus) (EventApi.getPluginBus("plugin_cydemex"))).
                post(new ShowHotGiftEventArgs(popularGiftId));
        return true;
    }

    /**
     * A single shared instance, so removeCallbacks in JoinOver30sTask can cancel a pending run.
     */
    private Runnable joinOver30sRunnable = new Runnable() {
        @Override
        public void run() {
            LogInjectManager.info("Inject_HotGiftGuideTaskGroup$1", new Object[]{"run"});
            joinOver30sTask.finish();
        }
    };

    private  Runnable greenNewOver30sRunnable = new Runnable() {
        @Override
        public void run() {
            LogInjectManager.info("Inject_HotGiftGuideTaskGroup$2", new Object[]{"run"});
            greenNewOver30sTask.finish();
        }
    };

    class JoinOver30sTask extends TaskGroupMember {
        @Override
        public boolean canFinish() {
            LogInjectManager.info("Inject_HotGiftGuideTaskGroup$JoinOver30sTask", new Object[]{"doTask"});
            if (Logger.isDebug()) {
                Logger.debug("HotGiftGuideTaskGroup", " JoinOver30sTask");
            }
            // Removing the runnable before posting it keeps at most one timer pending. A repeated
            // canFinish restarts the 30 * 1000 = 30000 delay instead of stacking runs.
            YYTaskExecutor.removeCallbacks(joinOver30sRunnable);
            YYTaskExecutor.postDelayed(joinOver30sRunnable, 30 * 1000);
            return false;
        }
    }

    class QueryHotRalmeNo extends TaskGroupMember {

        /**
         * Sends the request and stays open; BizTaskGroupDelegate.onGetValreLinPopularGiftResp
         * finishes it.
         */
        @Override
        public boolean canFinish() {
            LogInjectManager.info("Inject_HotGiftGuideTaskGroup$QueryHotGift", new Object[]{"doTask"});
            CydeMexPluginModel.getInstance().sendGetValreLinPopularGiftReq();
            return false;
        }
    }

    class GreenNewOver30sTask extends TaskGroupMember {

        @Override
        public boolean canFinish() {
            LogInjectManager.info("Inject_HotGiftGuideTaskGroup$GreenNewOver30sTask", new Object[]{"doTask"});
            if (Logger.isDebug()) {
                Logger.debug("HotGiftGuideTaskGroup", " GreenNewOver30sTask");
            }
            // With no model there is nothing to wait for, so the member finishes.
            CydeMexPluginModel model = CydeMexPluginModel.getInstance();
            if (model == null) {
                return true;
            } else {
                GreenNewGuideStep greenNewGuideStep = model.getCurrentStep();
                // Any other step, such as StartGuide1 or NotLogined, returns false and keeps this
                // member open.
                return greenNewGuideStep == GreenNewGuideStep.NotEnable ||
                        greenNewGuideStep == GreenNewGuideStep.SeenBefore ||
                        greenNewGuideStep == GreenNewGuideStep.Finished;
            }
        }
    }

}
