/*
 * Bottom toolbar component for RoomType.ROOM_LOVE rooms that keeps the room's game type in sync
 * with the channel navigation service and the room menu fetcher. onViewCreated creates the
 * disposable set and subscribes to a game-type change stream. Each emission becomes a
 * ChannelGameInfo snapshot of the current channel ids and game type, repeats in a row are dropped,
 * and the rest are applied on the main thread. A login event, delivered through the proxy bound in
 * onEventBind, subscribes again. onDestroyView disposes the subscriptions and releases the
 * fetcher.
 */
package com.cydemex.dreamer.toolsbar;

import roomfetcher.RoomFetcher;

import menufetcher.DynamicMenuActionFetcher;
import menufetcher.RoomFetcherReleasable;

import roomevent.RoomDetailInfoEvent;

import app.channel.api.ChannelNavigationApi;

import appevent.LoginSucceedEvent;

import services.ServiceLocator;

import android.os.Bundle;
import android.view.View;

import app.channel.ChannelContext;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.mobile.dispatcher.model.RoomType;
import com.duowan.cydemex.model.LovePluginComponentModel;
import com.duowan.cydemex.playmodel.SubSidPair;
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel;
import com.duowan.yylovemodel.LoveModelBus;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.dreamer.bottomsheet.ui.RoomFetcherFactory;
import com.yy.mobile.plugin.fennero.ui.components.channelbottom.NewChannelBottomComponent;
import com.yy.mobile.util.log.Logger;
import com.cydemex.dreamer.room.menu.DefaultRoomMenuActionFetcher;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Objects;

public class NewLoveRoomBottomComponent extends NewChannelBottomComponent {
    /**
     * Created lazily on the first bind and reused across later bind and unbind cycles.
     */
    private EventBinder eventBinder;

    /**
     * Null until onViewCreated runs; registerGameTypeChanged adds to and removes from it, so it
     * must be set before that method runs.
     */
    private CompositeDisposable disposables = null;
    private RoomFetcherProvider roomFetcherProvider = null;

    public NewLoveRoomBottomComponent() {
    }

    @Override
    public void onRoomDetailInfoEvent(RoomDetailInfoEvent event) {
        LogInjectManager.info("Inject_NewLoveRoomBottomComponent", new Object[]{"onRoomDetailInfoEvent", event});
        // Runs super first, then pushes the game center's type and subtype to navigation, but only
        // when the model is available.
        super.onRoomDetailInfoEvent(event);

        GameCenterModel gameCenterModel =
                LoveModelManager.getModel(GameCenterModel.class);
        if (gameCenterModel != null) {
            ServiceLocator.get(ChannelNavigationApi.class)
                    .updateRoomGameType(gameCenterModel.getGameType(), gameCenterModel.getSubType());
        }
    }

    @Override
    public void onDestroyView() {
        LogInjectManager.info("Inject_NewLoveRoomBottomComponent", new Object[]{"onDestroyView"});
        super.onDestroyView();

        // Null checks cover a view that was destroyed without ever being created.
        if (disposables != null) {
            disposables.dispose();
        }

        if (roomFetcherProvider != null) {
            roomFetcherProvider.onDestroy();
        }
    }

    @Override
    public void onEventBind() {
        LogInjectManager.info("Inject_NewLoveRoomBottomComponent", new Object[]{"onEventBind"});
        super.onEventBind();

        if (eventBinder == null) {
            eventBinder = new NewLoveRoomPelviNiaProxy();
        }
        eventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        LogInjectManager.info("Inject_NewLoveRoomBottomComponent", new Object[]{"onEventUnBind"});
        super.onEventUnBind();

        if (eventBinder != null) {
            eventBinder.unBindEvent();
        }
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        LogInjectManager.info("Inject_NewLoveRoomBottomComponent", new Object[]{"onViewCreated", rootView, savedInstanceState});
        super.onViewCreated(rootView, savedInstanceState);

        // Must come before registerGameTypeChanged, which calls add on this set.
        disposables = new CompositeDisposable();
        registerGameTypeChanged();

        // changeRoomFetcher checks this for null and only logs a warning if it is missing.
        roomFetcherProvider = new RoomFetcherProvider();
    }

