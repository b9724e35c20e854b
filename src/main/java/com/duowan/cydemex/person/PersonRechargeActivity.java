/*
 * Runs the recharge center: it shows crystal packages, lets the user pick one and a payment type,
 * and starts the payment. onResume shows balances and packages already held by PersonModel and
 * queries props. onQueryDiscountList splits packages into a list (with bonus gifts) and a grid
 * (without), then resizes both views. A picked package opens PersonSelectRechargeDialog, whose
 * ZhiFuBao or UnionPay choice calls PersonModel.sendCharge. onSendCharge then opens the returned
 * url, and the charge result methods show toasts. The pause flag set in onPause is exposed through
 * isPaused, and any open dialog is dismissed there.
 */
package com.duowan.cydemex.person;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MFToast;
import com.duowan.cydemex.dialog.BaseDialog;
import com.duowan.cydemex.person.adapter.PersonRechargeGridViewAdapter;
import com.duowan.cydemex.person.adapter.PersonRechargeListViewAdapter;
import com.duowan.cydemex.person.callback.PersonCallBack;
import com.duowan.cydemex.person.dialog.PersonSelectRechargeDialog;
import com.duowan.cydemex.person.layout.PersonCrystalCountLayout;
import com.duowan.cydemex.person.layout.PersonTitleLayout;
import com.duowan.cydemex.util.NetworkUtils;
import com.duowan.cydemex.util.StringUtils;
import com.yy.androidlib.util.notification.NotificationCenter;

import java.util.ArrayList;
import java.util.List;

import nativemap.java.NativeMapModel;
import nativemap.java.Types;
import nativemap.java.callback.NativeMapModelCallback;

/**
 * 充值中心
 *
 */
