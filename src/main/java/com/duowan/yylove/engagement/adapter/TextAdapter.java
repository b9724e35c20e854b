/*
 * Shows chat messages in a list: items are pushed into a LoopList created with the given capacity,
 * and each row is a single TextView that the ChannelText fills itself through updateView. addItem
 * and clear both change the LoopList and then call notifyDataSetChanged so the list redraws.
 */
package com.duowan.yylove.engagement.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.duowan.yylove.R;
import com.duowan.cydemex.engagement.adapter.LoopList;
import com.duowan.cydemex.engagement.screenmessage.message.ChannelText;

public class TextAdapter extends BaseAdapter {
    private final LoopList<ChannelText> mTexts;

    public TextAdapter(int capacity) {
        mTexts = new LoopList<>(null, capacity);
    }

    public void addItem(ChannelText item) {
        mTexts.push(item);
        notifyDataSetChanged();
    }

    public void clear() {
        mTexts.reset();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mTexts.size();
    }

    @Override
    public Object getItem(int position) {
        return mTexts.getAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView || null == convertView.getTag()) {
            convertView = createView(parent.getContext(), parent);
        }
        ChannelText channelText = mTexts.getAt(position);
        // A null item leaves the recycled TextView's text as it was.
        if (null != channelText) {
            channelText.updateView(((ViewHolder) convertView.getTag()).textView);
        }
        return convertView;
    }

    private View createView(Context context, ViewGroup parent) {
        // The layout root is the TextView itself; passing the parent with attachToRoot false
        // applies its layout params without adding the view to it.
        TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.engagement_chat_message_cell,
                parent, false);
        ViewHolder holder = new ViewHolder();
        holder.textView = textView;
        textView.setTag(holder);
        return textView;
    }

    private static class ViewHolder {
        TextView textView;
    }
}
