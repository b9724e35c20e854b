/*
 * A base for fragments that adds a modal progress dialog and shortcuts that call Ui.startService
 * with the host KFragmentActivity and a fixed code: 1, 2, 4 or 5. Per their own comments, 4 and 5
 * mark the UI going to background and foreground. It also inherits the stack hooks of KFragment.
 */
package com.duowan.qa.ybug.ui;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.duowan.qa.ybug.R;
import com.duowan.qa.ybug.bugInterface.TouchDelegate;

public abstract class BaseFragment extends KFragment implements TouchDelegate.YBugUiTypeInterface
{
    /**
     * Only the most recent dialog is kept. A second getProgressDialog call replaces the reference,
     * so dismissDialog closes only the latest one.
     */
    private Dialog  dialog;


    public Dialog getProgressDialog(int resId)
    {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.btg_view_global_progress,
                null);
        TextView txtName = (TextView) contentView.findViewById(R.id.progress_name);
        // A resId of 0 or less hides the label and shows the spinner alone.
        if (resId > 0)
        {
            txtName.setText(resId);
        } else
        {
            txtName.setVisibility(View.GONE);
        }
        dialog = new Dialog(getActivity(), R.style.btg_progress_dialog);
        dialog.setContentView(contentView);
        // Tapping outside the dialog dismisses it, so callers cannot count on it staying up until
        // dismissDialog.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }

    public void dismissDialog()
    {
        if (dialog != null)
        {
            dialog.dismiss();
        }
    }

    public void startService1()
    {
        Ui.startService(this.getKFragmentActivity(), 1);
    }

    public void startService2()
    {
        Ui.startService(this.getKFragmentActivity(), 2);
    }

    /**
     * UI进入后台
     */
    public void startService4()
    {
        Ui.startService(this.getKFragmentActivity(), 4);
    }

    /**
     * UI进入前台
     */
    public void startService5()
    {
        Ui.startService(this.getKFragmentActivity(), 5);
    }
}
