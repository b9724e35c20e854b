/*
 * Binds one chat session row. updateItem resets the recycled views, fills them from the session
 * and from the cached base user info, then sets fresh click listeners. Those listeners capture the
 * bound session, so each rebind replaces them.
 */
package com.duowan.yylove.msg.adapter;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.CommonModel;
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter;
import com.duowan.cydemex.common.recyclerviewbase.BaseViewHolder;
import com.duowan.cydemex.msg.WhisperChatActivity;
import com.duowan.cydemex.msg.bean.SmileFace;
import com.duowan.cydemex.msg.data.ChatSession;
import com.duowan.cydemex.msg.repository.ImSession;
import com.duowan.cydemex.msg.util.MsgUtil;
import com.duowan.cydemex.msg.util.TimeUtil;
import com.duowan.cydemex.util.Image;
import com.duowan.yylove.person.PersonInfoActivity;

import nativemap.java.Types;

/**
 * A row of a session list: the peer's portrait and nick, the last message, its time and the unread
 * count. A tap opens the chat, or the whisper chat for a whisper session.
 */
public class ChatSessionHolder extends BaseViewHolder<ChatSession> {

    /**
     * These views are found once in initViews and reused on every updateItem call for this holder.
     */
    private ImageView mLogo;
    private TextView mNick;
    private TextView mContent;
    private TextView mTime;
    private TextView mCount;

    public ChatSessionHolder(View itemView, BaseRecyclerAdapter adapter) {
        super(itemView, adapter);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.item_msg_normal;
    }

    @Override
    protected void initViews() {
        mLogo = (ImageView) itemView.findViewById(R.id.iv_msg_sys_logo);
        mNick = (TextView) itemView.findViewById(R.id.tv_msg_sys_title);
        mContent = (TextView) itemView.findViewById(R.id.tv_msg_content);
        mTime = (TextView) itemView.findViewById(R.id.tv_msg_time);
        mCount = (TextView) itemView.findViewById(R.id.tv_msg_count);
    }

    @Override
    public void updateItem(final ChatSession data, int position) {
        // A row without a session is left as its previous binding drew it.
        if (data == null || data.imSession == null) {
            return;
        }
        final ImSession session = data.imSession;
        // The holder is recycled, so the nick and portrait are reset first; otherwise a peer whose
        // info is not cached would show the last bound peer's name and picture.
        mNick.setText("");
        mLogo.setImageResource(R.drawable.default_portrait);
        // The info can be null when the user is not cached yet; the row then keeps the blank nick
        // and the default portrait.
        Types.SPersonBaseInfo userInfo = GlobalAppManager.getModel(CommonModel.class).getBaseUserInfo(session.getUid());
        if (userInfo != null) {
            mNick.setText(userInfo.nickname);
            Image.loadPortrait(userInfo.portrait, mLogo);
        }
        mLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonInfoActivity.navigateFrom(v.getContext(), session.getUid());
            }
        });
        // A send time of 0 hides the time but uses INVISIBLE, so the view keeps its space and the
        // row layout does not shift.
        if (session.getSendTime() == 0) {
            mTime.setVisibility(View.INVISIBLE);
        } else {
            mTime.setVisibility(View.VISIBLE);
            mTime.setText(TimeUtil.getTimeTips(session.getSendTime()));
        }
        // The content text has smiley spans added, so emoticon codes in the last message draw as
        // images.
        mContent.setText(SmileFace.addSmileySpans(session.getContent(getContext()), getContext()));
        int unread = session.getUnReadCount();
        // A count of 0 removes the badge completely with GONE.
        if (unread == 0) {
            mCount.setVisibility(View.GONE);
        } else {
            mCount.setVisibility(View.VISIBLE);
            // A count up to 99 is shown as a number in the normal font, so 42 shows "42". A count
            // of 100 or more shows the ellipsis string in the smaller font.
            if (unread <= 99) {
                mCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.normal_unread_count_normal_font_size));
                mCount.setText(String.valueOf(unread));
            } else {
                mCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.normal_unread_count_lit_font_size));
                mCount.setText(R.string.ellipsis);
            }
        }
        // Normal sessions open the chat through MsgUtil, which also gets the unread count. Any
        // other type opens the whisper chat for the same uid.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.isNormalType()) {
                    MsgUtil.visitMsgChat(v.getContext(), session.getUid(), session.getUnReadCount());
                } else {
                    WhisperChatActivity.navigateFrom(v.getContext(), session.getUid());
                }
            }
        });
    }
}
