/*
 * Builds the bottom toolbar of a room screen, with mic, message, settings, config-entrance and
 * play-center buttons, and keeps it in step with the room's game type, the user's seat state and
 * talk-panel visibility. onViewCreated creates one CompositeDisposable and subscribes to a
 * game-type stream, a show-talk stream and a seat stream; each event updates a field here and then
 * calls presenter.refresh(). A game-type event also pushes the type to ChannelNavigationApi,
 * rebuilds the buttons and points the shared room menu fetcher at this component's fetcher. The
 * presenter is created by initData and reads the seat flag and game-type check back through its
 * callback. onDestroyView unbinds the presenter, disposes every subscription in the composite and
 * releases the menu fetcher.
 */
package com.cydemex.dreamer.toolsbar;

import roommenu.RoomFetcher;

import menufetcher.DynamicMenuActionFetcher;
import menufetcher.RoomFetcherReleasable;

import roomevent.RoomDetailInfoEvent;

import app.event.args.ShowTalkEvent;

import gamecenter.keyinfo.GameCenterKeyInfoEventArgs;
import loveevent.OpenGarneDexMicEvent;

import app.channel.api.ChannelNavigationApi;

import appevent.LoginSucceedEvent;

import services.ServiceLocator;

import toast.ToastUtil;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.channel.ChannelContext;

