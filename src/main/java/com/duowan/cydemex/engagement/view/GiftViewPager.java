/*
 * Shows a gift list as swipeable pages of grids with a dot indicator, and tracks which gift the
 * user tapped. The view's setGifts passes the list to GuidePageAdapter, which splits it into pages
 * of ten, reuses or creates one five-column grid per page and gives each grid its slice through a
 * GiftAdapter. The view then hides the indicator when there is at most one page. A tap in any grid
 * pushes the tapped gift into every page's GiftAdapter, so matching cells show their selected
 * cover, and stores it for getSelectedGift.
 */
package com.duowan.cydemex.engagement.view;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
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
import com.cydemex.mobile.widget.ExpandableHeightGridView;
import com.duowan.cydemex.main.widget.viewpagerindicator.CirclePageIndicator;
import com.duowan.cydemex.util.Image;
import com.yy.androidlib.util.logging.Logger;
import com.yy.androidlib.util.sdk.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import nativemap.java.Types;

/**
 * 礼物View Pager，带指示器
 */
public class GiftViewPager extends RelativeLayout {
    private ViewPager mViewPager;
    private GuidePageAdapter mPagerAdapter;
    private CirclePageIndicator mIndicator;

    /**
     * FACTOR is the grid's column count and a page holds two rows of it, so PAGE_SIZE is 10 gifts.
     */
    private static final int FACTOR = 5;
    private static final int PAGE_SIZE = FACTOR * 2;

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
     * The pager gets its adapter before the indicator is linked to it, so the indicator starts
     * from a pager that already has an adapter.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.engagement_gift_view, this, true);
        mViewPager = (ViewPager) findViewById(R.id.engagement_gift_guidePages);
        mPagerAdapter = new GuidePageAdapter(getContext(), PAGE_SIZE, FACTOR);
        mViewPager.setAdapter(mPagerAdapter);
        mIndicator = (CirclePageIndicator) findViewById(R.id.engagement_gift_indicator);
        mIndicator.setViewPager(mViewPager);
    }

    /**
     * The list must not be null, since the adapter reads its size. The indicator shows only for
     * two or more pages: 10 gifts give one page and no indicator, 11 give two.
     */
    public void setGifts(List<GiftInfo> giftInfo) {
        mPagerAdapter.setGifts(giftInfo);
        if (mPagerAdapter.getCount() <= 1) {
            mIndicator.setVisibility(GONE);
        } else {
            mIndicator.setVisibility(VISIBLE);
        }
    }

    /**
     * Null until the first tap; setGifts does not clear it, so a selection survives a new list.
     */
    public GiftInfo getSelectedGift() {
        return mPagerAdapter.getSelectedGift();
    }

    /**
     * 礼物列表Page View Pager
     */
    static class GuidePageAdapter extends PagerAdapter {
        /**
         * One grid per page, in page order; setGifts reuses grids by index and drops trailing ones
         * when the list shrinks.
         */
        private List<GridView> mPageViews =
                new ArrayList<GridView>();
        private GiftInfo mSelectedGift;
        private int mPageSize;
        private int mNumColumn;
        private Context mContext;

        public GuidePageAdapter(Context context, int pageSize, int numColumn) {
            mContext = context;
            mPageSize = pageSize;
            mNumColumn = numColumn;
        }

        /**
         * The page count is the number of grids, which setGifts trims to the pages of the current
         * gift list.
         */
        @Override
        public int getCount() {
            return mPageViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the grid itself as the page key, so a view matches its key
            // by identity.
            return arg0 == (arg1);
        }

        @Override
        public int getItemPosition(Object object) {
            // After notifyDataSetChanged, grids still in mPageViews keep their index and removed
            // ones report POSITION_NONE, so the pager takes them down.
            int index = mPageViews.indexOf(object);
            return index >= 0 ? index : POSITION_NONE;
        }

        /**
         * This only detaches the grid from the pager; it never removes it from mPageViews.
         */
        @Override
        public void destroyItem(View arg0, int arg1, Object arg2) {
            ((ViewPager) arg0).removeView((View) arg2);
        }

        /**
         * 取得pager对应的view
         */
        @Override
        public Object instantiateItem(View arg0, int arg1) {
            ((ViewPager) arg0).addView(mPageViews.get(arg1));
            // The returned key is the grid just added, which isViewFromObject and getItemPosition
            // then match.
            return mPageViews.get(arg1);
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        /**
         * 设置礼物列表，按页展示
         */
        public void setGifts(List<GiftInfo> gifts) {
            // Ceiling division: 23 gifts with a page size of 10 give 2 + 1 = 3 pages; an empty
            // list gives 0.
            int pages = gifts.size() / mPageSize + (gifts.size() % mPageSize > 0 ? 1 : 0);
            for (int i = 0; i < pages; ++i) {
                GridView gridView = null;
                GiftAdapter giftAdapter = null;
                // Reusing the grid at this index keeps its adapter; a new grid is appended, which
                // keeps mPageViews in page order.
                if (mPageViews.size() > i) {
                    gridView = mPageViews.get(i);
                    giftAdapter = (GiftAdapter) gridView.getAdapter();
                } else {
                    gridView = new ExpandableHeightGridView(mContext);
                    gridView.setSelector(R.drawable.common_empty_list_selector);
                    gridView.setNumColumns(mNumColumn);
                    gridView.setStretchMode(ExpandableHeightGridView.STRETCH_COLUMN_WIDTH);
                    gridView.setVerticalSpacing(0);
                    gridView.setHorizontalSpacing(0);
                    gridView.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                    gridView.setGravity(Gravity.CENTER);
                    giftAdapter = new GiftAdapter();
                    gridView.setAdapter(giftAdapter);
                    mPageViews.add(gridView);
                }

                // Page i gets gifts from i*10 up to but not including min(i*10 + 10, size); for 23
                // gifts page 2 gets indices 20 to 22.
                int startIndex = i * mPageSize;
                int endIndex = Math.min(startIndex + mPageSize, gifts.size());
                giftAdapter.setItems(gifts.subList(startIndex, endIndex));
                // A fresh listener replaces any earlier one on a reused grid. The tapped gift is
                // read from this grid's adapter, then set on every page's adapter so covers on
                // other pages are cleared too.
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        GiftInfo gift = (GiftInfo) parent.getAdapter().getItem(position);
                        for(GridView gridView : mPageViews) {
                            GiftAdapter adapter = (GiftAdapter)gridView.getAdapter();
                            adapter.setSelectedGift(gift);
                            mSelectedGift = gift;
                        }
                    }
                });
            }
            // Trailing grids beyond the new page count are removed from the end only.
            while (mPageViews.size() > pages) {
                mPageViews.remove(mPageViews.size() - 1);
            }
            // This lets the pager and indicator pick up added or removed pages.
            notifyDataSetChanged();
        }

        public GiftInfo getSelectedGift() {
            return mSelectedGift;
        }

    }

    /**
     * Binds one page's gifts to cells and draws the selected cover on cells matching the selected
     * gift.
     */
    private static class GiftAdapter extends BaseAdapter<GiftInfo> {
        private GiftInfo mSelectedGift;

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            Context context = parent.getContext();
            // Child views are looked up once per new cell and cached in the tagged ViewHolder;
            // recycled cells reuse it.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.engagement_gift_cell, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.mImage = (ImageView)convertView.findViewById(R.id.engagement_gift_cell_img);
                viewHolder.mName = (TextView)convertView.findViewById(R.id.engagement_gift_cell_name);
                viewHolder.mPrice = (TextView)convertView.findViewById(R.id.engagement_gift_cell_price);
                viewHolder.mMobileOnly = convertView.findViewById(R.id.engagement_gift_cell_mobile_only);
                viewHolder.mSelectedCover = convertView.findViewById(R.id.engagement_gift_cell_selected_cover);
                viewHolder.mOwnCount = (TextView) convertView.findViewById(R.id.engagement_gift_cell_owncount);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            GiftInfo gift = getItem(position);
            // Gifts with this name get a fixed card image, no price, count or mobile-only marker,
            // and a cover only when the selected gift has the same name.
            if (gift == null || gift.propinfo.name.equals("变脸卡")) {
                viewHolder.mSelectedCover.setVisibility(View.GONE);
                if (mSelectedGift != null) {
                    viewHolder.mSelectedCover.setVisibility("变脸卡".equals(mSelectedGift.propinfo.name) ? View.VISIBLE : View.GONE);
                }
                viewHolder.mName.setText(gift.propinfo.name);
                viewHolder.mImage.setImageResource(R.drawable.change_face_card);
                viewHolder.mOwnCount.setVisibility(View.GONE);
                viewHolder.mPrice.setVisibility(View.GONE);
                viewHolder.mMobileOnly.setVisibility(View.GONE);
                // Alone on its page this card takes the input background color, otherwise white.
                if (getCount() == 1) {
                    convertView.setBackgroundColor(context.getResources().getColor(R.color.engagement_input_bg));
                } else {
                    convertView.setBackgroundColor(context.getResources().getColor(R.color.engagement_textColor_white));
                }
            } else {
                viewHolder.mName.setText(gift.propinfo.name);
                // INVISIBLE rather than GONE for price and owned count keeps the cell layout the
                // same whether or not they show.
                if (gift.showPrice) {
                    viewHolder.mPrice.setText(getPriceText(context, gift));
                    viewHolder.mPrice.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mPrice.setVisibility(View.INVISIBLE);
                }

                if (gift.count > 0) {
                    viewHolder.mOwnCount.setVisibility(View.VISIBLE);
                    viewHolder.mOwnCount.setText(String.format("%d", gift.count));
                } else {
                    viewHolder.mOwnCount.setVisibility(View.INVISIBLE);
                }

                Image.loadGift(gift.propinfo.staticIcon, viewHolder.mImage);

                // Cells alternate white at even positions and the input color at odd ones; with
                // five columns, row two starts at position 5 and so on the opposite color.
                int bgColor = (position % 2 == 1 ? R.color.engagement_input_bg : R.color.engagement_textColor_white);
                convertView.setBackgroundColor(context.getResources().getColor(bgColor));

                if (gift.propinfo.propsId == 20020) {
                    viewHolder.mMobileOnly.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mMobileOnly.setVisibility(View.GONE);
                }

                // Selection is matched by props id, so every cell with the selected gift's id
                // shows the cover.
                if (mSelectedGift == null || mSelectedGift.propinfo.propsId != gift.propinfo.propsId) {
                    viewHolder.mSelectedCover.setVisibility(View.GONE);
                } else {
                    viewHolder.mSelectedCover.setVisibility(View.VISIBLE);
                }
            }
            return convertView;
        }

        /**
         * Props id 12 takes the purple-and-white format; otherwise white crystal takes the white
         * format and every other currency type falls back to purple, logging when the type is not
         * purple crystal.
         */
        private String getPriceText(Context context, GiftInfo gift) {
            Logger.error("DebugGift", ": currency type:%d, giftName:%s", gift.propinfo.currencyType, gift.propinfo.name);
            if (gift.propinfo.propsId == 12) {
                return context.getString(R.string.engagement_gift_purple_white_price_format, gift.propinfo.currencyAmount);
            } else if (gift.propinfo.currencyType == Types.TCurrencyType.ECurrencyWhiteCrystal.getValue()) {
                return context.getString(R.string.engagement_gift_white_price_format, gift.propinfo.currencyAmount);
            } else {
                if (gift.propinfo.currencyType != Types.TCurrencyType.ECurrencyPurpleCrystal.getValue()) {
                    Logger.error("DebugGift", ": bad currency type:%d, giftName:%s", gift.propinfo.currencyType, gift.propinfo.name);
                }
                return context.getString(R.string.engagement_gift_purple_price_format, gift.propinfo.currencyAmount);
            }
        }

        /**
         * The comparison is by reference, so tapping the same gift object again causes no redraw.
         */
        public void setSelectedGift(GiftInfo selectedGift) {
            if (mSelectedGift != selectedGift) {
                mSelectedGift = selectedGift;
                notifyDataSetChanged();
            }
        }

        static class ViewHolder {
            ImageView mImage;
            TextView mName;
            TextView mPrice;
            TextView mOwnCount;
            View mMobileOnly;
            View mSelectedCover;
        }
    }


    /**
     * A count above zero shows the owned count on the cell; showPrice false hides the price but
     * keeps its space.
     */
    public static class GiftInfo {
        public Types.PropInfo propinfo;
        public long count = 0;
        public boolean showPrice = true; //是否显示价格
    }
}
