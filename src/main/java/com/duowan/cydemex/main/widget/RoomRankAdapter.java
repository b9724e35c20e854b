/*
 * Binds room entries into rank rows that show the owner's portrait and nickname. getView reuses a
 * row only when its tag holds a ViewHolder; otherwise it inflates room_rank_item and caches the
 * three child views in a new holder. Tapping the portrait or the nickname opens the profile screen
 * for the room owner's uid.
 */
package com.duowan.cydemex.main.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.yylove.main.data.SmallRoom;
import com.duowan.yylove.person.PersonInfoActivity;
import com.duowan.cydemex.util.Image;
import com.yy.androidlib.util.sdk.BaseAdapter;

public class RoomRankAdapter extends BaseAdapter<SmallRoom> {
    private int width;

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        final Context context = parent.getContext();
        // A recycled view whose tag is anything other than a ViewHolder is dropped and replaced by
        // a fresh inflation.
        if (view != null && view.getTag() instanceof ViewHolder) {
            holder = (ViewHolder) view.getTag();
        } else {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.room_rank_item, null, false);
            holder.rankPortrait = (ImageView) view.findViewById(R.id.iv_rank_portrait);
            holder.rankNickname = (TextView) view.findViewById(R.id.tv_rank_nickname);
            holder.rankFollow = (TextView) view.findViewById(R.id.tv_follow);
            view.setTag(holder);
        }
        final SmallRoom smallRoom = getItem(position);
        // When the item is null, the row is returned without rebinding its text, image or
        // listeners.
        if (smallRoom != null) {
            holder.rankNickname.setText(smallRoom.nickname());
            Image.loadPortrait(smallRoom.logo(), holder.rankPortrait);
            // Listeners are set again on every bind because the holder's views are reused for
            // different rooms, and each closure captures the room at this position.
            holder.rankPortrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PersonInfoActivity.navigateFrom(context, smallRoom.owner.uid);
                }
            });
            holder.rankNickname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PersonInfoActivity.navigateFrom(context, smallRoom.owner.uid);
                }
            });
            holder.rankFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   //TODO follow one
                }
            });
        }
        return view;
    }

    static class ViewHolder {
        ImageView rankPortrait;
        TextView rankNickname;
        TextView rankFollow;
    }
}
