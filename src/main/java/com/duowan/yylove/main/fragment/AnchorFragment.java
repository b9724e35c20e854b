/*
 * Shows anchors as a two-column grid inside a pull-to-refresh list, loaded through
 * MainModel.queryAnchorList. onCreateView wires a LoadingAnimator whose content view is the
 * VLListView, then starts the first load. reloadAnchorList drives the loading, content and failure
 * states, while the pull-down path only swaps data and resets the header. Both paths feed
 * setAnchorList, which replaces the list with a single row holding the whole anchor list, so
 * VLAnchorListType builds one grid and AnchorAdapter fills its cells. onDestroy calls
 * VLResHandler.cancelResHandlerByCallee with the fragment.
 */
package com.duowan.yylove.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.yylove.R;
import com.duowan.cydemex.common.VLListHeaderCommon;
import com.duowan.cydemex.engagement.EngagementMainActivity;
import com.duowan.cydemex.main.MainModel;
import com.duowan.yylove.main.data.Anchor;
import com.duowan.yylove.main.data.AnchorListData;
import com.duowan.cydemex.main.data.Result;
import com.duowan.yylove.main.util.RefreshNetworkVLResHandler;
import com.duowan.yylove.main.widget.CommonViewFactory;
import com.cydemex.mobile.widget.ExpandableHeightGridView;
import com.duowan.yylove.main.widget.LoadingAnimator;
import com.duowan.cydemex.main.widget.MainTitleBar;
import com.duowan.cydemex.util.Image;
import com.duowan.cydemex.VLActivity;
import com.duowan.cydemex.vl.VLListView;
import com.duowan.cydemex.vl.VLResHandler;
import com.yy.androidlib.util.sdk.BaseAdapter;
import com.duowan.lovebase.utils.DimensionUtil;

import java.util.List;

public class AnchorFragment extends Fragment {

    public static AnchorFragment newInstance() {
        return new AnchorFragment();
    }

