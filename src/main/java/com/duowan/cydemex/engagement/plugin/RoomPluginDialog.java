/*
 * Dialog that hosts the emotion pager with a circle page indicator. The constructor inflates the
 * layout and wires a PluginsAdapter that is also registered as the visibility listener, so show
 * and dismiss reach every page. The other public methods delegate to that adapter. Calling
 * setOnVisibleListener with another listener replaces the adapter, and pages then stop getting
 * show and dismiss calls.
 */
package com.duowan.cydemex.engagement.plugin;

import android.content.Context;
import android.support.v4.view.ViewPager;

import com.duowan.cydemex.R;
import com.duowan.cydemex.main.widget.viewpagerindicator.CirclePageIndicator;
import nativemap.java.Types;

import java.util.List;

public class RoomPluginDialog extends CommonMenu {

    ViewPager controllerViewPager;
    PluginsAdapter mPluginsAdapter;
    OnVisibleListener onVisibleListener;

    public RoomPluginDialog(Context context) {
        // Uses the platform's Holo dialog theme without an action bar.
        super(context, android.R.style.Theme_Holo_Dialog_NoActionBar);

        setContentView(R.layout.room_plugin_layout);
        initUI();
    }

    private void initUI() {
        controllerViewPager = (ViewPager) findViewById(R.id.controller_view_pager);
        // Keeps up to two pages on each side of the current one alive.
        controllerViewPager.setOffscreenPageLimit(2);
        mPluginsAdapter = new PluginsAdapter(this);
        setOnVisibleListener(mPluginsAdapter);
        controllerViewPager.setAdapter(mPluginsAdapter);
        CirclePageIndicator mPageIndicator = (CirclePageIndicator) findViewById(R.id.controller_page_indicator);
        mPageIndicator.setViewPager(controllerViewPager);
    }

    /**
     * The listener runs after the dialog is shown, and dismiss likewise calls its listener after
     * the dialog is gone.
     */
    @Override
    public void show() {
        super.show();
        if (onVisibleListener != null)
            onVisibleListener.onShow();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (onVisibleListener != null)
            onVisibleListener.onDismiss();
    }

    /**
     * Jumps, with animation, to the second page (index 1) only when at least two pages exist; with
     * one page or none it does nothing.
     */
    public void toEmoiton() {
        if (mPluginsAdapter.getCount() > 1)
            controllerViewPager.setCurrentItem(1, true);
    }

    public void setEmotionReceive(boolean isReceive) {
        mPluginsAdapter.setReceiveEnable(isReceive);
    }

    public void setItemClickListener(PluginsAdapter.ItemClickListener itemClickListener) {
        mPluginsAdapter.setItemClickListener(itemClickListener);
    }

    public void setOnVisibleListener(OnVisibleListener onVisibleListener) {
        this.onVisibleListener = onVisibleListener;
    }

    /**
     * The boolean from update, which tells whether any page exists, is dropped here.
     */
    public void updateData(List<Types.SAnimEmotionConfig> emotions) {
        mPluginsAdapter.update(emotions);
    }

    interface OnVisibleListener {
        void onShow();

        void onDismiss();
    }
}
