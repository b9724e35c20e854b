/*
 * Keeps at most one embedded web view and one web dialog per key, and replaces the existing entry
 * when the same key is shown again. Embedded views go into the given root layout through
 * SingleWebView. Dialogs are shown through the support fragment manager, but only when the
 * activity is a FragmentActivity. Closing first checks that the activity is still alive, while
 * destroy removes or dismisses everything still in the maps without emptying them.
 */
package com.yy.yywebbridgesdk.ui.singlewebviewcontrol;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;

public class SingleWebViewController implements ISingleWebViewController {

    /**
     * Views and dialogs live in separate maps, so one key can hold both at once, and closeWebView
     * handles both.
     */
    HashMap<String, SingleWebView> singleWebViewHashMap;
    HashMap<String, SingleWebDialog> singleWebDialogHashMap;
    Activity activity;
    RelativeLayout rootView;

    public SingleWebViewController(Activity activity, RelativeLayout rootView) {
        this.activity = activity;
        this.rootView = rootView;
        singleWebViewHashMap = new HashMap<>();
        singleWebDialogHashMap = new HashMap<>();

    }

    @Override
    public void showWebView(String key, WebUIType webUIType, String url, int width, int height, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        // A null webUIType throws a NullPointerException at this switch.
        switch (webUIType) {

            case WEB_VIEW:

                // Removing the old view before creating the new one stops a reused key from
                // leaving an unreachable web view in rootView.
                SingleWebView previousWebView = singleWebViewHashMap.get(key);
                if (previousWebView != null) {
                    previousWebView.remove();
                }
                SingleWebView singleWebView = new SingleWebView(activity, rootView, url, width, height, leftMargin, topMargin, rightMargin, bottomMargin);
                singleWebViewHashMap.put(key, singleWebView);
                break;
            case WEB_DIALOG:
                SingleWebDialog previousDialog = singleWebDialogHashMap.get(key);
                // Only a visible previous dialog is dismissed, but the map entry is overwritten
                // either way.
                if (previousDialog != null && previousDialog.isVisible()) {
                    previousDialog.dismiss();
                }
                // Dialogs take only the URL and size, so all margins are ignored in this branch.
                SingleWebDialog singleWebDialog = SingleWebDialog.newInstance(url, width, height);
                if (activity instanceof FragmentActivity) {
                    singleWebDialog.show(((FragmentActivity) activity).getSupportFragmentManager(), key);
                }
                // The dialog is stored even when the activity is not a FragmentActivity and
                // nothing was shown.
                singleWebDialogHashMap.put(key, singleWebDialog);
                break;
            default:

                break;
        }
    }


    @Override
    public void closeWebView(String key) {
        if (checkActivityValid() && singleWebViewHashMap.get(key) != null) {

            singleWebViewHashMap.get(key).remove();
            singleWebViewHashMap.remove(key);
        }

        // A dialog that is not visible stays in the map, so its entry lasts until the key is shown
        // again or destroy runs.
        if (checkActivityValid() && singleWebDialogHashMap.get(key) != null) {
            if (singleWebDialogHashMap.get(key).isVisible()) {
                singleWebDialogHashMap.get(key).dismiss();
                singleWebDialogHashMap.remove(key);
            }
        }
    }


    @Override
    public void destroy() {
        for (Map.Entry<String, SingleWebView> entry : singleWebViewHashMap.entrySet()) {
            entry.getValue().remove();
        }
        for (Map.Entry<String, SingleWebDialog> entry : singleWebDialogHashMap.entrySet()) {
            entry.getValue().dismiss();
        }

    }

    /**
     * isDestroyed exists only from API 17, so on older devices only the finishing state is
     * checked.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    protected boolean checkActivityValid() {
        if (activity == null) {
            return false;
        }
        if (activity.isFinishing()) {
            return false;
        }
        if (Build.VERSION.SDK_INT >=
                Build.VERSION_CODES.JELLY_BEAN_MR1
                && activity.isDestroyed()) {
            return false;
        }
        return true;
    }

    @Override
    public void showWebView(String key, WebUIType webUIType, String url) {
        // With -1 everywhere, a web view fills the parent with default margins.
        showWebView(key, webUIType, url, -1, -1, -1, -1, -1, -1);
    }

    @Override
    public void showWebView(String key, WebUIType webUIType, String url, int width, int height) {
        showWebView(key, webUIType, url, width, height, -1, -1, -1, -1);
    }

    @Override
    public void showWebView(String key, WebUIType webUIType, String url, int width, int height, int rightMargin, int bottomMargin) {
        // Left and top stay at -1, so only the right and bottom margins are applied.
        showWebView(key, webUIType, url, width, height, -1, -1, rightMargin, bottomMargin);
    }
}
