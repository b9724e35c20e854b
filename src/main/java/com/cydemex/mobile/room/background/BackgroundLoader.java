/*
 * Contract for loading a game's room background as an RxJava Observable of RoomBackground.
 */
package com.cydemex.mobile.room.background;

import android.content.Context;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public interface BackgroundLoader {
    public @NotNull Observable<RoomBackground> loadBackground(int gameId, @NotNull Context context);
}
