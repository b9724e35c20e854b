/*
 * Countdown controller whose stopUICount logs the call and then stops the statistics reporter's
 * count for the core channel UI time cost.
 */
package app.matrix;

import app.countdown.CountdownController;

import statistics.StatisticsReporter;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

/**
 * desc   : 上报界面打开耗时的 countdown 实现
 */
public final class ZwMatrixStatImpl implements CountdownController {
    @Override
    public void stopUICount() {
        LogInjectManager.info("Inject_ZwMatrixImpl", new Object[]{"stopUICount"});
        StatisticsReporter.Companion.getInstance().stopCount("mf_channel_coreui_timecost", 0, false);
    }
}
