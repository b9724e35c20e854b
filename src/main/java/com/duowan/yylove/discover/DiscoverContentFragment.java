/*
 * Fragment that shows one discover tab's content as a two-column grid, or a one-item "no data"
 * list when the tab is empty. newInstance puts the tab id in the arguments, and initViews reads it
 * and builds both adapters and the backing list, so it must run before results arrive. Content
 * comes through onDiscoverContentResult, which is broadcast for every tab and filtered here by
 * this fragment's id.
 */
package com.duowan.yylove.discover;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.duowan.cydemex.component.BaseFragment;
import com.duowan.yylove.R;
import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData;
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter;
import com.duowan.yylove.discover.adapter.DiscoverContentHolder;
import com.duowan.yylove.discover.adapter.NoData;
import com.duowan.yylove.discover.adapter.NoDataViewHolder;
import com.duowan.yylove.discover.callback.DiscoverCallback;

import java.util.ArrayList;
import java.util.List;

public class DiscoverContentFragment extends BaseFragment implements DiscoverCallback.TabContentResult {
    public static final String KEY_TAB_ID = "KEY_TAB_ID";

    /**
     * Keeping the tab id in the arguments bundle lets it survive the system recreating the
     * fragment.
     */
    public static DiscoverContentFragment newInstance(int tab) {
        DiscoverContentFragment discoverContentFragment = new DiscoverContentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TAB_ID, tab);
        discoverContentFragment.setArguments(bundle);
        return discoverContentFragment;
    }

    @BindView(R.id.discoverListView)
    RecyclerView mRecyclerView;

    @BindView(R.id.no_data_page)
    RecyclerView mNoDataRecyclerView;

    private BaseRecyclerAdapter mBaseRecyclerAdapter;

    private BaseRecyclerAdapter mNoDataRecyclerAdapter;

    /**
     * Holds the latest content for this tab; it is cleared and refilled on every result rather
     * than replaced.
     */
    private List<BaseAdapterData> mDiscoverContentDatas;

    private int mTabId;

    public int getContentViewId() {
        return R.layout.fragment_discover_content;
    }

    @Override
    public void initViews() {
        Bundle arguments = getArguments();
        // Skips all setup when the fragment is detached or was created without newInstance's
        // arguments.
        if (!isAdded() || arguments == null) return;
        mTabId = arguments.getInt(KEY_TAB_ID);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 2);
        mBaseRecyclerAdapter = new BaseRecyclerAdapter(getActivity());
        mBaseRecyclerAdapter.registerHolder(DiscoverContentHolder.class, R.layout.item_discover_content);
        mRecyclerView.setAdapter(mBaseRecyclerAdapter);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mDiscoverContentDatas = new ArrayList<>();
        mNoDataRecyclerAdapter = new BaseRecyclerAdapter(getActivity());
        mNoDataRecyclerAdapter.registerHolder(NoDataViewHolder.class, R.layout.item_discover_nodata);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        mNoDataRecyclerView.setAdapter(mNoDataRecyclerAdapter);
        mNoDataRecyclerView.setLayoutManager(linearLayoutManager);
        // The no-data list gets a single placeholder item here; afterwards only its visibility
        // changes.
        mNoDataRecyclerAdapter.addData(new NoData());
    }

    @Override
    public void onDiscoverContentResult(int tabId, List<BaseAdapterData> discoverContentDataList) {
        // Results for other tabs are ignored. A null recycler view means the views are not bound
        // at the moment.
        if (tabId != mTabId || mRecyclerView == null) return;
        // An empty list shows the placeholder and hides the grid; one or more items do the
        // reverse.
        if (discoverContentDataList.size() == 0) {
            mNoDataRecyclerView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mNoDataRecyclerView.setVisibility(View.GONE);
        }
        mDiscoverContentDatas.clear();
        mDiscoverContentDatas.addAll(discoverContentDataList);
        mBaseRecyclerAdapter.setData(mDiscoverContentDatas);
    }


    public void scrollToTop() {
        if (mRecyclerView != null) {
            // Smoothly scrolls back to the first item, and does nothing when the view is not
            // bound.
            mRecyclerView.smoothScrollToPosition(0);
        }
    }

}
