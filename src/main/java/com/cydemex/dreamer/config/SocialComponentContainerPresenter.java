/*
 * Presenter for the social room container that installs room-wide hooks in onCreate and removes
 * them in onDestroy. onCreate seeds the shared ChannelContext from the launch bundle, falling back
 * to the externally supplied sid and ssid. It then registers the initial game type, the chat
 * view-holder factory, the user-card applier and a friend-template card creator, starts
 * LiveTemplateLife and registers a noble-role provider. onDestroy clears the applier, the MelveRo
 * params and the role provider, and stops LiveTemplateLife. Between onEventBind and onEventUnBind
 * a SocialPluginEventProxy routes plugin-bus events to the handlers, which turn panel visibility
 * into swipe on/off and role updates into a role-change notice.
 */
package com.cydemex.dreamer.config;

import melvero.MelveRoParamApi;

import events.RoleUpdatedArgs;

import app.message.EnabledHolder;

import app.channel.ChannelContext;

import app.live.event.LinkReqControlPanelEvent;

import services.ServiceLocator;

import android.os.Bundle;

import androidx.arch.core.util.Function;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.mobile.basemedia.api.template.DreamerTemplate;
import com.duowan.mobile.basemedia.watchlive.template.ContainerPresenter;
import com.duowan.mobile.basemedia.watchlive.template.ContainerTemplate;
import com.duowan.mobile.basemedia.watchlive.template.container.CydeMexRoomComponentContainer;
import com.duowan.cydemex.gamesdk.GameSdk;
import com.duowan.cydemex.model.LovePluginComponentModel;
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.core.channelslip.SwipeStateEvent;
import com.yy.dreamer.lanririo.biz.controller.ChatBizController;
import com.yy.dreamer.usercard.ChannelUserCard;
import com.yy.dreamer.usercard.UserCardInfo;
import com.yy.mobile.EventBus;
import com.yy.mobile.plugin.fennero.core.api.ChannelTemplateApi;
import com.yy.mobile.plugin.fennero.core.noble.NobleRoleNotifier;
import com.yy.mobile.plugin.fennero.core.noble.NobleRoleProvider;
import com.yy.mobile.plugin.fennero.core.noble.NobleRoleRegistry;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.utils.ParseUtil;
import com.cydemex.dreamer.channel.publicchat.LoveChatViewHolderFactory;
import com.cydemex.dreamer.livestream.LoveLiveStreamHelper;
import com.cydemex.mobile.arch.LiveTemplateLife;
import com.cydemex.mobile.usercard.liveapi.user.personalinfocard.PersonalInfoCardBuilder;
import app.dreamer.impl.LoveFlavorApi;
import app.gift.PersonalCardCreatorFactory;

public class SocialComponentContainerPresenter extends ContainerPresenter {
    /**
     * Created on the first onEventBind and reused by every later bind; null until then.
     */
    private EventBinder eventBinder;
    /**
     * Installed into ChannelUserCard.hook in onCreate and removed in onDestroy. It shows a
     * PersonalInfoCardBuilder card for the uid and always returns true. When the card's context is
     * not a FragmentActivity, show receives a null FragmentManager.
     */
    private Function userCardFunction = new Function<UserCardInfo, Boolean>() {
        @Override
        public Boolean apply(UserCardInfo userCardInfo) {
            LogInjectManager.info("Inject_SocialComponentContainerPresenter$1", new Object[]{"apply", userCardInfo});
            new PersonalInfoCardBuilder(userCardInfo.getUid())
                    .show(userCardInfo.getContext() instanceof androidx.fragment.app.FragmentActivity ? ((androidx.fragment.app.FragmentActivity) userCardInfo.getContext()).getSupportFragmentManager() : null);
            return true;
        }
    };

    public SocialComponentContainerPresenter(ContainerTemplate template) {
        super(template);
        Logger.info("SocialComponentContainerPresenter", "SocialComponentContainerPresenter constructor presenter" + template);
    }

    @Override
    public void onContainerInitDone() {
        LogInjectManager.info("Inject_SocialComponentContainerPresenter", new Object[]{"onContainerInitDone"});
        super.onContainerInitDone();
        Logger.info("SocialComponentContainerPresenter", "onContainerInitDone");
    }

