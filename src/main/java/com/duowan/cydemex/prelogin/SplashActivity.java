/*
 * Runs the launch screen and decides how the app continues from it. When CommonUtils.isFirstLaunch
 * returns false, the launch intent is passed straight on to MainActivity. Otherwise the splash
 * layout is shown and the privacy policy is queried and may be shown as a dialog. A protect model
 * value of 0, 1 or 2 is then set, delayed launch tasks start, and runtime permissions are checked
 * or requested. The branches that carry on reach initEntry, which may show a timed full-screen ad
 * and posts a runnable that routes through MainActivity; onDestroy cancels that runnable and the
 * privacy-policy subscription.
 */
package com.duowan.cydemex.prelogin;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.Pair;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.cydemex.MarketManager;
import com.duowan.cydemex.R;
import com.duowan.yylove.application.launchtask.LaunchTaskModel;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.common.scheduler.YYTaskExecutor;
import com.duowan.cydemex.common.util.CommonUtils;
import com.duowan.cydemex.common.util.MobileUtils;
import com.duowan.cydemex.hiidostatistic.statistic.WellatoStatisticUtil;
import com.duowan.yylove.main.MainActivity;
import com.duowan.yylove.prelogin.PreLoginModel;
import com.duowan.yylove.misc.MiscModel;
import com.duowan.cydemex.permission.PermissionManager;
import com.duowan.cydemex.prelogin.preloginprocessmodel.MarketScreen;
import com.duowan.cydemex.prelogin.preloginprocessmodel.ProcessUtils;
import com.duowan.cydemex.prelogin.privacypolicy.PrivacyPolicyData;
import com.duowan.cydemex.prelogin.privacypolicy.PrivacyPolicyDialog;
import com.duowan.cydemex.prelogin.privacypolicy.PrivacyPolicyModel;
import com.duowan.cydemex.prelogin.privacypolicy.PrivacyPolicyUtils;
import com.duowan.cydemex.protect.young.YoungManager;
import com.duowan.cydemex.util.Image;
import com.duowan.cydemex.util.StringUtils;
import com.ixrozo.model.SwitchManager;
import com.yanzhenjie.permission.AndPermission;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;

public class SplashActivity extends MakeFriendsActivity {
    private static final String TAG = "SplashActivity";
    /**
     * Wall-clock time taken in onCreate; finish() subtracts it to log how long the splash stayed
     * alive.
     */
    private long mOnCreateTime;

    private MiscModel mMiscModel;
    /**
     * Found only in startNormalProcess, so showFullScreenAD and onAdImageFadeIn rely on that path
     * having run first.
     */
    private ImageView mAdvertisingImageView;
    //从push点击进
    boolean mFromPushClicked = false;

    private FragmentActivity mActivity;
    private Context mContext;
    /**
     * Created lazily and cached by initPermissionManager, so repeated permission requests share
     * one manager and one retry listener.
     */
    private PermissionManager mPermissionManager;
    /**
     * 启动闪屏的时长,3000 毫秒
     */
    public static final int SPLASH_DURATION_TIME = 3000;

    /**
     * 如果没有广告 那么不需要展示闪屏
     */
    public static final int SPLASH_DURATION_NO_TIME = 0;

    /**
     * Passed to the PermissionManager and checked in onActivityResult, so a return from the
     * permission settings page is recognised by this value.
     */
    private static final int REQUEST_CODE_SETTING = 10086;
    private boolean mHasPhonePermissions;

    // 是否已经展示过开屏广告
    private volatile boolean mHasShowAd = false;

    //从权限设置页面回调过来，不再弹隐私协议弹窗
    private boolean mReStartFromOnActivityResult = false;

