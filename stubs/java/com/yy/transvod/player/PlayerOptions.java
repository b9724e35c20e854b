// Stand-in for the transvod player's options (media engine, not rebuilt).
package com.yy.transvod.player;

public class PlayerOptions {
    public String cacheDirectory;
    public int audioCodec;
    public int videoSeekMode;
    public boolean usingSurfaceView;
    public boolean samplerFilter;
}
