/*
 * Drives a compere panel split across two view contracts. It fetches the current compere uid and
 * loads that user's avatar, nickname, city label and blurred background. It shows or hides the
 * follow button from the subscription status and formats the audience count. Events and clicks
 * come in through the public handlers, and most of them lead to refreshCompere, which caches the
 * fetched uid in compereUid for later clicks, stats and subscribe results. The constructor binds
 * events and wires the subscribe proxy's result listener, and onEventUnBind releases both. The
 * subscribing flag, shared by handleContentClick, handleSubscribe and refreshCompere, keeps the
 * follow button hidden while a follow request is pending.
 */
package com.fenvalor;

import events.CompereInfoChangedArgs;

import app.event.args.ShowVoiceEvent;
import app.gameapi.GameApi;
import app.gameapi.SubOnlineCountHolder;
import app.channel.service.ChannelServiceDelegate;
import app.gift.compere.CompereServiceDelegate;
import app.log.LogFacade;
import app.login.LoginFacade;
import app.stats.StatsHelper;
import userapi.UserApiDelegate;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.biz.love.multiplayer.BusinessCoreFactory;
import com.biz.love.multiplayer.CompereUidProvider;
import com.biz.love.multiplayer.sylevel.model.SyleVelLiveBusinessModel;
import com.biz.love.multiplayer.sylevel.ui.view.UserAvatarBlurBitmapUtils;
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel;
import com.duowan.cydemex.playmodel.gamecenter.UserIdPair;
import com.fenvalor.baseui.CompereViewContract;
import com.yy.android.sniper.api.event.EmptyEventCompat;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.cydemex.gameapi.image.ImageApi;
import com.cydemex.gameapi.service.SeatRole;
import com.cydemex.gameapi.service.SubscribeType;
import com.cydemex.mobile.model.CydeMexGamePluginModel;
import com.cydemex.mobile.tools.multiplayer.eventarg.OnVideoDatingKeyInfoUpdate;
import com.cydemex.mobile.util.CollectionUtils;
import com.cydemex.mobile.util.DensityUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.HashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import tv.athena.util.NetworkUtils;

public class CompereViewController extends EmptyEventCompat {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private EventBinder eventBinder;
    private CompereViewContract view;
    private CompereViewContract.CompereLeftContract compereHolder;
    private CompereViewContract.CompereRightContract infoView;
    private boolean allowPrivateChat = true;
    /**
     * Uid cached by the last refreshCompere; 0 means no compere. handleContentClick,
     * handleSubscribe, handleUnsubscribe and reportExposure read this cached value rather than
     * fetching a new one.
     */
    private long compereUid;
    CydeMexSubscribeCoreProxy subscribeViewModel;
    private boolean subscribing;
    /**
     * Created lazily by getCompereUid and then reused.
     */
    private CompereUidProvider compereIdFetcher;

    public CompereViewController(@NonNull CompereViewContract view, @NonNull CompereViewContract.CompereLeftContract holder, @NonNull CompereViewContract.CompereRightContract infoView) {
        this.view = view;
        this.compereHolder = holder;
        this.infoView = infoView;
        onEventBind();
        LogFacade.debug("CompereViewController", "new CompereViewController");

        subscribeViewModel = new CydeMexSubscribeCoreProxy();
        // Every follow or unfollow outcome from the proxy arrives here, including those started by
        // handleContentClick. The lambda returns null to satisfy the Unit-returning listener type.
        subscribeViewModel.setSubscribeAllResultListener(subscribeAllResult -> {
            onSubscribeResult(subscribeAllResult);
            return null;
        });

    }

    /**
     * Shows the toast only when a context is given and the network is down; a null context skips
     * the check silently.
     */
    private void checkNetwork(Activity context) {
        /** 判断网络 */
        if (null != context && !NetworkUtils.INSTANCE.isNetworkAvailable(context)) {
            this.view.showNormalToast(context, "网络不给力", Toast.LENGTH_SHORT);
        }
    }

