// Stand-in for the transvod player's listener (media engine, not rebuilt).
package com.yy.transvod.player;

public interface OnPlayerErrorListener {
    void onPlayerError(VodPlayer player, String url, int what, int extra);
}
