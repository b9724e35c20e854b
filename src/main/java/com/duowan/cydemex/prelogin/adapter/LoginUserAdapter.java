/*
 * Shows saved login users as round portrait items in a RecyclerView, each a third of the screen
 * width after an 80dp margin. The adapter keeps its own list, filled from the constructor and
 * replaced by setData. It is the click listener of every item view: onBindViewHolder stores the
 * position as the view's tag, and onClick reads that tag and passes it to the registered
 * OnItemClickListener.
 */
package com.duowan.cydemex.prelogin.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.cydemex.R;
import com.cydemex.mobile.widget.CircleImageView;
import com.duowan.lovebase.utils.DimensionUtil;
import com.duowan.cydemex.util.Image;
import com.duowan.cydemex.util.StringUtils;
import nativemap.java.Types;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录界面头像列表适配器
 */
public class LoginUserAdapter extends RecyclerView.Adapter<LoginUserAdapter.UserViewHolder>
        implements View.OnClickListener {

    private Activity mContext;
    /**
     * The adapter's own list: items from the caller are added to it, not the caller's list itself.
     * getData exposes this list, and changes made through it are not followed by
     * notifyDataSetChanged.
     */
    private List<Types.LastLoginUserInfo> data = new ArrayList<>();
    private int pageWith;
    OnItemClickListener mOnItemClickListener;

    /**
     * itemList must not be null here, unlike in setData.
     */
    public LoginUserAdapter(Activity context, List<Types.LastLoginUserInfo> itemList) {
        this.mContext = context;
        // Example: on a 1080px-wide screen where 80dp converts to 240px, each item is (1080 - 240)
        // / 3 = 280px wide; integer division drops any remainder.
        pageWith = (DimensionUtil.getScreenWidth(mContext) - DimensionUtil.dipToPx(mContext, 80)) / 3;
        data.addAll(itemList);
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_login_user_head_item, viewGroup, false);
        view.setOnClickListener(this);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(pageWith, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(lp);
        UserViewHolder vh = new UserViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, int position) {
        // The tag is reset on every bind, so a recycled view reports its current position.
        holder.itemView.setTag(position);
        String url = "";
        Types.LastLoginUserInfo userInfo = data.get(position);
        // A null user or a blank head URL falls back to the default portrait.
        if (userInfo != null && !StringUtils.isBlank(userInfo.headUrl)) {
            url = userInfo.headUrl;
        }
        if (!StringUtils.isBlank(url)) {
            Image.loadPortrait(url, holder.imageView);
        } else {
            holder.imageView.setImageResource(R.drawable.default_portrait);
        }
    }

    public void setData(List<Types.LastLoginUserInfo> list) {
        List<Types.LastLoginUserInfo> newList = list;
        // A null list clears the items instead of failing.
        if (newList == null) {
            newList = new ArrayList<>();
        }
        data.clear();
        data.addAll(newList);
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    class UserViewHolder extends RecyclerView.ViewHolder {
        CircleImageView imageView;

        UserViewHolder(View itemView) {
            super(itemView);
            imageView = (CircleImageView) itemView.findViewById(R.id.icon_user_head);
        }
    }

    public List<Types.LastLoginUserInfo> getData() {
        return data;
    }

    public Types.LastLoginUserInfo getItem(int pos) {
        return data.get(pos);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
