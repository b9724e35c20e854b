/*
 * Connects RssCompereHolder to its item layout for Butter Knife. The constructor finds each of the
 * nine required views in source by id, writes them into the holder's fields, and routes taps on
 * the row container to the holder's onClick through a debouncing listener. Long presses are not
 * wired here; the holder sets that listener itself in its constructor. unbind nulls the same
 * fields and detaches the click listener, and a second call throws because target is already
 * cleared.
 */
package com.duowan.cydemex.misc.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.duowan.cydemex.R;

public class RssCompereHolder_ViewBinding implements Unbinder {
    private RssCompereHolder target;

    /**
     * A separate reference to the row container lets unbind detach its listener after the holder's
     * field is nulled.
     */
    private View rlRssCompereListItemView;

    @UiThread
    public RssCompereHolder_ViewBinding(final RssCompereHolder target, View source) {
        this.target = target;

        View view;
        target.portrait = Utils.findRequiredViewAsType(source, R.id.portrait, "field 'portrait'", ImageView.class);
        target.compereSex = Utils.findRequiredViewAsType(source, R.id.compere_sex, "field 'compereSex'", ImageView.class);
        target.compereName = Utils.findRequiredViewAsType(source, R.id.compere_name, "field 'compereName'", TextView.class);
        target.compereLevel = Utils.findRequiredViewAsType(source, R.id.compere_level, "field 'compereLevel'", TextView.class);
        target.ivRssCompereLive = Utils.findRequiredViewAsType(source, R.id.iv_rss_compere_live, "field 'ivRssCompereLive'", ImageView.class);
        target.compereLiveTime = Utils.findRequiredViewAsType(source, R.id.compere_live_time, "field 'compereLiveTime'", TextView.class);
        target.compereLiveStateArea = Utils.findRequiredViewAsType(source, R.id.compere_live_state_area, "field 'compereLiveStateArea'", LinearLayout.class);
        // When the id is missing from the layout, the lookup fails with the quoted field and
        // method names, so a layout change shows which binding broke.
        view = Utils.findRequiredView(source, R.id.rl_rss_compere_list_item, "field 'rlRssCompereListItem' and method 'onClick'");
        target.rlRssCompereListItem = Utils.castView(view, R.id.rl_rss_compere_list_item, "field 'rlRssCompereListItem'", RelativeLayout.class);
        rlRssCompereListItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.rssCloseNotification = Utils.findRequiredViewAsType(source, R.id.rss_close_notification, "field 'rssCloseNotification'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RssCompereHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.portrait = null;
        target.compereSex = null;
        target.compereName = null;
        target.compereLevel = null;
        target.ivRssCompereLive = null;
        target.compereLiveTime = null;
        target.compereLiveStateArea = null;
        target.rlRssCompereListItem = null;
        target.rssCloseNotification = null;

        // Detaching stops later taps from calling onClick on a holder whose views are now null.
        rlRssCompereListItemView.setOnClickListener(null);
        rlRssCompereListItemView = null;
    }
}