    /**
     * Subscription to the privacy-policy query, kept so onDestroy can dispose it and no dialog is
     * opened after the activity is gone.
     */
    private Disposable mDisposable;
    //自动进入MainActivity的Runnable
    private Runnable mAdDelayShowRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOnCreateTime = System.currentTimeMillis();
        MLog.info(TAG, "onCreate....%d", mOnCreateTime);
        // The whole flow branches from here; the content view is set only on the
        // startNormalProcess branch.
        handleStartProcess();
    }

    private void initEntry() {
        MLog.info(TAG, "initEntry called ");
        mMiscModel = GlobalAppManager.getModel(MiscModel.class);
        // Must run before autoGotoMainByAdDelay, because it sets mHasShowAd, which decides whether
        // the automatic jump waits 3000 ms or 0 ms.
        showFullScreenAD();
        autoGotoMainByAdDelay();
        WellatoStatisticUtil.reportEventIdByWindow("1001");
    }

    /**
     * 显示全屏广告
     */
    private void showFullScreenAD() {
        // A null pair means the first screen entry is outside its start and end dates, so no ad is
        // shown and the delay stays at 0.
        Pair<String, MarketScreen> adInfoPair = getAdInfo();
        if (adInfoPair == null) {
            return;
        }
        final String adImageUrl = adInfoPair.first;
        final MarketScreen finalScreen = adInfoPair.second;

        if (!StringUtils.isNullOrEmpty(adImageUrl)) {
            // Stays 0 when mMiscModel is null, which the check below treats as not logged in.
            long currentLoginUid = 0;
            //仅对已登录用户展示开屏广告
            if (mMiscModel != null) {
                currentLoginUid = mMiscModel.getCurrentLoginUid();
            }
            MLog.info(TAG, "currentLoginUid: %d", currentLoginUid);
            if (currentLoginUid > 0) {
                mAdvertisingImageView.setVisibility(View.VISIBLE);
                // Set before the image finishes loading, so the 3000 ms delay applies even if
                // loading later fails and the view stays empty.
                mHasShowAd = true;
                Image.loadImageToDiskCache(adImageUrl, new Image.ImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        onAdImageFadeIn(loadedImage);
                    }

                    @Override
                    public void onLoadingFailed(@Nullable String imageUri, View view) {
                        MLog.warn(TAG, "adImageUrl onLoadingFailed...");
                    }
                });
                mAdvertisingImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The ad is tappable only in protect model 2, the value initNormalProcess
                        // sets when young mode is off; models 0 and 1 ignore the tap.
                        if (GlobalAppManager.getProtectModel() == 2) {
                            String pageUrl = getScreenPageUrl(finalScreen);
                            if (!StringUtils.isBlank(pageUrl)) {
                                // Cancels the automatic jump so it cannot start MainActivity a
                                // second time after the tap has already navigated.
                                cancelRunnable(mAdDelayShowRunnable);
                                Bundle bundle = new Bundle();
                                bundle.putString("pageUrl", pageUrl);
                                MainActivity.navigateFromSplashClick(SplashActivity.this, bundle);
                                finishSelf();
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * 广告图片淡入效果
     */
    private void onAdImageFadeIn(Bitmap loadedImage) {
        mAdvertisingImageView.setImageBitmap(loadedImage);
        // Alpha goes from 0 to 1 while both scale axes shrink from 1.5 to 1.0, so the image zooms
        // in as it appears; all three run together for 350 ms at a linear rate.
        ObjectAnimator imgAlphaAnimator = ObjectAnimator.ofFloat(mAdvertisingImageView, "alpha", 0f, 1f);
        ObjectAnimator imgScaleXAnimator = ObjectAnimator.ofFloat(mAdvertisingImageView, "scaleX", 1.5f, 1.0f);
        ObjectAnimator imgScaleYAnimator = ObjectAnimator.ofFloat(mAdvertisingImageView, "scaleY", 1.5f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.setDuration(350);
        animatorSet.play(imgAlphaAnimator).with(imgScaleXAnimator).with(imgScaleYAnimator);
        animatorSet.start();
    }

    private Pair<String, MarketScreen> getAdInfo() {
        MLog.info(TAG, "getAdInfo called");
        String channel = MarketManager.getMarketChannelId();
        // Used as the fallback when the channel has no screens, so the date check below then runs
        // against the defaults of an empty MarketScreen.
        MarketScreen screen = new MarketScreen();
        Vector<MarketScreen> adList = GlobalAppManager.getModel(PreLoginModel.class).getMarketScreenList(channel);
        if (adList.size() > 0) {
            screen = adList.firstElement();
        }
        boolean isInLegalDate = ProcessUtils.isInLegalDate(screen.startDate, screen.endDate);
        // The image path comes from the PreLoginModel's local back image, not from the chosen
        // screen; the screen supplies only the dates and the click target.
        String adImageUrl = GlobalAppManager.getModel(PreLoginModel.class).getBackImgLocalPath();
        MLog.info(TAG, "adImageUrl: %s, isInLegalDate: %b",
                adImageUrl, isInLegalDate);
        if (isInLegalDate) {
            return new Pair<String, MarketScreen>(adImageUrl, screen);
        }
        return null;
    }

    private String getScreenPageUrl(MarketScreen screen) {
        String result = "";
        if (screen != null) {
            String pageUrl = screen.pageUrl;
            if (!StringUtils.isBlank(pageUrl) && pageUrl.startsWith("http")) {
                result = pageUrl;
            }
        }
        MLog.info(TAG, "getScreenPageUrl called return :%s", result);
        return result;
    }

    /**
     * 无广告,立即跳到首页
     * 有广告,3s后自动跳到首页,点击广告跳到目标页
     */
    private void autoGotoMainByAdDelay() {
        if (mAdDelayShowRunnable != null) {
            YYTaskExecutor.removeTask(mAdDelayShowRunnable);
        }
        mAdDelayShowRunnable = new Runnable() {
            @Override
            public void run() {
                // Cleared before navigating, so any later read of the flag sees that the ad period
                // is over.
                mHasShowAd = false;
                navigateToMain();
            }
        };
        int mDelayInMs = mHasShowAd ? SPLASH_DURATION_TIME : SPLASH_DURATION_NO_TIME;
        MLog.info(TAG, "autoGotoMainByAdDelay called delayInMs = %d", mDelayInMs);
        YYTaskExecutor.postToMainThread(mAdDelayShowRunnable, mDelayInMs);
    }

    private void navigateToMain() {
        MLog.info(TAG, "navigateToMain");
        // Guards against a second navigation once the activity is already finishing, for example
        // after an ad tap has already started MainActivity.
        if (isFinishing()) {
            return;
        }
        //保护模式开启后，根据本地是否存在登录信息登录
        if (showGuideView()) {
            MLog.info(TAG, "navigateToMain goto guide");
            MainActivity.navigateForTransitional(SplashActivity.this);
        } else if (GlobalAppManager.getProtectModel() != 2) {
            MLog.info(TAG, "navigateToMain goto main with protect model");
            MainActivity.navigateFrom(SplashActivity.this);
        } else if (GlobalAppManager.getModel(PreLoginModel.class).getLastLoginUserInfo() != null
                    && !SwitchManager.INSTANCE.isUserLoginOut()) {
            MLog.info(TAG, "navigateToMain goto main");
            MainActivity.navigateFrom(SplashActivity.this);
        } else {
            MLog.info(TAG, "navigateToMain goto Anonymous");
            MainActivity.navigateForCheckAnonymous(SplashActivity.this);
        }
        finishSelf();
    }

    private void initRuntimePermission(boolean isAgreePrivacy) {
        MLog.info(TAG, "initRuntimePermission called isAgreePrivacy :%b", isAgreePrivacy);
        // Below Android M, or when the user cancelled the privacy dialog, the permission check is
        // skipped and the entry starts at once.
        if (!MobileUtils.INSTANCE.isBelowM() && isAgreePrivacy) {
            // Both phone-state and external-storage permissions must already be granted to skip
            // the request.
            mHasPhonePermissions = AndPermission.hasPermissions(mContext, Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (mHasPhonePermissions) {
                //如果应用权限已经开启可以直接入口
                initEntry();
            } else {
                MLog.debug(TAG, "initRuntimePermission");
                requestPermission(false);
            }
        } else {
            initEntry();
        }
    }

    // 使用淡入淡出动画替代默认动画
    @Override
    public void finish() {
        // Runs after super.finish() so the fade animation replaces the default exit transition;
        // finishSelf also ends up here.
        super.finish();
        MLog.info(TAG, "cost time interval = %d", System.currentTimeMillis() - mOnCreateTime);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void requestPermission(boolean isFromOnActivityResult) {
        MLog.info(TAG, "requestPermission called with isFromOnActivityResult: %s",isFromOnActivityResult);
        String[] permissions = new String[] {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionManager permissionManager = initPermissionManager();
        String permissionName = PermissionManager.getKeyByPhoneAndSDCardPermission();
        // After a return from the settings page the entry starts whatever the permission state is,
        // because the user has already been sent to settings once.
        if (isFromOnActivityResult) {
            initEntry();
        } else {
            // When the permission key was recorded on an earlier launch, the user is sent towards
            // the settings page instead of the system request; otherwise the key is recorded and
            // the system request is made.
            if (PermissionManager.hasRecordPermission(permissionName)) {
                permissionManager.showBusinessTipWithPermissionToSetting(new ArrayList<>(Arrays.asList(permissions)));
            } else {
                PermissionManager.recordPermission(permissionName);
                permissionManager.request(permissions);
            }
        }
    }

    private PermissionManager initPermissionManager(){
        if (mPermissionManager != null) {
            return mPermissionManager;
        }
        mPermissionManager = new PermissionManager();
        mPermissionManager.with(this);
        mPermissionManager.setRequestCode(REQUEST_CODE_SETTING);
        // Granting and the business-level denial both continue into initEntry; that second
        // initEntry call replaces any pending auto-navigation runnable rather than adding one.
        PermissionManager.RetryPermissionAdapter adapter = new PermissionManager.RetryPermissionAdapter() {

            @Override
            public void onBusinessDenied() {
                //点击了不再询问没有授权的情况下，由业务层处理
                initEntry();
            }

            @Override
            public void onDenied() {
            }

            @Override
            public void onGranted() {
                initEntry();
            }
        };
        mPermissionManager.setRetryListener(adapter);
        return mPermissionManager;
    }

    private void initPrivacyPolicy() {
        MLog.info(TAG, "initPrivacyPolicy");
        final PrivacyPolicyModel model = LoveModelManager.getModelNullable(PrivacyPolicyModel.class);
        if (model != null) {
            model.queryPrivacyPolicy().observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<PrivacyPolicyData>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Kept so onDestroy can dispose the query if the activity closes before it
                    // completes.
                    mDisposable = d;
                }

                @Override
                public void onSuccess(PrivacyPolicyData response) {
                    MLog.info(TAG, "initPrivacyPolicy onSuccess");
                    // The response is not used: success and error both lead to the dialog check,
                    // and both are skipped after a return from the settings page, because
                    // onActivityResult has already restarted the flow.
                    if (!mReStartFromOnActivityResult) { //从权限设置页面回调过来，先不调用，有可能用户没有授权；等权限处理完之后，在调用。
                        //显示隐私协议弹窗
                        initPrivacyPolicyDialog(model);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    MLog.error(TAG, "initPrivacyPolicy onError", throwable);
                    if (!mReStartFromOnActivityResult) {
                        initPrivacyPolicyDialog(model);
                    }
                }
            });
        } else {
            // With no privacy model available the dialog step is skipped and the normal flow
            // starts with protect model 1 or 2.
            initNormalProcess();
        }
    }

    /**
     * 需要warm下，初始化这里的时候DialogActivity Fragment是不能为空的
     */
    private void initPrivacyPolicyDialog(final PrivacyPolicyModel model) {
        MLog.info(TAG, "initPrivacyPolicyDialog called");
        // When the model says no dialog is needed, the flow goes on as if the user had agreed.
        if (model.needShow()) {
            PrivacyPolicyUtils.INSTANCE.showPrivacyPoliceDialog(mActivity, model.getShowType(), new PrivacyPolicyDialog.PrivacyListener() {
                @Override
                public void onCancelClick() {
                    // Cancelling clears the stored protocol version, then carries on with protect
                    // model 0 and no privacy agreement, which skips the runtime permission
                    // request.
                    model.clearLocalProtoVersion();
                    initNormalProcessWithViewModel();
                }

                @Override
                public void onOkClick() {
                    initNormalProcess();
                }
            });
        } else {
            initNormalProcess();
        }
    }

    private void killAPP() {
        try {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MLog.info(TAG, "onActivityResult call requestCode = %d", requestCode);
        if (requestCode == REQUEST_CODE_SETTING) {
            mReStartFromOnActivityResult = true;
            // Delayed launch tasks are started again here because this path does not pass through
            // initNormalProcess.
            LaunchTaskModel.getINSTANCE().launchDelayTask(true);
            requestPermission(true);
        }
    }

    private boolean showGuideView() {
        // Returns true when the public-share setting "guide_view" is null or empty.
        return StringUtils.isNullOrEmpty(SwitchManager.INSTANCE.getSettingByPublicShare("guide_view"));
    }

    @Override
    protected boolean autoLaunched() {
        return false;
    }

    private void handleStartProcess() {
        // Any non-zero value of the extra counts as a launch from a notification; a missing extra
        // gives 0.
        int pushType = getIntent().getIntExtra("fromNotificationClicked", 0);
        mFromPushClicked = (pushType != 0);
        boolean isFirstLaunch = CommonUtils.isFirstLaunch(this);
        MLog.info(TAG, "handleStartProcess called isFirstLaunch:%b, mFromPushClicked:%b, pushType:%d", isFirstLaunch, mFromPushClicked,pushType);
        if (isFirstLaunch) {
            // Only this branch shows the splash layout and the privacy and permission steps; the
            // other branch forwards the intent at once.
            startNormalProcess();
        } else {
            startExitedProcess();
        }
    }

    private void startNormalProcess() {
        // The context and activity fields are set here for the permission check and the privacy
        // dialog, so this must happen before initPrivacyPolicy.
        mContext = this;
        mActivity = this;
        setContentView(R.layout.prelogin_splash_activity);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        mAdvertisingImageView = (ImageView) findViewById(R.id.iv_advertising);
        initPrivacyPolicy();
    }

    private void dispatchIntent() {
        MLog.info(TAG, "dispatchIntent called ");
        // The launching intent is reused with its extras, such as the notification flag, and only
        // its target class changes to MainActivity.
        Intent intent = getIntent();
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        finishSelf();
    }

    private void finishSelf() {
        MLog.debug(TAG, "finishSelf called");
        finish();
    }

    private void startExitedProcess() {
        MLog.info(TAG, "startExitedProcess called ");
        dispatchIntent();
    }

    private void handleBusinessProcess(boolean isAgreePrivacy) {
        MLog.info(TAG, "handleBusinessProcess called mFromPushClicked :%s",mFromPushClicked);
        if (mFromPushClicked) {
            dispatchIntent();
        } else {
            //初始化权限
            initRuntimePermission(isAgreePrivacy);
        }
    }

    private void initNormalProcess() {
        MLog.info(TAG, "initNormalProcess called");
        // Protect model 1 marks young mode as on and 2 marks it as off; the privacy-cancel path
        // uses 0 instead, and navigateToMain and the ad click both branch on these values.
        if (YoungManager.INSTANCE.isOpenYoung()) {
            GlobalAppManager.setProtectModel(1);
        } else {
            GlobalAppManager.setProtectModel(2);
        }
        //加载数据
        launchDelayTask();
        // True tells handleBusinessProcess that the privacy policy was accepted or not required,
        // so runtime permissions may be checked.
        handleBusinessProcess(true);
    }

    private void initNormalProcessWithViewModel() {
        MLog.info(TAG, "initNormalProcessWithoutLaunchTask called");
        GlobalAppManager.setProtectModel(0);
        //加载数据
        launchDelayTask();
        handleBusinessProcess(false);
    }

    @Override
    protected void onDestroy() {
        // Stops the posted navigation from running against a destroyed activity.
        cancelRunnable(mAdDelayShowRunnable);
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    private void launchDelayTask() {
        //开启延迟加载的任务
        LaunchTaskModel.getINSTANCE().launchDelayTask(true);
    }
    public void cancelRunnable(Runnable runnable) {
        // A null runnable is ignored, so this is harmless before autoGotoMainByAdDelay has ever
        // run.
        if (runnable != null) {
            YYTaskExecutor.removeTask(runnable);
        }
    }

}
