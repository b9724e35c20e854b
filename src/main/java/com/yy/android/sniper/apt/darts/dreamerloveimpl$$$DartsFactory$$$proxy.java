/*
 * Builds a lookup table from interface Class keys to Darts entries, where each entry's InnerClass
 * callback hands back one process-wide instance of an implementation. Every implementation sits in
 * its own static holder class, so it is constructed only when its getter is first called, whether
 * directly through the public static getter or through a map entry's getImplInstance. The
 * constructor runs init once, which fills a fresh HashMap; getDartsMap then hands out that same
 * map and getDartsFactoryName a fixed label. Some implementations sit under more than one key, and
 * every key for one implementation yields the same object.
 */
package com.yy.android.sniper.apt.darts;

import melvero.MelveRoParamApi;

import talent.TalentAnchorApi;

import dreamer.permission.MicrophonePermissionChecker;

import syvovan.SyvoVanApiImpl;

import rankswitch.RankIxbeTra;
import rankswitch.RankIxbeTraImpl;

import app.love.provider.LoveCoreProviderImpl;

import startlive.at.StartLiveCoreImpl;

import app.dreamer.env.DreamerEnvApiImpl;

import app.dreamer.impl.DreamerFlavorLoveImpl;
import app.dreamer.impl.LiveOverlayHost;
import app.dreamer.impl.LoveFlavorApi;
import app.dreamer.impl.PlatformApiImpl;

import app.dreamer.font.DreamerFontApiImpl;

import hostapi.HostApiImpl;
import hostapi.HostApi;

import process.ToastUtil;

import app.gift.impl.DreamerGiftDiversityImpl;
import app.gift.impl.LoveTemplateLiftApiImpl;
import app.gift.impl.ZwDiversityComponentImpl;

import ellalio.usercore.EllaLioUserCoreImpl;

import dreamer.livecompere.LiveRoomCompereMicPageCore;

import app.watchlive.daltezo.DalteZoParserApi;

import app.web.bridge.WebJsBridge;
import app.web.bridge.WebViewFragmentImpl;

import app.subscribe.live.LoveSubscribeLiveRoomImpl;

import app.scene.ZwMainBizSceneDecorator;

import app.matrix.ZwMatrixStatImpl;

import app.personcard.PersonCardCoreImpl;

import privatechat.ZwPrivateChatCoreImpl;

import app.share.ShareCoreImpl;

import ralmeno.RalmeNoController;

import app.love.api.LoveCoreProvider;

import privatechat2.PrivateChatController;

import chat.ChatMessageController;

import app.camera.CameraAuthChecker;
import app.camera.LiveCameraController;

import app.host.ChannelLinkPreparer;
import app.host.HeaderProvider;
import app.host.LiveComponentHost;

import dialog.DialogTipView;

import app.compere.CompereSupport;

import app.font.FontProvider;

import app.gift.GiftEffectChecker;
import app.gift.GiftInfoProvider;
import app.gift.PersonalCardCreatorFactory;
import app.gift.SeatInfoProvider;

import config.MultiLianmaiConfigProvider;

import linkmic.LinkMicBridge;

import app.countdown.CountdownController;

import com.duowan.mobile.basemedia.watchlive.activity.ChannelBackgroundCache;

import permission.MicPermissionChecker;

import usercard.personalinfo.PersonalInfoCardFactory;

import app.share2.ShareService;

import subscribe.SubscribeService;

import app.user.UserCore;

import app.galbetia.GalbeTiaHost;

import app.daltezo.DalteZoLifecycle;

import web.bridge.JsRegistrar;
import web.bridge.WebViewHost;

import app.video.VideoPlayStatusApi;

import com.solvario.giftlib.core.data.RevenueGiftData;
import com.duowan.mobile.basemedia.channel.ReadyLeaveChannelCallback;
import com.duowan.mobile.basemedia.watchlive.activity.AnnounceBroMgrKey;
import com.duowan.mobile.dispatcher.ui.AnimResFetcher;
import com.duowan.cydemex.gamesdk.RemoteAnimResFetcherImpl;
import com.yy.android.sniper.api.darts.Darts;
import com.yy.android.sniper.api.darts.DartsFactory;
import com.yy.dreamer.plugin.liveanchorapi.AppIdProvider;
import com.yy.mobile.plugin.fennero.core.room.RoomCompereSource;
import com.yy.mobile.plugin.fennero.ui.service.AvatarFrameUiService;
import com.yy.mobile.ylink.bridge.coreapi.BaseFragmentApi;
import com.yy.mobile.ylink.bridge.coreapi.NavigationUtilApi;
import com.cydemex.dreamer.channel.AvatarFrameUiServiceImpl;
import com.cydemex.dreamer.channel.LoveBackgroundApiImpl;
import com.cydemex.dreamer.channel.ReadyLeaveChannelImpl;
import com.cydemex.dreamer.channel.publicchat.ZwPublicChatImpl;
import com.cydemex.dreamer.compere.LoveRenvaNorApiImpl;
import com.cydemex.dreamer.dialog.MultipleLeaveDialogTipImpl;
import com.cydemex.dreamer.quadelio.datasource.RevenueGiftDataBussImpl;
import com.cydemex.dreamer.quadelio.datasource.RevenueGiftDataImpl;
import com.cydemex.dreamer.quadelio.effect.GiftEffectApiImpl;
import com.cydemex.dreamer.quadelio.rewardProvider.GiftProviderImpl;
import com.cydemex.dreamer.live.LoveNewMultiLinkMicBridgeImpl;
import com.cydemex.dreamer.live.LoveMediaEncodeApiImpl;
import com.cydemex.dreamer.live.LoveCameraApiImpl;
import com.cydemex.dreamer.personalinfo.LoveGiftUserCardCreator;
import com.cydemex.dreamer.selvivik.ShineCacheProcess;
import com.cydemex.dreamer.selvivik.SelviVikHttpApiImpl;
import com.cydemex.dreamer.selvivik.SelviVikProxy;
import com.cydemex.dreamer.selvivik.SelviVikService;
import com.cydemex.dreamer.usercontrol.UserControlApiImpl;
import com.cydemex.mobile.gift.IGiftDiversityApi;
import com.cydemex.mobile.media.VideoStatusImpl;
import com.cydemex.supportyy.BaseFragmentApiImpl;
import com.cydemex.supportyy.NavigationUtilApiImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * DartsFactory 实现：把各接口映射到其懒加载的单例实现
 */
