/*
 * Shows gift broadcast banners in a container and handles taps on them. showBroadcast forwards to
 * showGiftBroadcast2, which requires the app in the foreground with a resumed activity and a type
 * of 0. It builds the banner text and makes sure the gift icon resource is local, downloading it
 * if needed. showUnzippedBroadcast then checks the unpacked resource directory and picks the
 * simple or clickable path. Both paths share one lazily created RandomGiftEffectView, which
 * dismiss releases; a tap on a clickable banner runs onGiftClick, which may offer to join the
 * broadcast's channel.
 */
package com.cydemex.mobile.gift.bcplane;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.mobile.basemedia.api.channel.ChannelApi;
import com.duowan.mobile.basemedia.api.exitdiallog.GameCenterShowEvent;
import com.duowan.mobile.basemedia.api.template.StatsReporter;
import com.duowan.cydemex.R;
import com.yy.mobile.util.ArrayUtils;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.ConfirmDialogListener;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.DialogContentView;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.MessageDialogContent;
import com.yy.mobile.sdkwrapper.flowmanagement.base.util.ActivityUtils;
import com.yy.mobile.ui.dialog.DialogLinkManager;
import com.yy.mobile.util.activity.YYActivityManager;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.DimensionUtils;
import com.garvato.core.ComponentUtils;
import com.garvato.core.channel.ChannelInfo;
import com.garvato.core.forebackground.ForeBackgroundManager;
import com.garvato.core.live.livecore.JoinChannelIntent;
import com.garvato.core.resources.ResourceDownloadCallback;
import com.garvato.core.resources.YYResourcesManagerImpl;

import broadcast.BroadcastInfo;

import java.io.File;
import java.io.FileFilter;
import java.util.Map;

public class GiftBroadcastController {

    /**
     * Created by the first show call and reused after that; dismiss sets it back to null, so the
     * next broadcast builds a new view.
     */
    private RandomGiftEffectView broadcastView;
    private boolean autoHide;

    /**
     * Starts channel joins and builds dialogs; onGiftClick does nothing when it is null.
     */
    private Context context;
    private final ViewGroup container;

    public GiftBroadcastController(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
    }

    /**
     * Ensures the shared view exists and sets its display type to 0.
     */
    private void showSimpleBroadcast(
            final int comboCount,
            final long sid,
            final long subSid,
            final SpannableBuilder spannableBuilder,
            final int bcResIDMob,
            final String bcMobConfName,
            final String bcTextColor,
            BroadcastInfo broadcastInfo
    ) {
        if (broadcastView == null) {
            broadcastView = new RandomGiftEffectView(container, autoHide);
        }
        broadcastView.setDisplayType(0);
    }

    /**
     * A null broadcast or a null channel counts as not being in this channel.
     */
    private boolean isInThisChannel(ChannelInfo channel, BroadcastInfo broadcastInfo) {
        if (broadcastInfo == null) {
            return false;
        }
        if (channel == null) {
            return false;
        }
        Logger.info("BcViewController", "isInThisChannel: sid = " + channel.topASid + ", ssid = " + channel.subSid);
        // The broadcast sid may match either topASid or topSid, and a positive subSid must also
        // equal the channel's subSid. For example, sid 100 with subSid 0 matches a channel whose
        // topSid is 100, whatever its subSid; subSid 5 against a channel subSid of 7 does not
        // match.
        boolean isInThisSid = broadcastInfo.sid == channel.topASid || broadcastInfo.sid == channel.topSid;
        if (broadcastInfo.subSid > 0) {
            return isInThisSid && broadcastInfo.subSid == channel.subSid;
        } else {
            return isInThisSid;
        }
    }


    /**
     * Shows the switch dialog only when StatsReporter has a config with enabled set. The return
     * value tells onGiftClick whether this dialog took over, so that it skips its own confirm
     * dialog.
     */
    private boolean showChannelSwitchDialog(Context ctx, final long sid, final long mSsid) {
        boolean hasOpenWindow = false;
        if (StatsReporter.getInstance().getConfig() != null
                && StatsReporter.getInstance().getConfig().enabled) {
            hasOpenWindow = true;
        }
        if (hasOpenWindow) {
            GameCenterShowEvent channelSwitchDialog = new GameCenterShowEvent(new DialogContentView(ctx));
            channelSwitchDialog.setOnDialogClickListener(new GameCenterShowEvent.OnDialogClickListener() {
                public void onDialogClick(int which) {
                    // Only button 1 joins the channel; any other value does nothing here.
                    if (which == 1) {
                        joinChannel(sid, mSsid);
                    }
                }
            });
            channelSwitchDialog.show();
        }
        return hasOpenWindow;
    }

