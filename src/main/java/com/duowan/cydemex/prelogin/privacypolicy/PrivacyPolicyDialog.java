/*
 * Shows the privacy policy summary or its update notice in a dialog, chosen by a FromType passed
 * through newInstance's arguments. When the view is created, the title and body come from
 * PrivacyPolicyModel, and links in the body are routed to PrivacyPolicyUtils. The OK button
 * records agreement in the model before dismissing. Both buttons then notify the optional
 * PrivacyListener.
 */
package com.duowan.cydemex.prelogin.privacypolicy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.AutoLinkInnerWebTextView;
import com.duowan.cydemex.dialog.BaseDialog;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

public class PrivacyPolicyDialog extends BaseDialog {

    private static final String FROM_KEY = "from_key";

    /**
     * Stores the type in the arguments that initViews reads back.
     */
    public static PrivacyPolicyDialog newInstance(@FromType int t) {
        Bundle b = new Bundle();
        b.putInt(FROM_KEY, t);
        PrivacyPolicyDialog dialog = new PrivacyPolicyDialog();
        dialog.setArguments(b);
        return dialog;
    }

    private View mRootView;
    private PrivacyListener mPrivacyListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.layout_privacy_popup, container, false);
        initViews();
        return mRootView;
    }

    private void initViews() {
        Bundle b = getArguments();
        // If the fragment is not attached, the arguments are absent, or the model is unavailable,
        // the layout is shown with its text and button handlers left unset.
        if (isAdded() && b != null) {
            PrivacyPolicyModel model = LoveModelManager.getModelNullable(PrivacyPolicyModel.class);
            if (model == null) {
                return;
            }

            // A missing key reads as 0, which is SHOW_SUMMARY; any value other than SHOW_UPDATE
            // also shows the summary.
            @FromType int t = b.getInt(FROM_KEY);
            TextView tvTitle = (TextView) mRootView.findViewById(R.id.privacy_title_tv);
            AutoLinkInnerWebTextView tvContent = (AutoLinkInnerWebTextView) mRootView.findViewById(R.id.content_tv);
            tvContent.setInterceptHyperLinkListener(new AutoLinkInnerWebTextView.InterceptHyperLinkListener() {
                @Override
                public boolean intercept(@NotNull String url) {
                    // The weak reference keeps the link opener from holding the context alive.
                    PrivacyPolicyUtils.INSTANCE.openPrivacyPolicy(new WeakReference<>(mContext), url, "");
                    return true;
                }
            });

            if (t == FromType.SHOW_UPDATE) {
                tvTitle.setText(getString(R.string.privacy_update_string_title));
                tvContent.setText(model.getUpdateContent());
            } else {
                tvTitle.setText(getString(R.string.privacy_string_title));
                tvContent.setText(model.getSummary());
            }
            mRootView.findViewById(com.duowan.cydemex.activityui.R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    // The listener is read at click time, so setPrivacyListener may be called
                    // after the view is built.
                    if (null != mPrivacyListener) {
                        mPrivacyListener.onCancelClick();
                    }
                }
            });

            mRootView.findViewById(com.duowan.cydemex.activityui.R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Agreement is saved before dismissing and before the listener hears of it.
                    model.agreePrivacyPolicy();
                    dismiss();
                    if (null != mPrivacyListener) {
                        mPrivacyListener.onOkClick();
                    }
                }
            });
        }
    }

    public void setPrivacyListener(PrivacyListener privacyListener) {
        mPrivacyListener = privacyListener;
    }

    public interface PrivacyListener {
        void onOkClick();
        void onCancelClick();
    }
}
