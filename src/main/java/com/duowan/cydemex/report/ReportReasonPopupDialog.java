/*
 * Collects a free-text reason for a report in a bottom-anchored dialog with a keyboard-resizing
 * input. It sends the reason, along with the style picked in ReportPopupDialog, to the caller's
 * listeners. The constructor stores the report parameters, sizes the window and wires the views.
 * The text watcher keeps the character count, the button look and the optional hint in step with
 * the input. Pressing the button runs a fixed chain: an empty check, a network check, the
 * item-click listener, dismissal, and then the LoveReportListener.
 */
package com.duowan.cydemex.report;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.duowan.cydemex.util.NetworkUtils;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.yylove.util.ImeUtil;
import com.yy.android.sniper.api.event.EventCompat;

import java.util.HashMap;
import java.util.Map;

import com.duowan.cydemex.util.ToastUtil;

public class ReportReasonPopupDialog extends Dialog implements EventCompat {

    private static final String TAG = "ReportReasonPopupDialog";

    // 以下参数会传给举报接口
    private int type;
    private int style;
    private long chid;
    private long suid;
    private String content;
    private String extParUrlEncoder;
    private String extProductorParm;
    private Map<String, String> extendInfo;
    private ReportPopupDialog.OnReportItemClickListener mOnReportItemClickListener;
    private ReportPopupDialog.ParmRewriteStrategy mRewriteParamStrategy;

    private EditText mEtReason;
    private Button mBtnReport;
    private TextView mTvCurrentCount;
    private TextView mOnePieceHint;
    /**
     * True only when extProductorParm is non-null and non-empty, as judged by TextUtils.isEmpty.
     */
    private boolean isDataReady = false;
    private ReportPopupDialog.LoveReportListener mBeforeListener;

    public ReportReasonPopupDialog(Context context, int type, int style, long chid, long suid, String content, String extParUrlEncoder,String extProductorParm,
                                   Map<String,String> extendInfo, ReportPopupDialog.OnReportItemClickListener mOnReportItemClickListener,
                                   ReportPopupDialog.LoveReportListener beForeListener, ReportPopupDialog.ParmRewriteStrategy rewriteParamStrategy) {

        super(context, R.style.Dialog_Edit_Text);

        if (MLog.isDebuggable()) {
            MLog.debug(TAG, "type = %d ,chid = %d , suid = %d ,content = %s ,extParUrlEncoder = %s ,extProductorParm = %s ,extendInfo = %s", type, chid, suid, content, extParUrlEncoder, extProductorParm, "");
        }

        this.type = type;
        this.style = style;
        this.chid = chid;
        this.suid = suid;
        this.content = content;
        this.extParUrlEncoder = extParUrlEncoder;
        this.extProductorParm = extProductorParm;
        // A null map is replaced with an empty HashMap, so extendInfo is never null after
        // construction.
        this.extendInfo = (extendInfo == null) ? new HashMap<String, String>() : extendInfo;
        this.mOnReportItemClickListener = mOnReportItemClickListener;
        this.mRewriteParamStrategy = rewriteParamStrategy;
        this.mBeforeListener = beForeListener;
        isDataReady = !TextUtils.isEmpty(extProductorParm);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_report_reason, null);
        setContentView(view);

        // Full width with wrapped height, pinned to the bottom. ADJUST_RESIZE lets the keyboard
        // shrink the window so the input stays above it. STATE_HIDDEN keeps the keyboard closed
        // when the dialog first opens.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        dialogWindow.setAttributes(lp);

