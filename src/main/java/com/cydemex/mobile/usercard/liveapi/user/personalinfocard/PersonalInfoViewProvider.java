/*
 * Callback interface that supplies a View built with a non-null FragmentManager; implementations
 * may return null instead.
 */
package com.cydemex.mobile.usercard.liveapi.user.personalinfocard;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PersonalInfoViewProvider {
    @Nullable
    View getView(@NotNull FragmentManager manager);
}
