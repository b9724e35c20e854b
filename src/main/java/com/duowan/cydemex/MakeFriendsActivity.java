/*
 * Ties the activity lifecycle to shared app models and runs the post-login portrait flow. onCreate
 * registers with NotificationCenter and binds the generated event binder; onDestroy undoes both
 * and cancels any pending block. A gender-select event leads to doOnPersonGenderSelectFinished,
 * which schedules showRandomNickPortraitDialog. From that dialog, showSelectPortraitDialog starts
 * a photo activity with CODE_HEAD. onActivityResult then uploads the picture and sends a profile
 * update, whose reply arrives in updatePersonInfo. The fields personInfo, loadingTipBox,
 * mChangePortrait and mUpdateInfoByRandomNickPortraitDialog carry state between these steps.
 */
package com.duowan.cydemex;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.duowan.yylove.application.launchtask.LaunchTaskModel;
import com.duowan.cydemex.common.CommonModel;
import com.duowan.cydemex.common.LoadingTipBox;
import com.duowan.cydemex.common.MFToast;
import com.duowan.cydemex.common.MFToastUtil;
import com.duowan.cydemex.common.MessageBox;
import com.duowan.cydemex.common.SelectDialog;
import com.duowan.cydemex.common.StatisticsLogic;
import com.duowan.cydemex.common.Utils;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.yylove.msg.model.MsgModel;
import com.duowan.cydemex.person.PersonModel;
import com.duowan.cydemex.person.dialog.PersonRandomNickPortraitDialog;
import com.duowan.cydemex.person.event.OnUpdatePersonInfoListener_OnUpdatePersonInfo_EventArgs;
import com.duowan.cydemex.person.event.PersonCallback_OnPersonGenderSelectFinished_EventArgs;
import com.duowan.cydemex.photo.SelectPhotoActivity;
import com.duowan.cydemex.photo.TakePhotoActivity;
import com.duowan.cydemex.prelogin.DeviceAccountModel;
import com.duowan.yylove.prelogin.PreLoginModel;
import com.duowan.cydemex.protect.privacy.PrivacyPermissionTip;
import com.duowan.cydemex.util.StringUtils;
import com.duowan.cydemex.util.YYImageUtils;
import com.duowan.cydemex.vl.VLBlock;
import com.duowan.cydemex.vl.VLResHandler;
import com.duowan.cydemex.vl.VLScheduler;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import nativemap.java.Types;
import nativemap.java.callback.NativeMapModelCallback;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.hiidostatis.api.WellatoSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * Base activity that drives the message model's foreground and background state from the activity
 * lifecycle, reports page resume and pause to WellatoSDK, and runs the flow that offers a random
 * nickname and portrait after login.
 */
public class MakeFriendsActivity extends VLActivity implements NativeMapModelCallback.ObtainFreeTicketNoticeNotification {
    private static final String TAG = "MakeFriendsActivity";
    /**
     * Becomes true once the user chooses to upload or any CODE_HEAD result returns. Closing the
     * dialog then skips the "no photo uploaded" prompt.
     */
    private boolean mChangePortrait = false;
    /**
     * Set only after an upload succeeds and the update request is sent. updatePersonInfo ignores
     * events while it is false and resets it on every handled reply.
     */
    private boolean mUpdateInfoByRandomNickPortraitDialog = false;
    private PersonRandomNickPortraitDialog personRandomNickPortraitDialog;
    /**
     * Profile object whose portrait is overwritten with the uploaded URL and sent in the update.
     * updatePersonInfo later reads the portrait back from it.
     */
    private Types.SPersonInfo personInfo;
    /**
     * Request code for the photo activities; onActivityResult ignores results with any other code.
     */
    public static final int CODE_HEAD = 55802;
    /**
     * Created anew by each showProgressDialog call and hidden by the upload failure paths or by
     * updatePersonInfo.
     */
    private LoadingTipBox loadingTipBox;

