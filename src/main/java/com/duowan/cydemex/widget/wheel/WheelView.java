/*
 * Shows VISIBLE_ITEMS rows with the current item in the middle, built afresh by invalidateWheel
 * from the adapter whenever the adapter, its data or the current item changes. Touches end in
 * setCurrentItem, which clamps the index, rebuilds the rows and tells the changing listeners;
 * invalidateWheel also tells them when a shrunken adapter forces the item down. The data observer
 * stays registered only with the adapter currently set.
 */
package com.duowan.cydemex.widget.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.duowan.cydemex.widget.wheel.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker wheel: the current item in the middle row with its neighbours above and below. A drag
 * moves the wheel by the rows dragged over, a tap on a neighbour moves it one row. Changing
 * listeners hear every change of the current item.
 */
public class WheelView extends LinearLayout {

    private static final int VISIBLE_ITEMS = 3;

    private WheelViewAdapter viewAdapter;
    private int currentItem;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private float downY;
    private final int touchSlop;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Adapter data changes, such as ArrayWheelAdapter.setItems, land here and rebuild the
            // rows.
            invalidateWheel(false);
        }

        @Override
        public void onInvalidated() {
            invalidateWheel(true);
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        // The old adapter is unregistered so its changes no longer rebuild this wheel.
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        invalidateWheel(true);
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Moves to the given item, kept within the adapter's items; listeners hear a real change. */
    public void setCurrentItem(int index) {
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        if (count == 0) {
            return;
        }
        // E.g. with 5 items, index 7 becomes 4 and index -2 becomes 0; with an empty or missing
        // adapter the call does nothing.
        index = Math.max(0, Math.min(count - 1, index));
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        invalidateWheel(false);
        notifyChangingListeners(old);
    }

    private void notifyChangingListeners(int old) {
        // Iterates over a copy so a listener can add or remove listeners inside onChanged without
        // breaking the loop.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, currentItem);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    /** Rebuilds the rows from the adapter (new rows every time; the argument is kept for callers). */
    public void invalidateWheel(boolean clearCaches) {
        removeAllViews();
        if (viewAdapter == null) {
            return;
        }
        int count = viewAdapter.getItemsCount();
        int old = currentItem;
        // When the adapter shrinks below the current item, the item drops to the last one, or to 0
        // when empty, and listeners hear that change below.
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        // With 3 rows this runs from currentItem - 1 to currentItem + 1; indexes outside the
        // adapter get the empty row, and a null row becomes a blank View, so there are always
        // three rows.
        for (int i = currentItem - VISIBLE_ITEMS / 2; i <= currentItem + VISIBLE_ITEMS / 2; i++) {
            View row = i >= 0 && i < count ? viewAdapter.getItem(i, null, this) : viewAdapter.getEmptyItem(null, this);
            if (row == null) {
                row = new View(getContext());
            }
            row.setAlpha(i == currentItem ? 1f : 0.4f);
            // Height 0 with weight 1 splits the wheel's height equally among the rows.
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        }
        if (old != currentItem) {
            notifyChangingListeners(old);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                // Consuming the down event is what lets the later up event arrive here.
                return true;
            case MotionEvent.ACTION_UP:
                float dy = event.getY() - downY;
                int rowHeight = Math.max(1, getHeight() / VISIBLE_ITEMS);
                // A move past the touch slop is a drag, and dragging down shows earlier items: 300
                // px tall (rows of 100) and dragged down 220 px moves back round(2.2) = 2 items.
                if (Math.abs(dy) > touchSlop) {
                    setCurrentItem(currentItem - Math.round(dy / rowHeight));
                } else {
                    // A tap picks the row under the finger: y 250 is row 2, one below the middle,
                    // so the item goes up by 1.
                    int row = (int) (event.getY() / rowHeight);
                    setCurrentItem(currentItem + row - VISIBLE_ITEMS / 2);
                }
                return true;
            default:
                return true;
        }
    }
}
