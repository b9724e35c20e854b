/*
 * Callback that receives the uid and sid of both comperes, left pair first, then right.
 */
package com.duowan.cydemex.playmodel.gamecenter;

public interface RightCompereListener {
    void changeRightCompere(long leftCompereUid, long leftCompereSid, long rightCompereUid, long rightCompereSid);
}
