package com.duowan.cydemex.common;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

/**
 * A dialog fragment (support library) whose show and dismiss don't throw when the activity's
 * state is already saved: a late show is dropped, a dismiss of a dialog that isn't added does
 * nothing, and a dismiss is allowed to lose state.
 */
public class SafeDialogFragment extends DialogFragment {

    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        if (isAdded()) {
            super.dismissAllowingStateLoss();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            // the activity saved its state: the dialog is not shown
        }
    }
}