    private long getCompereUid() {

        // Retries creation on each call until the factory returns a non-null provider.
        if(compereIdFetcher == null) {
            compereIdFetcher = BusinessCoreFactory.Companion.create(1);
        }
        // Returning 0 makes callers treat the room as having no compere, so refreshCompere falls
        // into its empty-compere branch.
        if (compereIdFetcher == null) {
            LogFacade.errorMessage("CompereViewController", "getCompereUid but mCompereIdFetcher is null");
            return 0;
        }
        long compereUid = compereIdFetcher.getCompereUid();
        return compereUid;
    }

    /**
     * 关注主持人结果
     */
    private void handleSubscribe(long anchorUid, boolean isSucc, String message) {

        // Results are ignored while no compere is cached or when they concern another uid. This
        // keeps a late reply for a previous compere from touching the current button.
        if (compereUid != 0L) {
            if (anchorUid == compereUid) {
                // Clearing the flag here lets refreshCompere drive the button from server state
                // again. A failed follow shows the button again so the user can retry.
                subscribing = false;
                if (isSucc) {
                    infoView.setCompereFollowViewVisibility(false);
                } else {
                    infoView.setCompereFollowViewVisibility(true);
                }
            }
        }
    }

    private void onSubscribeResult(CydeMexSubscribeCoreProxy.SubscribeAllResult subscribeAllResult) {
        long anchorUid = subscribeAllResult.getUid();
        boolean isSusc = subscribeAllResult.getSuccess();
        String errorMsg = subscribeAllResult.getErrorMsg();
        SubscribeType type = subscribeAllResult.getType();
        LogFacade.info("CompereViewController", "onSubscribeResult type=" + type + ",anchorUid=" + anchorUid + ",success=" + isSusc);
        // Any other subscribe type is only logged.
        if (type == SubscribeType.subscribe) {
            handleSubscribe(anchorUid, isSusc, errorMsg);
        } else if (type == SubscribeType.unSubscribe) {
            handleUnsubscribe(anchorUid, isSusc, errorMsg);
        }
    }

    private void handleUnsubscribe(long anchorUid, boolean isSusc, String errorMsg) {
        if (compereUid != 0L) {
            if (anchorUid == compereUid) {
                // A successful unfollow shows the follow button again; a failed one keeps it
                // hidden.
                infoView.setCompereFollowViewVisibility(isSusc);
            }
        }
    }

    private void loadBlurBackground(long userUid) {
        String title = CydeMexGamePluginModel.getInstance().getUserTitle(userUid);
        // With no image source, a bundled transparent drawable is blurred instead, with uid 0, so
        // the previous background is replaced rather than left stale.
        if (CollectionUtils.isEmpty(title)) {
            Bitmap temp = BitmapFactory.decodeResource(GameApi.INSTANCE.getContext().getApplicationContext().getResources(), R.drawable.transparent);
            BitmapDrawable bitmapDrawable = UserAvatarBlurBitmapUtils.getUserBlurBitmap(temp, 0L, DensityUtil.dpToPx(view.getContext(), 50.0F));
            compereHolder.loadCompereBlurBackground(bitmapDrawable);
            // The source bitmap is recycled after the blurred drawable has been built from it.
            temp.recycle();
        } else {
            // Loads asynchronously. On failure the error is only logged and the earlier background
            // stays visible.
            ImageApi.loadBitmap2(view.getContext(), title, new Function1<Bitmap, Unit>() {
                @Override
                public Unit invoke(Bitmap bitmap) {
                    LogFacade.info("CompereViewController", "loadCompereBlurBackground onResourceReady:" + bitmap);
                    BitmapDrawable bitmapDrawable = UserAvatarBlurBitmapUtils.getUserBlurBitmap(bitmap, userUid, DensityUtil.dpToPx(view.getContext(), 50.0F));
                    compereHolder.loadCompereBlurBackground(bitmapDrawable);
                    return null;
                }
            }, new Function1<Throwable, Unit>() {
                @Override
                public Unit invoke(Throwable e) {
                    LogFacade.info("CompereViewController", "loadCompereBlurBackground onLoadFailed");
                    return null;
                }
            });

        }
    }

