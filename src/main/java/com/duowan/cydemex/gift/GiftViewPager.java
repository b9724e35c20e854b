/*
 * A RelativeLayout that shows a gift catalogue as pages of ten in a ViewPager, with a five-column
 * grid on each page and a circle indicator beneath. Callers hand in the full list through
 * setGifts, and the inner pager adapter splits it into per-page sublists. That adapter reuses
 * existing grids, creates missing ones and drops surplus ones from the end. A tap in any grid
 * pushes the chosen gift into every page's GiftAdapter, so only matching cells are highlighted,
 * and an OnSelectedGift_EventArgs event is posted when the selection reference changes.
 * setAppointedGift jumps to the page that holds a given gift id and applies the same selection
 * path.
 */
package com.duowan.cydemex.gift;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MFToastUtil;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.engagement.eventargs.OnSelectedGift_EventArgs;
import com.cydemex.mobile.widget.ExpandableHeightGridView;
import com.duowan.cydemex.main.widget.viewpagerindicator.CirclePageIndicator;
import com.duowan.cydemex.util.Image;
import com.duowan.cydemex.util.StringUtils;
import com.duowan.cydemex.util.ToastUtil;
import com.duowan.cydemex.vl.VLUtils;
import nativemap.java.Types;
import com.yy.androidlib.util.sdk.BaseAdapter;
import com.yy.mobile.RxBus;

import java.util.ArrayList;
import java.util.List;

public class GiftViewPager extends RelativeLayout {

    /**
     * Gifts per page. With five columns this gives two rows per grid, and it is also the divisor
     * that turns a list index into a page index in setAppointedGift.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Passed to GuidePageAdapter as the grid column count.
     */
    private static final int FACTOR = 5;

    private ViewPager mViewPager;
    private GuidePageAdapter mPagerAdapter;
    private CirclePageIndicator mIndicator;

    /**
     * The last list passed to setGifts, kept as given and returned by getGiftInfoList.
     */
    private List<GiftInfo> mGiftInfoList;

    private static final String TAG = "GiftViewPager";


    /**
     * Corner radii in GradientDrawable order (x,y pairs for top-left, top-right, bottom-right,
     * bottom-left). The top-left corner is rounded by 12 and the bottom-right by 15; the other two
     * corners stay square.
     */
    private static float[] topDescRadii = new float[]{12, 12,
            0, 0,
            15, 15,
            0, 0};

    /**
     * Pager adapter whose pages are the grids held in mPageViews. It also keeps the single
     * selected gift that is shared across all pages.
     */
    static class GuidePageAdapter extends PagerAdapter {

        private Context mContext;
        private int mPageSize;
        private int mNumColumn;

        /**
         * The selected gift. It is compared by reference so that an event is posted only when it
         * changes, and it is read directly by setAppointedGift.
         */
        private GiftInfo mSelectedGift;

        /**
         * One grid per page, indexed by page number. The pager's count and positions come straight
         * from this list.
         */
        private List<GridView> mPageViews = new ArrayList<GridView>();
        private ViewPager mViewPager;

        GuidePageAdapter(Context context, int pageSize, int numColumn,
                         ViewPager viewPager) {
            mContext = context;
            mPageSize = pageSize;
            mNumColumn = numColumn;
            mViewPager = viewPager;
        }

        /**
         * Returns the grid itself as the page key, so isViewFromObject can match it by identity.
         */
        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(mPageViews.get(position));
            return mPageViews.get(position);
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        /**
         * Pages still in mPageViews keep their index on notifyDataSetChanged and trimmed pages are
         * dropped, so content changes have to go through each grid's own adapter rather than by
         * replacing pages.
         */
        @Override
        public int getItemPosition(Object object) {
            int index = mPageViews.indexOf(object);
            return index >= 0 ? index : POSITION_NONE;
        }

