// Stand-in for the platform's popup base (com.yy.peiwan.baseui): a dialog fragment that binds its
// event handlers while it exists and lets a subclass style the status bar when it starts.
package com.yy.peiwan.baseui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.yy.peiwan.baseui.widget.dialog.CommonDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class DreamerBasePopupComponent extends DialogFragment {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private CommonDialog commonDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onEventBind();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            View container = dialog.getWindow().getDecorView();
            int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
            handleStatusBar(dialog, container, id > 0 ? getResources().getDimensionPixelSize(id) : 0);
        }
    }

    @Override
    public void onDestroy() {
        onEventUnBind();
        disposables.clear();
        super.onDestroy();
    }

    /** Returns true when the subclass styled the status bar itself. */
    public boolean handleStatusBar(Dialog dialog, View container, int statusBarHeight) {
        return false;
    }

    /** Subscriptions that end when the popup is destroyed. */
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /** The confirm dialogs of the popup, over its activity; null before it is attached. */
    public CommonDialog getCommonDialog() {
        if (commonDialog == null && getActivity() != null) {
            commonDialog = new CommonDialog(getActivity());
        }
        return commonDialog;
    }

    public void onEventBind() {
    }

    public void onEventUnBind() {
    }

    public void show(FragmentManager manager, Bundle args, String tag) {
        setArguments(args);
        show(manager, tag);
    }
}
