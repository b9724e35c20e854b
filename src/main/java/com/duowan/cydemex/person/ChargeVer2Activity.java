/*
 * Screen for buying purple crystals with a chosen payment type. initViews fills a three-column
 * grid with six preset amounts, each converted at 1000 units per amount, shows the crystal balance
 * and wires the input, resize and dismiss listeners. The quick charge button checks the selected
 * amount and passes it to PersonModel.sendCharge; the confirm button writes a typed amount into
 * the shared custom item. Bus handlers, bound after super.onCreate and released in onDestroy, show
 * toasts for charge results, refresh the balance and raise a dialog for large-charge warnings.
 */
package com.duowan.cydemex.person;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.cydemex.BaseActivity;
import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MFToast;
import com.duowan.cydemex.common.MFToastUtil;
import com.duowan.cydemex.common.ResizableRelativeLayout;
import com.duowan.cydemex.common.SizeChangedListener;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.gift.RechargeManager;
import com.cydemex.mobile.widget.ExpandableHeightGridView;
import com.duowan.yylove.pay.PayCallback_LargeConsumeWarning_EventArgs;
import com.duowan.cydemex.pay.PayCallback_financial_info_event;
import com.duowan.yylove.pay.PayModel;
import com.duowan.cydemex.person.adapter.ChargeItemVer2Adapter;
import com.duowan.cydemex.person.event.OnChargeResultListener_OnChargeCancel_EventArgs;
import com.duowan.cydemex.person.event.OnChargeResultListener_OnChargeFail_Eventargs;
import com.duowan.cydemex.person.event.OnChargeResultListener_OnChargeSuccess_EventArgs;
import com.duowan.cydemex.person.widget.ChargeTypeContainer;
import com.duowan.cydemex.person.widget.MoneyItemVer2;
import com.duowan.yylove.util.ImeUtil;
import com.duowan.cydemex.util.StringUtils;
import com.duowan.cydemex.vl.VLUtils;
import nativemap.java.Types;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;

import java.util.ArrayList;
import java.util.List;

public class ChargeVer2Activity extends BaseActivity {
    private static final String TAG = "ChargeVer2Activity";
    @BindView(R.id.money_purple_item)
    MoneyItemVer2 moneyPurpleItem;
    @BindView(R.id.charge_content_grid_view)
    ExpandableHeightGridView chargeContentGridView;
    @BindView(R.id.charge_type_container)
    ChargeTypeContainer mChargeContainer;
    @BindView(R.id.et_input_charge_money)
    EditText etInputChargeMoney;
    @BindView(R.id.fl_input_charge)
    View flInputCharge;
    @BindView(R.id.btn_charge_confirm)
    Button btnChargeConfirm;
    @BindView(R.id.activity_charge_root)
    ResizableRelativeLayout activityChargeRoot;
    @BindView(R.id.view_cover)
    View viewCover;
    @BindView(R.id.dimiss_view)
    View dismissView;

    private PersonModel mPersonModel;
    private PayModel mPayModel;
    private ChargeItemVer2Adapter itemAdapter;
    /**
     * The item whose amount the user types by hand. showIme sets it, setRechargeItems appends it
     * to the list and the confirm button fills in its amounts.
     */
    private Types.SPropDiscountInfo mCustomChargeInfo;
    /**
     * Created lazily in onCreate and unbound in onDestroy.
     */
    private EventBinder mChargeVer2ActivitySniperEventBinder;

    /**
     * quick access to  recharge
     */
    public static void navigateFrom(Context context) {
        Intent intent = new Intent(context, ChargeVer2Activity.class);
        context.startActivity(intent);
    }

    /**
     * Clearing the text fires the TextWatcher, which disables the confirm button until a digit is
     * typed again.
     */
    public void showIme(Types.SPropDiscountInfo propDiscountInfo) {
        mCustomChargeInfo = propDiscountInfo;
        flInputCharge.setVisibility(View.VISIBLE);
        etInputChargeMoney.setText("");
        viewCover.setVisibility(View.VISIBLE);
        ImeUtil.showIME(etInputChargeMoney);
    }