        @Override
        public int getCount() {
            return mPageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * No page state is saved. After a restore, pages exist only once setGifts rebuilds them.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        /**
         * Rebuilds the pages from the full list. Existing grids keep their adapters and only get
         * new sublists, so scroll position and view objects survive repeated calls.
         */
        public void setGifts(final List<GiftInfo> gifts) {
            // On null or empty input the current pages and selection are left untouched, so the
            // previous gifts stay on screen.
            if (gifts == null || gifts.size() == 0) {
                MLog.info(TAG, "gifts is null or gifts.size == 0");
                return;
            }

            // Ceiling division: 23 gifts with a page size of 10 give 2 full pages plus 1 for the
            // remainder of 3, so 3 pages.
            int pages = gifts.size() / mPageSize + ((gifts.size() % mPageSize) > 0 ? 1 : 0);
            MLog.debug(TAG, "setGifts mPageViewsSize:%d pages:%d", mPageViews.size(), pages);

            // Surplus grids are dropped from the end. The remaining pages keep their indices,
            // which getItemPosition relies on.
            while (pages < mPageViews.size()) {
                int pageIndex = mPageViews.size() - 1;
                // destroyItem is given the grid taken from mPageViews before the entry is removed
                // from the list.
                destroyItem(mViewPager, pageIndex, mPageViews.get(pageIndex));
                mPageViews.remove(pageIndex);
            }

            MLog.debug(TAG, "setGifts after remove, mPageViewsSize:%d pages:%d mPageViews:%d", mPageViews.size(), pages, mPageViews.hashCode());
            // Every page, new or reused, gets its sublist and a fresh click listener on each call.
            for (int i = 0; i < pages; i++) {
                GridView gridView;
                GiftAdapter giftAdapter;
                // A grid already exists for this index, so it is reused. Its adapter is always the
                // GiftAdapter set when the grid was created.
                if (mPageViews.size() > i) {
                    gridView = mPageViews.get(i);
                    giftAdapter = (GiftAdapter) gridView.getAdapter();
                } else {
                      /*create a new page grid and its adapter*/
                    gridView = new ExpandableHeightGridView(mContext);
                    gridView.setSelector(R.drawable.common_empty_list_selector);
                    gridView.setNumColumns(mNumColumn);
                    gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
                    gridView.setVerticalSpacing(VLUtils.dip2px(4));
                    gridView.setHorizontalSpacing(VLUtils.dip2px(4));
                    gridView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
                    gridView.setGravity(Gravity.CENTER);
                    giftAdapter = new GiftAdapter();
                    // A default selection of the first gift is made only when page 0 is being
                    // created. On later calls the existing selection is kept, even if that gift is
                    // no longer in the list.
                    if (i == 0) {
                        giftAdapter.setSelectedGift(gifts.get(0));
                        updateSelectedGift(gifts.get(0));
                    }
                    gridView.setAdapter(giftAdapter);
                    mPageViews.add(gridView);
                }
                // Page i covers [i*10, min((i+1)*10, size)). With 23 gifts, page 2 covers indices
                // 20 to 22.
                int start = i * mPageSize, end = Math.min((i + 1) * mPageSize, gifts.size());
                giftAdapter.setItems(gifts.subList(start, end));
                // The listener reads the tapped gift from the grid's own adapter, then applies it
                // to all grids so that a highlight on another page is cleared.
                gridView.setOnItemClickListener(new GridView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        GiftInfo gift = (GiftInfo) parent.getAdapter().getItem(position);
                        for (GridView gridView : mPageViews) {
                            GiftAdapter adapter = (GiftAdapter) gridView.getAdapter();
                            adapter.setSelectedGift(gift);
                        }
                        updateSelectedGift(gift);
                        // The gift's tip, if it is not blank, is shown as a toast for 2000 ms on
                        // every tap, even when the gift was already selected.
                        if (gift != null && !StringUtils.isBlank(gift.tip)) {
                            MFToastUtil.showGiftTipToast(gift.tip, 2000);
                        }
                    }
                });
            }

            notifyDataSetChanged();
        }

        /**
         * Posts on the default bus only when the reference changes. Re-selecting the same object
         * sends no event.
         */
        private void updateSelectedGift(GiftInfo gift) {
            if (mSelectedGift != gift) {
                mSelectedGift = gift;
                RxBus.getDefault().post(new OnSelectedGift_EventArgs(mSelectedGift));
            }
        }