    public void onLoginSucceed(LoginSucceedEvent loginSucceedEvent) {
        LogInjectManager.info("Inject_NewLoveRoomBottomComponent", new Object[]{"onLoginSucceed", loginSucceedEvent});
        Logger.info("LoveRoomBottomComponent", "onLoginSucceed");
        // Replaces the current game-type subscription with a new one; the old one is removed first
        // inside registerGameTypeChanged.
        registerGameTypeChanged();
    }

    /**
     * Immutable snapshot whose equals and hashCode cover all four fields, so distinctUntilChanged
     * drops a snapshot only when channel ids, type and subtype all match the previous one.
     */
    public static final class ChannelGameInfo {
        final long topSid;
        final long subSid;
        final int gameType;
        final int gameSubType;

        public ChannelGameInfo(long topSid, long subSid, int gameType, int gameSubType) {
            this.topSid = topSid;
            this.subSid = subSid;
            this.gameType = gameType;
            this.gameSubType = gameSubType;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || ChannelGameInfo.class != o.getClass()) {
                return false;
            }
            ChannelGameInfo that = (ChannelGameInfo) o;
            return
                    topSid == that.topSid &&
                            subSid == that.subSid &&
                            gameType == that.gameType &&
                            gameSubType == that.gameSubType;
        }

