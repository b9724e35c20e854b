/*
 * Single callback that receives each new game state after a state switch.
 */
package app.state;

import com.duowan.cydemex.playmodel.newteamfight.state.game.GameState;

/**
 * 状态切换监听。
 */
public interface GameStateListener {

    void onGameStateChanged(GameState newState);

}