        /**
         * Pushes the selection into every page's adapter, then updates the shared selection. With
         * no pages yet, nothing is stored and no event is posted.
         */
        public void setGiftAdapterSelectedGift(GiftInfo gift, int page) {
            final int pageCount = mPageViews.size();
            if (pageCount > 0) {
                for (int i = 0; i < pageCount; ++i) {
                    GridView gridView = mPageViews.get(i);
                    GiftAdapter adapter = (GiftAdapter) gridView.getAdapter();
                    adapter.setSelectedGift(gift);
                }
                updateSelectedGift(gift);
            }
        }

        public GiftInfo getSelectedGift() {
            return mSelectedGift;
        }
    }

    /**
     * Display model for one cell. The cell's layout is chosen from these flags and strings in
     * GiftAdapter.getView.
     */
    public static class GiftInfo {
        public Types.PropInfo propinfo;
        /**
         * When above zero, the owned count replaces the price row in the cell.
         */
        public long count = 0;

        /**
         * When false, the price row is hidden.
         */
        public boolean showPrice = true;

        /**
         * Shown as a toast when the cell is tapped.
         */
        public String tip;

        /**
         * Optional banner text on the cell. When both colours are set it uses a left-to-right
         * gradient between them; otherwise it uses the default red gradient.
         */
        public String topDescribe;

        public String topDescStartColor;

        public String topDescEndColor;

        /**
         * Shows the star icon. It also suppresses the mobile-only marker for the special id
         * checked in getView.
         */
        public boolean isStar = false;
    }

    /**
     * Grid adapter for one page. It keeps its own copy of the selection so it can highlight the
     * matching cell.
     */
    private static class GiftAdapter extends BaseAdapter<GiftInfo> {
        /**
         * Set by the pager adapter for all pages at once. A cell is highlighted when its propsId
         * equals this gift's propsId.
         */
        private GiftInfo mSelectedGift;

        /**
         * Cells are recycled, so every branch below must set each view's visibility and
         * background. Otherwise a recycled cell keeps the state of the gift it showed before.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            ViewHolder viewHolder;
            // A new cell is inflated without being attached, and its views are cached in a
            // ViewHolder stored as the tag. Recycled cells read the holder back from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.engagement_gift_cell,
                        parent, false);
                viewHolder = new ViewHolder();
                viewHolder.mItem = (RelativeLayout) convertView.findViewById(R.id.gift_cell_item);
                viewHolder.mImage = (ImageView) convertView.findViewById(R.id.engagement_gift_cell_img);
                viewHolder.mName = (TextView) convertView.findViewById(R.id.engagement_gift_cell_name);
                viewHolder.mPrice = (TextView) convertView.findViewById(R.id.engagement_gift_cell_price);
                viewHolder.mMobileOnly = convertView.findViewById(R.id.engagement_gift_cell_mobile_only);
                viewHolder.mStarIcon = convertView.findViewById(R.id.engagement_star_gift_icon);
                viewHolder.mOwnCount = (TextView) convertView.findViewById(R.id.engagement_gift_cell_owncount);
                viewHolder.mSendMagicBean = (TextView) convertView.findViewById(R.id.send_magic_bean_text);
                viewHolder.mIconValue1 = (ImageView) convertView.findViewById(R.id.icon_value);
                viewHolder.mIconValue2 = convertView.findViewById(R.id.icon_value_2);
                viewHolder.mPriceRl = convertView.findViewById(R.id.price_rl);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            GiftInfo item = getItem(position);
            // Gifts whose name equals this literal take the else branch, which draws a fixed card
            // image with no price, count or badges.
            if (item != null && !item.propinfo.name.equals("变脸卡")) {
                String name = "";
                if (item.propinfo != null && !StringUtils.isBlank(item.propinfo.name)) {
                    name = item.propinfo.name;
                }

                viewHolder.mName.setText(name);

                // showPriceView makes the price row visible. The count check further down may hide
                // it again, so an owned count takes precedence over the price.
                if (item.showPrice) {
                    showPriceView(context, viewHolder, item);
                } else {
                    viewHolder.mPriceRl.setVisibility(View.GONE);

                }

                if (!TextUtils.isEmpty(item.topDescribe)) {
                    viewHolder.mSendMagicBean.setVisibility(View.VISIBLE);
                    viewHolder.mSendMagicBean.setText(item.topDescribe);

                    // Color.parseColor throws IllegalArgumentException on a string it cannot
                    // parse, so both colour strings must be valid colour strings such as
                    // "#RRGGBB".
                    if (TextUtils.isEmpty(item.topDescStartColor) || TextUtils.isEmpty(item.topDescEndColor)) {
                        setDefaultBgColor(viewHolder.mSendMagicBean);
                    } else {
                        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.parseColor(item.topDescStartColor), Color.parseColor(item.topDescEndColor)});
                        gradientDrawable.setCornerRadii(topDescRadii);
                        viewHolder.mSendMagicBean.setBackground(gradientDrawable);
                    }

                } else {
                    viewHolder.mSendMagicBean.setVisibility(View.GONE);
                    viewHolder.mSendMagicBean.setText("");
                    // The default background is restored even while the banner is hidden, so a
                    // recycled cell does not carry over another gift's gradient.
                    setDefaultBgColor(viewHolder.mSendMagicBean);
                }

                // This runs after showPriceView, which had set the count GONE. A positive count
                // makes it visible and hides the price row; otherwise it is set INVISIBLE and
                // keeps its space.
                if (item.count > 0) {
                    viewHolder.mPriceRl.setVisibility(View.GONE);
                    viewHolder.mOwnCount.setVisibility(View.VISIBLE);
                    String format = context.getString(R.string.engagement_gift_package_num_format, item.count);
                    viewHolder.mOwnCount.setText(format);
                } else {
                    viewHolder.mOwnCount.setVisibility(View.INVISIBLE);
                }

                // An empty string is passed to the image loader when there is no static icon.
                String icon = item.propinfo != null && !StringUtils.isBlank(item.propinfo.staticIcon) ? item.propinfo.staticIcon : "";
                Image.loadGift(icon, viewHolder.mImage);
                // The mobile-only marker appears only for this one propsId, and only when the gift
                // is not a star gift.
                if (item.propinfo.propsId == 20020) {
                    if (!item.isStar) {
                        viewHolder.mMobileOnly.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.mMobileOnly.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.mMobileOnly.setVisibility(View.GONE);
                }

                if (item.isStar) {
                    viewHolder.mStarIcon.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mStarIcon.setVisibility(View.GONE);
                }


                // The match is on propsId rather than on the object, so a new GiftInfo instance
                // with the same id still shows as selected.
                if ((mSelectedGift != null && mSelectedGift.propinfo.propsId == item.propinfo.propsId)) {
                    viewHolder.mItem.setBackgroundResource(R.drawable.bg_gift_cell_selected);
                } else {
                    viewHolder.mItem.setBackgroundResource(R.drawable.bg_gift_cell);
                }

            } else {
                // The background is reset first. The selected background is then applied only when
                // the current selection has the same special name; here the match is by name, not
                // by id.
                viewHolder.mItem.setBackgroundResource(R.drawable.bg_gift_cell);

                if (mSelectedGift != null) {
                    if ("变脸卡".equals(mSelectedGift.propinfo.name)) {
                        viewHolder.mItem.setBackgroundResource(R.drawable.bg_gift_cell_selected);
                    } else {
                        viewHolder.mItem.setBackgroundResource(R.drawable.bg_gift_cell);
                    }
                }
                viewHolder.mName.setText(item.propinfo.name);

                viewHolder.mImage.setImageResource(R.drawable.change_face_card);
                viewHolder.mOwnCount.setVisibility(View.GONE);
                viewHolder.mPrice.setVisibility(View.GONE);
                viewHolder.mPriceRl.setVisibility(View.GONE);
                viewHolder.mSendMagicBean.setVisibility(View.GONE);
                viewHolder.mStarIcon.setVisibility(View.GONE);
                viewHolder.mMobileOnly.setVisibility(View.GONE);
            }
            return convertView;
        }

        /**
         * Default red gradient for the banner, using the same corner radii as the custom colours.
         */
        private void setDefaultBgColor(TextView textView) {
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.parseColor("#FA5539"), Color.parseColor("#FA3351")});
            gradientDrawable.setCornerRadii(topDescRadii);
            textView.setBackground(gradientDrawable);
        }

        /**
         * Chooses the currency icon and sets the amount text. propsId 12 uses the second icon
         * view. White-crystal currency uses the white icon, and every other type falls back to the
         * purple icon, with an error logged for types that are not purple.
         */
        private void showPriceView(Context context, ViewHolder holder, GiftInfo giftInfo) {
            if (giftInfo == null)
                return;

            if (giftInfo.propinfo.propsId == 12) {
                holder.mIconValue1.setVisibility(View.GONE);
                holder.mIconValue2.setVisibility(View.VISIBLE);
                holder.mOwnCount.setVisibility(View.GONE);
            } else if (giftInfo.propinfo.currencyType == Types.TCurrencyType.ECurrencyWhiteCrystal.getValue()) {
                holder.mIconValue1.setVisibility(View.VISIBLE);
                holder.mIconValue1.setImageResource(R.drawable.person_white_crystal);
                holder.mIconValue2.setVisibility(View.GONE);
                holder.mOwnCount.setVisibility(View.GONE);
            } else {
                if (giftInfo.propinfo.currencyType != Types.TCurrencyType.ECurrencyPurpleCrystal.getValue()) {
                    MLog.error("DebugGift", ": bad currency type:%d, giftName:%s", giftInfo.propinfo.currencyType, giftInfo.propinfo.name);
                }
                holder.mIconValue1.setVisibility(View.VISIBLE);
                holder.mIconValue1.setImageResource(R.drawable.icon_purple_crystal_for_gift_item_value);
                holder.mIconValue2.setVisibility(View.GONE);
                holder.mOwnCount.setVisibility(View.GONE);
            }

            //text 显示逻辑
            String text = giftInfo.propinfo != null ? String.valueOf(giftInfo.propinfo
                    .currencyAmount) : "";
            // The amount is printed as a bare number, and the icon chosen above shows its
            // currency.
            holder.mPrice.setText(text);
            holder.mPrice.setVisibility(View.VISIBLE);
            holder.mPriceRl.setVisibility(View.VISIBLE);
        }

        private String getPriceText(Context context, GiftInfo giftInfo) {
            MLog.error("DebugGift", ": currency type:%d, giftName:%s", giftInfo.propinfo.currencyType, giftInfo.propinfo.name);
            String price;
            if (giftInfo.propinfo.propsId == 12) {
                price = context.getString(R.string.engagement_gift_purple_white_price_format,
                        giftInfo.propinfo.currencyAmount);
            } else if (giftInfo.propinfo.currencyType == Types.TCurrencyType.ECurrencyWhiteCrystal.getValue()) {
                price = context.getString(R.string.engagement_gift_white_price_format,
                        giftInfo.propinfo.currencyAmount);
            } else {
                if (giftInfo.propinfo.currencyType != Types.TCurrencyType.ECurrencyPurpleCrystal.getValue()) {
                    MLog.error("DebugGift", ": bad currency type:%d, giftName:%s", giftInfo.propinfo.currencyType, giftInfo.propinfo.name);
                }
                price = context.getString(R.string.engagement_gift_purple_price_format,
                        giftInfo.propinfo.currencyAmount);

            }
            return price;
        }

        /**
         * Refreshes the grid only when the reference changes, so pushing the same gift to every
         * page does not redraw all of them.
         */
        public void setSelectedGift(GiftInfo gift) {
            if (mSelectedGift != gift) {
                mSelectedGift = gift;
                notifyDataSetChanged();
            }
        }

        /**
         * Views of one cell, cached in the cell's tag so recycled cells skip findViewById.
         */
        static class ViewHolder {
            ImageView mImage;
            TextView mName;
            TextView mPrice;
            TextView mOwnCount;
            ImageView mIconValue1;
            View mIconValue2;
            TextView mSendMagicBean;
            RelativeLayout mItem;//有背景
            View mMobileOnly;
            View mStarIcon;
            View mPriceRl;
        }
    }

    public GiftViewPager(Context context) {
        super(context);
        init();
    }

    public GiftViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GiftViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * All three constructors run this. The layout is inflated into this view, then the pager gets
     * an adapter with 10 items per page in 5 columns, and the indicator is bound to that pager.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.engagement_gift_view, this, true);
        mViewPager = (ViewPager) findViewById(R.id.engagement_gift_guidePages);
        mPagerAdapter = new GuidePageAdapter(getContext(), PAGE_SIZE, FACTOR, mViewPager);
        mViewPager.setAdapter(mPagerAdapter);

        mIndicator = (CirclePageIndicator) findViewById(R.id.engagement_gift_indicator);
        mIndicator.setViewPager(mViewPager);
    }

    /**
     * The list is stored before the pages are built. The indicator is then shown only when there
     * are two or more pages. On an empty list the adapter keeps its old pages, so the indicator
     * reflects those pages.
     */
    public void setGifts(List<GiftInfo> gifts) {
        mGiftInfoList = gifts;
        mPagerAdapter.setGifts(gifts);


        if (mPagerAdapter.getCount() <= 1) {
            mIndicator.setVisibility(GONE);
            MLog.info(TAG, "mPagerAdapter getCount <= 1");
        } else {
            mIndicator.setVisibility(VISIBLE);
        }
    }

    /**
     * Null gifts, or gifts without propinfo, show a toast and change nothing. Otherwise the pager
     * scrolls to the gift's page and the gift becomes the selection on all pages.
     */
    public void setAppointedGift(GiftInfo gift, List<GiftInfo> giftInfos) {

        if (gift == null) {
            ToastUtil.show(getContext(), "礼物信息为空");
            return;
        }

        if (gift.propinfo == null) {
            ToastUtil.show(getContext(), "礼物详细信息为空");
            return;
        }

        // The lookup runs in the giftInfos argument, not in mGiftInfoList, so that list must be
        // ordered the same way as the pages for the computed page to be right.
        int index = getGiftInfoIndex(gift.propinfo.propsId, giftInfos);
        // Integer division maps a list index to its page: index 13 becomes page 1. A missing gift
        // gives -1, and -1 / 10 is 0 in Java, so it falls back to the first page.
        index /= PAGE_SIZE;

        mViewPager.setCurrentItem(index);
        if (mPagerAdapter == null) {
            return;
        }

        // A toast is shown only when the selection moves from a gift with a different id to the
        // gift with id 20069.
        if (mPagerAdapter.mSelectedGift != null && mPagerAdapter.mSelectedGift.propinfo != null && mPagerAdapter.mSelectedGift.propinfo.propsId != 20069) {
            if (gift.propinfo.propsId == 20069) {
                MFToastUtil.showToast("乱斗玩法只可给对方赠送猴赛雷");
            }
        }

        // The page argument is passed along, but the selection is applied to every page.
        mPagerAdapter.setGiftAdapterSelectedGift(gift, index);
    }


    /**
     * Returns the index of the first entry with this propsId, skipping entries without propinfo,
     * or -1 when none matches.
     */
    public int getGiftInfoIndex(int giftId, List<GiftInfo> giftInfos) {
        int index = -1;
        for (int i = 0; i < giftInfos.size(); i++) {
            if (giftInfos.get(i).propinfo != null && giftInfos.get(i).propinfo.propsId == giftId) {
                index = i;
                return index;
            }
        }
        return index;
    }


    public List<GiftInfo> getGiftInfoList() {
        return mGiftInfoList;
    }

    /**
     * Delegates to the pager adapter, which holds the one shared selection. This is null until
     * setGifts has created the first page or a gift has been selected.
     */
    public GiftInfo getSelectedGift() {
        return mPagerAdapter.getSelectedGift();
    }
}
