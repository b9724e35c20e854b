// Stand-in for the platform bottom sheet's menu entry with a click (com.yy.dreamer.bottomsheet);
// subclasses do the work and tell the sheet through the callback whether to close.
package com.yy.dreamer.bottomsheet;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

public class MenuAction extends OpenCloseClickAction {

    public void onClick(Context context, FragmentManager fragmentManager, DismissCallback callback) {
    }
}