        mEtReason = (EditText) view.findViewById(R.id.et_report_reason);
        mBtnReport = (Button) view.findViewById(R.id.btn_report);
        mTvCurrentCount = (TextView) view.findViewById(R.id.tv_current_count);
        mOnePieceHint = (TextView) view.findViewById(R.id.tv_report_hint);
        // Must run after the findViewById calls, because the listeners dereference mBtnReport and
        // mEtReason.
        initListener();
    }

    /**
     * 当前弹窗是否被单品直播间调起
     * 如果被单品直播间调起且为微信型式举报，则显示说明文字
     *
     * @param isLiveRoom 是否被单品直播间调起
     */
    public void setIsOnePiece(boolean isLiveRoom) {
        // The hint is shown only when both the live-room flag is true and the style is
        // WXBUNIENESS. This method never hides the hint.
        if (isLiveRoom && mOnePieceHint != null) {
            if (style == ReportConstant.Style.WXBUNIENESS) {//微信型式
                mOnePieceHint.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initListener() {
        mBtnReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty reason only shows a toast; nothing is sent and the dialog stays open.
                if (!TextUtils.isEmpty(mEtReason.getText().toString())) {
                    sendReport();
                } else {
                    ToastUtil.showToast("请填写举报原因", Toast.LENGTH_SHORT);
                }
            }
        });

        mEtReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputed from the full text on every edit. For example, typing the first
                // character gives length 1: the hint goes invisible, the counter shows "1" in the
                // highlight color, and the button turns black on the enabled background. Clearing
                // the text back to 0 restores the not-enabled counter color and the white button.
                // It also makes the hint visible again when the style is WXBUNIENESS.
                int length = mEtReason.getText().toString().length();
                if (length > 0 && mOnePieceHint != null) {
                    mOnePieceHint.setVisibility(View.INVISIBLE);
                } else if (mOnePieceHint != null && style == ReportConstant.Style.WXBUNIENESS) {
                    mOnePieceHint.setVisibility(View.VISIBLE);
                }

                mTvCurrentCount.setText(String.valueOf(length));
                mTvCurrentCount.setTextColor(length == 0 ? getContext().getResources().getColor(R.color.report_btn_not_enable) : getContext().getResources().getColor(R.color.bg_high_light));
                mBtnReport.setTextColor(length > 0 ? getContext().getResources().getColor(R.color.black) : getContext().getResources().getColor(R.color.white));
                mBtnReport.setBackgroundResource(length > 0 ? R.drawable.bg_report_btn_enable : R.drawable.bg_selector_report_btn);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    private void sendReport() {

        if (MLog.isDebuggable()) {
            MLog.debug(TAG, "report reason is--->%s", mEtReason.getText().toString());
        }

        // If the network is not strictly available, the method returns before any listener runs or
        // the dialog dismisses. The user can then retry with the same text.
        if (!NetworkUtils.isNetworkStrictlyAvailable()) {
            ToastUtil.showToast(R.string.str_network_not_capable, Toast.LENGTH_SHORT);
            return;
        }
        if (mOnReportItemClickListener != null) {
            mOnReportItemClickListener.onReportItemClick(style, mEtReason.getText().toString());
        }

        // Dismissal, which also hides the keyboard, happens between the two callbacks. So
        // OnReportItemClickListener runs while the dialog is still showing, and LoveReportListener
        // runs after it closes.
        dismiss();
        sendReportInner(mEtReason.getText().toString());
    }


    /**
     * Protected hook for the final send; here it only forwards the style and reason to the
     * LoveReportListener, if one was given.
     */
    protected void sendReportInner(String reason) {
        if (mBeforeListener != null) {
            mBeforeListener.onSendClicked(style, reason);
        }
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before the window goes away. Any exception from either step is
        // logged instead of propagating to the caller.
        try {
            if (mEtReason != null) {
                ImeUtil.hideIME(getContext(), mEtReason);
            }
            super.dismiss();
        } catch (Exception e) {
            MLog.error(TAG, e);
        }
    }

    @Override
    public void onEventBind() {

    }

    @Override
    public void onEventUnBind() {

    }

    public ReportReasonPopupDialog(Context context, int type, int style, long chid, long suid, String content, String extParUrlEncoder,
                                   String extProductorParm,
                                   Map<String, String> extendInfo, ReportPopupDialog.OnReportItemClickListener mOnReportItemClickListener, ReportPopupDialog.LoveReportListener beForeListener) {

        // Same as the full constructor, with no ParmRewriteStrategy.
        this(context, type, style, chid, suid, content, extParUrlEncoder, extProductorParm, extendInfo, mOnReportItemClickListener, beForeListener, null);
    }

    public String getReason() {
        // Reads the live text each call, so it reflects whatever is in the box right now.
        return mEtReason.getText().toString();
    }
}
