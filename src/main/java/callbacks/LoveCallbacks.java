/*
 * Joins the game-time, game-state, tick, skill and MidaTia callback interfaces, so a single
 * implementer receives all of them.
 */
package callbacks;

import app.state.GameStateListener;
import app.state.TickListener;
import app.midatia.GameTimeObserver;

import midatia.MidaTiaCallback;

public interface LoveCallbacks
        extends
        MidaTiaCallback,
        GameStateListener,
        TickListener,
        GameTimeObserver, app.midatia.SkillListener {
}
