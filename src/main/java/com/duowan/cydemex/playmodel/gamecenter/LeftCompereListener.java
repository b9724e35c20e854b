/*
 * Callback that receives a compere's uid together with its channel sid.
 */
package com.duowan.cydemex.playmodel.gamecenter;

public interface LeftCompereListener {
    void changeLeftCompere(long uid, long channelSid);
}
