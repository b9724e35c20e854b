/*
 * Draws a three-by-three turntable: eight prize cells around a fixed center cell that starts the
 * spin. setTableItems trims or pads the items to eight, reorders them with the OrderProvider,
 * inserts the center item at index 4 and rebuilds the grid through ItemAdapter, which records each
 * cell view in itemViews. A spin steps the highlight clockwise around ringOrder every 150 ms on
 * the main thread and stops on endPosition once more than duration has passed; updateHighlight and
 * updateItemDesc redraw after each step. Start and end indices pass through mapIndex, so the sort
 * strategy should be set before them.
 */
package com.biz.love.widget.turntable.view;

import app.log.LogFacade;

import layout.impl.RingOrderProvider;

import layout.api.OrderProvider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.cydemex.R;
import com.cydemex.gameapi.image.ImageApi;
import com.duowan.cydemex.engagement.fight.view.CustomGridLayout;
import com.cydemex.mobile.util.ColorUtils;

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

    // 九宫格外圈八格按顺时针排列的下标
    private static final Integer[] ringOrder = new Integer[]{0, 1, 2, 5, 8, 7, 6, 3};
    private ItemAdapter adapter = new ItemAdapter();
    private CustomGridLayout gridLayout;
    // 当前位置
    private int currentIndex;
    // 开始的位置
    private int startPosition;
    private StartTurnClickListener startTurnClickListener;
    private View.OnClickListener closeClickListener;
    // 结束的位置
    private int endPosition = -1;
    /**
     * Grid index whose highlight is cleared on the next updateHighlight; -1 means none.
     */
    private int lastIndex = -1;
    /**
     * Minimum spin time in milliseconds before the spin may stop. With 150 ms ticks and the
     * default 2000, the first tick allowed to stop is the fifteenth, counted as 2100 ms.
     */
    private long duration = 2000;
    private Disposable timerDisposable;
    /**
     * Cell views by grid index. ItemAdapter.getView fills it, and it is emptied when the items are
     * replaced or the view detaches; disableTurnView and updateHighlight index into it.
     */
    private List itemViews = new ArrayList();
    private TextView tipView;
    private TextView timeTip;
    private TextView descView;
    private RelativeLayout container;
    private View startButton;
    private OrderProvider sortStrategy;
    private boolean turning;
    /**
     * Set by disableTurnView; blocks center-cell taps and greys the center cell.
     */
    private boolean disabled;

    public TurnTableView(@NonNull Context context) {
        this(context, null);
    }

    public TurnTableView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TurnTableView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.cydemex_fight_turntable_layout, this, true);
        container = findViewById(R.id.cydemex_fight_turntable_container);
        container.setBackgroundResource(R.drawable.cydemex_bg_cydemex_fight_turntable);
        gridLayout = (CustomGridLayout) findViewById(R.id.content);
        tipView = (TextView) findViewById(R.id.tip);
        timeTip = (TextView) findViewById(R.id.time_tip);
        descView = (TextView) findViewById(R.id.desc);
        startButton = findViewById(R.id.start);
        // Clicks on the start view go to closeClickListener, which TurnTableDialog sets to remove
        // itself.
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeClickListener != null) {
                    closeClickListener.onClick(v);
                }
            }
        });
        // Default ordering; setSortStrategy replaces it, and mapIndex and sortItems read whichever
        // one is current.
        sortStrategy = new RingOrderProvider();
    }

    private TurnTableItem newEmptyItem() {
        return new TurnTableItem("", "", "");
    }

    private TurnTableItem newCenterItem() {
        return new TurnTableItem("转", R.drawable.cydemex_turntable_zhuan, "");
    }

    // 映射原始位置为环形
    private int mapIndex(int index) {
        // Indices past the end of the order array map to -1. As an end position, -1 matches no
        // ring cell, so the spin keeps going.
        if (index >= sortStrategy.getOrder().length) {
            return -1;
        } else {
            return sortStrategy.getOrder()[index];
        }
    }

    // 获取索引在环形中的位置
    private int indexInRing(int index) {
        // Linear search over the eight ring cells. The center index 4 and -1 both return -1, and
        // the spin timer then logs an error and leaves the highlight where it is.
        List<Integer> consts = Arrays.asList(ringOrder);
        for (int i = 0; i < consts.size(); i++) {
            if (index == consts.get(i)) {
                return i;
            }
        }
        return -1;
    }

    // 排序数据
    private void sortItems(List<TurnTableItem> items) {
        // Items past the end of the order array get orderIndex 0 and sort to the front. Example:
        // if getOrder() gave {2, 0, 1} for items A, B and C, they get orderIndex 2, 0 and 1 and
        // sort to B, C, A.
        for (int i = 0; i < items.size(); i++) {
            TurnTableItem item = items.get(i);
            item.orderIndex = 0;
            if (i < sortStrategy.getOrder().length) {
                item.orderIndex = sortStrategy.getOrder()[i];
            }
        }
        Collections.sort(items, new Comparator<TurnTableItem>() {
            @Override
            public int compare(TurnTableItem lhs, TurnTableItem rhs) {
                return lhs.orderIndex - rhs.orderIndex;
            }
        });
    }

    private void updateHighlight() {
        // Shows the current cell's highlight before hiding the last one, so callers must keep
        // lastIndex different from currentIndex or the current cell ends up hidden.
        if (currentIndex >= 0 && currentIndex < itemViews.size()) {
            View focusView = (View) itemViews.get(currentIndex);
            if (focusView != null) {
                focusView.findViewById(R.id.sel).setVisibility(View.VISIBLE);
            }
        }

        if (lastIndex >= 0 && lastIndex < itemViews.size()) {
            View lastView = (View) itemViews.get(lastIndex);
            if (lastView != null) {
                lastView.findViewById(R.id.sel).setVisibility(View.INVISIBLE);
            }
        }
    }

    //更新当期选中的项的描述
    private void updateItemDesc() {
        if (adapter == null || adapter.items == null) {
            LogFacade.errorMessage("TurnTableView", "updateCurItemDesc mAdapter == null or mAdapter.mItems == null");
        } else {
            LogFacade.infoFormat("TurnTableView", "updateCurItemDesc mAdapter.mItems.size() = %d", adapter.items.size());
        }

        LogFacade.infoFormat("TurnTableView", "updateCurItemDesc mCurrentIndex = %d", currentIndex);

        // Only a non-empty desc replaces the text, so empty padding cells and the center cell
        // leave the previous description showing.
        if (adapter.items.size() > 0 && currentIndex < adapter.items.size() && currentIndex >= 0) {
            TurnTableItem curItem = (TurnTableItem) adapter.items.get(currentIndex);
            if (curItem != null) {
                LogFacade.infoFormat("TurnTableView", "updateCurItemDesc curItem = %s", curItem.toString());
                if (!TextUtils.isEmpty(curItem.desc)) {
                    descView.setText(curItem.desc);
                }
            } else {
                LogFacade.errorMessage("TurnTableView", "updateCurItemDesc curItem = null");
            }
        }
    }

    private void updateTipText() {
        String tip = "请mvp转动惩罚转盘指定对方一人接受惩罚";
        SpannableString spannableString = new SpannableString(tip);
        // Colors characters 1 to 3 of the tip (end index 4 is exclusive), which are the letters
        // mvp.
        spannableString.setSpan(new ForegroundColorSpan(ColorUtils.parseColorOrDefault("#ccff6600")), 1, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipView.setText(spannableString);
    }

    public void disableTurnView() {
        LogFacade.verbose("TurnTableView", "disableTurnView called");
        disabled = true;
        // Before any cell exists only the flag is set; ItemAdapter.getView applies the disabled
        // look when it builds cell 4.
        if (itemViews.isEmpty()) return;
        View zhuanView = (View) itemViews.get(4);
        if (zhuanView != null) {
            zhuanView.setBackgroundResource(R.drawable.cydemex_turntable_item_bg_zhuan_disable);
            zhuanView.findViewById(R.id.icon).setAlpha(0.3f);
        }
    }

    public void startTurn() {
        // A second call during a spin, or a call before any cell exists, is ignored.
        if (turning || itemViews.isEmpty()) return;
        turning = true;
        timerDisposable = Observable.interval(150, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    private long curDuration;

                    @Override
                    public void accept(Long aLong) {
                        // aLong counts ticks from 0, so curDuration runs 150 ms behind the real
                        // elapsed time.
                        curDuration = 150 * aLong;

                        int nextIndex = indexInRing(currentIndex);
                        if (nextIndex == -1) {
                            LogFacade.errorMessage("TurnTableView", "oh index == -1");
                            return;
                        }

                        // Wraps from the last ring slot back to slot 0, so grid cell 3 is followed
                        // by cell 0.
                        nextIndex = nextIndex + 1;
                        if (nextIndex > ringOrder.length - 1) {
                            nextIndex = 0;
                        }
                        lastIndex = currentIndex;
                        currentIndex = ringOrder[nextIndex];
                        updateHighlight();
                        updateItemDesc();
                        // An endPosition of -1 or 4 is never reached on the ring, so such a spin
                        // runs until stopTurn is called.
                        if (curDuration > duration && currentIndex == endPosition) {
                            stopTurn();
                        }
                    }
                });
    }

    public void stopTurn() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        // Clearing endPosition means a stop cell must be set again before the next spin;
        // setTableItems saves it and puts it back around this call.
        endPosition = -1;
        turning = false;
        timerDisposable = null;
    }

    public void setTimeTip(CharSequence timeTip) {
        this.timeTip.setText(timeTip);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateTipText();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer so it does not keep updating a detached view.
        stopTurn();
        container.setBackground(null);
        itemViews.clear();
    }

    public void setDuration(long value) {
        // Ignored during a spin so the stop condition of the running timer stays fixed.
        if (turning) return;
        duration = value;
    }

    public void setEndIndex(int index) {
        int endPosition;
        // Values above 8 set 0 directly without mapIndex, 0 to 8 are mapped, and any negative
        // value clears the stop cell to -1.
        if (index > 8) {
            endPosition = 0;
        } else if (index > -1) {
            endPosition = mapIndex(index);
        } else {
            this.endPosition = -1;
            return;
        }
        this.endPosition = endPosition;
    }

    public void setOnCloseClickListener(OnClickListener listener) {
        this.closeClickListener = listener;
    }

    public void setOnStartTurnClickListener(StartTurnClickListener listener) {
        this.startTurnClickListener = listener;
    }

    public void setSortStrategy(OrderProvider provider) {
        this.sortStrategy = provider;
    }

    public void setStartIndex(int index) {
        if (turning) return;
        int startPosition;
        // -1 and values above 8 fall back to 0 before mapping.
        if (index > 8 || index == -1) {
            startPosition = 0;
        } else {
            startPosition = index;
        }
        startPosition = mapIndex(startPosition);
        // If the start cell is unchanged, lastIndex becomes -1 so updateHighlight does not hide
        // the cell it just showed; otherwise the old cell's highlight is cleared.
        lastIndex = currentIndex == startPosition ? -1 : currentIndex;
        currentIndex = startPosition;
        // Kept for ItemAdapter, which highlights this cell when it builds the grid.
        this.startPosition = currentIndex;
        updateHighlight();
        updateItemDesc();
    }

    public void setTableItems(@NonNull List<TurnTableItem> items) {
        // stopTurn clears endPosition, so it is saved and restored to survive the rebuild.
        int originEndPosition = endPosition;
        stopTurn();
        endPosition = originEndPosition;
        List<TurnTableItem> itemList = new ArrayList<>();
        itemList.addAll(items);

        // Fixes the list at exactly eight prize cells: extra items are dropped and gaps are filled
        // with empty items. Example: five items get three empty ones appended before sorting.
        if (itemList.size() > 8) {
            itemList = itemList.subList(0, 8);
        } else if (itemList.size() < 8) {
            int needCount = 8 - itemList.size();
            for (int i = 0; i < needCount; ++i) {
                itemList.add(newEmptyItem());
            }
        }

        // The sort covers only the eight prizes, so the center item, added afterwards, always sits
        // at index 4.
        sortItems(itemList);

        try {
            // 中心的“转”项固定在下标 4
            itemList.add(4, newCenterItem());
        } catch (Exception e) {
            LogFacade.debug("TurnTableView", e.getMessage());
        }
        adapter.setItems(itemList);
        // Old cell views are dropped before the adapter builds new ones, which getView adds back
        // by index.
        itemViews.clear();
        gridLayout.removeAllViews();
        gridLayout.setGridAdapter(adapter);
        gridLayout.setOnItemClickListener(new CustomGridLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int index) {
                // Only the center cell reacts, and only when it is not disabled; the listener's
                // return value decides whether the spin starts.
                if (index == 4 && !disabled) {
                    // 处理转盘点击事件
                    if (startTurnClickListener != null
                            && startTurnClickListener.onClick(view)) {
                        startTurn();
                    }
                }
            }
        });

        updateItemDesc();
    }

    public interface StartTurnClickListener {
        /**
         * 处理转盘点击事件
         *
         * @param view 点击View
         * @return true/false 是否开始转盘
         */
        boolean onClick(View view);
    }

    /**
     * Keep stops code shrinking from removing this class. orderIndex is scratch space written by
     * sortItems.
     */
    @Keep
    public static class TurnTableItem {
        String title;
        int iconResId;
        String iconUrl;
        String desc;
        int orderIndex;

        public TurnTableItem(String title, int iconResId, String desc) {
            this.title = title;
            this.iconResId = iconResId;
            this.desc = desc;
        }

        public TurnTableItem(String title, String iconUrl, String desc) {
            this.title = title;
            this.iconUrl = iconUrl;
            this.desc = desc;
        }

        @Override
        public String toString() {
            return "TurnTableItem{" +
                    "title='" + title + '\'' +
                    ", iconUrl='" + iconUrl + '\'' +
                    ", desc='" + desc + '\'' +
                    ", iconResId=" + iconResId +
                    ", orderIndex=" + orderIndex +
                    '}';
        }
    }

    private class ItemAdapter implements CustomGridLayout.GridAdapter {

        /**
         * Holds a copy of the list passed to setItems, so later edits to that list do not change
         * the grid.
         */
        List items = new ArrayList();

        public void setItems(List items) {
            this.items.clear();
            this.items.addAll(items);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public View getView(int index) {
            LogFacade.verbose("TurnTableView", "getView index :" + index);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.cydemex_fight_turntable_item, gridLayout, false);
            ImageView icon = (ImageView) view.findViewById(R.id.icon);
            View sel = view.findViewById(R.id.sel);
            TurnTableItem item = (TurnTableItem) this.items.get(index);
            if (item != null) {
                // A URL takes precedence over a resource id; with neither, the icon is cleared.
                if (!TextUtils.isEmpty(item.iconUrl)) {
                    icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageApi.loadImage2(item.iconUrl, icon);
                } else if (item.iconResId > 0) {
                    icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    icon.setImageResource(item.iconResId);
                } else {
                    icon.setImageDrawable(null);
                }
            }
            // Non-center cells alternate backgrounds by index parity. In row-major order the even
            // indices 0, 2, 6 and 8 are corners, and the odd indices 1, 3, 5 and 7 are edges.
            if (index != 4) {
                if (index % 2 == 0) {
                    view.setBackgroundResource(R.drawable.cydemex_turntable_item_bg2);
                } else {
                    view.setBackgroundResource(R.drawable.cydemex_turntable_item_bg1);
                }
            } else {
                if (disabled) {
                    view.setBackgroundResource(R.drawable.cydemex_turntable_item_bg_zhuan_disable);
                    icon.setAlpha(0.3f);
                } else {
                    view.setBackgroundResource(R.drawable.cydemex_turntable_item_bg_zhuan);
                }
            }
            // When built, only the start cell is highlighted; during a spin, later highlights come
            // from updateHighlight.
            if (startPosition != 4 && startPosition == index) {//4为固定的 转盘中间位置
                sel.setVisibility(View.VISIBLE);// 设置高亮
            } else {
                sel.setVisibility(View.INVISIBLE);
            }

            // ArrayList.add throws for an index larger than the list size, so this relies on cells
            // being requested from 0 upward after itemViews is cleared.
            itemViews.add(index, view);
            return view;
        }
    }
}
