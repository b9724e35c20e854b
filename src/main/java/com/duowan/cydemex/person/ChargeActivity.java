/*
 * Shows the user's balances and a list of recharge options, lets the user pick or type an amount
 * and a pay type, and starts the charge through PersonModel. initViews runs from the base class's
 * onCreate. It requests first-charge status, money info and the discount list. Bus events routed
 * by the binder created in onCreate reach the @BusEvent methods, which refill the list, show or
 * hide the banner, refresh balances or show toasts. A typed amount is written into one shared
 * custom item that setRechargeItems appends after at most five server items, and the binder is
 * released in onDestroy.
 */
package com.duowan.cydemex.person;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.cydemex.BaseActivity;
import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MFTitle;
import com.duowan.cydemex.common.MFToast;
import com.duowan.cydemex.common.ResizableRelativeLayout;
import com.duowan.cydemex.common.SizeChangedListener;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.engagement.web.WebFactory;
import com.duowan.cydemex.gift.PackagePropsManager;
import com.duowan.cydemex.gift.RechargeManager;
import com.duowan.yylove.pay.AdBannerInfo;
import com.duowan.yylove.pay.PayCallback_LargeConsumeWarning_EventArgs;
import com.duowan.yylove.pay.PayCallback_adBannerConfig_EventArgs;
import com.duowan.yylove.pay.PayCallback_adBannerFail_EventArgs;
import com.duowan.yylove.pay.PayCallback_onQueryYTicket_EventArgs;
import com.duowan.yylove.pay.PayModel;
import com.duowan.cydemex.person.adapter.ChargeItemAdapter;
import com.duowan.cydemex.person.event.OnChargeResultListener_OnChargeCancel_EventArgs;
import com.duowan.cydemex.person.event.OnChargeResultListener_OnChargeFail_Eventargs;
import com.duowan.cydemex.person.event.OnChargeResultListener_OnChargeSuccess_EventArgs;
import com.duowan.cydemex.person.widget.ChargeTypeContainer;
import com.duowan.cydemex.person.widget.MoneyItem;
import com.duowan.cydemex.person.widget.NotScrollListView;
import com.duowan.cydemex.util.Image;
import com.duowan.yylove.util.ImeUtil;
import com.duowan.cydemex.util.StringUtils;
import com.duowan.cydemex.util.ToastUtil;
import nativemap.java.Types;
import com.ixrozo.model.event.PersonCallback_OnQueryDiscountList_EventArgs;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值的activity
 *
 */
public class ChargeActivity extends BaseActivity implements PackagePropsManager.PackageListChangeListener {

    private static final String TAG = "ChargeActivity";

    // 第一次充值的开宝箱
    @BindView(R.id.iv_first_charge_banner_chest)
    ImageView mFirstChargeView;

    // 标题栏
    @BindView(R.id.titleBar)
    MFTitle mfTitle;

    // 用户的紫晶币
    @BindView(R.id.money_purple_item)
    MoneyItem moneyPurpleItem;

    // 用户的紫晶券
    @BindView(R.id.money_purple_ticket_item)
    MoneyItem moneyPurpleTicketItem;

    @BindView(R.id.money_y_item)
    MoneyItem moneyYItem;

    @BindView(R.id.charge_content_grid_view)
    NotScrollListView chargeContentGridView;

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

    /**
     * The item that a typed amount is written into. showIme sets it, or setRechargeItems creates
     * it, and it is then reused across list rebuilds so a typed amount stays in the list.
     */
    private Types.SPropDiscountInfo mCustomChargeInfo;

    /**
     * The first banner from the latest non-empty adBannerConfig event; the banner click reads its
     * url.
     */
    private AdBannerInfo adBannerInfo;
    private PersonModel mPersonModel;
    private PayModel mPayModel;
    private ChargeItemAdapter itemAdapter;

    /**
     * Created lazily in onCreate and released in onDestroy.
     */
    private EventBinder mChargeActivitySniperEventBinder;

    /**
     * Starts the activity with a plain Intent carrying no extras; the activity reads nothing from
     * its intent.
     */
    public static void navigateFrom(Context pContext) {
        Intent i = new Intent(pContext, ChargeActivity.class);
        pContext.startActivity(i);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_charge;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // the base class shows and binds the layout and runs initViews
        super.onCreate(savedInstanceState);
        if (mChargeActivitySniperEventBinder == null) {
            mChargeActivitySniperEventBinder = new ChargeActivity$$EventBinder();
        }
        // Binding comes after super.onCreate, so the views that the handlers use are already
        // bound. The binder ignores any repeated bindEvent call.
        mChargeActivitySniperEventBinder.bindEvent(this);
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
        // The binder is released before the base class tears down.
        if (mChargeActivitySniperEventBinder != null) {
            mChargeActivitySniperEventBinder.unBindEvent();
        }
        super.onDestroy();
    }