public final class dreamerloveimpl$$$DartsFactory$$$proxy implements DartsFactory {

    private List<Darts> mDartsList;

    /**
     * Keyed by the exact Class object given to put, so a plain get must use that same Class;
     * asking with a subtype or supertype of a registered key finds nothing. Assigned only in init,
     * which the constructor calls.
     */
    private Map<Class, Darts> mDartsMap;

    /**
     * Initialization-on-demand holder: the JVM initializes this nested class, and so runs new
     * NavigationUtilApiImpl(), only on the first access to instance. Class initialization is
     * serialized by the JVM, so concurrent first calls still see one object. Each holder class
     * below repeats this pattern for its own implementation.
     */
    private static class NavigationUtilApiImplDartsInnerInstance {
        /**
         * If this constructor throws, initialization of the holder fails. That first access gets
         * ExceptionInInitializerError and any later access gets NoClassDefFoundError, with no
         * retry, so the key that maps here stays broken for the life of the class loader.
         */
        private static final NavigationUtilApiImpl instance = new NavigationUtilApiImpl();
    }

    /**
     * Backs the NavigationUtilApi entry, the last block in init. Being public static, it needs no
     * factory instance and returns the same object that the map entry's getImplInstance returns.
     */
    public static NavigationUtilApiImpl getNavigationUtilApiImplInstance() {
        return NavigationUtilApiImplDartsInnerInstance.instance;
    }

    /**
     * Nothing in the constructor or init touches this holder, so creating the factory does not
     * construct BaseFragmentApiImpl; that waits for the first call to the getter below.
     */
    private static class BaseFragmentApiImplDartsInnerInstance {
        private static final BaseFragmentApiImpl instance = new BaseFragmentApiImpl();
    }

    /**
     * Returned for the BaseFragmentApi key.
     */
    public static BaseFragmentApiImpl getBaseFragmentApiImplInstance() {
        return BaseFragmentApiImplDartsInnerInstance.instance;
    }

    /**
     * Holds the VideoStatusImpl that init registers under VideoPlayStatusApi.
     */
    private static class VideoStatusImplDartsInnerInstance {
        private static final VideoStatusImpl instance = new VideoStatusImpl();
    }

    public static VideoStatusImpl getVideoStatusImplInstance() {
        return VideoStatusImplDartsInnerInstance.instance;
    }

    /**
     * Holds the WebViewFragmentImpl that init registers under WebViewHost.
     */
    private static class WebViewFragmentImplDartsInnerInstance {
        private static final WebViewFragmentImpl instance = new WebViewFragmentImpl();
    }

    public static WebViewFragmentImpl getWebViewFragmentImplInstance() {
        return WebViewFragmentImplDartsInnerInstance.instance;
    }

    /**
     * The holder and getter names say WebJsModelImpl, but the object built is a WebJsBridge. The
     * JsRegistrar entry in init reaches it through getWebJsModelImplInstance, so renaming either
     * one must keep that call in step.
     */
    private static class WebJsModelImplDartsInnerInstance {
        private static final WebJsBridge instance = new WebJsBridge();
    }

    public static WebJsBridge getWebJsModelImplInstance() {
        return WebJsModelImplDartsInnerInstance.instance;
    }

    /**
     * DalteZoParserApi is instantiated directly with new here, so it is a concrete class; init
     * registers it under DalteZoLifecycle.
     */
    private static class DalteZoParserApiDartsInnerInstance {
        private static final DalteZoParserApi instance = new DalteZoParserApi();
    }

    public static DalteZoParserApi getDalteZoParserApiInstance() {
        return DalteZoParserApiDartsInnerInstance.instance;
    }

    /**
     * Holds a UserControlApiImpl, although the holder and getter names leave off Impl; the
     * GalbeTiaHost key resolves here.
     */
    private static class UserControlApiDartsInnerInstance {
        private static final UserControlApiImpl instance = new UserControlApiImpl();
    }

    public static UserControlApiImpl getUserControlApiInstance() {
        return UserControlApiDartsInnerInstance.instance;
    }

    /**
     * EllaLioUserCoreImpl is the one instance behind both UserCore and UserInfoService2, because
     * init puts a single Darts object under both keys.
     */
    private static class EllaLioUserCoreImplDartsInnerInstance {
        private static final EllaLioUserCoreImpl instance = new EllaLioUserCoreImpl();
    }

    public static EllaLioUserCoreImpl getEllaLioUserCoreImplInstance() {
        return EllaLioUserCoreImplDartsInnerInstance.instance;
    }

    /**
     * Holder and getter carry a Zw prefix, but the object is a LoveSubscribeLiveRoomImpl; the
     * SubscribeService key resolves here.
     */
    private static class ZwLoveSubscribeLiveRoomDartsInnerInstance {
        private static final LoveSubscribeLiveRoomImpl instance = new LoveSubscribeLiveRoomImpl();
    }

    public static LoveSubscribeLiveRoomImpl getZwLoveSubscribeLiveRoomInstance() {
        return ZwLoveSubscribeLiveRoomDartsInnerInstance.instance;
    }

    /**
     * Holds the SelviVikProxy reached from the LiveOverlayHost key, not from SelviVikService,
     * which init maps to SelviVikHttpApiImpl instead.
     */
    private static class SelviVikProxyDartsInnerInstance {
        private static final SelviVikProxy instance = new SelviVikProxy();
    }

