/*
 * Runs the lifecycle of a social room container. On create it settles the current channel ids,
 * registers chat, user-card, template and noble-role providers, and starts room-wide helpers; on
 * destroy it undoes several of these. Plugin-bus events reach it through a LoveEventBinder created
 * in onEventBind and released in onEventUnBind. Two of those handlers post an inverted
 * SwipeStateEvent on the default RxBus, and one asks the noble role notifier to refresh. The card
 * function is a field, so the same instance is installed on ChannelUserCard.manager in onCreate
 * and cleared in onDestroy.
 */
package com.cydemex.dreamer.config;

import PluginEvents.RoleUpdateEvent;

import message.BeautifyFilterPanelStatusEvent;

import app.love.event.BooleanToggle;

import android.os.Bundle;

import androidx.arch.core.util.Function;

import com.duowan.mobile.basemedia.api.template.DreamerTemplate;
import com.duowan.mobile.basemedia.watchlive.template.ContainerPresenter;
import com.duowan.mobile.basemedia.watchlive.template.PresenterHost;
import com.duowan.mobile.basemedia.watchlive.template.container.CydeMexRoomComponentContainer;
import com.duowan.cydemex.gamesdk.GameSdkManager;
import com.duowan.cydemex.model.LovePluginComponentModel;
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.yyloveplaysdk.modelbase.ModelRegistry;
import com.yy.core.channelslip.SwipeStateEvent;
import com.yy.dreamer.lanririo.biz.controller.ChatMessageController;
import com.yy.dreamer.usercard.ChannelUserCard;
import com.yy.dreamer.usercard.UserCardInfo;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.fennero.core.api.ChannelTemplateRegistry;
import com.yy.mobile.plugin.fennero.core.noble.NobleProviderRole;
import com.yy.mobile.plugin.fennero.core.noble.NobleProviderRegistry;
import com.yy.mobile.plugin.fennero.core.noble.NobleRoleNotifier;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.utils.ParseUtils;
import com.cydemex.dreamer.channel.publicchat.LoveChatViewHolderFactory;
import com.cydemex.dreamer.livestream.LiveStreamHelper;
import com.cydemex.mobile.arch.LiveTemplateLife;
import com.cydemex.mobile.usercard.liveapi.user.personalinfocard.PersonalInfoCardBuilder;

import app.channel.ChannelContext;
import app.gift.api.PersonalCardCreatorProvider;
import app.room.view.LoveRoomView;
import services.ServiceLocator;
import mainscene.MainSceneDecorator;
import taskmanager.TaskManagerHost;

public class SocialContainerPresenter extends ContainerPresenter {
    private EventBinder eventBinder;

    /**
     * Casts its input to UserCardInfo, so any other input type throws ClassCastException.
     */
    private Function personalCardFunction = new Function() {
        @Override
        public Object apply(Object input) {
            return buildPersonalCard((UserCardInfo) input);
        }
    };


    /**
     * Builds a personal info card from the user's uid and extra info, then returns true once the
     * builder calls complete.
     */
    Boolean buildPersonalCard(UserCardInfo info){
        new PersonalInfoCardBuilder(info.getUid()).setExtraInfo(info.getExtraInfo());
        return true;
    }

    public SocialContainerPresenter(PresenterHost source) {
        super(source);
        Logger.info("SocialComponentContainerPresenter","SocialComponentContainerPresenter constructor presenter"+source);
    }

    @Override
    public void onContainerInitDone() {
        super.onContainerInitDone();
        Logger.info("SocialComponentContainerPresenter","onContainerInitDone");
    }

    public void onLoveBeautifyFilterPanelStatusReceive(BeautifyFilterPanelStatusEvent arg) {
        Logger.info("SocialComponentContainerPresenter","onLoveBeautifyFilterPanelStatusReceive called arg.isShow"+arg.isEnabled());
        // Negates the flag: an enabled filter panel posts SwipeStateEvent(false), and a disabled
        // one posts SwipeStateEvent(true).
        RxBus.getDefault().post(new SwipeStateEvent(!arg.isEnabled()));
    }

    public void onRoleUpdate(RoleUpdateEvent arg) {
        // The notifier may be absent, and then the role update is dropped.
        NobleRoleNotifier notifier = DartsApi.getDartsNullable(NobleRoleNotifier.class);
        if (notifier != null) {
            notifier.notifyRoleChange();
        }
    }

