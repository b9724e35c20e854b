/*
 * Nine-cell prize wheel: eight item cells and a centre spin button at position 4, with a highlight
 * cover that steps from cell to cell. setTableItems normalises the items to eight, places them in
 * grid order with the spin item inserted at the centre, and rebuilds the grid through the adapter,
 * which also records each cell view for highlighting. startTurn moves the highlight along
 * TURN_ORDER every 150 ms on the main thread. It stops once the minimum duration has passed and
 * the highlight reaches the end slot. Start and end slots arrive as item numbers and are mapped to
 * grid positions through ADD_ORDER.
 */
package com.duowan.cydemex.engagement.fight.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.util.DontProguardClass;
import com.duowan.cydemex.util.Image;
import com.duowan.cydemex.util.NetworkUtils;
import com.duowan.cydemex.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TurnTableView extends FrameLayout {
    public static final long DEFAULT_DURATION = 2000;
    private static final long DEFAULT_INTERVAL = 150;
    private static final int ZHUAN_INDEX = 4;

    /**
     * Grid positions the highlight visits in sequence, wrapping from 3 back to 0; the centre 4 is
     * never visited.
     */
    private static final Integer[] TURN_ORDER = {0, 1, 2, 5, 8, 7, 6, 3};

    /**
     * Maps an item's number in the input list to its grid position. Because it equals TURN_ORDER,
     * the highlight visits the items in their input order.
     */
    private static final Integer[] ADD_ORDER = {0, 1, 2, 5, 8, 7, 6, 3};

    private static final int MAX_CUSTOM_ITEM_SIZE = 8;

    private static final String TAG = "TurnTableView";

    private TurnTableAdapter mAdapter = new TurnTableAdapter();

    private CustomGridLayout mContentLayout;

    private TextView mTipTxtView;

    private TextView mDescTxtView;

    private int mStartIndex;

    /**
     * Grid position where the spin must stop, or -1 for no target. stopTurn resets it to -1, so
     * every spin needs its own end.
     */
    private int mEndIndex = -1;

    private boolean mIsStartTurn;

    private View.OnClickListener mOnCloseClickListener;

    private Disposable mTurnTableDisp;

    private long mDuration = DEFAULT_DURATION;

    /**
     * Grid position currently highlighted; mLastIndex is the cell to un-highlight next, or -1 for
     * none.
     */
    private int mCurrentIndex;

    private int mLastIndex = -1;

    /**
     * Cell views indexed by grid position, filled by the adapter as it builds each cell; the list
     * stays empty until the grid has been built.
     */
    private List<View> mTurnItemViewList = new ArrayList<>();

    private View mCloseView;

    private static final int MAX_INDEX = 8;

    private boolean mIsDisableTurnView;

    public TurnTableView(@NonNull Context context) {
        this(context, null);
    }

    public TurnTableView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TurnTableView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.fight_turntable_layout, this, true);
        mContentLayout = (CustomGridLayout) findViewById(R.id.content);
        mTipTxtView = (TextView) findViewById(R.id.tip);
        mDescTxtView = (TextView) findViewById(R.id.desc);
        mCloseView = findViewById(R.id.close);
        mCloseView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCloseClickListener != null) {
                    mOnCloseClickListener.onClick(v);
                }
            }
        });
    }

    /**
     * Linear search that returns the step of a grid position within TURN_ORDER, or -1 for the
     * centre or any position not in it.
     */
    private int getTurnOrderIndex(int index) {
        List<Integer> list = Arrays.asList(TURN_ORDER);
        for (int i = 0; i < list.size(); i++) {
            if (index == list.get(i)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 按转动顺序逐格移动，超过转动时长且到达结束位置时停止
     */
    public void startTurn() {
        // Without built cell views there is nothing to highlight, and a spin that is already
        // running is not restarted.
        if (mIsStartTurn || mTurnItemViewList.isEmpty()) {
            return;
        }
        mIsStartTurn = true;
        mTurnTableDisp = Observable.interval(DEFAULT_INTERVAL, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    private long mCurDuation;

                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Elapsed time counts as tick number times 150 ms, so with the default
                        // 2000 ms the stop check can first pass on tick 14 (2100 ms).
                        mCurDuation = aLong * DEFAULT_INTERVAL;
                        int index = getTurnOrderIndex(mCurrentIndex);
                        // If the highlight sits on a position outside the cycle, such as the
                        // centre or -1, every tick returns here and the highlight does not move.
                        if (index == -1) {
                            return;
                        }
                        int nextIndex = index + 1;
                        nextIndex = nextIndex > TURN_ORDER.length - 1 ? 0 : nextIndex;
                        mLastIndex = mCurrentIndex;
                        mCurrentIndex = TURN_ORDER[nextIndex];
                        updateCoverView();
                        updateCurItemDesc();
                        // Example: with end slot 5 and the default duration, after 2000 ms the
                        // highlight keeps circling until it next reaches position 5, which can
                        // take up to one more lap. With an end of -1 it never stops here and runs
                        // until the view is detached or the items are reset.
                        if (mCurDuation > mDuration && mCurrentIndex == mEndIndex) {
                            stopTurn();
                        }
                    }
                });
    }

    /**
     * Shows the cover on the current cell and hides it on the last one; indexes outside the built
     * views, including -1, are skipped.
     */
    private void updateCoverView() {

        if (mCurrentIndex >= 0 && mCurrentIndex < mTurnItemViewList.size()) {
            View cView = mTurnItemViewList.get(mCurrentIndex);
            if (cView != null) {
                cView.findViewById(R.id.cover).setVisibility(View.VISIBLE);
            }
        }

        if (mLastIndex >= 0 && mLastIndex < mTurnItemViewList.size()) {
            View lView = mTurnItemViewList.get(mLastIndex);
            if (lView != null) {
                lView.findViewById(R.id.cover).setVisibility(View.INVISIBLE);
            }
        }
    }

    private void stopTurn() {
        if (mTurnTableDisp != null) {
            mTurnTableDisp.dispose();
        }
        mEndIndex = -1;
        mIsStartTurn = false;
        mTurnTableDisp = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateTipTxtView();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposing the interval here stops ticks from touching views that have left the window.
        stopTurn();
    }

    private void updateTipTxtView() {
        String tip = "请mvp转动惩罚转盘指定对方一人接受惩罚";
        SpannableString spannableString = new SpannableString(tip);
        // Colours characters 1 to 3 of the tip, the letters mvp.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ccff6600")), 1, 4,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTipTxtView.setText(spannableString);
    }

    public void setTableItems(@NonNull List<TurnTableItem> tableItems) {
        // 保存mEndIndex 防止stopTurn()重置
        int mEnd = mEndIndex;
        // TurnTableDialog sets the end index before the items, so losing it here would drop that
        // target.
        stopTurn();
        mEndIndex = mEnd;
        List<TurnTableItem> items = new ArrayList<>();
        items.addAll(tableItems);
        // 如果超出8个，只显示8个
        if (items.size() > MAX_CUSTOM_ITEM_SIZE) {
            items = items.subList(0, MAX_CUSTOM_ITEM_SIZE);
        } else if (items.size() < MAX_CUSTOM_ITEM_SIZE) {
            // Shorter lists are padded with empty items so the grid always gets eight items plus
            // the centre.
            int emptyCount = MAX_CUSTOM_ITEM_SIZE - items.size();
            for (int i = 0; i < emptyCount; i++) {
                items.add(createEmptyItem());
            }
        }
        // Example: input items A to H get orders 0,1,2,5,8,7,6,3 and sort to A B C H D G F E.
        // Inserting the spin item at 4 gives A B C H spin D G F E, so each list index now equals
        // the item's grid position and the cycle visits A to H in input order.
        sortTurnTableItems(items);
        try {
            items.add(ZHUAN_INDEX, createZhuanItem());
        } catch (Exception e) {
            MLog.debug(TAG, e.getMessage());
        }
        mAdapter.setItems(items);
        // The cell list is cleared before the grid is rebuilt because the adapter inserts each
        // view at its own index.
        mTurnItemViewList.clear();
        mContentLayout.removeAllViews();
        mContentLayout.setGridAdapter(mAdapter);
        mContentLayout.setOnItemClickListener(new CustomGridLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int index) {
                if (index == ZHUAN_INDEX) {
                    if (!NetworkUtils.isNetworkAvailable(getContext())) {
                        ToastUtil.showNetworkError(getContext());
                        return;
                    }

                    // The spin starts here only when turning is enabled and the listener returns
                    // true.
                    if (!mIsDisableTurnView && mOnStartTurnClickListener != null && mOnStartTurnClickListener.onClick(view)) {
                        startTurn();
                    }
                }
            }
        });
        updateCurItemDesc();
    }

    private void sortTurnTableItems(@NonNull final List<TurnTableItem> tableItems) {
        for (int i = 0; i < tableItems.size(); i++) {
            TurnTableItem item = tableItems.get(i);
            item.orderIndex = 0;
            if (i < ADD_ORDER.length) {
                item.orderIndex = ADD_ORDER[i];
            }
        }
        Collections.sort(tableItems, new Comparator<TurnTableItem>() {
            @Override
            public int compare(TurnTableItem v1, TurnTableItem v2) {
                return v1.orderIndex - v2.orderIndex;
            }
        });
    }

    private TurnTableItem createEmptyItem() {
        TurnTableItem item = new TurnTableItem("", "", "");
        return item;
    }

    private TurnTableItem createZhuanItem() {
        TurnTableItem item = new TurnTableItem("转", R.drawable.cydemex_turntable_zhuan, "");
        return item;
    }

    private void updateCurItemDesc() {
        // Items with an empty description, such as padding items, leave the previous text in
        // place.
        if (mAdapter.mItems.size() > 0 && mCurrentIndex < mAdapter.mItems.size() && mCurrentIndex >= 0) {
            TurnTableItem item = mAdapter.mItems.get(mCurrentIndex);
            if (item != null && !TextUtils.isEmpty(item.desc)) {
                mDescTxtView.setText(item.desc);
            }
        }
    }

    public void disableTurnView() {
        MLog.info(TAG, "disableTurnView call");
        mIsDisableTurnView = true;
        // Cells that are already built are restyled directly; the flag covers cells the adapter
        // builds later.
        if (!mTurnItemViewList.isEmpty()) {
            View view = mTurnItemViewList.get(ZHUAN_INDEX);
            if (view != null) {
                view.setBackgroundResource(R.drawable.cydemex_turntable_item_bg_zhuan_disable);
                view.findViewById(R.id.icon).setAlpha(0.3f);
            }
        }
    }

    private class TurnTableAdapter implements CustomGridLayout.GridAdatper {
        List<TurnTableItem> mItems = new ArrayList<>();

        public void setItems(@NonNull List<TurnTableItem> items) {
            mItems.clear();
            mItems.addAll(items);
        }

        @Override
        public View getView(int index) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.fight_turntable_item, mContentLayout, false);
            ImageView icon = (ImageView) itemView.findViewById(R.id.icon);
            View cover = itemView.findViewById(R.id.cover);
            TurnTableItem item = mItems.get(index);
            if (item != null) {
                // A URL takes precedence over a resource id; padding items have neither and show
                // no icon.
                if (!TextUtils.isEmpty(item.iconUrl)) {
                    Image.load(item.iconUrl, icon);
                } else if (item.iconResId > 0) {
                    icon.setBackgroundResource(item.iconResId);
                }
            }
            if (index != ZHUAN_INDEX) {
                // Outer cells alternate backgrounds by even or odd grid position.
                itemView.setBackgroundResource(index % 2 == 0 ? R.drawable.cydemex_turntable_item_bg2:R.drawable.cydemex_turntable_item_bg1);
            } else {
                if (mIsDisableTurnView) {
                    itemView.setBackgroundResource(R.drawable.cydemex_turntable_item_bg_zhuan_disable);
                    icon.setAlpha(0.3f);
                }else {
                    itemView.setBackgroundResource(R.drawable.cydemex_turntable_item_bg_zhuan);
                }
            }

            // Only the start cell starts covered, and never the centre; with a start of -1 every
            // cell starts uncovered.
            if (mStartIndex == ZHUAN_INDEX || mStartIndex != index) {
                cover.setVisibility(View.INVISIBLE);
            } else {
                cover.setVisibility(View.VISIBLE);
            }
            // Inserting at the given index needs the views to be requested in ascending order from
            // zero after the list was cleared.
            mTurnItemViewList.add(index, itemView);
            return itemView;
        }

        @Override
        public int getCount() {
            return mItems.size();
        }
    }

    public void setStartIndex(int startIndex) {
        // Ignored while spinning, so the start cannot jump during a spin.
        if (mIsStartTurn) {
            return;
        }
        // Values above 8 and -1 fall back to item 0 before mapping, and item 3, for example,
        // becomes grid position 5.
        int index = startIndex > MAX_INDEX || startIndex == -1 ? 0 : startIndex;
        mStartIndex = getAddOrderIndex(index);
        // If the highlight is already on the start cell, no cell needs to be un-covered.
        mLastIndex = mCurrentIndex == mStartIndex ? -1 : mCurrentIndex;
        mCurrentIndex = mStartIndex;
        updateCoverView();
        updateCurItemDesc();
    }

    public void setEndIndex(int endIndex) {
        // Values above 8 become grid position 0, and anything at or below -1 clears the target.
        // Unlike the start, the end may change while spinning, so it can arrive after the spin has
        // begun. Example: item 4 stops at grid position 8.
        if (endIndex > MAX_INDEX) {
            mEndIndex = 0;
            return;
        }
        if (endIndex <= -1) {
            mEndIndex = -1;
            return;
        }
        mEndIndex = getAddOrderIndex(endIndex);
    }

    private int getAddOrderIndex(int index) {
        if (index >= ADD_ORDER.length) {
            return -1;
        }
        return ADD_ORDER[index];
    }

    public void setDuration(long duration) {
        // Ignored while spinning, so a running spin keeps the duration it began with.
        if (mIsStartTurn) {
            return;
        }
        mDuration = duration;
    }

    public void setOnCloseClickListener(OnClickListener onCloseClickListener) {
        mOnCloseClickListener = onCloseClickListener;
    }

    public void setOnStartTurnClickListener(OnStartTurnClickListener onStartTurnClickListener) {
        mOnStartTurnClickListener = onStartTurnClickListener;
    }

    private OnStartTurnClickListener mOnStartTurnClickListener;

    @DontProguardClass
    public static class TurnTableItem {
        String title;
        String iconUrl;
        int iconResId;
        String desc;
        /**
         * Sort key set by sortTurnTableItems; after sorting and inserting the centre item it
         * equals the grid position of every item except the spin item.
         */
        int orderIndex;

        public TurnTableItem(String title, String iconUrl, String desc) {
            this.title = title;
            this.iconUrl = iconUrl;
            this.desc = desc;
        }

        public TurnTableItem(String title, int iconResId, String desc) {
            this.title = title;
            this.iconResId = iconResId;
            this.desc = desc;
        }
    }

    public interface OnStartTurnClickListener {
        /**
         * Returning true lets the view start its own spin right after the click.
         */
        boolean onClick(View v);
    }
}
