/*
 * Shows a "joining room" loading dialog and reacts to how the join ends. showLoadingTip builds an
 * instance, makes it its own timeout listener and shows it on the top activity with a 30000
 * timeout; onCreateView binds the bus events and onDestroyView unbinds them. A success event hides
 * the dialog. A failure event maps the error code to a JoinChannelFailCodeEnum and shows a
 * password dialog, a login prompt or a toast. A multi-kick event offers to rejoin by kicking the
 * other session, and a timeout quits the channel.
 */
package com.duowan.yylove.engagement.view;
import com.duowan.cydemex.engagement.view.JoinChannelNeedPwdDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.yylove.R;
import com.duowan.cydemex.VLActivity;
import com.duowan.cydemex.common.LoadingTipBox;
import com.duowan.cydemex.common.MFToast;
import com.duowan.cydemex.common.StatisticsLogic;
import com.duowan.cydemex.common.constant.JoinChannelFailCodeEnum;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.dialog.CommonOneSureDialog;
import com.duowan.yylove.dialog.OkCancelCompatDialog;
import com.duowan.cydemex.engagement.EngagementModel;
import com.duowan.cydemex.engagement.event.JoinChannelResultCallback_OnJoinChannelFailed;
import com.duowan.cydemex.engagement.event.JoinChannelResultCallback_OnJoinChannelSuccess;
import com.duowan.yylove.prelogin.LoginNewActivity;
import com.duowan.yylove.common.repository.JsonHelper;
import com.duowan.cydemex.util.StringUtils;
import com.duowan.cydemex.yysdkpackage.channel.eventargs.JoinChannelResultCallback_OnMultiKick;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import nativemap.java.Types;
import com.ixrozo.model.GameLogic;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.androidlib.util.notification.NotificationCenter;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 进入房间超时提醒
 */
