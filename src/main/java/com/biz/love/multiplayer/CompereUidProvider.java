/*
 * Supplies the compere's uid as a long to its callers.
 */
package com.biz.love.multiplayer;

public interface CompereUidProvider {

  long getCompereUid();
}
