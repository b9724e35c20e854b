/*
 * A LinearLayout that inflates the hot-search layout into itself and shows a list of
 * HotSearch.HotData in its grid through a HotSearchAdapter. The adapter is created and attached in
 * the constructor, so setData can be called any time after construction. setData only hands the
 * list to the adapter.
 */
package com.duowan.yylove.main.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duowan.yylove.R;
import com.duowan.cydemex.main.data.HotSearch;
import com.duowan.yylove.main.widget.adapter.HotSearchAdapter;

import java.util.List;

public class HotSearchView extends LinearLayout {

    @BindView(R.id.hot_search_grid_view)
    GridView hotSearchGridView;
    private HotSearchAdapter hotSearchAdapter;


    public HotSearchView(Context context) {
        this(context, null, 0);
    }

    public HotSearchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotSearchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_hot_search, this);
        // Must follow inflate, because the grid view only exists once the layout has been added as
        // a child.
        ButterKnife.bind(this);
        hotSearchAdapter = new HotSearchAdapter();
        hotSearchGridView.setAdapter(hotSearchAdapter);

    }

    public void setData(List<HotSearch.HotData> list) {
        if (hotSearchAdapter != null) {
            hotSearchAdapter.setItems(list);
        }
    }
}
