/*
 * Callback that receives a game type and its subtype as two ints.
 */
package com.duowan.cydemex.playmodel.gamecenter;

public interface GameTypeListener {
    void changeGameType(int gameType, int gameSubType);
}