public class LoadingTip extends LoadingTipBox implements DialogInterface.OnDismissListener, LoadingTipBox.OnTimeoutListener,
        EventCompat {

    private static final String TAG = "LoadingTip";
    /**
     * 30 * 1000 = 30000, passed by showLoadingTip as the timeout to showDialog; when it runs out
     * onTimeout is called, because the instance is registered as its own timeout listener.
     */
    public static final int JOIN_TIME_LIMIT = 30 * 1000;

    /**
     * Looked up in onCreate and told about multi-kick failures and join timeouts.
     */
    private EngagementModel mEngagementModel;

    private Context mContext;

    /**
     * Created on the first password-required failure and reused for later ones in the same
     * instance, with its channel ids set again each time.
     */
    private JoinChannelNeedPwdDialog mJoinChannelNeedPwdDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
        mEngagementModel = GlobalAppManager.getModel(EngagementModel.class);
    }

    @Override
    public void showDialog(FragmentManager manager, String tag, int timeout) {
        super.showDialog(manager, tag, timeout);
        // The observer is added only when the dialog is shown; onDismiss and onDestroyView both
        // remove it.
        NotificationCenter.INSTANCE.addObserver(this);
    }

    @BusEvent
    public void onJoinChannelSuccess(JoinChannelResultCallback_OnJoinChannelSuccess event) {
        hideLoadingDialog();
        if (MLog.isDebuggable())
            MLog.debug(TAG, "onJoinChannelSuccess: %s", JsonHelper.toJson(event));

        // 如果是主动加入，则清除输入的密码。
        if (event.type == Types.EJoinRoomType.EJoinRoomDefault) {
            clearInputPwdCache();
        }
    }

    /**
     * Fetches the model afresh instead of using mEngagementModel and does nothing when it is null;
     * the saved password map is cleared only when it has entries.
     */
    private void clearInputPwdCache() {
        EngagementModel engagementModel = GlobalAppManager.getModel(EngagementModel.class);
        if (engagementModel != null) {
            Map<String, String> joinChannelInputPwdMap = engagementModel.getJoinChannelInputPwdMap();
            if (joinChannelInputPwdMap.size() > 0) {
                joinChannelInputPwdMap.clear();
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding here pairs with the unbind in onDestroyView, so the handlers get join results
        // only while the dialog has a view.
        onEventBind();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onEventUnBind();
        NotificationCenter.INSTANCE.removeObserver(this);
    }

    /**
     * Tells the model and GameLogic that the join failed, offers the rejoin dialog and only then
     * hides the loading dialog, so the dialog's getActivity lookup happens before
     * hideLoadingDialog runs.
     */
    private void onMultiKick(long sid, long ssid, byte[] mMultiKickContext) {
        if (mEngagementModel != null) {
            mEngagementModel.onJoinChannelFailForMultiKick(sid, ssid);
        }

        GameLogic.INSTANCE.onJoinChannelMultiKick();

        showMultiKickFragmentDialog(sid, ssid, mMultiKickContext);

        hideLoadingDialog();
    }

    private void showMultiKickFragmentDialog(final long sid, final long ssid, final byte[] mMultiKickContext) {
        final OkCancelCompatDialog okCancelCompatDialog = new OkCancelCompatDialog();
        FragmentActivity fragmentActivity = getActivity();

        // getActivity is null once the fragment is detached; in that case only a toast with the
        // USER_MUTIJOIN tip is shown and no rejoin is offered.
        if (fragmentActivity != null) {
            okCancelCompatDialog
                    .setTitle("温馨提示")
                    .setCancelAble(false)
                    .setMessage(getString(R.string.join_channel_multi_join))
                    .setShowCloseButton(true)
                    .setOnCompatListener(new OkCancelCompatDialog.CompatDialogInterface() {
                        @Override
                        public void onOkClick(@NotNull View view) {
                            // Confirming opens a new loading tip through the static
                            // showLoadingTip, not this instance, then rejoins the same sid and
                            // ssid and passes the kick context bytes along unchanged.
                            LoadingTip.showLoadingTip();
                            GameLogic.INSTANCE.joinChannelByKickMulti(sid, ssid, mMultiKickContext);
                        }

                        // Cancelling starts no rejoin.
                        @Override
                        public void onCancelClick(@NotNull View view) {
                        }
                    })
                    .show(fragmentActivity);
        } else {
            MFToast.makeText(mContext, 2, JoinChannelFailCodeEnum.USER_MUTIJOIN.getTip(), 2000)
                    .show();
        }
    }


    @BusEvent
    public void onJoinChannelFailed(JoinChannelResultCallback_OnJoinChannelFailed event) {

        // The statistic is reported for every failure, before the error code is looked at.
        StatisticsLogic.getInstance().reportEvent("v2_EnterShowFail_Show");

        final JoinChannelFailCodeEnum failCodeEnum = processJoinChannelResult(event);

        if (MLog.isDebuggable())
            MLog.debug(TAG, "onJoinChannelFailed: %s", JsonHelper.toJson(failCodeEnum));

        // A password-required failure opens the password dialog for the failed sid and ssid; if
        // there is no fragment manager, only the enum's tip is toasted.
        if (failCodeEnum == JoinChannelFailCodeEnum.USER_NEED_PASSWD) {
            if (mJoinChannelNeedPwdDialog == null) {
                mJoinChannelNeedPwdDialog = new JoinChannelNeedPwdDialog();
            }
            mJoinChannelNeedPwdDialog.setChannelId(event.sid, event.ssid);
            // 现在显示没有密码的弹窗
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager != null) {
                mJoinChannelNeedPwdDialog.show(fragmentManager, "JoinChannelNeedPwdDialog");
            } else {
                MFToast.makeText(mContext, 2, failCodeEnum.getTip(), 2000).show();
            }
        } else {
            // Only a user who is not logged in and hits CHANNEL_FULL gets the login prompt; any
            // other code, or a logged-in user, gets the enum's tip as a toast, and only when that
            // tip is not blank.
            if (!LoginApi.INSTANCE.isUserLogin() && failCodeEnum == JoinChannelFailCodeEnum.CHANNEL_FULL) {
                VLActivity vlActivity = GlobalAppManager.getTopActivity();
                String msg = mContext.getResources().getString(R.string.channel_need_login);

                if (vlActivity != null) {
                    // The confirm listener reaches the context only through a WeakReference, so
                    // the dialog does not keep it alive; if it has been collected, confirming
                    // opens nothing.
                    final WeakReference<Context> contextWeakReference = new WeakReference<>(mContext);
                    new CommonOneSureDialog()
                            .setCanCancelable(false)
                            .setTitleId(R.string.common_dialog_title)
                            .setMsg(msg)
                            .setOkTextId(R.string.go_login)
                            .setCanCancelable(true)
                            .setOnActionListener(new CommonOneSureDialog.SimpleActionListener() {
                                @Override
                                public void onConfirm() {
                                    Context context = contextWeakReference.get();
                                    if (context != null) {
                                        LoginNewActivity.navigateForm(context);
                                    }
                                }
                            })
                            .show(vlActivity);
                } else if (!StringUtils.isBlank(msg)) {
                    MFToast.makeText(mContext, 2, msg, 2000).show();
                }
            } else {
                String tips = failCodeEnum.getTip();
                if (!StringUtils.isBlank(tips)) {
                    MFToast.makeText(mContext,
                            2,
                            tips,
                            2000).show();
                }
            }
        }

        // Every failure branch ends here, so the loading dialog is hidden whichever message was
        // shown.
        hideLoadingDialog();
    }

    /**
     * Tests the USER_NEED_PASSWD and USER_MUTIJOIN codes first and passes any other errId to
     * JoinChannelFailCodeEnum.Companion.match; returns null only for a null event.
     */
    private JoinChannelFailCodeEnum processJoinChannelResult(JoinChannelResultCallback_OnJoinChannelFailed event) {
        if (event != null) {
            int errId = event.errId;

            if (errId == JoinChannelFailCodeEnum.USER_NEED_PASSWD.getCode()) {
                return JoinChannelFailCodeEnum.USER_NEED_PASSWD;
            } else if (errId == JoinChannelFailCodeEnum.USER_MUTIJOIN.getCode()) {
                return JoinChannelFailCodeEnum.USER_MUTIJOIN;
            } else {
                return JoinChannelFailCodeEnum.Companion.match(errId);
            }
        }
        return null;
    }

    @Override
    public void onTimeout() {
        // The dialog is hidden and the pending join is abandoned by quitting the channel before
        // the user is told and the model is notified.
        hideLoadingDialog();
        GameLogic.INSTANCE.quitChannel();
        MLog.info(TAG, "enter room time out.");
        MFToast.makeText(mContext, 2, mContext.getString(R.string.room_join_fail), 2000).show();

        mEngagementModel.onJoinChannelTimeOut();
    }

    /**
     * 显示loading提示
     */
    public static void showLoadingTip() {
        MLog.info(TAG, "showLoadingTip called");

        // Each call builds a new instance; nothing here tracks or dismisses an earlier loading
        // tip.
        LoadingTip loadingTip = new LoadingTip();
        loadingTip.setText(GlobalAppManager.application().getResources()
                .getString(R.string.main_entering));
        loadingTip.setOnTimeoutListener(loadingTip);
        VLActivity activity = GlobalAppManager.getTopActivity();
        // With no top activity, or no fragment manager, nothing is shown; only the missing
        // fragment manager is logged.
        if (null != activity) {
            FragmentManager fragmentManager = activity
                    .getSupportFragmentManager();
            if (null != fragmentManager) {
                loadingTip.showDialog(fragmentManager, null, JOIN_TIME_LIMIT);
            } else {
                MLog.info(TAG, "fragmentManager is null when internalNavigateFrom");
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Dismissal removes only the observer; the bus binding is released in onDestroyView.
        NotificationCenter.INSTANCE.removeObserver(this);
    }

    private EventBinder mLoadingTipSniperEventBinder;

    @Override
    public void onEventBind() {
        // The binder is created once and reused, so repeated binds reach the same binder, whose
        // compareAndSet skips subscribing again.
        if (mLoadingTipSniperEventBinder == null) {
            mLoadingTipSniperEventBinder = new LoadingTip$$EventBinder();
        }
        mLoadingTipSniperEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        if (mLoadingTipSniperEventBinder != null) {
            mLoadingTipSniperEventBinder.unBindEvent();
        }
    }


    @BusEvent
    public void onJoinChannelMultiKick(JoinChannelResultCallback_OnMultiKick eventArgs) {
        // A null event is ignored; otherwise its sid, ssid and kick context go to onMultiKick.
        if (eventArgs != null) {
            onMultiKick(eventArgs.getSid(), eventArgs.getSsid(), eventArgs.getMMultiKickContext());
        }
    }
}
