/*
 * Shows gift broadcast banners in a container and handles taps on them. showBCView passes through
 * to showGiftBroadcast, which requires a resumed foreground activity and broadcast type 0, builds
 * the banner text, and makes sure the default animation resource is present before calling
 * playGiftBroadcast. That method unpacks the resource and picks the y2a or svga path based on the
 * files found; both paths create the BcAnimationView lazily. A tap on the svga banner reaches
 * onGiftClick, which shows a tip, a swipe dialog or a confirm dialog before joining the channel.
 * onPause and onDestroy release the view.
 */
package com.cydemex.mobile.gift.bcplane;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.mobile.basemedia.api.channel.ChannelApi;
import com.duowan.mobile.basemedia.api.exitdiallog.BottomItemStyle;
import com.duowan.mobile.basemedia.api.template.TemplateApi;
import com.duowan.cydemex.R;
import com.yy.mobile.config.BasicConfig;
import com.cydemex.gameapi.service.ConfirmDialogCallback;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.DialogHost;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.TipDialogItem;
import com.yy.mobile.sdkwrapper.flowmanagement.base.util.ActivityUtil;
import com.yy.mobile.ui.dialog.DialogLinkManager;
import com.cydemex.mobile.util.ScreenUtil;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.activity.YYActivityManager;
import com.yy.mobile.util.log.Logger;
import live.broadcast.BCItem;
import com.garvato.core.CoreManager;
import com.garvato.core.channel.ChannelInfo;
import com.garvato.core.forebackground.ForegroundManager;
import com.garvato.core.live.livecore.JoinChannelIntent;
import com.garvato.core.resources.YYResourcesManagerImpl;
import com.garvato.core.resources.ResourceCallback;

import java.io.File;
import java.io.FileFilter;
import java.util.Map;

/**
 * 管理播放广播和点击跳转功能
 */
public class BcViewController {
    /**
     * Used to start channel joins and to build dialogs; onGiftClick returns early when it is null.
     */
    private Context context;
    private final ViewGroup container;
    /**
     * Passed to each new BcAnimationView; nothing in this class assigns it, so it stays false.
     */
    private boolean showing;
    /**
     * Created lazily by the execute methods and cleared by onDestroy, so it is null between a
     * destroy and the next broadcast; the span listener checks it before updating.
     */
    private BcAnimationView bcView;

    /**
     * Matches the broadcast sid against either the current topASid or topSid; when the broadcast
     * names a sub channel (ssid > 0) the subSid must also match. Example: sid 100 and ssid 0
     * against topSid 100 gives true whatever the subSid; ssid 5 against subSid 6 gives false.
     */
    private boolean isInThisChannel(ChannelInfo curChannelInfo, BCItem bcItem) {
        LogInjectManager.info("Inject_BcViewController", new Object[]{"isInThisChannel", curChannelInfo, bcItem});
        if (bcItem == null || curChannelInfo == null) {
            return false;
        }
        Logger.info("BcViewController", "isInThisChannel: sid = " + curChannelInfo.topASid + ", ssid = " + curChannelInfo.subSid);
        boolean sameTopChannel = false;
        if (bcItem.sid == curChannelInfo.topASid || bcItem.sid == curChannelInfo.topSid) {
            sameTopChannel = true;
        }
        return bcItem.ssid > 0 ? sameTopChannel && bcItem.ssid == curChannelInfo.subSid : sameTopChannel;
    }

    /**
     * When the template config exists and is enabled, shows a bottom dialog whose item 1 joins the
     * target channel and returns true, so onGiftClick skips its own confirm dialog; otherwise
     * shows nothing and returns false.
     */
    private boolean notifySwipIfNeed(final Context context, final long sid, final long ssid) {
        LogInjectManager.info("Inject_BcViewController", new Object[]{"notifySwipIfNeed", context, new Long(sid), new Long(ssid)});
        boolean swipeEnabled = TemplateApi.getInstance().getConfig() != null && TemplateApi.getInstance().getConfig().enabled;
        if (swipeEnabled) {
            BottomItemStyle bottomItemStyle = new BottomItemStyle(new DialogHost(context));
            bottomItemStyle.setClickListener(new BottomItemStyle.ClickListener() {
                @Override
                public void onDialogClick(int which) {
                    LogInjectManager.info("Inject_BcViewController$6", new Object[]{"onDialogClick", new Integer(which)});
                    if (which == 1) {
                        BcViewController.this.toChannel(sid, ssid);
                    }
                }
            });
            bottomItemStyle.show();
        }
        return swipeEnabled;
    }

