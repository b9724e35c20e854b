/*
 * Coordinates what happens after a user enters the room: a welcome chat message, hat tips, a daily
 * hot gift hint and the state of the green new-user guide. onUserEnterAck is the entry point. For
 * a logged-in user it builds a ChatWelcomeMsgTaskGroup with a nickname-query member and a
 * mid-component member, then tries the hat tips group. It then builds the hot gift group unless
 * that was already shown today. Callbacks from outside reach these groups through the fields set
 * when each group is built, so they only have an effect after that point. The guide flag comes
 * from a remote config fetch, and the guide step is stored in user preferences under
 * "GreenNewGuide Step".
 */
package com.duowan.cydemex.model;

import task.group.TaskGroup;

import task.group.TaskGroupMember;

import services.ServiceLocator;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.lovebase.utils.repository.PreferencesHelper;
import com.duowan.cydemex.R;
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.mobile.bizmodel.login.LoginManager;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.http.DefaultCacheController;
import com.yy.mobile.http.ErrorListener;
import com.yy.mobile.http.HttpRequestManager;
import com.yy.mobile.http.RequestError;
import com.yy.mobile.http.ResponseListener;
import com.yy.mobile.http.StringRequest;
import com.yy.mobile.ui.utils.DateUtils;
import com.yy.mobile.util.log.Logger;
import com.cydemex.mobile.env.SvcApp;
import com.cydemex.mobile.gift.model.LovePluginGiftProto;
import com.cydemex.mobile.popups.ShowHatTipsTaskGroup;
import com.cydemex.mobile.popups.guide.GreenNewGuideStep;
import com.garvato.core.user.UserInfo;

import chat.ChatMessageController;

import java.util.Calendar;

import org.json.JSONObject;

/**
 * 业务逻辑task group
 */
public class BizTaskGroupDelegate {

    /**
     * Its canFinish always returns false, so it stays open until this delegate's finish() closes
     * it. It is replaced on each sendChatWelcomeMsg call.
     */
    private MidComponentOnCreateTaskGroupMember midComponentMember;
    /**
     * The welcome group reads this member's nickName and userId when it sends the message.
     */
    private ChatWelcomeMsgQueryNickTaskGroupMember queryNickMember;
    private ChatWelcomeMsgTaskGroup welcomeMsgGroup;

    /**
     * Created only for a logged-in user whose has_show_hat_tips preference is false. While it is
     * null, shouldShowHatTips returns false and pay responses are dropped.
     */
    private ShowHatTipsTaskGroup hatTipsGuide;

    /**
     * Built only when the stored hot gift time is not today. onGetValreLinPopularGiftResp writes
     * the gift id into it.
     */
    private HotGiftGuideTaskGroup hotGiftGroup;

    /**
     * Set from the config response listener and read by getCurrentStep. It stays false until a
     * response with enable true arrives.
     */
    private boolean greenNewGuideEnabled;
    /**
     * Holds the last step that was computed or stored. onLoginSucceed clears it.
     */
    private GreenNewGuideStep guideStep;

    private class MidComponentOnCreateTaskGroupMember extends TaskGroupMember {

        @Override
        public boolean canFinish() {
            LogInjectManager.info("Inject_BizTaskGroupDelegate$MidComponentOnCreateTaskGroupMember", new Object[]{"doTask"});
            return false;
        }
    }

    /**
     * Looks up the host (compere) uid and nickname for the welcome message. It either finishes at
     * once or waits for a later nickname update.
     */
    private class ChatWelcomeMsgQueryNickTaskGroupMember extends TaskGroupMember {
        String nickName = "";
        long userId = 0;

        @Override
        public boolean canFinish() {
            LogInjectManager.info("Inject_BizTaskGroupDelegate$ChatWelcomeMsgQueryNickTaskGroupMember", new Object[]{"doTask"});
            LoveEngagementModel loveEngagementModel = LoveModelManager.getModel2(LoveEngagementModel.class);
            long compereUid = 0;
            if (loveEngagementModel != null) {
                compereUid = loveEngagementModel.getCompereUid();
            }
            // A zero uid means there is no engagement model or no host yet. The fields then keep
            // whatever they held before.
            if (compereUid > 0) {
                UserInfo userInfo = CydeMexPluginModel.getInstance().getUserBaseInfo(compereUid);
                if (userInfo != null) {
                    nickName = userInfo.nickName;
                    userId = userInfo.userId;
                    Logger.debug("BizTaskGroupDelegate", "userInfo nickName:%s, uid:%d, compereUid:%d", nickName, userId, compereUid);
                } else {
                    Logger.debug("BizTaskGroupDelegate", "userInfo is null");
                }
            } else {
                Logger.warn("BizTaskGroupDelegate", " compereUid is zero");
            }

            // Finishes at once only when a nickname is known. For example, a host uid of 0 leaves
            // nickName as "" and returns false, so the member stays open until onUpdateCompereNick
            // arrives.
            return !nickName.isEmpty();

        }

