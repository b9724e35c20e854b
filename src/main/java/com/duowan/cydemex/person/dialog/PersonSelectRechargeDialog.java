/*
 * Shows a dialog offering Alipay, UnionPay and WeChat rows, where tapping a row records that
 * payment type and highlights it by swapping row backgrounds. The OK button dismisses the dialog
 * and passes the recorded type to the listener. If the recorded type is none of the three, it
 * shows the nested SelectNoneTypeDialog instead, whose only button dismisses it. The selection
 * lives in one field shared by all click handlers.
 */
package com.duowan.cydemex.person.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.dialog.CustomDialog;
import nativemap.java.Types;

/**
 * 选择充值类型弹窗
 */
public class PersonSelectRechargeDialog extends CustomDialog {

    private OnSelectRechargeTypeListener selectRechargeTypeListener;
    /**
     * Starts as WeChat from the constructor, so pressing OK without tapping a row reports WeChat
     * even though no row has been highlighted by code yet.
     */
    private Types.TPaymentType mSelectType;
    /**
     * A single notice dialog is created with each recharge dialog and reused for every fallback.
     */
    CustomDialog selectNoneTypeDialog = new SelectNoneTypeDialog();

    public PersonSelectRechargeDialog() {
        mSelectType =
                Types.TPaymentType.EPaymentTypeWechat;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_TITLE, R.style.person_chest_dialog);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.person_dialog_select_pay_type, container);

        final View aliPayRelativeLayout = view.findViewById(R.id.personDialogSelectPayTypeAlipayRelativeLayout);
        final View unionPayRelativeLayout = view.findViewById(R.id.personDialogSelectPayTypeUnionPayRelativeLayout);
        final View wechatPayRelativeLayout = view.findViewById(R.id.rl_wechat);
        aliPayRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row handler sets its own type, marks its row selected and marks the other
                // two unselected, so at most one row is highlighted after any tap.
                mSelectType = Types.TPaymentType.EPaymentTypeZhiFuBao;
                unionPayRelativeLayout.setBackgroundResource(R.drawable.person_bg_pay_type_unselected2);
                wechatPayRelativeLayout.setBackgroundResource(R.drawable.person_bg_pay_type_unselected2);
                aliPayRelativeLayout.setBackgroundResource(R.drawable.person_bg_pay_type_selected2);
            }
        });
        unionPayRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectType = Types.TPaymentType.EPaymentTypeUnionPay;
                aliPayRelativeLayout.setBackgroundResource(R.drawable.person_bg_pay_type_unselected2);
                wechatPayRelativeLayout.setBackgroundResource(R.drawable.person_bg_pay_type_unselected2);
                unionPayRelativeLayout.setBackgroundResource(R.drawable.person_bg_pay_type_selected2);
            }
        });
        wechatPayRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectType = Types.TPaymentType.EPaymentTypeWechat;
                aliPayRelativeLayout.setBackgroundResource(R.drawable.person_bg_pay_type_unselected2);
                unionPayRelativeLayout.setBackgroundResource(R.drawable.person_bg_pay_type_unselected2);
                wechatPayRelativeLayout.setBackgroundResource(R.drawable.person_bg_pay_type_selected2);
            }
        });

        view.findViewById(R.id.personDialogSelectPayTypeOkButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the result is delivered, and a null listener
                // drops the selection.
                dismiss();

                if (mSelectType == Types.TPaymentType.EPaymentTypeZhiFuBao) {
                    if (selectRechargeTypeListener != null) {
                        selectRechargeTypeListener.onSelectRechargeType(mSelectType);
                    }
                } else if (mSelectType == Types.TPaymentType.EPaymentTypeUnionPay) {
                    if (selectRechargeTypeListener != null) {
                        selectRechargeTypeListener.onSelectRechargeType(mSelectType);
                    }
                } else if(mSelectType == Types.TPaymentType.EPaymentTypeWechat){
                    if (selectRechargeTypeListener != null) {
                        selectRechargeTypeListener.onSelectRechargeType(mSelectType);
                    }
                } else {
                    // The fallback notice is shown through the hosting activity.
                    selectNoneTypeDialog.show(getActivity());
                }
            }
        });

        // The full screen width is passed to CustomDialog's width setting, and touching outside is
        // allowed to cancel the dialog.
        setWidth(GlobalAppManager.mScreenWidth);
        setCancelableOnTouchOutside(true);

        return view;
    }

    public void setSelectRechargeTypeListener(OnSelectRechargeTypeListener selectRechargeTypeListener) {
        this.selectRechargeTypeListener = selectRechargeTypeListener;
    }

    /**
     * A notice dialog for when no payment type is chosen; its OK button only dismisses it, and
     * touching outside also cancels it.
     */
    public static class SelectNoneTypeDialog extends CustomDialog {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            setStyle(STYLE_NO_TITLE, R.style.person_chest_dialog);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            setStyle(STYLE_NO_TITLE, R.style.person_chest_dialog);

            View view = inflater.inflate(R.layout.person_dialog_select_none_pay_type, container);

            view.findViewById(R.id.personDialogSelectNonePayTypeOkButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            setWidth(GlobalAppManager.mScreenWidth);
            setCancelableOnTouchOutside(true);

            return view;
        }
    }

    /**
     * Receives the chosen payment type once the user presses OK.
     */
    public interface OnSelectRechargeTypeListener {
        void onSelectRechargeType(Types.TPaymentType type);
    }
}