    @Override
    public void initViews() {
        // Both PayModel requests are sent before the models are cached in fields; the discount
        // list is requested last.
        GlobalAppManager.getModel(PayModel.class).getFirstChargeStatus();
        GlobalAppManager.getModel(PayModel.class).queryMoneyInfo();
        // mPersonModel and mPayModel must be set before updateCoinCount below, which dereferences
        // both.
        mPersonModel = GlobalAppManager.getModel(PersonModel.class);
        mPayModel = GlobalAppManager.getModel(PayModel.class);
        mfTitle.setTitle(R.string.person_my_chest);
        mfTitle.setLeftBtn(R.drawable.loveshow_common_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The adapter is attached empty; rows arrive later through setRechargeItems.
        itemAdapter = new ChargeItemAdapter();
        chargeContentGridView.setAdapter(itemAdapter);
        // Shows whatever balances the models hold now; onQueryYTicket and onPackageListChange
        // refresh them later.
        updateCoinCount();
        etInputChargeMoney.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The confirm button is enabled only while the field holds at least one character.
                // showIme's setText("") also passes through here and disables it.
                btnChargeConfirm.setEnabled(etInputChargeMoney.getText().length() > 0);
            }
        });
        activityChargeRoot.setSizeChangedListener(new SizeChangedListener() {
            @Override
            public void onSizeChanged(int w, int h, int oldw, int oldh) {
                // Only a drop in height shows the input bar and the cover, for example 1920 to
                // 1100. Growth or an unchanged height hides both, which is how the cover
                // disappears after hideIme.
                flInputCharge.setVisibility(h < oldh ? View.VISIBLE : View.GONE);
                viewCover.setVisibility(h < oldh ? View.VISIBLE : View.GONE);
            }
        });

        // 获取后台提供的充值列表
        mPersonModel.queryDiscountList();

    }

    @OnClick({R.id.view_cover, R.id.tv_charge_quick, R.id.btn_charge_confirm, R.id.iv_first_charge_banner_chest})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_charge_quick: {
                // 去充值
                if (itemAdapter == null) {
                    break;
                }
                // The selected item's srcAmount must lie in 1 to 200000 inclusive. A value of 0 or
                // 200001 shows a toast and sends nothing.
                Types.SPropDiscountInfo info = itemAdapter.getSelectChargeItem();
                if (info.srcAmount <= 0) {
                    ToastUtil.show(this, "请选择充值金额");
                    return;
                }
                if (info.srcAmount > 200000) {
                    ToastUtil.show(this, "单笔充值金额上限20万");
                    return;
                }
                if (mChargeContainer != null) {
                    // sendCharge receives the pay type chosen in the container and the adapter's
                    // selected item, fetched a second time here.
                    mPersonModel.sendCharge(mChargeContainer.getSelectPayType(), itemAdapter.getSelectChargeItem());
                }
                break;
            }
            case R.id.btn_charge_confirm: {
                try {
                    // Text that parseInt rejects, such as "12a" or a number beyond int range,
                    // lands in the catch and shows the enter-a-number toast.
                    int money = Integer.parseInt(etInputChargeMoney.getText().toString());
                    // Without a custom item the parsed amount is dropped, but the list is still
                    // rebuilt.
                    if (mCustomChargeInfo != null) {
                        mCustomChargeInfo.srcAmount = money;
                        // The destination amount is 1000 times the typed amount, so typing 50
                        // gives a destAmount of 50000.
                        mCustomChargeInfo.destAmount = mCustomChargeInfo.srcAmount * 1000;
                    }
                    // Rebuilding from the model's recharge items re-appends the same custom
                    // object, so the list shows the new amount.
                    setRechargeItems(mPersonModel.getRechargeItems());
                    hideIme();
                } catch (Exception e) {
                    ToastUtil.show(this, "请输入数字");
                }
                break;
            }
            case R.id.view_cover: {
                // The cover is hidden explicitly here because hideIme leaves it visible.
                hideIme();
                viewCover.setVisibility(View.GONE);
                break;
            }

            case R.id.iv_first_charge_banner_chest: {
                // The banner opens a page only after a banner with a non-empty url has arrived.
                if (adBannerInfo != null && !StringUtils.isNullOrEmpty(adBannerInfo.url)) {
                    WebFactory.navigateWithAuthInfoFrom(this, adBannerInfo.url);
                }
                break;
            }
        }
    }

    /**
     * Remembers which item a confirmed amount will be written into, then clears the field and
     * shows the input bar, the cover and the keyboard.
     */
    public void showIme(Types.SPropDiscountInfo customChargeInfo) {
        this.mCustomChargeInfo = customChargeInfo;
        flInputCharge.setVisibility(View.VISIBLE);
        etInputChargeMoney.setText("");
        viewCover.setVisibility(View.VISIBLE);
        ImeUtil.showIME(etInputChargeMoney);
    }

    /**
     * 设置充值选项item数据，item上最后一项为自定义item
     *
     * @param srcItems 打折金额和充值金额
     */
    private void setRechargeItems(List<Types.SPropDiscountInfo> srcItems) {
        List<Types.SPropDiscountInfo> items = new ArrayList<>();
        // A null or empty list returns without touching the adapter, so the rows already shown
        // stay.
        if (srcItems == null || srcItems.size() <= 0) {
            return;
        }
        // At most the first five server items are kept, so eight items give five rows plus the
        // custom row, six in all.
        if (srcItems.size() > 5) {
            items.addAll(srcItems.subList(0, 5));
        } else {
            items.addAll(srcItems);
        }
        // The custom item is created only once and then reused, so its amount survives later
        // rebuilds.
        if (mCustomChargeInfo == null) {
            mCustomChargeInfo = new Types.SPropDiscountInfo();
        }

        items.add(mCustomChargeInfo);
        if (itemAdapter != null) {
            itemAdapter.setItems(items);
        }
    }


    /**
     * Hides the keyboard and the input bar but not the cover, which the cover click or the size
     * listener hides.
     */
    public void hideIme() {
        ImeUtil.hideIME(etInputChargeMoney);
        flInputCharge.setVisibility(View.GONE);
    }

    @Override
    public void onPackageListChange() {
        // Removing itself first makes this listener refresh at most once per registration.
        PackagePropsManager.getInstance().removePackageListChangeListener(this);
        updateCoinCount();
    }

    @BusEvent(scheduler = 2)
    public void onChargeFail(OnChargeResultListener_OnChargeFail_Eventargs event) {
        // Shows the event's own message when it has one, otherwise the default failure text.
        MFToast.makeText(this, 2, StringUtils.isNullOrEmpty(event.msg) ? getString(R.string.person_recharge_fail) : event.msg, 2000).show();
    }

    @BusEvent(scheduler = 2)
    public void onChargeSuccess(OnChargeResultListener_OnChargeSuccess_EventArgs eventargs) {
        MFToast.makeText(this, 1, getString(R.string.person_recharge_success), 2000).show();
    }

    @BusEvent(scheduler = 2)
    public void onChargeCancel(OnChargeResultListener_OnChargeCancel_EventArgs eventargs) {
        MFToast.makeText(this, 0, getString(R.string.person_recharge_cancel), 2000).show();
    }

    @BusEvent(scheduler = 2)
    public void onQueryDiscountList(PersonCallback_OnQueryDiscountList_EventArgs eventArgs) {
        // The event's list goes through the same trimming and custom-item rule as a confirm.
        setRechargeItems(eventArgs.discountInfos);
    }

    @BusEvent
    public void adBannerConfig(PayCallback_adBannerConfig_EventArgs eventArgs) {
        // A null or empty ad list returns early and leaves the banner as it was.
        if (eventArgs.ads == null || eventArgs.ads.size() <= 0) {
            return;
        }
        // Only the first ad is used. It is kept even when the banner is hidden, so the click
        // handler checks its url again.
        adBannerInfo = eventArgs.ads.get(0);
        if (StringUtils.isNullOrEmpty(adBannerInfo.image) || StringUtils.isNullOrEmpty(adBannerInfo.url)) {
            mFirstChargeView.setVisibility(View.GONE);
        } else {
            mFirstChargeView.setVisibility(View.VISIBLE);
            Image.loadNoDef(adBannerInfo.image, mFirstChargeView);
        }
    }

    @BusEvent
    public void adBannerFail(PayCallback_adBannerFail_EventArgs eventArgs) {
        // A failed banner request hides the banner whatever it showed before.
        mFirstChargeView.setVisibility(View.GONE);
    }

    @BusEvent
    public void onQueryYTicket(PayCallback_onQueryYTicket_EventArgs eventArgs) {
        // The event's contents are ignored; all three balances are re-read from the models.
        updateCoinCount();
    }

    /**
     * Reads each balance from its model on every call, so it shows whatever the models hold at
     * that moment.
     */
    private void updateCoinCount() {
        // 用户的紫晶币
        moneyPurpleItem.updateMoney(String.valueOf((mPersonModel.getCrystalCount(Types.TCurrencyType.ECurrencyPurpleCrystal))), 2);
        moneyYItem.updateMoney(String.valueOf(mPayModel.getYMoney()), 1);
        moneyPurpleTicketItem.updateMoney(String.valueOf(mPayModel.getPurpleTicket()), 4);
    }

    @BusEvent(scheduler = 2)
    public void onLargeChargeWaringReceive(PayCallback_LargeConsumeWarning_EventArgs eventArgs) {
        MLog.info(TAG, "onLargeChargeWaringReceive called");
        // The dialog shows the message carried by the warning event.
        RechargeManager.showBindPhoneDialog(this, eventArgs.getMsg());
    }
}
