package com.duowan.cydemex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

/**
 * Base of the app's dialogs: a dialog fragment without a title bar on a clear window, shown over
 * an activity with show(activity). The settings of the dialogs built with a Builder live in it.
 */
public class BaseDialog extends DialogFragment {

    /** An activity that tells whether it is paused; a dialog is not shown over a paused one. */
    public interface PauseAble {
        boolean isPaused();
    }

    public static class Builder {
        protected String title;
        /** Handed back to the dialog's listener, so one listener can tell dialogs apart. */
        protected int requestCode;
        /** Window width in pixels; 0 keeps the content's width. */
        protected int width;
        protected boolean canceledOnTouchOutside = true;

        public String getTitle() {
            return title;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }
    }

    protected Builder builder;
    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (builder == null || dialog == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        Window window = dialog.getWindow();
        if (builder.width > 0 && window != null) {
            window.setLayout(builder.width, window.getAttributes().height);
        }
    }

    /** Shows the dialog over the activity unless it is finishing or paused. */
    public void show(FragmentActivity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (activity instanceof PauseAble && ((PauseAble) activity).isPaused()) {
            return;
        }
        activity.getSupportFragmentManager().beginTransaction()
                .add(this, getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    /** Whether the dialog is added to a screen and showing. */
    public boolean isShown() {
        return isAdded() && getDialog() != null && getDialog().isShowing();
    }
}
