/*
 * Main-thread launch task for the lighter SDKs. It installs the GSLB DNS hook at once. It then
 * bundles YBug, UDB and channel PCU monitor setup into one VLBlock and hands it to VLScheduler
 * with arguments 3000 and 0, so those three wait on the scheduler.
 */
package com.duowan.yylove.application.launchtask.act;

import android.util.Log;

import com.duowan.qa.ybug.YBug;
import com.duowan.cydemex.AppLogManager;
import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.applaunch.util.LaunchExecutor;
import com.duowan.yylove.application.aspectj.TimeSpend;
import com.duowan.yylove.application.launchtask.BaseTask;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.common.util.MobileUtils;
import com.duowan.cydemex.hiidostatistic.hearbeat.ChannelPcuMonitor;
import com.duowan.yylove.misc.MiscModel;
import com.duowan.cydemex.util.VersionUtils;
import com.duowan.cydemex.vl.VLBlock;
import com.duowan.cydemex.vl.VLScheduler;
import com.duowan.yylove.yysdkpackage.sdkadapt.SdkAdapter;
import com.yy.android.gslbhook.api.IHooklibcdnsService;

import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;

import tv.athena.core.axis.Axis;

//尾部初始化常规（轻量级）sdk
public class TailMainTask extends BaseTask {
    /**
     * App key passed to YBug.start.
     */
    private static final String Y_BUG_KEY_ANMFA = "YOUR_YBUG_APP_KEY";

    /**
     * App id passed to the DNS hook service's init.
     */
    private static final String yygslb_appid = "YOUR_GSLB_APP_ID";

    @Override
    @NotNull
    public Executor executor() {
        return LaunchExecutor.mainThread();
    }

    @Override
    public void run() {
        initGslbDnsHook();
        // The isExpire flag is ignored, so the block does the same three steps whichever way the
        // scheduler invokes it.
        VLScheduler.instance.schedule(3000, 0, new VLBlock() {
            @Override public void process(boolean isExpire) {
                initYbug();
                initUdb();
                ChannelPcuMonitor.getInstance().init();
            }
        });

    }

    @TimeSpend("主线程initGslbDnsHook")
    private void initGslbDnsHook() {
        //the dns hook only runs on Android M and above
        if (MobileUtils.INSTANCE.isBelowM()) {
            return;
        }

        // The null check turns a missing service into a silent skip instead of a crash.
        IHooklibcdnsService hooklibcdnsService =
                        Axis.Companion.getService(IHooklibcdnsService.class);
        if (hooklibcdnsService != null) {
            boolean success = hooklibcdnsService.init(mContext, yygslb_appid);
            // The result is only logged. A failed init is not retried and does not stop the other
            // steps.
            MLog.debug("BaseTask", "hooklibcdnsService init :%b", success);
        }
    }

    @TimeSpend("主线程Udb初始化")
    private void initUdb() {
        Log.i("BaseTask", "initUdb call");
        SdkAdapter.initUdb();
    }

    @TimeSpend("主线程YBug初始化")
    private void initYbug() {
        Log.i("BaseTask", "initYbug call");
        boolean ybugEnable = GlobalAppManager.getModel(MiscModel.class).isYbugEnable();
        // YBug starts only when the build is a snapshot and MiscModel's flag is on. It also
        // receives the app log directory path.
        if (VersionUtils.isSnapShot(mContext) && ybugEnable) {
            YBug.start(Y_BUG_KEY_ANMFA, application,
                            AppLogManager.getInstance().getLogDir().getAbsolutePath());
        }

    }
}
