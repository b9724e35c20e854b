// Stand-in for the platform's popup base (com.yy.peiwan.baseui): a dialog fragment that shows the
// subclass's layout with the gravity, size and theme its popup config asks for, keeps its
// subscriptions until it is destroyed, and toasts and closes itself.
package com.yy.peiwan.baseui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.yy.peiwan.baseui.widget.toast.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BasePopupComponentAdapter extends DialogFragment {
    private final CompositeDisposable disposables = new CompositeDisposable();

    /** How the popup's window sits: gravity, size and theme. */
    public static class PopupConfig {
        private int gravity = android.view.Gravity.CENTER;
        private ViewGroup.LayoutParams layoutParams;
        private int style;

        public void setGravity(int gravity) {
            this.gravity = gravity;
        }

        public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
            this.layoutParams = layoutParams;
        }

        public void setStyle(int style) {
            this.style = style;
        }
    }

    public abstract int getLayoutId();

    public PopupConfig getPopupConfig() {
        return new PopupConfig();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = getPopupConfig().style;
        if (style != 0) {
            setStyle(STYLE_NO_TITLE, style);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            PopupConfig config = getPopupConfig();
            window.setGravity(config.gravity);
            if (config.layoutParams != null) {
                window.setLayout(config.layoutParams.width, config.layoutParams.height);
            }
        }
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void toast(String message) {
        ToastUtil.show(message);
    }

    /** Closes the popup. */
    public void hide() {
        dismissAllowingStateLoss();
    }
}
