/*
 * Fragment listing the live entries of one channel beneath a banner, title, id, host avatar and
 * favourite toggle. A caller picks the channel with searchChannelLives, which stores the sid and
 * asks MainModel for the list; pull to refresh repeats the request with the stored sid. A
 * successful, non-empty reply swaps the loading view for content and fills the adapter with
 * ChannelLiveData items. setCompereUid and showFavoriteButton use views created in onCreateView,
 * so they must run after it.
 */
package com.duowan.cydemex.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData;
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter;
import com.duowan.cydemex.engagement.EngagementModel;
import com.duowan.cydemex.main.MainModel;
import com.duowan.cydemex.main.data.ChannelLiveData;
import com.duowan.cydemex.main.data.ChannelLiveListData;
import com.duowan.cydemex.main.data.Live;
import com.duowan.yylove.main.util.NetworkVLResHandler;
import com.duowan.cydemex.main.widget.MyLoadingAnimator;
import com.duowan.yylove.main.widget.adapter.ChannelLiveListHolder;
import com.duowan.cydemex.misc.FavouriteLogic;
import com.duowan.yylove.person.PersonInfoActivity;
import com.duowan.yylove.prelogin.LoginNewActivity;
import com.duowan.lovebase.utils.DimensionUtil;
import com.duowan.cydemex.util.Image;
import com.duowan.cydemex.vl.VLModel;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import nativemap.java.Types;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道参与直播数据
 */

public class ChannelLiveListFragment extends Fragment {
    /**
     * Channel to query; 0 means none has been set yet, which lets onCreateView skip its first
     * request.
     */
    private long mSid = 0;
    private ImageView avatar;
    private MyLoadingAnimator myLoadingAnimator;
    private BaseRecyclerAdapter channelAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView mTitleView;
    private TextView mIdView;
    private ToggleButton mFavouriteButton;
    private long compereUid;//主持人uid:用于点击头像查看个人信息

    /**
     * Builds the views, wires the avatar click and pull to refresh, and sizes the banner to screen
     * width times 275/750, so a 1080 px wide screen gives a 396 px tall banner.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.channel_live_list_fragment_loading, container, false);
        myLoadingAnimator = (MyLoadingAnimator) root.findViewById(R.id.no_more_loading_animator);
        swipeRefreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = (RecyclerView) root.findViewById(com.duowan.cydemex.biz.R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        channelAdapter = new BaseRecyclerAdapter(getActivity());
        // Maps the holder to the same layout id that ChannelLiveData returns as its view type, so
        // every wrapped Live is bound by ChannelLiveListHolder.
        channelAdapter.registerHolder(ChannelLiveListHolder.class, R.layout.main_channel_live_list_item);
        recyclerView.setAdapter(channelAdapter);
        
        avatar = (ImageView) root.findViewById(R.id.mainChannelLiveListAvatar);
        //点击主持人头像，跳转到主持人的个人信息
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged-out users go to the login screen instead of the profile; compereUid stays
                // 0 until setCompereUid finds base info.
                if (!LoginApi.INSTANCE.isUserLogin()) {
                    LoginNewActivity.navigateForm(view.getContext());
                } else {
                    PersonInfoActivity.navigateFrom(view.getContext(), compereUid);
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshChannelLives();
            }
        });
        //设置用于显示频道视图的Image高度
        root.findViewById(R.id.mainChannelLiveListBanner).getLayoutParams().height = DimensionUtil
                .getScreenWidth(getActivity()) * 275 / 750;
        mFavouriteButton = (ToggleButton) root.findViewById(R.id.mainChannelLiveListFavoriteButton);
        mTitleView = (TextView) root.findViewById(R.id.mainChannelLiveListTitle);
        mIdView = (TextView) root.findViewById(R.id.mainChannelLiveListId);
        
        // A searchChannelLives call made before the views existed stopped at the null animator
        // check, so the request is replayed here with the stored sid.
        if (mSid != 0) {
            refreshChannelLives();
        }
        return root;
    }
    
    /**
     * 请求频道列表
     */
    public void searchChannelLives(long sid) {
        // Stored first so that pull to refresh and a later onCreateView reuse this channel.
        mSid = sid;
        queryChannelLives(sid);
    }
    
