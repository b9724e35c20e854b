/*
 * Shows a grid of photo thumbnails for a profile. On the user's own profile with fewer than
 * MAX_PHOTO_COUNT photos, an add-photo cell takes position 0 and every photo moves one position
 * right; getCount and getView apply the same rule. Entries starting with "http" load as URLs, and
 * all others load as local file paths.
 */
package com.duowan.cydemex.person.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.util.Image;

import java.util.ArrayList;
import java.util.List;

public class PersonPhotoAdapter extends BaseAdapter {
    static class ViewHolder {
        public View photoView;
        public ImageView photoImageView;
    }

    /**
     * Once this many photos are held, the add cell is dropped.
     */
    public static final int MAX_PHOTO_COUNT = 5;

    private boolean isMe;
    private Context context;
    private LayoutInflater layoutInflater;
    private List<String> items = new ArrayList<String>();

    public PersonPhotoAdapter(Context context, LayoutInflater layoutInflater, boolean bIsMe) {
        this.context = context;
        this.layoutInflater = layoutInflater;
        this.isMe = bIsMe;
    }

    /**
     * Notifies twice: once with the list empty, then again after it is refilled.
     */
    public void setItems(List<String> items) {
        this.items.clear();
        notifyDataSetChanged();

        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Example: own profile with 3 photos gives 4 cells, and with 5 photos gives 5 cells; other
        // profiles give exactly the photo count.
        if (isMe) {
            if (items.size() == MAX_PHOTO_COUNT) {
                return items.size();
            } else {
                return items.size() + 1;
            }
        } else {
            return items.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View retView = convertView;
        ViewHolder holder = null;

        if (retView == null) {
            holder = new ViewHolder();
            retView = layoutInflater.inflate(R.layout.person_info_item_photo, null);
            holder.photoView = retView.findViewById(R.id.ll_photo);
            holder.photoImageView = (ImageView) retView.findViewById(R.id.iv_photo);
            retView.setTag(holder);
        } else {
            holder = (ViewHolder) retView.getTag();
        }

        // Uses the same condition as getCount, so the add cell appears exactly when the count
        // includes it.
        if (position == 0 && this.isMe && items.size() < MAX_PHOTO_COUNT) {
            holder.photoImageView.setImageResource(R.drawable.person_icon_add);
        } else {
            // With the add cell present, position 1 maps to photo 0.
            int tmpPosition = (this.isMe && items.size() < MAX_PHOTO_COUNT) ? position - 1 : position;

            String photoUrl = items.get(tmpPosition);
            // "https" addresses also start with "http", so they load as URLs too.
            if (photoUrl.startsWith("http")) {
                Image.loadPhoto(photoUrl, holder.photoImageView);
            } else {
                Image.loadPhoto("file://" + photoUrl, holder.photoImageView);
            }
        }

        return retView;
    }

}
