/*
 * Base dialog fragment that supplies a title, OK and cancel buttons, and a content slot that
 * subclasses fill. onCreateView inflates the shared layout, reads the title from the arguments and
 * inserts the view that getContentView returns. OK runs onPositiveButtonClick and then dismisses
 * the dialog, while cancel only dismisses it. Arguments must be set before the dialog is shown,
 * because getArguments() is dereferenced here.
 */
package com.duowan.cydemex.person.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.SafeDialogFragment;

abstract public class PersonCommonDialog extends SafeDialogFragment {

    public static final String DIALOG_TITLE_KEY = "title";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title style, because the layout provides its own title view.
        setStyle(STYLE_NO_TITLE, R.style.person_chest_dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.person_common_dialog, container);
        TextView title = (TextView) root.findViewById(R.id.tv_title);
        TextView ok = (TextView) root.findViewById(R.id.tv_ok);
        TextView cancel = (TextView) root.findViewById(R.id.tv_cancel);
        LinearLayout content = (LinearLayout) root.findViewById(R.id.ll_content_view);

        // A missing title key yields an empty title.
        title.setText(getArguments().getString(DIALOG_TITLE_KEY, ""));
        // Runs during super.onCreateView, so subclasses must load any state that getContentView
        // uses before calling super.
        content.addView(getContentView(inflater));

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called before dismiss so the subclass can still read its content view's state.
                onPositiveButtonClick();
                dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return root;
    }

    protected abstract void onPositiveButtonClick();

    protected abstract View getContentView(LayoutInflater inflater);
}