    @Override
    public void onCreate(Bundle bundle) {
        LogInjectManager.info("Inject_SocialComponentContainerPresenter", new Object[]{"onCreate", bundle});
        super.onCreate(bundle);
        Logger.info("SocialComponentContainerPresenter", "onCreate");
        // Everything in this block needs a container; without one, only the GameSdk UI setup and
        // the role-provider registration still run.
        if (getContainer() != null) {
            Bundle arg = getArguments();
            if (arg != null) {
                long sid;
                long ssid;
                // The bundle only seeds ChannelContext when no channel is set yet (sid 0), so an
                // existing sid is never overwritten here.
                if (ChannelContext.instance.getSid() == 0) {
                    // The sid can arrive as a String or as a long. Bundle.getLong on a String
                    // value returns 0, so the value's type is checked first.
                    if (arg.get("channel_sid") instanceof String) {
                        sid = ParseUtil.toLong(arg.getString("channel_sid"));
                    } else {
                        sid = arg.getLong("channel_sid");
                    }
                    if (arg.get("channel_ssid") instanceof String) {
                        ssid = ParseUtil.toLong(arg.getString("channel_ssid"));
                    } else {
                        ssid = arg.getLong("channel_ssid");
                    }
                    // LoveFlavorApi must be registered, because the result of getDartsNullable is
                    // used here without a null check.
                    long extSid = ParseUtil.toLong(DartsApi.getDartsNullable(LoveFlavorApi.class).getCurrentSid());
                    long extSsid = ParseUtil.toLong(DartsApi.getDartsNullable(LoveFlavorApi.class).getCurrentSsid());
                    String tpl = arg.getString("channel_templateId");
                    Logger.infof("SocialComponentContainerPresenter", "onCreate update by bundle sid:%d ssid:%d tpl:%s extSid:%d extSsid:%d",
                            new Object[]{Long.valueOf(sid), Long.valueOf(ssid), tpl, Long.valueOf(extSid), Long.valueOf(extSsid)});
                    // fall back to the externally provided channel when the bundle has none
                    if (sid <= 0 && extSid > 0) {
                        sid = extSid;
                    }
                    // Sid and ssid fall back independently. The bundle ssid is kept when it is
                    // positive or when the external ssid is not. For example, ssid 0 with extSsid
                    // 55 gives 55, ssid 0 with extSsid 0 gives 0, and ssid 12 with extSsid 55
                    // gives 12.
                    ChannelContext.instance.updateSid(sid, ssid > 0 || extSsid <= 0 ? ssid : extSsid, tpl);
                }
                // The log reads gameType with getInt's default of 0, while the registration below
                // passes -1 when the key is absent.
                Logger.debugf("SocialComponentContainerPresenter", "get gameType from bundle:%d", new Object[]{Integer.valueOf(arg.getInt("gameType"))});
                LovePluginComponentModel.getInstance().registerInitGameType(arg.getInt("gameType", -1));
            }
            // A new factory instance is registered on each onCreate.
            ChatBizController.instance.registerViewHolderFactory(new LoveChatViewHolderFactory());
            // The container must be a CydeMexRoomComponentContainer; startMain is paired with
            // startDestroy in onDestroy.
            LiveTemplateLife.INSTANCE.startMain(((CydeMexRoomComponentContainer) getContainer()).getActivity());
            ChannelUserCard.hook.setInfoApplier(userCardFunction);
            // The creator built by PersonalCardCreatorFactory from a null argument is registered
            // under the friend template's tpl value.
            ChannelTemplateApi.registerCreator(DreamerTemplate.TEMPLATE_FRIEND.getTpl(),
                    ServiceLocator.get(PersonalCardCreatorFactory.class).crateCreator(null));
        }
        GameSdk.INSTANCE.onCreateUi();
        // This registration is undone by NobleRoleRegistry.unregister in onDestroy.
        NobleRoleRegistry.INSTANCE.register(new NobleRoleProvider() {
            public int providerRole() {
                LogInjectManager.info("Inject_SocialComponentContainerPresenter$2", new Object[]{"providerRole"});
                LoveEngagementModel loveEngagementModel = LoveModelManager.getModel(LoveEngagementModel.class);
                // A positive engagement role is reported as is. A missing model, or a role of 0 or
                // below, falls back to 4.
                if (loveEngagementModel != null && loveEngagementModel.getRole() > 0) {
                    return loveEngagementModel.getRole();
                }
                return 4;
            }
        });
    }

