// Stand-in for the transvod player's listener (media engine, not rebuilt).
package com.yy.transvod.player;

public interface OnPlayerFirstVideoFrameShowListener {
    void onPlayerFirstVideoFrameShow(VodPlayer player, int width, int height, int elapsed);
}
