/*
 * Modal loading dialog with a tinted spinner and a text line. The constructor inflates the layout
 * and looks up both views; setupViews then picks the spinner color from a Widget, and setMessage
 * fills the text. The back key and outside touches cannot dismiss it, so the caller has to close
 * it.
 */
package com.duowan.qa.ybug.ui.album.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.duowan.qa.ybug.R;
import com.duowan.qa.ybug.ui.album.api.widget.Widget;

public class LoadingDialog extends Dialog {

    private ColorProgressBar mProgressBar;
    private TextView mTvMessage;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.Album_Dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        setContentView(R.layout.album_dialog_loading);
        mProgressBar = (ColorProgressBar) findViewById(R.id.progress_bar);
        mTvMessage = (TextView) findViewById(R.id.tv_message);
    }

    public void setupViews(Widget widget) {
        // Style 1 uses the fixed dark loading color.
        if (widget.getUiStyle() == 1) {
            int color = ContextCompat.getColor(getContext(), R.color.albumLoadingDark);
            mProgressBar.setColorFilter(color);
        } else {
            // Every style value other than 1 tints the spinner with the widget's toolbar color.
            mProgressBar.setColorFilter(widget.getToolBarColor());
        }
    }

    /**
     * The resource overload resolves a string id; the String overload shows the text as given.
     */
    public void setMessage(@StringRes int resId) {
        mTvMessage.setText(resId);
    }

    public void setMessage(String message) {
        mTvMessage.setText(message);
    }
}