        /**
         * Reached through the delegate when host info arrives later. It copies only the nickname,
         * so userId keeps what canFinish found (0 if nothing), and then closes this member.
         */
        public void onUpdateCompereNick(UserInfo userInfo) {
            LogInjectManager.info("Inject_BizTaskGroupDelegate$ChatWelcomeMsgQueryNickTaskGroupMember", new Object[]{"onUpdateCompereNick", userInfo});
            Logger.info("BizTaskGroupDelegate", "onUpdateCompereNick %s", userInfo);
            nickName = userInfo.nickName;
            this.finish();
        }
    }

    /**
     * Its onFinish sends the welcome message using the uid and nickname gathered by
     * queryNickMember.
     */
    private class ChatWelcomeMsgTaskGroup extends TaskGroup {

        @Override
        public boolean canFinish() {
            LogInjectManager.info("Inject_BizTaskGroupDelegate$ChatWelcomeMsgTaskGroup", new Object[]{"doTask"});
            return true;
        }

        @Override
        public void onFinish() {
            LogInjectManager.info("Inject_BizTaskGroupDelegate$ChatWelcomeMsgTaskGroup", new Object[]{"onFinish"});
            sendChatWelcomeMsgInner();
        }

        /**
         * Appends a message attributed to the host uid and nickname. The text is the
         * cydemex_chat_welcome_msg resource formatted with the current user's own nickname.
         * Nothing is sent when no ChatMessageController service is registered.
         */
        private void sendChatWelcomeMsgInner() {
            LogInjectManager.info("Inject_BizTaskGroupDelegate$ChatWelcomeMsgTaskGroup", new Object[]{"sendChatWelcomeMsgInner"});
            Logger.info("BizTaskGroupDelegate", "sendChatWelcomeMsgInner");
            if (ServiceLocator.getService(ChatMessageController.class) != null) {
                ServiceLocator.getService(ChatMessageController.class).
                        appendWelcomeMsg(queryNickMember.userId,
                                queryNickMember.nickName,
                                BasicConfig.getInstance().getAppContext().getString(R.string.cydemex_chat_welcome_msg,
                                        CydeMexPluginModel.getInstance().getMyNickname()));
            }
        }
    }

    public void onUserEnterAck() {
        LogInjectManager.info("Inject_BizTaskGroupDelegate", new Object[]{"onUserEnterAck"});
        // The welcome message and hat tips depend on the logged-in user, but the hot gift hint
        // also runs for guests.
        if (LoginManager.isLogined()) {
            sendChatWelcomeMsg();
            doShowHatTipsTaskGroup();
        }
        doShowHotGiftGuideTaskGroup();
    }

    private void doShowHotGiftGuideTaskGroup() {
        LogInjectManager.info("Inject_BizTaskGroupDelegate", new Object[]{"doShowHotGiftGuideTaskGroup"});
        try {

            // Reads 0 when no time has been stored.
            long showHotGiftTime = PreferencesHelper.getUserPreferences().getLong("show_hot_gift_time", 0);
            if (Logger.isDebug()) {
                Logger.debug("BizTaskGroupDelegate", "doShowHotGiftGuideTaskGroup %s,isToday %s", showHotGiftTime, DateUtils.isToday(Calendar.getInstance(), showHotGiftTime));
            }
            // Limits the hint to once per day. When the stored time falls on today, no group is
            // built and hotGiftGroup keeps its earlier value.
            if (!DateUtils.isToday(Calendar.getInstance(), showHotGiftTime)) {
                hotGiftGroup = new HotGiftGuideTaskGroup();
                hotGiftGroup.start();
            }
        } catch (Exception e) {
            // Any failure is logged and swallowed, so the rest of the room-entry flow is not
            // interrupted.
            Logger.error("BizTaskGroupDelegate", "doShowHotGiftGuideTaskGroup", e);
        }
    }