    @Override
    public void onCreate(Bundle arguments) {
        super.onCreate(arguments);
        Logger.info("SocialComponentContainerPresenter","onCreate");
        if(getContainer() != null){
            Bundle bundle = getArguments();
            if(bundle != null){
                // Channel ids are taken from the bundle only while ChannelContext has no top sid
                // yet, so a channel that is already set is not overwritten.
                if(ChannelContext.instance.getTopSid() == 0){
                    long channelSid = 0;
                    // The id may arrive as a String, which is parsed here, or as a long; for a
                    // missing key Bundle.getLong yields 0.
                    if(bundle.get("channel_sid") instanceof String){
                        channelSid = ParseUtils.toLong(bundle.getString("channel_sid"));
                    }else{
                        channelSid = bundle.getLong("channel_sid");
                    }

                    long channelSSid = 0;
                    if(bundle.get("channel_ssid") instanceof String){
                        channelSSid = ParseUtils.toLong(bundle.getString("channel_ssid"));
                    }else{
                        channelSSid = bundle.getLong("channel_ssid");
                    }

                    LoveRoomView roomView = DartsApi.getDartsNullable(LoveRoomView.class);
                    // Without a LoveRoomView both fallback ids are 0, so the bundle values stay in
                    // use.
                    long extSid = roomView != null ? ParseUtils.toLong(roomView.getCurrentSid()) : 0;
                    long extSsid = roomView != null ? ParseUtils.toLong(roomView.getCurrentSsid()) : 0;

                    String templateId = bundle.getString("channel_templateId");
                    Logger.infoFormat("SocialComponentContainerPresenter", "onCreate update by bundle sid:%d ssid:%d tpl:%s extSid:%d extSsid:%d", new Object[]{channelSid, channelSSid, templateId, extSid, extSsid});
                    // Each room view id replaces its bundle id only when the bundle id is not
                    // positive and the room id is. For example, a missing channel_sid (0) with
                    // room sid 123 gives sid 123, while channel_sid 55 keeps 55 whatever the room
                    // reports.
                    ChannelContext.instance.updateSid(channelSid <= 0 && extSid > 0 ? extSid : channelSid, channelSSid <= 0 && extSsid > 0 ? extSsid : channelSSid, templateId);
                }
                // The logged value defaults to 0 for a missing key, while the state set below
                // defaults to -1, so a bundle without gameType logs 0 but stores -1.
                int gameType = bundle.getInt("gameType");
                Logger.debugFormat("SocialComponentContainerPresenter",  "get gameType from bundle:%d", new Object[]{gameType});
                LovePluginComponentModel.getInstance().setGameTypeState(bundle.getInt("gameType", -1));
            }

            ChatMessageController.ChatMessageDispatcher.registerViewHolderFactory(new LoveChatViewHolderFactory());

            // These casts assume the container is a CydeMexRoomComponentContainer. startMain
            // receives the activity even when it is null, whereas the task manager below is
            // attached only to a non-null activity.
            LiveTemplateLife.INSTANCE.startMain(((CydeMexRoomComponentContainer)getContainer()).getActivity());
            ChannelUserCard.manager.setCardFunction(personalCardFunction);
            if(((CydeMexRoomComponentContainer)getContainer()).getActivity() != null){
                Logger.info("SocialComponentContainerPresenter","create task manager");
                TaskManagerHost.instance.attach(((CydeMexRoomComponentContainer)getContainer()).getActivity());
            }
            // Registers a personal card creator for the friend template, obtained from the service
            // locator with a null argument.
            ChannelTemplateRegistry.register(DreamerTemplate.TEMPLATE_FRIEND.getTpl(), ServiceLocator.get(PersonalCardCreatorProvider.class).crateCreator(null));
        }
        // Runs whether or not a container exists, and is paired with onDestroyUi in onDestroy.
        GameSdkManager.INSTANCE.onCreateUi();

        // The role is read from LoveEngagementModel on every call rather than cached: a missing
        // model or a role of 0 or less yields 4, and a role of 2 yields 2.
        NobleProviderRegistry.INSTANCE.register(new NobleProviderRole() {
            @Override
            public int providerRole() {
                LoveEngagementModel mModel = ModelRegistry.getModel(LoveEngagementModel.class);
                return mModel != null && mModel.getRole() > 0 ? mModel.getRole() : 4;
            }
        });
    }

    @Override
    public void onDestroy() {
        Logger.info("SocialComponentContainerPresenter","onDestroy");
        if(getContainer() != null) {
            LiveTemplateLife.INSTANCE.startDestroy();
            LiveStreamHelper.INSTANCE.resetNoVideoLiveInfoNotifyRelay();
        }
        // Cleared unconditionally so that ChannelUserCard is not left with this presenter's card
        // function after destroy.
        ChannelUserCard.manager.setCardFunction(null);
        MainSceneDecorator ms = ServiceLocator.get(MainSceneDecorator.class);
        if (ms != null) {
            ms.updateMelveRoParam(null);
        }
        super.onDestroy();

        // The task manager, game SDK UI and noble provider are released only after the base class
        // teardown.
        Logger.info("SocialComponentContainerPresenter","destroy task manager");
        TaskManagerHost.instance.detach();
        GameSdkManager.INSTANCE.onDestroyUi();
        NobleProviderRegistry.INSTANCE.unregister();
    }

    @Override
    public void onEventBind() {
        super.onEventBind();
        // The binder is created once and reused, so unBindEvent acts on the same instance that
        // subscribed.
        if(eventBinder == null){
            eventBinder = new LoveEventBinder();
        }
        eventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        // Does nothing if binding never ran.
        if(eventBinder != null){
            eventBinder.unBindEvent();
        }
    }

    /**
     * In this class, delivery comes through LoveEventBinder's "plugin_cydemex" subscription, which
     * calls this method.
     */
    @BusEvent(busName = "plugin_cydemex", busType = 1)
    public void onSyleVelLinkPanelStatusReceive(BooleanToggle arg) {
        Logger.info("SocialComponentContainerPresenter","onSyleVelLinkPanelStatusReceive called arg.isShow"+arg.isEnabled());
        // Same inversion as the beauty-filter handler: an enabled toggle posts
        // SwipeStateEvent(false).
        RxBus.getDefault().post(new SwipeStateEvent(!arg.isEnabled()));
    }
}
