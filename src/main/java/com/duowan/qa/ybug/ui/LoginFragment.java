/*
 * A fragment that lets the user set the reporter name. It shows the current reporter from
 * GlobalVar, and Cancel closes the host activity. OK sends the typed name to Uploader.checkUser.
 * On success the name is stored in GlobalVar and in preferences, and the activity finishes. Either
 * outcome shows a toast posted through msgHandler. Back presses are refused, so the buttons are
 * the only way out.
 */
package com.duowan.qa.ybug.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.duowan.qa.ybug.R;
import com.duowan.qa.ybug.util.GlobalVar;
import com.duowan.qa.ybug.util.KPreference;
import com.duowan.qa.ybug.util.Uploader;

public class LoginFragment extends BaseFragment
{
    private static String TAG = LoginFragment.class.getSimpleName();
    private TextView textView;
    private Button cancelBtn;
    private Button okBtn;
    private TextView username;
    private AlertDialog alertDialog;

    @Override
    protected int getLayoutId()
    {
        return R.layout.btg_fragment_login;
    }

    @Override
    protected void onCreateView(ViewGroup group, Bundle savedInstanceState)
    {
        textView = (TextView) group.findViewById(R.id.reporter);
        cancelBtn = (Button) group.findViewById(R.id.cancelButton);
        okBtn = (Button) group.findViewById(R.id.finishButton);
        // The label reads "Current reporter:" followed by the name GlobalVar holds when the view
        // is created.
        textView.setText("当前报告人：" + GlobalVar.singleton().getReporter());
        username = (TextView) group.findViewById(R.id.usernameText);

        cancelBtn.setOnClickListener(new LoginOnCancel(this));
        okBtn.setOnClickListener(new LoginOnOk(this));

    }

    @Override
    public boolean onBackPressed()
    {
        // Returning false makes KFragmentActivity.onBackPressed skip both the pop and the finish.
        return false;
    }

    @Override
    public void onAdd(LifeCyclePacket lifeCyclePacket)
    {
        super.onAdd(lifeCyclePacket);
        // KFragmentActivity calls onAdd on the current top when another fragment is pushed over
        // it, so code 2 is sent at that moment.
        startService2();
    }

    private void onConfirm()
    {

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    class LoginOnCancel implements View.OnClickListener
    {
        final LoginFragment reportFragment;

        LoginOnCancel(LoginFragment reportFragment)
        {
            this.reportFragment = reportFragment;
        }

        @Override
        public void onClick(View v)
        {
            // Cancel finishes the whole activity rather than popping this fragment.
            reportFragment.getKFragmentActivity().finish();
        }
    }

    class LoginOnOk implements View.OnClickListener
    {
        final LoginFragment reportFragment;

        LoginOnOk(LoginFragment reportFragment)
        {
            this.reportFragment = reportFragment;

        }

        @Override
        public void onClick(View v)
        {
            // The name is read when OK is clicked. An empty field is sent as an empty string.
            Uploader.getInstance().checkUser(reportFragment.username.getText().toString(), new Uploader.IUploadCallBack()
            {
                @Override
                public void success()
                {
                    // Toasts go through msgHandler, so they appear on the thread msgHandler was
                    // created on, whatever thread calls this callback.
                    Message message = msgHandler.obtainMessage();
                    message.arg1 = MSG_SHOW_TOAST;
                    message.obj = getString(R.string.btg_set_reporter_success);
                    msgHandler.sendMessage(message);
                    // The field is read again here. If it was edited after the click, the new text
                    // is what gets stored.
                    GlobalVar.singleton().setReporter(username.getText().toString());
                    // commit() writes the preference synchronously under this key before the
                    // activity is finished.
                    KPreference.getEdit(getContext())
                            .putString("x-io.ybug.library-reporter", username.getText().toString()).commit();
                    reportFragment.getKFragmentActivity().finish();
                }

                @Override
                public void onError(int errcode, String msg)
                {
                    Message message = msgHandler.obtainMessage();
                    message.arg1 = MSG_SHOW_TOAST;
                    message.obj = getString(R.string.btg_set_reporter_error);
                    msgHandler.sendMessage(message);
                }
            });
        }
    }

    //通过Handler显示Toast
    private final static int MSG_SHOW_TOAST = 121;
    /**
     * The no-argument Handler binds to the looper of the thread that created the fragment, which
     * is the thread addTo runs on.
     */
    private final Handler msgHandler = new Handler(){
        @Override
        public void handleMessage(Message msg)
        {
            // The message kind travels in arg1, not in what. Only MSG_SHOW_TOAST is handled, and
            // obj must hold the text.
            switch (msg.arg1){
                case MSG_SHOW_TOAST:
                    Toast.makeText(getContext(),msg.obj.toString(),Toast.LENGTH_SHORT).show();
            }
        }
    };

}
