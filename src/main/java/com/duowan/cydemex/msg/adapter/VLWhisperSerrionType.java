/*
 * Renders one private-chat session as a row in a VLListView, showing the peer's nickname and
 * portrait, the last message with smileys, its time and the unread badge. onViewCreate only
 * inflates the row layout. onViewUpdate then binds an ImSession into that layout each time the row
 * is shown or recycled. The peer's profile comes from the application-wide CommonModel. Tapping
 * the portrait opens the peer's profile, and tapping the row opens the chat.
 */
package com.duowan.cydemex.msg.adapter;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.cydemex.MakeFriendsApplication;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.CommonModel;
import com.duowan.cydemex.msg.WhisperChatActivity;
import com.duowan.cydemex.msg.bean.SmileFace;
import com.duowan.yylove.msg.model.RelationModel;
import com.duowan.cydemex.msg.repository.ImSession;
import com.duowan.cydemex.msg.util.TimeUtil;
import com.duowan.yylove.person.PersonInfoActivity;
import com.duowan.cydemex.util.Image;
import com.duowan.cydemex.VLActivity;
import com.duowan.cydemex.vl.VLListView;

import java.util.HashMap;
import java.util.Map;

import nativemap.java.Types;

public class VLWhisperSerrionType implements VLListView.VLListViewType<ImSession> {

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
        // Casts the list's context to VLActivity, so this row type only works inside such an
        // activity. The model is fetched again on every view creation.
        mRelationModel = ((VLActivity)listView.getContext()).getModel(RelationModel.class);
        // Inflates with no parent, so the layout's root layout params are not tied to a container.
        View view = inflater.inflate(R.layout.item_msg_normal, null);
        return view;
    }

    @Override
    public void onViewUpdate(final VLListView listView, int position, View convertView, final ImSession session, Object vlTag) {
        // Reuses the holder stored in the view's tag. The lookups run only the first time a view
        // is bound, and later recycles skip the findViewById calls.
        ChatSessionViewHolder holder = null;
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

        holder.clientLogo.setTag(holder);
        // Resets the nickname and portrait before the lookup, so a recycled row never keeps the
        // previous session's user when no profile is cached for this uid.
        holder.clientNick.setText("");
        holder.clientLogo.setImageResource(R.drawable.default_portrait);

        CommonModel commonModel = MakeFriendsApplication.instance().getModel(CommonModel.class);
        Types.SPersonBaseInfo userinfo = commonModel.getBaseUserInfo(session.getUid());
        if (userinfo != null) {
            holder.clientNick.setText(userinfo.nickname);
            Image.loadPortrait(userinfo.portrait, holder.clientLogo);
        }
        // Listeners are set again on every bind so that they capture the current session, not the
        // one the recycled view last showed.
        holder.clientLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonInfoActivity.navigateFrom(v.getContext(), session.getUid());
            }
        });

        // A send time of 0 means there is nothing to show. INVISIBLE keeps the time's space in the
        // layout, while the badge below uses GONE and gives its space up.
        if (session.getSendTime() == 0) {
            holder.sessionTime.setVisibility(View.INVISIBLE);
        } else {
            holder.sessionTime.setVisibility(View.VISIBLE);
            holder.sessionTime.setText(TimeUtil.getTimeTips(session.getSendTime()));
        }
        holder.msgContent.setText(SmileFace.addSmileySpans(session.getStringContent(), convertView.getContext()));
        if (session.getUnReadCount() == 0) {
            holder.sessionMsgCount.setVisibility(View.GONE);
        } else {
            holder.sessionMsgCount.setVisibility(View.VISIBLE);
            String count = session.getUnReadCount() + "";
            // Counts up to 99 are shown as numbers in the normal size. For example, 100 unread is
            // shown as the ellipsis string in the smaller font, so the badge keeps its size.
            if (session.getUnReadCount() <= 99) {
                holder.sessionMsgCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, convertView.getResources().getDimensionPixelSize(R.dimen.normal_unread_count_normal_font_size));
            } else {
                count = listView.getContext().getString(R.string.ellipsis);
                holder.sessionMsgCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, convertView.getResources().getDimensionPixelSize(R.dimen.normal_unread_count_lit_font_size));
            }
            holder.sessionMsgCount.setText(count);
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WhisperChatActivity.navigateFrom(listView.getContext(), session.getUid());
            }
        });
    }
}