    /**
     * Shows at most five discount entries plus the custom entry as the last cell. For example,
     * eight entries give the first five plus the custom one, six cells in all. A null or empty
     * list leaves the adapter's items unchanged.
     */
    private void setRechargeItems(List<Types.SPropDiscountInfo> distcountInfos) {
        List<Types.SPropDiscountInfo> items = new ArrayList<>();
        if (distcountInfos != null && distcountInfos.size() > 0) {
            if (distcountInfos.size() > 5) {
                items.addAll(distcountInfos.subList(0, 5));
            } else {
                items.addAll(distcountInfos);
            }
            // The same custom object is reused across calls, so any amount typed earlier stays on
            // the appended cell.
            if (mCustomChargeInfo == null) {
                mCustomChargeInfo = new Types.SPropDiscountInfo();
            }
            items.add(mCustomChargeInfo);
            //set items
            if (itemAdapter != null) {
                itemAdapter.setItems(items);
            }
        }
    }

    /**
     * The cover is not touched here; the root's size listener hides it when the layout grows back.
     */
    public void hideIme() {
        ImeUtil.hideIME(etInputChargeMoney);
        flInputCharge.setVisibility(View.GONE);
    }

    @BusEvent(scheduler = 2)
    public void onChargeFail(OnChargeResultListener_OnChargeFail_Eventargs args) {
        // Falls back to the stock failure string when the event's msg is null or empty.
        MFToast.makeText(this, 2,
                StringUtils.isNullOrEmpty(args.msg) ? getString(R.string.person_recharge_fail) : args.msg,
                2000).show();
    }

    @BusEvent(scheduler = 2)
    public void onChargeCancel(OnChargeResultListener_OnChargeCancel_EventArgs args) {
        MFToast.makeText(this, 0,
                getString(R.string.person_recharge_cancel),
                2000).show();
    }

    private void updateCoinCount() {
        // Reads the purple crystal count from PersonModel, the same figure the event-driven
        // overload shows.
        moneyPurpleItem.updateMoney(String.valueOf(mPersonModel.getCrystalCount(Types.TCurrencyType.ECurrencyPurpleCrystal)),2);
    }

