/*
 * Groups three member conditions for a hat-cap tip: the user has not paid, a one-minute timer has
 * run, and the newcomer guide is off, already seen or finished. The pay and timer members return
 * false from canFinish and only start work, a pay query or a delayed runnable. They are completed
 * later when onQueryIsPayResponse or hatTipsRunnable calls finish() on them. The guide member
 * answers at once from the plugin model's current step. The group's own canFinish posts
 * HatCapTipsEvent on the plugin_cydemex bus and sets tipsShown, which shouldShowTips reports.
 */
package com.cydemex.mobile.popups;

import events.HatCapTipsEvent;

import task.group.TaskGroup;
import task.group.TaskGroupMember;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.cydemex.model.CydeMexPluginModel;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.mobile.EventBus;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;
import com.cydemex.mobile.gift.model.LoveGiftBusinessModel;
import com.cydemex.mobile.gift.model.LovePluginGiftProto;
import com.cydemex.mobile.popups.guide.GreenNewGuideStep;

/**
 * 显示帽子提示的任务组
 */
public class ShowHatTipsTaskGroup extends TaskGroup {
    protected QueryIsPayTask queryIsPayTask = new QueryIsPayTask();
    protected JoinOver1MinTask joinOver1MinTask = new JoinOver1MinTask();
    public GreenNewDoneTask greenNewDoneTask = new GreenNewDoneTask();
    /**
     * Set to true only in the group's canFinish, when the event is posted, and never reset here.
     */
    protected boolean tipsShown = false;

    /**
     * 任务一：是否付费用户
     */
    class QueryIsPayTask extends TaskGroupMember {
        private Boolean queryResult;

        @Override
        public boolean canFinish() {
            LogInjectManager.info("Inject_ShowHatTipsTaskGroup$QueryIsPayTask",new Object[]{"doTask"});
            // While no result is held, the pay query is sent; the answer comes back through
            // onQueryIsPayResponse, not through this return value.
            if (queryResult == null) {
                //没查询过
                LoveGiftBusinessModel.getInstance().sendQueryIsPayRequest();
            }
            return false;
        }
    }

    /**
     * 任务二：加入满1分钟
     */
    class JoinOver1MinTask extends TaskGroupMember {
        @Override
        public boolean canFinish() {
            LogInjectManager.info("Inject_ShowHatTipsTaskGroup$JoinOver1MinTask",new Object[]{"doTask"});

            // Removing the pending runnable first means a repeated call restarts the 60 000 ms
            // wait instead of queuing a second timer.
            YYTaskExecutor.removeCallbacks(hatTipsRunnable);
            YYTaskExecutor.postDelayed(hatTipsRunnable, 60 * 1000);
            return false;
        }
    }

    /**
     * 任务三：新手引导未开启、已看过或已结束
     */
    public class GreenNewDoneTask extends TaskGroupMember {
        @Override
        public boolean canFinish() {
            LogInjectManager.info("Inject_ShowHatTipsTaskGroup$GreenNewDoneTask",new Object[]{"doTask"});
            GreenNewGuideStep currentStep = CydeMexPluginModel.getInstance().getCurrentStep();
            // Any other step, including NotLogined, InCardDating or a guide step in progress,
            // keeps this member unfinished.
            return currentStep == GreenNewGuideStep.NotEnable || currentStep == GreenNewGuideStep.SeenBefore || currentStep == GreenNewGuideStep.Finished;
        }
    }

    public ShowHatTipsTaskGroup() {
        this.addMember(queryIsPayTask);
        this.addMember(this.joinOver1MinTask);
        this.addMember(this.greenNewDoneTask);
    }

    @Override
    public boolean canFinish() {
        LogInjectManager.info("Inject_ShowHatTipsTaskGroup",new Object[]{"doTask"});

        tipsShown = true;
        ((EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new HatCapTipsEvent());
        Logger.info("ShowHatTipsTaskGroup", "showHatGuide notifyClients ");
        return true;
    }

    public void onQueryIsPayResponse(LovePluginGiftProto.QueryIsPayResponse queryIsPayResponse) {
        LogInjectManager.info("Inject_ShowHatTipsTaskGroup",new Object[]{"onQueryIsPayResponse",queryIsPayResponse});

        // Only a non-paying answer completes the pay member; for a paying user it stays
        // unfinished.
        if (!queryIsPayResponse.hasPay) {
            queryIsPayTask.finish();
        }
    }

    public boolean shouldShowTips(){
        LogInjectManager.info("Inject_ShowHatTipsTaskGroup",new Object[]{"shouldShowTips"});

        return tipsShown;
    }

    private Runnable hatTipsRunnable = new Runnable() {
        @Override
        public void run() {
            LogInjectManager.info("Inject_ShowHatTipsTaskGroup$1",new Object[]{"run"});

            joinOver1MinTask.finish();
        }
    };
}