        @Override
        public int hashCode() {
            return Objects.hash(topSid, subSid, gameType, gameSubType);
        }
    }

    /**
     * Holds the live game-type subscription so it can be removed when the method subscribes again.
     */
    Disposable gameTypeDisposable;

    private void registerGameTypeChanged() {
        LogInjectManager.info("Inject_NewLoveRoomBottomComponent", new Object[]{"registerGameTypeChanged"});
        Logger.info("LoveRoomBottomComponent", "registerGameTypeChanged");
        // Uses the plugin component's relay when its singleton exists; otherwise it observes
        // SubSidPair posts on LoveModelBus.
        Observable<SubSidPair> grabLoveTypeChangeRelay = LovePluginComponentModel.getInstance() != null ?
                LovePluginComponentModel.getInstance().getGrabLoveTypeChangeRelay()
                :
                LoveModelBus.INSTANCE.get().observe(SubSidPair.class);
        // CompositeDisposable.remove also disposes the removed subscription, so at most one
        // game-type subscription stays active.
        if (gameTypeDisposable != null && !gameTypeDisposable.isDisposed()) {
            disposables.remove(gameTypeDisposable);
        }
        // map runs on the emitting thread. distinctUntilChanged drops consecutive equal snapshots,
        // for example two emissions of type 5 in the same channel give a single update. Results
        // are then delivered on the Android main thread.
        gameTypeDisposable = grabLoveTypeChangeRelay
                .map(new Function<SubSidPair, ChannelGameInfo>() {
                    @Override
                    public ChannelGameInfo apply(SubSidPair subSidPair) {
                        LogInjectManager.info("Inject_NewLoveRoomBottomComponent$3", new Object[]{"apply", subSidPair});

                        GameCenterModel gameCenter = LoveModelManager.getModel(GameCenterModel.class);
                        Logger.debug("LoveRoomBottomComponent", "registerGameTypeChanged gameCenter: %s", gameCenter);
                        ChannelContext channelContext = ChannelContext.INSTANCE;
                        // The channel ids come from ChannelContext when the event is mapped, not
                        // from the pair, whose first value is only logged.
                        long topSid = channelContext.getSid();
                        long subSid = channelContext.getSsid();
                        if (gameCenter != null) {
                            Logger.info("LoveRoomBottomComponent", "registerGameTypeChanged gameCenter:" + topSid + ", " + subSid + ", " +
                                    gameCenter.getGameType() + ", " + gameCenter.getSubType() + ", " + subSidPair.getSecond() + ", " + subSidPair.getFirst());
                        }

                        // a game type carried by the event takes precedence over the game center's
                        if (subSidPair.getSecond() != -1) {
                            // Example: getSecond() of 5 gives ChannelGameInfo(sid, ssid, 5, 5), so
                            // the type and the subtype are both 5.
                            int newGameType = subSidPair.getSecond();
                            return new ChannelGameInfo(topSid, subSid, newGameType, newGameType);
                        } else if (gameCenter != null) {
                            return new ChannelGameInfo(topSid, subSid, gameCenter.getGameType(),
                                    gameCenter.getSubType());
                        } else {
                            // Reached only when getSecond() is -1 and there is no game center
                            // model, so the snapshot is (sid, ssid, -1, -1).
                            int newGameType = subSidPair.getSecond();
                            return new ChannelGameInfo(topSid, subSid, newGameType, newGameType);
                        }
                    }
                })
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ChannelGameInfo>() {
                    @Override
                    public void accept(ChannelGameInfo channelGameInfo) {
                        LogInjectManager.info("Inject_NewLoveRoomBottomComponent$1", new Object[]{"accept", channelGameInfo});
                        Logger.verbose("LoveRoomBottomComponent", "registerGameTypeChanged ChannelGameInfo:%d %d %d %d",
                                channelGameInfo.topSid, channelGameInfo.subSid, channelGameInfo.gameType, channelGameInfo.gameSubType);

                        // Navigation is updated before the menu fetcher is swapped.
                        ServiceLocator.get(ChannelNavigationApi.class)
                                .updateRoomGameType(channelGameInfo.gameType, channelGameInfo.gameSubType);

                        changeRoomFetcher(channelGameInfo.gameType);
                    }
                }, new Consumer<Throwable>() {
                    // In RxJava an error ends the stream, so no more game-type updates arrive
                    // until registerGameTypeChanged subscribes again, for example after a login.
                    @Override
                    public void accept(Throwable e) {
                        LogInjectManager.info("Inject_NewLoveRoomBottomComponent$2", new Object[]{"accept", e});
                        Logger.error("LoveRoomBottomComponent", "registerGameTypeChanged", e);
                    }
                });
        // If disposables was already disposed by onDestroyView, CompositeDisposable disposes the
        // added subscription at once.
        disposables.add(gameTypeDisposable);
    }

    private void changeRoomFetcher(int gameType) {
        LogInjectManager.info("Inject_NewLoveRoomBottomComponent", new Object[]{"changeRoomFetcher", gameType});
        // The love-room fetcher comes from the factory on each call; only a
        // DynamicMenuActionFetcher accepts a replacement, and any other type is logged and left
        // unchanged.
        RoomFetcher roomMenuActionFetcher = RoomFetcherFactory.Companion.getRoomFetcher(RoomType.ROOM_LOVE);
        if (roomMenuActionFetcher instanceof DynamicMenuActionFetcher
                && roomFetcherProvider != null) {
            ((DynamicMenuActionFetcher) roomMenuActionFetcher)
                    .setRoomFetcher(roomFetcherProvider.getRoomFetcherByGameType(gameType));
        } else {
            Logger.warn("LoveRoomBottomComponent", "changeRoomFetcher but RoomMenuActionFetcher not DynamicMenuActionFetcher");
        }
    }

    /**
     * Holds one DefaultRoomMenuActionFetcher for the life of the view; it is made when
     * onViewCreated creates the provider and released in onDestroy.
     */
    private static final class RoomFetcherProvider {

        private final DefaultRoomMenuActionFetcher roomFetcher = new DefaultRoomMenuActionFetcher();

        /**
         * gameType is only logged, so the same fetcher instance is returned for every game type.
         */
        RoomFetcher getRoomFetcherByGameType(int gameType) {
            LogInjectManager.info("Inject_NewLoveRoomBottomComponent$RoomFetcherProvider",
                    new Object[]{"getRoomFetcherByGameType", gameType});
            return roomFetcher;
        }

        /**
         * Casts the default fetcher to RoomFetcherReleasable to release it; a new provider and
         * fetcher are created only by the next onViewCreated.
         */
        void onDestroy() {
            LogInjectManager.info("Inject_NewLoveRoomBottomComponent$RoomFetcherProvider", new Object[]{"onDestroy"});
            ((RoomFetcherReleasable) roomFetcher).release();
        }
    }
}
