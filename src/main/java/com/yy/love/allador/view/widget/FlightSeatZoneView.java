/*
 * Shows the fight's eight guest seats and keeps them in step with events that are bound only while
 * the view is attached. Seats are filled from the fight key info (updateKeyInfo, which model
 * plugin events also drive) or from a bundle's seat list. Each fill goes through seat(), which
 * sets the uid and binds cached user details. Later detail, voice, mic and gift-effect events find
 * a seat by its uid, so a seat reacts only once its uid is set. Uid 0 marks an empty seat and
 * never matches a lookup.
 */
package com.yy.love.allador.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.biz.love.pk.PKAvatar;
import com.cydemex.gameapi.service.UserInSeatByBundle;
import com.cydemex.gameapi.service.UserInfo2;
import com.cydemex.mobile.gift.GiftEffectiveTargetQueueData;
import com.cydemex.mobile.util.CollectionUtils;
import com.duowan.cydemex.R;
import com.duowan.cydemex.playmodel.allador.AllaDorModel2;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;

import java.util.ArrayList;
import java.util.List;

import app.allador.event.ContextHolder;
import app.allador.event.UidSetHolder;
import app.allador.event.UidSetHolderAlt;
import app.event.args.GiftEffectFinishEvent;
import app.event.args.GiftSendInfo;
import app.event.args.LorroVia;
import app.event.args.ShowVoiceEvent;
import app.event.args.TeamStateData;
import app.gameapi.MicMutiListHolder;
import app.log.LogFacade;
import app.login.LoginFacade;
import app.proto.GuestInfo;
import events.ModelPluginEvent;
import proto.AllaDorKeyInfo;
import userapi.UserApiDelegate;

/**
 * The fight's eight guest seats: seats 1 to 4 are the left team's guests, 5 to 8 the right team's,
 * in the order the fight's key info lists them. Each seat shows its guest's name and avatar, the
 * talking state and the activity gift effects aimed at it.
 */
public class FlightSeatZoneView extends ConstraintLayout implements EventCompat {

    private static final String TAG = "FlightSeatZoneView";
    /**
     * Volumes strictly above this count as talking; a volume of exactly 18 does not.
     */
    private static final int TALK_THRESHOLD = 18;
    /**
     * Index order is seat order: positions 0-3 are the left team and 4-7 the right, and
     * updateKeyInfo and setSeats both rely on this.
     */
    private static final int[] SEAT_IDS = {R.id.pk_seat1, R.id.pk_seat2, R.id.pk_seat3, R.id.pk_seat4,
            R.id.pk_seat5, R.id.pk_seat6, R.id.pk_seat7, R.id.pk_seat8};

    /**
     * Filled once in the constructor in SEAT_IDS order and never resized, so size() is 8.
     */
    private final List<PKAvatar> avatars = new ArrayList<>();
    /**
     * Created on the first bind and reused across later attach and detach cycles.
     */
    private EventBinder eventBinder;

    public FlightSeatZoneView(@NonNull Context context) {
        this(context, null);
    }

