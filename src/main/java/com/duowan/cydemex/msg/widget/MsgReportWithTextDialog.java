/*
 * Lets the user type a reason and send it as a user report, with no picture, for the uid and type
 * given in the arguments. The keyboard is requested through VLScheduler after the view is built,
 * and it is hidden on cancel, on report, or on any touch on the dialog window. A report needs
 * non-empty text and an available network. It then dismisses the dialog and shows a loading box,
 * which every result callback hides again. Any registered dismiss listener is told about each
 * dismissal.
 */
package com.duowan.cydemex.msg.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.CommonModel;
import com.duowan.cydemex.common.LoadingTipBox;
import com.duowan.cydemex.common.MFToast;
import com.duowan.cydemex.common.SafeDialogFragment;
import com.duowan.yylove.main.util.NetworkVLResHandler;
import com.duowan.cydemex.util.NetworkUtils;
import com.duowan.cydemex.util.StringUtils;
import com.duowan.cydemex.util.ToastUtil;
import com.duowan.cydemex.vl.VLBlock;
import com.duowan.cydemex.vl.VLDebug;
import com.duowan.cydemex.vl.VLScheduler;

public class MsgReportWithTextDialog extends SafeDialogFragment {
    /**
     * The field is shared by the counter watcher, the report handler and both keyboard helpers;
     * hideIme uses its window token.
     */
    private EditText editText;
    private LoadingTipBox loadingTipBox;

    public static final String MSG_CLIENT_UID = "MSG_CLIENT_UID";
    public static final String MSG_TYPE = "MSG_TYPE";

    /**
     * Optional; when it is null, onDismiss only runs the superclass behaviour.
     */
    private OnDismissListener dismissListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.person_random_nick_portrait_dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View dialogMsgItem = inflater.inflate(R.layout.msg_dialog_report_with_text, parent, false);

        final long clientUid = getArguments().getLong(MSG_CLIENT_UID);
        // Passed unchanged as the type argument of reportUser.
        final int type = getArguments().getInt(MSG_TYPE);

        final Activity context = getActivity();
        // Without a host activity the superclass view is returned and nothing is wired.
        if (context == null) {
            VLDebug.logE("MsgChatActivity", "context is null");
            return super.onCreateView(inflater, parent, savedInstanceState);
        }

        editText = (EditText) dialogMsgItem.findViewById(R.id.et_input_report_text);
        editText.setFocusable(true);
        editText.requestFocus();

        final TextView countTextView = (TextView) dialogMsgItem.findViewById(R.id.tv_count);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (editText.getText() != null) {
                    // The counter shows 30 minus the typed length; e.g. 12 characters show "18".
                    countTextView.setText(String.valueOf(30 - editText.getText().length()));
                } else {
                    countTextView.setText("30");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
        });

        dialogMsgItem.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideIme();
                dismiss();
            }
        });
        dialogMsgItem.findViewById(R.id.tv_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input only shows a toast; the dialog stays open and nothing is sent.
                if (editText.getText() == null || StringUtils.isNullOrEmpty(editText.getText().toString())) {
                    ToastUtil.show(context, getString(R.string.send_message_null));
                    return;
                }
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    ToastUtil.showNetworkError(context);
                    return;
                }
                // The keyboard is hidden before dismissing, while the edit text still has its
                // window token.
                hideIme();
                dismiss();
                loadingTipBox = new LoadingTipBox();
                loadingTipBox.setText(getString(R.string.uploading));
                loadingTipBox.setOnTimeoutListener(new LoadingTipBox.OnTimeoutListener() {
                    @Override
                    public void onTimeout() {
                        showUploadFail(context);
                    }
                });
                // The loading box is shown through this fragment's manager, which is read right
                // after dismissing.
                loadingTipBox.showDialog(getFragmentManager(), null, 0);
                CommonModel model = GlobalAppManager.getModel(CommonModel.class);
                // The report text is read from the field again here, and the picture URL is empty.
                model.reportUser(clientUid, editText.getText().toString(), "", type, new NetworkVLResHandler(context, this) {

                    @Override
                    protected void handler(boolean result) {
                        super.handler(result);
                        if (result) {
                            showUploadSuccess(context);
                        } else {
                            showUploadFail(context);
                        }
                    }

                    @Override
                    public void noticeNetworkError(Context context) {
                        // A network error shows the network toast rather than the report-failure
                        // toast.
                        loadingTipBox.hideLoadingDialog();
                        ToastUtil.showNetworkError(context);
                    }

                    @Override
                    public void noticeFailure(Context context) {
                        showUploadFail(context);
                    }
                });
            }
        });

        // Any touch on the dialog window hides the keyboard; returning false leaves the touch to
        // normal handling.
        getDialog().getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideIme();
                return false;
            }
        });

        // The request is deferred because the inflated view is not yet attached to a window while
        // onCreateView runs.
        VLScheduler.instance.schedule(50, 0, new VLBlock() {
            @Override
            public void process(boolean is) {
                showIme();
            }
        });
        return dialogMsgItem;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() == null) {
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /**
     * SHOW_FORCED opens the keyboard even without an explicit user request on the field.
     */
    private void showIme() {
        ((InputMethodManager) GlobalAppManager.application().getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    private void hideIme() {
        ((InputMethodManager) GlobalAppManager.application().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Unlike the picture report, success here shows a different message and touches no files.
     */
    private void showUploadSuccess(Context context) {
        loadingTipBox.hideLoadingDialog();
        MFToast.showOK(context, R.string.engagement_report_success);
    }

    private void showUploadFail(Context context) {
        loadingTipBox.hideLoadingDialog();
        MFToast.showError(context, R.string.engagement_report_failure);
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