    public static SelviVikProxy getSelviVikProxyInstance() {
        return SelviVikProxyDartsInnerInstance.instance;
    }

    /**
     * Holds the SelviVikHttpApiImpl that the SelviVikService entry returns; it is a separate
     * object from the SelviVikProxy above.
     */
    private static class SelviVikHttpApiImplDartsInnerInstance {
        private static final SelviVikHttpApiImpl instance = new SelviVikHttpApiImpl();
    }

    public static SelviVikHttpApiImpl getSelviVikHttpApiImplInstance() {
        return SelviVikHttpApiImplDartsInnerInstance.instance;
    }

    /**
     * Holds a ShineCacheProcess, which init registers under the ToastUtil key.
     */
    private static class ShineCacheProcessDartsInnerInstance {
        private static final ShineCacheProcess instance = new ShineCacheProcess();
    }

    public static ShineCacheProcess getShineCacheProcessInstance() {
        return ShineCacheProcessDartsInnerInstance.instance;
    }

    /**
     * Holds the ShareCoreImpl returned for ShareService; the Zw prefix appears only in the holder
     * and getter names.
     */
    private static class ZwShareCoreImplDartsInnerInstance {
        private static final ShareCoreImpl instance = new ShareCoreImpl();
    }

    public static ShareCoreImpl getZwShareCoreImplInstance() {
        return ZwShareCoreImplDartsInnerInstance.instance;
    }

    /**
     * Holds the PersonCardCoreImpl returned for PersonalInfoCardFactory.
     */
    private static class ZwPersonCardCoreImplDartsInnerInstance {
        private static final PersonCardCoreImpl instance = new PersonCardCoreImpl();
    }

    public static PersonCardCoreImpl getZwPersonCardCoreImplInstance() {
        return ZwPersonCardCoreImplDartsInnerInstance.instance;
    }

    /**
     * The holder name mentions a user-card view creator, but it builds a LoveGiftUserCardCreator;
     * the PersonalCardCreatorFactory key resolves here.
     */
    private static class LoveGiftUserCardViewCreatorImplDartsInnerInstance {
        private static final LoveGiftUserCardCreator instance = new LoveGiftUserCardCreator();
    }

    public static LoveGiftUserCardCreator getLoveGiftUserCardViewCreatorImplInstance() {
        return LoveGiftUserCardViewCreatorImplDartsInnerInstance.instance;
    }

    /**
     * Named EllaLioPermission, yet it holds a MicrophonePermissionChecker, which init registers
     * under MicPermissionChecker.
     */
    private static class EllaLioPermissionDartsInnerInstance {
        private static final MicrophonePermissionChecker instance = new MicrophonePermissionChecker();
    }

    public static MicrophonePermissionChecker getEllaLioPermissionInstance() {
        return EllaLioPermissionDartsInnerInstance.instance;
    }

    /**
     * Holds the LiveRoomCompereMicPageCore returned for the AnnounceBroMgrKey key.
     */
    private static class LiveRoomCompereMicPageCoreDartsInnerInstance {
        private static final LiveRoomCompereMicPageCore instance = new LiveRoomCompereMicPageCore();
    }

    public static LiveRoomCompereMicPageCore getLiveRoomCompereMicPageCoreInstance() {
        return LiveRoomCompereMicPageCoreDartsInnerInstance.instance;
    }

    /**
     * Holder and getter say ZwMatrixImpl, while the object is a ZwMatrixStatImpl; init maps
     * CountdownController to it.
     */
    private static class ZwMatrixImplDartsInnerInstance {
        private static final ZwMatrixStatImpl instance = new ZwMatrixStatImpl();
    }

    public static ZwMatrixStatImpl getZwMatrixImplInstance() {
        return ZwMatrixImplDartsInnerInstance.instance;
    }

    /**
     * Holds the ZwMainBizSceneDecorator returned for MelveRoParamApi.
     */
    private static class ZwMainBizSceneDecoratorDartsInnerInstance {
        private static final ZwMainBizSceneDecorator instance = new ZwMainBizSceneDecorator();
    }

    public static ZwMainBizSceneDecorator getZwMainBizSceneDecoratorInstance() {
        return ZwMainBizSceneDecoratorDartsInnerInstance.instance;
    }

    /**
     * Holds the LoveNewMultiLinkMicBridgeImpl returned for LinkMicBridge.
     */
    private static class LoveNewMultiLinkMicBridgeImplDartsInnerInstance {
        private static final LoveNewMultiLinkMicBridgeImpl instance = new LoveNewMultiLinkMicBridgeImpl();
    }

    public static LoveNewMultiLinkMicBridgeImpl getLoveNewMultiLinkMicBridgeImplInstance() {
        return LoveNewMultiLinkMicBridgeImplDartsInnerInstance.instance;
    }

    /**
     * Holds the LoveCameraApiImpl returned for CameraAuthChecker. It is a different object from
     * StartLiveCoreImpl, which serves LiveCameraController.
     */
    private static class LoveCameraApiImplDartsInnerInstance {
        private static final LoveCameraApiImpl instance = new LoveCameraApiImpl();
    }

    public static LoveCameraApiImpl getLoveCameraApiImplInstance() {
        return LoveCameraApiImplDartsInnerInstance.instance;
    }

    /**
     * Named EllaLioMediaEncode but holds a LoveMediaEncodeApiImpl, which init registers under
     * MultiLianmaiConfigProvider.
     */
    private static class EllaLioMediaEncodeApiImplDartsInnerInstance {
        private static final LoveMediaEncodeApiImpl instance = new LoveMediaEncodeApiImpl();
    }

    public static LoveMediaEncodeApiImpl getEllaLioMediaEncodeApiImplInstance() {
        return EllaLioMediaEncodeApiImplDartsInnerInstance.instance;
    }