    /**
     * Integer division keeps two decimals. For 123456: the unit is 万 and the divisor is 10000.
     * 123456*100L/10000 = 1234, and 1234/100f = 12.34, which "#.0" formats as "12.3万". For 5678:
     * the divisor is 1, and "#.##" gives "5678". The 100L literal keeps the multiplication in
     * long, so large counts do not overflow int.
     */
    private String formatOnlineCount(int onlineCount) {
        String unit = "";
        int divisor = 1;
        if (onlineCount >= 100000000) {
            unit = "亿";
            divisor = 100000000;
        } else if (onlineCount >= 10000) {
            unit = "万";
            divisor = 10000;
        }

        // The test "onlineCount > 9999" matches exactly the counts that get a unit, so scaled
        // values always show one decimal, for example 10000 gives "1.0万".
        String formatStr = onlineCount > 9999 ? "#.0" : "#.##";
        float temp = onlineCount * 100L / divisor / 100f;
        return new DecimalFormat(formatStr).format(temp) + unit;
    }


    private void showLoginDialog(Activity context, boolean isComperePage) {
        // If the login facade throws, the user still gets a toast saying login is required.
        try {
            if (isComperePage) {
                // On the compere page the follow-login flow receives the cached compere uid and
                // the source "0".
                LoginFacade.INSTANCE.showLoginByFollowByUidAndSource(context, compereUid, "0");
            } else {
                LoginFacade.INSTANCE.checkAndShowLoginByFollow(context);
            }
        } catch (Throwable e) {
            view.showNormalToast(context, "登录后才能使用该功能", Toast.LENGTH_SHORT);
        }
    }

