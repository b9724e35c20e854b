/*
 * Sets up the bug-reporting SDK as a real IAgent and relays agent calls to its platform
 * configuration, UI and user-step record. The static init builds the instance on a thread with a
 * Looper, installs it in AgentImpl and calls start. start prepares the environment and foreground
 * listener, then initializes components and starts the service, either at once or, on the path
 * chosen by AppCompat.sdkversion26, after waiting on Foreground's ref count. Only then does the
 * static started flag turn true, which AgentImpl checks before handing out the instance. Most
 * callbacks read or change the shared PlatformConfiguration.
 */
package com.duowan.qa.ybug;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.duowan.qa.ybug.adapter.MediaLoader;
import com.duowan.qa.ybug.bugInterface.IAgent;
import com.duowan.qa.ybug.bugInterface.PlatformCallback;
import com.duowan.qa.ybug.bugInterface.ScreenShooter;
import com.duowan.qa.ybug.bugInterface.TouchDelegate;
import com.duowan.qa.ybug.config.PlatformConfiguration;
import com.duowan.qa.ybug.config.SdkConfig;
import com.duowan.qa.ybug.service.FabHook;
import com.duowan.qa.ybug.service.UiService;
import com.duowan.qa.ybug.ui.Ui;
import com.duowan.qa.ybug.ui.UiActivity;
import com.duowan.qa.ybug.ui.UiConfiguration;
import com.duowan.qa.ybug.ui.album.Album;
import com.duowan.qa.ybug.ui.album.AlbumConfig;
import com.duowan.qa.ybug.util.AppCompat;
import com.duowan.qa.ybug.util.DisplayCompat;
import com.duowan.qa.ybug.util.Environment;
import com.duowan.qa.ybug.util.Falcon;
import com.duowan.qa.ybug.util.GlobalVar;
import com.duowan.qa.ybug.util.KCache;
import com.duowan.qa.ybug.util.KPreference;
import com.duowan.qa.ybug.util.StringStep;
import com.duowan.qa.ybug.util.UserStep;
import com.duowan.qa.ybug.util.YBugOptions;

import java.io.IOException;
import java.util.Locale;

import javax.microedition.khronos.opengles.GL10;

@SuppressWarnings("deprecation")
public class AndroidAgentImpl implements Foreground.ForegroundInterface,IAgent {

    private Ui mUi;
    private String TAG = getClass().getSimpleName();
    private Environment mEnv;
    private YBugOptions mYBugOptions;
    private UiConfiguration mUiConfiguration;
    private PlatformConfiguration platformConfiguration;
    private Handler handler;
    /**
     * Makes onBecameForeground ignore its first call on this instance.
     */
    private boolean isFreshInit = true;
    private static boolean started;

    private UserStep mUserStep;
    private TouchDelegate mTouchDelegate;

    /**
     * Order matters. The agent is installed before start(), but started is set only once the
     * components are initialized. If start() throws, started stays false and AgentImpl keeps
     * handing out the no-op agent. started is static, shared by all instances.
     */
    public static void init(Application application, String s, int i,  YBugOptions options,String logDir) throws IOException {
        AndroidAgentImpl impl = new AndroidAgentImpl(application, s, i, options,logDir);
        AgentImpl.setAgent(impl);
        impl.start();
    }

    private AndroidAgentImpl(Application application, String appkey, int invocations, YBugOptions options,String logDir) {

        // Only invocation value 2 is accepted; any other value aborts construction before anything
        // is set up.
        if (invocations != 2) {
            throw new RuntimeException("event will PlatformConfiguration BTGInvocationEventBubble");
        }
        assert application != null;
        assert appkey != null;

        // The Handler is bound to the calling thread's Looper, so construction needs a thread that
        // has one; startApi26 later retries on that looper.
        if (Looper.myLooper() == null)
            throw new IllegalStateException("should PlatformConfiguration initialized in Main Thread, use StartOption.startAsync if you want asyn startup.");
        handler = new Handler(Looper.myLooper());
        mYBugOptions = options;
        platformConfiguration = new PlatformConfiguration(application, appkey, invocations, options);
        platformConfiguration.setBNetwork(true);
        platformConfiguration.setLoglevel(options.getLogLevel());
        platformConfiguration.setBugActivity(UiActivity.class);
        platformConfiguration.setBugService(UiService.class);
        // A non-empty logDir is used as given; otherwise logs go to <external storage>/<package
        // name>/logs/. In both cases GlobalVar gets the same path as the configuration.
        if(logDir!=null&&!logDir.isEmpty()){
            platformConfiguration.setLogDir(logDir);
            GlobalVar.singleton().setLogDir(logDir);
        }else{
            String path = application.getPackageName();
            path = android.os.Environment.getExternalStorageDirectory()+"/"+path+"/logs/";
            platformConfiguration.setLogDir(path);
            GlobalVar.singleton().setLogDir(path);

        }
        // The Ui is built here but started only in initComponents, after initEvn has given it a
        // FabHook on API 14 and above.
        mUiConfiguration = YBugOptions.formUiConfiguration(options);
        mUi = new Ui(mUiConfiguration);
    }

