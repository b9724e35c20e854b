/*
 * Shows a confirm/cancel dialog whose title comes from a string resource id passed to the
 * constructor; the window setup and layout inflation happen at construction. The OK button calls
 * the optional SimpleActionListener and then dismisses, while Cancel and touches outside only
 * dismiss.
 */
package com.duowan.cydemex.engagement.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.duowan.cydemex.R;

public class SimpleDialog extends Dialog {

    public interface SimpleActionListener {
        public void onConfirm();
    }

    private int mTitleId;

    protected SimpleActionListener mSimpleActionListener;

    public SimpleDialog(Context context, int titleId) {
        super(context);
        mTitleId = titleId;
        init();
    }

    /**
     * Runs from the constructor, so requestFeature comes before setContentView creates the decor,
     * as the platform requires. The width comes from a dimension resource and the height wraps the
     * content.
     */
    private void init() {
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.requestFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        View root = LayoutInflater.from(getContext()).inflate(R.layout.dialog_compere_control, null);
        setContentView(root);
        window.setLayout((int) getContext().getResources().getDimension(R.dimen.engagement_compere_dialog_width), WindowManager.LayoutParams.WRAP_CONTENT);

        TextView controlTitle = (TextView) root.findViewById(R.id.controlTitle);
        TextView tvOk = (TextView) root.findViewById(R.id.tv_ok);
        TextView tvCancel = (TextView) root.findViewById(R.id.tv_cancel);
        controlTitle.setText(mTitleId);

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be unset and confirming still dismisses. It is called before
                // dismiss, so it runs while the dialog is still showing.
                if (mSimpleActionListener != null) {
                    mSimpleActionListener.onConfirm();
                }
                dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The OK handler reads this field at click time, so the listener can be set or replaced at any
     * point before the tap.
     */
    public void setOnActionListener(SimpleActionListener l) {
        mSimpleActionListener = l;
    }
}
