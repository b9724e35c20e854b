/*
 * Looks up an activity medal image URL by key; either may be null.
 */
package com.duowan.cydemex.engagement.screenmessage.message;

import android.support.annotation.Nullable;

public interface IActivityMedal {
    @Nullable
    String getMedal(@Nullable String key);
}