    /**
     * Holds the one GiftProviderImpl shared by the SeatInfoProvider and RoomCompereSource entries.
     * State changed through one key is visible through the other, because both Darts callbacks
     * call getZwGiftProviderImplInstance.
     */
    private static class ZwGiftProviderImplDartsInnerInstance {
        private static final GiftProviderImpl instance = new GiftProviderImpl();
    }

    public static GiftProviderImpl getZwGiftProviderImplInstance() {
        return ZwGiftProviderImplDartsInnerInstance.instance;
    }

    /**
     * Holds the GiftEffectApiImpl returned for GiftEffectChecker.
     */
    private static class GiftEffectApiImplDartsInnerInstance {
        private static final GiftEffectApiImpl instance = new GiftEffectApiImpl();
    }

    public static GiftEffectApiImpl getGiftEffectApiImplInstance() {
        return GiftEffectApiImplDartsInnerInstance.instance;
    }

    /**
     * Holds the RevenueGiftDataImpl returned for RevenueGiftData. It is a separate object from
     * RevenueGiftDataBussImpl, whose keys are GiftInfoProvider and PropSender.
     */
    private static class RevenueGiftDataImplDartsInnerInstance {
        private static final RevenueGiftDataImpl instance = new RevenueGiftDataImpl();
    }

    public static RevenueGiftDataImpl getRevenueGiftDataImplInstance() {
        return RevenueGiftDataImplDartsInnerInstance.instance;
    }

    /**
     * Holds the RevenueGiftDataBussImpl that init places under two keys through one Darts object.
     */
    private static class RevenueGiftDataBussImplDartsInnerInstance {
        private static final RevenueGiftDataBussImpl instance = new RevenueGiftDataBussImpl();
    }

    public static RevenueGiftDataBussImpl getRevenueGiftDataBussImplInstance() {
        return RevenueGiftDataBussImplDartsInnerInstance.instance;
    }

    /**
     * Holds the DreamerFontApiImpl returned for FontProvider; the getter name leaves off Impl.
     */
    private static class DreamerFontApiDartsInnerInstance {
        private static final DreamerFontApiImpl instance = new DreamerFontApiImpl();
    }

    public static DreamerFontApiImpl getDreamerFontApiInstance() {
        return DreamerFontApiDartsInnerInstance.instance;
    }

    /**
     * Holds the PlatformApiImpl returned for HeaderProvider.
     */
    private static class PlatformApiImplDartsInnerInstance {
        private static final PlatformApiImpl instance = new PlatformApiImpl();
    }

    public static PlatformApiImpl getPlatformApiImplInstance() {
        return PlatformApiImplDartsInnerInstance.instance;
    }

    /**
     * DreamerFlavorLoveImpl backs both LoveFlavorApi and CompereSupport, each through its own
     * Darts wrapper, yet both wrappers return this one instance.
     */
    private static class DreamerFlavorLoveImplDartsInnerInstance {
        private static final DreamerFlavorLoveImpl instance = new DreamerFlavorLoveImpl();
    }

    public static DreamerFlavorLoveImpl getDreamerFlavorLoveImplInstance() {
        return DreamerFlavorLoveImplDartsInnerInstance.instance;
    }

    /**
     * Holds the DreamerEnvApiImpl returned for AppIdProvider.
     */
    private static class DreamerEnvApiImplDartsInnerInstance {
        private static final DreamerEnvApiImpl instance = new DreamerEnvApiImpl();
    }

    public static DreamerEnvApiImpl getDreamerEnvApiImplInstance() {
        return DreamerEnvApiImplDartsInnerInstance.instance;
    }

    /**
     * Holds the MultipleLeaveDialogTipImpl returned for DialogTipView.
     */
    private static class MultipleLeaveDialogTipImplDartsInnerInstance {
        private static final MultipleLeaveDialogTipImpl instance = new MultipleLeaveDialogTipImpl();
    }

    public static MultipleLeaveDialogTipImpl getMultipleLeaveDialogTipImplInstance() {
        return MultipleLeaveDialogTipImplDartsInnerInstance.instance;
    }

    /**
     * Holds the LoveTemplateLiftApiImpl, under a Zw-prefixed holder name, that init registers
     * under ChannelLinkPreparer.
     */
    private static class ZwLoveTemplateLiftApiImplDartsInnerInstance {
        private static final LoveTemplateLiftApiImpl instance = new LoveTemplateLiftApiImpl();
    }

    public static LoveTemplateLiftApiImpl getZwLoveTemplateLiftApiImplInstance() {
        return ZwLoveTemplateLiftApiImplDartsInnerInstance.instance;
    }

    /**
     * Holds the ZwDiversityComponentImpl returned for LiveComponentHost. It is a separate object
     * from the DreamerGiftDiversityImpl kept for IGiftDiversityApi.
     */
    private static class ZwDiversityComponentImplDartsInnerInstance {
        private static final ZwDiversityComponentImpl instance = new ZwDiversityComponentImpl();
    }

    public static ZwDiversityComponentImpl getZwDiversityComponentImplInstance() {
        return ZwDiversityComponentImplDartsInnerInstance.instance;
    }

    /**
     * Holds the DreamerGiftDiversityImpl returned for IGiftDiversityApi.
     */
    private static class DreamerGiftDiversityImplDartsInnerInstance {
        private static final DreamerGiftDiversityImpl instance = new DreamerGiftDiversityImpl();
    }

    public static DreamerGiftDiversityImpl getDreamerGiftDiversityImplInstance() {
        return DreamerGiftDiversityImplDartsInnerInstance.instance;
    }

    /**
     * Holds the LoveRenvaNorApiImpl returned for TalentAnchorApi.
     */
    private static class LoveRenvaNorApiImplDartsInnerInstance {
        private static final LoveRenvaNorApiImpl instance = new LoveRenvaNorApiImpl();
    }

    public static LoveRenvaNorApiImpl getLoveRenvaNorApiImplInstance() {
        return LoveRenvaNorApiImplDartsInnerInstance.instance;
    }

