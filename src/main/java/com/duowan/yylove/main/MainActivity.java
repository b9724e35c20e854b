/*
 * Main screen with three pages (home, discover, me) in a ViewPager that cannot be swiped, plus a
 * bottom tab bar, a title bar, a floating current-channel view and a subscribed-living panel.
 * initViews fills the index-aligned tab view lists, builds the pager and draws the first UI. After
 * that, currentViewPagerPosition controls which tab is highlighted, how the title bar looks and
 * how repeat taps are handled. Updates come from two sources: bus events delivered through
 * MainActivity$$EventBinder, which is bound in onCreate and unbound in onDestroy, and
 * NotificationCenter login and logout callbacks. Most of these handlers only recompute the message
 * red dot, the title or the channel view. The protect mode value from GlobalAppManager also
 * controls the title: 0 and 1 show a protect tip and force the home tab, and 2 is normal mode.
 */
package com.duowan.yylove.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.yylove.AppProtect_Model_Changed_Event;
import com.duowan.cydemex.BaseActivity;
import com.duowan.cydemex.GlobalAppManager;
import com.duowan.yylove.R;
import com.duowan.cydemex.VLActivity;
import com.duowan.yylove.application.aspectj.CatchViewClick;
import com.duowan.cydemex.common.CommonModel;
import com.duowan.cydemex.common.MFToastUtil;
import com.duowan.cydemex.common.StatisticsLogic;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.common.scheduler.YYTaskExecutor;
import com.duowan.cydemex.component.BaseFragment;
import com.duowan.cydemex.dialog.BaseDialog;
import com.duowan.cydemex.discover.DiscoverFragment;
import com.duowan.cydemex.engagement.EngagementMainActivity;
import com.duowan.cydemex.engagement.web.WebFactory;
import com.duowan.cydemex.hiidostatistic.statistic.WellatoStatisticUtil;
import com.duowan.cydemex.home.NewHomeFragment;
import com.duowan.cydemex.main.MainModel;
import com.duowan.cydemex.main.data.CurrentChannelInfo;
import com.duowan.cydemex.main.event.CurrentChannelCallback_OnOnlineCountUpdate_EventArgs;
import com.duowan.cydemex.main.event.CurrentChannelCallback_OnQuitChannel_EventArgs;
import com.duowan.cydemex.main.event.OnDismissSscListCallback_OnDismissSsc_EventArgs;
import com.duowan.cydemex.main.event.OnNotify_CheckUpdateAppVersion_EventArgs;
import com.duowan.cydemex.main.event.OnRandomEnterCallback_OnRandomEnterError_EventArgs;
import com.duowan.cydemex.main.event.OnRandomEnterCallback_OnRandomEnter_EventArgs;
import com.duowan.cydemex.main.event.OnSscLivingCallback_OnSscLiving_EventArgs;
import com.duowan.yylove.main.fragment.MeFragment;
import com.duowan.yylove.main.util.OneOrDoubleClick;
import com.duowan.yylove.main.widget.CurrentChannelView;
import com.duowan.yylove.main.widget.FloatCurrentChannelGesture;
import com.duowan.yylove.main.widget.MainTitleView;
import com.duowan.cydemex.main.widget.ProtectViewTopTipView;
import com.duowan.yylove.main.widget.SimpleFragmentPagerAdapter;
import com.duowan.cydemex.main.widget.SubscribeLivingView;
import com.duowan.cydemex.main.widget.SwipeControllableViewPager;
import com.duowan.yylove.msg.model.MsgModel;
import com.duowan.yylove.msg.model.event.ChatImMsgArrivedCallback_OnChatImMsgArrived_EventArgs;
import com.duowan.yylove.msg.model.event.MsgCallback_UpdateRecentSystemMsgNotifycation_EventArgs;
import com.duowan.yylove.msg.model.event.UpdateRecentMsgNotification_OnUpdateRecentMsgNotification_EventArgs;
import com.duowan.cydemex.msg.model.event.UpdateSignCenterNotification_OnUpdateSignCenterNotification_EventArgs;
import com.duowan.yylove.msg.model.event.UpdateUnreadCount_EventArgs;
import com.duowan.cydemex.prelogin.CheckAnonymousActivity;
import com.duowan.cydemex.prelogin.GuideActivity;
import com.duowan.cydemex.prelogin.KickedOffLogin;
import com.duowan.yylove.prelogin.LoginNewActivity;
import com.duowan.cydemex.prelogin.preloginprocessmodel.ProcessUtils;
import com.duowan.cydemex.protect.event.ExitProtect_ViewClick_Event;
import com.duowan.cydemex.protect.event.ProtectModel_ViewClick_Event;
import com.duowan.cydemex.protect.privacy.PrivacyProtectManager;
import com.duowan.cydemex.protect.young.YoungManager;
import com.duowan.yylove.push.LocalPushDisPatch;
import com.duowan.yylove.push.SDKPushDispatch;
import com.duowan.yylove.search.SearchActivity;
import com.duowan.cydemex.search.entity.HotSearchData;
import com.duowan.cydemex.search.event.Search_OnGetHotSearchResult_Event;
import com.duowan.cydemex.task.TaskModel;
import com.duowan.yylove.theme.ThemeModel;
import com.duowan.yylove.theme.data.MainBottomTabRes;
import com.duowan.yylove.update.UpdateModel;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.util.StringUtils;
import com.duowan.cydemex.util.ToastUtil;
import com.duowan.cydemex.yysdkpackage.channel.ChannelApiCallback;
import com.duowan.cydemex.yysdkpackage.channel.eventargs.OnChannelInfoChangedEvent;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.duowan.cydemex.yysdkpackage.login.OnLoginKickedOffEvent;
import nativemap.java.Types;
import nativemap.java.callback.NativeMapModelCallback;
import com.ixrozo.model.GameLogic;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.androidlib.util.notification.NotificationCenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class MainActivity extends BaseActivity implements BaseDialog.PauseAble,
        ChannelApiCallback.KickOffChannel,
        NativeMapModelCallback.LoginNotificationCallback,
        NativeMapModelCallback.LogoutNotificationCallback {

    private static final String TAG = "MainActivity";
    private static final String SUBSCRIBE = "SUBSCRIBE";

    /**
     * Swiping is turned off in initViews, so the page changes only through tab clicks or
     * setCurrentItem calls.
     */
    @BindView(R.id.main_activity_content_pager)
    SwipeControllableViewPager mViewPager;
    @BindView(R.id.main_activity_tab_bar)
    LinearLayout mainBottom;

    @BindView(R.id.iv_main_home)
    ImageView ivMainHome;
    @BindView(R.id.iv_main_find)
    ImageView ivMainCenter;
    @BindView(R.id.iv_main_me)
    ImageView ivMainMe;

    @BindView(R.id.tv_main_home)
    TextView tvMainHome;
    @BindView(R.id.tv_main_center)
    TextView tvMainCenter;
    @BindView(R.id.tv_main_me)
    TextView tvMainMe;

    @BindView(R.id.main_current_channel_view)
    CurrentChannelView mainCurrentChannelView;
    @BindView(R.id.main_home_title)
    MainTitleView mainHomeTitle;
    @BindView(R.id.view_msg_notify)
    View msgNotifyView;
    @BindView(R.id.main_home_protect_title)
    ProtectViewTopTipView mainHomeProtectTitle;

    @BindView(R.id.subscribe_living_view)
    SubscribeLivingView subscribeLivingView;

    @BindView(R.id.bubble_subscribe_view)
    TextView bubbleSubscribeView;

    /**
     * volatile because the Timer thread started in onKeyDown clears this flag, while the main
     * thread reads and sets it.
     */
    private volatile boolean mIsDelayExit = false;
    /**
     * Set in onResume and cleared in onPause. Dialogs read it through BaseDialog.PauseAble via
     * isPaused().
     */
    private boolean isPaused = false;
    private NewHomeFragment homeFragment;
    private DiscoverFragment mDiscoverFragment;
    /**
     * 0 is home, 1 is discover and 2 is me. onPageSelected updates it, and updateBottomTabsView,
     * updateTitle, clickTab and onSscLiving all read it.
     */
    private int currentViewPagerPosition;
    /**
     * Index i in both lists must be the same tab as index i in the theme's tab resource list,
     * because updateBottomTabsView looks all three up with the same index.
     */
    private List<ImageView> mainTabsImageView = new ArrayList<>();
    private List<TextView> mainTabsTextView = new ArrayList<>();
    // 浮层回来后加入房间的标识
    private Types.EJoinRoomType mEJoinRoomType = Types.EJoinRoomType.EJoinRoomDefault;
    /**
     * True when the activity count is exactly 1 at onStop time.
     */
    private boolean onBackGround;
    private Activity mActivity;
    private EventBinder mMainActivitySniperEventBinder;

    private ThemeModel themeModel;
    private GestureDetector currentChannelFloatGesture;

    /**
     * Created lazily on the first tap of their tab, so a null value means that tab has never been
     * tapped through handleClick.
     */
    private OneOrDoubleClick homeClick;
    private OneOrDoubleClick discoverClick;

    /**
     * Hides the subscribe bubble. showLivingSubscribeBubble posts it with a delay, and onDestroy
     * removes it so it cannot run after the views are gone.
     */
    private Runnable bubbleTimer = new Runnable() {
        @Override
        public void run() {
            bubbleSubscribeView.setVisibility(View.GONE);
        }
    };

    public static void navigateFrom(Context context) {
        Intent in = new Intent(context, MainActivity.class);
        context.startActivity(in);
    }

    public static void navigateFromSplashClick(@NonNull Context context, @NonNull Bundle bundle) {
        Intent in = new Intent(context, MainActivity.class);
        if (bundle != null) {
            in.putExtras(bundle);
        }
        if (context != null) {
            context.startActivity(in);
        }
    }

    /***
     * 跳转过度页使用
     */
    public static void navigateForTransitional(Context context) {
        // initViews reads the "transitional" flag to open GuideActivity and skip the app update
        // check.
        Intent in = new Intent(context, MainActivity.class);
        in.putExtra("transitional", true);
        context.startActivity(in);
    }

    public static void navigateForCheckAnonymous(Context context) {
        // initViews reads this flag to open CheckAnonymousActivity and skip the app update check,
        // unless "transitional" is also set, because that flag wins.
        Intent in = new Intent(context, MainActivity.class);
        in.putExtra("ForCheckAnonymous", true);
        context.startActivity(in);
    }

    /**
     * The theme callback posts its refresh to the main thread, so the views are touched there
     * whichever thread ThemeModel calls back on.
     */
    private void initAppTheme() {
        themeModel = GlobalAppManager.getModel(ThemeModel.class);
        themeModel.initTheme(new ThemeModel.IAppThemeStyleCallback() {
            @Override
            public void refreshAppThemeUI() {
                YYTaskExecutor.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshTitleBarAndBottomUI();
                    }
                });
            }
        });
    }

    /**
     * Tab bar first, then title. updateTitle ends by refreshing the title bar's theme style.
     */
    private void refreshTitleBarAndBottomUI() {
        MLog.info("ThemeModel", "refreshTitleBarAndBottomUI");
        updateBottomTabsView();
        updateTitle();
    }

    /***
     * 根据当前 GlobalAppManager.getProtectModel() 来判断显示那个控件及显示内容
     */
    private void showTitleViewByProtectModel() {
        MLog.info("MainActivity", "showTitleViewByProtectModel called");
        // A value other than 0, 1 or 2 changes neither title view. Modes 0 and 1 also force the
        // pager back to the home tab.
        switch (GlobalAppManager.getProtectModel()) {
            case 0:
                mainHomeProtectTitle.setVisibility(View.VISIBLE);
                mainHomeTitle.setVisibility(View.GONE);
                mainHomeProtectTitle.updateTipShow("浏览模式");
                switchToMainTab();
                break;
            case 1:
                mainHomeProtectTitle.setVisibility(View.VISIBLE);
                mainHomeTitle.setVisibility(View.GONE);
                mainHomeProtectTitle.updateTipShow("青少年模式");
                switchToMainTab();
                break;
            case 2:
                mainHomeProtectTitle.setVisibility(View.GONE);
                mainHomeTitle.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Runs once per tab view, so the theme must supply at least three tab resources or get(i)
     * throws. If it is called before initViews fills the lists, the loop does nothing. Example:
     * with position 1, discover gets the checked icon and color, and home and me get the normal
     * ones.
     */
    private void updateBottomTabsView() {
        themeModel.setMainBottomBackground(mainBottom);
        List<MainBottomTabRes> tabList = themeModel.getMainBottomRes();
        for (int i = 0; i < mainTabsImageView.size(); i++) {
            // 设置Tab Icon
            if (currentViewPagerPosition == i) {
                mainTabsImageView.get(i).setImageDrawable(tabList.get(i).getChecked());
                mainTabsTextView.get(i).setTextColor(tabList.get(i).getTextCheckedColor());
            } else {
                mainTabsImageView.get(i).setImageDrawable(tabList.get(i).getNormal());
                mainTabsTextView.get(i).setTextColor(tabList.get(i).getTextNormalColor());
            }
            mainTabsTextView.get(i).setText(tabList.get(i).getName());
            mainTabsTextView.get(i).setVisibility(View.VISIBLE);
        }
    }

    public void setCurrentFragment() {
        // Guards against calls made before the views are bound, when mViewPager is still null.
        if (mViewPager == null) {
            return;
        }
        mViewPager.setCurrentItem(0, false);
        // The tab highlight is refreshed directly here instead of waiting for the page-change
        // listener.
        updateBottomTabsView();
    }

    private void disPatchIntentEvent(Intent intent) {
        if (intent == null) {
            return;
        }
        // 0 is the default when the extra is missing. 1 routes to the SDK push handler and 2 to
        // the local push handler. Any other nonzero value is only logged.
        int bPushType = intent.getIntExtra("fromNotificationClicked", 0);
        //如果是青少年模式，跳转前要提示
        if (bPushType != 0 && YoungManager.INSTANCE.isOpenYoung()) {
            PrivacyProtectManager.INSTANCE.dispatchViewClickEvent(this, GlobalAppManager.getProtectModel());
            return;
        }
        MLog.info("MainActivity", "disPatchIntentEvent called with bPushType = %d ", bPushType);
        if (bPushType == 1) {
            //SDK推送
            SDKPushDispatch.getInstance().disPatchSDKNotificationClicked(this, intent);
        } else if (bPushType == 2) {
            //本地推送
            LocalPushDisPatch.getInstance().disPatchLocalNotificationClicked(this, intent);
        }
    }

    /**
     * intent 中带有 pageUrl 时打开对应网页
     */
    private boolean onParseToWebView() {
        //界面跳转 bundle数据的获取
        Intent intent = getIntent();
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                String page = bundle.getString("pageUrl", "");
                MLog.info(TAG, "onCreate pageUrl = %s", page);
                if (!StringUtils.isBlank(page)) {
                    WebFactory.navigateFrom(this, page, true);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the same fade transition that initViews uses on entry, this time on exit.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @BusEvent(scheduler = 2)
    public void onLoginKickedOffEvent(OnLoginKickedOffEvent event) {
        // The reason string goes to the kicked-off dialog. The numeric reason code is only logged.
        String code = event.getResonStr();
        MLog.info(TAG, "onKickedByOtherClientNotification code:%d; reason = %s",
                event.getReasonCode(), code);
        mKickedOffLogin.kickedOffShow(this, code);
    }

    /**
     * Initialised when the activity is constructed, so it is ready before any kicked-off event can
     * arrive.
     */
    private KickedOffLogin mKickedOffLogin = new KickedOffLogin();

    @Override
    protected void onStop() {
        super.onStop();
        // Measured after super.onStop, so the result depends on how GlobalAppManager counts
        // activities at that moment.
        onBackGround = GlobalAppManager.getActivityCount() == 1;
    }

    private void tryJoinPeningRoom() {
        MainModel mainModel = GlobalAppManager.getModel(MainModel.class);
        MLog.warn(TAG, "tryJoinPeningRoom called");
        // When the server is not ready, the pending room id stays stored and the join is tried
        // again on the next onResume.
        if (mainModel != null &&
                mainModel.getmRoomIdFormSplashAD() != null &&
                GameLogic.INSTANCE.isServerReady()) {
            Types.SRoomId mRoomIdFormSplashAD = mainModel.getmRoomIdFormSplashAD();
            // Cleared before navigating so that later onResume calls do not enter the same room
            // again.
            mainModel.clearRoomIdFromSplashAD();
            MLog.warn(TAG, "tryJoinPeningRoom called with roomId.sid ： %d ， roomId.ssid：%d", mRoomIdFormSplashAD.sid, mRoomIdFormSplashAD.ssid);
            EngagementMainActivity.navigateFrom(this, mRoomIdFormSplashAD.sid, mRoomIdFormSplashAD.ssid, "", "");
        }
    }

    /**
     * Holds the update-check subscriptions. onDestroy clears it so their callbacks cannot run
     * after the activity is gone.
     */
    CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private void updateMessageNotice() {
        boolean showPoint = false;
        boolean showMessagePoint = false;
        boolean showSignPoint = false;
        // When logged out, both flags stay false and the dot is hidden, whatever the stored counts
        // are.
        if (LoginApi.INSTANCE.isUserLogin()) {
            MsgModel msgModel = GlobalAppManager.getModel(MsgModel.class);
            TaskModel taskModel = GlobalAppManager.getModel(TaskModel.class);
            long newMessageCount = msgModel.getAllUnReadMessageCount();
            if (newMessageCount > 0) {
                showMessagePoint = true;
            }
            boolean signCenterRead = taskModel.getSignCenterIsRead();
            if (!signCenterRead) {
                showSignPoint = true;
            }
        }
        showPoint = showMessagePoint || showSignPoint;
        if (!showPoint) {
            msgNotifyView.setVisibility(View.GONE);
        } else {
            // Half of one tab's width (screen width / 3 / 2) minus 15 dp, so the dot sits just
            // inside the tab's center line. Example: width 1080 and density 3 give 180 - 45 = 135
            // px of right margin.
            int titleMargin = (int) (GlobalAppManager.mScreenWidth / 3 / 2 - 15 * GlobalAppManager.mScreenDensity);
            // The cast requires msgNotifyView to sit in a RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) msgNotifyView.getLayoutParams();
            params.rightMargin = titleMargin;
            msgNotifyView.setLayoutParams(params);
            msgNotifyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is not called, so getIntent still returns the launch intent. The new intent is
        // only used for push dispatch, and its pageUrl or flags are not read.
        disPatchIntentEvent(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 ignores auto-repeat from a held key. Keys other than back go to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // An open subscribe panel takes this back press for itself and closes. It does not
            // start the exit countdown.
            if (subscribeLivingView != null && subscribeLivingView.getVisibility() == View.VISIBLE) {
                doOnDismissSsc();
                return true;
            }
            if (mIsDelayExit) {
                // A second back press within 1500 ms of the first exits the whole process through
                // CommonModel.
                GlobalAppManager.getModel(CommonModel.class).exitProcess();
            } else {
                mIsDelayExit = true;

                MFToastUtil.showToast(R.string.main_back_bnt_toast_tip);

                // Each first press starts a new Timer thread. Cancelling the timer inside its task
                // ends that thread after the flag is reset.
                final Timer timer = new Timer();
                int delay = 1500;
                timer.schedule(new TimerTask() {
                    public void run() {
                        mIsDelayExit = false;
                        timer.cancel();
                    }
                }, delay);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLoginSucceccedNotification() {
        MLog.debug(TAG, "onLoginSucceccedNotification call ");
        // The keep-login check runs before the red dot update and the home fragment refresh. The
        // fragment is refreshed only when it is attached.
        CommonModel.checkKeepLogin();
        updateMessageNotice();
        if (homeFragment != null && homeFragment.isAdded()) {
            homeFragment.onLoginSuccess();
        }
        autoSelectedHomeByLoginSuccess();
    }

    @Override
    public void onLoginFailedNotification(Types.LoginResultData data) {
    }

    private void autoSelectedHomeByLoginSuccess() {
        MLog.info(TAG, "autoSelectedHomeByLoginSuccess called");
        try {
            VLActivity.ActivityState activityState = getActivityState();
            // The click is performed only while the activity is not resumed and only on the main
            // thread. Calls from other threads do nothing.
            if (activityState != VLActivity.ActivityState.ActivityResumed) {
                if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                    View viewById = findViewById(R.id.ll_main_home);
                    if (viewById != null) {
                        // performClick goes through onClick to onHomeClick, so the click logic and
                        // statistics run just as for a real tap.
                        viewById.performClick();
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from the state lookup or the click is logged and swallowed, so login
            // handling continues.
            e.printStackTrace();
            MLog.error(TAG, e);
        }
    }

    @OnClick({R.id.main_home_title,
            R.id.ll_main_home,
            R.id.iv_main_home,
            R.id.ll_main_find,
            R.id.iv_main_find,
            R.id.ll_main_me,
            R.id.iv_main_me,})
    public void onClick(View view) {
        // The tab bar is redrawn after every handled click, even when the page did not change.
        switch (view.getId()) {
            case R.id.main_home_title:
                handleTitleClick();
                break;
            case R.id.ll_main_home:
            case R.id.iv_main_home:
                // 添加点击事件
                onHomeClick();
                break;
            case R.id.ll_main_find:
            case R.id.iv_main_find:
                onFindClick();
                break;
            case R.id.ll_main_me:
            case R.id.iv_main_me:
                onMeClick();
                break;
            case R.id.view_cover: {
                doOnDismissSsc();
                break;
            }
        }
        updateBottomTabsView();
    }

    /**
     * 点击[我的]的Tab
     */
    @CatchViewClick("点击[我的]Tab")
    private void onMeClick() {
        // Unlike home and discover, this tab has no single or double tap handling.
        mViewPager.setCurrentItem(2, false);
        StatisticsLogic.getInstance().reportEvent("v2_1_Me_Pager");
    }

    /**
     * 点击[发现]的Tab
     */
    @CatchViewClick("点击[发现]Tab")
    private void onFindClick() {
        // handleClick runs before setCurrentItem, so clickTab still sees the previous position and
        // can tell a repeat tap from a tab switch.
        handleClick(1);
        mViewPager.setCurrentItem(1, false);
        StatisticsLogic.getInstance().reportEvent("v2_1_Discover_Pager");
    }

    private void onHomeClick() {
        handleClick(0);
        mViewPager.setCurrentItem(0, false);
        StatisticsLogic.getInstance().reportEvent("v2_1_HotTopic_Pager");
    }

    private void handleClick(int tabPosition) {
        // The first tap creates the helper and records a first click time. Each later tap records
        // a second click time, which clickTab then checks. Positions other than 0 and 1 do
        // nothing.
        switch (tabPosition) {
            case 0:
                if (homeClick == null) {
                    homeClick = new OneOrDoubleClick();
                    homeClick.setFirstClickTime();
                } else {
                    homeClick.setSecondClickTime();
                }
                clickTab(0, homeClick, homeFragment);
                break;
            case 1:
                if (discoverClick == null) {
                    discoverClick = new OneOrDoubleClick();
                    discoverClick.setFirstClickTime();
                } else {
                    discoverClick.setSecondClickTime();
                }
                clickTab(1, discoverClick, mDiscoverFragment);
                break;
        }
    }

    private void clickTab(int position, OneOrDoubleClick oneOrDoubleClick, BaseFragment baseFragment) {
        // On a repeat tap the helper's first click time is reset after the double-click check, so
        // the next tap is measured from this one.
        if (position == currentViewPagerPosition) { // 点击的是同一页才触发
            if (oneOrDoubleClick.isDoubleClick()) {  //双击
                // Only the home fragment reacts to a double tap, by scrolling to the top.
                if (baseFragment instanceof NewHomeFragment) {
                    MLog.info(TAG, "clickTab leak to NewHomeFragment scrollToTop");
                    ((NewHomeFragment) baseFragment).scrollToTop();
                }
            }
            oneOrDoubleClick.setFirstClickTime();
        } else {
            // On a tab switch, refresh() chooses between a full reload (queryAll or onRefresh)
            // and, for discover only, onFirstRefresh.
            boolean refresh = oneOrDoubleClick.refresh();
            if (refresh) {
                if (baseFragment instanceof NewHomeFragment) {
                    ((NewHomeFragment) baseFragment).queryAll();
                    // 点击热门,刷新热门首页数据
                } else if (baseFragment instanceof DiscoverFragment) {
                    ((DiscoverFragment) baseFragment).onRefresh();

                }
            } else {
                if (baseFragment instanceof DiscoverFragment) {
                    ((DiscoverFragment) baseFragment).onFirstRefresh();
                }
            }

        }
    }

    @Override
    public void initViews() {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        mActivity = this;
        // Fills the tab lists in home, discover, me order to match the pager item order below.
        mainTabsImageView.add(ivMainHome);
        mainTabsImageView.add(ivMainCenter);
        mainTabsImageView.add(ivMainMe);

        mainTabsTextView.add(tvMainHome);
        mainTabsTextView.add(tvMainCenter);
        mainTabsTextView.add(tvMainMe);

        mViewPager.setSwipeEnabled(false);
        // A limit of 3 keeps all three fragments alive, so switching tabs does not recreate them.
        mViewPager.setOffscreenPageLimit(3);
        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager());
        homeFragment = new NewHomeFragment();
        mDiscoverFragment = new DiscoverFragment();
        List<Fragment> items = new ArrayList<>();
        items.add(homeFragment);
        items.add(mDiscoverFragment);
        items.add(MeFragment.newInstance());
        adapter.setItems(items);
        mViewPager.setAdapter(adapter);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                currentViewPagerPosition = position;
                refreshTitleBarAndBottomUI();
                MLog.info(TAG, "MainActivity viewpager onPageSelect: " + position);
                reportViewPagerEvent(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

        // Looks up the same id as the bound field and replaces it with whatever findViewById
        // returns.
        msgNotifyView = findViewById(R.id.view_msg_notify);

        disPatchIntentEvent(getIntent());
        // Removing the window background avoids drawing behind the full-screen content.
        getWindow().setBackgroundDrawable(null);

        if (LoginApi.INSTANCE.isUserLogin()) {
            MLog.debug(TAG, "user login - fetchAssistMsgSilenceUpdate");
            MsgModel msgModel = GlobalAppManager.getModel(MsgModel.class);
            msgModel.fetchAssistMsgSilenceUpdate();
        }

        // Only one flag is acted on. "transitional" is checked first, and each flag turns off the
        // update check that onResume would otherwise start.
        if (getIntent().getBooleanExtra("transitional", false)) {
            GuideActivity.navigateFrom(this);
            mNeed2CheckUpdateAppVersion = false;
        } else if (getIntent().getBooleanExtra("ForCheckAnonymous", false)) {
            CheckAnonymousActivity.navigateFrom(this);
            mNeed2CheckUpdateAppVersion = false;
        }

        // The theme must be initialised before refreshTitleBarAndBottomUI, because that method
        // reads themeModel.
        initAppTheme();
        showTitleViewByProtectModel();
        refreshTitleBarAndBottomUI();
        setCurrentFragment();
        // This runs before the gesture detector below is built, so mEJoinRoomType passed to it has
        // the value this check set. Later reassignments of the field do not reach the gesture.
        checkCurrentChannel();

        currentChannelFloatGesture = new GestureDetector(this,
                new FloatCurrentChannelGesture(mEJoinRoomType, mainCurrentChannelView));
        currentChannelFloatGesture.setIsLongpressEnabled(false);

        mainCurrentChannelView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true uses up every touch, so only the gesture detector reacts to the
                // channel view.
                currentChannelFloatGesture.onTouchEvent(event);
                return true;
            }
        });
    }

    private void updateTitle() {
        boolean showTitleBar;
        boolean showLivingSubscribeItem;
        boolean showSearchItem;
        // The me page (2) hides the title bar, search box and bell. The other pages show all
        // three.
        if (currentViewPagerPosition == 2) {
            showTitleBar = false;
            showLivingSubscribeItem = false;
            showSearchItem = false;
        } else {
            showTitleBar = true;
            showLivingSubscribeItem = true;
            showSearchItem = true;
        }
        if (showTitleBar) {
            mainHomeTitle.setVisibility(View.VISIBLE);
        } else {
            mainHomeTitle.setVisibility(View.GONE);
        }
        mainHomeTitle.showControl(false, showLivingSubscribeItem, false, showSearchItem);
        if (showSearchItem) {
            // The click listeners are set again on every title update, replacing the earlier ones.
            mainHomeTitle.setSearchItemViewClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WellatoStatisticUtil.reportEventIdByHomePage("1002");
                    SearchActivity.navigateFrom(MainActivity.this, mainHomeTitle.getSearchKeyWork());
                }
            });
        } else {
            mainHomeTitle.setSearchItemViewClickListener(null);
        }
        if (showLivingSubscribeItem) {
            mainHomeTitle.setRightImage(R.drawable.icon_bel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A logged-out user is sent to login, and the subscribed-living list does not
                    // open.
                    if (!LoginApi.INSTANCE.isUserLogin()) {
                        LoginNewActivity.navigateForm(MainActivity.this);
                        return;
                    }
                    WellatoStatisticUtil.reportEventIdByHomePage("1003");
                    showLivingSubscribeList();
                }
            });
            // On pages that show the bell, this branch can only turn the red point on. It is
            // cleared when the list opens or on the me page.
            if (GlobalAppManager.getModel(MainModel.class).isShowSscRedPoint()) {
                mainHomeTitle.showRightRedPoint(true);
            }
        } else {
            mainHomeTitle.setRightImage(0, null);
            mainHomeTitle.showRightRedPoint(false);
            bubbleSubscribeView.setVisibility(View.GONE);
        }
        updateCustomTitleBarView();
    }

    @BusEvent(scheduler = 2)
    public void onChannelInfoChangedEvent(OnChannelInfoChangedEvent event) {
        MLog.info(TAG, "onChannelInfoChangedEvent");
        // Recomputes the floating channel view from MainModel's current channel.
        checkCurrentChannel();

    }

    @BusEvent(scheduler = 2)
    public void onQuitChannel(CurrentChannelCallback_OnQuitChannel_EventArgs event) {
        MLog.info(TAG, "onQuitChannel called");
        if (mainCurrentChannelView != null) {
            mainCurrentChannelView.setVisibility(View.GONE);
        }
    }

    /**
     * True by default. initViews clears it for the guide and anonymous-check flows, and the
     * check-update event sets it again.
     */
    private boolean mNeed2CheckUpdateAppVersion = true;

    @BusEvent(scheduler = 2)
    public void onNotifyCheckUpdateAppVersion(OnNotify_CheckUpdateAppVersion_EventArgs event) {
        mNeed2CheckUpdateAppVersion = true;
        checkUpdateAppVersion();
    }

    @BusEvent(scheduler = 2)
    public void onRandomEnter(OnRandomEnterCallback_OnRandomEnter_EventArgs event) {
        // Skips navigation when the activity is not initialised or is finishing.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        EngagementMainActivity.navigateFrom(mActivity, event.sid, event.ssid, "", "");
    }

    @BusEvent(scheduler = 2)
    public void onRandomEnterError(OnRandomEnterCallback_OnRandomEnterError_EventArgs event) {
        ToastUtil.show(mActivity, "进入失败");
    }

    @BusEvent(scheduler = 2)
    public void onRevHotSearch(Search_OnGetHotSearchResult_Event event) {
        // A null payload leaves the current keyword unchanged, while an empty list clears it.
        if (event.get_data() == null) {
            return;
        }

        if (FP.empty(event.get_data().getList())) {
            mainHomeTitle.setSearchKeyWord(null);
            return;
        }

        HotSearchData.ListBean listBean = event.get_data().getList().get(0);
        if (listBean == null ||
                listBean.getWeight() != 9 ||
                FP.empty(listBean.getMsg())) {
            mainHomeTitle.setSearchKeyWord(null);
            return;
        }

        // 只有 Weight 为 9 的首条热搜才作为搜索关键词
        mainHomeTitle.setSearchKeyWord(listBean.getMsg());
    }

    private void checkUpdateAppVersion() {
        MLog.info("UpdateModel", "MainActivity start check app update mForce:%b, mUpdateRunning:%b ",
                UpdateModel.mForce, UpdateModel.mUpdateRunning);
        // The check starts only when the flag allows it and UpdateModel is not already checked,
        // forced or running.
        if (mNeed2CheckUpdateAppVersion &&
                !UpdateModel.isChecked &&
                !UpdateModel.mForce &&
                !UpdateModel.mUpdateRunning) {
            // Both a login-result value and an error, including the 2-second timeout, lead to the
            // same update check. So the check still runs when no login result arrives in time.
            Disposable disposable = LoginApi.INSTANCE.getLoginSuccessRelay()
                    .timeout(2, TimeUnit.SECONDS)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean isLoginSuccess) throws Exception {
                            GlobalAppManager.getModel(UpdateModel.class).checkAppUpdateVersion();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable t) throws Exception {
                            GlobalAppManager.getModel(UpdateModel.class).checkAppUpdateVersion();
                        }
                    });
            mCompositeDisposable.add(disposable);
        }

    }

    private void checkCurrentChannel() {
        MLog.info(TAG, "checkCurrentChannel called");
        CurrentChannelInfo mCurrentChannelInfo = mainModel().getCurrentChannel();
        // Shown only for a non-null channel with a nonzero asid that was joined with the default
        // join type. Any other case hides the view.
        if (mCurrentChannelInfo != null && mCurrentChannelInfo.asid != 0 && mCurrentChannelInfo.type == Types.EJoinRoomType.EJoinRoomDefault) {
            mainCurrentChannelView.setVisibility(View.VISIBLE);
            mainCurrentChannelView.setCurrentChannelInfo(mCurrentChannelInfo);
            mEJoinRoomType = mCurrentChannelInfo.type;
        } else {
            mainCurrentChannelView.setVisibility(View.GONE);
        }
    }

    public void showLivingSubscribeList() {
        subscribeLivingView.setVisibility(View.VISIBLE);
        mainHomeTitle.showRightRedPoint(false);
        bubbleSubscribeView.setVisibility(View.GONE);

        // Opening the panel clears the red point and bubble, then queries the list starting at 0.
        MainModel mainModel = GlobalAppManager.getModel(MainModel.class);
        mainModel.querySubscribeLivingList(0);
    }

    public void showLivingSubscribeBubble(int livingCount, boolean fromPush) {
        mainHomeTitle.showRightRedPoint(true);
        bubbleSubscribeView.setVisibility(View.VISIBLE);
        // fromPush false opens the panel right away. A push only shows the red point and bubble.
        if (!fromPush) {
            //如果主动编辑，直接显示订阅弹框
            showLivingSubscribeList();
        }
        // 3秒后自动隐藏冒泡
        GlobalAppManager.mHandler.removeCallbacks(bubbleTimer);
        GlobalAppManager.mHandler.postDelayed(bubbleTimer, 3000);
    }

    @BusEvent(scheduler = 2)
    public void onSscLiving(OnSscLivingCallback_OnSscLiving_EventArgs event) {
        // Ignored on the me page, where the title bar and bell are hidden.
        if (currentViewPagerPosition == 0 || currentViewPagerPosition == 1)
            showLivingSubscribeBubble(event.livingCount, event.fromPush);
    }

    @BusEvent(scheduler = 2)
    public void onDismissSsc(OnDismissSscListCallback_OnDismissSsc_EventArgs event) {
        doOnDismissSsc();
    }

    private void doOnDismissSsc() {
        if (subscribeLivingView != null) {
            subscribeLivingView.setVisibility(View.GONE);
        }
    }

    @BusEvent(scheduler = 2)
    public void onOnlineCountUpdate(CurrentChannelCallback_OnOnlineCountUpdate_EventArgs event) {
    }

    @Override
    public void onLogoutNotification() {
        // Logging out hides the red dot, because updateMessageNotice checks the login state.
        updateMessageNotice();
    }

    @BusEvent(scheduler = 2)
    public void onUpdateRecentMsgNotification(UpdateRecentMsgNotification_OnUpdateRecentMsgNotification_EventArgs event) {
        updateMessageNotice();
    }

    @BusEvent(scheduler = 2)
    public void onChatImMsgArrived(ChatImMsgArrivedCallback_OnChatImMsgArrived_EventArgs event) {
        updateMessageNotice();
    }

    @BusEvent(scheduler = 2)
    public void onUpdateUnreadCount(UpdateUnreadCount_EventArgs event) {
        updateMessageNotice();
    }

    @BusEvent(scheduler = 2)
    public void onUpdateRecentSystemMessageNotification(
            MsgCallback_UpdateRecentSystemMsgNotifycation_EventArgs event) {
        updateMessageNotice();
    }

    @BusEvent(scheduler = 2)
    public void onUpdateSignCenterNotification(
            UpdateSignCenterNotification_OnUpdateSignCenterNotification_EventArgs event) {
        updateMessageNotice();
    }

    /**
     * 踢出频道事件接收
     */
    @Override
    public void onKickOffChannel(long sid, long ssid, long asid, long uid,
                                 long oid, int kickType, int reasonCode,
                                 @NotNull String reasonStr) {
        MLog.info(TAG, "onKickOffChannel called");
        // The channel is quit first. The toast appears only when this activity is on top, and the
        // floating channel view is hidden either way.
        GlobalAppManager.getModel(MainModel.class).quitChannel();
        if (ProcessUtils.isTopActivity(this, MainActivity.class.getName())) {
            // reasonCode, not kickType, is passed to getKickTip.
            ToastUtil.show(this, getKickTip(reasonCode));
        }
        if (mainCurrentChannelView != null) {
            mainCurrentChannelView.setVisibility(View.GONE);
        }
    }

    /**
     * 点击退出保护模式
     */
    @BusEvent(scheduler = 2)
    public void onExitProtectReceive(ExitProtect_ViewClick_Event event) {
        int protectModel = GlobalAppManager.getProtectModel();
        MLog.info("MainActivity", "onExitProtectReceive called  protectModel: %d", protectModel);
        // Mode 2 is normal mode, so there is nothing to exit and the event is logged as an error.
        if (protectModel == 2) {
            MLog.error(TAG, "error receive");
            return;
        }
        PrivacyProtectManager.INSTANCE.preExitTip(this, protectModel);

    }

    /**
     * 点击进入了非正常模式
     */
    @BusEvent(scheduler = 2)
    public void onProtectModelClickReceive(ProtectModel_ViewClick_Event event) {
        MLog.info(TAG, "onProtectModelClickReceive called ");
        int protectModel = GlobalAppManager.getProtectModel();
        if (protectModel == 2) { //正常模式
            MLog.error(TAG, "error receive");
            return;
        }
        PrivacyProtectManager.INSTANCE.dispatchViewClickEvent(this, protectModel);


    }

    /**
     * 是否同意隐私协议
     */
    @BusEvent(scheduler = 2)
    public void onAgreePrivacyReceive(AppProtect_Model_Changed_Event event) {
        MLog.info(TAG, "onAgreePrivacyReceive called ");
        // The title is refreshed for every mode change. Any mode other than normal also quits the
        // current channel.
        showTitleViewByProtectModel();
        if (GlobalAppManager.getProtectModel() != 2) {
            GlobalAppManager.getModel(MainModel.class).quitChannel();
        }

    }

    private String getKickTip(int kickType) {
        // 2 gives the IP-ban tip, 1 or 3 gives the ID-ban tip, and every other value gives the
        // generic kicked-off text.
        if (kickType == 2) {
            // 封ip
            return getResources().getString(R.string.channel_ban_ip_tip);
        } else if (kickType == 1 || kickType == 3) {
            // 封id
            return getResources().getString(R.string.channel_ban_id_tip);
        } else {
            return getResources().getString(R.string.channel_user_kick_off);
        }
    }

    /**
     * 以包名为文件名的 Preference
     */
    private SharedPreferences getPreference() {
        return getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
    }

    private void handleTitleClick() {
        int currentFragment = currentViewPagerPosition;
    }

    private void reportViewPagerEvent(int position) {
        //首页上报主页相关LOG
        if (position == 0) {
            WellatoStatisticUtil.reportEventIdByHomePage("1001");
        }
    }

    private void switchToMainTab() {
        setCurrentFragment();
    }

    private void updateCustomTitleBarView() {
        mainHomeTitle.refreshThemeStyle();
    }

    @Override
    public int getContentViewId() {
        return R.layout.main_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binder is created once per instance. Its own flag means a second bindEvent call
        // would not subscribe again.
        if (mMainActivitySniperEventBinder == null) {
            mMainActivitySniperEventBinder = new MainActivity$$EventBinder();
        }
        mMainActivitySniperEventBinder.bindEvent(this);
        NotificationCenter.INSTANCE.addObserver(this);
        YoungManager.INSTANCE.showYoungDialogIfNeed(this);
        // The result is ignored, so the main screen still appears underneath any web page that
        // opens.
        onParseToWebView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
        // Order on each resume: red dot, any pending room from the splash ad, then the update
        // check.
        updateMessageNotice();
        tryJoinPeningRoom();
        checkUpdateAppVersion();
        // When PersonModel reports that the user came back from gender selection, a
        // gender-selection-finished event is posted on every resume where that is true.
        if (GlobalAppManager.getModel(com.duowan.cydemex.person.PersonModel.class) != null && GlobalAppManager.getModel(com.duowan.cydemex.person.PersonModel.class).isJumpFromSelectGender()) com.yy.mobile.RxBus.getDefault().post(new com.duowan.cydemex.person.event.PersonCallback_OnPersonGenderSelectFinished_EventArgs());
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    protected void onDestroy() {
        // Observers, bus subscriptions, update-check subscriptions and the bubble callback are all
        // released before super.onDestroy.
        NotificationCenter.INSTANCE.removeObserver(this);
        if (mMainActivitySniperEventBinder != null) {
            mMainActivitySniperEventBinder.unBindEvent();
        }
        mCompositeDisposable.clear();
        GlobalAppManager.mHandler.removeCallbacks(bubbleTimer);
        super.onDestroy();
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
    }

    @Override
    public boolean isPaused() {
        return isPaused;
    }

    public MainModel mainModel() {
        // Looked up from GlobalAppManager on each call rather than cached.
        return GlobalAppManager.getModel(MainModel.class);
    }
}
