/*
 * Implements RevenueGiftData: it reads the grab-love type from CydeMexPluginModel and asks
 * SealPluginModel to send a seal-info request, logging each call first.
 */
package com.cydemex.dreamer.quadelio.datasource;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.solvario.giftlib.core.data.RevenueGiftData;
import com.duowan.cydemex.model.CydeMexPluginModel;
import com.yy.mobile.util.log.Logger;
import seal.SealPluginModel;

public final class RevenueGiftDataImpl implements RevenueGiftData {

    /**
     * Tag for Logger.info; the LogInjectManager calls use their own tag.
     */
    private final String logTag = "RevenueGiftDataImpl";

    @Override
    public int getGrabLoveType() {
        LogInjectManager.info("Inject_RevenueGiftDataImpl", new Object[]{"getGrabLoveType"});
        CydeMexPluginModel cydeMexPluginModel = CydeMexPluginModel.getInstance();
        if (cydeMexPluginModel != null) {
            return cydeMexPluginModel.getGrabLoveType();
        }
        // Falls back to 0 when CydeMexPluginModel.getInstance() returns null.
        return 0;
    }

    @Override
    public void getSealGift() {
        LogInjectManager.info("Inject_RevenueGiftDataImpl", new Object[]{"getSealGift"});
        Logger.info(logTag, "getSealGift");
        SealPluginModel pluginModel = SealPluginModel.getInstance();
        // With no SealPluginModel instance, the call only logs and sends nothing.
        if (pluginModel != null) {
            pluginModel.sendMySealInfoReq();
        }
    }
}
