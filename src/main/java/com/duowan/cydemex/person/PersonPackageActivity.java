/*
 * Shows the user's backpack: white and purple crystal balances plus a grid of owned gifts.
 * onCreate sets up the back button, the crystal layout and an empty gift adapter. Each onResume
 * asks NativeMapModel for the user's props, passing this activity as the callback. When
 * queryMyPropsInfo fires, it reads fresh balances and gifts from PersonModel into the views.
 * onDestroy removes the callback.
 */
package com.duowan.cydemex.person;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.cydemex.R;
import com.duowan.cydemex.person.adapter.PersonGiftAdapter;
import com.duowan.cydemex.person.layout.PersonCrystalCountLayout;
import com.duowan.cydemex.person.layout.PersonTitleLayout;

import java.util.ArrayList;
import java.util.List;

import nativemap.java.NativeMapModel;
import nativemap.java.Types;
import nativemap.java.callback.NativeMapModelCallback;

/**
 * 我的背包
 *
 */
public class PersonPackageActivity extends MakeFriendsActivity implements NativeMapModelCallback.QueryMyPropsInfoCallback {

    private PersonModel mPersonModel;

    private PersonCrystalCountLayout mCrystalCountLayout;

    private View mGiftEmptyView;
    private GridView giftGridView;
    private PersonGiftAdapter giftAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPersonModel = getModel(PersonModel.class);

        setContentView(R.layout.person_activity_my_package);

        PersonTitleLayout titleLayout = (PersonTitleLayout) findViewById(R.id.personActivityMyPackageTitleLayout);
        titleLayout.setTitle(R.string.person_my_package);
        titleLayout.setLeftTextView(0, 0, R.drawable.topic_back_ic, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mCrystalCountLayout = (PersonCrystalCountLayout) findViewById(R.id.personActivityMyPackageCrystalLayout);
        mCrystalCountLayout.hideCrystalCountIndicatorImageView();

        mGiftEmptyView = findViewById(R.id.personActivityMyPackageGiftEmptyView);

        giftGridView = (GridView) findViewById(R.id.personActivityMyPackageGiftGridView);
        // The adapter starts empty; items only arrive after a props query answers.
        giftAdapter = new PersonGiftAdapter(getLayoutInflater());
        giftGridView.setAdapter(giftAdapter);

    }

    private void setCrystalCountTextView() {

        mCrystalCountLayout.setCrystalCountTextView(mPersonModel.getCrystalCount(Types.TCurrencyType.ECurrencyWhiteCrystal),
                mPersonModel.getCrystalCount(Types.TCurrencyType.ECurrencyPurpleCrystal));

    }

    private void setGiftView() {

        // Gifts come from PersonModel, not from the callback, so the model must already be current
        // when queryMyPropsInfo fires.
        final List<Types.SGiftInfo> giftInfos = mPersonModel.getMyPackageGifts();
        List<Types.SGiftInfo> filtergiftInfos = new ArrayList<>();
        // Keeps only gifts whose prop info exists and is marked visible. For example, three gifts
        // where one id has no prop info and one is hidden leave a single gift in the grid.
        for (Types.SGiftInfo item : giftInfos) {
            Types.PropInfo propInfo = NativeMapModel.getPropInfoById(item.id);
            if (propInfo != null && propInfo.isVisible) {
                filtergiftInfos.add(item);
            }
        }
        // An empty filtered list hides the grid and shows the empty view. setItems is not called
        // then, so the adapter keeps its earlier items behind the hidden grid.
        if (filtergiftInfos != null && filtergiftInfos.size() > 0) {
            mGiftEmptyView.setVisibility(View.GONE);
            giftGridView.setVisibility(View.VISIBLE);
            giftAdapter.setItems(filtergiftInfos);
        } else {
            giftGridView.setVisibility(View.GONE);
            mGiftEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Queried on every resume, so balances and gifts are refreshed each time the screen comes
        // back.
        NativeMapModel.queryMyPropsInfo(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregisters the callback so a late props answer does not reach a destroyed activity's
        // views.
        NativeMapModel.removeCallback(this);
    }

    @Override
    public void queryMyPropsInfo() {
        // This callback is the only place the gift grid gets filled.
        setCrystalCountTextView();
        setGiftView();
    }

}
