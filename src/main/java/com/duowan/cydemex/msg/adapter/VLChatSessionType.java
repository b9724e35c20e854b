package com.duowan.cydemex.msg.adapter;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.cydemex.MakeFriendsApplication;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.CommonModel;
import com.duowan.cydemex.common.MessageBox;
import com.duowan.cydemex.msg.bean.SmileFace;
import com.duowan.yylove.msg.model.MsgModel;
import com.duowan.yylove.msg.model.RelationModel;
import com.duowan.cydemex.msg.repository.ImSession;
import com.duowan.cydemex.msg.util.MsgUtil;
import com.duowan.cydemex.msg.util.TimeUtil;
import com.duowan.yylove.person.PersonInfoActivity;
import com.duowan.cydemex.util.Image;
import com.duowan.cydemex.VLActivity;
import com.duowan.cydemex.vl.VLApplication;
import com.duowan.cydemex.vl.VLListView;

import java.util.HashMap;
import java.util.Map;

import nativemap.java.Types;

/**
 * Binds one conversation row of the message list. The helper row and ordinary user rows share the
 * item_msg_normal layout.
 */
public class VLChatSessionType implements VLListView.VLListViewType<ImSession> {

    public Map<Long, ChatSessionViewHolder> CACHED_HOLDER = new HashMap<Long, ChatSessionViewHolder>();
    private RelationModel mRelationModel;

    private final class ChatSessionViewHolder {
        ImageView clientLogo;
        TextView clientNick;
        TextView msgContent;
        TextView sessionMsgCount;
        TextView sessionTime;
    }

    @Override
    public View onViewCreate(VLListView listView, int position, LayoutInflater inflater, ImSession data, Object vlTag) {
        mRelationModel = ((VLActivity)listView.getContext()).getModel(RelationModel.class);
        View view = inflater.inflate(R.layout.item_msg_normal, null);
        return view;
    }

    @Override
    public void onViewUpdate(final VLListView listView, int position, View convertView, final ImSession session, Object vlTag) {
        ChatSessionViewHolder holder = null;
        // A reused row already carries its holder in the tag, so the findViewById lookups run only
        // once per view.
        if (convertView.getTag() instanceof ChatSessionViewHolder) {
            holder = (ChatSessionViewHolder) convertView.getTag();
        } else {
            holder = new ChatSessionViewHolder();
            holder.clientLogo = (ImageView) convertView.findViewById(R.id.iv_msg_sys_logo);
            holder.clientNick = (TextView) convertView.findViewById(R.id.tv_msg_sys_title);
            holder.msgContent = (TextView) convertView.findViewById(R.id.tv_msg_content);
            holder.sessionTime = (TextView) convertView.findViewById(R.id.tv_msg_time);
            holder.sessionMsgCount = (TextView) convertView.findViewById(R.id.tv_msg_count);
            convertView.setTag(holder);
        }

        // Reset nick and portrait first. Views are reused, so without this a row with no cached
        // user info would keep the previous row's name and picture.
        holder.clientLogo.setTag(holder);
        holder.clientNick.setText("");
        holder.clientLogo.setImageResource(R.drawable.default_portrait);

        if (session.isAssist()) {
            // Stops any portrait load aimed at this ImageView so it cannot replace the helper logo
            // afterwards.
            Image.cancelDisplayTask(holder.clientLogo);
            holder.clientLogo.setImageDrawable(convertView.getResources().getDrawable(R.drawable.msg_cydemex_assist_logo));
            holder.clientNick.setText(R.string.str_assist);
        } else {
            CommonModel commonModel = MakeFriendsApplication.instance().getModel(CommonModel.class);
            Types.SPersonBaseInfo userinfo = commonModel.getBaseUserInfo(session.getUid());
            // Without cached user info the row keeps the blank nick and default portrait set
            // above.
            if (userinfo != null) {
                holder.clientNick.setText(userinfo.nickname);
                Image.loadPortrait(userinfo.portrait, holder.clientLogo);
            }
        }
        holder.clientLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Helper rows open no profile page.
                if (!session.isAssist()) {
                    PersonInfoActivity.navigateFrom(v.getContext(), session.getUid());
                }
            }
        });
        // A send time of 0 means there is no time to show. INVISIBLE keeps the slot so the row
        // layout does not shift.
        if (session.getSendTime() == 0) {
            holder.sessionTime.setVisibility(View.INVISIBLE);
        } else {
            holder.sessionTime.setVisibility(View.VISIBLE);
            holder.sessionTime.setText(TimeUtil.getTimeTips(session.getSendTime()));
        }
        holder.msgContent.setText(SmileFace.addSmileySpans(session.getContent(convertView.getContext()), convertView.getContext()));
        // The badge is hidden at 0. From 1 to 99 it shows the number at normal size; above 99,
        // e.g. 150, it shows the ellipsis string in the smaller font. The size is set in both
        // branches because a reused view keeps the last one.
        if (session.getUnReadCount() == 0) {
            holder.sessionMsgCount.setVisibility(View.GONE);
        } else {
            holder.sessionMsgCount.setVisibility(View.VISIBLE);
            String count = session.getUnReadCount() + "";
            if (session.getUnReadCount() <= 99) {
                holder.sessionMsgCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, convertView.getResources().getDimensionPixelSize(R.dimen.normal_unread_count_normal_font_size));
            } else {
                count = listView.getContext().getString(R.string.ellipsis);
                holder.sessionMsgCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, convertView.getResources().getDimensionPixelSize(R.dimen.normal_unread_count_lit_font_size));
            }
            holder.sessionMsgCount.setText(count);
        }

        // Listeners are set on every bind so they capture this row's session, not the one the view
        // showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MsgUtil.visitMsgChat(listView.getContext(), session.getUid(), session.getUnReadCount());
            }
        });

        // Final copy for the listener. The nick is read when the long press happens, so it may be
        // empty if user info never arrived.
        final ChatSessionViewHolder holderRef = holder;
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // the session with uid 10 cannot be deleted
                if (session.getUid() != 10L) {
                    final MessageBox messageBox = new MessageBox(view.getContext());
                    String nick = holderRef.clientNick.getText().toString();
                    messageBox.setText(view.getContext().getString(R.string.im_del_session_tip, nick));
                    messageBox.setButtonText(R.string.conform, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MsgModel msgModel = VLApplication.instance().getModel(MsgModel.class);
                            msgModel.removeImSession(session);
                            messageBox.hideMsgBox();
                        }
                    }, R.string.cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            messageBox.hideMsgBox();
                        }
                    });
                    messageBox.showMsgBox();
                }
                return false;
            }
        });
    }
}
