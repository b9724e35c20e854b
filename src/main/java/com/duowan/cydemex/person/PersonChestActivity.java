/*
 * Builds the chest screen: a banner, crystal counts, a white crystal claim button with a
 * countdown, and recharge offers split between a list and a grid. onCreate wires the views and
 * registers with NotificationCenter for the whole lifetime. onResume refreshes the banner, counts,
 * claim state and offers, then asks NativeMapModel for the user's props; the reply redraws the
 * counts. Tapping an offer opens a payment-type dialog, and the chosen type goes to
 * PersonModel.sendCharge. Its reply in onSendCharge opens a payment page, and the charge result
 * callbacks follow. The pause flag and the dialog field link dialog handling to pause state, and
 * onDestroy removes both callbacks and stops the claim timer.
 */
package com.duowan.cydemex.person;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.cydemex.MakeFriendsApplication;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MFToast;
import com.duowan.cydemex.dialog.BaseDialog;
import com.duowan.cydemex.person.adapter.PersonRechargeGridViewAdapter;
import com.duowan.cydemex.person.adapter.PersonRechargeListViewAdapter;
import com.duowan.cydemex.person.callback.ChestCallback;
import com.duowan.cydemex.person.callback.PersonCallBack;
import com.duowan.cydemex.person.dialog.PersonGetWhiteCrystalSuccessDialog;
import com.duowan.cydemex.person.dialog.PersonSelectRechargeDialog;
import com.duowan.cydemex.person.layout.PersonCrystalCountLayout;
import com.duowan.cydemex.person.layout.PersonTitleLayout;
import com.duowan.cydemex.person.layout.PersonWhiteCrystalTimerLayout;
import com.duowan.cydemex.util.Image;
import com.duowan.cydemex.util.NetworkUtils;
import com.duowan.cydemex.util.StringUtils;
import com.duowan.cydemex.VLActivity;
import com.yy.androidlib.util.notification.NotificationCenter;

import java.util.ArrayList;
import java.util.List;

import nativemap.java.NativeMapModel;
import nativemap.java.Types;
import nativemap.java.callback.NativeMapModelCallback;

public class PersonChestActivity extends MakeFriendsActivity implements ChestCallback, PersonCallBack.OnSendChargeListener, PersonCallBack.OnChargeResultListener, PersonCallBack.OnQueryDiscountListListener, BaseDialog.PauseAble, NativeMapModelCallback.QueryMyPropsInfoCallback {

    private PersonModel mPersonModel;
    private PersonCrystalCountLayout mCrystalCountLayout;
    private Button mGetCrystalButton;
    private TextView mAvailableWhiteCrystalCountTextView;
    private PersonWhiteCrystalTimerLayout mPersonWhiteCrystalTimerLayout;
    private PersonRechargeListViewAdapter giftListAdapter;
    private PersonRechargeGridViewAdapter giftGridAdapter;
    private ListView mRechargeListView;
    private GridView mRechargeGridView;
    private View rechargeLineView;
    private ImageView mHeadImageView;
    private ScrollView mPersonChestScrollView;
    /**
     * Set to false in onResume and true in onPause, and exposed through isPaused for
     * BaseDialog.PauseAble.
     */
    private boolean pause;
    /**
     * Holds only the most recently shown recharge dialog, so onPause dismisses that one alone; it
     * stays null until the first offer is tapped.
     */
    private PersonSelectRechargeDialog dialog;

    /**
     * Static entry point that starts this screen from any Context with an explicit intent and no
     * extras.
     */
    public static void navigateFrom(Context context) {
        Intent intent = new Intent(context, PersonChestActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPersonModel = getModel(PersonModel.class);
        setContentView(R.layout.person_activity_chest);

        PersonTitleLayout personTitleLayout = (PersonTitleLayout) findViewById(R.id.layout_title);
        personTitleLayout.setTitle(R.string.person_my_chest);
        personTitleLayout.setLeftTextView(0, 0, R.drawable.topic_back_ic, new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }

        });
        personTitleLayout.setRightTextView(R.string.person_my_package, getResources().getColor(R.color.white), 0,
                new View.OnClickListener() {

                    @Override public void onClick(View v) {
                        startActivityWithAnim(PersonPackageActivity.class);
                    }

                });

