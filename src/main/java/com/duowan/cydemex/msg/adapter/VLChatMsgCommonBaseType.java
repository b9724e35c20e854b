/*
 * Shared base for chat message row types in a VLListView. onViewCreate inflates the common frame
 * and places the subclass's content view inside it. onViewUpdate shows or hides the time header
 * and pads the last row, then hands the row to updateCommonContentView. Subclasses supply the
 * content view and its binding and get the holder with the shared views.
 */
package com.duowan.cydemex.msg.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.msg.bean.ImMessage;
import com.duowan.cydemex.msg.util.TimeUtil;
import com.duowan.cydemex.vl.VLListView;
import com.duowan.lovebase.utils.DimensionUtil;

public abstract class VLChatMsgCommonBaseType implements VLListView.VLListViewType<ImMessage> {

    protected VLListView vlListView;

    @Override
    public View onViewCreate(VLListView vlListView, int position, LayoutInflater inflater, ImMessage data, Object args) {
        View chatMsgItem = inflater.inflate(R.layout.item_msg_common_base, null);
        FrameLayout contentContainer = (FrameLayout) chatMsgItem.findViewById(R.id.fl_msg_common_content);
        contentContainer.addView(getCommonContentView(inflater));
        return chatMsgItem;
    }

    @Override
    public void onViewUpdate(VLListView vlListView, int position, View view, ImMessage data, Object args) {
        // Kept for subclasses; it is set only once a row has been updated.
        this.vlListView = vlListView;
        CommonHolder holder = null;
        // The holder is built on the first update of a view and then reused from its tag.
        if (view.getTag() instanceof CommonHolder) {
            holder = (CommonHolder) view.getTag();
        } else {
            holder = new CommonHolder();
            holder.timeStamp = (TextView) view.findViewById(R.id.tv_msg_common_time);
            holder.timeView = view.findViewById(R.id.rl_msg_common_time);
            holder.contentView = view.findViewById(R.id.fl_msg_common_content);
            view.setTag(holder);
        }

        if (data.isShowTime()) {
            holder.timeView.setVisibility(View.VISIBLE);
            holder.timeStamp.setText(TimeUtil.getTimeTips(data.getSendTime()));
        } else {
            holder.timeView.setVisibility(View.GONE);
        }

        // 最后一条消息底部留出间距
        if ((vlListView.getAllDatas().size() - 1) == position) {
            view.setPadding(0, 0, 0, DimensionUtil.dipToPx(vlListView.getContext(), 15));
        } else {
            view.setPadding(0, 0, 0, 0);
        }

        updateCommonContentView(data, view, holder);
    }


    /**
     * 根据实际需求显示气泡和布局
     *
     * @param inflater LayoutInflater
     * @return 消息内容视图
     */
    abstract View getCommonContentView(LayoutInflater inflater);

    /**
     * Called last, after the time header and padding are set, with the holder for the shared
     * views.
     */
    abstract void updateCommonContentView(ImMessage data, View view, CommonHolder holder);

    protected static class CommonHolder {
        protected TextView timeStamp;
        protected View timeView;
        protected View contentView;
    }
}
