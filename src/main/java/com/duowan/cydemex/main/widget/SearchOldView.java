/*
 * Shows a list of earlier searches from Live items and lets the user clear them. The constructor
 * inflates the layout into this view, binds the fields and attaches the adapter. updateView
 * replaces the adapter items. The delete icon clears the cached channels in MainModel and then
 * empties the list.
 */
package com.duowan.cydemex.main.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.main.MainModel;
import com.duowan.cydemex.main.data.Live;
import com.duowan.cydemex.main.widget.adapter.SearchOldAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchOldView extends LinearLayout {

    @BindView(R.id.old_search_list_view)
    ListView oldSearchListView;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    private SearchOldAdapter searchOldAdapter;

    public SearchOldView(Context context) {
        this(context, null,0);
    }
    public SearchOldView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SearchOldView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated into this view before ButterKnife.bind, because binding
        // looks the fields up by id among its children.
        LayoutInflater.from(context).inflate(R.layout.layout_old_search,this);
        ButterKnife.bind(this);
        searchOldAdapter = new SearchOldAdapter();
        oldSearchListView.setAdapter(searchOldAdapter);
    }


    public void updateView(List<Live> liveItems) {
        // A null list is ignored and leaves the current items showing.
        if(searchOldAdapter != null && liveItems != null) {
            searchOldAdapter.setItems(liveItems);
        }
    }

    @OnClick(R.id.iv_delete)
    public void onClick() {
        GlobalAppManager.getModel(MainModel.class).clearCacheChannel();
        // Shows an empty list right away instead of reloading from the cleared model.
        updateView(new ArrayList<>());
    }
}