    /**
     * Receives the popular gift id that QueryHotRalmeNo requested. It stores the id for the hint
     * event before finishing that member, so the event carries the id. It relies on hotGiftGroup
     * having been built by doShowHotGiftGuideTaskGroup.
     */
    public void onGetValreLinPopularGiftResp(long popularGiftId) {
        LogInjectManager.info("Inject_BizTaskGroupDelegate", new Object[]{"onGetValreLinPopularGiftResp", popularGiftId});
        hotGiftGroup.popularGiftId = popularGiftId;
        hotGiftGroup.queryHotRalmeNo.finish();
    }

    /**
     * Public so that it can be retried, for example from onLoginSucceed. A new group is built each
     * time the preference is still false.
     */
    public void doShowHatTipsTaskGroup() {
        LogInjectManager.info("Inject_BizTaskGroupDelegate", new Object[]{"doShowHatTipsTaskGroup"});
        if (LoginManager.isLogined()) {
            boolean hasShowHatTips = PreferencesHelper.getUserPreferences().getBoolean("has_show_hat_tips", false);
            if (!hasShowHatTips) {
                hatTipsGuide = new ShowHatTipsTaskGroup();
                hatTipsGuide.start();
            }
        }
    }

    /**
     * Builds fresh members and a fresh group on every call and overwrites the fields. Later
     * callbacks therefore reach only the newest group. Both members are added before start().
     */
    private void sendChatWelcomeMsg() {
        LogInjectManager.info("Inject_BizTaskGroupDelegate", new Object[]{"sendChatWelcomeMsg"});
        Logger.debug("BizTaskGroupDelegate", "sendChatWelcomeMsg");
        queryNickMember = new ChatWelcomeMsgQueryNickTaskGroupMember();
        midComponentMember = new MidComponentOnCreateTaskGroupMember();
        welcomeMsgGroup = new ChatWelcomeMsgTaskGroup();

        welcomeMsgGroup.addMember(queryNickMember);
        welcomeMsgGroup.addMember(midComponentMember);

        welcomeMsgGroup.start();
    }

    /**
     * Forwards to the current nickname member. It is ignored before any welcome group exists.
     */
    public void onUpdateCompereNick(UserInfo userInfo) {
        LogInjectManager.info("Inject_BizTaskGroupDelegate", new Object[]{"onUpdateCompereNick", userInfo});
        if (queryNickMember != null) {
            queryNickMember.onUpdateCompereNick(userInfo);
        }
    }

    /**
     * Closes the mid-component member, which is the only welcome-group member that never finishes
     * by itself.
     */
    public void finish() {
        LogInjectManager.info("Inject_BizTaskGroupDelegate", new Object[]{"finish"});
        if (midComponentMember != null) {
            midComponentMember.finish();
        }
    }

    /**
     * Clears the cached step so the next getCurrentStep works it out again for the new user. It
     * also retries hat tips that were skipped while the user was logged out.
     */
    public void onLoginSucceed() {
        LogInjectManager.info("Inject_BizTaskGroupDelegate", new Object[]{"onLoginSucceed"});
        guideStep = null;
        doShowHatTipsTaskGroup();
    }

    /**
     * Passes the pay status to the hat tips group when one exists. Otherwise the response is
     * dropped.
     */
    public void onQueryIsPayResponse(LovePluginGiftProto.QueryIsPayResponse response) {
        LogInjectManager.info("Inject_BizTaskGroupDelegate", new Object[]{"onQueryIsPayResponse", response});
        if (hatTipsGuide != null) {
            hatTipsGuide.onQueryIsPayResponse(response);
        }
    }

    public boolean shouldShowHatTips() {
        LogInjectManager.info("Inject_BizTaskGroupDelegate", new Object[]{"shouldShowHatTips"});
        return hatTipsGuide != null && hatTipsGuide.shouldShowTips();
    }