    /**
     * Callers in this class pass bcResIDMob as 0.
     */
    private void showUnzippedBroadcast(final int comboCount,
                                       final long sid,
                                       final long subSid,
                                       SpannableBuilder spannableBuilder,
                                       int bcResIDMob,
                                       String bcMobConfName,
                                       String bcTextColor,
                                       BroadcastInfo broadcastInfo
    ) {
        // For id 0, the resource at the gift icon URL is unpacked under that id before the
        // directory is looked up.
        if (bcResIDMob == 0) {
            String giftIconUrl = RandomGiftEffectView.getGiftIconUrl();
            PreloadResUtils.unzipResByUrl(0, giftIconUrl);
        }
        String resDirPath = PreloadResUtils.getResDirPath(bcResIDMob);
        File unzipDirFile = new File(resDirPath);
        // An absent or empty directory gets one more unpack attempt; if it is still absent or
        // empty, nothing is shown.
        if (!unzipDirFile.exists() || ArrayUtils.isEmpty(unzipDirFile.listFiles())) {
            PreloadResUtils.unzipRes(bcResIDMob);
            resDirPath = PreloadResUtils.getResDirPath(bcResIDMob);
            unzipDirFile = new File(resDirPath);
            if (!unzipDirFile.exists() || ArrayUtils.isEmpty(unzipDirFile.listFiles())) {
                Logger.error("BcViewController", "showGiftBroadcast unzipDirFile is null");
                return;
            }
        }

        // Keeps only plain files whose names end in .y2a or .a2m in any letter case; directories
        // are excluded.
        File[] subFolders = unzipDirFile.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                if (pathname.isDirectory()) {
                    return false;
                }
                boolean isY2a = pathname.getName().toLowerCase().endsWith(".y2a");
                boolean isA2m = pathname.getName().toLowerCase().endsWith(".a2m");
                return isY2a || isA2m;
            }
        });
        Logger.info("BcViewController", "showGiftBroadcast subFolders: " + (subFolders != null ? subFolders.length : 0));

        // Finding any such file selects the simple path; otherwise the clickable banner is bound
        // and shown.
        if (!ArrayUtils.isEmpty(subFolders)) {
            showSimpleBroadcast(
                    comboCount,
                    sid,
                    subSid,
                    spannableBuilder,
                    bcResIDMob,
                    bcMobConfName,
                    bcTextColor,
                    broadcastInfo
            );
        } else {
            showClickableBroadcast(comboCount, sid, subSid, spannableBuilder, bcResIDMob, bcMobConfName, bcTextColor, broadcastInfo);
        }
    }

    /**
     * Requires a resumed current activity, the app in the foreground and a bcType of 0. If any
     * check fails, the reason is only logged at the end.
     */
    private void showGiftBroadcast2(
            String bcSendName,
            final int bcGiftId,
            int bcGroupSendTimes,
            int bcGroupKeepTime,
            int bcComboCount,
            final long sid,
            final long subSid,
            int bcType,
            String bcOwnerName,
            Map<String, String>
                    bcMobActivityConfig,
            BroadcastInfo broadcastInfo
    ) {
        java.lang.String errorMsg = "";
        if (!ActivityUtils.isActivityResumed(YYActivityManager.INSTANCE.getCurrentActivity()) || ForeBackgroundManager.getInstance().isBackground()) {
            errorMsg = "showGiftBroadcast() app not on resume!";
        } else if (YYActivityManager.INSTANCE.getCurrentActivity() == null) {
            errorMsg = "showGiftBroadcast() current activity is null!";
        } else if (bcType != 0) {
            errorMsg = "showGiftBroadcast() bcType =! " + bcType;
        } else {
            String bcOwnerNameTemp = bcOwnerName;

            // Combo counts below 2 are raised to 2: for example, 0 or 1 become 2, while 5 stays 5.
            int adjustedComboCount = bcComboCount >= 2 ? bcComboCount : 2;

            String groupSendInfo = bcGroupSendTimes + "x" + bcGroupKeepTime + "\u7ec4";
            if (bcGroupSendTimes == 1) {
                groupSendInfo = "x" + bcGroupKeepTime;
            }

            String iconUrl = BcResourceCenter.ResourceHelper.getInstance().getIconUrl(bcGiftId);
            // Missing keys give empty strings for the config name and the text color.
            final String bcMobConfName = bcMobActivityConfig.containsKey("bcMobConfName") ? bcMobActivityConfig.get("bcMobConfName") : "";
            final String bcTextColor = bcMobActivityConfig.containsKey("bcTextColor") ? bcMobActivityConfig.get("bcTextColor") : "";

            Logger.info("BcViewController", "showGiftBroadcast: bcMobConfName = " + bcMobConfName + " bcTextColor = " + bcTextColor);

            // Icon width and height are both 16dp converted to pixels. The ready listener applies
            // the text only if the shared view exists when it fires.
            final SpannableBuilder spannableBuilder = new GiftSpannableBuilder(bcGiftId,
                    adjustedComboCount,
                    bcSendName,
                    iconUrl,
                    groupSendInfo,
                    (int) DimensionUtils.dip2px(16f, BasicConfig.getInstance().getAppContext()),
                    (int) DimensionUtils.dip2px(16f, BasicConfig.getInstance().getAppContext()),
                    R.drawable.cydemex_lr_ic_default_gift,
                    bcOwnerNameTemp,
                    true,
                    new OnSpannableReadyListener() {
                        @Override
                        public void onResourceReady(SpannableString s) {
                            if (broadcastView != null) {
                                broadcastView.setSpannable(s);
                            }
                        }
                    }
            );

            Logger.error("BcViewController", "showGiftBroadcast: bcResIDMob is 0");
            // 如果特效图片不在本地，就尝试两次去获取礼物icon
            File file = PreloadResUtils.getResFileByUrl(RandomGiftEffectView.getGiftIconUrl());
            String url = RandomGiftEffectView.getGiftIconUrl();
            Logger.info("BcViewController", "showGiftBroadcast : giftIconUrl:" + iconUrl + " bcResIDMob = 0 url = " + url + " preloadFile = " + file);
            // When neither a local file nor a URL is found, the lookup is repeated once.
            if (file == null && TextUtils.isEmpty(url)) {
                file = PreloadResUtils.getResFileByUrl(RandomGiftEffectView.getGiftIconUrl());
                url = RandomGiftEffectView.getGiftIconUrl();
                Logger.error("BcViewController", "showGiftBroadcast exception");
            }
            // With a URL but no local file, the icon is requested from the resource manager and
            // the banner is shown from its callback; otherwise it is shown at once.
            if (file == null && !TextUtils.isEmpty(url)) {
                final long finalSid = sid;
                final long finalSsid = subSid;
                // Download success and download error both go on to showUnzippedBroadcast, so a
                // failed download still tries to show the banner; unzip results are only logged.
                final ResourceDownloadCallback callback = new ResourceDownloadCallback() {
                    public void onDownloadSuccess(File file) {
                        Logger.info("BcViewController", "showGiftBroadcast onDownloadSuccess: file = " + file.getAbsolutePath());
                        showUnzippedBroadcast(
                                adjustedComboCount,
                                finalSid,
                                finalSsid,
                                spannableBuilder,
                                0,
                                bcMobConfName,
                                bcTextColor,
                                broadcastInfo
                        );
                    }

                    public void onDownloadError(String error) {
                        Logger.info("BcViewController", "showGiftBroadcast onDownloadError: " + error);
                        showUnzippedBroadcast(
                                adjustedComboCount,
                                finalSid,
                                finalSsid,
                                spannableBuilder,
                                0,
                                bcMobConfName,
                                bcTextColor,
                                broadcastInfo
                        );
                    }

                    public void onUnzipError(String error) {
                        Logger.info("BcViewController", "showGiftBroadcast: " + error);
                    }

                    public void onUnzipSuccess(File file) {
                        Logger.info("BcViewController", "showGiftBroadcast onUnzipSuccess: " + file.getAbsolutePath());
                    }
                };

                YYResourcesManagerImpl.INSTANCE.request(url, callback, true, false);
            } else {
                showUnzippedBroadcast(
                        adjustedComboCount,
                        sid,
                        subSid,
                        spannableBuilder,
                        0,
                        bcMobConfName,
                        bcTextColor,
                        broadcastInfo
                );
            }

            // Returning here skips the error log below, which only the failed checks reach.
            return;
        }
        Logger.error("BcViewController", errorMsg);
    }

    /**
     * Starts a join of the given channel and sub-channel with the stored context, with the builder
     * flag set to true.
     */
    private void joinChannel(long sid, long mSsid) {
        JoinChannelIntent.of(sid, mSsid).withFlag(true).build().start(context);
    }

    /**
     * Binds the resource id, combo count, text, sid, config name and text color to the shared
     * view, with a click handler that runs onGiftClick for this broadcast, then shows it.
     */
    public void showClickableBroadcast(
            final int comboCount,
            final long sid,
            final long subSid,
            final SpannableBuilder spannableBuilder,
            final int bcResIDMob,
            final String bcMobConfName,
            final String bcTextColor,
            final BroadcastInfo broadcastInfo
    ) {
        if (broadcastView == null) {
            broadcastView = new RandomGiftEffectView(container, autoHide);
        }
        broadcastView.bindBroadcast(
                bcResIDMob,
                comboCount,
                spannableBuilder,
                sid,
                bcMobConfName,
                bcTextColor,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onGiftClick(sid, subSid, broadcastInfo);
                    }
                }
        );
        broadcastView.show(0);
    }

    /**
     * Does nothing when no view exists; otherwise it hides and releases the view before clearing
     * the field.
     */
    public void dismiss() {
        if (broadcastView != null) {
            broadcastView.hide();
            broadcastView.release();
            broadcastView = null;
        }
    }

    /**
     * Returns without action when broadcastInfo or context is null, the sid is not positive, or
     * channel jumping is disabled. If the user is already in the broadcast's channel, a message
     * dialog is shown instead. Otherwise the switch dialog is tried, and only when it was not
     * shown does a confirm dialog appear.
     */
    public void onGiftClick(final long mSid, final long mSsid, final BroadcastInfo broadcastInfo) {
        Logger.info("BcViewController", "onGiftClick click@@@@" + broadcastInfo);
        if (broadcastInfo == null) {
            return;
        }
        if (context == null) {
            Logger.info("BcViewController", "onGiftClick ct == null");
            return;
        }
        if (mSid <= 0) {
            Logger.info("BcViewController", "onGiftClick sid <= 0");
            return;
        }

        if (!((ChannelFeatures.JumpConfig) ComponentUtils.getComponent(ChannelFeatures.JumpConfig.class)).isJumpChannelEnable()) {
            Logger.info("BcViewController", "onGiftClick jumpChannel enable = false");
            return;
        }

        DialogLinkManager linkManager = new DialogLinkManager(context);
        if (isInThisChannel(ChannelApi.Factory.get().getCurrentChannelInfo(), broadcastInfo)) {
            linkManager.showDialog(new MessageDialogContent("您已在当前直播间", true, true, null));
            return;
        }

        boolean hasOpenWindow = showChannelSwitchDialog(context, mSid, mSsid);
        if (hasOpenWindow) {
            return;
        }

        // OK joins the channel; cancel does nothing.
        BcDialogHelper.Dialogs.showConfirmDialog(
                linkManager,
                "确定",
                "取消",
                true,
                true,
                new ConfirmDialogListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onOk() {
                        joinChannel(mSid, mSsid);
                    }
                }
        );
    }

    /**
     * Same effect as dismiss.
     */
    public void destroy() {
        dismiss();
    }

    /**
     * Forwards every argument except groupId and i to showGiftBroadcast2.
     */
    public void showBroadcast(final long groupId, String bcSendName, int bcGiftId, int bcGroupSendTimes, int bcGroupKeepTime, int bcComboCount, long sid, long subSid, int bcType, String bcOwnerName, Map<String, String> bcMobActivityConfig, int i, BroadcastInfo broadcastInfo) {
        showGiftBroadcast2(bcSendName, bcGiftId, bcGroupSendTimes, bcGroupKeepTime, bcComboCount, sid, subSid, bcType, bcOwnerName, bcMobActivityConfig, broadcastInfo);
    }
}
