package com.duowan.cydemex.dialog;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

/**
 * Base of the app's dialogs: a dialog fragment that show(activity) puts on the activity, unless
 * the activity reports itself paused.
 */
public abstract class BaseDialog extends DialogFragment {

    /** An activity that can say it is paused, so that no dialog is shown over it then. */
    public interface PauseAble {
        boolean isPaused();
    }

    public void show(FragmentActivity activity) {
        if (activity == null || activity instanceof PauseAble && ((PauseAble) activity).isPaused()) {
            return;
        }
        show(activity.getSupportFragmentManager(), getClass().getSimpleName());
    }
}
