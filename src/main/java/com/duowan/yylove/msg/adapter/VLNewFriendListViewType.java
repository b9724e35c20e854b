/*
 * Creates and binds the rows of the new-friend list. onViewCreate only inflates the layout, while
 * onViewUpdate finds the views and fills them on every update. The agree and ignore buttons call
 * the relation model, change the request's status locally and commit the list. The next update
 * then reads the new status.
 */
package com.duowan.yylove.msg.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.msg.repository.FriendMessage;
import com.duowan.cydemex.util.Image;
import com.duowan.cydemex.vl.VLListView;
import com.duowan.yylove.msg.model.RelationModel;

import nativemap.java.Types;

/**
 * One friend request of the new-friends list: who asks and with what words, and either the agree
 * and ignore buttons while it is pending or how it was answered.
 */
public class VLNewFriendListViewType implements VLListView.VLListViewType<FriendMessage> {

    @Override
    public View onViewCreate(VLListView listView, int position, LayoutInflater inflater, FriendMessage data, Object tag) {
        // The layout is inflated with a null parent, so the list view attaches it.
        return inflater.inflate(R.layout.item_msg_new_friend, null);
    }

    @Override
    public void onViewUpdate(final VLListView listView, int position, View view, final FriendMessage data, Object tag) {
        // The views are looked up on every update because no holder caches them.
        ImageView portrait = (ImageView) view.findViewById(R.id.iv_new_friend_portrait);
        TextView name = (TextView) view.findViewById(R.id.tv_new_friend_name);
        TextView info = (TextView) view.findViewById(R.id.tv_new_friend_info);
        TextView status = (TextView) view.findViewById(R.id.tv_new_friend_status);
        View agree = view.findViewById(R.id.btn_new_friend_agree);
        View ignore = view.findViewById(R.id.btn_new_friend_ignore);

        Types.SPersonBaseInfo baseInfo = data.getPersonBaseInfo();
        // The profile nickname is preferred; the request's own nickname is used when there is no
        // profile or it has no nickname.
        name.setText(baseInfo != null && baseInfo.nickname != null ? baseInfo.nickname : data.getNickname());
        info.setText(data.getInfo());
        // A null portrait URL falls back to the default portrait, which is also used while loading
        // and on error.
        Image.load(baseInfo != null ? baseInfo.portrait : null, portrait, R.drawable.default_portrait, R.drawable.default_portrait);

        // Only STATE_NORMAL counts as pending. Any other status hides both buttons and shows the
        // status text.
        boolean pending = data.getStatus() == FriendMessage.STATE_NORMAL;
        agree.setVisibility(pending ? View.VISIBLE : View.GONE);
        ignore.setVisibility(pending ? View.VISIBLE : View.GONE);
        status.setVisibility(pending ? View.GONE : View.VISIBLE);
        // Any non-pending status other than STATE_AGREE shows the ignored text.
        status.setText(data.getStatus() == FriendMessage.STATE_AGREE ? R.string.msg_new_friend_agreed : R.string.msg_new_friend_ignored);

        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is set locally right after the model call, so the redraw from
                // dataCommit shows the agreed text even before any reply from the model.
                GlobalAppManager.getModel(RelationModel.class).agreeFriend(data);
                data.setStatus(FriendMessage.STATE_AGREE);
                listView.dataCommit(2);
            }
        });
        ignore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This mirrors agree: the model call comes first, then the local status becomes
                // STATE_IGNORE so the rebound row shows the ignored text.
                GlobalAppManager.getModel(RelationModel.class).ignoreFriend(data);
                data.setStatus(FriendMessage.STATE_IGNORE);
                listView.dataCommit(2);
            }
        });
    }
}