    private void toChannel(long sid, long ssid) {
        LogInjectManager.info("Inject_BcViewController", new Object[]{"toChannel", new Long(sid), new Long(ssid)});
        // Callers reach this only from onGiftClick dialogs, after that method has checked the
        // stored context is non-null.
        JoinChannelIntent.of(sid, ssid).setNewTask(true).build().start(this.context);
    }

    public BcViewController(Context context, ViewGroup viewGroup) {
        this.context = context;
        this.container = viewGroup;
    }

    /**
     * Filters out broadcasts that cannot be shown now, prepares the banner text and resource, then
     * plays; a broadcast dropped here is not kept for later.
     */
    private void showGiftBroadcast(final String title, final int giftId, final int giftNum, final int groupNum, int duration, final long sid, final long ssid, final int bcType, String subTitle, final Map<String, String> map, final BCItem bcItem) {
        LogInjectManager.info("Inject_BcViewController", new Object[]{"showGiftBroadcast", title, new Integer(giftId), new Integer(giftNum), new Integer(groupNum), new Integer(duration), new Long(sid), new Long(ssid), new Integer(bcType), subTitle, map, bcItem});
        // Nothing is shown unless the current activity is resumed and the app is not in the
        // background.
        if (!ActivityUtil.isActivityResumed(YYActivityManager.INSTANCE.getCurrentActivity()) || ForegroundManager.getInstance().isBackground()) {
            Logger.warn("BcViewController", "showGiftBroadcast() app not on resume!");
            return;
        }
        Activity currentActivity = YYActivityManager.INSTANCE.getCurrentActivity();
        if (currentActivity == null) {
            Logger.warn("BcViewController", "showGiftBroadcast() current activity is null!");
            return;
        }
        // Only bcType 0 is displayed; any other type returns after a warning.
        if (bcType != 0) {
            Logger.warn("BcViewController", "showGiftBroadcast() bcType =! " + bcType);
            return;
        }
        // Duration is clamped to a minimum of 2, so 0 or 1 becomes 2 and larger values pass
        // through.
        if (duration < 2) {
            duration = 2;
        }
        // Count text example: giftNum 3 with groupNum 2 gives "3x2组"; giftNum 1 collapses to "x2".
        String giftCountText = giftNum + "x" + groupNum + "组";
        if (giftNum == 1) {
            giftCountText = "x" + groupNum;
        }
        String giftIconUrl = BcResourceCenter.Companion.getInstanceLazy().getGiftIcon2(giftId);
        // Missing keys fall back to empty strings; map itself must be non-null or this line
        // throws.
        final String bcMobConfName = map.containsKey("bcMobConfName") ? map.get("bcMobConfName") : "";
        final String bcTextColor = map.containsKey("bcTextColor") ? map.get("bcTextColor") : "";
        Logger.info("BcViewController", "showGiftBroadcast: bcMobConfName = " + bcMobConfName + " bcTextColor = " + bcTextColor);
        // The gift icon is sized to 16dp square, converted with the application context.
        int iconWidth = (int) ScreenUtil.dpToPx(16.0f, BasicConfig.getInstance().getAppContext());
        int iconHeight = (int) ScreenUtil.dpToPx(16.0f, BasicConfig.getInstance().getAppContext());
        final int finalDuration = duration;
        // The builder reports its spannable through the listener, which updates the banner only if
        // bcView exists at that moment, so a span arriving after onDestroy is dropped.
        final GiftSpannableBuilder spannableBuilder = new SpannableBuilderForNewY2aPlane(giftId, finalDuration, title, giftIconUrl, giftCountText, iconWidth, iconHeight, R.drawable.cydemex_lr_ic_default_gift, subTitle, true, new SpannableReadyListener() {
            @Override
            public void onResourceReady(SpannableString spannableString) {
                LogInjectManager.info("Inject_BcViewController$1", new Object[]{"onResourceReady", spannableString});
                if (BcViewController.this.bcView != null) {
                    BcViewController.this.bcView.updateBannerSpan(spannableString);
                }
            }
        });
        Logger.warn("BcViewController", "showGiftBroadcast: bcResIDMob is 0");
        // The banner resource comes from the default animation url; a zip already cached for it
        // skips the download.
        File resZipByUrl = PreloadResUtils.getResZipByUrl(BcAnimationView.getDefUrl());
        String defUrl = BcAnimationView.getDefUrl();
        Logger.info("BcViewController", "showGiftBroadcast : giftIconUrl:" + giftIconUrl + " bcResIDMob = 0 url = " + defUrl + " preloadFile = " + resZipByUrl);
        if (resZipByUrl == null && TextUtils.isEmpty(defUrl)) {
            resZipByUrl = PreloadResUtils.getResZipByUrl(BcAnimationView.getDefUrl());
            defUrl = BcAnimationView.getDefUrl();
            Logger.warn("BcViewController", "showGiftBroadcast exception");
        }
        // With nothing cached and a non-empty url the resource is requested; download success and
        // download error both go on to playGiftBroadcast, so the banner is still attempted after a
        // failed download, while the unzip callbacks only log.
        if (resZipByUrl == null && !TextUtils.isEmpty(defUrl)) {
            YYResourcesManagerImpl.instance.request(defUrl, new ResourceCallback() {
                @Override
                public void onDownloadError(String error) {
                    LogInjectManager.info("Inject_BcViewController$2", new Object[]{"onDownloadError", error});
                    Logger.info("BcViewController", "showGiftBroadcast onDownloadError: " + error);
                    BcViewController.this.playGiftBroadcast(finalDuration, sid, ssid, spannableBuilder, 0, bcMobConfName, bcTextColor, bcItem);
                }

                @Override
                public void onDownloadSuccess(File file) {
                    LogInjectManager.info("Inject_BcViewController$2", new Object[]{"onDownloadSuccess", file});
                    Logger.info("BcViewController", "showGiftBroadcast onDownloadSuccess: file = " + file.getAbsolutePath());
                    BcViewController.this.playGiftBroadcast(finalDuration, sid, ssid, spannableBuilder, 0, bcMobConfName, bcTextColor, bcItem);
                }

                @Override
                public void onUnzipError(String error) {
                    LogInjectManager.info("Inject_BcViewController$2", new Object[]{"onUnzipError", error});
                    Logger.info("BcViewController", "showGiftBroadcast: " + error);
                }

                @Override
                public void onUnzipSuccess(File file) {
                    LogInjectManager.info("Inject_BcViewController$2", new Object[]{"onUnzipSuccess", file});
                    Logger.info("BcViewController", "showGiftBroadcast onUnzipSuccess: " + file.getAbsolutePath());
                }
            }, true, false);
        } else {
            // A cached zip, or an empty url with nothing cached, plays immediately on the calling
            // thread.
            playGiftBroadcast(finalDuration, sid, ssid, spannableBuilder, 0, bcMobConfName, bcTextColor, bcItem);
        }
    }

