/*
 * Shows the user's package: four currency balances and a grid of gift items, or an empty view when
 * none qualify. initViews sets the title and adapter and fills the balances. onResume rebuilds the
 * grid from PackagePropsManager and registers this activity as a listener. onPackageListChange
 * unregisters first and then refreshes both, so it handles one change per resume. onDestroy
 * unregisters.
 */
package com.duowan.cydemex.person;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.duowan.cydemex.BaseActivity;
import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MFTitle;
import com.duowan.cydemex.gift.PackagePropsManager;
import com.duowan.cydemex.giftmodel.proto.entity.props.GiftPackItemInfo;
import com.duowan.cydemex.giftmodel.proto.entity.props.PropInfo;
import com.duowan.yylove.pay.PayModel;
import com.duowan.cydemex.person.adapter.PackageGiftAdapter;
import com.duowan.cydemex.person.widget.MoneyItem;
import com.duowan.cydemex.util.FP;
import nativemap.java.Types;

import java.util.ArrayList;
import java.util.List;

public class MyPackageActivity extends BaseActivity implements PackagePropsManager.PackageListChangeListener {
    @BindView(R.id.mftitle)
    MFTitle mfTitle;

    @BindView(R.id.my_package_grid_view)
    GridView myPackageGridView;

    @BindView(R.id.my_package_empty)
    LinearLayout mGiftEmptyView;

    private PackageGiftAdapter giftAdapter;

    @BindView(R.id.money_purple_item)
    MoneyItem moneyPurpleItem;

    @BindView(R.id.money_white_item)
    MoneyItem moneyWhiteItem;

    @BindView(R.id.money_y_item)
    MoneyItem moneyYItem;

    @BindView(R.id.money_purple_ticket_item)
    MoneyItem moneyPurpleTicketItem;

    private PersonModel mPersonModel;

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_package;
    }

    @Override
    public void initViews() {
        mPersonModel = GlobalAppManager.getModel(PersonModel.class);
        mfTitle.setTitle(R.string.person_my_package);
        mfTitle.setLeftBtn(R.drawable.loveshow_common_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        giftAdapter = new PackageGiftAdapter();
        myPackageGridView.setAdapter(giftAdapter);
        // Balances are filled here and again on a package change, not on each resume.
        updateMoneyItems();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setGiftView();
        // Registered after the grid is filled, so the next change redraws on top of the current
        // list.
        PackagePropsManager.getInstance().addPackageListChangeListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PackagePropsManager.getInstance().removePackageListChangeListener(this);
    }

    private void setGiftView() {
        List<GiftPackItemInfo> giftInfos = PackagePropsManager.getInstance().getGiftInfoList();
        // A null or empty list shows the empty view.
        if(FP.empty(giftInfos)) {
            myPackageGridView.setVisibility(View.GONE);
            mGiftEmptyView.setVisibility(View.VISIBLE);
        } else {
            List<Types.SGiftInfo> infos = new ArrayList<>();
            for (GiftPackItemInfo item : giftInfos) {
                Types.SGiftInfo sGiftInfo;
                PropInfo info = item.getPropInfo();
                // An item is shown when its PropInfo exists and visible is exactly "true", or when
                // its props id is 20056, which is shown whatever its visibility.
                if (info != null && ("true".equals(info.getVisible()) || info.getPropsId() == 20056)) {
                    sGiftInfo = new Types.SGiftInfo();
                    sGiftInfo.id = info.getPropsId();
                    sGiftInfo.count = item.getCount();
                    infos.add(sGiftInfo);
                }
            }
            // If every item was filtered out, the empty view is shown, as for an empty list.
            if(infos.size() > 0) {
                mGiftEmptyView.setVisibility(View.GONE);
                myPackageGridView.setVisibility(View.VISIBLE);
                giftAdapter.setItems(infos);
            }else {
                myPackageGridView.setVisibility(View.GONE);
                mGiftEmptyView.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void onPackageListChange() {
        // Removes itself before refreshing, so later changes are ignored until the next onResume
        // registers again.
        PackagePropsManager.getInstance().removePackageListChangeListener(this);
        updateMoneyItems();
        setGiftView();
    }

    private void updateMoneyItems() {
        // Needs mPersonModel, which initViews sets before calling this. Crystal counts come from
        // PersonModel and the other two balances from PayModel.
        moneyPurpleItem.updateMoney(String.valueOf(mPersonModel.getCrystalCount(Types.TCurrencyType.ECurrencyPurpleCrystal)), 2);
        moneyWhiteItem.updateMoney(String.valueOf(mPersonModel.getCrystalCount(Types.TCurrencyType.ECurrencyWhiteCrystal)), 3);
        moneyYItem.updateMoney(String.valueOf(GlobalAppManager.getModel(PayModel.class).getYMoney()), 1);
        moneyPurpleTicketItem.updateMoney(String.valueOf(GlobalAppManager.getModel(PayModel.class).getPurpleTicket()), 4);
    }

    /**
     * Starts with a plain Intent that carries no extras.
     */
    public static void navigateFrom(Context context) {
        Intent intent = new Intent(context, MyPackageActivity.class);
        context.startActivity(intent);
    }
}