    /**
     * Fetches the guide switch asynchronously. Until the response arrives, greenNewGuideEnabled
     * keeps its previous value (false at first).
     */
    public void queryGreenNewGuideConfig() {
        LogInjectManager.info("Inject_BizTaskGroupDelegate", new Object[]{"queryGreenNewGuideConfig"});
        String url;
        // The debug config id is used only when the build is debuggable and the environment type
        // is 2.
        if (BasicConfig.getInstance().isDebuggable() && SvcApp.MakeFriends.getCurrentEnvType() == 2) {
            url = "http://config.example/xconfig/json?id=GreenNewGuide&p=cydemex&debug=true";
        } else {
            url = "http://config.example/xconfig/json?id=GreenNewGuide&p=cydemex";
        }
        Logger.info("BizTaskGroupDelegate", "queryGreenNewGuideConfig url:%s", url);
        StringRequest request = new StringRequest(HttpRequestManager.getInstance().getRequestQueue(), url, new ResponseListener<String>() {
            @Override
            public void onResponse(String response) {
                LogInjectManager.info("Inject_BizTaskGroupDelegate$1", new Object[]{"onResponse", response});
                try {
                    Logger.info("BizTaskGroupDelegate", "queryGreenNewGuideConfig resp = %s", response);
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing enable field counts as false. A body that cannot be parsed is
                    // caught below and leaves the flag unchanged.
                    boolean enable = jsonObject.optBoolean("enable", false);
                    setGreenNewGuideEnable(enable);
                } catch (Exception e) {
                    Logger.error("BizTaskGroupDelegate", "queryGreenNewGuideConfig error", e);
                }
            }
        }, new ErrorListener() {

            @Override
            public void onErrorResponse(RequestError error) {
                LogInjectManager.info("Inject_BizTaskGroupDelegate$2", new Object[]{"onErrorResponse", error});
                // A failed request is only logged, so the flag keeps its last value.
                Logger.error("BizTaskGroupDelegate", "queryGreenNewGuideConfig error", error);
            }
        });
        request.setRunOnUIThread(false);
        request
                .setCacheController(new DefaultCacheController())
        ;
        HttpRequestManager.getInstance().addRequest(request);
    }

    private void setGreenNewGuideEnable(boolean enable) {
        LogInjectManager.info("Inject_BizTaskGroupDelegate", new Object[]{"setGreenNewGuideEnable", enable});
        greenNewGuideEnabled = enable;
    }

    public boolean isGreenNewGuideEnable() {
        LogInjectManager.info("Inject_BizTaskGroupDelegate", new Object[]{"isGreenNewGuideEnable"});
        return greenNewGuideEnabled;
    }

    /**
     * Works out the step in order: disabled, then not logged in, then the stored preference. For
     * example, with the guide enabled and a logged-in user, a stored "StartGuide1" returns
     * StartGuide1, while no stored value returns Finished.
     */
    public GreenNewGuideStep getCurrentStep() {
        LogInjectManager.info("Inject_BizTaskGroupDelegate", new Object[]{"getCurrentStep"});
        if (!greenNewGuideEnabled) {
            guideStep = GreenNewGuideStep.NotEnable;
        } else {
            if (!LoginManager.isLogined()) {
                guideStep = GreenNewGuideStep.NotLogined;
            } else {
                String stepString = PreferencesHelper.getUserPreferences().getString("GreenNewGuideStep", null);
                if (stepString != null) {
                    guideStep = GreenNewGuideStep.valueOf(stepString);
                } else {
                    guideStep = GreenNewGuideStep.Finished;
                }
            }
        }
        Logger.info("BizTaskGroupDelegate", "getCurrentStep %s", guideStep);
        return guideStep;
    }

    /**
     * Records that the guide has begun. This persists StartGuide1, which getCurrentStep then
     * returns while the guide is enabled and the user is logged in.
     */
    public void startStep() {
        LogInjectManager.info("Inject_BizTaskGroupDelegate", new Object[]{"startStep"});
        Logger.info("BizTaskGroupDelegate", "startStep");
        guideStep = GreenNewGuideStep.StartGuide1;
        PreferencesHelper.getUserPreferences().edit().putString("GreenNewGuideStep", guideStep.toString()).apply();
    }

    /**
     * Persists SeenBefore, which HotGiftGuideTaskGroup treats as the guide no longer being in the
     * way.
     */
    public void markSeenBefore() {
        LogInjectManager.info("Inject_BizTaskGroupDelegate", new Object[]{"seenBefore"});
        Logger.info("BizTaskGroupDelegate", "SeenBefore");
        guideStep = GreenNewGuideStep.SeenBefore;
        PreferencesHelper.getUserPreferences().edit().putString("GreenNewGuideStep", guideStep.toString()).apply();
    }
}
