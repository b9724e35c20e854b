package com.duowan.qa.ybug.service;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.ContextThemeWrapper;

import com.duowan.qa.ybug.AgentImpl;
import com.duowan.qa.ybug.R;
import com.duowan.qa.ybug.bugInterface.ExceptionAppendixHandler;
import com.duowan.qa.ybug.bugInterface.LifecycleCallbackApi14;
import com.duowan.qa.ybug.bugInterface.ScreenShooter;
import com.duowan.qa.ybug.config.PlatformConfiguration;
import com.duowan.qa.ybug.config.SdkConfig;
import com.duowan.qa.ybug.ui.Ui;
import com.duowan.qa.ybug.util.ZipUtil;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * Connects the floating-button broadcasts to the host app. registerReceiver stores the
 * configuration, listens for four button actions (report, portal, restart log, capture with tag)
 * and installs activity lifecycle callbacks. Each resume stores the Activity in a weak reference
 * and calls Ui.startService with 1, and each pause calls it with 2. Every action handler reads
 * that reference and returns without acting when it is empty or collected. The capture path takes
 * a screenshot, zips the log directory and broadcasts a confirm intent. registerReceiver must run
 * before any handler, because they use platformConfiguration without checking it.
 */
public class FabHook  implements ExceptionAppendixHandler {

    /**
     * Taken from the runtime class, so a subclass would log under its own simple name.
     */
    private String TAG = this.getClass().getSimpleName();

    /**
     * Forwards only pause and resume events. All other lifecycle events are left to the base
     * class.
     */
    class ClassLifecycleCallbackApi14 extends LifecycleCallbackApi14 {
        @Override
        public void onActivityPaused(Activity act) {
            hookOnActivityPaused(act);
        }

        @Override
        public void onActivityResumed(Activity act) {
            hookOnActivityResumed(act);
        }
    }




    // 当前处于前台的 Activity
    private WeakReference<Activity> activityWeakReference;

    private BroadcastReceiver broadcastReceiver;
    /**
     * Non-null only after callbacks were registered on API 14 or higher. The public
     * onActivityPaused and onActivityResumed check it so that each event is handled once.
     */
    private LifecycleCallbackApi14 lifecycleCallbackApi14;
    private PlatformConfiguration platformConfiguration;

    // 对当前 Activity 截图，没有 Activity 时回调 null

    @Override
    public void ScreenShooter(final ScreenShooter.ScreenShooterCallback callback) {
        // When no live Activity is held, the callback gets a null image path, so callers must
        // accept null. A null callback is simply skipped.
        if (activityWeakReference != null && activityWeakReference.get() != null) {
            ScreenShooter.screenShooterActivity(activityWeakReference.get(), callback);
        } else {
            if(callback != null){
                callback.doImageFile(null);
            }

        }
    }

    ;

    /**
     * 接收悬浮按钮发出的广播，分发到对应的动作
     */
    class FabHookBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent or an action matching none of the four names is ignored. Calling
            // equals on the constant also handles a null action.
            if (intent == null)
                return;

