// Stand-in for the live platform's public-chat row holder (com.yy.dreamer.lanririo.core.base), a host type that no
// registry serves: a recycler row inflated from the plug-in's layout; the host's chat list binds each line to it and
// tells it when the row is attached to or detached from the window.
package com.yy.dreamer.lanririo.core.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.yy.mobile.plugin.fennero.core.entity.ChannelMessage;

public abstract class BaseChatViewHolder extends RecyclerView.ViewHolder {

    public BaseChatViewHolder(Context context, ViewGroup parent, int layoutId) {
        super(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    public void bindData(ChannelMessage message, int position) {
    }

    public void onAttached() {
    }

    public void onDetached() {
    }

    public View findViewById(int id) {
        return itemView.findViewById(id);
    }

    public View findView(int id) {
        return itemView.findViewById(id);
    }
}
