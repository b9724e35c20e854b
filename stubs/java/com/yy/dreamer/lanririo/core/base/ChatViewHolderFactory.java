// Stand-in for the live platform's public-chat holder factory (com.yy.dreamer.lanririo.core.base), a host type that
// no registry serves: a plug-in registers one with the chat, which asks it for a row of each view type it does not
// build itself (null: not this factory's type).
package com.yy.dreamer.lanririo.core.base;

import android.content.Context;
import android.view.ViewGroup;

public abstract class ChatViewHolderFactory {
    public abstract BaseChatViewHolder createViewHolder(Context context, ViewGroup parent, int viewType);
}
