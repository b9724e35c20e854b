/*
 * Builds a confirm dialog whose title, message and two buttons come from a ConfirmDialog.Builder
 * attached to the fragment. onCreateView reads the builder's values and hides every part that has
 * nothing to show. It wires each button to report the builder's requestCode to the listener found
 * by getDialogListener, then dismiss. isDismiss records whether that button path closed the
 * dialog.
 */
package com.duowan.cydemex.dialog;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.cydemex.R;

/**
 * 确认对话框
 */
public class ConfirmDialog extends BaseDialog {

    /**
     * Set only by the button handlers, so it stays false when the dialog closes by any other
     * route.
     */
    private boolean isDismiss;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_confirm_dialog_fragment, container, false);
        final TextView tvNegative = (TextView) view.findViewById(R.id.tv_negative);
        TextView tvPositive = (TextView) view.findViewById(R.id.tv_positive);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        View okSeparator = view.findViewById(R.id.ok_separator);
        View messageSeparator = view.findViewById(R.id.message_separator);

        // A null or empty title hides the title view entirely.
        if (TextUtils.isEmpty(getBuilder().getTitle())) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(getBuilder().getTitle());
        }

        String negative;
        // A resource id above zero wins over a plain string, so when both are set the resource
        // text is shown.
        if (getBuilder().negativeTextId > 0) negative = getString(getBuilder().negativeTextId);
        else negative = getBuilder().negativeText;
        // A null or whitespace-only negative text hides the button and its separator. The positive
        // button below is hidden only for null, so an empty positive string still shows an empty
        // button.
        if (negative == null || "".equals(negative.trim())) {
            tvNegative.setVisibility(View.GONE);
            okSeparator.setVisibility(View.GONE);
        } else {
            tvNegative.setText(negative);
            tvNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is looked up at click time, and the request code lets one
                    // listener serve several dialogs.
                    if (getDialogListener() != null) getDialogListener().onNegativeButtonClicked(builder.requestCode);
                    isDismiss = true;
                    dismiss();
                }
            });
        }
        String positive;
        if (getBuilder().positiveTextId > 0) positive = getString(getBuilder().positiveTextId);
        else positive = getBuilder().positiveText;
        if (positive == null) {
            tvPositive.setVisibility(View.GONE);
        } else {
            tvPositive.setText(positive);
            tvPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getDialogListener() != null) getDialogListener().onPositiveButtonClicked(builder.requestCode);
                    isDismiss = true;
                    dismiss();
                }
            });
        }
        String message;
        if (getBuilder().messageId > 0) message = getString(getBuilder().messageId);
        else message = getBuilder().message;
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_message);
        if (message == null) {
            tvMessage.setVisibility(View.GONE);
        } else {
            tvMessage.setText(message);
        }
        // Hides the message separator only when neither button text was given at all, that is,
        // both are null.
        if (positive == null && negative == null) {
            messageSeparator.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Tries the builder's listener first, then the target fragment if it implements the interface.
     * The hosting Activity is used only when there is no target fragment, so a target fragment
     * that does not implement it yields null.
     */
    protected DialogInterface.ConfirmDialogListener getDialogListener() {
        if (getBuilder().getDialogListener() != null) {
            return getBuilder().getDialogListener();
        }
        Fragment fragment = getTargetFragment();
        if (fragment != null) {
            if (fragment instanceof DialogInterface.ConfirmDialogListener) return (DialogInterface.ConfirmDialogListener) fragment;
        } else {
            if (getActivity() instanceof DialogInterface.ConfirmDialogListener) return (DialogInterface.ConfirmDialogListener) getActivity();
        }
        return null;
    }

    public Builder getBuilder() {
        return (Builder) builder;
    }

    /**
     * Lets callers tell a button-driven close from a back press or an outside touch.
     */
    public boolean isDismiss() {
        return isDismiss;
    }

    /**
     * build() hands this same instance to the fragment, and onCreateView reads its fields when the
     * view is created.
     */
    public static class Builder extends BaseDialog.Builder {


        protected DialogInterface.ConfirmDialogListener dialogListener;

        protected String message;
        protected String negativeText;
        protected String positiveText;
        protected int messageId;
        protected int negativeTextId;
        protected int positiveTextId;

        public ConfirmDialog build() {
            ConfirmDialog dialog = new ConfirmDialog();
            dialog.builder = this;
            return dialog;
        }

        public DialogInterface.ConfirmDialogListener getDialogListener() {
            return dialogListener;
        }

        public Builder setDialogListener(DialogInterface.ConfirmDialogListener dialogListener) {
            this.dialogListener = dialogListener;
            return this;
        }

        public Builder setMessage(int messageId) {
            this.messageId = messageId;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setNegativeText(int resId) {
            this.negativeTextId = resId;
            return this;
        }

        public Builder setNegativeText(String text) {
            this.negativeText = text;
            return this;
        }

        public Builder setPositiveText(int resId) {
            this.positiveTextId = resId;
            return this;
        }

        public Builder setPositiveText(String text) {
            this.positiveText = text;
            return this;
        }

        @Override
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
