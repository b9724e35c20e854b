/*
 * Feeds a list view of channel users, where each row shows an avatar, a gender icon and a name for
 * one ChannelUserInfo entry. For entries with a positive uid, getView asks UserInfoModelManager
 * for the person's base info and fills the name and avatar from the callback. When no base info
 * comes back, it falls back to the entry's own nick and a default bitmap. The ViewHolder records
 * which entry a row currently shows, so a callback that arrives after the row was recycled is
 * dropped. Each request's Disposable goes into one CompositeDisposable, which
 * getCompositeDisposable exposes and this class never disposes.
 */
package com.duowan.yylove.engagement.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.yylove.R;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.yylove.user.UserInfoModelManager;
import com.duowan.cydemex.util.Image;
import com.duowan.yylove.common.repository.JsonHelper;
import com.duowan.cydemex.yysdkpackage.channel.ChannelUserList;
import com.duowan.cydemex.yysdkpackage.login.UserSex;
import nativemap.java.Types;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线用户列表
 */
public class ChannelUserAdapter extends BaseAdapter {
    /**
     * Starts as an empty list so getCount works before setUserList is called.
     */
    private List<ChannelUserList.ChannelUserInfo> userList = new ArrayList<>();
    private Bitmap manBitmap;
    private Bitmap womanBitamp;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public ChannelUserAdapter(Context context) {
        // Both fallback bitmaps are decoded once, from the same drawable, and shared by every row.
        manBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_portrait);
        womanBitamp = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_portrait);
    }

    public void setUserList(List<ChannelUserList.ChannelUserInfo> userList) {
        // The caller's list is kept by reference, not copied.
        this.userList = userList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return userList.size();
    }

    @Override
    public Object getItem(int position) {
        return userList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than users.
        return position;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        // A view lacking a tag did not come from createView, so a fresh cell is built instead of
        // casting a missing holder.
        if (null == convertView || null == convertView.getTag()) {
            convertView = createView(parent.getContext());
        }
        final ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        // A position past the end returns the cell without rebinding it.
        if (userList != null && position >= userList.size()) {
            return convertView;
        }
        final ChannelUserList.ChannelUserInfo userInfo = userList.get(position);
        // Set before the request starts so the callback can check, by identity, that the row still
        // shows this entry.
        viewHolder.userInfo = userInfo;
        if (null != userInfo && userInfo.getUid() > 0) {
            Consumer<List<Types.SPersonBaseInfo>> consumer = new Consumer<List<Types.SPersonBaseInfo>>() {
                @Override
                public void accept(List<Types.SPersonBaseInfo> list) throws Exception {
                    // The row was rebound to another entry before this result arrived, so writing
                    // now would show the wrong user.
                    if (viewHolder.userInfo != userInfo) {
                        return;
                    }
                    boolean result = false;
                    // Only the first element is used; a null or empty list, or a null first
                    // element, falls through to the fallback below.
                    if (null != list && !list.isEmpty()) {
                        Types.SPersonBaseInfo baseInfo = list.get(0);
                        if (null != baseInfo) {
                            if (MLog.isDebuggable()) {
                                MLog.debug("test_channel_user", "json: %s", JsonHelper.toJson(baseInfo));
                            }
                            result = true;
                            viewHolder.textView.setText(baseInfo.nickname);
                            Image.loadAvatar(baseInfo.portrait, viewHolder.avatar);
                        }
                    }
                    if (!result) {
                        viewHolder.textView.setText(userInfo.getNick());
                        // Any sex other than EFemale gets manBitmap.
                        if (userInfo.getSex() == UserSex.EFemale) {
                            viewHolder.avatar.setImageBitmap(womanBitamp);
                        } else {
                            viewHolder.avatar.setImageBitmap(manBitmap);
                        }
                    }
                }
            };
            Disposable disposable = UserInfoModelManager.onDoPersonBaseInfoList(userInfo.getUid(), consumer);
            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }
            // The gender icon is set right away from the entry itself, independent of the
            // asynchronous result.
            if (userInfo.getSex() == UserSex.EFemale) {
                viewHolder.imageView.setBackgroundResource(R.drawable.engagement_channel_user_woman);
            } else {
                viewHolder.imageView.setBackgroundResource(R.drawable.engagement_channel_user_man);
            }
        }
        return convertView;
    }

    private View createView(Context context) {
        // Inflated with no parent, so layout attributes on the cell's root are not turned into
        // layout params here.
        View view = LayoutInflater.from(context).inflate(R.layout.engagement_channel_user_cell, null, false);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.avatar = (ImageView) view.findViewById(R.id.engagement_channel_user_cell_portrait);
        viewHolder.imageView = (ImageView) view.findViewById(R.id.engagement_channel_user_cell_gender);
        viewHolder.textView = (TextView) view.findViewById(R.id.engagement_channel_user_cell_name);
        view.setTag(viewHolder);
        return view;
    }

    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }

    static class ViewHolder {
        ImageView imageView;
        TextView textView;
        ImageView avatar;
        ChannelUserList.ChannelUserInfo userInfo;
    }
}
