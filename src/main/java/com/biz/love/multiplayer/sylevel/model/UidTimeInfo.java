/*
 * Exposes a user id and a time value, both as long.
 */
package com.biz.love.multiplayer.sylevel.model;

public interface UidTimeInfo {

    long getTime();

    long getUid();
}