    /**
     * Looks for an unzipped resource directory for resId, first after decompressing the default
     * url when resId is 0, then after decompressing by id; in a non-empty directory any plain .y2a
     * or .a2m file selects the y2a path, otherwise svga. If neither attempt finds a non-empty
     * directory it only logs a warning.
     */
    private void playGiftBroadcast(final int duration, final long sid, final long ssid, GiftSpannableBuilder giftSpannableBuilder, int resId, String confName, String textColor, final BCItem bcItem) {
        Object[] objArr = new Object[9];
        objArr[0] = "playGiftBroadcast";
        objArr[1] = new Integer(duration);
        objArr[2] = new Long(sid);
        objArr[3] = new Long(ssid);
        objArr[4] = giftSpannableBuilder;
        objArr[5] = new Integer(resId);
        objArr[6] = confName;
        objArr[7] = textColor;
        objArr[8] = bcItem;
        LogInjectManager.info("Inject_BcViewController", objArr);
        // Used only for the log line; stays 0 when the filtered listing returns null.
        int fileCount = 0;
        if (resId == 0) {
            PreloadResUtils.decompressResFromUrl(0, BcAnimationView.getDefUrl());
        }
        File file = new File(PreloadResUtils.getUnzipDirPath(resId));
        if (file.exists() && !StringUtils.isEmpty(file.listFiles())) {
            File[] listFiles = file.listFiles(new FileFilter() {
                @Override
                public boolean accept(File candidate) {
                    LogInjectManager.info("Inject_BcViewController$3", new Object[]{"accept", candidate});
                    if (candidate.isDirectory()) {
                        return false;
                    }
                    // The extension check lowercases the name first, so "BANNER.Y2A" matches;
                    // subdirectories never count.
                    if (candidate.getName().toLowerCase().endsWith(".y2a") || candidate.getName().toLowerCase().endsWith(".a2m")) {
                        return true;
                    }
                    return false;
                }
            });
            StringBuilder sb = new StringBuilder();
            sb.append("showGiftBroadcast subFolders: ");
            if (listFiles != null) {
                fileCount = listFiles.length;
            }
            sb.append(fileCount);
            Logger.info("BcViewController", sb.toString());
            if (!StringUtils.isEmpty(listFiles)) {
                executeOnlineY2a(duration, sid, ssid, giftSpannableBuilder, resId, confName, textColor, bcItem);
                return;
            } else {
                executeOnlineSvga(duration, sid, ssid, giftSpannableBuilder, resId, confName, textColor, bcItem);
                return;
            }
        }
        // Second attempt: decompress by id and check the directory again with the same filter.
        PreloadResUtils.decompressResById(resId);
        File file2 = new File(PreloadResUtils.getUnzipDirPath(resId));
        if (file2.exists() && !StringUtils.isEmpty(file2.listFiles())) {
            File[] listFiles2 = file2.listFiles(new FileFilter() {
                @Override
                public boolean accept(File candidate) {
                    LogInjectManager.info("Inject_BcViewController$3", new Object[]{"accept", candidate});
                    if (candidate.isDirectory()) {
                        return false;
                    }
                    if (candidate.getName().toLowerCase().endsWith(".y2a") || candidate.getName().toLowerCase().endsWith(".a2m")) {
                        return true;
                    }
                    return false;
                }
            });
            StringBuilder sb2 = new StringBuilder();
            sb2.append("showGiftBroadcast subFolders: ");
            if (listFiles2 != null) {
                fileCount = listFiles2.length;
            }
            sb2.append(fileCount);
            Logger.info("BcViewController", sb2.toString());
            if (!StringUtils.isEmpty(listFiles2)) {
                executeOnlineY2a(duration, sid, ssid, giftSpannableBuilder, resId, confName, textColor, bcItem);
                return;
            } else {
                executeOnlineSvga(duration, sid, ssid, giftSpannableBuilder, resId, confName, textColor, bcItem);
                return;
            }
        }
        Logger.warn("BcViewController", "showGiftBroadcast unzipDirFile is null");
    }

