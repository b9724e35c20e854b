/*
 * Contract a presenter drives: set up by a status code or as host; the activity may be null.
 */
package com.cydemex.dreamer.usercontrol.views.engagement;

import androidx.fragment.app.FragmentActivity;

import org.jetbrains.annotations.Nullable;

public interface EngagementView {
    void setupViewByStatus(int uSt);

    void setupViewIsCompere();

    @Nullable
    FragmentActivity getActivity();
}
