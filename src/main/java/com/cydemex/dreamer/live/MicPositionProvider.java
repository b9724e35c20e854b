/*
 * Gives a one-based mic number: the live API's position plus one while a game is playing, waiting
 * or ready, and otherwise 1.
 */
package com.cydemex.dreamer.live;

import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel;
import com.yy.android.yyloveplaysdk.modelbase.ModelRegistry;
import com.yy.mobile.plugin.fennero.ui.components.channelbottom.buttons.MicNoProvider;
import com.cydemex.mobile.tools.multiplayer.sylevel.model.LovePluginLiveBusinessModel;

public final class MicPositionProvider implements MicNoProvider {
    public int getMicNo() {
        GameCenterModel model = ModelRegistry.get(GameCenterModel.class);
        if (model != null) {
            if (model.isPlaying() || model.isWaiting() || model.isReady()) {
                // Adds one to the reported position, so position 0 gives 1 and position 3 gives 4.
                return LovePluginLiveBusinessModel.getLiveApi().getMyPosition() + 1;
            }
        }
        // Also reached when no GameCenterModel is registered.
        return 1;
    }
}
