/*
 * Shows a dialog where the user picks a portrait decoration for the guest mToUid from paged
 * one-row grids and applies it. Construction builds the views, asks whether the guest already has
 * a decoration, and loads the items through a two-step task. Picks flow from the grid click
 * listener to selectedItem, which previews the item and refreshes the price. Bus events are bound
 * in show and unbound in dismiss. One reply marks the decoration as used and locks the Use button;
 * the other reports the send result, which closes the dialog except on low balance, where a charge
 * prompt is shown.
 */
package com.duowan.cydemex.engagement.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MFToast;
import com.duowan.cydemex.common.MessageBox;
import com.duowan.cydemex.common.scheduler.YYTaskExecutor;
import com.duowan.cydemex.engagement.EngagementModel;
import com.duowan.cydemex.engagement.plugin.PluginModel;
import com.duowan.cydemex.person.ChargeActivity;
import com.duowan.cydemex.person.PersonModel;
import com.duowan.cydemex.util.Image;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import nativemap.java.Types;
import com.ixrozo.model.NewFtsCenterModel;
import com.ixrozo.model.event.Get_PortraitDecorationIfUse_EventArgs;
import com.ixrozo.model.event.Get_UserPortraitDecoration_EventArgs;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.androidlib.util.sdk.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 变脸配饰
 */
public class PortraitDecorationDialog extends Dialog implements View.OnClickListener, EventCompat {

    private ViewPager mViewPager;
    private FacePageAdapter mPagerAdapter;
    /**
     * One row of four columns per page, so each page holds four items.
     */
    private static final int NUMCOLUMN = 4;
    private static final int PAGESIZE = NUMCOLUMN * 1;

    private List<DecorationItem> mDecorationItems;
    private Context mContext;
    private PluginModel mPluginModel;
    private ImageView mPortrait;
    private TextView mPrice;
    private DecorationItem mSelectedDecorationItem;
    private String mPortraitUrl;
    /**
     * Set only by a positive used reply and never cleared; it blocks the Use action and replaces
     * the price text.
     */
    private boolean mIsUsed;
    private EngagementModel mEngagementModel;
    /**
     * In-page index of the last grid click, shared by every page's adapter; it stays -1 until the
     * user clicks, even though the first item is preselected.
     */
    private int mSelectedPosition = -1;
    private ImageView mFunnyAvatar;
    private Button mUse;
    private long mToUid;

