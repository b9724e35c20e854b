/*
 * Contract for one pager page: PluginsAdapter sets its click listener, has it build its view, and
 * forwards visibility and receive-state changes.
 */
package com.duowan.cydemex.engagement.plugin;

import android.view.ViewGroup;

public interface PluginItem {
    public Object instantiateItem(ViewGroup viewRoot, int position, boolean isReceiveEnable);

    public void onDismiss();

    public void onShow();
    public void setReceiveEnable(boolean isReceiveEnable);
    public void setItemClickListener(PluginsAdapter.ItemClickListener itemClickListener);
}
