/*
 * Lists the user's favourite channels in a pull-to-refresh list. During view setup the fragment
 * registers itself as the load listener of the singleton favourites logic, shows the channels the
 * singleton already holds, and then asks for fresh data. Each load callback redraws the list from
 * the singleton's current channels. The listener is cleared when the view is destroyed.
 */
package com.duowan.cydemex.misc.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter;
import com.duowan.cydemex.component.BaseFragment;
import com.duowan.cydemex.main.widget.MyLoadingAnimator;
import com.duowan.cydemex.misc.FavouriteLogic;
import com.duowan.cydemex.misc.data.FavouriteChannel;
import com.duowan.cydemex.misc.widget.FavouriteChannelHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道收藏
 *
 */
public class FavouriteChannelFragment extends BaseFragment implements FavouriteLogic.OnLoadChannelInfoListener {

    private static final String TAG = "makefriends_FavouriteChannelFragment";
    /**
     * Found by hand in initViews rather than bound, so it is null until initViews runs.
     */
    private SwipeRefreshLayout swipeRefreshLayout;
    private BaseRecyclerAdapter favouriteAdapter;
    @BindView(R.id.loading_animator_favourite_channel)
    MyLoadingAnimator loadingAnimatorFavouriteChannel;
    @BindView(R.id.ll_favourite_root)
    LinearLayout llFavouriteRoot;

    @Override
    public void onDestroyView() {
        // Unregisters from the singleton so load callbacks stop reaching this fragment once its
        // views are gone.
        FavouriteLogic.getInstance().setLoadChannelInfoListener(null);
        super.onDestroyView();
    }

    /**
     * Rebuilds the rows from the singleton's list on each call. An empty list shows the empty view
     * and leaves the adapter's earlier rows untouched.
     */
    private void loadData() {
        ArrayList<FavouriteLogic.Channel> localData = FavouriteLogic.getInstance().getChannels();
        if (localData.isEmpty()) {
            loadingAnimatorFavouriteChannel.showEmptyView();
        } else {
            List adapterData = new ArrayList<>();
            for (FavouriteLogic.Channel channel : localData) {
                // Each channel is wrapped so that its view type selects the registered channel
                // holder.
                adapterData.add(new FavouriteChannel(channel));
            }
            favouriteAdapter.setData(adapterData);
            loadingAnimatorFavouriteChannel.showContentView();
        }

        // Runs in both branches, so a pull-to-refresh spinner stops whether or not any channels
        // exist.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public int getContentViewId() {
        return R.layout.misc_favourite_channel_fragment;
    }

    @Override
    public void initViews() {
        // Registered before the request below, so its reply reaches this fragment.
        FavouriteLogic.getInstance().setLoadChannelInfoListener(this);

        swipeRefreshLayout = (SwipeRefreshLayout) llFavouriteRoot.findViewById(R.id.swiperefreshlayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                requestData();
            }
        });

        RecyclerView recyclerView = (RecyclerView) llFavouriteRoot.findViewById(com.duowan.cydemex.biz.R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        favouriteAdapter = new BaseRecyclerAdapter(getActivity());
        // This layout id must equal FavouriteChannel.getItemViewType, or the adapter cannot match
        // rows to this holder.
        favouriteAdapter.registerHolder(FavouriteChannelHolder.class, R.layout.misc_favourite_list_channel_item);
        recyclerView.setAdapter(favouriteAdapter);

        // loadData replaces this loading view right away with either the content view or the empty
        // view, based on the cached channels.
        loadingAnimatorFavouriteChannel.showLoadingView();

        loadData();
        // Cached channels are shown first, and fresh data comes back later through
        // onLoadChannelInfo.
        requestData();
    }

    public static Fragment newInstance() {
        return new FavouriteChannelFragment();
    }

    private void requestData() {
        FavouriteLogic.getInstance().loadChannelData();
    }

    /**
     * 常规网络请求回调
     */
    @Override
    public void onLoadChannelInfo(FavouriteLogic logic) {
        // Takes the same path as the first load and redraws from the singleton's updated channels.
        loadData();
    }
}
