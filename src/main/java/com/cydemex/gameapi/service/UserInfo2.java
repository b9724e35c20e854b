/*
 * Read access to a user's uid, gender and nick, plus several avatar and icon URLs and a loadAvatar
 * call that takes an ImageView. Every string is non-null except getAvatarUrlByUserInfo.
 */
package com.cydemex.gameapi.service;

import android.widget.ImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UserInfo2 {
    long getUid();

    int getGender();

    @NotNull
    String getNick();

    @NotNull
    String getCleanAvatarUrl();

    int iconIndex();

    @NotNull
    String iconUrl();

    @NotNull
    String iconUrl100();

    @NotNull
    String getSmallAvatar();

    @Nullable
    String getAvatarUrlByUserInfo();

    void loadAvatar(@NotNull ImageView imageView);
}