    public FlightSeatZoneView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlightSeatZoneView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.cydemex_pk_seat_zone, this, true);
        for (int i = 0; i < SEAT_IDS.length; i++) {
            PKAvatar avatar = findViewById(SEAT_IDS[i]);
            // Seats are numbered from 1. The first half (i < 4) is marked as one team and the rest
            // as the other.
            avatar.setNumber(i + 1);
            avatar.setTeam(i < SEAT_IDS.length / 2);
            avatars.add(avatar);
        }
    }

    /** The guests of the key info take their seats: the left team's first, then the right team's. */
    public void updateKeyInfo(ContextHolder holder) {
        AllaDorKeyInfo keyInfo = holder.context;
        if (keyInfo == null) {
            return;
        }
        // With 8 seats half is 4, so seat i = 5 reads rightGuestInfo[1]. A missing array, a short
        // array or a null entry gives uid 0, which empties that seat, so seats the key info does
        // not name are cleared.
        int half = avatars.size() / 2;
        for (int i = 0; i < avatars.size(); i++) {
            GuestInfo[] team = i < half ? keyInfo.leftGuestInfo : keyInfo.rightGuestInfo;
            int index = i < half ? i : i - half;
            long uid = team != null && index < team.length && team[index] != null ? team[index].uid : 0L;
            seat(avatars.get(i), uid);
        }
    }

    /** The seats the room's arguments carried, before the first key info. */
    public void setSeats(List<UserInSeatByBundle> seats) {
        for (UserInSeatByBundle seat : seats) {
            // getSeat() is a 0-based index into the seats. Out-of-range entries are dropped, and
            // seats not listed keep their current guest.
            if (seat.getSeat() >= 0 && seat.getSeat() < avatars.size()) {
                seat(avatars.get(seat.getSeat()), seat.getUid());
            }
        }
    }

    public void clearSeats() {
        for (PKAvatar avatar : avatars) {
            seat(avatar, 0L);
        }
    }

    public void resetSeats() {
        for (PKAvatar avatar : avatars) {
            avatar.resetDeath(false);
            avatar.setShowTakingStates(false);
        }
    }

    private void seat(PKAvatar avatar, long uid) {
        // A running gift effect belongs to the old guest, so it is stopped only when the uid
        // actually changes.
        if (avatar.getUid() != uid && avatar.isGiftSvgaPlaying()) {
            avatar.stopActivityGiftSvga();
        }
        avatar.setUid(uid);
        avatar.setSeatVisibility(uid == 0L, true);
        // Details come only from the user cache, so a guest who is not yet cached shows no name
        // until a detail event binds one.
        bindUser(avatar, uid == 0L ? null : UserApiDelegate.instance.getCacheUserInfo(uid));
    }

    private void bindUser(PKAvatar avatar, UserInfo2 userInfo) {
        if (userInfo != null) {
            avatar.setName(userInfo.getNick());
        } else if (avatar.getUid() != 0L) {
            // Clears the previous guest's name when the new guest's details are unknown; an empty
            // seat keeps whatever name it had.
            avatar.setName("");
        }
        avatar.loadAvatar(userInfo);
        // Runs after the nick is set, so the local user's seat shows the "me" string instead of
        // their nick.
        if (avatar.getUid() != 0L && avatar.getUid() == LoginFacade.instance.myUid()) {
            avatar.setName(getResources().getString(R.string.cydemex_me));
        }
    }

    private PKAvatar findAvatarByUid(long uid) {
        for (PKAvatar avatar : avatars) {
            // Uid 0 never matches, so a lookup never lands on an empty seat; the first seat
            // holding the uid wins.
            if (uid != 0L && avatar.getUid() == uid) {
                return avatar;
            }
        }
        return null;
    }

    /** Target 3 plays the gift's effect on every taken seat, target 1 on the receiver's seat. */
    public void onActivityGiftEffect(LorroVia lorroVia) {
        GiftEffectiveTargetQueueData data = lorroVia.getData();
        List<Integer> target = CollectionUtils.toList(data.getTarget());
        for (PKAvatar avatar : avatars) {
            // Target 3 takes precedence over target 1. With targets [1, 3] every seated guest
            // plays the effect; with [1] and receiver 42, only the seat holding 42 does.
            boolean aimed = target.contains(3) ? avatar.getUid() > 0
                    : target.contains(1) && avatar.getUid() == data.getReceiverUid();
            if (aimed) {
                avatar.playActivityGiftSvga(data.getSvgaUrl());
            }
        }
    }

    public void onActivityGiftEffectTaskFinish(GiftEffectFinishEvent event) {
        for (PKAvatar avatar : avatars) {
            if (avatar.isGiftSvgaPlaying()) {
                avatar.stopActivityGiftSvga();
            }
        }
    }

    /** Mic state 2 (own mic closed) clears the own seat's talking state. */
    public void onMicStateInfoEventArgs(int micState) {
        if (micState == 2) {
            PKAvatar own = findAvatarByUid(LoginFacade.instance.myUid());
            if (own != null) {
                own.setShowTakingStates(false);
            }
        }
    }

    /** Talking is a volume above 18 from a seated guest. */
    public void onShowVoice(ShowVoiceEvent event) {
        for (PKAvatar avatar : avatars) {
            // Every seat is re-evaluated on each event, so one guest's voice event also clears
            // every other seat's talking state.
            avatar.setShowTakingStates(event.vol > TALK_THRESHOLD && event.uid > 0 && event.uid == avatar.getUid());
        }
    }

    public void onModelPluginEvent(ModelPluginEvent event) {
        AllaDorModel2 model = LoveModelManager.getModel2(AllaDorModel2.class);
        // Without a model or key info, the seats are left as they are.
        if (model != null && model.getKeyInfo() != null) {
            updateKeyInfo(new ContextHolder(model.getKeyInfo()));
        }
    }

    /** Candidates are not seated: their seats stay as the key info has them. */
    public void onUidSet(UidSetHolder holder) {
        LogFacade.info(TAG, "candidates " + holder.uids);
    }

    public void onUidSetAlt(UidSetHolderAlt holder) {
        LogFacade.info(TAG, "candidates " + holder.uids);
    }

    /** A guest's details came: the seat that holds the guest shows them. */
    public void onRequestBasicUserInfo(GiftSendInfo info) {
        PKAvatar avatar = findAvatarByUid(info.getUid());
        if (avatar != null && info.getGift() != null) {
            bindUser(avatar, info.getGift());
        }
    }

    public void onRequestBasicUserInfo(TeamStateData data) {
        List<?> users = data.getGifts();
        if (users == null) {
            return;
        }
        for (Object user : users) {
            // Each element must be a UserInfo2, or the cast throws; null elements are skipped.
            UserInfo2 info = (UserInfo2) user;
            PKAvatar avatar = info == null ? null : findAvatarByUid(info.getUid());
            if (avatar != null) {
                bindUser(avatar, info);
            }
        }
    }

    /** The mic list changed: nobody's talking state holds over it. */
    public void onMicMutiList(MicMutiListHolder holder) {
        for (PKAvatar avatar : avatars) {
            avatar.setShowTakingStates(false);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Events are bound only while the view is attached, so no seat updates reach a detached
        // view.
        onEventBind();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unbinds before the super call so no event handler touches the view during teardown.
        onEventUnBind();
        super.onDetachedFromWindow();
    }

    @Override
    public void onEventBind() {
        if (eventBinder == null) {
            eventBinder = new SeatZoneEventProxy();
        }
        eventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        if (eventBinder != null) {
            eventBinder.unBindEvent();
        }
    }
}
