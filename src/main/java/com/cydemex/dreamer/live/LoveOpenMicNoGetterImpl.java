/*
 * Implements MicNoGetter with a fixed answer, logging each call.
 */
package com.cydemex.dreamer.live;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.mobile.plugin.fennero.ui.components.channelbottom.buttons.MicNoGetter;

public final class LoveOpenMicNoGetterImpl implements MicNoGetter {

    @Override
    public int getMicNo(){
        LogInjectManager.info("Inject_LoveOpenMicNoGetterImpl", new Object[]{"getMicNo"});
        GameCenterModel model = LoveModelManager.getModel(GameCenterModel.class);
        // Returns 1 on every call, whatever the model lookup above yields.
        return 1;
    }
}