    @Override
    public void initViews() {
        mPersonModel = GlobalAppManager.getModel(PersonModel.class);
        mPayModel = GlobalAppManager.getModel(PayModel.class);
        if (mPayModel != null) {
            mPayModel.getFirstChargeStatus();
        }

        // With three columns, the six preset items fill two rows.
        chargeContentGridView.setNumColumns(3);
        chargeContentGridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        chargeContentGridView.setHorizontalSpacing(VLUtils.dip2px(15.0f));
        chargeContentGridView.setVerticalSpacing(VLUtils.dip2px(15.0f));
        chargeContentGridView.setGravity(Gravity.CENTER);
        itemAdapter = new ChargeItemVer2Adapter();
        chargeContentGridView.setAdapter(itemAdapter);
        // The preset items are shown at once, before the discount list query below.
        itemAdapter.setItems(getInitChargeItems());

        //init & set money value
        updateCoinCount();

        etInputChargeMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only emptiness is checked here; whether the text is a number is found out when
                // confirm is clicked.
                btnChargeConfirm.setEnabled(etInputChargeMoney.getText().length() > 0);
            }
        });

        activityChargeRoot.setSizeChangedListener(new SizeChangedListener() {
            @Override
            public void onSizeChanged(int w, int h, int oldw, int oldh) {
                // The root shrinking is read as the keyboard opening: for example, a height going
                // from 1920 to 1200 shows the input panel and the cover. Any equal or greater
                // height hides both.
                flInputCharge.setVisibility(h < oldh ? View.VISIBLE : View.GONE);
                viewCover.setVisibility(h < oldh ? View.VISIBLE : View.GONE);

            }
        });

        dismissView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        
        mPersonModel.queryDiscountList();
    }

    @OnClick({R.id.tv_charge_quick, R.id.btn_charge_confirm})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_charge_quick:
                if (itemAdapter != null) {
                    Types.SPropDiscountInfo item = itemAdapter.getSelectChargeItem();
                    // The selected amount must lie in 1..200000. For example, 0 and 200001 each
                    // show a toast and return; 200000 goes on to charge.
                    if (item.srcAmount <=0){
                        MFToastUtil.showToast("请选择充值金额");
                        return;
                    }
                    if(item.srcAmount > 200000) {
                        MFToastUtil.showToast("单笔充值金额上限20万");
                        return;
                    }
                    if (mChargeContainer != null) {
                        // No charge is sent if the pay-type container is not bound.
                        mPersonModel.sendCharge(mChargeContainer.getSelectPayType(), itemAdapter.getSelectChargeItem());
                    }
                }
                break;
            case R.id.btn_charge_confirm:
                try {
                    // parseInt throws on empty, non-numeric or out-of-int-range text. The catch
                    // then shows a toast and skips hideIme, so the panel stays open.
                    int amount = Integer.parseInt(etInputChargeMoney.getText().toString());
                    if (mCustomChargeInfo != null) {
                        mCustomChargeInfo.srcAmount = amount;
                        // Uses the same 1000 rate as exchangeInRule: 52 becomes 52000. No
                        // upper-limit check is made here; the 200000 limit is checked only in the
                        // quick charge branch.
                        mCustomChargeInfo.destAmount = mCustomChargeInfo.srcAmount * 1000;
                    }
                    hideIme();
                } catch (Exception e) {
                    MFToastUtil.showToast("请输入数字");
                }
                break;
        }
    }

    @BusEvent
    public void onQueryMoneyInfo(PayCallback_financial_info_event args) {
        if (args != null) {
            Double yMoney = args.getYMoney();
            Long virtualCoin = args.getPurpleTicket();
            Long buleBeen = args.getPurpleCrystalNum();

            // Any missing figure becomes zero, so the display never receives null.
            if (yMoney == null) {
                yMoney = 0.0;
            }

            if (virtualCoin == null) {
                virtualCoin = 0L;
            }
            if (buleBeen == null) {
                buleBeen = 0L;
            }

            // Of the three values, the overload shows only the crystal count.
            updateCoinCount(yMoney, virtualCoin, buleBeen);
        }
    }

    private List<Types.SPropDiscountInfo> getInitChargeItems() {
        ArrayList<Types.SPropDiscountInfo> items = new ArrayList<>(6);
        // Each amount is converted by exchangeInRule; for example, 188 gives a destAmount of
        // 188000.
        int[] moneyRmb = {2, 10, 52, 99, 188, 1000};
        Types.SPropDiscountInfo discountInfo;
        for (int rmb : moneyRmb) {
            discountInfo = new Types.SPropDiscountInfo();
            discountInfo.srcAmount = rmb;
            discountInfo.destAmount = exchangeInRule(discountInfo.srcAmount);
            items.add(discountInfo);
        }
        return items;
    }

    @BusEvent(scheduler = 2)
    public void onChargeSuccess(OnChargeResultListener_OnChargeSuccess_EventArgs args) {
        MFToast.makeText(this, 1,
                getString(R.string.person_recharge_success),
                2000).show();
    }

    @BusEvent(scheduler = 2)
    public void onLargeChargeWaringReceive(PayCallback_LargeConsumeWarning_EventArgs args) {
        MLog.info(TAG, "onLargeChargeWaringReceive called");
        // The warning text from the event is passed unchanged to the dialog.
        RechargeManager.showBindPhoneDialog(this, args.getMsg());
    }

    private int exchangeInRule(int money) {
        // A fixed rate of 1000 units per amount: 10 becomes 10000.
        return money * 1000;
    }

    private void updateCoinCount(double rmb, long coin, long blueCoin) {
        // rmb and coin are accepted but not shown; only blueCoin reaches the view.
        moneyPurpleItem.updateMoney(String.valueOf(blueCoin),2);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_charge_ver2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // the base class shows and binds the layout and runs initViews
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate means the views and models already exist when any bus
        // handler runs.
        if (mChargeVer2ActivitySniperEventBinder == null) {
            mChargeVer2ActivitySniperEventBinder = new ChargeVer2Activity$$EventBinder();
        }
        // Repeated bindEvent calls on the same binder are ignored by its compareAndSet guard.
        mChargeVer2ActivitySniperEventBinder.bindEvent(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The bus subscriptions are released before the base class tears the activity down.
        if (mChargeVer2ActivitySniperEventBinder != null) {
            mChargeVer2ActivitySniperEventBinder.unBindEvent();
        }
        super.onDestroy();
    }
}