    /**
     * Handle of the pending dialog block, kept so a reschedule or onDestroy can cancel it.
     */
    @Nullable
    private VLBlock mDoOnPersonGenderSelectFinishedVLBlock;
    /**
     * Created lazily in onCreate and unbound in onDestroy.
     */
    private EventBinder mMakeFriendsActivitySniperEventBinder;
    /**
     * Set before super.onCreate by screens that show their own layout at once (about, favourites)
     * and so want no pre-drawn placeholder window.
     */
    protected boolean disablePreDraw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // 需要在初始化以后启动，启动周期
        LaunchTaskModel.getINSTANCE().launchDelayTask(autoLaunched());

        // Matched by removeObserver in onDestroy; this is how onObtainFreeTicketNoticeNotification
        // gets called.
        initUICallbacks();


        if (mMakeFriendsActivitySniperEventBinder == null) {

            mMakeFriendsActivitySniperEventBinder = new MakeFriendsActivity$$EventBinder();
        }

        // Subscribes this activity's @BusEvent handlers. Because of compareAndSet, repeated calls
        // on the same binder have no further effect.
        mMakeFriendsActivitySniperEventBinder.bindEvent(this);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // 回到前台

        MsgModel msgModel = GlobalAppManager.getModel(MsgModel.class);
        // The model may be absent, so foreground entry is skipped rather than failing.
        if (msgModel != null) {
            msgModel.enterForeground();
        }
        WellatoSDK.instance().onResume(LoginApi.INSTANCE.getUid(), this);
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        MLog.info(this, "onResumeFragments called");
    }

    /**
     * Looks for the process whose name equals the package name and reports whether its importance
     * is IMPORTANCE_FOREGROUND. A null process list counts as foreground, and no matching process
     * counts as background.
     */
    public boolean isAtForeground() {
        ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        if (appProcesses == null) {
            MLog.error(this, "isAtForeground() appProcesses == null");
            return true;
        }

        String packageName = getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName)) {
                return (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);

            }
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The check runs in a later handler message instead of inside onPause. enterBackground is
        // called only when the app process is no longer foreground.
        GlobalAppManager.mHandler.post(new Runnable() {

            @Override
            public void run() {
                if (!isAtForeground()) {
                    MsgModel msgModel = GlobalAppManager.getModel(MsgModel.class);
                    if (msgModel != null) {
                        msgModel.enterBackground();
                    }
                }

            }
        });
        WellatoSDK.instance().onPause(this, WellatoSDK.PageActionReportOption.REPORT_ON_FUTURE_RESUME);
    }

    @Override
    protected void onDestroy() {

        // Cancels a scheduled dialog block so it cannot open the dialog after this activity is
        // gone.
        if (mDoOnPersonGenderSelectFinishedVLBlock != null) {
            VLScheduler.instance.cancel(mDoOnPersonGenderSelectFinishedVLBlock, false);
        }
        Utils.fixInputMethodManagerLeak(this);
        NotificationCenter.INSTANCE.removeObserver(this);
        super.onDestroy();

        // Unbinding happens after super.onDestroy. Events posted until then can still reach this
        // activity.
        if (mMakeFriendsActivitySniperEventBinder != null) {
            mMakeFriendsActivitySniperEventBinder.unBindEvent();
        }
    }


    private void doOnPersonGenderSelectFinished() {
        // Returns without any model access when no activity is visible.
        if (GlobalAppManager.getVisibleActivity() == null) {
            //杀进程后再次打开屏幕时，不应该在到这里，先判断是否有Activity栈
            return;
        }
        MLog.info(TAG, "doOnPersonGenderSelectFinished called");

        final PreLoginModel preLoginModel = GlobalAppManager.getModel(PreLoginModel.class);
        final PersonModel personModel = GlobalAppManager.getModel(PersonModel.class);
        final DeviceAccountModel deviceAccountModel = GlobalAppManager.getModel(DeviceAccountModel.class);
        personModel.setIsJumpFromSelectGender(false);
        // && binds tighter than ||. The dialog is scheduled when (login type is 2 and this is the
        // first device-account binding) or (login type is 0 and the account needs more info).
        if (preLoginModel.getLoginType() == 2 && deviceAccountModel.isFirstTimeBindingDeviceAccount()
                || preLoginModel.getLoginType() == 0 && preLoginModel.isNeedPerfectInfoAccount()) {

            // Cancelling first keeps at most one block pending when several gender-select events
            // arrive.
            if (mDoOnPersonGenderSelectFinishedVLBlock != null) {
                VLScheduler.instance.cancel(mDoOnPersonGenderSelectFinishedVLBlock, false);
            }

            mDoOnPersonGenderSelectFinishedVLBlock = new VLBlock() {
                @Override
                public void process(boolean isTimeout) {
                    showRandomNickPortraitDialog();
                    // After the dialog is shown, the pending flag that matches the login type is
                    // cleared.
                    if (preLoginModel.getLoginType() == 2) {
                        preLoginModel.setFastLoginNeedPrefectInfoAccountEmpty();
                    } else {
                        preLoginModel.setNeedPrefectInfoAccountEmpty();
                    }
                }
            };
            // The block is run later by VLScheduler instead of at once. Its handle stays in the
            // field for cancellation.
            VLScheduler.instance.schedule(100, 0, mDoOnPersonGenderSelectFinishedVLBlock);

        }
    }

    /**
     * 显示随机昵称头像对话框
     */
    private void showRandomNickPortraitDialog() {
        final PreLoginModel preLoginModel = GlobalAppManager.getModel(PreLoginModel.class);
        // For login type 0 the need-info flag is cleared here, before the dialog opens.
        if (preLoginModel != null && preLoginModel.getLoginType() == 0 && preLoginModel.isNeedPerfectInfoAccount()) {
            preLoginModel.setNeedPrefectInfoAccountEmpty();
        }

        MLog.info(TAG, "showRandomNickPortraitDialog called");

        personRandomNickPortraitDialog = new PersonRandomNickPortraitDialog();
        PersonModel personModel = GlobalAppManager.getModel(PersonModel.class);
        // Reads the profile now; onActivityResult reads it again before changing the portrait.
        personInfo = personModel.getMyPersonInfo();
        personRandomNickPortraitDialog.setUploadPortraitListener(new PersonRandomNickPortraitDialog.OnUploadPortraitListener() {
            @Override
            public void uploadPortrait() {


                showSelectPortraitDialog();

            }
        });

        // With no visible activity the method returns before the close listener is set, so the
        // dialog is never shown.
        final VLActivity activity = GlobalAppManager.getVisibleActivity();
        if (activity == null) {
            return;
        }
        personRandomNickPortraitDialog.setCloseBtnListener(new PersonRandomNickPortraitDialog.OnCloseDialogListener() {
            @Override
            public void closeDialog() {


                // After a portrait change the dialog closes directly. Otherwise a MessageBox
                // offers "upload now" or "give up", and only "give up" closes it.
                if (mChangePortrait) {

                    personRandomNickPortraitDialog.closeDialog();
                } else {
                    VLActivity activity = GlobalAppManager.getVisibleActivity();
                    if (activity == null) {
                        return;
                    }
                    final MessageBox messageBox = new MessageBox(activity);
                    messageBox.setText(R.string.person_un_upload_photo);
                    messageBox.setButtonText(R.string.person_upload_now, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            messageBox.hideMsgBox();
                            // The flag is set before the picker opens. A later close skips this
                            // prompt even if the user backs out of the picker.
                            mChangePortrait = true;
                            showSelectPortraitDialog();

                        }
                    }, R.string.person_giveup_upload, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            messageBox.hideMsgBox();
                            personRandomNickPortraitDialog.closeDialog();

                        }
                    });
                    messageBox.showMsgBox();
                }
            }
        });

        personRandomNickPortraitDialog.show(activity);

    }

    /**
     * Each call makes a new box with a timeout argument of 20 * 1000 = 20000. On timeout a toast
     * is shown.
     */
    private void showProgressDialog() {
        loadingTipBox = new LoadingTipBox();
        loadingTipBox.setText(getResources().getString(R.string.person_post_req_ing));
        loadingTipBox.setOnTimeoutListener(new LoadingTipBox.OnTimeoutListener() {
            @Override
            public void onTimeout() {
                MFToastUtil.showToast(R.string.person_post_timeout);
            }
        });
        loadingTipBox.showDialog(mFragmentManager, null, 20 * 1000);
    }

    /**
     * The option order fixes the indexes: 0 is the album, 1 is the camera.
     */
    public void showSelectPortraitDialog() {
        final VLActivity currentActivity = GlobalAppManager.getVisibleActivity();
        if (currentActivity == null) {
            return;
        }

        SelectDialog dialog = new SelectDialog(currentActivity);

        ArrayList<Object> data = new ArrayList<Object>();
        data.add(R.string.person_select_from_album);
        data.add(R.string.person_select_from_camera);

        dialog.showSelectDialog(getString(R.string.person_please_upload_real_info), data, new VLResHandler() {
            @Override
            protected void handler(boolean isTimeout) {
                // The handler's param() is an Object[], and slot 1 holds the chosen index as an
                // Integer.
                Object[] objects = (Object[]) param();
                final int selectedIndex = (Integer) objects[1];

                // The camera choice first goes through PrivacyPermissionTip, which continues
                // through onNextStep. The album choice goes straight on.
                if (selectedIndex == 1) {
                    PrivacyPermissionTip.INSTANCE.showCameraShowTipIfNeed(MakeFriendsActivity.this
                            , new PrivacyPermissionTip.OnShowTipListener() {

                                @Override
                                public void onNextStep() {

                                    toChoosePhoto(selectedIndex);
                                }
                            });
                } else {

                    toChoosePhoto(selectedIndex);
                }
            }

            private void toChoosePhoto(int selectedIndex) {

                Intent intent;
                // An index other than 0 or 1 returns without starting anything.
                if (selectedIndex == 1) {
                    intent = new Intent(currentActivity, TakePhotoActivity.class);

                } else if (selectedIndex == 0) {

                    intent = new Intent(currentActivity, SelectPhotoActivity.class);

                } else {
                    return;
                }
                intent.putExtra("crop", true);
                // Started from the visible activity, so that activity's onActivityResult receives
                // the CODE_HEAD result.
                currentActivity.startActivityForResult(intent, CODE_HEAD);

            }
        });

    }


    @BusEvent(scheduler = 2)
    public void updatePersonInfo(OnUpdatePersonInfoListener_OnUpdatePersonInfo_EventArgs args) {
        // Replies to updates not started by this upload flow are ignored.
        if (!mUpdateInfoByRandomNickPortraitDialog) return;
        // On success, the loader is hidden and the success toast shown only if the box is still
        // showing.
        if (args.code == Types.TResponseCode.kRespOK) {
            if (loadingTipBox != null && loadingTipBox.isShowing()) {
                loadingTipBox.hideLoadingDialog();
                MFToast.makeText(this, 1, getString(R.string.person_upload_success), 2000).show();
            }
            if (personRandomNickPortraitDialog != null) {
                // Shows the portrait held in personInfo, the object just sent, or an empty string
                // when baseInfo is null.
                personRandomNickPortraitDialog.setPortrait(personInfo.baseInfo != null ? personInfo.baseInfo.portrait : "");
            }
            StatisticsLogic.getInstance().reportEvent("v2_Portrait-MeInfo");
        } else {
            // On failure the loader is hidden if present, and the reply's msgTip is shown as an
            // error.
            if (loadingTipBox != null)
                loadingTipBox.hideLoadingDialog();
            MFToast.showError(this, args.msgTip);
        }
        // Reset on both outcomes, so only one reply per upload is handled.
        mUpdateInfoByRandomNickPortraitDialog = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        // super runs first for every request code, before the CODE_HEAD filter.
        super.onActivityResult(requestCode, resultCode, data);
        if (CODE_HEAD != requestCode) {
            return;
        }


        // Set for any CODE_HEAD result, including a cancelled one.
        mChangePortrait = true;
        if (resultCode == RESULT_OK) {
            // The chosen image path is read from the "selectedImages" extra.
            String path = data.getStringExtra("selectedImages");

            // A path that is not an image stops here, before any loader or upload.
            if (!YYImageUtils.isImage(path)) {
                MLog.error(this, "%s is not a valid portrait file, do not upload", path);
                return;
            }
            PersonModel personModel = GlobalAppManager.getModel(PersonModel.class);
            personInfo = personModel.getMyPersonInfo();
            // Without a profile and its baseInfo there is nothing to update, so no loader is
            // shown.
            if (personInfo == null || personInfo.baseInfo == null) {
                return;
            }
            // The loader is shown before the upload. It is hidden in the failure callbacks below
            // or in updatePersonInfo after the update reply.
            showProgressDialog();
            CommonModel commonModel = GlobalAppManager.getModel(CommonModel.class);
            commonModel.uploadPicture(path, new CommonModel.UploadPictureListener() {
                @Override
                public void onSuccess(String resUrl) {
                    // An empty or null URL is treated like a failed upload.
                    if (!StringUtils.isNullOrEmpty(resUrl)) {
                        personInfo.baseInfo.portrait = resUrl;
                        // The flag is set before the request so that updatePersonInfo handles the
                        // reply.
                        mUpdateInfoByRandomNickPortraitDialog = true;
                        PersonModel personModel = GlobalAppManager.getModel(PersonModel.class);
                        personModel.sendUpdatePersonInfoReq(personInfo, Types.TPersonField.EPersonFieldPortrait.getValue());
                    } else {
                        if (loadingTipBox != null)
                            loadingTipBox.hideLoadingDialog();
                        MFToast.makeText(MakeFriendsActivity.this, 2, getString(R.string.person_upload_info_fail), 2000).show();
                    }
                }

                @Override
                public void onFail() {
                    if (loadingTipBox != null)
                        loadingTipBox.hideLoadingDialog();
                    MFToast.makeText(MakeFriendsActivity.this, 2, getString(R.string.person_upload_info_fail), 2000).show();
                }

                @Override
                public void onTimeOut() {
                    if (loadingTipBox != null)
                        loadingTipBox.hideLoadingDialog();
                    MFToast.makeText(MakeFriendsActivity.this, 2, getString(R.string.person_upload_info_fail), 2000).show();
                }
            });
        }
    }


    /**
     * Subclasses may override this; onCreate passes the result to launchDelayTask.
     */
    protected boolean autoLaunched() {
        return true;
    }

    /**
     * True only for ORIENTATION_PORTRAIT. Landscape and undefined orientations both give false.
     */
    protected boolean isScreenPortrait() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }


    @BusEvent(scheduler = 2)
    public void onPersonGenderSelectFinished(PersonCallback_OnPersonGenderSelectFinished_EventArgs args) {

        // Runs on the bus scheduler given in @BusEvent, then uses the checks and delay in
        // doOnPersonGenderSelectFinished.
        doOnPersonGenderSelectFinished();
    }

    @Override
    @SuppressLint("StringFormatMatches")
    public void onObtainFreeTicketNoticeNotification(Types.SObtainFreeTicket obj) {
        // Fills the format string with obj.ticket and shows it as a toast with duration argument
        // 5000.
        MFToast.makeText(this, 1, String.format(getString(R.string.obtained_free_tickets),
                obj.ticket), 5000).show();
    }

    /**
     * 说明：Activity是否有效
     *
     * @return 如果返回false则不要操作Activity里的任何UI
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    protected boolean checkActivityValid() {
        if (isFinishing()) return false;
        // isDestroyed exists only from API 17, so older devices rely on the isFinishing check
        // alone.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
            MLog.warn(TAG, "activity is isDestroyed");
            return false;
        }
        return true;
    }


    private void initUICallbacks() {
        // Paired with removeObserver in onDestroy; without it, notifications such as free-ticket
        // notices would not reach this activity.
        NotificationCenter.INSTANCE.addObserver(this);
    }

    /**
     * Shows the title layout above the main layout, which takes the rest of the height. Callers
     * set it before super.onCreate and then look up views of both layouts.
     */
    public void setMainView(int mainLayoutId, int titleLayoutId) {
        android.widget.LinearLayout root = new android.widget.LinearLayout(this);
        root.setOrientation(android.widget.LinearLayout.VERTICAL);
        android.view.LayoutInflater inflater = android.view.LayoutInflater.from(this);
        // The title is attached to root at once, so it stays first in the vertical order.
        inflater.inflate(titleLayoutId, root, true);
        // Inflated against root for correct params but not attached. It is then added with height
        // 0 and weight 1 so it fills what the title leaves.
        View main = inflater.inflate(mainLayoutId, root, false);
        root.addView(main, new android.widget.LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }

}
