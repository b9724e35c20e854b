// Stand-in for the live host's mp4 gift effect view (host program, not rebuilt): a plain frame that
// holds the effect's player and whether it is playing.
package com.yy.mobile.plugin.fennero.ui.components.gift.effect.mp4Gift.widget;

import android.content.Context;
import android.widget.FrameLayout;

import com.yy.transvod.player.VodPlayer;

public class Mp4PlayerView extends FrameLayout {
    private VodPlayer player;
    private boolean playing;

    public Mp4PlayerView(Context context) {
        super(context);
    }

    public VodPlayer getPlayer() {
        return player;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void play(VodPlayer player) {
        this.player = player;
        this.playing = true;
    }

    public void stop() {
        this.playing = false;
    }
}