    /**
     * Holder and getter say ZwStartLiveCoreImpl, while the object is a StartLiveCoreImpl; the
     * LiveCameraController key resolves here.
     */
    private static class ZwStartLiveCoreImplDartsInnerInstance {
        private static final StartLiveCoreImpl instance = new StartLiveCoreImpl();
    }

    public static StartLiveCoreImpl getZwStartLiveCoreImplInstance() {
        return ZwStartLiveCoreImplDartsInnerInstance.instance;
    }

    /**
     * Holds the ZwPublicChatImpl returned for ChatMessageController.
     */
    private static class ZwPublicChatImplDartsInnerInstance {
        private static final ZwPublicChatImpl instance = new ZwPublicChatImpl();
    }

    public static ZwPublicChatImpl getZwPublicChatImplInstance() {
        return ZwPublicChatImplDartsInnerInstance.instance;
    }

    /**
     * Holds the ZwPrivateChatCoreImpl returned for PrivateChatController.
     */
    private static class ZwPrivateChatCoreImplDartsInnerInstance {
        private static final ZwPrivateChatCoreImpl instance = new ZwPrivateChatCoreImpl();
    }

    public static ZwPrivateChatCoreImpl getZwPrivateChatCoreImplInstance() {
        return ZwPrivateChatCoreImplDartsInnerInstance.instance;
    }

    /**
     * Holds the LoveCoreProviderImpl returned for LoveCoreProvider.
     */
    private static class LoveCoreProviderImplDartsInnerInstance {
        private static final LoveCoreProviderImpl instance = new LoveCoreProviderImpl();
    }

    public static LoveCoreProviderImpl getLoveCoreProviderImplInstance() {
        return LoveCoreProviderImplDartsInnerInstance.instance;
    }

    /**
     * Holds the LoveBackgroundApiImpl returned for ChannelBackgroundCache.
     */
    private static class LoveBackgroundApiImplDartsInnerInstance {
        private static final LoveBackgroundApiImpl instance = new LoveBackgroundApiImpl();
    }

    public static LoveBackgroundApiImpl getLoveBackgroundApiImplInstance() {
        return LoveBackgroundApiImplDartsInnerInstance.instance;
    }

    /**
     * Holder and getter are named DreamerReadyLeaveChannelCoreImp, but the object is a
     * ReadyLeaveChannelImpl; the ReadyLeaveChannelCallback key resolves here.
     */
    private static class DreamerReadyLeaveChannelCoreImpDartsInnerInstance {
        private static final ReadyLeaveChannelImpl instance = new ReadyLeaveChannelImpl();
    }

    public static ReadyLeaveChannelImpl getDreamerReadyLeaveChannelCoreImpInstance() {
        return DreamerReadyLeaveChannelCoreImpDartsInnerInstance.instance;
    }

    /**
     * Holds the AvatarFrameUiServiceImpl returned for AvatarFrameUiService.
     */
    private static class AvatarFrameUiServiceImplDartsInnerInstance {
        private static final AvatarFrameUiServiceImpl instance = new AvatarFrameUiServiceImpl();
    }

    public static AvatarFrameUiServiceImpl getAvatarFrameUiServiceImplInstance() {
        return AvatarFrameUiServiceImplDartsInnerInstance.instance;
    }

    /**
     * Holds the SyvoVanApiImpl that the RalmeNoController entry returns.
     */
    private static class SyvoVanApiImplDartsInnerInstance {
        private static final SyvoVanApiImpl instance = new SyvoVanApiImpl();
    }

    public static SyvoVanApiImpl getSyvoVanApiImplInstance() {
        return SyvoVanApiImplDartsInnerInstance.instance;
    }

    /**
     * Holds the RemoteAnimResFetcherImpl returned for AnimResFetcher.
     */
    private static class RemoteAnimResFetcherImplDartsInnerInstance {
        private static final RemoteAnimResFetcherImpl instance = new RemoteAnimResFetcherImpl();
    }

    public static RemoteAnimResFetcherImpl getRemoteAnimResFetcherImplInstance() {
        return RemoteAnimResFetcherImplDartsInnerInstance.instance;
    }

    /**
     * Holds the HostApiImpl behind the first key that init registers, HostApi.
     */
    private static class HostApiImplDartsInnerInstance {
        private static final HostApiImpl instance = new HostApiImpl();
    }

    public static HostApiImpl getHostApiImplInstance() {
        return HostApiImplDartsInnerInstance.instance;
    }

    /**
     * Holds the RankIxbeTraImpl returned for RankIxbeTra.
     */
    private static class RankIxbeTraImplDartsInnerInstance {
        private static final RankIxbeTraImpl instance = new RankIxbeTraImpl();
    }

    public static RankIxbeTraImpl getRankIxbeTraImplInstance() {
        return RankIxbeTraImplDartsInnerInstance.instance;
    }

    /**
     * Builds the whole map on every construction, but only the map and its Darts wrappers are
     * allocated here; no implementation is built yet. A second factory gets its own map, yet it
     * shares every implementation with the first, since those live in static holders.
     */
    public dreamerloveimpl$$$DartsFactory$$$proxy() {
        init();
    }

