/*
 * Shows a bottom-anchored dialog that lets the user choose the album or the camera as the portrait
 * source. The title comes from the fragment arguments under TITLE_KEY. Each choice dismisses the
 * dialog and then reports SELECT_ALBUM or SELECT_CAMERA to the listener, while the close view and
 * the cancel button only dismiss. onStart makes the window full-width, places it at the bottom and
 * lets a touch outside cancel it.
 */
package com.duowan.cydemex.person.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.SafeDialogFragment;

public class PersonSelectPortraitDialog extends SafeDialogFragment {

    public static final String TITLE_KEY = "title";

    /**
     * These codes are the values passed to onSelectPortrait; the album is 0 and the camera is 1.
     */
    public static final int SELECT_ALBUM = 0;
    public static final int SELECT_CAMERA = 1;

    private OnSelectPortraitTypeListener selectPortraitTypeListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.person_upload_portrait_dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent ignores the root's layout parameters, so the window size is
        // set in onStart instead.
        View view = inflater.inflate(R.layout.person_dialog_select_upload_portrait, null, false);

        view.findViewById(R.id.view_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // getArguments() must be non-null here; a missing title falls back to an empty string.
        String title = getArguments().getString(TITLE_KEY, "");

        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText(title);

        view.findViewById(R.id.btn_select_from_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the listener runs; with no listener set, the
                // choice is dropped.
                dismiss();
                if (selectPortraitTypeListener != null) {
                    selectPortraitTypeListener.onSelectPortrait(SELECT_ALBUM);
                }
            }
        });

        view.findViewById(R.id.btn_select_from_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (selectPortraitTypeListener != null) {
                    selectPortraitTypeListener.onSelectPortrait(SELECT_CAMERA);
                }
            }
        });

        // This button id comes from a different module's R class than the other views.
        view.findViewById(com.duowan.cydemex.activityui.R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() == null) {
            return;
        }

        // The window is set to full width with content height and anchored to the bottom; this is
        // repeated on every onStart.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().setCanceledOnTouchOutside(true);
    }

    public void setSelectPortraitTypeListener(OnSelectPortraitTypeListener selectPortraitTypeListener) {
        this.selectPortraitTypeListener = selectPortraitTypeListener;
    }

    public interface OnSelectPortraitTypeListener {
        void onSelectPortrait(int type);
    }
}
