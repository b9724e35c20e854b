/*
 * ViewPager adapter that pages through emotions, one EmotionPlugin per 15 items. update copies the
 * incoming list into its own mEmotions, reuses or creates cached EmotionPlugin objects for each
 * page, and points them all at that one shared list. Because getItemPosition returns
 * POSITION_NONE, notifyDataSetChanged makes the pager rebuild every page. The click listener and
 * the receive flag are stored here and pushed into each page when it is instantiated.
 * RoomPluginDialog's show and dismiss reach onShow and onDismiss, which fan out to every current
 * page.
 */
package com.duowan.cydemex.engagement.plugin;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import nativemap.java.Types;

import java.util.ArrayList;
import java.util.List;

public class PluginsAdapter extends PagerAdapter implements RoomPluginDialog.OnVisibleListener {

    /**
     * Pages currently shown; rebuilt on every update.
     */
    ArrayList<PluginItem> plugins = new ArrayList<PluginItem>();

    RoomPluginDialog roomPluginDialog;

    /**
     * Owned copy that update changes in place, so cached plugins that hold this list see the new
     * contents.
     */
    List<Types.SAnimEmotionConfig> mEmotions = new ArrayList<Types.SAnimEmotionConfig>();

    /**
     * Grows to the largest page count seen and is never trimmed, so page objects and their grids
     * are reused across updates.
     */
    ArrayList<EmotionPlugin> emotionPlugins = new ArrayList<EmotionPlugin>();


    ItemClickListener mItemClickListener;

    public interface ItemClickListener {
        void onEmotionClickListener(Types.SAnimEmotionConfig item);

    }


    /**
     * Remembered so pages instantiated later start with the latest receive state.
     */
    boolean mIsReceiveEnable = true;

    public PluginsAdapter(RoomPluginDialog roomPluginDialog) {
        this.roomPluginDialog = roomPluginDialog;
    }

    public boolean update(List<Types.SAnimEmotionConfig> emotions) {
        // Pages are cleared before the input is checked, so null or empty input leaves zero pages
        // and the method returns false; mEmotions keeps its old contents in that case.
        plugins.clear();
        if (emotions != null && !emotions.isEmpty()) {
            mEmotions.clear();
            mEmotions.addAll(emotions);

            EmotionPlugin emotionPlugin;
            int pagerCount = getEmotionPage();

            for (int i = 0; i < pagerCount; i++) {
                if (emotionPlugins.size() > i) {
                    emotionPlugin = emotionPlugins.get(i);
                } else {
                    emotionPlugin = new EmotionPlugin();
                    emotionPlugins.add(i, emotionPlugin);
                }
                emotionPlugin.setEmotions(mEmotions);
                plugins.add(emotionPlugin);
            }
        }
        notifyDataSetChanged();
        return !plugins.isEmpty();
    }

    /**
     * Same rounding up as EmotionPlugin.getCount; 15 items give 1 page and 16 items give 2.
     */
    private int getEmotionPage() {
        int totalCount = mEmotions == null ? 0 : mEmotions.size();
        return totalCount % (EmotionPlugin.PAGE_ROW * EmotionPlugin.PAGE_COLUMN) == 0 ? totalCount / (EmotionPlugin.PAGE_ROW * EmotionPlugin.PAGE_COLUMN) : totalCount / (EmotionPlugin.PAGE_ROW * EmotionPlugin.PAGE_COLUMN) + 1;

    }

    /**
     * removeViewInLayout takes the page off without requesting a new layout pass.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeViewInLayout((View) object);
    }

    @Override
    public int getCount() {
        return plugins.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * The listener is set before the page builds its view, so a listener set on this adapter after
     * update still reaches pages that are created later.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        PluginItem pluginItem = plugins.get(position);
        pluginItem.setItemClickListener(mItemClickListener);
        return pluginItem.instantiateItem(container, position, mIsReceiveEnable);

    }

    public void stop() {
    }

    /**
     * Stores the flag for later pages and also applies it to every current page at once.
     */
    public void setReceiveEnable(boolean isReceiveEnable) {
        mIsReceiveEnable = isReceiveEnable;
        for (int i = 0; i < getCount(); i++) {
            plugins.get(i).setReceiveEnable(mIsReceiveEnable);
        }
    }

    @Override
    public void onShow() {
        for (int i = 0; i < getCount(); i++) {
            plugins.get(i).onShow();
        }
    }

    @Override
    public void onDismiss() {
        for (int i = 0; i < getCount(); i++) {
            plugins.get(i).onDismiss();
        }
    }


    public void setItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

}
