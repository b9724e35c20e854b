// Stand-in for the platform bottom sheet's activity-bound entry (com.yy.dreamer.bottomsheet).
package com.yy.dreamer.bottomsheet;

import androidx.fragment.app.FragmentActivity;

public class ClickAction extends OpenCloseClickAction {

    public void onClick(FragmentActivity activity, ClickFinishedListener callback) {
    }
}
