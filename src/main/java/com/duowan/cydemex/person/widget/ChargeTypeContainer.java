/*
 * Shows three payment options from one inflated layout and keeps exactly one of them marked as
 * chosen. The constructor inflates the layout into this view, binds the fields with ButterKnife,
 * and then marks the first option, so the stored type and the visible mark agree from the start.
 * Each tap on an option row goes through onClick. onClick records the matching payment type and
 * calls updateSelected with a single true flag, and callers read the choice back through
 * getSelectPayType.
 */
package com.duowan.cydemex.person.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.duowan.cydemex.R;
import nativemap.java.Types;

public class ChargeTypeContainer extends LinearLayout
{
    @BindView(R.id.iv_selected_alipay_show)
    ImageView ivSelectedAlipayShow;

    @BindView(R.id.iv_selected_wechat_show)
    ImageView ivSelectedWechatShow;

    @BindView(R.id.iv_selected_union_show)
    ImageView ivSelectedUnionShow;

    @BindView(R.id.ll_alipay)
    View llAlipay;

    @BindView(R.id.ll_wechat_pay)
    View llWechatPay;

    @BindView(R.id.ll_unionpay)
    View llUnionpay;

    /**
     * This default must match the updateSelected(true, false, false) call in the constructor; if
     * one changes, the other must change too.
     */
    private Types.TPaymentType mSelectPaytype = Types.TPaymentType.EPaymentTypeZhiFuBao;

    public ChargeTypeContainer(Context context)
    {
        this(context, null);
    }

    public ChargeTypeContainer(Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public ChargeTypeContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        // Passing this as the root attaches the inflated children directly to this LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.layout_charge_type_container, this);
        // Binding must come after inflation because the fields are looked up among the inflated
        // children; updateSelected on the next line reads those fields.
        ButterKnife.bind(this);
        updateSelected(true, false, false);
    }

    @OnClick({
            R.id.ll_alipay,
            R.id.ll_wechat_pay,
            R.id.ll_unionpay,
    })
    public void onClick(View view)
    {
        // An id not listed in @OnClick matches no case, so the stored choice stays as it was.
        switch (view.getId())
        {
            case R.id.ll_alipay:
                mSelectPaytype = Types.TPaymentType.EPaymentTypeZhiFuBao;
                updateSelected(true, false, false);
                break;
            case R.id.ll_wechat_pay:
                mSelectPaytype = Types.TPaymentType.EPaymentTypeWechat;
                updateSelected(false, true, false);
                break;
            case R.id.ll_unionpay:
                mSelectPaytype = Types.TPaymentType.EPaymentTypeUnionPay;
                updateSelected(false, false, true);
                break;
        }
    }

    /**
     * Callers pass exactly one true flag. The flag sets both the check image's visibility and the
     * row's selected state, which drawable state lists can react to.
     */
    private void updateSelected(boolean selectedAlipay, boolean selectedWechat, boolean selectedUnion)
    {
        ivSelectedAlipayShow.setVisibility(selectedAlipay ? VISIBLE : GONE);
        ivSelectedWechatShow.setVisibility(selectedWechat ? VISIBLE : GONE);
        ivSelectedUnionShow.setVisibility(selectedUnion ? VISIBLE : GONE);

        llAlipay.setSelected(selectedAlipay);
        llWechatPay.setSelected(selectedWechat);
        llUnionpay.setSelected(selectedUnion);
    }

    public Types.TPaymentType getSelectPayType()
    {
        return mSelectPaytype;
    }
}
