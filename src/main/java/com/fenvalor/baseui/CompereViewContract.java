/*
 * Contract between CompereViewController and the compere panel. The outer interface covers context
 * and toasts. Two nested interfaces split the remaining calls: the left side covers avatar,
 * backdrop, city, voice and label, and the right side covers role, name, audience and follow
 * button. CompereView implements all three and forwards the nested calls to its decorations.
 */
package com.fenvalor.baseui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

public interface CompereViewContract {
    Context getContext();

    void showNormalToast(Context context, String message, int duration);

    void showNormalToast(Context context, @StringRes int messageId, int duration);

    void showIconToast(int iconResId, String message, int imageWidthDp);

    public interface CompereLeftContract {
        void loadAvatar(String avatarUrl);

        void loadCompereBlurBackground(BitmapDrawable bitmapDrawable);

        void showLbsCity(@Nullable String cityInfo);

        void onReceiveAudioVolumeInfoResult(boolean hasAudioVolume);

        void showCompereLabel(boolean isShow);
    }

    public interface CompereRightContract {
        void onChangeCompereRole(boolean isCompere);

        void setCompereName(String name);

        void setAudienceNumber(String audienceNumber);

        void setCompereFollowViewVisibility(boolean visibility);
    }
}
