/*
 * Shows an ExpandableFriendAdapter in an expandable list under a title bar. onCreate gives the
 * main and title layouts before super.onCreate, then sets the title text and a back button that
 * finishes the activity. initViews then attaches the adapter to the list and looks up the empty
 * view. getFragmentType reports a fixed type to MsgTopFragmentHandler.
 */
package com.duowan.cydemex.msg;


import com.duowan.yylove.msg.MsgTopFragmentHandler;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.EmptyView;
import com.duowan.cydemex.msg.adapter.ExpandableFriendAdapter;
import com.duowan.yylove.msg.model.RelationModel;

public class MsgFriendListActivity extends MakeFriendsActivity implements MsgTopFragmentHandler {
    private ExpandableListView lvFriend = null;
    private ExpandableFriendAdapter expandableFriendAdapter;
    private RelationModel mRelationModel;
    private EmptyView emptyView;
    public static final String TAG = "followfan";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.setMainView(R.layout.msg_chat_list_activity,R.layout.msg_chat_title);
        super.onCreate(savedInstanceState);
        TextView textViewTitle=(TextView) findViewById(R.id.tv_msg_title);
        textViewTitle.setText(R.string.msg_follow_fan);
        ImageView imageViewBack=(ImageView)findViewById(R.id.img_chat_back);
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initViews();
    }

    private void initViews() {
        lvFriend = (ExpandableListView) findViewById(R.id.exlist_friends);
        // The adapter is built with this activity and attached once; nothing here reloads it on
        // resume.
        expandableFriendAdapter = new ExpandableFriendAdapter(this);
        lvFriend.setAdapter(expandableFriendAdapter);
        emptyView = (EmptyView) findViewById(R.id.view_empty);
    }

    @Override
    public int getFragmentType() {
        // Always 1 for this activity.
        return 1;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