        mHeadImageView = (ImageView) findViewById(R.id.personActivityChestHeadImageView);
        mHeadImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The banner opens an in-app web page whose url is read from the model at click
                // time, not when the banner image was loaded.
                Intent intent = new Intent(PersonChestActivity.this, com.duowan.cydemex.common.MFWebActivity.class);
                intent.putExtra("title", getString(R.string.person_webview));
                intent.putExtra("url", mPersonModel.getChestBannerClickUrl());
                startActivity(intent);
            }

        });

        mPersonChestScrollView = (ScrollView) findViewById(R.id.personChestScrollView);

        mCrystalCountLayout = (PersonCrystalCountLayout) findViewById(R.id.personActivityChestCrystalCountLayout);

        // Both crystal areas are looked up by id inside the count layout, so those ids must exist
        // in that layout's own view tree.
        mCrystalCountLayout.findViewById(R.id.personLayoutWhiteCrystalRelativeLayout).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                startActivityWithAnim(PersonGetWhiteCrystalTimingActivity.class);
            }
        });
        mCrystalCountLayout.findViewById(R.id.personLayoutPurpleCrystalRelativeLayout).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                startActivityWithAnim(PersonRechargeActivity.class);
            }

        });

        findViewById(R.id.personActivityChestMoreRechargeLinearLayout).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                startActivityWithAnim(PersonRechargeActivity.class);
            }

        });

        findViewById(R.id.personActivityChestMoreActLinearLayout).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                startActivityWithAnim(PersonActActivity.class);
            }

        });

        mRechargeListView = (ListView) findViewById(R.id.personActivityChestRechargeListView);
        mRechargeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The network is checked before the dialog opens and again when a payment type is
                // chosen, since the connection can drop while the dialog is open.
                if (!NetworkUtils.isNetworkAvailable(PersonChestActivity.this)) {
                    Toast.makeText(PersonChestActivity.this, R.string.network_not_available, Toast.LENGTH_SHORT).show();
                    return;
                }

                // The position maps straight into the list adapter, whose items are set by
                // setRechargeItems.
                showSelectRechargeTypeDialog(giftListAdapter.getItem(position));
            }
        });
        giftListAdapter = new PersonRechargeListViewAdapter(this, getLayoutInflater());
        mRechargeListView.setAdapter(giftListAdapter);
        rechargeLineView = findViewById(R.id.view_recharge_line);

        mRechargeGridView = (GridView) findViewById(R.id.personActivityChestRechargeGridView);
        mRechargeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!NetworkUtils.isNetworkAvailable(PersonChestActivity.this)) {
                    Toast.makeText(PersonChestActivity.this, R.string.network_not_available, Toast.LENGTH_SHORT).show();
                    return;
                }

                showSelectRechargeTypeDialog(giftGridAdapter.getItem(position));
            }

        });
        giftGridAdapter = new PersonRechargeGridViewAdapter(PersonChestActivity.this, getLayoutInflater());
        mRechargeGridView.setAdapter(giftGridAdapter);

        mGetCrystalButton = (Button) findViewById(R.id.personActivityChestGetCrystalButton);
        mGetCrystalButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isNetworkAvailable(PersonChestActivity.this)) {
                    Toast.makeText(PersonChestActivity.this, R.string.network_not_available, Toast.LENGTH_SHORT).show();
                    return;
                }

                // The result comes back through onGetWhiteCrystal.
                mPersonModel.sendGetWhiteCrystal();
            }

        });

        mAvailableWhiteCrystalCountTextView = (TextView) findViewById(R.id.personChestActivityAvailableWhiteCrystalCountTextView);

        mPersonWhiteCrystalTimerLayout = (PersonWhiteCrystalTimerLayout) findViewById(R.id.personActivityChestWhiteCrystalTimerLayout);

        // Registration lasts until onDestroy, not onPause, so this activity stays an observer
        // while it is paused or stopped.
        NotificationCenter.INSTANCE.addObserver(this);
    }

    private void setCrystalCountTextView() {
        mCrystalCountLayout.setCrystalCountTextView(mPersonModel.getCrystalCount(Types.TCurrencyType.ECurrencyWhiteCrystal), mPersonModel.getCrystalCount(Types.TCurrencyType.ECurrencyPurpleCrystal));
    }

    /**
     * Shows the banner only for a non-null, non-empty url and sizes it to the full screen width at
     * an 8:3 ratio. The integer division runs first, so a 1080 px screen gives 1080 / 8 * 3 = 405
     * px, and 1081 px also gives 405. An empty url hides the view with GONE so it takes no space.
     */
    private void setHeadImageView(String url) {
        if (url != null && url.length() > 0) {
            Image.load(url, mHeadImageView);

            LinearLayout.LayoutParams imageLayoutParams = (LinearLayout.LayoutParams) mHeadImageView.getLayoutParams();
            imageLayoutParams.width = MakeFriendsApplication.instance().screenWidth();
            imageLayoutParams.height = MakeFriendsApplication.instance().screenWidth() / 8 * 3;
            mHeadImageView.setLayoutParams(imageLayoutParams);

            mHeadImageView.setVisibility(View.VISIBLE);
        } else {
            mHeadImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Gives the list and grid fixed heights computed from their item counts. The list gets one row
     * height per item. The grid gets its item height times its count, halved, so 4 grid items at
     * 100 px give 200 px and 3 give 150 px. With an empty list, the grid's top margin is zeroed
     * and the divider line is hidden; a non-empty list only shows the line and leaves the margin
     * unchanged.
     */
    private void setRechargeViewSize() {
        LinearLayout.LayoutParams listViewLayoutParams = (LinearLayout.LayoutParams) mRechargeListView.getLayoutParams();
        listViewLayoutParams.height = getResources().getDimensionPixelSize(R.dimen.person_recharge_list_item_height) * giftListAdapter.getCount();
        mRechargeListView.setLayoutParams(listViewLayoutParams);

        LinearLayout.LayoutParams gridViewLayoutParams = (LinearLayout.LayoutParams) mRechargeGridView.getLayoutParams();
        gridViewLayoutParams.height = (getResources().getDimensionPixelSize(R.dimen.person_recharge_item_height) * giftGridAdapter.getCount()) / 2;
        if (giftListAdapter.getCount() == 0) {
            gridViewLayoutParams.topMargin = 0;
            rechargeLineView.setVisibility(View.GONE);
        } else {
            rechargeLineView.setVisibility(View.VISIBLE);
        }

        mRechargeGridView.setLayoutParams(gridViewLayoutParams);
    }

    private void setGetCrystalButtonState(boolean clickable) {
        mGetCrystalButton.setEnabled(clickable);
        if (clickable) {
            mGetCrystalButton.setBackgroundResource(R.drawable.person_get_white_crystal_selector);
            mGetCrystalButton.setText(R.string.person_get_white_crystal_now);
        } else {
            mGetCrystalButton.setBackgroundResource(R.drawable.person_bg_btn_get_crystal_disabled);
            mGetCrystalButton.setText(R.string.person_get_white_crystal_later);
        }
    }

    private void setAvailableWhiteCrystalCountTextView() {
        mAvailableWhiteCrystalCountTextView.setText(getString(R.string.person_crystal_count_prefix) + String.valueOf(mPersonModel.getChestNextBonusCount()));
    }

    /**
     * Splits the offers between the two adapters. The first pass puts the first two offers that
     * have bonus gifts into the list. The grid then gets the first four gift-less offers if none
     * had gifts, two if one did, and none if two did. For example, [A gift, B, C, D gift] puts A
     * and D in the list and leaves the grid empty, while [A gift, B, C, D] gives list A and grid
     * B, C. Null entries are skipped in both passes. A null or empty input changes nothing, so the
     * previous items and heights stay.
     */
    private void setRechargeItems(List<Types.SPropDiscountInfo> itemInfoList) {
        List<Types.SPropDiscountInfo> listAdapterItemInfoList = new ArrayList<Types.SPropDiscountInfo>();
        List<Types.SPropDiscountInfo> gridAdapterItemInfoList = new ArrayList<Types.SPropDiscountInfo>();

        if (itemInfoList != null && itemInfoList.size() > 0) {
            // up to two items with bonus gifts go to the list, the grid is filled with items without gifts
            int hasGiftItemCount = 0;
            for (Types.SPropDiscountInfo itemInfo : itemInfoList) {
                if (hasGiftItemCount == 2) {
                    break;
                }

                if (hasGiftItemCount < 2 && itemInfo != null && itemInfo.bonusGifts != null && itemInfo.bonusGifts.size() > 0) {
                    ++hasGiftItemCount;
                    listAdapterItemInfoList.add(itemInfo);
                }
            }

            int hasNoGiftItemCount = 0;
            if (hasGiftItemCount == 0) {
                hasNoGiftItemCount = 4;
            } else if (hasGiftItemCount == 1) {
                hasNoGiftItemCount = 2;
            }

            if (hasNoGiftItemCount > 0) {
                int loopCount = 0;
                for (Types.SPropDiscountInfo itemInfo : itemInfoList) {
                    if (loopCount == hasNoGiftItemCount) {
                        break;
                    }

                    if (loopCount < hasNoGiftItemCount && itemInfo != null && (itemInfo.bonusGifts == null || itemInfo.bonusGifts.size() == 0)) {
                        ++loopCount;
                        gridAdapterItemInfoList.add(itemInfo);
                    }
                }
            }

            // Both adapters are replaced before setRechargeViewSize, which reads their new counts.
            giftListAdapter.setItems(listAdapterItemInfoList);
            giftGridAdapter.setItems(gridAdapterItemInfoList);
            setRechargeViewSize();
        }
    }

    /**
     * Refreshes the crystal counts, then picks the claim state from the sign of getChestDelta. A
     * positive delta starts the model's timer and disables the button. Zero stops the timer,
     * enables the button and zeroes the countdown. A negative delta stops the timer, disables the
     * button with the completed label and zeroes the countdown.
     */
    private void init() {
        setCrystalCountTextView();

        int chestDelta = mPersonModel.getChestDelta();
        if (chestDelta > 0) {
            mPersonModel.startGetWhiteCrystalTimer();
            setGetCrystalButtonState(false);
        } else if (chestDelta == 0) {
            mPersonModel.stopGetWhiteCrystalTimer();
            setGetCrystalButtonState(true);
            mPersonWhiteCrystalTimerLayout.updateTimerText(0, 0, 0);
        } else {
            mPersonModel.stopGetWhiteCrystalTimer();
            setGetCrystalButtonState(false);
            // Must come after setGetCrystalButtonState, which would otherwise overwrite this label
            // with the later text.
            mGetCrystalButton.setText(R.string.person_get_white_crystal_complete);
            mPersonWhiteCrystalTimerLayout.updateTimerText(0, 0, 0);
        }
    }

    /**
     * Does nothing for a null offer or while the activity is paused or stopped, so no dialog opens
     * in the background. The new dialog replaces the field. Only EPaymentTypeZhiFuBao and
     * EPaymentTypeUnionPay selections send a charge; any other type returns without a request.
     */
    private void showSelectRechargeTypeDialog(final Types.SPropDiscountInfo itemInfo) {
        if (itemInfo == null) {
            return;
        }

        if (getActivityState() == VLActivity.ActivityState.ActivityPaused || getActivityState() == VLActivity.ActivityState.ActivityStopped) {
            return;
        }

        dialog = new PersonSelectRechargeDialog();
        dialog.setSelectRechargeTypeListener(new PersonSelectRechargeDialog.OnSelectRechargeTypeListener() {

            @Override
            public void onSelectRechargeType(Types.TPaymentType paymentType) {
                if (paymentType == Types.TPaymentType.EPaymentTypeZhiFuBao || paymentType == Types.TPaymentType.EPaymentTypeUnionPay) {
                    if (!NetworkUtils.isNetworkAvailable(PersonChestActivity.this)) {
                        Toast.makeText(PersonChestActivity.this, R.string.network_not_available, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The offer is captured from the tapped item, and the reply arrives in
                    // onSendCharge.
                    mPersonModel.sendCharge(paymentType, itemInfo);
                }
            }

        });
        dialog.show(this);
    }

    /**
     * Starts the given activity with a plain explicit intent; no transition is set here.
     */
    private void startActivityWithAnim(Class<? extends Activity> activityClass) {
        Intent intent = new Intent(this, activityClass);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

        this.pause = false;
        setHeadImageView(mPersonModel.getChestBannerImageUrl());
        setAvailableWhiteCrystalCountTextView();
        init();
        // Offers cached in the model are shown first, and onQueryDiscountList replaces them when a
        // new list arrives.
        setRechargeItems(mPersonModel.getRechargeItems());
        // Passes this activity as the callback; queryMyPropsInfo then redraws the crystal counts,
        // and onDestroy removes the callback.
        NativeMapModel.queryMyPropsInfo(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.pause = true;
        // Dismisses the last recharge dialog on pause; the field is not cleared, so a later pause
        // calls dismiss on it again.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        NotificationCenter.INSTANCE.removeObserver(this);
        NativeMapModel.removeCallback(this);
        // The claim timer is stopped here because init may have started it, and the activity stays
        // an observer until this point.
        mPersonModel.stopGetWhiteCrystalTimer();
        super.onDestroy();
    }

    @Override
    public boolean isPaused() {
        return pause;
    }

    @Override
    public void onTime(int hour, int minute, int second) {
        // && binds tighter than ||, so init re-runs when the countdown hits exactly 0:0:0 or when
        // any part is negative, e.g. onTime(0, 0, 0) or onTime(-1, 0, 0).
        if (hour == 0 && minute == 0 && second == 0 || hour < 0 || minute < 0 || second < 0) {
            init();
        }

        // Negative parts are drawn as zeros and the next-bonus count is read again; otherwise the
        // tick is shown as given.
        if (hour < 0 || minute < 0 || second < 0) {
            mPersonWhiteCrystalTimerLayout.updateTimerText(0, 0, 0);
            setAvailableWhiteCrystalCountTextView();
        } else {
            mPersonWhiteCrystalTimerLayout.updateTimerText(hour, minute, second);
        }
    }

    @Override
    public void onGetWhiteCrystal(boolean success, int nWhiteCrystalCount) {
        if (success) {
            // This local dialog shadows the recharge dialog field, so onPause never dismisses a
            // claim success dialog.
            PersonGetWhiteCrystalSuccessDialog dialog = new PersonGetWhiteCrystalSuccessDialog();
            Bundle bundle = new Bundle();
            // The claimed amount goes into the dialog's arguments under the key
            // white_crystal_count.
            bundle.putInt("white_crystal_count", nWhiteCrystalCount);
            dialog.setArguments(bundle);
            dialog.show(this);

            setAvailableWhiteCrystalCountTextView();
            init();
        } else {
            MFToast.makeText(this, 2, getString(R.string.person_get_white_crystal_fail), 2000).show();
        }
    }

    @Override
    public void onSendCharge(int nResult, Types.TPaymentType paymentType, String strErrorDesc, String strUrl) {
        // nResult 1 is the only success value handled. On success, EPaymentTypeZhiFuBao opens
        // PersonPayActivity with strUrl, EPaymentTypeUnionPay hands strUrl to an ACTION_VIEW
        // intent, and any other type is reported as a failed recharge. On failure, strErrorDesc is
        // shown when it is present, and a generic failure text otherwise.
        if (nResult == 1) {
            if (paymentType == Types.TPaymentType.EPaymentTypeZhiFuBao) {
                PersonPayActivity.startActivity(this, strUrl);
            } else if (paymentType == Types.TPaymentType.EPaymentTypeUnionPay) {
                Intent myIntent = new Intent();
                myIntent.setAction(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(strUrl);
                myIntent.setData(uri);
                startActivity(myIntent);
            } else {
                MFToast.makeText(this, 2, getString(R.string.person_recharge_fail), 2000).show();
            }
        } else {
            if (StringUtils.isNullOrEmpty(strErrorDesc)) {
                MFToast.makeText(this, 2, getString(R.string.person_recharge_fail), 2000).show();
            } else {
                MFToast.makeText(this, 2, strErrorDesc, 2000).show();
            }
        }
    }

    @Override
    public void onChargeSuccess() {
        // Only the crystal counts are refreshed after a successful charge; the offer lists stay as
        // they are.
        MFToast.makeText(this, 1, getString(R.string.person_recharge_success), 2000).show();
        setCrystalCountTextView();
    }

    @Override
    public void onChargeFail() {
        MFToast.makeText(this, 2, getString(R.string.person_recharge_fail), 2000).show();
    }

    @Override
    public void onChargeCancel() {
        MFToast.makeText(this, 0, getString(R.string.person_recharge_cancel), 2000).show();
    }

    @Override
    public void onQueryDiscountList(List<Types.SPropDiscountInfo> tDiscountList) {
        // Replaces both adapters' items; a null or empty list leaves the current offers shown.
        setRechargeItems(tDiscountList);
    }

    @Override
    public void onBoxLogin() {
        // Login refreshes the claim state and the next-bonus count, the same pair onResume
        // updates.
        init();
        setAvailableWhiteCrystalCountTextView();
    }

    @Override
    public void queryMyPropsInfo() {
        setCrystalCountTextView();
    }

}