    public PortraitDecorationDialog(Context context, long toUid) {
        super(context);
        mToUid = toUid;
        // init reads getContext(), not mContext, because mContext is assigned only after init
        // returns.
        init();
        mContext = context;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the used label and locked button each time the window gains or loses focus.
        setUsedDecoration();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.use:
                if (!mIsUsed) {// 已经使用后点击无效
                    usePortraitDecoration();
                }
                break;
        }
    }

    /**
     * Checks in order for a selected item with info, an explicit grid click, the caller's cap
     * level, and both users still in the act. It shows a toast and stops at the first failure;
     * only then does it send the request, whose result arrives in onAnimEmotionReceive.
     */
    private void usePortraitDecoration() {
        if (mSelectedDecorationItem == null || mSelectedDecorationItem.portraitDecorationInfo == null) {
            return;
        }
        if (mSelectedPosition == -1) {
            MFToast.showError(getContext(), "请选择变脸卡");
            return;
        }
        Types.SGuestSeatInfo seatInfoForGuest = mEngagementModel.getSeatInfoForGuest(LoginApi.INSTANCE.getUid());
        // The cap-level check is skipped when the current user has no seat info or extended info;
        // for example, bestLevel 2 against requireCapLevel 3 blocks the use.
        if (seatInfoForGuest != null && seatInfoForGuest.bestExtInfo != null && seatInfoForGuest.bestExtInfo.bestLevel < mSelectedDecorationItem.portraitDecorationInfo.requireCapLevel) {
            MFToast.showError(getContext(), String.format("拥有%d级帽子可用", mSelectedDecorationItem.portraitDecorationInfo.requireCapLevel));
            return;
        }
        if (!mEngagementModel.isInAct(mToUid)) {
            MFToast.showError(getContext(), "嘉宾已下座,无法使用变脸卡");
            return;
        }
        if (!mEngagementModel.isInAct(LoginApi.INSTANCE.getUid())) {
            MFToast.showError(getContext(), "你已下座,无法使用变脸卡");
            return;
        }

        NewFtsCenterModel.getInstance().sendUserPortraitDecoration(mToUid, mSelectedDecorationItem.portraitDecorationInfo.decorationId);
    }

    @BusEvent
    public void onAnimEmotionReceive(Get_UserPortraitDecoration_EventArgs args) {
        // Success closes the dialog. Low balance returns early and leaves the dialog open behind
        // the charge prompt. Every other result shows an error toast and then falls through to
        // dismiss.
        Types.TFtsLogicResult result = args.getResult();
        if (Types.TFtsLogicResult.EFtsLogicResultSuccess.equals(result)) {
            dismiss();
            return;
        } else if (Types.TFtsLogicResult.EFtsLogicResultBalanceNotEnough.equals(result)) {
            showChargeMessage();
            return;
        } else if (Types.TFtsLogicResult.EFtsLogicResultAlreadyUseDecoration.equals(result)) {
            MFToast.showError(getContext(), "已被冠名");
        } else if (Types.TFtsLogicResult.EFtsLogicResultCapLevelError.equals(result)) {
            MFToast.showError(getContext(), "帽子等级不够,无法使用");
        } else if (Types.TFtsLogicResult.EFtsLogicResultNotGuest.equals(result)) {
            MFToast.showError(getContext(), "变脸卡需要上座嘉宾才能使用");
        } else {
            MFToast.showError(getContext(), "使用失败");
        }
        dismiss();

    }

    private void showChargeMessage() {
        // Both buttons hide the box; the second also opens the charge screen from the clicked
        // button's context.
        final MessageBox messageBox = new MessageBox(mContext);
        messageBox.setText(R.string.cydemex_send_gift_result_not_enough_balance);
        messageBox.setButtonText(R.string.common_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageBox.hideMsgBox();
            }
        }, R.string.engagement_gift_charge, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageBox.hideMsgBox();
                ChargeActivity.navigateFrom(v.getContext());
            }
        });
        messageBox.showMsgBox();
    }

    private void init() {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent);
            // requestFeature runs before setContentView because Android rejects feature requests
            // once content has been added.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        setCanceledOnTouchOutside(true);
        mPluginModel = GlobalAppManager.getModel(PluginModel.class);
        mEngagementModel = GlobalAppManager.getModel(EngagementModel.class);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.engagement_title_dialog, null);
        mUse = (Button) view.findViewById(R.id.use);
        mPrice = (TextView) view.findViewById(R.id.price);
        ImageView close = (ImageView) view.findViewById(R.id.close);
        setContentView(view);
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // The pager is looked up through the dialog, which finds it only because setContentView
        // has already run.
        mViewPager = (ViewPager) findViewById(R.id.engagement_face_Pages);
        mPagerAdapter = new FacePageAdapter(getContext(), PAGESIZE, NUMCOLUMN);
        mViewPager.setAdapter(mPagerAdapter);
        mPortrait = (ImageView) view.findViewById(R.id.portrait);
        mFunnyAvatar = (ImageView) view.findViewById(R.id.funnyAvatar);
        PersonModel personModel = GlobalAppManager.getModel(PersonModel.class);
        Types.SPersonBaseInfo personBaseInfo = personModel.getPersonBaseInfo(mToUid);
        // Without cached base info for the guest, the portrait stays empty and mPortraitUrl stays
        // null.
        if (personBaseInfo != null) {
            mPortraitUrl = personBaseInfo.portrait;
            Image.load(mPortraitUrl, mPortrait);
        }
        // The reply to this query reaches onPortraitDecorationIfUseReceive only while the event
        // binder is bound.
        queryDecorationStatus();
        mPagerAdapter.setItemSelectedListener(new ItemSelectedListener() {
            @Override
            public void selectedItem(DecorationItem info) {
                mSelectedDecorationItem = info;
                // Previews the pick on the funny avatar only when the item carries decoration
                // info; the price is refreshed either way.
                if (mSelectedDecorationItem != null && mSelectedDecorationItem.portraitDecorationInfo != null) {
                    mPluginModel.showDecoration(mFunnyAvatar, mSelectedDecorationItem.portraitDecorationInfo.decorationId);
                }
                setPrice();
            }
        });

        close.setOnClickListener(this);

        mUse.setOnClickListener(this);

        // The first runnable fetches the items and preselects the first one. The second reads the
        // mDecorationItems produced by the first, so it depends on the first having finished; it
        // fills the price and the pages.
        YYTaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                mDecorationItems = mPluginModel.getFaceItems();
                if (mDecorationItems != null && mDecorationItems.size() > 0) {
                    // Preselection sets mSelectedDecorationItem but not mSelectedPosition, so the
                    // Use button still asks for an explicit pick.
                    mSelectedDecorationItem = mDecorationItems.get(0);
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                setPrice();
                mPagerAdapter.setFaceInfos(mDecorationItems);
            }
        });
    }

    @BusEvent
    public void onPortraitDecorationIfUseReceive(Get_PortraitDecorationIfUse_EventArgs e) {
        // A false reply changes nothing, so an earlier used state is never undone.
        if (e.getUsed()) {
            mIsUsed = true;
            setUsedDecoration();
        }
    }

    private void setUsedDecoration() {
        if (mIsUsed) {
            mPrice.setText("已被变脸");
            // The button is shown pressed and made unclickable; onClick also checks mIsUsed before
            // acting.
            mUse.setPressed(true);
            mUse.setClickable(false);
        }

    }

    /**
     * When used, shows the used label instead of a price. Otherwise it formats the selected item's
     * cost and duration, and leaves the text untouched if nothing with info is selected.
     */
    private void setPrice() {
        if (mIsUsed) {
            setUsedDecoration();
        } else {
            if (mSelectedDecorationItem != null && mSelectedDecorationItem.portraitDecorationInfo != null) {
                Types.SPortraitDecorationInfo info = mSelectedDecorationItem.portraitDecorationInfo;
                // Duration is validTime in seconds divided by 3600 with integer division, so 5400
                // shows as 1.
                SpannableString spannableString = new SpannableString(info.crystal + "紫水晶" + "/" + info.validTime / 3600 + "小时");
                int balanceLength = String.valueOf(info.crystal).length();
                int timeLength = String.valueOf(info.validTime / 3600).length();
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff924a")),
                        0, balanceLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The second span skips the three-character unit label and the slash. With crystal
                // 520 and validTime 7200, the amount spans 0 to 3 and the hours digit spans 7 to
                // 8.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff924a")),
                        balanceLength + 4, balanceLength + 4 + timeLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mPrice.setText(spannableString);
            }
        }
    }


    @Override
    public void show() {
        super.show();
        // Events are bound after the window is shown and unbound in dismiss, so the handlers run
        // only while the dialog is up.
        onEventBind();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        onEventUnBind();
    }

    private void queryDecorationStatus() {
        NewFtsCenterModel.getInstance().sendQueryIsDecorationUsed(mToUid);
    }

    /**
     * Pager over one GridView per page. Pages are built or reused in setFaceInfos, and getCount is
     * the number of grids built so far.
     */
    private class FacePageAdapter extends PagerAdapter {
        private Context mContext;
        private int mPageSize;
        private int mNumColumn;

        private List<GridView> mPageViews = new ArrayList<GridView>();
        private ItemSelectedListener itemSelectedListener;

        FacePageAdapter(Context context, int pageSize, int numColumn) {
            mContext = context;
            mPageSize = pageSize;
            mNumColumn = numColumn;
        }


        @Override
        public Object instantiateItem(View view, int position) {
            ((ViewPager) (view)).addView(mPageViews.get(position));
            // The grid itself is the key object, which isViewFromObject matches by identity.
            return mPageViews.get(position);
        }


        void setFaceInfos(List<DecorationItem> decorationItems) {
            // Ceiling division: 9 items with page size 4 give 2 + 1 = 3 pages.
            int pageCount = decorationItems.size() / mPageSize + (decorationItems.size() % mPageSize > 0 ? 1 : 0);

            for (int i = 0; i < pageCount; i++) {
                GridView gridView;
                TitleCardAdapter adapter;
                // Existing grids are reused with their adapters refilled. Grids beyond the new
                // page count are kept, so the page count never shrinks.
                if (mPageViews.size() > i) {
                    gridView = mPageViews.get(i);
                    adapter = (TitleCardAdapter) gridView.getAdapter();
                } else {
                    gridView = (GridView) LayoutInflater.from(mContext).inflate(R.layout.gridview_title_card_dialog, null);
                    gridView.setNumColumns(mNumColumn);
                    gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
                    gridView.setVerticalSpacing(0);
                    gridView.setHorizontalSpacing(0);
                    gridView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                    gridView.setGravity(Gravity.CENTER);

                    adapter = new TitleCardAdapter();
                    gridView.setAdapter(adapter);
                    mPageViews.add(gridView);
                }
                int from = mPageSize * i;
                // The last page is clipped to the list end: for 9 items, page index 2 covers item
                // indexes 8 up to 9.
                int to = Math.min(mPageSize * i + mPageSize, decorationItems.size());
                adapter.setItems(decorationItems.subList(from, to));

                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // position is the index inside the clicked page, not in the whole list.
                        DecorationItem info = (DecorationItem) parent.getAdapter().getItem(position);
                        for (GridView gridView : mPageViews) {
                            ((TitleCardAdapter) gridView.getAdapter()).setSelected(position);
                            if (itemSelectedListener != null) {
                                itemSelectedListener.selectedItem(info);
                            }
                        }

                    }
                });


            }
            // getItemPosition keeps the default unchanged result, so existing pages are not
            // recreated; reused grids update through their own adapters.
            notifyDataSetChanged();
        }

        @Override
        public void destroyItem(View view, int position, Object object) {
            ((ViewPager) (view)).removeView(mPageViews.get(position));
        }

        @Override
        public int getCount() {
            return mPageViews.size();
        }

        @Override
        public int getItemPosition(Object object) {

            return super.getItemPosition(object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {

            return view == object;
        }

        @Override
        public Parcelable saveState() {

            // Returning null means no pager state is saved.
            return null;
        }

        void setItemSelectedListener(ItemSelectedListener listener) {
            itemSelectedListener = listener;
        }
    }

    private class TitleCardAdapter extends BaseAdapter<DecorationItem> {

        public void setSelected(int position) {
            // This writes the outer dialog's shared index, so every adapter's highlight depends on
            // the same value.
            mSelectedPosition = position;
            notifyDataSetChanged();
        }

        @Override
        @SuppressWarnings("unchecked")
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder;
            if (view == null) {
                Context ctx = parent.getContext();
                view = LayoutInflater.from(ctx).inflate(R.layout.item_funny_gift, null);
                holder = new ViewHolder();
                holder.faceImage = (ImageView) view.findViewById(R.id.face);
                holder.faceName = (TextView) view.findViewById(R.id.name);
                holder.convertView = view;
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            DecorationItem info = getItem(position);

            // A highlight needs both the in-page index and the exact selected item, so the
            // preselected first item is not highlighted until it is clicked.
            if (position == mSelectedPosition && info == mSelectedDecorationItem) {
                holder.convertView.setBackgroundResource(R.drawable.selector_face_item);
            } else {
                holder.convertView.setBackgroundResource(R.color.white);
            }

            if (info != null && info.portraitDecorationInfo != null) {
                // A ready drawable is used directly; otherwise the plugin model loads one by
                // emotionId into the view.
                if (info.decorationDrawable != null) {
                    holder.faceImage.setImageDrawable(info.decorationDrawable);
                } else {
                    mPluginModel.setDecorationDrawable(info.portraitDecorationInfo.emotionId, holder.faceImage);
                }
                // A null desc shows as empty text.
                holder.faceName.setText(info.portraitDecorationInfo.desc == null ? "" : info.portraitDecorationInfo.desc.toString());
            }

            return view;
        }

        class ViewHolder {
            View convertView;
            ImageView faceImage;
            TextView faceName;
        }

    }

    public static class DecorationItem {
        Drawable decorationDrawable;
        Types.SPortraitDecorationInfo portraitDecorationInfo;

        public DecorationItem(Drawable decorationDrawable, Types.SPortraitDecorationInfo decorationInfo) {
            this.portraitDecorationInfo = decorationInfo;
            this.decorationDrawable = decorationDrawable;
        }
    }

    private interface ItemSelectedListener {
        /**
         * item被点击事件
         *
         * @param decorationItem 被点击的item
         */
        void selectedItem(DecorationItem decorationItem);
    }

    private EventBinder mPortraitDecorationDialogSniperEventBinder;

    @Override
    public void onEventBind() {
        // The binder is created once and reused across show calls; its own compare-and-set stops
        // duplicate subscriptions.
        if (mPortraitDecorationDialogSniperEventBinder == null) {
            mPortraitDecorationDialogSniperEventBinder = new PortraitDecorationDialog$$EventBinder();
        }
        mPortraitDecorationDialogSniperEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        // Guards against a dismiss that happens before any show, when no binder exists yet.
        if (mPortraitDecorationDialogSniperEventBinder != null) {
            mPortraitDecorationDialogSniperEventBinder.unBindEvent();
        }
    }
}