    /**
     * Switches between loading, content and failure views; its content view is mListView.
     */
    private LoadingAnimator mLoadingAnimator;
    private VLListView mListView;
    private MainModel mMainModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.main_anchor_list_activity, container, false);
        MainTitleBar titleBar = (MainTitleBar) rootView.findViewById(R.id.mainAnchorListTitleBar);
        // The host activity must be a VLActivity, and below a MakeFriendsActivity, or these casts
        // throw.
        mMainModel = ((VLActivity) getActivity()).getModel(MainModel.class);

        titleBar.setTitle(R.string.main_host_title);

        // Built in code rather than inflated; the view factory below hands this same instance to
        // the animator as its content.
        mListView = new VLListView(getActivity());
        mListView.listView().setDivider(null);
        VLListHeaderCommon vlListHeaderCommon = new VLListHeaderCommon(0);
        // Pull-down goes through refreshAnchorList, which leaves the loading view alone so the
        // current list stays visible.
        vlListHeaderCommon.setPullDownRefreshListener(new VLListHeaderCommon.PullDownRefreshListener() {
            @Override
            public void onPullDownRefresh() {
                refreshAnchorList();
            }
        });
        mListView.setListHeader(vlListHeaderCommon);

        mLoadingAnimator = (LoadingAnimator) rootView.findViewById(R.id.mainAnchorListView);
        mLoadingAnimator.setViewFactory(new CommonViewFactory((MakeFriendsActivity) getActivity()) {
            @Override
            protected void reload() {
                // The factory's reload runs the full reload, so the loading view is shown again.
                reloadAnchorList();
            }

            @Override
            protected View createContentView(Context context) {
                return mListView;
            }
        });

        // Must come after setViewFactory, because reloadAnchorList immediately calls showLoading
        // on the animator.
        reloadAnchorList();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        VLResHandler.cancelResHandlerByCallee(this);
    }

    /**
     * Full load: shows the loading view, then content on success or the failure view on error;
     * super.handler runs before the state change. Public, but mLoadingAnimator and mMainModel are
     * only set once onCreateView has run.
     */
    @SuppressWarnings("ConstantConditions")
    public void reloadAnchorList() {
        mLoadingAnimator.showLoading();

        mMainModel.queryAnchorList(new RefreshNetworkVLResHandler(getActivity()) {
            @Override
            protected void handler(boolean succeed) {
                super.handler(succeed);
                if (succeed) {
                    // param() carries the query result; the cast is unchecked.
                    setAnchorList((Result<AnchorListData>) param());
                    mLoadingAnimator.showContent();
                } else {
                    mLoadingAnimator.showFailure();
                }
            }
        });
    }

    /**
     * Quiet reload for pull-down: no loading or failure view, only the data changes on success.
     */
    @SuppressWarnings("ConstantConditions")
    private void refreshAnchorList() {
        mMainModel.queryAnchorList(new RefreshNetworkVLResHandler(getActivity()) {
            @Override
            protected void handler(boolean succeed) {
                super.handler(succeed);
                if (succeed) {
                    setAnchorList((Result<AnchorListData>) param());
                }
                // Runs on success and failure alike, so the pull-down header is always reset after
                // a reply.
                mListView.getListHeader().reset();
            }
        });
    }

    /**
     * Does nothing when result reports failure; on success expects getData() to be non-null, then
     * replaces all rows with one VLAnchorListType row whose data is the full anchor list.
     */
    public void setAnchorList(Result<AnchorListData> result) {
        if (result.isSuccess()) {
            AnchorListData anchorListData = result.getData();
            // Clearing first makes a refresh replace the rows instead of appending a second grid.
            mListView.dataClear();
            mListView.dataAddTail(VLAnchorListType.class, anchorListData.list);
            mListView.dataCommit(2);
        }
    }

    /**
     * Row type for that single row: onViewCreate builds the grid, spacing and click handling, and
     * onViewUpdate only passes the row's list to the grid's adapter.
     */
    public static class VLAnchorListType implements VLListView.VLListViewType<List<Anchor>> {
        @Override
        public View onViewCreate(VLListView listView, int adapterPosition,
                                 LayoutInflater inflater, final List<Anchor> data, Object extra) {
            Context context = inflater.getContext();
            ExpandableHeightGridView view = new ExpandableHeightGridView(context);
            view.setNumColumns(2);
            // With padding p the columns sit p apart and the rows p/2 apart (integer division, so
            // 15 gives 7), with p above and below and no side padding.
            int padding = context.getResources().getDimensionPixelSize(R.dimen.main_anchor_grid_padding);
            view.setHorizontalSpacing(padding);
            view.setVerticalSpacing(padding / 2);
            view.setPadding(0,padding,0,padding);
            // No items are set here; setItems is called in onViewUpdate.
            view.setAdapter(new AnchorAdapter());

            view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Reads the item from the adapter rather than the captured data, so clicks
                    // follow whatever list was last passed to setItems.
                    Anchor anchor = (Anchor) parent.getAdapter().getItem(position);
                    if (anchor != null) {
                        // Opens the anchor's room by sid and ssid, also passing its name and
                        // thumb.
                        EngagementMainActivity.navigateFrom(parent.getContext(), anchor.sid,
                                anchor.ssid, anchor.name, anchor.thumb);
                    }
                }
            });

            return view;
        }

        @Override
        public void onViewUpdate(VLListView listView, int adapterPosition,
                                 View view, List<Anchor> data, Object extra) {
            // Relies on view being the grid built in onViewCreate, carrying its AnchorAdapter.
            AnchorAdapter adapter = (AnchorAdapter) ((GridView) view).getAdapter();
            adapter.setItems(data);
        }
    }

    /**
     * Grid cell adapter using a view holder: child views are looked up once per inflated cell,
     * stored as its tag and reused when the cell is recycled.
     */
    public static class AnchorAdapter extends BaseAdapter<Anchor> {

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                Context context = parent.getContext();
                convertView = LayoutInflater.from(context).inflate(R.layout.main_anchor_list_item, parent, false);
                ViewHolder holder = new ViewHolder();

                holder.imageView = (ImageView) convertView.findViewById(R.id.mainAnchorListItemImage);
                // Image height follows screen width times 305/640; a 1080 px width gives
                // 1080*305/640 = 514 px after integer division. Set only when a cell is first
                // inflated.
                holder.imageView.getLayoutParams().height = DimensionUtil.getScreenWidth(context) * 305 / 640;
                holder.textView = (TextView) convertView.findViewById(R.id.mainAnchorListItemText);
                holder.roomIdView = (TextView) convertView.findViewById(R.id.mainAnchorItemRoomId);
                holder.onlineCountView = (TextView) convertView.findViewById(R.id.mainAnchorItemOnlineCount);

                convertView.setTag(holder);
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();
            Anchor anchor = getItem(position);

            // A null anchor leaves a recycled cell showing its previous contents.
            if (holder != null && anchor != null) {
                Image.load(anchor.thumb, holder.imageView);
                holder.textView.setText(anchor.name);
                // The room id label shows asid, while clicks navigate with sid and ssid.
                holder.roomIdView.setText(String.valueOf(anchor.asid));
                holder.onlineCountView.setText(String.valueOf(anchor.users));
            }
            return convertView;
        }

        static class ViewHolder {
            ImageView imageView;
            TextView textView;
            TextView roomIdView;
            TextView onlineCountView;
        }

    }
}
