/*
 * Observer told when a game time begins and when the previous one ends.
 */
package app.midatia;

import app.state.GameTime;

public interface GameTimeObserver {

    void onStart(GameTime gameTime);

    void onEnd(GameTime previousGameTime);
}
