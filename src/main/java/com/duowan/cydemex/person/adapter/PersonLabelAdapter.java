/*
 * Binds a list of label strings to grid cells, each with a colored background and an optional
 * delete icon. In deletable mode every cell shows the icon and takes its color from one palette.
 * Otherwise the icon is hidden, a second palette is used with white text, and a last cell whose
 * text equals the person_label_edit string gets its own text color and drawable background. Both
 * palettes are static, filled once in the class's static block, and cycle by position.
 */
package com.duowan.cydemex.person.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;

import java.util.ArrayList;
import java.util.List;

// 个人信息编辑界面 个人标签视图 adapter
public class PersonLabelAdapter extends BaseAdapter {
    /**
     * Caches the subviews of a newly inflated cell so that recycled cells skip the view lookups.
     */
    static class ViewHolder {
        public View labelBgView;
        public TextView labelTextView;
        public ImageView labelDeleteImageView;
    }

    private LayoutInflater layoutInflater;
    private boolean deletable = false;

    private List<String> labels = new ArrayList<String>();
    /**
     * Shared by all instances; the order in which colors are added is the order they cycle
     * through.
     */
    private static List<Integer> commonItemColors = new ArrayList<Integer>(); // 普通颜色数组
    private static List<Integer> deletableItemColors = new ArrayList<Integer>(); // 可删除的颜色数组

    public PersonLabelAdapter(LayoutInflater layoutInflater, boolean deletable) {
        this.layoutInflater = layoutInflater;
        this.deletable = deletable;
    }

    public void setItems(List<String> items) {
        labels.clear();
        labels.addAll(items);
        notifyDataSetChanged();
    }

    public void addItem(String item) {
        labels.add(item);
        notifyDataSetChanged();
    }

    /**
     * Out-of-range indexes are ignored and no refresh is signalled.
     */
    public void removeItem(int index) {
        if (index >= 0 && index < labels.size()) {
            labels.remove(index);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return labels.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public String getItem(int position) {
        // Out-of-range positions give an empty string instead of throwing.
        if (position < 0 || position >= labels.size()) {
            return "";
        }

        return labels.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.person_item_edit_label, null, false);
            holder.labelBgView = convertView.findViewById(R.id.rl_label);
            holder.labelTextView = (TextView) convertView.findViewById(R.id.tv_label);
            holder.labelDeleteImageView = (ImageView) convertView.findViewById(R.id.iv_label_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.labelTextView.setText(this.labels.get(position));
        if (this.deletable) {
            holder.labelDeleteImageView.setVisibility(View.VISIBLE);
            // The color cycles by position modulo palette size: with 3 deletable colors, position
            // 4 takes index 1, the second color.
            holder.labelBgView.setBackgroundColor(deletableItemColors.get(position % deletableItemColors.size()));
        } else {
            holder.labelDeleteImageView.setVisibility(View.GONE);
            // With 5 common colors, position 7 takes index 2, the third color.
            holder.labelBgView.setBackgroundColor(commonItemColors.get(position % commonItemColors.size()));
            holder.labelTextView.setTextColor(GlobalAppManager.application().getResources().getColor(R.color.white));

            // Only the last cell can match, and null is checked before equals. The drawable set
            // below replaces the palette color set just above, so this check has to come after it.
            if (position == labels.size() - 1 && labels.get(position) != null && labels.get(position).equals(GlobalAppManager.application().getString(R.string.person_label_edit))) {
                // 最后一个item，自定义
                holder.labelTextView.setTextColor(GlobalAppManager.application().getResources().getColor(R.color.person_sub_title_text_color));
                holder.labelBgView.setBackgroundResource(R.drawable.person_bg_custom_label);
            }
        }

        // Each bind gives the cell full width and a fixed height from the dimension resource,
        // because the view was inflated without a parent and has no grid layout params of its own.
        convertView.setLayoutParams(
                new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, GlobalAppManager.application().getResources().getDimensionPixelSize(R.dimen.person_info_label_grid_view_item_height)));

        return convertView;
    }

    /**
     * Returns a copy, so callers can change the result without touching the adapter's data behind
     * a refresh.
     */
    public List<String> getItems() {
        return new ArrayList<String>(this.labels);
    }

    static {
        // This order fixes the cycle order used in getView.
        commonItemColors.add(Color.parseColor("#a185bf"));
        commonItemColors.add(Color.parseColor("#00bff3"));
        commonItemColors.add(Color.parseColor("#f26d7e"));
        commonItemColors.add(Color.parseColor("#f68f55"));
        commonItemColors.add(Color.parseColor("#7cc576"));

        deletableItemColors.add(Color.argb(254, 237, 105, 110));
        deletableItemColors.add(Color.argb(254, 182, 220, 243));
        deletableItemColors.add(Color.argb(254, 169, 239, 190));
    }
}
