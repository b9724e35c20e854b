/*
 * Shows one web page in a dialog fragment: newInstance puts the url and size into the arguments,
 * onCreateView builds the web view for the url, onStart sizes the window, and onDestroyView
 * destroys the view. Create it through newInstance, since onCreateView and onStart read the
 * arguments without a null check.
 */
package com.yy.yywebbridgesdk.ui.singlewebviewcontrol;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.yy.yywebbridgesdk.ui.purewebview.WebViewBuilder;
import com.yy.yywebbridgesdk.ui.purewebview.YYActWebView;

/**
 * A page shown in a dialog; width and height are in dp, a negative one fills the screen.
 */
public class SingleWebDialog extends DialogFragment {

    private static final String KEY_URL = "url";
    private static final String KEY_WIDTH = "width";
    private static final String KEY_HEIGHT = "height";

    private YYActWebView mWebView;

    public static SingleWebDialog newInstance(String url, int width, int height) {
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        args.putInt(KEY_WIDTH, width);
        args.putInt(KEY_HEIGHT, height);
        SingleWebDialog dialog = new SingleWebDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            // A window feature must be requested before the dialog's content is set, so this runs
            // before the view is returned.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        mWebView = WebViewBuilder.buildDefaultYYWebView(getActivity(), getArguments().getString(KEY_URL), null, null, null);
        return mWebView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            // For example, width 300 and height -1 make the window 300 dp wide and as tall as the
            // screen.
            window.setLayout(size(getArguments().getInt(KEY_WIDTH)), size(getArguments().getInt(KEY_HEIGHT)));
        }
    }

    private int size(int dp) {
        // The dp value is multiplied by the screen density and cut to an int: 100 dp at density
        // 2.5 gives 250 px, and 0 gives a zero size.
        return dp < 0 ? ViewGroup.LayoutParams.MATCH_PARENT
                : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    public void onDestroyView() {
        // The null check covers a fragment whose view was never created.
        if (mWebView != null) {
            mWebView.destroyForce();
            mWebView = null;
        }
        super.onDestroyView();
    }
}