    /**
     * Public entry point; bcId and extraFlag are only logged, all other arguments go to
     * showGiftBroadcast unchanged.
     */
    public void showBCView(long bcId, final String title, final int giftId, final int giftNum, final int groupNum, final int duration, final long sid, final long ssid, final int bcType, String subTitle, final Map<String, String> map, int extraFlag, final BCItem bcItem) {
        LogInjectManager.info("Inject_BcViewController", new Object[]{"showBCView", new Long(bcId), title, new Integer(giftId), new Integer(giftNum), new Integer(groupNum), new Integer(duration), new Long(sid), new Long(ssid), new Integer(bcType), subTitle, map, new Integer(extraFlag), bcItem});
        showGiftBroadcast(title, giftId, giftNum, groupNum, duration, sid, ssid, bcType, subTitle, map, bcItem);
    }

    private void executeOnlineY2a(final int duration, final long sid, final long ssid, GiftSpannableBuilder giftSpannableBuilder, final int resId, final String confName, String textColor, BCItem bcItem) {
        LogInjectManager.info("Inject_BcViewController", new Object[]{"executeOnlineY2a", new Integer(duration), new Long(sid), new Long(ssid), giftSpannableBuilder, new Integer(resId), confName, textColor, bcItem});
        // The animation view is built on first use and reused by later broadcasts until onDestroy
        // clears it.
        if (this.bcView == null) {
            this.bcView = new BcAnimationView(this.container, this.showing);
        }
        // This path makes the y2a layer visible without passing a click listener, so taps reach
        // onGiftClick only from the svga path.
        this.bcView.setY2AVisibility(0);
    }

