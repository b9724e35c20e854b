// Stand-in for the transvod player's listener (media engine, not rebuilt).
package com.yy.transvod.player;

public interface OnPlayerStateUpdateListener {
    void onPlayerStateUpdate(VodPlayer player, int state, int reason);
}