import app.live.event.ToggleState;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.lovebase.utils.DimensionUtil;
import com.duowan.mobile.basemedia.api.channel.ChannelApi;
import com.duowan.mobile.dispatcher.model.RoomType;
import com.duowan.cydemex.PluginBus;
import com.duowan.cydemex.model.LovePluginComponentModel;
import com.duowan.cydemex.playmodel.SubSidPair;
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel;
import com.duowan.yylovemodel.LoveModelBus;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.dreamer.bottomsheet.ui.RoomFetcherFactory;
import com.yy.mobile.bizmodel.login.LoginManager;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.plugin.fennero.core.config.RoomGameType;
import com.yy.mobile.plugin.fennero.ui.components.channelbottom.base.CommonGiftBtnComponent;
import com.yy.mobile.plugin.fennero.ui.components.channelbottom.buttons.ChannelConfigEntranceButton;
import com.yy.mobile.plugin.fennero.ui.components.channelbottom.buttons.ChannelMsgButton;
import com.yy.mobile.plugin.fennero.ui.components.channelbottom.buttons.ChannelPlayCenterButton;
import com.yy.mobile.plugin.fennero.ui.components.channelbottom.buttons.ChannelSettingButton;
import com.yy.mobile.plugin.fennero.ui.components.channelbottom.buttons.OpenCloseMicButton;
import com.yy.mobile.plugin.fennero.ui.presenter.bottom.LoveRoomBottomPresenter;
import com.yy.mobile.util.log.Logger;
import com.cydemex.dreamer.live.LoveOpenMicNoGetterImpl;
import com.cydemex.dreamer.room.menu.DefaultRoomMenuActionFetcher;
import com.cydemex.mobile.channel.mic.MicModel;
import com.cydemex.mobile.tools.multiplayer.sylevel.model.LovePluginLiveBusinessModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class LoveRoomBottomComponent extends CommonGiftBtnComponent {
    /**
     * Null until the first game-type event reaches the main thread, so isReady() is false until
     * then.
     */
    private RoomGameType roomGameType;

    /**
     * Last show value applied from a ShowTalkEvent; onDestroyView resets it to false so a new view
     * starts from the hidden state.
     */
    private Boolean talkShown = false;

    /**
     * Created in onViewCreated and disposed in onDestroyView; the register methods add to it, so
     * they must run after it exists.
     */
    private CompositeDisposable disposables = null;

    private RoomFetcherProvider fetcherProvider = null;

    /**
     * The current game-type subscription, kept separately so a later registerGameTypeChanged call
     * can remove it from the composite before subscribing again.
     */
    Disposable gameTypeDisposable;

    /**
     * Written by the seat stream on the main thread and read by the presenter callback.
     */
    private boolean inMultiVideoSeat = false;

    /**
     * Hands out one DefaultRoomMenuActionFetcher, created with the provider, and releases it on
     * destroy.
     */
    private static final class RoomFetcherProvider {
        private final DefaultRoomMenuActionFetcher menuFetcher;

        private RoomFetcherProvider() {
            menuFetcher = new DefaultRoomMenuActionFetcher();
        }

        /**
         * Returns the same fetcher for every game type; the argument is only logged.
         */
        RoomFetcher getRoomFetcher(final int gameType) {
            LogInjectManager.info("Inject_LoveRoomBottomComponent$RoomFetcherProvider", new Object[]{"getRoomFetcherByGameType", new Integer(gameType)});
            return menuFetcher;
        }

        /**
         * Casts the fetcher to RoomFetcherReleasable before releasing it, so
         * DefaultRoomMenuActionFetcher must implement that interface or this throws
         * ClassCastException.
         */
        void destroy() {
            LogInjectManager.info("Inject_LoveRoomBottomComponent$RoomFetcherProvider", new Object[]{"onDestroy"});
            ((RoomFetcherReleasable) menuFetcher).release();
        }
    }

    private EventBinder eventBinder;
    private LoveRoomBottomPresenter presenter;

    /**
     * Looks up the fetcher registered for ROOM_LOVE and, when it is a DynamicMenuActionFetcher and
     * a provider exists, swaps in the provider's fetcher; otherwise it only logs a warning and
     * leaves the fetcher unchanged.
     */
    private void changeRoomFetcher(final int oldGame) {
        LogInjectManager.info("Inject_LoveRoomBottomComponent", new Object[]{"changeRoomFetcher", new Integer(oldGame)});
        final RoomFetcher roomMenuActionFetcher = RoomFetcherFactory.INSTANCE.get(RoomType.ROOM_LOVE);
        if (roomMenuActionFetcher instanceof DynamicMenuActionFetcher && fetcherProvider != null) {
            ((DynamicMenuActionFetcher) roomMenuActionFetcher).setRoomFetcher(fetcherProvider.getRoomFetcher(oldGame));
        } else {
            Logger.w("LoveRoomBottomComponent", "changeRoomFetcher but RoomMenuActionFetcher not DynamicMenuActionFetcher");
        }
    }

    /**
     * Creates the presenter only once, but sets the activity and a new callback on every call, so
     * both initializeButtons and onRoomDetailInfoEvent can call it safely.
     */
    private void initData() {
        LogInjectManager.info("Inject_LoveRoomBottomComponent", new Object[]{"initData"});
        if (presenter == null) {
            presenter = new LoveRoomBottomPresenter();
        }
        presenter.setActivity(getActivity());

        presenter.setCallback(new LoveRoomBottomPresenter.Callback() {
            @Override
            public boolean isInMultVideoRoomSeat() {
                LogInjectManager.info("Inject_LoveRoomBottomComponent$7", new Object[]{"isInMultVideoRoomSeat"});
                // Reflects the latest seat event, or false before any event has arrived.
                return inMultiVideoSeat;
            }

            @Override
            public boolean isUnMultVideoRoom() {
                LogInjectManager.info("Inject_LoveRoomBottomComponent$7", new Object[]{"isUnMultVideoRoom"});
                return isMatchNoMultiVideoGameType();
            }
        });
    }

    /**
     * True only when a GameCenterModel exists and its game type is 0, 2 or 7; with no model it
     * returns false, and a type of 3 also gives false.
     */
    private boolean isMatchNoMultiVideoGameType() {
        LogInjectManager.info("Inject_LoveRoomBottomComponent", new Object[]{"isMatchNoMultiVideoGameType"});
        GameCenterModel gameCenterModel = LoveModelManager.getModel2(GameCenterModel.class);

        return gameCenterModel != null && (gameCenterModel.getGameType() == 0
                || gameCenterModel.getGameType() == 2
                || gameCenterModel.getGameType() == 7);
    }

    /**
     * 游戏类型切换
     */
    private void onGameTypeChanged(ChannelGameInfo gameInfo) {
        // Needs the presenter built by initData; this method only triggers a refresh.
        LogInjectManager.info("Inject_LoveRoomBottomComponent", new Object[]{"onGameTypeChanged", gameInfo});
        presenter.refresh();
    }

    private void registerGameTypeChanged() {
        LogInjectManager.info("Inject_LoveRoomBottomComponent", new Object[]{"registerGameTypeChanged"});
        Logger.i("LoveRoomBottomComponent", "registerGameTypeChanged");
        // Takes the grab-love relay when LovePluginComponentModel has an instance, and otherwise
        // observes SubSidPair events on LoveModelBus.
        Observable<SubSidPair> subSidPairObservable = LovePluginComponentModel.getInstance() != null ?
                LovePluginComponentModel.getInstance().getGrabLoveTypeChangeRelay() :
                LoveModelBus.INSTANCE.get().observe(SubSidPair.class);

        // CompositeDisposable.remove also disposes what it removes, so a re-registration (for
        // example after login) ends the old subscription before a new one is added.
        if (gameTypeDisposable != null && !gameTypeDisposable.isDisposed()) {
            disposables.remove(gameTypeDisposable);
        }

        gameTypeDisposable = subSidPairObservable
                .map(new Function<SubSidPair, ChannelGameInfo>() {
                    @Override
                    public ChannelGameInfo apply(SubSidPair subSidPair) {
                        LogInjectManager.info("Inject_LoveRoomBottomComponent$5", new Object[]{"apply", subSidPair});
                        GameCenterModel gameCenterModel = LoveModelManager.getModel2(GameCenterModel.class);
                        Logger.d("LoveRoomBottomComponent", "registerGameTypeChanged gameCenter: %s", gameCenterModel);
                        ChannelContext channelContext = ChannelContext.instance;
                        // The sids come from ChannelContext at mapping time, not from the pair.
                        long topSid = channelContext.getSid();
                        long subSid = channelContext.getSsid();
                        if (gameCenterModel != null)
                            Logger.i("LoveRoomBottomComponent", "registerGameTypeChanged gameCenter:" + topSid + ", " + subSid + ", " + gameCenterModel.getGameType() + ", " + gameCenterModel.getSubType() + ", " + subSidPair.getSecond() + ", " + subSidPair.getFirst());
                        if (subSidPair.getSecond() != -1) {
                            return new ChannelGameInfo(topSid, subSid, subSidPair.getSecond(), subSidPair.getSecond());
                        } else {
                            if (gameCenterModel != null) {
                                return new ChannelGameInfo(topSid, subSid, gameCenterModel.getGameType(), gameCenterModel.getSubType());
                            } else {
                                return new ChannelGameInfo(topSid, subSid, subSidPair.getSecond(), subSidPair.getSecond());
                            }
                        }
                    }
                }).distinctUntilChanged().observeOn(AndroidSchedulers.mainThread())
                .subscribe(channelGameInfo -> {
                    LogInjectManager.info("Inject_LoveRoomBottomComponent$3", new Object[]{"accept", channelGameInfo});
                    Logger.info("LoveRoomBottomComponent", "registerGameTypeChanged ChannelGameInfo:%d %d %d %d", channelGameInfo.topSid, channelGameInfo.subSid, channelGameInfo.gameType, channelGameInfo.gameSubType);
                    // Assigned before refreshButtons so that anything reading getRoomGameType or
                    // isReady during the refresh sees the new type.
                    roomGameType = new RoomGameType(channelGameInfo.gameType, channelGameInfo.gameSubType, true);
                    final ChannelNavigationApi channelNavigationApi = ServiceLocator.get(ChannelNavigationApi.class);
                    channelNavigationApi.updateRoomGameType(channelGameInfo.gameType, channelGameInfo.gameSubType);

                    refreshButtons();
                    // Passes the new game type; the provider currently ignores it, but the swap
                    // still resets the shared fetcher after each change.
                    changeRoomFetcher(channelGameInfo.gameType);
                    onGameTypeChanged(channelGameInfo);
                }, throwable -> {
                    // Errors are only logged; after onError the Rx stream stops, so later
                    // game-type changes are not seen until registerGameTypeChanged runs again.
                    LogInjectManager.info("Inject_LoveRoomBottomComponent$4", new Object[]{"accept", throwable});
                    Logger.e("LoveRoomBottomComponent", "registerGameTypeChanged", throwable);
                });

        disposables.add(gameTypeDisposable);
    }

    /**
     * Unlike the other streams, this subscription goes through addDisposable rather than the local
     * composite.
     */
    private void registerOnSeatStatus() {
        LogInjectManager.info("Inject_LoveRoomBottomComponent", new Object[]{"registerOnSeatStatus"});
        addDisposable(
                LovePluginLiveBusinessModel.getInstance().getOnMePushSeatEventRelay()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onTerminateDetach()
                        .subscribe(new Consumer<ToggleState>() {
                                       @Override
                                       public void accept(ToggleState onMeSeatChangedEvent) throws Exception {
                                           LogInjectManager.info("Inject_LoveRoomBottomComponent$1", new Object[]{"accept", onMeSeatChangedEvent});
                                           Logger.i("LoveRoomBottomComponent", "registerOnSeatStatus onMeSeatChangedEvent=" + onMeSeatChangedEvent);

                                           // The event's value is taken as "user is on a
                                           // multi-video seat"; the presenter reads it through
                                           // isInMultVideoRoomSeat.
                                           inMultiVideoSeat = onMeSeatChangedEvent.value;

                                           presenter.refresh();
                                       }
                                   },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // Errors end the seat stream and are only logged, so
                                        // inMultiVideoSeat keeps its last value.
                                        LogInjectManager.info("Inject_LoveRoomBottomComponent$2", new Object[]{"accept", throwable});
                                    }
                                })
        );
    }

    private void registerShowTalkEvent() {
        LogInjectManager.info("Inject_LoveRoomBottomComponent", new Object[]{"registerShowTalkEvent"});
        // throttleLast passes only the last event in each one-second window, so quick show/hide
        // toggles collapse into their final state.
        disposables.add(
                PluginBus.INSTANCE.get().observe(ShowTalkEvent.class)
                        .throttleLast(1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ShowTalkEvent>() {
                            @Override
                            public void accept(ShowTalkEvent showTalkEvent) {
                                LogInjectManager.info("Inject_LoveRoomBottomComponent$6", new Object[]{"accept", showTalkEvent});
                                Logger.i("LoveRoomBottomComponent", "registerShowTalkEvent show:" + showTalkEvent.show);

                                // Boolean talkShown is unboxed for this comparison; when the state
                                // is unchanged the method returns early, with no toast and no
                                // refresh.
                                if (talkShown == showTalkEvent.show) {
                                    return;
                                }

                                // The toast appears only on a hidden-to-shown change caused by a
                                // mic list change, while the user is in the chorus and is not the
                                // current top mic (the top mic id differs from the logged-in uid).
                                if (!talkShown && showTalkEvent.show &&
                                        showTalkEvent.fromMicListChange &&
                                        MicModel.getInstance().isMeInChorus() &&
                                        ChannelApi.Factory.get().getCurrentTopMicId() != (LoginManager.getUid())) {
                                    ToastUtil.show("你被连麦啦~麦克风默认关闭状态，可点击下方打开",
                                            Gravity.BOTTOM,
                                            0,
                                            40);
                                }

                                // Stored before the refresh so the presenter and the next event
                                // see the new state.
                                talkShown = showTalkEvent.show;
                                presenter.refresh();
                            }
                        })
        );
    }

    @Override
    public void onRoomDetailInfoEvent(RoomDetailInfoEvent roomDetailInfoEvent) {
        LogInjectManager.info("Inject_LoveRoomBottomComponent", new Object[]{"onRoomDetailInfoEvent", roomDetailInfoEvent});
        super.onRoomDetailInfoEvent(roomDetailInfoEvent);

        // Pushes the GameCenterModel's type to the navigation API even before any game-type stream
        // event; with no model, only initData runs.
        GameCenterModel gameCenterModel = LoveModelManager.getModel2(GameCenterModel.class);
        if (gameCenterModel != null) {
            final ChannelNavigationApi channelNavigationApi = ServiceLocator.get(ChannelNavigationApi.class);
            channelNavigationApi.updateRoomGameType(gameCenterModel.getGameType(), gameCenterModel.getSubType());
        }

        initData();
    }

    //是否可以初始化數據
    protected boolean isReady() {
        LogInjectManager.info("Inject_LoveRoomBottomComponent", new Object[]{"isReady"});
        return roomGameType != null;
    }

    public RoomGameType getRoomGameType() {
        LogInjectManager.info("Inject_LoveRoomBottomComponent", new Object[]{"getRoomGameType"});
        return roomGameType;
    }

    @Override
    public void initializeButtons() {
        LogInjectManager.info("Inject_LoveRoomBottomComponent", new Object[]{"initializeButtons"});
        super.initializeButtons();
        // With no context no buttons are added, but initData still runs at the end.
        final Context context = getContext();
        if (context != null) {
            View title = getTitleView();
            if (title != null) {
                // Assumes the title view sits in a LinearLayout and is a TextView; the casts throw
                // otherwise. Weight 0 with a 68dp width gives it a fixed size instead of filling
                // the remaining space.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) title.getLayoutParams();
                lp.weight = 0;
                lp.width = DimensionUtil.dipToPx(context, 68);
                title.setLayoutParams(lp);
                title.setPadding(0, 0, 0, 0);
                ((TextView) title).setGravity(Gravity.CENTER);
                ((TextView) title).setText("聊一聊...");
            }
            // Buttons are added in order: mic, message, settings, config entrance, play center, a
            // debug-only live button, then the bottom layout.
            OpenCloseMicButton openCloseMicButton = new OpenCloseMicButton(context);
            openCloseMicButton.setOpenMicNoGetter(new LoveOpenMicNoGetterImpl());
            addButton(openCloseMicButton, true, false);
            addButton(new ChannelMsgButton(context, getParentFragmentManager()), true, false);

            ChannelSettingButton settingButton = new ChannelSettingButton(context, getParentFragmentManager());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT) {
                settingButton.setContentDescription("btn_love_bottom_setting");
            }
            // The settings and play-center buttons are also handed to the base class through
            // setters, besides being added to the bar.
            setSettingButton(settingButton);
            addButton(settingButton, true, false);

            ChannelConfigEntranceButton channelConfigEntranceButton = new ChannelConfigEntranceButton(context);
            // The config entrance uses the child fragment manager, while the other buttons get the
            // parent's.
            channelConfigEntranceButton.setFragmentManager(getChildFragmentManager());
            addConfigButton(channelConfigEntranceButton, true, false);

            ChannelPlayCenterButton playButton = new ChannelPlayCenterButton(context, getParentFragmentManager());
            addButton(playButton, true, false);
            setPlayCenterButton(playButton);

            // The live test button is added only in debuggable builds.
            if (BasicConfig.getInstance().isDebuggable()) {
                addButton(new LoveLiveButton(this, context, null, 0), true, false);
            }

            FrameLayout frameLayout = getBottomLayout();
            if (frameLayout != null) {
                addButton(frameLayout, true, false);
            }
        }
        initData();
    }

    /**
     * Only logs the event; key-info changes do not affect the toolbar here.
     */
    public void onKeyInfoChanged(GameCenterKeyInfoEventArgs additionalModel) {
        LogInjectManager.info("Inject_LoveRoomBottomComponent", new Object[]{"onKeyInfoChanged", additionalModel});
    }

    /**
     * After login the game-type subscription is rebuilt, which replaces the previous one through
     * the removal in registerGameTypeChanged.
     */
    public void onLoginSucceed(LoginSucceedEvent loginSucceedEvent) {
        LogInjectManager.info("Inject_LoveRoomBottomComponent", new Object[]{"onLoginSucceed", loginSucceedEvent});
        Logger.i("LoveRoomBottomComponent", "onLoginSucceed");
        registerGameTypeChanged();
    }

    /**
     * Only logs; the toolbar state is not touched.
     */
    public void onOpenGarneDexMicEvent(OpenGarneDexMicEvent openGarneDexMicEvent) {
        LogInjectManager.info("Inject_LoveRoomBottomComponent", new Object[]{"onOpenGarneDexMicEvent", openGarneDexMicEvent});
        Logger.v("LoveRoomBottomComponent", "onOpenGarneDexMicEvent");
    }


    @Override
    public void onDestroyView() {
        LogInjectManager.info("Inject_LoveRoomBottomComponent", new Object[]{"onDestroyView"});
        // Teardown order: presenter events, then every subscription in the composite, then the
        // talk flag, then the menu fetcher. The composite object stays referenced until
        // onViewCreated replaces it.
        super.onDestroyView();
        if (presenter != null) {
            presenter.onEventUnBind();
        }

        if (disposables != null) {
            disposables.dispose();
        }

        talkShown = false;

        if (fetcherProvider != null) {
            fetcherProvider.destroy();
        }
    }

    @Override
    public void onEventBind() {
        LogInjectManager.info("Inject_LoveRoomBottomComponent", new Object[]{"onEventBind"});
        super.onEventBind();
        // The proxy is created lazily once and reused for later binds.
        if (eventBinder == null)
            eventBinder = new LoveRoomPelviNiaProxy();
        eventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        LogInjectManager.info("Inject_LoveRoomBottomComponent", new Object[]{"onEventUnBind"});
        super.onEventUnBind();
        // The binder is kept, so a later onEventBind binds the same proxy again.
        if (eventBinder != null)
            eventBinder.unBindEvent();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LogInjectManager.info("Inject_LoveRoomBottomComponent", new Object[]{"onViewCreated", view, savedInstanceState});
        super.onViewCreated(view, savedInstanceState);
        // A new composite is created for each view, since the previous one was disposed in
        // onDestroyView.
        disposables = new CompositeDisposable();
        registerGameTypeChanged();
        registerShowTalkEvent();
        // Created after the game-type subscription; changeRoomFetcher skips the swap while the
        // provider is still null.
        fetcherProvider = new RoomFetcherProvider();
        registerOnSeatStatus();
    }

    /**
     * Immutable value holding the room sids and game type/subtype that one game-type event
     * resolves to.
     */
    public static final class ChannelGameInfo {
        final long topSid;
        final long subSid;
        final int gameType;
        final int gameSubType;

        public ChannelGameInfo(final long topSid, final long subSid, final int gameType, final int gameSubType) {
            this.topSid = topSid;
            this.subSid = subSid;
            this.gameType = gameType;
            this.gameSubType = gameSubType;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || ChannelGameInfo.class != o.getClass()) return false;
            ChannelGameInfo that = (ChannelGameInfo) o;
            return topSid == that.topSid &&
                    subSid == that.subSid &&
                    gameType == that.gameType &&
                    gameSubType == that.gameSubType;
        }

        @Override
        public int hashCode() {
            // Hashes the same four fields that equals compares, so equal instances always have
            // equal hashes.
            return Objects.hash(topSid, subSid, gameType, gameSubType);
        }
    }
}
