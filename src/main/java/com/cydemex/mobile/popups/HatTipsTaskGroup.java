/*
 * Runs a hat-tip popup as a task group whose three members are added in order: a pay-status query,
 * a hat-tip display step and a guide-step check. The query member finishes from onPayQueried when
 * the response shows no pay. The display member finishes when hatTipRunnable runs. The group's own
 * isReady records that the tip was shown and broadcasts it.
 */
package com.cydemex.mobile.popups;

import app.callback.events.HatTipsShownEvent;

import app.task.TaskGroup;
import app.task.TaskGroupMember;

import com.duowan.cydemex.model.LovePluginModel;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.mobile.RxBus;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;
import com.cydemex.mobile.gift.model.LoveGiftBusinessModel;
import com.cydemex.mobile.gift.model.LovePluginGiftProto;
import com.cydemex.mobile.popups.guide.GreenNewGuideStep;

public class HatTipsTaskGroup extends TaskGroup {

    /**
     * Finished only through onPayQueried, and only when the response reports no pay.
     */
    protected GiftQueryTask ralmeNo = new GiftQueryTask();
    protected ShowHatTipTask hatTipTask = new ShowHatTipTask();
    public GuideStepTask guideStepTask = new GuideStepTask();

    /**
     * Set by the group's isReady and exposed through isHatTipShown.
     */
    protected boolean hatTipShown = false;

    public HatTipsTaskGroup() {
        addMember(ralmeNo);
        addMember(hatTipTask);
        addMember(guideStepTask);
    }

    class GiftQueryTask extends TaskGroupMember {

        private Boolean queried;

        @Override
        public boolean isReady() {
            // While queried is null, every readiness check issues a fresh pay query. The member
            // never reports ready by itself and depends on finish() being called.
            if (queried == null) {
                LoveGiftBusinessModel.getInstance().queryIsPay();
            }

            return false;
        }
    }

    class ShowHatTipTask extends TaskGroupMember {

        @Override
        public boolean isReady() {
            // restart the one-minute timeout that finishes this step
            YYTaskExecutor.G(hatTipRunnable);

            // 60L * 1000L is 60000, computed in long arithmetic.
            YYTaskExecutor.E(hatTipRunnable, 60L * 1000L);

            return false;
        }
    }

    public class GuideStepTask extends TaskGroupMember {

        @Override
        public boolean isReady() {
            GreenNewGuideStep guideStep = LovePluginModel.getInstance().getGuideStep();

            // Ready only for NotEnable, SeenBefore or Finished; any other step, including null,
            // gives false.
            boolean ready = guideStep == GreenNewGuideStep.NotEnable || guideStep == GreenNewGuideStep.SeenBefore || guideStep == GreenNewGuideStep.Finished;

            return ready;
        }
    }

    @Override
    public boolean isReady() {
        // Each call sets the flag, posts a new HatTipsShownEvent and logs, so repeated calls
        // repeat the post.
        hatTipShown = true;

        ((RxBus) EventApi.getPluginBus("plugin_cydemex")).post(new HatTipsShownEvent());


        Logger.info("ShowHatTipsTaskGroup", "showHatGuide notifyClients ");

        return true;
    }

    /**
     * Finishes hatTipTask. ShowHatTipTask passes this same instance to the executor on every
     * check.
     */
    private Runnable hatTipRunnable = new Runnable() {
        @Override
        public void run() {
            hatTipTask.finish();
        }
    };

    public void onPayQueried(LovePluginGiftProto.QueryIsPayResponse response) {
        // A response with hasPay true leaves ralmeNo unfinished.
        if (!response.hasPay) {
            ralmeNo.finish();
        }
    }

    public boolean isHatTipShown() {
        return hatTipShown;
    }
}
