/*
 * Shows a fixed-size, borderless dialog whose ViewFlipper switches between stage pages chosen by a
 * vote status. showStep and show(SActivityKeyInfo) both map EBeforeVoted to the self page and
 * EInVoted to the love page; each page method selects the flipper child, sets that page's
 * background and then calls Dialog.show(). For any other status, or a null info, nothing is
 * displayed. The constructor needs an Activity as its context because it registers it as the
 * owner.
 */
package com.duowan.cydemex.engagement.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.log.MLog;
import nativemap.java.Types;

public class MatchDialog extends Dialog {
    /**
     * These are child indexes of the ViewFlipper, so they must follow the order of its children in
     * engagement_dialog_match.
     */
    private static final int DISPLAY_SELF = 0; // 显示检测自己
    private static final int DISPLAY_LOVE = 1; // 显示检测爱情
    private static final int DISPLAY_MATCH = 2; // 显示匹配进度

    private ViewFlipper mViewFlipper;
    private LinearLayout mSelfLayout;
    private LinearLayout mLoveLayout;
    private LinearLayout mMatchLayout;

    private LinearLayout mSuccessLayout;
    private LinearLayout mFailLayout;
    private TextView mSuccessText;
    private TextView mFailText;

    public MatchDialog(Context context) {
        super(context);
        // The cast throws ClassCastException if the dialog is built with a non-Activity context.
        setOwnerActivity((Activity) context);
        init();
    }

    private void init() {
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.requestFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.engagement_dialog_match, null);
        setContentView(view);
        // getDimension returns pixels as a float; the cast truncates toward zero before sizing the
        // window.
        int width = (int) getContext().getResources().getDimension(R.dimen.engagement_match_dialog_width);
        int high = (int) getContext().getResources().getDimension(R.dimen.engagement_match_dialog_high);
        window.setLayout(width, high);

        // 飞入layout
        mSelfLayout = (LinearLayout) view.findViewById(R.id.engagement_dialog_self_layout);
        mLoveLayout = (LinearLayout) view.findViewById(R.id.engagement_dialog_love_layout);
        mMatchLayout = (LinearLayout) view.findViewById(R.id.engagement_dialog_match_layout);
        // 匹配中layout
        mSuccessLayout = (LinearLayout) view.findViewById(R.id.engagement_dialog_match_success_layout);
        mFailLayout = (LinearLayout) view.findViewById(R.id.engagement_dialog_match_fail_layout);
        mSuccessText = (TextView) view.findViewById(R.id.engagement_dialog_match_success);
        mFailText = (TextView) view.findViewById(R.id.engagement_dialog_match_fail);

        mViewFlipper = (ViewFlipper) view.findViewById(R.id.engagement_dialog_match_flipper);
    }

    /**
     * Calls Dialog.show() directly, so the chosen page is already in place when the window
     * appears.
     */
    private void showSelfView() {
        mViewFlipper.setDisplayedChild(DISPLAY_SELF);
        mSelfLayout.setBackgroundResource(R.drawable.engagement_dialog_match_self);
        super.show();
    }

    private void showLoveView() {
        mViewFlipper.setDisplayedChild(DISPLAY_LOVE);
        mLoveLayout.setBackgroundResource(R.drawable.engagement_dialog_match_love);
        super.show();
    }

    private void showMatchView() {
        mViewFlipper.setDisplayedChild(DISPLAY_MATCH);
        mMatchLayout.setBackgroundResource(R.drawable.engagement_dialog_match_result);
        super.show();
    }

    /**
     * Statuses other than EBeforeVoted and EInVoted leave the dialog in its current state without
     * showing it.
     */
    public void showStep(Types.TVoteStatus voteStatus) {
        if (voteStatus == Types.TVoteStatus.EBeforeVoted) {
            showSelfView();
        } else if (voteStatus == Types.TVoteStatus.EInVoted) {
            showLoveView();
        }
    }

    /**
     * Does the same mapping as showStep from the status inside info and logs it; a null info does
     * nothing.
     */
    public void show(Types.SActivityKeyInfo info) {
        if (info != null) {
            MLog.info("MatchDialog", "info.voteStatus:" + info.voteStatus);
            if (info.voteStatus == Types.TVoteStatus.EBeforeVoted) {
                showSelfView();
            } else if (info.voteStatus == Types.TVoteStatus.EInVoted) {
                showLoveView();
            }
        }
    }
}
