/*
 * Supplies the multiUserLianmai setting from the DreamerMelveTecConfig read through Publess, with
 * an empty string as the fallback.
 */
package com.cydemex.dreamer.live;

import com.example.configcenter.Publess;
import com.yy.mobile.util.log.Logger;
import com.cydemex.dreamer.live.data.DreamerMelveTecConfig;

import mediaencode.MediaEncodeApi;

public class MediaEncodeApiImpl implements MediaEncodeApi {

    @Override
    public String getMFMultiUserLianmaiConfig() {
        // Any exception while fetching or reading the config, including a null data object, is
        // logged and becomes an empty-string result.
        try {
            DreamerMelveTecConfig config = Publess.of(DreamerMelveTecConfig.class).getData();
            return config.multiUserLianmai;
        } catch (Exception e) {
            Logger.error("EllaLioMediaEncodeApiImpl", "getMFMultiUserLianmaiConfig:" + e);
        }
        return "";
    }
}
