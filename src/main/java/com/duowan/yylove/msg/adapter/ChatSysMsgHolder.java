/*
 * Binds the new-friend row. updateItem sets the fixed title and passes the request count to
 * showCount. showCount is also used by ChatTmpMsgHolder, so both rows' badges follow the same
 * rule.
 */
package com.duowan.yylove.msg.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter;
import com.duowan.cydemex.common.recyclerviewbase.BaseViewHolder;
import com.duowan.cydemex.msg.data.ChatSysMsg;
import com.duowan.yylove.msg.MsgNewFriendActivity;

/**
 * The new-friend row of the message list: its title and the count of unread friend requests
 * (hidden at 0). A tap opens the new-friend screen.
 */
public class ChatSysMsgHolder extends BaseViewHolder<ChatSysMsg> {

    private TextView mTitle;
    private TextView mCount;

    public ChatSysMsgHolder(View itemView, BaseRecyclerAdapter adapter) {
        super(itemView, adapter);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.item_msg_sys;
    }

    @Override
    protected void initViews() {
        mTitle = (TextView) itemView.findViewById(R.id.tv_msg_sys_title);
        mCount = (TextView) itemView.findViewById(R.id.tv_msg_count);
    }

    @Override
    public void updateItem(ChatSysMsg data, int position) {
        mTitle.setText(R.string.msg_new_friend_title);
        // A null item counts as 0, which hides the badge.
        showCount(mCount, data == null ? 0 : data.newfriendCount);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getContext().startActivity(new Intent(v.getContext(), MsgNewFriendActivity.class));
            }
        });
    }

    /**
     * Shows the badge only for a count above 0, and caps the text, so 5 shows "5" and 150 shows
     * "99+". At 0 the text is still set to "0" but the view is GONE.
     */
    static void showCount(TextView countView, int count) {
        countView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        countView.setText(count > 99 ? "99+" : String.valueOf(count));
    }
}
