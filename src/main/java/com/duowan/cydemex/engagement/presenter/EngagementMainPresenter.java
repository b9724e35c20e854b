/*
 * Presents the engagement play state to an EngagementCallback view. It listens for key-info
 * changes through EngagementKeyInfoNotifyCenter and for candidate and activity-info events through
 * EngagementPresenterEventProxy. Each key-info change reloads the key info from
 * CydeMexGamePluginModel and finds the current user's seat by matching seat timestamps against the
 * login uid. It then updates the cached role and holding mode and records announced seats in
 * publishedLovers. Activity-info events edit seat entries in place, announce a new lover choice
 * once, then rerun the key-info path. Instances come from create and are released with destroy,
 * which undoes the constructor's bindings.
 */
package com.duowan.cydemex.engagement.presenter;

import events.ActivityInfoUpdatedArgs;
import events.CandidateUpdatedArgs;
import app.gameapi.GameApi;
import app.log.LogFacade;
import app.login.LoginFacade;
import app.proto.KeyInfo3;
import app.proto.ActivityInfo2;
import app.proto.SessionReport;
import seat.engagement.EngagementSeatApiImpl;
import app.ui.ToastHelper;
import userapi.UserApiDelegate;

import com.cydemex.gameapi.inner.SeatController;

import com.duowan.cydemex.R;
import com.duowan.cydemex.engagement.view.EngagementCallback;
import com.duowan.cydemex.playmodel.engagement.EngagementKeyInfoNotifyCenter;
import com.duowan.cydemex.playmodel.engagement.KeyInfoListener;
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel;
import com.yy.android.sniper.api.event.EmptyEventCompat;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.utils.CompatOptional;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.cydemex.gameapi.service.UserInfo2;
import com.cydemex.mobile.model.CydeMexGamePluginModel;
import com.cydemex.mobile.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class EngagementMainPresenter extends EmptyEventCompat implements KeyInfoListener {

    /**
     * Set to null by destroy; every view call in this class checks for null first.
     */
    private EngagementCallback view;
    private EventBinder eventBinder;
    /**
     * Starts at 2, a value never adopted from key info, so the first other holding mode always
     * reaches the view.
     */
    private int holdingMode = 2;
    /**
     * Reset to 2 on each key-info pass and replaced by the mode of the user's own seat; isMyRole
     * treats 2 and -1 as no role.
     */
    private int myRole = 2;
    /**
     * Seat timestamps already announced as lovers; cleared when key info reaches stage 0 and
     * filled at stage 2, so onActivityInfoUpdated announces each lover once until the set is
     * cleared.
     */
    private HashSet<Long> publishedLovers = new HashSet<>();

    /**
     * Event binding and listener registration happen before the view is stored, so a callback
     * arriving in between sees a null view, which each view call guards against.
     */
    private EngagementMainPresenter(EngagementCallback view) {
        onEventBind();
        EngagementKeyInfoNotifyCenter.instance.registerKeyInfoListener(this);
        this.view = view;
        ((SeatController) GameApi.instance.getInnerApi()).register(new EngagementSeatApiImpl());
        GameApi.instance.getInnerApi().init();
    }

    private void checkPublishLover(KeyInfo3 keyInfo) {
        if (keyInfo == null) {
            LogFacade.errorMessage("CydeMex_EngagementMainPresenter", "[checkPublishLover], null keyInfo");
            return;
        }
        // Stages other than 0 and 2 leave the set unchanged.
        switch (keyInfo.stage) {
            case 0:
                publishedLovers.clear();
                break;
            case 2:
                // Guest seats and extra seats are merged so both are checked; either array may be
                // null.
                List<SessionReport> seatInfos = new ArrayList<>();
                if (keyInfo.guestSeats != null) {
                    seatInfos.addAll(Arrays.asList(keyInfo.guestSeats));
                }
                if (keyInfo.extSeats != null) {
                    seatInfos.addAll(Arrays.asList(keyInfo.extSeats));
                }
                for (SessionReport seatInfo : seatInfos) {
                    // Only non-null seats with a positive timestamp not yet in the set are
                    // considered, and one is added only when isPublished sees dropped equal to 1.
                    // Example: a guest seat with timestamp 300 and dropped 1 adds 300; with
                    // dropped 0 it is left for a later pass.
                    if (seatInfo != null && seatInfo.timestamp > 0 && !publishedLovers.contains(seatInfo.timestamp)) {
                        LogFacade.debugFormat("CydeMex_EngagementMainPresenter", "[checkPublishLover], publishedLover: %s, guest: %d", publishedLovers.toString(), seatInfo.timestamp);
                        if (isPublished(seatInfo)) {
                            publishedLovers.add(seatInfo.timestamp);
                        }
                    }
                }
                break;
        }
    }

    public static boolean isPublished(SessionReport seatInfo) {
        return seatInfo != null && seatInfo.dropped == 1;
    }

    /**
     * Returns null for a null view, so callers must check the result; otherwise the new instance
     * is already bound to events and the key-info listener.
     */
    public static EngagementMainPresenter create(EngagementCallback view) {
        if (view == null) {
            LogFacade.errorMessage("CydeMex_EngagementMainPresenter", "do not register with null view");
            return null;
        }

        return new EngagementMainPresenter(view);
    }

    /**
     * The current user's seat from the last key-info pass, or null when the user holds no seat;
     * read by hasMyInfo.
     */
    private SessionReport myEngagementInfo;

    private void dealWithMyActivityInfo(KeyInfo3 keyInfo) {
        // A zero uid is treated as not logged in; the cached seat, role and holding mode then keep
        // their previous values.
        if (keyInfo == null || LoginFacade.instance.myUid() == 0) {
            LogFacade.warnFormat("CydeMex_EngagementMainPresenter", "[dealWithMyActivityInfo], null info ,myUid = %s", LoginFacade.instance.myUid());
            return;
        }

        // Cleared first so a user who has left every seat ends with no seat and role 2.
        myEngagementInfo = null;
        myRole = 2;
        if (!CollectionUtils.isEmpty(keyInfo.guestSeats)) {
            for (SessionReport seatInfo : keyInfo.guestSeats) {
                if (seatInfo != null && seatInfo.timestamp == LoginFacade.instance.myUid()) {
                    myEngagementInfo = seatInfo;
                    myRole = seatInfo.mode;
                    // Finding the user in a seat clears the model's wait position, when the model
                    // exists.
                    LoveModelManager.getOptionalModel(LoveEngagementModel.class).notNull(new CompatOptional.Function<LoveEngagementModel>() {
                        @Override
                        public void apply(LoveEngagementModel mode) {
                            mode.clearWaitPosition();
                        }
                    });
                    // Stops at the first guest match; the extra-seat loop below still runs, and
                    // any match there overrides it, with the last matching extra seat winning.
                    break;
                }
            }
        }

        if (!CollectionUtils.isEmpty(keyInfo.extSeats)) {
            for (SessionReport seatInfo : keyInfo.extSeats) {
                if (seatInfo != null && seatInfo.timestamp == LoginFacade.instance.myUid()) {
                    myEngagementInfo = seatInfo;
                    myRole = seatInfo.mode;
                    LoveModelManager.getOptionalModel(LoveEngagementModel.class).notNull(new CompatOptional.Function<LoveEngagementModel>() {
                        @Override
                        public void apply(LoveEngagementModel mode) {
                            mode.clearWaitPosition();
                        }
                    });
                }
            }
        }

        int newMode = keyInfo.holdingMode;
        // The value 2 is never adopted and an unchanged mode is not re-sent. Example: stored 2,
        // incoming 1 stores 1 and calls onHoldingMode(1); a later 1 or 2 does nothing.
        if (newMode != 2 && holdingMode != newMode) {
            holdingMode = newMode;
            if (view != null) {
                view.onHoldingMode(newMode);
            }
        }

        // Runs last so published lovers are recorded from the same key info just read.
        checkPublishLover(keyInfo);
    }

    public boolean isMyRole(int role) {
        // True only when both the given role and the cached role are neither 2 nor -1 and they are
        // equal; e.g. myRole 3 with role 3 gives true, while myRole 2 with role 2 gives false.
        return !(role == 2 || role == -1) &&
                !(myRole == 2 || myRole == -1) &&
                myRole == role;
    }

    public boolean hasMyInfo() {
        return myEngagementInfo != null;
    }

    /**
     * Resets the model's pending compere uid to 0, which makes isCurrentLover false for every uid.
     */
    public void clearCandidate() {
        LoveModelManager.getOptionalModel(LoveEngagementModel.class).notNull(new CompatOptional.Function<LoveEngagementModel>() {
            @Override
            public void apply(LoveEngagementModel mode) {
                mode.setPendingCompereUid(0);
            }
        });
    }

    /**
     * Searches the guest seats, then the extra seats, of the model's current key info for a seat
     * whose timestamp equals uid; returns null for a non-positive uid, missing key info or no
     * match.
     */
    public SessionReport findEngagementInfo(long uid) {
        if (uid <= 0) return null;
        KeyInfo3 keyInfo = CydeMexGamePluginModel.getInstance().getKeyInfo();
        if (keyInfo == null) {
            return null;
        }

        List<SessionReport> seatInfos = new ArrayList<>();
        if (keyInfo.guestSeats != null) {
            seatInfos.addAll(Arrays.asList(keyInfo.guestSeats));
        }

        if (keyInfo.extSeats != null) {
            seatInfos.addAll(Arrays.asList(keyInfo.extSeats));
        }

        for (SessionReport seatInfo : seatInfos) {
            if (seatInfo != null && seatInfo.timestamp == uid) {
                return seatInfo;
            }
        }
        return null;
    }

    public long getMyUid() {
        return LoginFacade.instance.myUid();
    }

    public UserInfo2 getUserInfo(long uid) {
        if (uid <= 0) return null;
        // Reads only the cached user info; a non-positive uid returns null without a lookup.
        return UserApiDelegate.instance.getCacheUserInfo(uid);
    }

    public boolean isCurrentLover(long uid) {
        LoveEngagementModel cm = LoveModelManager.getModel(LoveEngagementModel.class);
        // A missing model counts as a pending uid of 0, and 0 never matches, so the result is then
        // false.
        long currentCompere = cm != null ? cm.getPendingCompereUid() : 0;
        return uid != -1 && currentCompere != 0 && currentCompere == uid;
    }

    public void onActivityInfoUpdated(ActivityInfoUpdatedArgs ev) {
        ActivityInfo2 ack = ev.ack;
        LogFacade.debug("CydeMex_EngagementMainPresenter", "onActivityInfoUpdated");

        List<SessionReport> seatInfos = new ArrayList<>();
        // The seat objects referenced by this key info are modified directly below, so the changes
        // show in later reads of that key info.
        KeyInfo3 keyInfo = CydeMexGamePluginModel.getInstance().getKeyInfo();
        if (keyInfo != null) {
            if (keyInfo.guestSeats != null) {
                seatInfos.addAll(Arrays.asList(keyInfo.guestSeats));
            }

            if (keyInfo.extSeats != null) {
                seatInfos.addAll(Arrays.asList(keyInfo.extSeats));
            }
        }
        // apply the announced lover choice and kick to the local seat list
        SessionReport currentLover = null;
        SessionReport currentGuest = null;
        for (SessionReport seatInfo : seatInfos) {
            if (seatInfo == null) {
                continue;
            }

            // The lover's own seat records the chosen uid in duration and sets dropped to 1, the
            // flag isPublished checks.
            if (ack.loverInfo != null && seatInfo.timestamp == ack.loverInfo.uid) {
                seatInfo.duration = ack.loverInfo.loverUid;
                seatInfo.dropped = 1;
                currentLover = seatInfo;
            }

            if (ack.kickInfo != null && ack.kickInfo.uid == seatInfo.timestamp) {
                // A kicked seat gets timestamp 0, so no later uid lookup matches it.
                seatInfo.timestamp = 0;
                if (ack.kickInfo.uid == LoginFacade.instance.myUid() && LoginFacade.instance.myUid() != 0) {
                    LogFacade.infoFormat("CydeMex_EngagementMainPresenter", "[onActivityInfoUpdated], see you! reason: %d", ack.kickInfo.reason);
                }

                // The toast appears only for reason 1 and only when the kicked uid is the current,
                // positive login uid.
                if (ack.kickInfo.uid == LoginFacade.instance.myUid() && LoginFacade.instance.myUid() > 0) {
                    if (ack.kickInfo.reason == 1) {
                        ToastHelper.showToastResId(R.string.cydemex_engagement_kicked_by_compere);
                    }
                }
            }
        }

        // Announces only lovers not yet recorded; the record is added afterwards by
        // onKeyInfoChanged through checkPublishLover, which sees the dropped flag set above.
        if (currentLover != null && !publishedLovers.contains(currentLover.timestamp)) {
            if (view != null) {
                for (SessionReport seatInfo : seatInfos) {
                    // The guest is the seat whose timestamp equals the chosen uid stored in the
                    // lover's duration.
                    if (seatInfo != null && seatInfo.timestamp == currentLover.duration) {
                        currentGuest = seatInfo;
                        break;
                    }
                }

                if (currentGuest != null) {
                    // The third argument says whether the choice is mutual. Example: seat 100
                    // chooses 200, so its duration is 200; if seat 200 has dropped 1 and duration
                    // 100 the flag is true, otherwise false. No call is made when the chosen uid
                    // has no seat.
                    view.onPublishLover(currentLover, currentGuest, currentGuest.dropped == 1 && currentGuest.duration == currentLover.timestamp);
                }
            }
        }
        // Reruns the key-info path on the edited seats so the cached role, the published set and
        // the view all reflect the update; the argument is ignored.
        onKeyInfoChanged(null);
    }


    public void onCandidateUpdated(CandidateUpdatedArgs ev) {
        // Forwards the model's current male and female candidate lists, not the event's contents;
        // nothing happens if the model or the view is absent.
        LoveModelManager.getOptionalModel(LoveEngagementModel.class).notNull(new CompatOptional.Function<LoveEngagementModel>() {
            @Override
            public void apply(LoveEngagementModel mode) {
                if (view != null) {
                    view.onUpdateCandidate(mode.getMaleCandidates(), mode.getFemaleCandidates());
                }
            }
        });
    }

    public void selectCandidate(final long uid) {
        LoveModelManager.getOptionalModel(LoveEngagementModel.class).notNull(new CompatOptional.Function<LoveEngagementModel>() {
            @Override
            public void apply(LoveEngagementModel mode) {
                // Stores the uid as pending before sending the seat switch, so isCurrentLover
                // reports it at once.
                mode.setPendingCompereUid(uid);
                mode.sendSeatSwitch(uid, false);
            }
        });
    }

    /**
     * Undoes the constructor's work: event binding, key-info listener, view reference and inner
     * API.
     */
    public void destroy() {
        onEventUnBind();
        EngagementKeyInfoNotifyCenter.instance.unregisterKeyInfoListener(this);
        view = null;
        GameApi.instance.getInnerApi().unInit();
    }

    @Override
    public void onEventBind() {
        super.onEventBind();
        // The proxy is created once and reused on later binds.
        if (eventBinder == null) {
            eventBinder = new EngagementPresenterEventProxy();
        }

        eventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        if (eventBinder != null) {
            eventBinder.unBindEvent();
        }
    }

    @Override
    public void onKeyInfoChanged(KeyInfo3 ignored) {
        LogFacade.debug("CydeMex_EngagementMainPresenter", "onKeyInfoChanged");
        // The argument is ignored and the key info is always reloaded from the model, which lets
        // onActivityInfoUpdated pass null.
        KeyInfo3 keyInfo = CydeMexGamePluginModel.getInstance().getKeyInfo();
        dealWithMyActivityInfo(keyInfo);

        if (view != null) {
            view.onKeyInfo(keyInfo);
        }
    }
}