    private void init() {
        // Assigns a fresh HashMap, so calling init again would drop any entries added since
        // instead of merging. HashMap iteration order is unspecified, so the order of the blocks
        // below sets no lookup or iteration order.
        mDartsMap = new HashMap<>();
        /** HostApiImpl */
        {
            // Every block in init passes true as the first Darts argument. The anonymous
            // InnerClass defers the getter call until getImplInstance runs.
            Darts darts = new Darts(true, new Darts.InnerClass() {
                @Override
                public Object getImplInstance() {
                    // Calling the static getter here, instead of storing an instance when init
                    // runs, keeps construction lazy: this line runs only when the entry is asked
                    // for its implementation.
                    return getHostApiImplInstance();
                }
            });
            // put replaces an existing key without error. The 50 keys put by init are all
            // distinct, so no block overwrites another, but a new block reusing one of them would
            // replace that earlier entry.
            mDartsMap.put(HostApi.class, darts);
        }
        /** RankIxbeTraImpl */
        {
            Darts darts = new Darts(true, new Darts.InnerClass() {
                @Override
                public Object getImplInstance() {
                    return getRankIxbeTraImplInstance();
                }
            });
            mDartsMap.put(RankIxbeTra.class, darts);
        }
        /** RemoteAnimResFetcherImpl */
        {
            Darts darts = new Darts(true, new Darts.InnerClass() {
                @Override
                public Object getImplInstance() {
                    // For example, the first lookup by AnimResFetcher.class reaches this call,
                    // which initializes the holder and constructs RemoteAnimResFetcherImpl. Every
                    // later lookup returns that same object with no new construction.
                    return getRemoteAnimResFetcherImplInstance();
                }
            });
            mDartsMap.put(AnimResFetcher.class, darts);
        }
        /** SyvoVanApiImpl */
        {
            Darts darts = new Darts(true, new Darts.InnerClass() {
                @Override
                public Object getImplInstance() {
                    return getSyvoVanApiImplInstance();
                }
            });
            // The key here is RalmeNoController, while the label above names the implementation
            // SyvoVanApiImpl.
            mDartsMap.put(RalmeNoController.class, darts);
        }
        /** AvatarFrameUiServiceImpl */
        {
            Darts darts = new Darts(true, new Darts.InnerClass() {
                @Override
                public Object getImplInstance() {
                    return getAvatarFrameUiServiceImplInstance();
                }
            });
            mDartsMap.put(AvatarFrameUiService.class, darts);
        }
        /** ReadyLeaveChannelImpl */
        {
            Darts darts = new Darts(true, new Darts.InnerClass() {
                @Override
                public Object getImplInstance() {
                    return getDreamerReadyLeaveChannelCoreImpInstance();
                }
            });
            // The key is the callback type ReadyLeaveChannelCallback, while the value is
            // ReadyLeaveChannelImpl, reached through a getter whose name differs from both.
            mDartsMap.put(ReadyLeaveChannelCallback.class, darts);
        }
        /** LoveBackgroundApiImpl */
        {
            Darts darts = new Darts(true, new Darts.InnerClass() {
                @Override
                public Object getImplInstance() {
                    return getLoveBackgroundApiImplInstance();
                }
            });
            mDartsMap.put(ChannelBackgroundCache.class, darts);
        }
        /** LoveCoreProviderImpl */
        {
            Darts darts = new Darts(true, new Darts.InnerClass() {
                @Override
                public Object getImplInstance() {
                    return getLoveCoreProviderImplInstance();
                }
            });
            mDartsMap.put(LoveCoreProvider.class, darts);
        }
        /** ZwPrivateChatCoreImpl */
        {
            Darts darts = new Darts(true, new Darts.InnerClass() {
                @Override
                public Object getImplInstance() {
                    return getZwPrivateChatCoreImplInstance();
                }
            });
            mDartsMap.put(PrivateChatController.class, darts);
        }
        /** ZwPublicChatImpl */
        {
            Darts darts = new Darts(true, new Darts.InnerClass() {
                @Override
                public Object getImplInstance() {
                    return getZwPublicChatImplInstance();
                }
            });
            mDartsMap.put(ChatMessageController.class, darts);
        }
        /** ZwStartLiveCoreImpl */
        {
            Darts darts = new Darts(true, new Darts.InnerClass() {
                @Override
                public Object getImplInstance() {
                    return getZwStartLiveCoreImplInstance();
                }
            });
            // This key resolves to StartLiveCoreImpl. The similarly named camera key
            // CameraAuthChecker resolves to LoveCameraApiImpl instead.
            mDartsMap.put(LiveCameraController.class, darts);
        }
        /** LoveRenvaNorApiImpl */
        {
            Darts darts = new Darts(true, new Darts.InnerClass() {
                @Override
                public Object getImplInstance() {
                    return getLoveRenvaNorApiImplInstance();
                }
            });
            mDartsMap.put(TalentAnchorApi.class, darts);
        }
        /** DreamerGiftDiversityImpl */
        {
            Darts darts = new Darts(true, new Darts.InnerClass() {
                @Override
                public Object getImplInstance() {
                    return getDreamerGiftDiversityImplInstance();
                }
            });
            // The two diversity implementations end up under unrelated keys: this one under
            // IGiftDiversityApi, and ZwDiversityComponentImpl in the next block under
            // LiveComponentHost.
            mDartsMap.put(IGiftDiversityApi.class, darts);
        }
        /** ZwDiversityComponentImpl */
        {
            Darts darts = new Darts(true, new Darts.InnerClass() {
                @Override
                public Object getImplInstance() {
                    return getZwDiversityComponentImplInstance();
                }
            });
            mDartsMap.put(LiveComponentHost.class, darts);
        }
        /** LoveTemplateLiftApiImpl */
        {
            Darts darts = new Darts(true, new Darts.InnerClass() {
                @Override
                public Object getImplInstance() {
                    return getZwLoveTemplateLiftApiImplInstance();
                }
            });
            mDartsMap.put(ChannelLinkPreparer.class, darts);
        }
        /** MultipleLeaveDialogTipImpl */
        {
            Darts darts = new Darts(true, new Darts.InnerClass() {
                @Override
                public Object getImplInstance() {
                    return getMultipleLeaveDialogTipImplInstance();
                }
            });
            mDartsMap.put(DialogTipView.class, darts);
        }
        /** DreamerEnvApiImpl */
        {
            Darts darts = new Darts(true, new Darts.InnerClass() {
                @Override
                public Object getImplInstance() {
                    return getDreamerEnvApiImplInstance();
                }
            });
            mDartsMap.put(AppIdProvider.class, darts);
        }
        /** DreamerFlavorLoveImpl */
        {
            Darts darts = new Darts(true, new Darts.InnerClass() {
                @Override
                public Object getImplInstance() {
                    return getDreamerFlavorLoveImplInstance();
                }
            });
            mDartsMap.put(LoveFlavorApi.class, darts);
        }
        /** DreamerFlavorLoveImpl */
        {
            // This is a second Darts wrapper for DreamerFlavorLoveImpl, separate from the
            // LoveFlavorApi one. Both call the same getter, so CompereSupport and LoveFlavorApi
            // return one shared object.
            Darts darts = new Darts(true, new Darts.InnerClass() {
                @Override
                public Object getImplInstance() {
                    return getDreamerFlavorLoveImplInstance();
                }
            });
            mDartsMap.put(CompereSupport.class, darts);
        }
        /** PlatformApiImpl */
        {
            Darts darts = new Darts(true, new Darts.InnerClass() {
                @Override
                public Object getImplInstance() {
                    return getPlatformApiImplInstance();
                }
            });
            mDartsMap.put(HeaderProvider.class, darts);
        }
        /** DreamerFontApiImpl */
        {
            Darts darts = new Darts(true, new Darts.InnerClass() {
                @Override
                public Object getImplInstance() {
                    return getDreamerFontApiInstance();
                }
            });
            mDartsMap.put(FontProvider.class, darts);
        }
        /** RevenueGiftDataBussImpl */
        {
            Darts darts = new Darts(true, new Darts.InnerClass() {
                @Override
                public Object getImplInstance() {
                    return getRevenueGiftDataBussImplInstance();
                }
            });
            // Both keys share this one Darts object, unlike the two-block pattern used for
            // DreamerFlavorLoveImpl; either way a lookup returns the same RevenueGiftDataBussImpl.
            // PropSender is written fully qualified because it is not imported.
            mDartsMap.put(GiftInfoProvider.class, darts); mDartsMap.put(com.duowan.cydemex.model.PropSender.class, darts);
        }
        /** RevenueGiftDataImpl */
        {
            Darts darts = new Darts(true, new Darts.InnerClass() {
                @Override
                public Object getImplInstance() {
                    return getRevenueGiftDataImplInstance();
                }
            });
            // RevenueGiftData resolves to RevenueGiftDataImpl, not to RevenueGiftDataBussImpl from
            // the previous block.
            mDartsMap.put(RevenueGiftData.class, darts);
        }
        /** GiftEffectApiImpl */
        {
            Darts darts = new Darts(true, new Darts.InnerClass() {
                @Override
                public Object getImplInstance() {
                    return getGiftEffectApiImplInstance();
                }
            });
            mDartsMap.put(GiftEffectChecker.class, darts);
        }
        /** GiftProviderImpl */
        {
            Darts darts = new Darts(true, new Darts.InnerClass() {
                @Override
                public Object getImplInstance() {
                    return getZwGiftProviderImplInstance();
                }
            });
            // GiftProviderImpl also backs two keys. This entry and the RoomCompereSource entry
            // below resolve to one shared instance.
            mDartsMap.put(SeatInfoProvider.class, darts);
        }
        /** GiftProviderImpl */
        {
            Darts darts = new Darts(true, new Darts.InnerClass() {
                @Override
                public Object getImplInstance() {
                    return getZwGiftProviderImplInstance();
                }
            });
            mDartsMap.put(RoomCompereSource.class, darts);
        }
        /** LoveMediaEncodeApiImpl */
        {
            Darts darts = new Darts(true, new Darts.InnerClass() {
                @Override
                public Object getImplInstance() {
                    return getEllaLioMediaEncodeApiImplInstance();
                }
            });
            // MultiLianmaiConfigProvider resolves to LoveMediaEncodeApiImpl through the
            // EllaLio-named getter.
            mDartsMap.put(MultiLianmaiConfigProvider.class, darts);
        }
        /** LoveCameraApiImpl */
        {
            Darts darts = new Darts(true, new Darts.InnerClass() {
                @Override
                public Object getImplInstance() {
                    return getLoveCameraApiImplInstance();
                }
            });
            mDartsMap.put(CameraAuthChecker.class, darts);
        }
        /** LoveNewMultiLinkMicBridgeImpl */
        {
            Darts darts = new Darts(true, new Darts.InnerClass() {
                @Override
                public Object getImplInstance() {
                    return getLoveNewMultiLinkMicBridgeImplInstance();
                }
            });
            mDartsMap.put(LinkMicBridge.class, darts);
        }
        /** ZwMainBizSceneDecorator */
        {
            Darts darts = new Darts(true, new Darts.InnerClass() {
                @Override
                public Object getImplInstance() {
                    return getZwMainBizSceneDecoratorInstance();
                }
            });
            mDartsMap.put(MelveRoParamApi.class, darts);
        }
        /** ZwMatrixStatImpl */
        {
            Darts darts = new Darts(true, new Darts.InnerClass() {
                @Override
                public Object getImplInstance() {
                    return getZwMatrixImplInstance();
                }
            });
            mDartsMap.put(CountdownController.class, darts);
        }
        /** LiveRoomCompereMicPageCore */
        {
            Darts darts = new Darts(true, new Darts.InnerClass() {
                @Override
                public Object getImplInstance() {
                    return getLiveRoomCompereMicPageCoreInstance();
                }
            });
            mDartsMap.put(AnnounceBroMgrKey.class, darts);
        }
        /** MicrophonePermissionChecker */
        {
            Darts darts = new Darts(true, new Darts.InnerClass() {
                @Override
                public Object getImplInstance() {
                    return getEllaLioPermissionInstance();
                }
            });
            // The key is MicPermissionChecker; the value type is a separate class,
            // MicrophonePermissionChecker, from another package.
            mDartsMap.put(MicPermissionChecker.class, darts);
        }
        /** LoveGiftUserCardCreator */
        {
            Darts darts = new Darts(true, new Darts.InnerClass() {
                @Override
                public Object getImplInstance() {
                    return getLoveGiftUserCardViewCreatorImplInstance();
                }
            });
            mDartsMap.put(PersonalCardCreatorFactory.class, darts);
        }
        /** PersonCardCoreImpl */
        {
            Darts darts = new Darts(true, new Darts.InnerClass() {
                @Override
                public Object getImplInstance() {
                    return getZwPersonCardCoreImplInstance();
                }
            });
            mDartsMap.put(PersonalInfoCardFactory.class, darts);
        }
        /** ShareCoreImpl */
        {
            Darts darts = new Darts(true, new Darts.InnerClass() {
                @Override
                public Object getImplInstance() {
                    return getZwShareCoreImplInstance();
                }
            });
            mDartsMap.put(ShareService.class, darts);
        }
        /** ShineCacheProcess */
        {
            Darts darts = new Darts(true, new Darts.InnerClass() {
                @Override
                public Object getImplInstance() {
                    return getShineCacheProcessInstance();
                }
            });
            // A lookup by ToastUtil.class returns the ShineCacheProcess singleton.
            mDartsMap.put(ToastUtil.class, darts);
        }
        /** SelviVikHttpApiImpl */
        {
            Darts darts = new Darts(true, new Darts.InnerClass() {
                @Override
                public Object getImplInstance() {
                    return getSelviVikHttpApiImplInstance();
                }
            });
            // SelviVikService resolves to SelviVikHttpApiImpl. The SelviVikProxy instance sits
            // under LiveOverlayHost two blocks later.
            mDartsMap.put(SelviVikService.class, darts);
        }
        /** SelviVikProxy */
        {
            Darts darts = new Darts(true, new Darts.InnerClass() {
                @Override
                public Object getImplInstance() {
                    return getSelviVikProxyInstance();
                }
            });
            // The key here is LiveOverlayHost, while the label above names the implementation
            // SelviVikProxy.
            mDartsMap.put(LiveOverlayHost.class, darts);
        }
        /** LoveSubscribeLiveRoomImpl */
        {
            Darts darts = new Darts(true, new Darts.InnerClass() {
                @Override
                public Object getImplInstance() {
                    return getZwLoveSubscribeLiveRoomInstance();
                }
            });
            mDartsMap.put(SubscribeService.class, darts);
        }
        /** EllaLioUserCoreImpl */
        {
            Darts darts = new Darts(true, new Darts.InnerClass() {
                @Override
                public Object getImplInstance() {
                    return getEllaLioUserCoreImplInstance();
                }
            });
            // UserCore and the nested type UserInfoService2 share this one Darts object, so either
            // lookup yields the same EllaLioUserCoreImpl.
            mDartsMap.put(UserCore.class, darts);
            // UserInfoService2 is a nested type written with its full name because it is not
            // imported.
            mDartsMap.put(com.duowan.cydemex.model.UserInfoApi.UserInfoService2.class, darts);
        }
        /** UserControlApiImpl */
        {
            Darts darts = new Darts(true, new Darts.InnerClass() {
                @Override
                public Object getImplInstance() {
                    return getUserControlApiInstance();
                }
            });
            // GalbeTiaHost resolves to UserControlApiImpl.
            mDartsMap.put(GalbeTiaHost.class, darts);
        }
        /** DalteZoParserApi */
        {
            Darts darts = new Darts(true, new Darts.InnerClass() {
                @Override
                public Object getImplInstance() {
                    return getDalteZoParserApiInstance();
                }
            });
            mDartsMap.put(DalteZoLifecycle.class, darts);
        }
        /** WebJsBridge */
        {
            Darts darts = new Darts(true, new Darts.InnerClass() {
                @Override
                public Object getImplInstance() {
                    return getWebJsModelImplInstance();
                }
            });
            // JsRegistrar resolves to the WebJsBridge singleton.
            mDartsMap.put(JsRegistrar.class, darts);
        }
        /** WebViewFragmentImpl */
        {
            Darts darts = new Darts(true, new Darts.InnerClass() {
                @Override
                public Object getImplInstance() {
                    return getWebViewFragmentImplInstance();
                }
            });
            // WebViewHost resolves to WebViewFragmentImpl.
            mDartsMap.put(WebViewHost.class, darts);
        }
        /** VideoStatusImpl */
        {
            Darts darts = new Darts(true, new Darts.InnerClass() {
                @Override
                public Object getImplInstance() {
                    return getVideoStatusImplInstance();
                }
            });
            // VideoPlayStatusApi resolves to VideoStatusImpl.
            mDartsMap.put(VideoPlayStatusApi.class, darts);
        }
        /** BaseFragmentApiImpl */
        {
            Darts darts = new Darts(true, new Darts.InnerClass() {
                @Override
                public Object getImplInstance() {
                    return getBaseFragmentApiImplInstance();
                }
            });
            // BaseFragmentApi resolves to BaseFragmentApiImpl.
            mDartsMap.put(BaseFragmentApi.class, darts);
        }
        /** NavigationUtilApiImpl */
        {
            Darts darts = new Darts(true, new Darts.InnerClass() {
                @Override
                public Object getImplInstance() {
                    return getNavigationUtilApiImplInstance();
                }
            });
            // This is the last registration, so after init returns the map holds 50 keys served by
            // 46 distinct implementations.
            mDartsMap.put(NavigationUtilApi.class, darts);
        }
    }

    @Override
    public String getDartsFactoryName() {
        // This literal copy of the class's simple name does not track renames; renaming the class
        // leaves this string unchanged.
        return "dreamerloveimpl$$$DartsFactory$$$proxy";
    }

    @Override
    public Map<Class, Darts> getDartsMap() {
        // Returns the field itself, not a copy. A caller that puts or removes entries changes what
        // every later caller of this factory instance sees, though other factory instances keep
        // their own maps.
        return mDartsMap;
    }
}
