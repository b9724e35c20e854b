/*
 * Shows two OK/cancel dialogs through one shared DialogLinkManager. The first asks the user to
 * finish real-name verification before they can start broadcasting. The second is a security-check
 * dialog whose message text comes from the caller. On confirm, each dialog uses ServiceLocator to
 * open a navigation service: the real-name auth page or the bind-phone page when the user is
 * logged in, and the login screen otherwise. Every listener callback clears the shared manager, so
 * the field is non-null only while a dialog shown by one of these methods has not yet been
 * confirmed, cancelled or exited.
 */
package com.cydemex.dreamer.user.realname;

import navigator.WebViewNavigator;

import bindphone.BindPhoneApi;

import services.ServiceLocator;

import android.app.Activity;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.yy.mobile.bizmodel.login.LoginManager;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.RealNameDialog;
import com.yy.mobile.ui.dialog.DialogLinkManager;
import com.yy.mobile.ylink.bridge.coreapi.DreamerNavigationUtilApi;
import com.cydemex.mobile.user.realname.VerifyRealNameApi;

public class VerifyRealNameApiImpl extends VerifyRealNameApi {
    private static final String TAG = "LantaRenApiImpl";

    /**
     * Shared by both dialogs. It is created from the first caller's activity and reset to null on
     * confirm, cancel or exit, so the next call binds to that call's activity.
     */
    private DialogLinkManager mDialogLinkManager;

    /**
     * 获取实名认证弹框
     */
    @Override
    public RealNameDialog getVerifyRealNameDialog(Activity activity) {
        LogInjectManager.info("Inject_VerifyRealNameApiImpl", new Object[]{"getVerifyRealNameDialog", activity});
        if (mDialogLinkManager == null) {
            mDialogLinkManager = new DialogLinkManager(activity);
        }
        // Unlike showBindPhoneDialog, this method has no isDialogShowing check. A call made while
        // either dialog is open still asks the same manager to show this one.
        mDialogLinkManager.showOkCancelDisDialog("实名认证", "您未完成实名认证，请点击“实名认证”进行实名后才可开播哦",
                "暂不认证", "实名认证", false, false, new DialogLinkManager.SampleOkExitDialogListener() {
                    public void onCancel() {
                        LogInjectManager.info("Inject_VerifyRealNameApiImpl$1", new Object[]{"onCancel"});
                        mDialogLinkManager = null;
                    }

                    public void onExit() {
                        LogInjectManager.info("Inject_VerifyRealNameApiImpl$1", new Object[]{"onExit"});
                        mDialogLinkManager = null;
                    }

                    // Confirming also resets the manager. A logged-out user is sent to login
                    // instead of real-name auth.
                    public void onOk() {
                        LogInjectManager.info("Inject_VerifyRealNameApiImpl$1", new Object[]{"onOk"});
                        // The field is cleared before navigating, so any dialog requested from the
                        // next screen gets a fresh manager bound to that screen's activity.
                        mDialogLinkManager = null;
                        if (LoginManager.isLoggedIn()) {
                            // Uses the activity passed to this call, which the anonymous listener
                            // captures, not the one a reused manager may have been created with.
                            ServiceLocator.get(WebViewNavigator.class).toRealNameAuth(activity);
                        } else {
                            ServiceLocator.get(DreamerNavigationUtilApi.class).toLogin(activity, false, false);
                        }
                    }
                });

        // Always returns null. The dialog is only shown through the manager and never handed back
        // as an object.
        return null;
    }

    /**
     * 绑定手机号弹框
     */
    @Override
    public void showBindPhoneDialog(Activity activity, String roomdId) {
        LogInjectManager.info("Inject_VerifyRealNameApiImpl", new Object[]{"showBindPhoneDialog", activity, roomdId});
        if (mDialogLinkManager == null) {
            mDialogLinkManager = new DialogLinkManager(activity);
        }
        // Returns silently while the shared manager reports a showing dialog, whichever method
        // opened it. A repeated call therefore never stacks a second security dialog.
        if (mDialogLinkManager.isDialogShowing()) {
            return;
        }
        // The roomdId argument is shown as the dialog's message text. It is not used as an
        // identifier anywhere here.
        mDialogLinkManager.showOkCancelDisDialog("安全认证", roomdId, "取消",
                "确定", false, false, new DialogLinkManager.SampleOkExitDialogListener() {
                    public void onCancel() {
                        LogInjectManager.info("Inject_VerifyRealNameApiImpl$2", new Object[]{"onCancel"});
                        mDialogLinkManager = null;
                    }

                    public void onExit() {
                        LogInjectManager.info("Inject_VerifyRealNameApiImpl$2", new Object[]{"onExit"});
                        mDialogLinkManager = null;
                    }

                    // Confirming also resets the manager. Logged-out users go to login rather than the
                    // bind-phone page.
                    public void onOk() {
                        LogInjectManager.info("Inject_VerifyRealNameApiImpl$2", new Object[]{"onOk"});
                        mDialogLinkManager = null;
                        if (LoginManager.isLoggedIn()) {
                            // As in the real-name path, navigation uses this call's captured
                            // activity rather than the manager's.
                            ServiceLocator.get(BindPhoneApi.class).toBindPhoneNumPage(activity, 0);
                        } else {
                            ServiceLocator.get(DreamerNavigationUtilApi.class).toLogin(activity, false, false);
                        }
                    }
                });
    }
}