    @Override
    public void onDestroy() {
        LogInjectManager.info("Inject_SocialComponentContainerPresenter", new Object[]{"onDestroy"});
        Logger.info("SocialComponentContainerPresenter", "onDestroy");
        // Mirrors onCreate: the LiveTemplateLife and live-stream helper teardown only runs when a
        // container exists.
        if (getContainer() != null) {
            LiveTemplateLife.INSTANCE.startDestroy();
            LoveLiveStreamHelper.Companion.resetNoVideoLiveInfoNotifyRelay();
        }
        // Cleared whether or not a container exists, so the user-card hook no longer calls this
        // presenter's function.
        ChannelUserCard.hook.setInfoApplier(null);
        MelveRoParamApi apis = ServiceLocator.get(MelveRoParamApi.class);
        if (apis != null) {
            apis.updateMelveRoParam(null);
        }
        super.onDestroy();
        Logger.info("SocialComponentContainerPresenter", "destroy task manager");
        GameSdk.INSTANCE.onDestroyUi();
        NobleRoleRegistry.INSTANCE.unregister();
    }

    /**
     * Reached through SocialPluginEventProxy for EnabledHolder events on the plugin_cydemex bus.
     * An enabled panel posts SwipeStateEvent(false), which disables swiping, and a disabled one
     * posts true.
     */
    public void onLoveBeautifyFilterPanelStatusReceive(EnabledHolder arg) {
        LogInjectManager.info("Inject_SocialComponentContainerPresenter", new Object[]{"onLoveBeautifyFilterPanelStatusReceive", arg});
        Logger.info("SocialComponentContainerPresenter", "onLoveBeautifyFilterPanelStatusReceive called arg.isShow" + arg.getEnabled());
        EventBus.getDefault().post(new SwipeStateEvent(!arg.getEnabled()));
    }

    /**
     * Reached through the proxy for RoleUpdatedArgs from the yylovemodel bus. The role change is
     * only forwarded when a NobleRoleNotifier is registered.
     */
    public void onRoleUpdate(RoleUpdatedArgs arg) {
        LogInjectManager.info("Inject_SocialComponentContainerPresenter", new Object[]{"onRoleUpdate", arg});
        NobleRoleNotifier roleNotifier = DartsApi.getDartsNullable(NobleRoleNotifier.class);
        if (roleNotifier != null) {
            roleNotifier.notifyRoleChange();
        }
    }

    @Override
    public void onEventBind() {
        LogInjectManager.info("Inject_SocialComponentContainerPresenter", new Object[]{"onEventBind"});
        super.onEventBind();
        // The same binder is kept across bind and unbind cycles rather than rebuilt.
        if (this.eventBinder == null) {
            this.eventBinder = new SocialPluginEventProxy();
        }
        this.eventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        LogInjectManager.info("Inject_SocialComponentContainerPresenter", new Object[]{"onEventUnBind"});
        super.onEventUnBind();
        // An unbind before any bind does nothing, because the binder is still null.
        if (this.eventBinder != null) {
            this.eventBinder.unBindEvent();
        }
    }

    /**
     * SocialPluginEventProxy subscribes to LinkReqControlPanelEvent on this bus. A shown link
     * panel posts SwipeStateEvent(false), and a hidden one posts true.
     */
    @BusEvent(busName = "plugin_cydemex", busType = 1)
    public void onSyleVelLinkPanelStatusReceive(LinkReqControlPanelEvent arg) {
        LogInjectManager.info("Inject_SocialComponentContainerPresenter", new Object[]{"onSyleVelLinkPanelStatusReceive", arg});
        Logger.info("SocialComponentContainerPresenter", "onSyleVelLinkPanelStatusReceive called arg.isShow" + arg.getShow());
        EventBus.getDefault().post(new SwipeStateEvent(!arg.getShow()));
    }
}
