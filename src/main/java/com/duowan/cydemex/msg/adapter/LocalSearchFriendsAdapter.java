/*
 * Shows a flat list of friends, using the same row layout as the expandable friend list.
 * setItemDatas keeps the caller's list itself, and addItemDatas and clearItemDatas then change
 * that same list; both do nothing until a list has been set. Rows are bound only from users that
 * RelationModel already holds, so a friend with no known user keeps a cleared row with no click
 * listeners. Offline friends get a grey colour filter on their portrait drawable.
 */
package com.duowan.cydemex.msg.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.StatisticsLogic;
import com.duowan.cydemex.msg.bean.User;
import com.duowan.yylove.msg.model.RelationModel;
import com.duowan.cydemex.msg.repository.Friend;
import com.duowan.cydemex.msg.util.MsgUtil;
import com.duowan.yylove.person.PersonInfoActivity;
import com.duowan.cydemex.person.PersonModel;
import com.duowan.cydemex.person.layout.PersonGenderAgeLayout;
import com.duowan.cydemex.util.Image;
import com.duowan.cydemex.util.StringUtils;

import java.util.List;

public class LocalSearchFriendsAdapter extends BaseAdapter {

    private List<Friend> mDatas;
    private Activity mActivity;

    /**
     * Private, so instances come only from createInstance, which sets the activity used for
     * inflating rows and for navigation.
     */
    private LocalSearchFriendsAdapter() {
    }

    public static LocalSearchFriendsAdapter createInstance(Activity activity) {
        LocalSearchFriendsAdapter localSearchFriendsAdapter = new LocalSearchFriendsAdapter();
        localSearchFriendsAdapter.mActivity = activity;
        return localSearchFriendsAdapter;
    }

    public void setItemDatas(List<Friend> data) {
        // The list is kept by reference, not copied, so later add and clear calls change the
        // caller's list.
        mDatas = data;
        notifyDataSetChanged();
    }

    public void addItemDatas(List<Friend> data) {
        // Ignored until setItemDatas has supplied a list.
        if (mDatas != null) {
            mDatas.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void clearItemDatas() {
        if (mDatas != null) {
            mDatas.clear();
            notifyDataSetChanged();
        }
    }


    @Override
    public int getCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId give null and 0 for every position, so a Friend can't be fetched
        // through the adapter by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder vh;

        if (convertView == null) {
            // The holder is created only along with a new view; a recycled view is cast to
            // ViewHolder from its tag.
            convertView = mActivity.getLayoutInflater().inflate(R.layout.item_friend, null);

            vh = new ViewHolder();

            vh.portrait = (ImageView) convertView.findViewById(R.id.iv_friend_portrait);
            vh.personGenderAgeLayout = (PersonGenderAgeLayout) convertView.findViewById(R.id.tv_friend_age);
            vh.nickName = (TextView) convertView.findViewById(R.id.tv_friend_nick);
            vh.note = (TextView) convertView.findViewById(R.id.tv_friend_note);
            vh.infoContainer = convertView.findViewById(R.id.rl_friend_container);

            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        final Friend data = mDatas.get(position);

        // A null entry returns the row before it is reset, so it still shows whatever it held
        // last.
        if (data == null) {
            return convertView;
        }

        // Rows are reused, so the previous friend's portrait, text, gender/age view and click
        // listeners are reset first.
        vh.portrait.setImageResource(R.drawable.default_portrait);
        vh.nickName.setText("");
        vh.note.setText("");
        vh.personGenderAgeLayout.setVisibility(View.GONE);
        vh.portrait.setOnClickListener(null);
        vh.infoContainer.setOnClickListener(null);


        // Unknown users are not requested here; the row just stays cleared.
        User user = GlobalAppManager.getModel(RelationModel.class).getUser(data.uid);
        if (user != null) {

            // Blank values become empty strings, e.g. a nickname made only of spaces shows as
            // nothing.
            String portrait = !StringUtils.isBlank(user.portrait) ? user.portrait : "";
            String nickName = !StringUtils.isBlank(user.nickname) ? user.nickname : "";
            String note = !StringUtils.isBlank(user.motto) ? user.motto : "";
            Image.loadPortrait(portrait, vh.portrait, new Image.ImageLoadingListener() {

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // Online state is checked when loading completes; online rows get the bitmap
                    // as it is.
                    if (data.isOnline()) {
                        vh.portrait.setImageBitmap(loadedImage);
                    } else {
                        // 离线好友头像显示为灰度图
                        Drawable drawable = new BitmapDrawable(loadedImage);
                        // Mutating first means the colour filter applies to this drawable alone.
                        // Saturation 0 turns it grey without copying the pixels.
                        drawable.mutate();
                        ColorMatrix cm = new ColorMatrix();
                        cm.setSaturation(0);
                        drawable.setColorFilter(new ColorMatrixColorFilter(cm));
                        vh.portrait.setImageDrawable(drawable);
                    }
                }

                @Override
                public void onLoadingFailed(String imageUri, View view) {

                }
            });
            vh.nickName.setText(nickName);
            vh.note.setText(note);

            vh.personGenderAgeLayout.setVisibility(View.VISIBLE);
            vh.personGenderAgeLayout.setGenderAgeView(user.sex,
                    GlobalAppManager.getModel(PersonModel.class).getAge(user.birthday));

            // The portrait opens the profile; the row body reports an event and opens the chat
            // with this friend's uid.
            vh.portrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PersonInfoActivity.navigateFrom(mActivity, data.uid);
                }
            });
            vh.infoContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsLogic.getInstance().reportEvent("v2_EnterChat_Message");
                    MsgUtil.visitMsgChat(v.getContext(), data.uid,0);
                }
            });
        }

        return convertView;
    }


    private static class ViewHolder {

        ImageView portrait;
        PersonGenderAgeLayout personGenderAgeLayout;
        TextView nickName;
        TextView note;
        View infoContainer;
    }
}
