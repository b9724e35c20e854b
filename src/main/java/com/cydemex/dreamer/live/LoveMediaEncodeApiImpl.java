/*
 * Supplies the multi-user lianmai configuration string, read from the config-center data for
 * DreamerMelveTecConfig.
 */
package com.cydemex.dreamer.live;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.example.configcenter.Publess;
import com.yy.mobile.util.log.Logger;
import com.cydemex.dreamer.live.data.DreamerMelveTecConfig;

public class LoveMediaEncodeApiImpl implements config.MultiLianmaiConfigProvider {
    @Override
    public String getMFMultiUserLianmaiConfig() {
        LogInjectManager.info("Inject_EllaLioMediaEncodeApiImpl",
                new Object[]{"getMFMultiUserLianmaiConfig"});  // 多人连麦配置
        String result = "";
        try {
            // If getData yields null, reading the field throws NullPointerException; like any
            // exception here it is logged and turned into an empty string.
            DreamerMelveTecConfig config = Publess.of(DreamerMelveTecConfig.class).getData();
            result = config.multiUserLianmai;
        } catch (Exception e) {
            Logger.error("EllaLioMediaEncodeApiImpl", "getMFMultiUserLianmaiConfig:" + e);
            return "";
        }
        // The field value is returned unchanged, null included.
        return result;
    }
}
