/*
 * Grid adapter that shows one window, indexes mStart up to but not including mEnd, of an emotion
 * list that several grids can share, so each grid acts as one page of the same data. setEmotions
 * swaps in the list and window and refreshes the grid. getView maps each cell through getItem,
 * loads that emotion's frame-0 image path from EmotionUtil and shows its name. The second
 * constructor stores a list but leaves the window at 0..0, so the grid shows nothing until
 * setEmotions is called.
 */
package com.duowan.cydemex.engagement.plugin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.util.Image;
import nativemap.java.Types;

import java.util.ArrayList;
import java.util.List;

public class EmotionAdapter extends BaseAdapter {
    static class ViewHolder {
        ImageView image;

        TextView name;
    }

    private List<Types.SAnimEmotionConfig> mEmotions;

    private Context mContext;

    /**
     * Bounds of the visible slice, as absolute indexes into mEmotions; start is inclusive, end
     * exclusive.
     */
    private int mStart, mEnd;

    /**
     * A value of -1 or any other non-positive value leaves the image at its layout size; only a
     * positive value forces a square size.
     */
    private int mImageSize = -1;


    /**
     * Set through disable and enable, and read through disabled() by the click handler in
     * EmotionPlugin.
     */
    private boolean disabled = false;

    public EmotionAdapter(Context context) {
        mEmotions = new ArrayList<Types.SAnimEmotionConfig>();
        this.mContext = context;
    }

    public EmotionAdapter(Context context, List<Types.SAnimEmotionConfig> emotions) {
        this.mEmotions = emotions;
        this.mContext = context;
    }

    public void setEmotions(List<Types.SAnimEmotionConfig> emotions, int start, int end) {
        this.mEmotions = emotions;
        this.mStart = start;
        this.mEnd = end;
        notifyDataSetChanged();
    }

    /**
     * Cell count is the window width, not the list size; for start 15 and end 30 the grid has 15
     * cells.
     */
    public int getCount() {
        return mEnd - mStart;
    }

    /**
     * Converts a cell position to an absolute list index, for example position 2 with mStart 15
     * gives index 17. It returns null when that index falls outside the list.
     */
    public Object getItem(int position) {
        int realPosition = position + mStart;
        if (realPosition >= 0 && realPosition < mEmotions.size()) {
            return mEmotions.get(realPosition);
        } else
            return null;
    }

    public int getImageSize() {
        return mImageSize;
    }

    /**
     * Returns the absolute list index, so ids stay distinct across pages that share one list.
     */
    public long getItemId(int position) {
        return position + mStart;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;

        // Inflates only when there is no recycled view, and caches the child lookups in the view's
        // tag so recycled views skip findViewById.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.room_voice_emotion_item, parent, false);
            holder = new ViewHolder();
            holder.image = (ImageView) view.findViewById(R.id.img);
            holder.name = (TextView) view.findViewById(R.id.tv_emotion);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Changes the existing layout params object in place, before the image is bound.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.image.getLayoutParams();
        if (mImageSize > 0) {
            params.width = mImageSize;
            params.height = mImageSize;
        }

        Types.SAnimEmotionConfig emotionInfo = (Types.SAnimEmotionConfig) getItem(position);
        // getItem gives null for indexes outside the list; such cells are not bound.
        if (emotionInfo != null) {
            boolean noop = disabled;

            Image.load(EmotionUtil.getEmotionDrawablePath(emotionInfo, 0), holder.image,R.drawable.default_portrait,R.drawable.default_portrait);
            holder.name.setVisibility(View.VISIBLE);
            holder.name.setText(emotionInfo.emotionName);
        }
        return view;
    }

    public void setImageSize(int size) {
        mImageSize = size;
    }

    /**
     * Refreshes the grid so observers see the change; the flag itself is consulted by disabled().
     */
    public void disable() {
        disabled = true;
        notifyDataSetChanged();
    }

    public void enable() {
        disabled = false;
        notifyDataSetChanged();
    }

    public boolean disabled() {
        return disabled;
    }

}