    public void startApi26() throws IOException {
        // Proceeds only when Foreground's ref count is exactly 1; otherwise it reposts itself on
        // the handler every 3000 ms. Until then started stays false and AgentImpl keeps returning
        // the no-op agent. An IOException on a retry is printed and leaves started false.
        if(Foreground.getForeground().getRefCount()==1){
            Log.d(TAG, "getRefCount==1");
            initComponents();
            startService(platformConfiguration.getEvent(), true);
            // This path also starts the Ui service with the app context and value 1, which the
            // other branch of start does not.
            Ui.startService(platformConfiguration.getApp(), 1);
            started = true;
            Log.d(TAG, "YBug started successfully");
        }else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        startApi26();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            },3000);
        }

    }

    public void start() throws IOException {
        // initEvn runs first so that mEnv, the SDK config, the cache path, display data and the
        // foreground listener exist before any component starts.
        initEvn();
        if (AppCompat.sdkversion26(platformConfiguration.getApp())) {
            startApi26();
        } else {
            initComponents();
            startService(platformConfiguration.getEvent(), true);
            started = true;
            Log.d(TAG, "YBug started successfully");
        }
    }

    /**
     * 初始化运行期间的环境，一些系统调用
     */
    private void initEvn(){
        platformConfiguration.setAppRunning();
        mEnv = new Environment(platformConfiguration.getApp(), platformConfiguration.getEvent(), platformConfiguration.getPlatformOptions());
        SdkConfig.initSdkconfig(platformConfiguration.getApp(), platformConfiguration.getAppkey(),
                mEnv.getApplicationInformation().getPackageName(), "3.0.0".replace("-SNAPSHOT", ""));
        KCache.initYBugPath(platformConfiguration.getApp()); //初始化路径
        DisplayCompat.init(platformConfiguration.getApp());
        // The foreground tracker, listener and FabHook receiver are set up only on API 14 and
        // above; below that this agent never receives foreground callbacks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            Foreground.regAndReturnForeground(platformConfiguration.getApp());
            Foreground.getForeground().addToListener(this);
            mUi.setFabHook(new FabHook());
            mUi.getFabHook().registerReceiver(platformConfiguration);
        }
    }

    //初始化所需要的各种组件，包括配置和缓存的数据，跟一些请求服务器的操作。
    private void initComponents() throws IOException {

        //用户的操作的栈
        mUserStep = new UserStep(10);
        // mUserStep is created only here, so addUserStep, addViewToSteps, clearSteps and
        // setTrackingUserSteps need start to have reached initComponents; the touch delegate feeds
        // steps into the same record.
        mTouchDelegate = new TouchDelegate();
        mTouchDelegate.setTouchDelegate(mUserStep);

        //必要的配置信息的读取，延迟3秒后从服务器获取配置
        GlobalVar.singleton().initFieldJsonData();
        GlobalVar.singleton().setAppKey(platformConfiguration.getAppkey());
        // The fetch runs on a plain background thread, so startup does not wait for it; an
        // interrupt only cuts the sleep short and the fetch still runs.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                GlobalVar.singleton().getConfigFromServer(platformConfiguration.getAppkey());
            }
        }).start();
        // FalconImpl keeps a reference back to this agent.
        Falcon.setFalconInterface(new FalconImpl(this));

        SharedPreferences sharedPreferences = KPreference.getPrefrence(platformConfiguration.getApp());
        // The reporter name comes from the SDK's preferences and defaults to "fbyy" when unset.
        String mRepoter = sharedPreferences.getString("x-io.ybug.library-reporter", "fbyy");
        GlobalVar.singleton().setReporter(mRepoter);

        // The Ui starts after GlobalVar, Falcon and the reporter are configured, and the album is
        // initialized last.
        mUi.onStart(platformConfiguration);

        //初始化选取多媒体的相册组件
        initFresco();
    }

    private void initFresco() {
        // The album uses MediaLoader and the device's default locale as it stands at startup.
        AlbumConfig albumConfig = AlbumConfig.newBuilder(platformConfiguration.getApp())
                .setAlbumLoader(new MediaLoader())
                .setLocale(Locale.getDefault())
                .build();
       Album.initialize(albumConfig);
    }

    private void startService(int event, boolean auto) {
        // The event is recorded before the Ui starts, so currentInvocationEvent reports it. invoke
        // passes 99 and startServiceWithEvent passes the caller's event, both with auto false,
        // while startup passes the configured event with auto true.
        platformConfiguration.setEvent(event);
        mUi.startService(event, auto);
    }

    @Override
    public void setAfterSendingCallback(PlatformCallback callback) {
        platformConfiguration.setPlatformCallback(callback);
    }

    @Override
    public void setBeforeSendingCallback(PlatformCallback callback) {
        platformConfiguration.setPlatformCallback1(callback);
    }

    @Override
    public void addUserStep(String step) {
        // Custom steps are recorded only while tracking is on; step "login" is stored as "@custom:
        // login".
        if (platformConfiguration.isTrackingUserSteps()) {
            StringStep strStep = new StringStep().setDescription(String.format(
                    "@custom: %s", step
            ));
            mUserStep.addStep(strStep);
        }
    }

    public void setTrackingUserSteps(boolean enable) {
        platformConfiguration.setTrackingUserSteps(enable);
        // Turning tracking off also drops every recorded step.
        if (!enable) {
            mUserStep.clear();
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Any Throwable from the screenshot hook is printed and swallowed, so it does not
        // propagate into the caller's draw call.
        try {
            ScreenShooter.onDrawFrame(gl);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isYBugOk() {
        // Returns true only when the configuration holds an app context and networking is enabled;
        // the constructor switches networking on.
        if (platformConfiguration.getApp() == null) {
            Log.e(TAG, "context should not  null!");
            return false;
        }
        if(!platformConfiguration.isNetworkEnable()){
            return false;
        }
        return true;
    }

    @Override
    public void log(String log) {

    }

    @Override
    public void onBecameForeground() {
        Log.d(TAG, "onBecameForeground is fresh init? " + isFreshInit);
        // The first call only clears isFreshInit; later calls reach the configuration only once
        // started is true.
        if(isFreshInit){
            isFreshInit = false;
            return;
        }
        if(!isStarted()){
            return;
        }
        if (platformConfiguration != null) {
            platformConfiguration.isForegroundInit();
        }
    }

    @Override
    public void onBecameBackground() {
        Log.d(TAG, "onBecameBackground");
    }


    @Override
    public void addViewToSteps(View view) {
        mUserStep.addStep(view);
    }

    @Override
    public void clearSteps() {
        mUserStep.clear();
    }

    @Override
    public int currentInvocationEvent() {
        return platformConfiguration.getEvent();
    }

    @Override
    public Environment getEnv() {
        return mEnv;
    }

    @Override
    public UserStep getSteps() {
        return mUserStep;
    }

    public Environment getmEnv() {
        return mEnv;
    }

    @Override
    public void invoke() {
        startService(99, false);
    }

    @Override
    public boolean isStarted() {
        // Reads the static flag, so it is true once any instance in this process has finished
        // start.
        return started;
    }

    @Override
    public void onDispatchKeyEvent(Activity activity, KeyEvent keyEvent) {

    }

    @Override
    public void onDispatchTouchEvent(Activity activity, MotionEvent ev) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onPause(Fragment fragment) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onResume(Fragment fragment) {

    }

    public void setUploadDataOnlyViaWiFi(boolean enable) {
        platformConfiguration.setOnlyWifi(enable);
    }

    @Override
    public void startServiceWithEvent(int event) {
        startService(event, false);
    }

    public void setmEnv(Environment mEnv) {
        this.mEnv = mEnv;
    }
}
