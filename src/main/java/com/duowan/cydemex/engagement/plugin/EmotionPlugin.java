/*
 * One page of the emotion picker. It owns a single lazily inflated grid and an EmotionAdapter that
 * shows a 15-item slice (PAGE_ROW 3 × PAGE_COLUMN 5) of the shared emotion list. instantiateItem
 * attaches the grid to the pager container, applies the receive flag and computes the slice from
 * the page position. Clicks on enabled cells that hold an emotion are forwarded to the
 * ItemClickListener. setEmotions and setmSubItemHeight must be called before the first
 * instantiateItem, because the list and the image size are read there.
 */
package com.duowan.cydemex.engagement.plugin;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.duowan.cydemex.R;
import nativemap.java.Types;

import java.util.ArrayList;
import java.util.List;

public class EmotionPlugin implements PluginItem {


    private EmotionAdapter adapter;

    /**
     * Shared with the PluginsAdapter that calls setEmotions, so content changes made there show on
     * every page.
     */
    private List<Types.SAnimEmotionConfig> mEmotions = new ArrayList<>();

    public static final int PAGE_COLUMN = 5;
    public static final int PAGE_ROW = 3;


    /**
     * Created on the first instantiateItem and reused afterwards, so each plugin contributes one
     * view.
     */
    OptimizeGridView gridView;
    private PluginsAdapter.ItemClickListener mItemClickListener;

    /**
     * Read only when the grid is first built; later changes do not reach an adapter that already
     * exists.
     */
    private int mSubItemHeight;

    /**
     * 获取页数
     */
    public int getCount() {
        // Page count is the item count divided by 15 and rounded up, for example 31 items give 2
        // full pages plus 1, so 3 pages.
        int totalCount = mEmotions == null ? 0 : mEmotions.size();
        return totalCount % (PAGE_ROW * PAGE_COLUMN) == 0 ? totalCount / (PAGE_ROW * PAGE_COLUMN) : totalCount / (PAGE_ROW * PAGE_COLUMN) + 1;
    }

    /**
     * Does nothing before the adapter exists; instantiateItem calls this again right after
     * creating the adapter, so the flag is applied then.
     */
    @Override
    public void setReceiveEnable(boolean enable) {
        if (adapter == null) {
            return;
        }
        if (enable) {
            adapter.enable();
        } else {
            adapter.disable();
        }
    }

    /**
     * Slice for a page is 15 × position up to the next multiple of 15, except the last page, which
     * ends at the list size. With 31 items, page 1 covers 15..30 and page 2 covers 30..31.
     */
    @Override
    public Object instantiateItem(ViewGroup viewRoot, int position, boolean isReceiveEnable) {
        if (gridView == null) {
            gridView = (OptimizeGridView) View.inflate(viewRoot.getContext(), R.layout.room_voice_emotion_grid_layout, null);
            adapter = new EmotionAdapter(viewRoot.getContext());
            gridView.setOnItemClickListener(mControllerItemClickListener);
            gridView.setAdapter(adapter);
            adapter.setImageSize(mSubItemHeight);
        }
        viewRoot.addView(gridView);
        setReceiveEnable(isReceiveEnable);
        int start = position * PAGE_ROW * PAGE_COLUMN;
        int end = (position == getCount() - 1) ? mEmotions.size() :  (position + 1) * PAGE_ROW * PAGE_COLUMN;
        adapter.setEmotions(mEmotions, start, end);
        return gridView;
    }


    @Override
    public void onDismiss() {
    }

    @Override
    public void onShow() {
    }

    public void setEmotions(List<Types.SAnimEmotionConfig> emotions) {
        this.mEmotions = emotions;
    }

    /**
     * Disabled grids swallow clicks; the instanceof check also skips cells whose getItem is null
     * because they lie outside the list.
     */
    private AdapterView.OnItemClickListener mControllerItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

            if (adapter.disabled())
                return;

            if (adapterView.getAdapter().getItem(position) instanceof Types.SAnimEmotionConfig) {
                Types.SAnimEmotionConfig item = (Types.SAnimEmotionConfig) adapterView.getAdapter().getItem(position);
                if (mItemClickListener != null) {
                    mItemClickListener.onEmotionClickListener(item);
                }
            }
        }
    };

    public void setmSubItemHeight(int height) {
        mSubItemHeight = height;
    }


    public void setItemClickListener(PluginsAdapter.ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

}