public class PersonRechargeActivity extends MakeFriendsActivity implements
        PersonCallBack.OnSendChargeListener, PersonCallBack.OnChargeResultListener,
        PersonCallBack.OnQueryDiscountListListener, BaseDialog.PauseAble,
        NativeMapModelCallback.QueryMyPropsInfoCallback {

    private PersonModel mPersonModel;

    private PersonCrystalCountLayout mCrystalCountLayout;

    private ListView mRechargeListView;
    private GridView mRechargeGridView;
    private View rechargeLineView;
    /**
     * The layout's original grid top margin, saved once so setRechargeViewSize can restore it
     * after zeroing it for an empty list.
     */
    private int gridTopMargin;

    private PersonSelectRechargeDialog dialog;
    /**
     * True between onPause and onResume; reported through isPaused.
     */
    private boolean pause;

    private PersonRechargeGridViewAdapter giftGridAdapter;
    private PersonRechargeListViewAdapter giftListAdapter;

    /**
     * Uses a plain explicit intent with no extras, since the screen loads all its data itself in
     * onResume.
     */
    public static void navigateForm(Context context) {
        Intent intent = new Intent(context, PersonRechargeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPersonModel = getModel(PersonModel.class);

        setContentView(R.layout.person_activity_recharge);

        PersonTitleLayout titleLayout = (PersonTitleLayout) findViewById(R.id.personActivityRechargeTitleLayout);
        titleLayout.setTitle(R.string.person_recharge_center);
        titleLayout.setLeftTextView(0, 0, R.drawable.topic_back_ic, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mCrystalCountLayout = (PersonCrystalCountLayout) findViewById(R.id.personActivityRechargeCrystalCountLayout);
        mCrystalCountLayout.hideCrystalCountIndicatorImageView();

        mRechargeListView = (ListView) findViewById(R.id.personActivityRechargeListView);
        mRechargeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The network is checked before opening the dialog, and again when a payment type
                // is chosen, because the connection may drop while the dialog is open.
                if (!NetworkUtils.isNetworkAvailable(PersonRechargeActivity.this)) {
                    Toast.makeText(PersonRechargeActivity.this, R.string.network_not_available, Toast.LENGTH_SHORT)
                            .show();

                } else {
                    showSelectRechargeTypeDialog(giftListAdapter.getItem(position));
                }
            }
        });
        giftListAdapter = new PersonRechargeListViewAdapter(this, getLayoutInflater());
        mRechargeListView.setAdapter(giftListAdapter);

        rechargeLineView = findViewById(R.id.view_recharge_line);

        mRechargeGridView = (GridView) findViewById(R.id.personActivityRechargeGridView);
        // The cast assumes the grid sits in a LinearLayout, as setRechargeViewSize also does.
        gridTopMargin = ((LinearLayout.LayoutParams) mRechargeGridView.getLayoutParams()).topMargin;
        mRechargeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (!NetworkUtils.isNetworkAvailable(PersonRechargeActivity.this)) {
                    Toast.makeText(PersonRechargeActivity.this, R.string.network_not_available, Toast.LENGTH_SHORT)
                            .show();

                } else {
                    showSelectRechargeTypeDialog(giftGridAdapter.getItem(position));
                }
            }
        });
        giftGridAdapter = new PersonRechargeGridViewAdapter(this, getLayoutInflater());
        mRechargeGridView.setAdapter(giftGridAdapter);
        // Registers with the notification center; the matching removal is in onDestroy.
        NotificationCenter.INSTANCE.addObserver(this);
    }

    private void setCrystalCountTextView() {

        mCrystalCountLayout.setCrystalCountTextView(mPersonModel.getCrystalCount(Types.TCurrencyType.ECurrencyWhiteCrystal),
                mPersonModel.getCrystalCount(Types.TCurrencyType.ECurrencyPurpleCrystal));
    }

    private void setRechargeViewSize() {
        // set ListView Height
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRechargeListView.getLayoutParams();
        // The list height is item height times item count. For example, 3 bonus packages give
        // three item heights, so every row shows at full size without the list scrolling itself.
        layoutParams.height = getResources().getDimensionPixelSize(R.dimen.person_recharge_list_item_height)
                * giftListAdapter.getCount();
        mRechargeListView.setLayoutParams(layoutParams);

        // set GridView Height
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) mRechargeGridView.getLayoutParams();
        // (count + 1) / 2 rounds up to rows of two: 5 grid packages give 3 rows, 4 give 2, and 0
        // give 0.
        layoutParams1.height = getResources().getDimensionPixelSize(R.dimen.person_recharge_item_height)
                * ((giftGridAdapter.getCount() + 1) / 2);
        // With no list items, the grid moves up and the separator line is hidden; otherwise the
        // saved margin and line come back. Both branches are needed because the same params object
        // is reused on every refresh.
        if (giftListAdapter.getCount() == 0) {
            layoutParams1.topMargin = 0;
            rechargeLineView.setVisibility(View.GONE);
        } else {
            layoutParams1.topMargin = gridTopMargin;
            rechargeLineView.setVisibility(View.VISIBLE);
        }
        mRechargeGridView.setLayoutParams(layoutParams1);
    }

    private void setRechargeItems(List<Types.SPropDiscountInfo> discountInfos) {
        List<Types.SPropDiscountInfo> listDiscountInfos = new ArrayList<>();
        List<Types.SPropDiscountInfo> gridDiscountInfos = new ArrayList<>();
        // A null or empty input leaves both adapters and the view sizes untouched, so an empty
        // answer never clears packages already shown.
        if (discountInfos != null && discountInfos.size() > 0) {

            for (Types.SPropDiscountInfo discountInfo : discountInfos) {
                if (discountInfo != null) {

                    // Packages with bonus gifts go to the list and all others go to the grid; null
                    // entries are dropped.
                    if (discountInfo.bonusGifts != null && discountInfo.bonusGifts.size() > 0) {
                        listDiscountInfos.add(discountInfo);
                    } else {
                        gridDiscountInfos.add(discountInfo);
                    }
                }
            }

            giftListAdapter.setItems(listDiscountInfos);
            giftGridAdapter.setItems(gridDiscountInfos);
            setRechargeViewSize();
        }
    }

    /**
     * A null package opens no dialog. The field keeps the latest dialog so onPause can dismiss it.
     */
    private void showSelectRechargeTypeDialog(final Types.SPropDiscountInfo discountInfo) {

        if (discountInfo != null) {
            dialog = new PersonSelectRechargeDialog();
            dialog.setSelectRechargeTypeListener(new PersonSelectRechargeDialog.OnSelectRechargeTypeListener() {

                @Override
                public void onSelectRechargeType(Types.TPaymentType type) {

                    // Only ZhiFuBao and UnionPay start a charge; any other selected type does
                    // nothing.
                    if (type == Types.TPaymentType.EPaymentTypeZhiFuBao
                            || type == Types.TPaymentType.EPaymentTypeUnionPay) {

                        if (!NetworkUtils.isNetworkAvailable(PersonRechargeActivity.this)) {
                            Toast.makeText(PersonRechargeActivity.this, R.string.network_not_available,
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            mPersonModel.sendCharge(type, discountInfo);
                        }
                    }
                }
            });
            dialog.show(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        pause = false;

        setCrystalCountTextView();

        // Shows the packages PersonModel already holds; onQueryDiscountList replaces them when a
        // new list arrives.
        setRechargeItems(mPersonModel.getRechargeItems());

        // The props answer refreshes balances through queryMyPropsInfo.
        NativeMapModel.queryMyPropsInfo(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        pause = true;
        // Dismisses the dialog so it is not left open over a paused screen.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        NativeMapModel.removeCallback(this);
        NotificationCenter.INSTANCE.removeObserver(this);
    }

    @Override
    public boolean isPaused() {
        return pause;
    }

    @Override
    public void onSendCharge(int res, Types.TPaymentType payType, String desc, String url) {

        // Only res equal to 1 counts as success. ZhiFuBao then opens the url in PersonPayActivity,
        // UnionPay hands it to any app that can view it, and any other type shows the failure
        // toast.
        if (res == 1) {
            if (payType == Types.TPaymentType.EPaymentTypeZhiFuBao) {
                PersonPayActivity.startActivity(PersonRechargeActivity.this, url);

            } else if (payType == Types.TPaymentType.EPaymentTypeUnionPay) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);
            } else {
                MFToast.makeText(this, 2, getString(R.string.person_recharge_fail),
                        2000).show();
            }
        } else {
            // On failure, the given desc is shown if it is non-empty; otherwise the generic
            // failure text is shown.
            if (StringUtils.isNullOrEmpty(desc)) {
                MFToast.makeText(this, 2, getString(R.string.person_recharge_fail),
                        2000).show();
            } else {
                MFToast.makeText(this, 2, desc, 2000).show();
            }
        }
    }

    @Override
    public void onChargeSuccess() {
        MFToast.makeText(this, 1, getString(R.string.person_recharge_success), 2000)
                .show();

        // After a successful charge only the balances are refreshed; the package lists stay as
        // they were.
        setCrystalCountTextView();
    }

    @Override
    public void onChargeFail() {
        MFToast.makeText(this, 2, getString(R.string.person_recharge_fail), 2000)
                .show();
    }

    @Override
    public void onChargeCancel() {
        MFToast.makeText(this, 0, getString(R.string.person_recharge_cancel), 2000)
                .show();
    }

    @Override
    public void onQueryDiscountList(List<Types.SPropDiscountInfo> discountInfos) {
        // Replaces both lists with the new packages, subject to the empty-input rule in
        // setRechargeItems.
        setRechargeItems(discountInfos);
    }

    @Override
    public void queryMyPropsInfo() {
        // On this screen the props answer only updates balances, since there is no gift grid here.
        setCrystalCountTextView();
    }

}