    public void executeOnlineSvga(final int duration, final long sid, final long ssid, GiftSpannableBuilder giftSpannableBuilder, final int resId, final String confName, String textColor, final BCItem bcItem) {
        LogInjectManager.info("Inject_BcViewController", new Object[]{"executeOnlineSvga", new Integer(duration), new Long(sid), new Long(ssid), giftSpannableBuilder, new Integer(resId), confName, textColor, bcItem});
        if (this.bcView == null) {
            this.bcView = new BcAnimationView(this.container, this.showing);
        }
        // Hands the banner data to the view along with a listener that routes taps to onGiftClick
        // with this broadcast's sid, ssid and item.
        this.bcView.executeOnlineSvga2(resId, duration, giftSpannableBuilder, sid, confName, textColor, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogInjectManager.info("Inject_BcViewController$4", new Object[]{"onClick", view});
                BcViewController.this.onGiftClick(sid, ssid, bcItem);
            }
        });
        this.bcView.setSvgaVisibility(0);
    }

    /**
     * Returns early for a null item, null context, sid of zero or less, or channel jumping
     * disabled in JumpConfig; only then does it choose a dialog.
     */
    public void onGiftClick(final long sid, final long ssid, BCItem bcItem) {
        LogInjectManager.info("Inject_BcViewController", new Object[]{"onGiftClick", new Long(sid), new Long(ssid), bcItem});
        Logger.info("BcViewController", "onGiftClick click@@@@" + bcItem);
        if (bcItem == null) {
            return;
        }
        if (this.context == null) {
            Logger.info("BcViewController", "onGiftClick ct == null");
            return;
        }
        if (sid <= 0) {
            Logger.info("BcViewController", "onGiftClick sid <= 0");
            return;
        }
        if (!CoreManager.getCore(ChannelJumpApi.JumpConfig.class).isJumpChannelEnable()) {
            Logger.info("BcViewController", "onGiftClick jumpChannel enable = false");
            return;
        }
        DialogLinkManager dialogLinkManager = new DialogLinkManager(this.context);
        // Already in the broadcast's channel: a tip is shown instead of rejoining; otherwise the
        // swipe dialog is tried first.
        if (isInThisChannel(ChannelApi.Factory.get().getCurrentChannelInfo(), bcItem)) {
            dialogLinkManager.showDialog(new TipDialogItem("您已在当前直播间", true, true, null));
        } else if (notifySwipIfNeed(this.context, sid, ssid)) {
        } else {
            // Reached only when the swipe dialog was not shown; OK joins the channel, cancel only
            // logs.
            ChannelSwitchDialogUtil.INSTANCE.showDialog(dialogLinkManager, "确定", "取消", true, true, new ConfirmDialogCallback() {
                @Override
                public void onCancel() {
                    LogInjectManager.info("Inject_BcViewController$5", new Object[]{"onCancel"});
                }

                @Override
                public void onOk() {
                    LogInjectManager.info("Inject_BcViewController$5", new Object[]{"onOk"});
                    BcViewController.this.toChannel(sid, ssid);
                }
            });
        }
    }

    /**
     * Pausing tears the view down exactly as onDestroy does, so the next broadcast rebuilds it.
     */
    public void onPause() {
        LogInjectManager.info("Inject_BcViewController", new Object[]{"onPause"});
        onDestroy();
    }

    public void onDestroy() {
        LogInjectManager.info("Inject_BcViewController", new Object[]{"onDestroy"});
        // Removes the view from its container before destroying it, then nulls the field so the
        // execute methods build a fresh view and late span updates are skipped.
        BcAnimationView bcAnimationView = this.bcView;
        if (bcAnimationView != null) {
            bcAnimationView.removeView();
            this.bcView.onDestroy();
            this.bcView = null;
        }
    }
}
