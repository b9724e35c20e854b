/*
 * A dialog with a title, a message and a single confirm button, set up through chained setters
 * before it is shown. onCreateView inflates the layout, wires the link listener and the confirm
 * click, applies cancelability, and then copies the stored text into the views. Setters only store
 * values, so anything set after the view exists is not shown until the view is created again.
 */
package com.duowan.cydemex.dialog;

import android.os.Bundle;
import android.support.annotation.StringRes;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.AutoLinkInnerWebTextView;

/**
 * 仅有一个一个确定button
 */
public class CommonOneSureDialog extends BaseDialog {
    private static final String TAG = "CommonOneSureDialog";

    /**
     * For title, message and button text, a non-empty string overrides the matching resource id.
     * An id of 0 means unset.
     */
    private String mMsg;
    @StringRes
    private int mMsgId;

    private String mTitle;
    @StringRes
    private int mTitleId;

    protected AutoLinkInnerWebTextView.InterceptHyperLinkListener mInterceptHyperLinkListener;
    protected SimpleActionListener mSimpleActionListener;

    private TextView mTitleTextView;
    private AutoLinkInnerWebTextView mMsgTextView;
    private Button mOkButton;

    private String okText;
    @StringRes
    private int okTextId;
    private boolean mCanCancelable = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_onesure_common, container, false);

        //指定弹出layout的宽度，高度自适配内容
        ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams((int) getContext().getResources().getDimension(R.dimen.engagement_compere_dialog_width),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);

        mTitleTextView = (TextView) view.findViewById(R.id.control_title);
        mMsgTextView = (AutoLinkInnerWebTextView) view.findViewById(R.id.control_msg);
        // The button id comes from a different R class than the other views in this layout.
        mOkButton = (Button) view.findViewById(com.duowan.cydemex.activityui.R.id.btn_ok);

        // The link listener is passed in only here, so setInterceptHyperLinkListener must be
        // called before the view is created.
        mMsgTextView.setInterceptHyperLinkListener(mInterceptHyperLinkListener);
        mOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before onConfirm runs. The callback fires only if a
                // listener was set.
                dismiss();
                if (mSimpleActionListener != null) {
                    mSimpleActionListener.onConfirm();
                }
            }
        });

        // Cancelability is applied only at view creation. The default of false blocks dismissal
        // with the back key.
        setCancelable(mCanCancelable);

        updateMessageTip();
        return view;
    }

    /**
     * For each view, a non-empty string is used first, then a non-zero resource id. If neither is
     * set, the layout's own text is left in place. The null checks skip views that have not been
     * created.
     */
    private void updateMessageTip() {
        if (mTitleTextView != null) {
            if (!TextUtils.isEmpty(mTitle)) {
                mTitleTextView.setText(mTitle);
            } else if (mTitleId != 0) {
                mTitleTextView.setText(mTitleId);
            }
        }

        if (mMsgTextView != null) {
            if (!TextUtils.isEmpty(mMsg)) {
                // Message strings are parsed as HTML, but a message given by resource id is set as
                // plain text.
                mMsgTextView.setText(Html.fromHtml(mMsg));
            } else if (mMsgId != 0) {
                mMsgTextView.setText(mMsgId);
            }
        }

        if (mOkButton != null) {
            if (!TextUtils.isEmpty(okText)) {
                mOkButton.setText(okText);
            } else if (okTextId != 0) {
                mOkButton.setText(okTextId);
            }
        }
    }

    /**
     * Called after the dialog is dismissed when the confirm button is tapped.
     */
    public interface SimpleActionListener {
        void onConfirm();
    }

    /**
     * 设置是否可以使用后退键退出。
     * 默认：false
     *
     * @param canCancelable
     * @return
     */
    public CommonOneSureDialog setCanCancelable(boolean canCancelable) {
        this.mCanCancelable = canCancelable;
        return this;
    }

    /**
     * 设置 超链 的相应监听
     *
     * @param interceptHyperLinkListener
     * @return
     */
    public CommonOneSureDialog setInterceptHyperLinkListener(AutoLinkInnerWebTextView.InterceptHyperLinkListener interceptHyperLinkListener) {
        this.mInterceptHyperLinkListener = interceptHyperLinkListener;
        return this;
    }

    /**
     * Like the other setters, this returns the dialog itself so calls can be chained.
     */
    public CommonOneSureDialog setMsg(String msg) {
        this.mMsg = msg;
        return this;
    }

    public CommonOneSureDialog setMsgId(@StringRes int msgId) {
        this.mMsgId = msgId;
        return this;
    }

    public CommonOneSureDialog setOkText(String okText) {
        this.okText = okText;
        return this;
    }

    public CommonOneSureDialog setOkTextId(int okTextId) {
        this.okTextId = okTextId;
        return this;
    }

    public CommonOneSureDialog setOnActionListener(SimpleActionListener listener) {
        this.mSimpleActionListener = listener;
        return this;
    }

    public CommonOneSureDialog setTitle(String title) {
        this.mTitle = title;
        return this;
    }

    public CommonOneSureDialog setTitleId(int titleId) {
        this.mTitleId = titleId;
        return this;
    }
}
