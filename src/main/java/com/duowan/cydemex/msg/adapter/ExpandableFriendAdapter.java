/*
 * Backs an expandable friend list. setItem reorders the incoming groups and copies them into
 * mGroupFriends. The group callbacks read names and sizes from that list, and getChildView binds
 * one Friend per row. A row is filled at once when RelationModel already knows the user; otherwise
 * a base-info request is made, and the reply is saved as a User and drawn only if the row still
 * shows the same friend. Each request's subscription stays in mCompositeDisposable until onDestroy
 * clears it, so the owner should call onDestroy when the list goes away.
 */
package com.duowan.cydemex.msg.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.StatisticsLogic;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.msg.bean.FriendGroup;
import com.duowan.cydemex.msg.bean.User;
import com.duowan.yylove.msg.model.RelationModel;
import com.duowan.cydemex.msg.repository.Friend;
import com.duowan.yylove.msg.repository.RepositoryManager;
import com.duowan.cydemex.msg.util.MsgUtil;
import com.duowan.yylove.person.PersonInfoActivity;
import com.duowan.cydemex.person.PersonModel;
import com.duowan.cydemex.person.layout.PersonGenderAgeLayout;
import com.duowan.yylove.user.UserInfoModelManager;
import com.duowan.cydemex.util.Image;
import nativemap.java.Types;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ExpandableFriendAdapter extends BaseExpandableListAdapter {
    private static final String TAG = "ExpandableFriendAdapter";
    /**
     * Group id of the blacklist group, which setItem moves to the end.
     */
    private static final int BLACK_GROUP_ID = 0;

    /**
     * Group id of the own-friends group, which setItem moves to the front.
     */
    private static final int MY_FRIENDS_ID = 1;
    private Context mContext;
    /**
     * Never null. getGroupView and getChildView index it directly, so positions must match its
     * current contents.
     */
    private List<FriendGroup> mGroupFriends = new ArrayList<>();

    /**
     * Collects the subscription from every base-info request started in getChildView; only
     * onDestroy clears it.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public ExpandableFriendAdapter(Context context) {
        mContext = context;
    }

    /**
     * Reorders the caller's list in place, so that list must be modifiable, and then copies it.
     * Example: group ids [1, 0, 3] become [1, 3, 0] after the first pass, and the second pass then
     * leaves group 1 at the front.
     */
    public void setItem(List<FriendGroup> friends) {

        mGroupFriends.clear();
        // 黑名单分组移到末尾
        int pos = 0;
        // Stops at the first group with id 0; pos ends equal to size when there is none.
        for (; pos < friends.size(); pos++) {
            if (BLACK_GROUP_ID == friends.get(pos).getGroupId()) {
                break;
            }
        }
        // Only the first blacklist group is moved. When none is found, pos equals size and the
        // list is left as it is.
        if (pos < friends.size()) {
            friends.add(friends.remove(pos));
        }

        // 我的好友分组移到开头
        pos = 0;
        for (; pos < friends.size(); pos++) {
            if (MY_FRIENDS_ID == friends.get(pos).getGroupId()) {
                break;
            }
        }
        // When no group has id 1, pos equals size and remove throws IndexOutOfBoundsException. The
        // catch logs it and the order from the first pass is kept; an empty list also ends up
        // here.
        try {
            friends.add(0, friends.remove(pos));
        } catch (Exception e) {
            MLog.error(TAG, "setItem exp: %s", e.getMessage());
        }

        // Copies the group references, so later changes to the caller's list don't reach the
        // adapter, but changes inside a FriendGroup do.
        mGroupFriends.addAll(friends);
        notifyDataSetChanged();
    }


    @Override
    public int getGroupCount() {
        return mGroupFriends != null ? mGroupFriends.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // An out-of-range position and a group with a null friend list both count as zero
        // children.
        if (mGroupFriends != null && mGroupFriends.size() > groupPosition) {
            if (mGroupFriends.get(groupPosition).getFriends() != null) {
                return mGroupFriends.get(groupPosition).getFriends().size();
            }
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        if (mGroupFriends != null && mGroupFriends.size() > groupPosition) {
            // Returns the group's name rather than the FriendGroup; an out-of-range position gives
            // an empty string.
            return mGroupFriends.get(groupPosition).getGroupName();
        }
        return "";
    }

    @Override
    public Friend getChild(int groupPosition, int childPosition) {
        // Returns null for an out-of-range group or child position, and getChildView stops binding
        // on that null.
        if (mGroupFriends != null && mGroupFriends.size() > groupPosition && mGroupFriends.get(groupPosition).getFriends().size() > childPosition) {
            return mGroupFriends.get(groupPosition).getFriends().get(childPosition);
        }
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and positions change when setItem reorders, which is why
        // hasStableIds returns false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder viewHolder = null;
        // Header views are looked up once, when the header is inflated; a recycled convertView
        // brings its holder in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_relation_exlist_group, parent, false);
            viewHolder = new GroupViewHolder();
            viewHolder.ivIndicator = (ImageView) convertView.findViewById(R.id.iv_indicator);
            viewHolder.tvGroupName = (TextView) convertView.findViewById(R.id.tv_group_name);
            viewHolder.tvGroupStatus = (TextView) convertView.findViewById(R.id.tv_group_status);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }

        if (!isExpanded) {
            viewHolder.ivIndicator.setBackgroundResource(R.drawable.group_close);
        } else {
            viewHolder.ivIndicator.setBackgroundResource(R.drawable.group_expand);
        }
        viewHolder.tvGroupName.setText(mGroupFriends.get(groupPosition).getGroupName());
        // Shows online over total, e.g. 3 online friends in a group of 10 gives "(3/10)".
        viewHolder.tvGroupStatus.setText("(" + mGroupFriends.get(groupPosition).getOnlineNumber() + "/" + mGroupFriends.get(groupPosition).getFriends().size() + ")");
        return convertView;
    }

    private static class GroupViewHolder {
        private ImageView ivIndicator;
        private TextView tvGroupName;
        private TextView tvGroupStatus;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_friend, null);
        }
        final FriendsViewGolder holder;
        // A reused view may already carry a holder; a view with any other tag gets a new holder
        // built from its children.
        if (convertView.getTag() instanceof FriendsViewGolder) {
            holder = (FriendsViewGolder) convertView.getTag();
        } else {
            holder = new FriendsViewGolder();
            holder.portrait = (ImageView) convertView.findViewById(R.id.iv_friend_portrait);
            holder.personGenderAgeLayout = (PersonGenderAgeLayout) convertView.findViewById(R.id.tv_friend_age);
            holder.nickName = (TextView) convertView.findViewById(R.id.tv_friend_nick);
            holder.note = (TextView) convertView.findViewById(R.id.tv_friend_note);
            holder.infoContainer = convertView.findViewById(R.id.rl_friend_container);
            convertView.setTag(holder);
        }

        // Positions past the current data return the recycled row unchanged.
        if (groupPosition >= mGroupFriends.size() || childPosition >= mGroupFriends.get(groupPosition).getFriends().size() ) {
            return convertView;
        }

        final Friend data = getChild(groupPosition, childPosition);
        if (data == null) {
            return convertView;
        }
        // Clears what a reused row showed for its previous friend before the new friend is bound.
        holder.portrait.setImageResource(R.drawable.default_portrait);
        holder.nickName.setText("");
        holder.note.setText("");
        holder.portrait.setOnClickListener(null);
        holder.infoContainer.setOnClickListener(null);
        holder.personGenderAgeLayout.setVisibility(View.GONE);
        // Records which friend this row now shows, so the asynchronous reply can tell whether the
        // row was rebound in the meantime.
        holder.boundFriend = data;


        // A user RelationModel already holds is bound right away, with no request.
        final User user = GlobalAppManager.getModel(RelationModel.class).getUser(data.uid);
        if (user != null) {
            updateUserInfoView(holder, data, user);
        } else {
            Consumer<List<Types.SPersonBaseInfo>> consumer = new Consumer<List<Types.SPersonBaseInfo>>() {
                @Override
                public void accept(List<Types.SPersonBaseInfo> sPersonBaseInfos) throws Exception {
                    // Only the first entry of the reply is used; a null or empty reply leaves the
                    // row cleared.
                    if (sPersonBaseInfos != null && sPersonBaseInfos.size() > 0) {

                        Types.SPersonBaseInfo sPersonBaseInfo = sPersonBaseInfos.get(0);
                        if (sPersonBaseInfo != null) {
                            //拉到的用户基本信息入库
                            User tempUser = personBaseInfoToUser(sPersonBaseInfo);
                            // Identity check: if scrolling rebound this holder to another Friend,
                            // the late reply is still saved but not drawn.
                            if (tempUser != null && holder.boundFriend == data) {
                                updateUserInfoView(holder, data, tempUser);
                            }
                        }
                    }
                }
            };

            // 获取用户基本信息
            Disposable disposable = UserInfoModelManager.onDoPersonBaseInfoList(data.uid, true, consumer);
            // A new request starts each time this row is bound for an unknown user; keeping the
            // disposable lets onDestroy cancel the pending ones.
            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }
        }
        return convertView;
    }

    /**
     * Copies the base-info fields into a new User and stores it through RepositoryManager before
     * returning it. The portrait field is not copied here.
     */
    private User personBaseInfoToUser(Types.SPersonBaseInfo sPersonBaseInfo) {
        if (sPersonBaseInfo != null) {
            User user = new User();
            user.uid = sPersonBaseInfo.uid;
            user.birthday = sPersonBaseInfo.birthday;
            user.nickname = sPersonBaseInfo.nickname;
            // Sex is stored as the integer value of its enum.
            user.sex = sPersonBaseInfo.sex.getValue();

            user.signature = sPersonBaseInfo.signature;
            user.lbsCity = sPersonBaseInfo.lbsCity;
            user.motto = sPersonBaseInfo.motto;
            RepositoryManager.instance().saveUser(user);
            return user;
        }
        return null;
    }

    /**
     * Fills the row from a User and sets its two click targets. It is called both directly from
     * getChildView and from the base-info reply.
     */
    private void updateUserInfoView(final FriendsViewGolder holder, final Friend data, User user) {
        // A null portrait URL is passed on as an empty string.
        Image.loadPortrait(user.portrait == null ? "" : user.portrait, holder.portrait, new Image.ImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // A null bitmap is only logged, and the default portrait set during binding stays.
                if (loadedImage == null) {
                    MLog.error(ExpandableFriendAdapter.this, "onLoadingComplete,image is null");
                } else {
                    // Online state is read when the image finishes loading, not when the row was
                    // bound.
                    if (data.isOnline()) {
                        holder.portrait.setImageBitmap(loadedImage);
                    } else {
                        // 离线好友头像显示为灰度图
                        Paint paint = new Paint();
                        int imageHeight = loadedImage.getHeight();
                        // Draws the loaded image into a new bitmap of the same size through a
                        // zero-saturation colour filter, which gives the grey copy shown for
                        // offline friends.
                        Bitmap bmpGrayscale = Bitmap.createBitmap(loadedImage.getWidth(), imageHeight, Bitmap.Config.ARGB_4444);
                        Canvas c = new Canvas(bmpGrayscale);
                        ColorMatrix cm = new ColorMatrix();
                        cm.setSaturation(0);
                        paint.setColorFilter(new ColorMatrixColorFilter(cm));
                        c.drawBitmap(loadedImage, 0, 0, paint);
                        holder.portrait.setImageBitmap(bmpGrayscale);
                    }

                }
            }

            @Override
            public void onLoadingFailed(String imageUri, View view) {

            }
        });
        holder.nickName.setText(user.nickname);
        holder.note.setText(user.motto);
        holder.personGenderAgeLayout.setVisibility(View.VISIBLE);
        // PersonModel works out the age from the stored birthday.
        holder.personGenderAgeLayout.setGenderAgeView(user.sex, GlobalAppManager.getModel(PersonModel.class).getAge(user.birthday));
        // Tapping the portrait opens this friend's profile; tapping the rest of the row reports an
        // event and opens the chat with the same uid.
        holder.portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonInfoActivity.navigateFrom(mContext, data.uid);
            }
        });
        holder.infoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsLogic.getInstance().reportEvent("v2_EnterChat_Message");
                MsgUtil.visitMsgChat(v.getContext(), data.uid,0);
            }
        });
    }

    /**
     * Cancels every pending base-info request so that its reply no longer touches a row; the
     * composite can still take new subscriptions afterwards.
     */
    public void onDestroy() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }


    private static class FriendsViewGolder {

        ImageView portrait;
        PersonGenderAgeLayout personGenderAgeLayout;
        TextView nickName;
        TextView note;
        View infoContainer;
        /**
         * The Friend last bound to this row, compared by identity in the base-info reply.
         */
        Friend boundFriend;
    }
}
