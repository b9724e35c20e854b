/*
 * Binds the whisper row of the message list: a fixed title, an unread badge and a tap that opens
 * the whisper list.
 */
package com.duowan.yylove.msg.adapter;

import android.view.View;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter;
import com.duowan.cydemex.common.recyclerviewbase.BaseViewHolder;
import com.duowan.cydemex.msg.data.ChatTmpMsg;
import com.duowan.yylove.msg.WhisperListActivity;

/**
 * The whisper row of the message list: its title and the count of unread whispers (hidden at 0).
 * A tap opens the whisper list.
 */
public class ChatTmpMsgHolder extends BaseViewHolder<ChatTmpMsg> {

    private TextView mTitle;
    private TextView mCount;

    public ChatTmpMsgHolder(View itemView, BaseRecyclerAdapter adapter) {
        super(itemView, adapter);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.item_msg_tmp;
    }

    @Override
    protected void initViews() {
        mTitle = (TextView) itemView.findViewById(R.id.tv_msg_sys_title);
        mCount = (TextView) itemView.findViewById(R.id.tv_msg_count);
    }

    @Override
    public void updateItem(ChatTmpMsg data, int position) {
        mTitle.setText(R.string.whisper);
        // The count is read from the item's newfriendCount field. A null item counts as 0, and the
        // shared showCount hides the badge at 0 and caps it at "99+".
        ChatSysMsgHolder.showCount(mCount, data == null ? 0 : data.newfriendCount);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap does not depend on the bound data, so the same listener works for any
                // row.
                WhisperListActivity.navigateFrom(v.getContext());
            }
        });
    }
}
