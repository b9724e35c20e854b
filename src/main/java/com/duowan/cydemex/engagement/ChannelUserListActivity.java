/*
 * Shows the online users of the current channel in a list, and opens a user's profile when a row
 * is tapped, sending signed-out users to login instead. onCreate reads the expected user count
 * from the launching intent, builds the views, and loads the list once through initDatas.
 * initDatas takes the list from EngagementModel. When that list is null, or empty on the first
 * load, it sends a channel query. Otherwise it adds or updates the current user's own entry before
 * passing the list to the adapter. Each channel-user or online-count notification reruns initDatas
 * on the main thread.
 */
package com.duowan.cydemex.engagement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.cydemex.MakeFriendsApplication;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MFTitle;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.common.scheduler.YYTaskExecutor;
import com.duowan.yylove.engagement.adapter.ChannelUserAdapter;
import com.duowan.cydemex.engagement.notification.EngagementCallbacks;
import com.duowan.yylove.person.PersonInfoActivity;
import com.duowan.yylove.prelogin.LoginNewActivity;
import com.duowan.cydemex.util.FP;
import com.duowan.yylove.yysdkpackage.channel.ChannelApi;
import com.duowan.cydemex.yysdkpackage.channel.ChannelUserList;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.duowan.cydemex.yysdkpackage.login.UserSex;
import com.ixrozo.model.GameLogic;

import java.util.List;

public class ChannelUserListActivity extends MakeFriendsActivity implements EngagementCallbacks.ChannelOnlineCountCallback, EngagementCallbacks.ChannelUserArrivedCallback {

    private static String COUNT = "count";

    private ListView mListView;
    private MFTitle mMFTitle;

    private ChannelUserAdapter adapter;

    /**
     * Expected number of users given by the caller. Stays 0 when the intent has no extras, and
     * becomes -1 when extras exist without the COUNT key.
     */
    private long count;
    /**
     * Default for a missing count. No list size can equal -1, so every list that reaches the patch
     * step is checked for the current user.
     */
    private long inValid = -1;
    private EngagementModel mEngagementModel;

    /**
     * The click listener indexes into this list, and initDatas gives the adapter this same list,
     * so row positions line up with it.
     */
    private List<ChannelUserList.ChannelUserInfo> mUserList;
    //标记是否需要拉去频道在线数据
    private boolean mShouldReq = true;

    /**
     * The count put here under COUNT is read back once, in onCreate.
     */
    public static void navigateFrom(Context context, long count) {
        Intent intent = new Intent(context, ChannelUserListActivity.class);
        intent.putExtra(COUNT, count);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_user_list);
        mEngagementModel = MakeFriendsApplication.instance().getModel(EngagementModel.class);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            count = bundle.getLong(COUNT, inValid);
        }

        // The adapter must exist before initDatas can hand it a list, so the views are built
        // first.
        initView();
        initListener();
        initDatas();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only changes what getIntent returns. count is read in onCreate alone, so a new intent
        // leaves it unchanged.
        setIntent(intent);
    }

    private void initView() {
        mMFTitle = (MFTitle) findViewById(R.id.engagement_channel_user_title);
        mListView = (ListView) findViewById(R.id.engagement_channel_user_list);

        adapter = new ChannelUserAdapter(this);
        mListView.setAdapter(adapter);

        mMFTitle.setTitle(R.string.engagement_channel_user);
    }

    private void initListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!LoginApi.INSTANCE.isUserLogin()) {
                    LoginNewActivity.navigateForm(ChannelUserListActivity.this);
                    return;
                }

                // Ignores a tap on a position the current list does not have, for example position
                // 5 when the list holds 5 items.
                if (mUserList.size() > position) {
                    PersonInfoActivity.navigateFrom(view.getContext(), mUserList.get(position).getUid());
                }
            }
        });

        mMFTitle.setLeftBtn(R.drawable.loveshow_common_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * A null list triggers a query every time. An empty list triggers one only while mShouldReq is
     * true, which means at most once per activity. After that, an empty list goes through the
     * patch path and gets the current user's entry.
     */
    private void initDatas() {
        mUserList = mEngagementModel.getChannelUsers();
        //得到的数据如果为null，或者长度为0并且mShouldreq为true,需要进行查询，
        if (mUserList == null || ((mUserList.size() == 0) && mShouldReq)) {
            //设置查询标示mhouldreq为false，重新刷新数据后需要进行判断
            mShouldReq = false;
            queryChannelUser();
        } else {
            MLog.error("ChannelUserListActivity", "initDatas:" + mUserList.size());
            ChannelUserList.ChannelUserInfo userInfo = null;

            //从返回的userlist中包含的数据来看，会有两种情况
            //1.可能直接不含有当前用户数据，需要进行修复
            //2.可能会含有用户数据，需要将表示用户的性别更新
            if (mUserList.size() != count) {
                // Nothing is patched when the size already matches count. For example, with count
                // 5 and a 4-entry list that lacks the own uid, the own entry is appended and the
                // list grows to 5.
                boolean isMe = false;
                for (int i = 0; i < mUserList.size(); i++) {
                    if (mUserList.get(i).getUid() == mEngagementModel.getMyUid()) {
                        userInfo = mUserList.get(i);
                        isMe = true;
                        break;
                    }
                }

                //1.如果没有找到，说明返回的数据中没有包含用户本人,将这条数据插入到列表末尾
                //2.否则，将返回的数据中包含的用户数据中的性别更新
                if (!isMe) {
                    // The appended entry is built from the model's own uid, sex (converted through
                    // its int value) and nickname.
                    ChannelUserList.ChannelUserInfo putInfo = new ChannelUserList.ChannelUserInfo(mEngagementModel.getMyUid(),
                            UserSex.ofValue(mEngagementModel.getMySex().getValue()), mEngagementModel.getMyNickname());
                    mUserList.add(putInfo);
                } else if (userInfo != null) {
                    // An existing own entry keeps its place and only has its sex refreshed from
                    // the model.
                    userInfo.setSex(UserSex.ofValue(mEngagementModel.getMySex().getValue()));
                }
            }
        }

        //更新adapter里面的数据
        if (!FP.empty(mUserList)) {
            // A null or empty list leaves the adapter's previous rows in place.
            adapter.setUserList(mUserList);
        }
    }

    /**
     * 请求当前频道在线用户列表
     */
    private void queryChannelUser() {
        // This call does not touch the adapter. The adapter is only filled by a later initDatas
        // run, such as one started from onChannelUserArrived or onChannelOnlineCount.
        ChannelApi.INSTANCE.requestChannelOnlineUserList(GameLogic.INSTANCE.getSid(), mEngagementModel.getSubSid(),
                0, 300);
    }

    @Override
    public void onChannelUserArrived() {
        MLog.info("ChannelUserListActivity", "onChannelUserArrived");
        refreshData();
    }

    private void refreshData() {
        //在主线程刷新数据
        YYTaskExecutor.postToMainThread(new Runnable() {
            @Override
            public void run() {
                initDatas();
            }
        });
    }

    @Override
    public void onChannelOnlineCount(int onlineCount) {
        // The count value is ignored; any count notification reloads the list from the model.
        refreshData();
    }

    @Override
    protected void onStart() {
        // These lifecycle methods only call super.
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