    private void queryChannelLives(final long sid) {
        // Before onCreateView runs this is also null, so the request is deferred and later
        // replayed through mSid.
        if (myLoadingAnimator == null) {
            //已经页面关闭了，回调没有取消；
            return;
        }

        // During a refresh the current content stays visible instead of flipping back to the
        // loading view.
        if (!myLoadingAnimator.isShowContentView()) {
            myLoadingAnimator.showLoadingView();
        }

        MainModel mainModel = getModel(MainModel.class);
        mainModel.queryChannelLives(sid, new NetworkVLResHandler(getActivity()) {
            @Override
            protected void handler(boolean success) {
                super.handler(success);
                if (success) {
                    // The handler's param is an array whose slot 0 is the queried sid as a Long
                    // and whose slot 1 is the parsed ChannelLiveListData.
                    Object[] object = (Object[]) param();
                    ChannelLiveListData channelLiveListData = (ChannelLiveListData) object[1];
                    // Only code 0 with at least one entry updates the screen; a reply with a
                    // non-zero code or no entries leaves the current view as it is.
                    if (channelLiveListData.code == 0 && channelLiveListData.data != null && channelLiveListData.data.size() > 0) {
                        setChannelLiveList(channelLiveListData, (Long) object[0]);
                    }
                } else {
                    myLoadingAnimator.showFailView();
                }
                // Runs on success and on failure so the pull-to-refresh spinner stops either way.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

    }
    
    /**
     * Takes the sid from the reply rather than from mSid, so the id shown is the one the reply
     * carries.
     */
    private void setChannelLiveList(ChannelLiveListData channelLiveListData, long sid) {
        myLoadingAnimator.showContentView();
        mTitleView.setText(channelLiveListData.topChannelName);
        mIdView.setText(getString(R.string.main_live_list_id_format, sid));
        // Each Live is wrapped so the adapter picks the channel live layout rather than Live's own
        // room item layout.
        List<BaseAdapterData> list = new ArrayList<>();
        for (Live live : channelLiveListData.data) {
            list.add(new ChannelLiveData(live));
        }
        channelAdapter.setData(list);
        
    }
    
    /**
     * Uses base info looked up through EngagementModel; when none is found, both the avatar and
     * the stored uid stay as they were. avatar must already exist, so onCreateView has to have
     * run.
     */
    public void setCompereUid(long uid) {
        Types.SPersonBaseInfo personInfo = GlobalAppManager.getModel(EngagementModel.class).getUserBaseInfo(uid);
        if (null != personInfo) {
            this.compereUid = uid;
            avatar.setVisibility(View.VISIBLE);
            Image.loadPortrait(personInfo.portrait, avatar);
        }
    }
    
    public void showFavoriteButton() {
        mFavouriteButton.setVisibility(View.VISIBLE);
        // The room id is captured once here, so later toggles act on this room even if the current
        // room changes.
        final Types.SRoomId roomid = GlobalAppManager.getModel(EngagementModel.class).getCurRoomid();
        // Detaching the listener first stops setChecked from firing an add or a delete while the
        // saved state is restored.
        mFavouriteButton.setOnCheckedChangeListener(null);
        mFavouriteButton.setChecked(FavouriteLogic.getInstance().isChannelInFavourite(roomid));
        mFavouriteButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Types.SChannelInfo channelInfo = GlobalAppManager.getModel(EngagementModel.class).getChannelInfo();
                // Copies the room's ssid into the channel info's sid before saving; when the
                // button is checked but there is no channel info, nothing is saved.
                if (isChecked && channelInfo != null) {
                    channelInfo.sid = roomid.ssid;
                    FavouriteLogic.getInstance().addChannelFavourite(roomid, channelInfo, null);
                } else if (!isChecked) {
                    FavouriteLogic.getInstance().delChannelFavourite(roomid);
                }
            }
        });
    }
    
    /**
     * Takes no arguments; the channel is supplied later through searchChannelLives.
     */
    public static ChannelLiveListFragment newInstance() {
        return new ChannelLiveListFragment();
    }
    
    private void refreshChannelLives() {
        queryChannelLives(mSid);
    }
    
    /**
     * Pass-through to GlobalAppManager's model lookup, used here to reach MainModel.
     */
    public <T extends VLModel> T getModel(Class<T> modelClass) {
        return GlobalAppManager.getModel(modelClass);
    }
}