            String action = intent.getAction();
            if (SdkConfig.getStringReport().equals(action)) {
                // May be null if the sender left out the extra. It is passed unchanged to the
                // report activity.
                String filePath = intent.getStringExtra("file_path");
                actionReport(filePath);
            }  else if (SdkConfig.getStringPortal().equals(action)) {
                actionUserLogo();
            } else if (SdkConfig.getStringRestartLog().equals(action)) {
                actionRestartLog();
            } else if (SdkConfig.getStringCaptureImageWithTag().equals(action)) {
                captureImageWithTag();
            }
        }
    };

    /**
     * 注册按钮广播接收器，并注册 Activity 生命周期回调
     */
    public void registerReceiver(PlatformConfiguration config) {
        platformConfiguration = config;
        broadcastReceiver = new FabHookBroadcastReceiver();
        // 此处过滤按钮的行为
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SdkConfig.getStringReport());
        intentFilter.addAction(SdkConfig.getStringPortal());
        intentFilter.addAction(SdkConfig.getStringRestartLog());
        intentFilter.addAction(SdkConfig.getStringCaptureImageWithTag());
        // From API 33, RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out of this
        // receiver. Older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= 33) {
            config.getApp().registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            config.getApp().registerReceiver(broadcastReceiver, intentFilter);
        }
        //增加activity发生变化的回调

        registerActivityLifecycleCallbacks();

    }


    private void registerActivityLifecycleCallbacks() {
        // Below API 14 nothing is registered and lifecycleCallbackApi14 stays null. The host must
        // then forward pause and resume through the public methods below.
        if (Build.VERSION.SDK_INT >= 14) {
            lifecycleCallbackApi14 = new ClassLifecycleCallbackApi14();
            platformConfiguration.getApp().registerActivityLifecycleCallbacks(lifecycleCallbackApi14);
        }
    }




    /**
     *
     * 截图并把当前的log文件夹压缩，然后广播确认
     *
     */
    private void captureImageWithTag() {
        // Without a live Activity nothing happens and no confirm broadcast is sent.
        if (activityWeakReference != null && activityWeakReference.get() != null) {

            final Activity activity = activityWeakReference.get();
            final int orientation = activity.getResources().getConfiguration().orientation;

            // 压缩文件放在对应的包名目录下面

            ScreenShooter.screenShooterActivity(activity, new ScreenShooter.ScreenShooterCallback() {

                @Override
                public void doImageFile(final String imageFile) {
                    // 开始压缩文件
                    String  packageName = activity.getPackageName();

                    String zipFilePath;
                    // 需要删除上次压缩之后的zip文件
                    String currentLogdir = platformConfiguration.getLogDir();
                    // Example: for package "com.example.app" the zip is <external
                    // storage>/com.example.app/ziptemp/ziplog.zip. Every capture reuses this one
                    // path.
                    String zipTempDir = Environment.getExternalStorageDirectory()+"/"+packageName + "/ziptemp/";
                    String zipLogfile=Environment.getExternalStorageDirectory()+"/"+packageName + "/ziptemp/ziplog.zip";
                    File zipdir = new File(zipTempDir);
                    // mkdirs also creates missing parent directories. Its result is not checked.
                    if(!zipdir.exists()){
                        zipdir.mkdirs();
                    }
                    File zipLogfileTag = new File(zipLogfile);
                    // Any earlier zip is deleted and replaced by an empty file before zipping. If
                    // createNewFile fails, the stack trace is printed and zipping is still
                    // attempted.
                    if(zipLogfileTag.exists()){
                        zipLogfileTag.delete();
                        try {
                            zipLogfileTag.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    boolean bLogdir = zipdir.exists();

                    // Any exception from zipping sets the path to the empty string. The empty
                    // string marks failure and stops the log_file extra from being added, while
                    // the image is still broadcast.
                    try {
                        ZipUtil.zipFolder(currentLogdir,zipLogfile);
                        zipFilePath=zipLogfile;
                    } catch (Exception e) {
                        e.printStackTrace();
                        zipFilePath="";
                    }

                    // 广播截图和日志压缩包
                    Intent intent = new Intent(SdkConfig.getStringConfirm());
                    intent.setPackage(platformConfiguration.getApp().getPackageName());
                    intent.putExtra("image_file", imageFile);
                    if(zipFilePath!=""){
                        intent.putExtra("log_file", zipFilePath);
                    }
                    platformConfiguration.getApp().sendBroadcast(intent);
                }
            });
        }

    }


    /**
     * Opens the configured activity with type 100, the received file path and the current screen
     * orientation.
     */
    private void actionReport(String filePath) {
        if (activityWeakReference == null || activityWeakReference.get() == null)
            return;

        Activity activity = activityWeakReference.get();
        int orientation = activity.getResources().getConfiguration().orientation;
        startActivity(activity, orientation, filePath);
    }

    private void startActivity(Activity activity, int orientation, String filePath) {
        Intent intent = new Intent(activityWeakReference.get(), platformConfiguration.getActivity());
        intent.putExtra("type", 100);
        intent.putExtra("file_path", filePath);
        intent.putExtra("ori", orientation);
        activity.startActivity(intent);
    }

    /**
     * Shows a confirm dialog, then calls Ui.startService with 4 once the dialog is up. Confirming
     * clears the recorded steps. Android's Dialog.cancel() also calls the cancel listener, so the
     * confirm button, the cancel button and a touch outside all reach onCancel.
     */
    private void actionRestartLog() {
        if (activityWeakReference == null || activityWeakReference.get() == null)
            return;

        AlertDialog alertDialog;
        Activity activity = activityWeakReference.get();
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(activity, com.duowan.qa.ybug.R.style.BtgAlertDialog));

        builder.setMessage(com.duowan.qa.ybug.R.string.btg_restart_log_title);
        builder.setPositiveButton(com.duowan.qa.ybug.R.string.btg_global_confirm, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();

                AgentImpl.getAgent().clearSteps();
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                // The weak reference is read again because the foreground Activity may have
                // changed or been collected while the dialog was open.
                if (activityWeakReference == null || activityWeakReference.get() == null)
                    return;
                Activity activity = activityWeakReference.get();

                Ui.startService(activity, 5);
                Ui.startService(activity, 1);
            }
        }).setNegativeButton(com.duowan.qa.ybug.R.string.btg_global_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        alertDialog = builder.show();
        alertDialog.setCanceledOnTouchOutside(true);
        Ui.startService(activity, 4);
    }

    /**
     * Opens the configured activity with type 300 and no other extras.
     */
    private void actionUserLogo() {
        if (activityWeakReference == null || activityWeakReference.get() == null)
            return;

        Activity activity = activityWeakReference.get();
        Intent intent = new Intent(activity, platformConfiguration.getActivity());
        intent.putExtra("type", 300);
        activity.startActivity(intent);
    }

    /**
     * Follows the same dialog pattern as actionRestartLog, but its confirm button only cancels the
     * dialog.
     */
    private void logout() {
        if (activityWeakReference == null || activityWeakReference.get() == null)
            return;

        AlertDialog alertDialog;
        Activity activity = activityWeakReference.get();
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(activity, com.duowan.qa.ybug.R.style.BtgAlertDialog));

        builder.setMessage(com.duowan.qa.ybug.R.string.btg_logout_confirm);
        builder.setPositiveButton(com.duowan.qa.ybug.R.string.btg_global_confirm, new OnClickBtgLogoutConfirm()).setOnCancelListener(new OnCancelBtgLogoutConfirm())
                .setNegativeButton(com.duowan.qa.ybug.R.string.btg_global_cancel, new NegativeLogoutConfirm());

        alertDialog = builder.show();
        alertDialog.setCanceledOnTouchOutside(true);
        Ui.startService(activity, 4);
    }

    class NegativeLogoutConfirm implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    };

    class OnCancelBtgLogoutConfirm implements DialogInterface.OnCancelListener {
        public void onCancel(DialogInterface dialog) {
            if (activityWeakReference == null || activityWeakReference.get() == null)
                return;
            Activity activity = activityWeakReference.get();

            Ui.startService(activity, 5);
            Ui.startService(activity, 1);
        }
    }

    class OnClickBtgLogoutConfirm implements DialogInterface.OnClickListener {
        public void onClick(DialogInterface dialog, int id) {
            dialog.cancel();
        }
    }

    class OnCancelBtgLogoutDo implements DialogInterface.OnClickListener {
        public void onClick(DialogInterface dialog, int id) {
            logout();
        }
    }

    class OnClickBtgLogoutMyIssue implements DialogInterface.OnClickListener {
        public void onClick(DialogInterface dialog, int id) {
            dialog.cancel();
        }
    };

    /**
     * Entry point for hosts that forward lifecycle events themselves. When callbacks are
     * registered it only logs, so the hook does not run twice.
     */
    public void onActivityPaused(Activity act) {
        android.util.Log.d(TAG, "onActivityPaused");
        // 已注册ActivityLifecycleCallbacks监听时由回调处理
        if (lifecycleCallbackApi14 == null)
            hookOnActivityPaused(act);
    }

    public void onActivityResumed(Activity act) {
        android.util.Log.d(TAG, "onActivityResumed");
        if (lifecycleCallbackApi14 == null)
            hookOnActivityResumed(act);
    }

    private void hookOnActivityPaused(Activity act) {
        android.util.Log.d(TAG, "hookOnActivityPaused");
        if (act != null) {
            Ui.startService(act, 2);
        }
    }

    private void hookOnActivityResumed(Activity act) {
        android.util.Log.d(TAG, "hookOnActivityResumed");
        if (act != null) {
            // Only resume replaces the reference. Pause leaves it alone, so the last resumed
            // Activity stays held until it is collected or another Activity resumes.
            activityWeakReference = new WeakReference<Activity>(act);
            Ui.startService(act, 1);
        }
    }

    /**
     * Does nothing unless setAppRunning has marked this process. It passes the foreground Activity
     * as the Context when one is held, and otherwise falls back to the Application.
     */
    private void startService_with_value_i(int value) {
        if (!platformConfiguration.isappruning()){
            return;
        }

        if (activityWeakReference != null && activityWeakReference.get() != null) {
            Ui.startService(activityWeakReference.get(), value);
        } else if (platformConfiguration.getApp() != null) {
            Ui.startService(platformConfiguration.getApp(), value);
        }
    }

}
