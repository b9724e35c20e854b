/*
 * Plays a full-screen SVGA overlay that presents two users as a pair. showPublishLover turns a
 * DualBadgeInfo into avatar images and text layers and queues it on the player.
 * showPublishByCardDating watches card-dating status; on an armed width-2 update it calls
 * showAnimByUids, which loads both users' avatars and then calls showPublishLover in combined
 * mode. The player is built in onCreateView, so show calls made before that log and return. Player
 * callbacks show the fragment when playback starts, and on finish they rebroadcast the stored card
 * status and hide the overlay when nothing is queued.
 */
package com.cydemex.mobile.publishlover;

import app.event.args.ExposePhotoDataCardStatusCopyEventArgs;
import app.event.args.ExposePhotoDataCardStatusEventArgs;
import app.event.args.DualBadgeInfo;
import app.gameapi.GameApi;
import app.log.LogFacade;
import app.proto.Profile;
import app.stats.StatsHelper;
import userapi.UserApiDelegate;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.duowan.cydemex.R;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.mobile.EventBus;
import com.cydemex.gameapi.image.ImageApi;
import com.cydemex.gameapi.service.SvgaDynamicTextData;
import com.cydemex.gameapi.service.SvgaEffectListener;
import com.cydemex.gameapi.service.SvgaPlayer;
import com.cydemex.gameapi.service.UserInfo2;
import com.cydemex.mobile.compoment.base.SafeComponent;
import com.cydemex.mobile.resource.BlindSvgaEnum;
import com.cydemex.mobile.resource.SvgaResourceManager;
import com.cydemex.mobile.util.CollectionUtils;
import com.cydemex.mobile.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PublishLoverComponent extends SafeComponent implements SvgaEffectListener, View.OnClickListener {

    public static PublishLoverComponent newInstance() {
        return new PublishLoverComponent();
    }


    /**
     * Per-user input built by showAnimByUids and passed to DualBadgeInfo; there, gender is 0 when
     * the user's gender is 0 and 1 otherwise, and pos is always empty.
     */
    public static class PublishLoverData {
        public long uid;
        public BitmapDrawable avatar;
        public String nick;
        public String pos;
        public int gender;

        @Override
        public String toString() {
            return "PublishLoverData{" +
                    "uid=" + uid +
                    ", avatar=" + avatar +
                    ", nick='" + nick + '\'' +
                    ", pos='" + pos + '\'' +
                    ", gender=" + gender +
                    '}';
        }
    }

    /** One of a published lover pair: the user, their avatar (bitmap and url), nick and label. */
    public static class LoverInfo { public long uid; public BitmapDrawable avatar; public String avatarUrl; public String nick; public String label; }

    private final int TYPE_FIRST = 1;
    /**
     * Type value given both to createPlayer and to every addSvga call.
     */
    private final int TYPE_SECOND = 2;

    private SvgaPlayer player;
    private EventBinder eventBinder;
    /**
     * Counts avatars settled for the current showAnimByUids call, whether loaded, failed or
     * without a url; whichever callback brings it to 2 triggers the animation.
     */
    private int loadedCount = 0;
    /**
     * Bumped by each showAnimByUids call so avatar loads from an earlier call are ignored.
     */
    private int loadGeneration = 0;
    /**
     * Uptime in milliseconds of the last card-triggered animation, used for the 500 ms throttle;
     * since it starts at 0, the first check passes once uptime exceeds 500.
     */
    private long lastAnimTime = 0;
    /**
     * Armed by a width-1 card status and consumed by the next width-2 one.
     */
    private boolean pendingShow = false;
    /**
     * Card status that is re-posted once after the animation finishes, then cleared.
     */
    private Profile pendingData;

    /**
     * Joins two nicks as first&second, giving each 5 chars but letting an over-long name borrow
     * the other name's unused chars. For example, with 8 and 2 chars the first name gets 5+3=8,
     * keeps all 8 with no ellipsis, and the result is abcdefgh&ab. With 20 chars and an empty
     * second name, the first keeps 10 chars plus "...". Names of 5 or fewer chars pass unchanged,
     * and null becomes empty; lengths are String.length counts.
     */
    public String joinTruncatedNames(String firstNick, String secondNick) {
        if (firstNick == null) {
            firstNick = "";
        }
        if (secondNick == null) {
            secondNick = "";
        }
        final int maxCharsPerName = 5; // 每个名称默认最多显示5个字
        final int maxTotalCharsToShow = 15; // 单个名称截取的上限

        int firstNickRemaining = maxCharsPerName - firstNick.length();
        int secondNickRemaining = maxCharsPerName - secondNick.length();

        StringBuilder firstNickBuilder = new StringBuilder();
        if (firstNickRemaining < 0) {
            int allowedLength = maxCharsPerName;
            if (secondNickRemaining > 0) {
                allowedLength += secondNickRemaining;
            }

            // 可借用另一个名称剩余的字数，再按上限(15个)裁剪
            allowedLength = Math.min(allowedLength, maxTotalCharsToShow);
            int destLen = Math.min(firstNick.length(), allowedLength);
            firstNickBuilder.append(firstNick.substring(0, destLen));

            // 只有被截断了（即destLen小于原始长度）才添加省略号
            if (destLen != firstNick.length()) {
                firstNickBuilder.append("...");
            }
            firstNick = firstNickBuilder.toString();
        }

        StringBuilder secondNickBuilder = new StringBuilder();
        // Mirrors the first-name branch; firstNickRemaining was computed before truncation, so the
        // borrow uses the original first length.
        if (secondNickRemaining < 0) {
            int allowedLength = maxCharsPerName;
            if (firstNickRemaining > 0) {
                allowedLength += firstNickRemaining;
            }

            // 可借用另一个名称剩余的字数，再按上限(15个)裁剪
            allowedLength = Math.min(allowedLength, maxTotalCharsToShow);
            int destLen = Math.min(secondNick.length(), allowedLength);
            secondNickBuilder.append(secondNick.substring(0, destLen));

            // 只有被截断了（即destLen小于原始长度）才添加省略号
            if (destLen != secondNick.length()) {
                secondNickBuilder.append("...");
            }
            secondNick = secondNickBuilder.toString();
        }

        return firstNick + "&" + secondNick;
    }

    /**
     * Names over 8 chars keep their first 8 plus "...", so a 10-char name becomes 11 chars; null
     * becomes empty.
     */
    public String truncateName(String name) {
        if (name == null) {
            name = "";
        }

        final int maxCharsToShow = 8;
        if (name.length() > maxCharsToShow) {
            return name.substring(0, maxCharsToShow) + "...";
        }

        return name;
    }

    /**
     * firstCount is read as the first user's gender, which picks the icon pair in the non-combined
     * layout.
     */
    public void showPublishLover(DualBadgeInfo event) {
        LogFacade.debug("PublishLoverComponent", "on receive publishLover");
        BitmapDrawable firstAvatar = event.firstIcon;
        String firstNick = event.firstName;
        String firstTitle = event.firstTitle;
        int firstGender = event.firstCount;
        BitmapDrawable secondAvatar = event.secondIcon;
        String secondNick = event.secondName;
        String secondTitle = event.secondTitle;
        boolean combined = event.highlighted;
        LogFacade.debug("PublishLoverComponent", "publishLover");
        // Without a player, which is set up in onCreateView, nothing can be queued.
        if (null == player) {
            LogFacade.errorMessage("PublishLoverComponent", "publishLover, null PlayerUtil");
            return;
        }
        // Missing avatars fall back to the default head drawable, so both image keys always get a
        // bitmap.
        if (null == firstAvatar) {
            firstAvatar = (BitmapDrawable) getResources().getDrawable(R.drawable.gift_head_default);
        }
        if (null == secondAvatar) {
            secondAvatar = (BitmapDrawable) getResources().getDrawable(R.drawable.gift_head_default);
        }

        //非合并显示时，单个名称最多显示8个字
        if (!combined) {
            firstNick = truncateName(firstNick);
            secondNick = truncateName(secondNick);
        }

        SvgaResourceManager manager = LoveModelManager.getModel2(SvgaResourceManager.class);
        if (null == manager) {
            LogFacade.errorMessage("PublishLoverComponent", "innerShowGameResultAnim manager is null");
            return;
        }

        Map<String, BitmapDrawable> imageMap = new HashMap<>();
        imageMap.put("TX01", firstAvatar);
        imageMap.put("TX03", secondAvatar);

        List<SvgaDynamicTextData> textData = new ArrayList<>();
        String assetsRealName;
        // Combined mode sets one MZ text with both names joined and uses the Baodeng animation.
        // Otherwise each name has its own text key, and the PuhlishLove animation is used with
        // gender icons. assetsRealName briefly holds the joined names before it is replaced by the
        // animation url.
        if (combined) {
            assetsRealName = joinTruncatedNames(firstNick, secondNick);
            textData.add(new SvgaDynamicTextData("MZ", assetsRealName, "#7C79B5", 26));
            assetsRealName = manager.getBlindDateSvga(BlindSvgaEnum.Baodeng);
        } else {
            assetsRealName = manager.getBlindDateSvga(BlindSvgaEnum.PuhlishLove);
            textData.add(new SvgaDynamicTextData("ZI", firstNick, "#FFFFFF", 18));
            textData.add(new SvgaDynamicTextData("ZI02", secondNick, "#FFFFFF", 18));
            Drawable left, right;
            // Gender 0 puts the female icon on the left and the male icon on the right; any other
            // value swaps them.
            if (firstGender == 0) {//女左，男右
                left = getResources().getDrawable(R.drawable.cydemex_icon_publish_love_female_left);
                right = getResources().getDrawable(R.drawable.cydemex_icon_publish_love_male_right);
            } else {
                left = getResources().getDrawable(R.drawable.cydemex_icon_publish_love_male_left);
                right = getResources().getDrawable(R.drawable.cydemex_icon_publish_love_female_right);
            }
            imageMap.put("Q01", (BitmapDrawable) left);
            imageMap.put("Q02", (BitmapDrawable) right);
        }

        // 土豪头衔显示为壕
        if (firstTitle.equals("土豪")) {
            firstTitle = "壕";
        }
        if (secondTitle.equals("土豪")) {
            secondTitle = "壕";
        }
        textData.add(new SvgaDynamicTextData("SZ01", firstTitle, "#FFFFFF", 20));
        textData.add(new SvgaDynamicTextData("SZ02", secondTitle, "#FFFFFF", 20));

        // A running PuhlishLove animation is stopped so the new one replaces it; a running Baodeng
        // animation is left to play.
        String oldSvgaUrl = manager.getBlindDateSvga(BlindSvgaEnum.PuhlishLove);
        if (player.isCurrentPlay(oldSvgaUrl)) {
            player.stopPlay();
        }
        // This check comes after the stop, so a null url can still end the running animation
        // without queuing a new one.
        if (assetsRealName == null) {
            LogFacade.errorMessage("PublishLoverComponent", "innerShowGameResultAnim url is null");
            return;
        }
        player.addSvga(assetsRealName, imageMap, textData, TYPE_SECOND);
    }

    public void showPublishByCardDating(ExposePhotoDataCardStatusEventArgs event) {
        LogFacade.info("PublishLoverComponent", "showPublishByCardDating");
        Profile data = event.cardDatingStatus;
        // Width 1 arms the flag. A width-2 status fires only if armed, and it disarms the flag
        // even when the depth, samples or throttle checks then fail.
        if (data.width == 1) {
            pendingShow = true;
        }
        if (data.width == 2 && pendingShow) {
            pendingShow = false;
            if (data.depth > data.level && !CollectionUtils.isEmpty(data.samples)) {
                // 500ms内只播放一次
                long now = SystemClock.uptimeMillis();
                // With lastAnimTime at 1000, an update at 1400 is dropped and one at 1600 plays.
                if (now - lastAnimTime > 500) {
                    lastAnimTime = now;
                    pendingData = data;
                    // total is used as the first uid and the first sample's uid as the second.
                    showAnimByUids(data.total, data.samples[0].uid);
                }
            }
        }
        // Posted on every call, whether or not an animation starts.
        EventBus.getDefault().post(new ExposePhotoDataCardStatusCopyEventArgs(data));
    }

    @Override
    public void onClick(View v) {
        // A click during the Baodeng animation is ignored. Otherwise the overlay hides if nothing
        // more is queued, a click stat is reported and the current animation stops.
        SvgaResourceManager manager = LoveModelManager.getModel2(SvgaResourceManager.class);
        if (null != manager) {
            String svgaUrl = manager.getBlindDateSvga(BlindSvgaEnum.Baodeng);
            if (player.isCurrentPlay(svgaUrl)) {
                return;
            }
        }
        if (!player.haveNext()) {
            hideFragment();
        }
        StatsHelper.reportEvent("52701", "0012");
        player.stopPlay();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogFacade.debug("PublishLoverComponent", "onCreateView");
        FrameLayout view = new FrameLayout(inflater.getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 距离顶部50dp
        view.setPadding(0, DensityUtil.dpToPx(50.0f), 0, 0);
        view.setLayoutParams(layoutParams);
        // The player draws into this view and reports back to this component through setCallback.
        player = GameApi.instance.getSvgaApi().createPlayer(this, view, false, true, 0, 0, TYPE_SECOND);
        player.setCallback(this);
        // The full view is the click target, so a tap anywhere on the overlay goes to onClick.
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (player != null) {
            // Clearing the callback before destroying the effect stops the player from calling
            // back into this component after teardown.
            player.setCallback(null);
            player.onDestroyEffect();
        }
    }

    @Override
    public void onEffectPlayFinish(View view) {
        // 动画播放结束后再广播一次卡片状态
        if (pendingData != null) {
            EventBus.getDefault().post(new ExposePhotoDataCardStatusCopyEventArgs(pendingData));
            // Clearing it means a later finish does not re-post the same status.
            pendingData = null;
        }
        // The overlay stays visible while more animations are queued.
        if (!player.haveNext()) {
            hideFragment();
        }
    }

    @Override
    public void onEffectPlayStart(View view) {
        showFragment();
    }

    @Override
    public void onEffectViewClick(View view) {

    }

    @Override
    public void onEventBind() {
        super.onEventBind();
        // The proxy is created once and reused across bind and unbind cycles.
        if (eventBinder == null) {
            eventBinder = new PublishLoverEventProxy();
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
    public void onResume() {
        super.onResume();
        // The overlay is hidden on resume and shown again only when a playback starts.
        hideFragment();
    }

    /**
     * Looks up both users in the user cache, fills a PublishLoverData for each and loads their
     * avatars; whichever avatar settles second calls showPublishLover in combined mode. A failed
     * load still counts and leaves that avatar null, so the default head is used.
     */
    private void showAnimByUids(long firstUid, long secondUid) {
        LogFacade.infoFormat("PublishLoverComponent", "showAnimByUids %d %d", firstUid, secondUid);
        loadedCount = 0;
        // Bumping the generation first drops callbacks still pending from an earlier call, even
        // when this call then returns early because a user is not cached.
        final int generation = ++loadGeneration;
        UserInfo2 firstUserInfo2 = UserApiDelegate.instance.getCacheUserInfo(firstUid);
        UserInfo2 secondUserInfo2 = UserApiDelegate.instance.getCacheUserInfo(secondUid);
        // Only cached info is used; if either user is missing, no animation is shown.
        if (firstUserInfo2 == null || secondUserInfo2 == null) {
            return;
        }

        PublishLoverData firstData = new PublishLoverData();
        PublishLoverData secondData = new PublishLoverData();
        firstData.gender = firstUserInfo2.getGender() == 0 ? 0 : 1;
        firstData.nick = firstUserInfo2.getNick();
        firstData.uid = firstUid;
        firstData.pos = "";
        if (CollectionUtils.isEmpty(firstUserInfo2.iconUrl())) {
            // An empty first url counts at once without a check for 2, since the second user has
            // not been counted yet.
            loadedCount++;
        } else {
            ImageApi.loadBitmap2(GameApi.instance.getContext(), firstUserInfo2.iconUrl(), new Function1<Bitmap, Unit>() {
                @Override
                public Unit invoke(Bitmap bitmap) {
                    // A stale generation means a newer call has started, and its count must not be
                    // touched.
                    if (generation != loadGeneration) return null;
                    Drawable drawable = new BitmapDrawable(bitmap);
                    firstData.avatar = (BitmapDrawable) drawable;
                    loadedCount++;
                    if (loadedCount == 2) {
                        LogFacade.debug("IYYLoveCallback_publishLover_EventArgs", "send from PublishLoverComponent;showAnimByUids ready");
                        showPublishLover(new DualBadgeInfo(firstData, secondData, true));
                    }
                    return null;
                }
            }, new Function1<Throwable, Unit>() {
                @Override
                public Unit invoke(Throwable e) {
                    if (generation != loadGeneration) return null;
                    loadedCount++;
                    if (loadedCount == 2) {
                        LogFacade.debug("IYYLoveCallback_publishLover_EventArgs", "send from PublishLoverComponent;showAnimByUids failed");
                        showPublishLover(new DualBadgeInfo(firstData, secondData, true));
                    }
                    return null;
                }
            });
        }

        secondData.gender = secondUserInfo2.getGender() == 0 ? 0 : 1;
        secondData.nick = secondUserInfo2.getNick();
        secondData.uid = secondUid;
        secondData.pos = "";
        // With no second url, the count can reach 2 here when the first avatar had no url or has
        // already settled, and the animation then starts synchronously.
        if (CollectionUtils.isEmpty(secondUserInfo2.iconUrl())) {
            loadedCount++;
            if (loadedCount == 2) {
                LogFacade.debug("IYYLoveCallback_publishLover_EventArgs", "send from PublishLoverComponent;showAnimByUids1");
                showPublishLover(new DualBadgeInfo(firstData, secondData, true));
            }
        } else {
            ImageApi.loadBitmap2(GameApi.instance.getContext(), secondUserInfo2.iconUrl(), new Function1<Bitmap, Unit>() {
                @Override
                public Unit invoke(Bitmap bitmap) {
                    if (generation != loadGeneration) return null;
                    Drawable drawable = new BitmapDrawable(bitmap);
                    secondData.avatar = (BitmapDrawable) drawable;
                    loadedCount++;
                    if (loadedCount == 2) {
                        LogFacade.debug("IYYLoveCallback_publishLover_EventArgs", "send from PublishLoverComponent;showAnimByUids right ready");
                        showPublishLover(new DualBadgeInfo(firstData, secondData, true));
                    }
                    return null;
                }
            }, new Function1<Throwable, Unit>() {
                @Override
                public Unit invoke(Throwable e) {
                    if (generation != loadGeneration) return null;
                    loadedCount++;
                    if (loadedCount == 2) {
                        LogFacade.debug("IYYLoveCallback_publishLover_EventArgs", "send from PublishLoverComponent;showAnimByUids right failed");
                        showPublishLover(new DualBadgeInfo(firstData, secondData, true));
                    }
                    return null;
                }
            });
        }
    }
}