    private void updateLbsCity(boolean isCompereExist) {
        if (isCompereExist) {
            LoveEngagementModel loveEngagementModel = LoveModelManager.getModel2(LoveEngagementModel.class);
            // Fetches the uid again instead of using the cache, because refreshCompere calls this
            // before it stores the new uid.
            Pair<String, String> pair = loveEngagementModel.getCompereCity(getCompereUid());
            // Both parts of the city pair must be non-empty, or no lookup is made and the current
            // label is kept.
            if (pair != null && !CollectionUtils.isEmpty(pair.getFirst()) && !CollectionUtils.isEmpty(pair.getSecond())) {
                LogFacade.infoFormat("CompereViewController", "first:%s, second:%s", pair.getFirst(), pair.getSecond());
                CompereServiceDelegate.INSTANCE.getShowLbsCity(pair.getFirst(), pair.getSecond(), getCompereUid(), new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String s) {
                        // An empty resolved city leaves the previous label in place.
                        if (!CollectionUtils.isEmpty(s)) {
                            compereHolder.showLbsCity(s);
                        }
                        return null;
                    }
                });
            }

        } else {
            // No compere, so the label is cleared.
            compereHolder.showLbsCity("");
        }
    }

    /**
     * Checks run in order: network, then login, then the follow request. Each failing check shows
     * feedback and stops. Nothing happens unless refreshCompere has already cached a positive uid.
     */
    public void handleContentClick(Activity context) {
        LogFacade.info("CompereViewController", "handleContentClickEvent mCompereUid：" + compereUid);
        if ((context != null) && (!NetworkUtils.INSTANCE.isNetworkAvailable(context))) {
            checkNetwork(context);
            return;
        }
        if (!LoginFacade.INSTANCE.isLogin()) {
            showLoginDialog(context, true);
            return;
        }
        if (compereUid > 0L) {
            LogFacade.info("CompereViewController", "subscribe");
            // 点击后UI需要改变，点击后再次进入业务层结果改变
            subscribeViewModel.subscribe5(compereUid, result -> {
                return null;
            });
            // Hides the button at once, before the server answers.
            infoView.setCompereFollowViewVisibility(false);
            // While this is true, refreshCompere keeps the follow button hidden whatever the
            // server reports. It is cleared by a subscribe result for the current compere or when
            // the compere changes.
            subscribing = true;
        }
    }

    /**
     * Gated on the cached uid, but the card is opened for the uid fetched now. The private-chat
     * callback returns true to block the chat with a toast when private chat is not allowed, and
     * false to let it continue.
     */
    public void handlePersonInfoClick(FragmentManager fragmentManager, Activity context) {
        LogFacade.info("CompereViewController", "handlePersonInfoClickEvent mCompereUid：" + compereUid);
        /** 用户信息卡(头像) */
        if (0 != compereUid) {
            UserApiDelegate.INSTANCE.showUserInfoCardByPrivateChat(fragmentManager, getCompereUid(), allowPrivateChat, () -> {
                /**私聊的回调*/
                if (!allowPrivateChat) {
                    view.showNormalToast(context, "当前主持人在对方频道，暂不可私聊", Toast.LENGTH_SHORT);
                    return true;
                }
                return false;
            }, SeatRole.COMPARE);
        }
    }

    /**
     * The event's contents are not read; city, avatar and background are reloaded for the cached
     * uid.
     */
    public void onCompereInfoChanged(CompereInfoChangedArgs event) {
        updateLbsCity(true);
        compereHolder.loadAvatar(CydeMexGamePluginModel.getInstance().getUserTitle(compereUid));
        loadBlurBackground(compereUid);
    }

    public void onLeftCompereChanged(UserIdPair userIdPair) {
        LogFacade.info("CompereViewController", "onLeftCompereChanged");
        refreshCompere();
    }

    public void onAudioVolumeInfo(ShowVoiceEvent audioStreamInfo) {
        // Only volumes above 18 can mark the compere as speaking. Anything else, or a stream from
        // another uid, reports not speaking.
        if (audioStreamInfo.vol > 18) {
            // The uid > 0 test stops a zero uid from matching when getCompereUid returns 0 for a
            // missing compere.
            if (audioStreamInfo.uid > 0 && getCompereUid() == audioStreamInfo.uid) {
                compereHolder.onReceiveAudioVolumeInfoResult(true);
                LogFacade.debug("CompereViewController", "talkUid holder.showTakingStates(true)");
            } else {
                compereHolder.onReceiveAudioVolumeInfoResult(false);
                LogFacade.debug("CompereViewController", "talkUid holder.showTakingStates(false)");
            }
        } else {
            compereHolder.onReceiveAudioVolumeInfoResult(false);
            LogFacade.debug("CompereViewController", "talkUid holder.showTakingStates(false)");
        }
    }

    public void onVideoDatingKeyInfoUpdate(OnVideoDatingKeyInfoUpdate videoJoyKeyInfoUpdate) {
        LogFacade.info("CompereViewController", "onVideoDatingKeyInfoUpdate");
        refreshCompere();
    }

    public void reportExposure() {
        StatsHelper.reportEvent("52701", "0126");
        // An extra event is sent when no compere has been cached yet.
        if (compereUid == 0) {
            StatsHelper.reportEvent("52701", "0128");
        }
        // The properties carry the cached compere uid and the top and sub channel ids as strings.
        HashMap<String, String> pw = new HashMap<>();
        pw.put("key1", "" + 1);
        pw.put("key2", "" + 0);
        pw.put("key3", "" + compereUid);
        pw.put("key4", "" + ChannelServiceDelegate.INSTANCE.topSid());
        pw.put("key5", "" + ChannelServiceDelegate.INSTANCE.subSid());
        StatsHelper.reportEventWithProperties("52701", "0140", pw);
    }

    /**
     * Gathers the main refresh into one path: compere identity, follow state, labels and audience
     * count. It can be called repeatedly from the compere-change and key-info events.
     */
    public void refreshCompere() {

        /** 主播信息 */
        long uid = getCompereUid();
        // A different compere makes any pending follow flag stale, so it is dropped before the new
        // status query.
        if (uid != compereUid) {
            subscribing = false;
        }
        if (uid != 0) {
            // The status query runs on an io thread, and its result is applied on the main thread.
            // The lambdas capture the local uid, so a slow reply still refers to the compere it
            // was asked for.
            CompereServiceDelegate.INSTANCE
                    .querySubscribe(uid, false)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(value -> {
                        LogFacade.info("CompereViewController", "loveSubscribeLiveRoom value: " + value);
                        // The button shows only when no follow is pending, the compere is a real
                        // uid other than the logged-in user, and the server reports not following.
                        // In every other case it stays hidden.
                        if (!subscribing && uid > 0 && LoginFacade.INSTANCE.myUid() != uid) {
                            infoView.setCompereFollowViewVisibility(!value);
                        } else {
                            infoView.setCompereFollowViewVisibility(false);
                        }
                    }, throwable -> {
                        LogFacade.errorMessage("CompereViewController", "loveSubscribeLiveRoom : " + throwable);
                    });

            updateLbsCity(true);
            compereHolder.showCompereLabel(true);
            // Avatar and background use the uid from the returned user info, and the name uses its
            // nickname.
            UserApiDelegate.INSTANCE.getQueryUserInfoObservable(uid)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(userInfo -> {
                        LogFacade.info("CompereViewController", "getQueryUserInfoObservable compereUid:" + uid);
                        // 显示主持人信息
                        compereHolder.loadAvatar(CydeMexGamePluginModel.getInstance().getUserTitle(userInfo.getUid()));
                        infoView.setCompereName(userInfo.getNick());
                        loadBlurBackground(userInfo.getUid());
                    }, throwable -> {
                        LogFacade.errorMessage("CompereViewController", "getQueryUserInfoObservable : " + throwable);
                    });
        } else {
            /** 隐藏主持人标识 */
            updateLbsCity(false);
            // Empty state: label hidden, placeholder name, empty avatar, no follow button and a
            // cleared city.
            compereHolder.showCompereLabel(false);
            infoView.setCompereName("主持人暂时不在");
            compereHolder.loadAvatar("");
            infoView.setCompereFollowViewVisibility(false);
            // This branch passes the uid just fetched, not the cached field.
            loadBlurBackground(uid);

        }
        /** 观众 */
        String count = "";
        // Video dating, video PK and EvdaNex templates show the scaled form, for example "12.3万".
        // Other templates show the raw number.
        if (SyleVelLiveBusinessModel.getInstance().isVideoDatingTemplate() || SyleVelLiveBusinessModel.getInstance().isVideoPKTemplate() || SyleVelLiveBusinessModel.getInstance().isEvdaNexTemplate()) {
            count = formatOnlineCount(ChannelServiceDelegate.INSTANCE.getSubChannelOnlineCount(ChannelServiceDelegate.INSTANCE.subSid()));
        } else {
            count = ChannelServiceDelegate.INSTANCE.getSubChannelOnlineCount(ChannelServiceDelegate.INSTANCE.subSid()) + "";
        }
        infoView.setAudienceNumber(count);
        // Stored last, so the comparison above sees the previous compere. Until this line,
        // handlers that read the field still use the old uid.
        compereUid = uid;
    }

    /**
     * The displayed count comes from the channel service for the current sub channel, using the
     * same template rule as refreshCompere.
     */
    public void updateCurrentChannelOnlineCount(SubOnlineCountHolder onlineCountHolder) {
        LogFacade.info("CompereViewController", "updateCurrentChannelOnlineCount");
        onlineCountHolder.getOnlineCount();
        onlineCountHolder.getSubOnlineCountMap();


        String online = "";
        if (SyleVelLiveBusinessModel.getInstance().isVideoDatingTemplate() || SyleVelLiveBusinessModel.getInstance().isVideoPKTemplate() || SyleVelLiveBusinessModel.getInstance().isEvdaNexTemplate()) {
            online = formatOnlineCount(ChannelServiceDelegate.INSTANCE.getSubChannelOnlineCount(ChannelServiceDelegate.INSTANCE.subSid()));
        } else {
            online = ChannelServiceDelegate.INSTANCE.getSubChannelOnlineCount(ChannelServiceDelegate.INSTANCE.subSid()) + "";
        }
        LogFacade.info("CompereViewController", "updateCurrentChannelOnlineCount：" + online);
        infoView.setAudienceNumber(online);
    }

    /**
     * Called from the constructor. The binder is created once and reused on later binds.
     */
    @Override
    public void onEventBind() {
        super.onEventBind();
        if (eventBinder == null) {
            eventBinder = new MultiplayerEventProxy();
        }
        eventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        if (eventBinder != null) {
            eventBinder.unBindEvent();
        }
        subscribeViewModel.onEventUnBind();
    }
}
