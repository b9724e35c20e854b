/*
 * Shows a list of menu items in a dialog fragment, like a long-press menu. A Builder collects the
 * Items, an optional title, a click callback and a window gravity. build() hands the builder to a
 * new fragment, whose onCreateView fills a ListView through an inline adapter and applies the
 * gravity. A row tap passes the Item's own stored position and the Item to the callback, then
 * closes the dialog.
 */
package com.duowan.cydemex.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.yy.androidlib.util.sdk.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 类似于平台的长按显示的菜单
 */
public class ContextMenuDialog extends BaseDialog implements AdapterView.OnItemClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_context_menu_dialog_fragment, container, false);

        ListView listView = (ListView) view.findViewById(R.id.lv_menus);

        // show title
        TextView titleView = (TextView) view.findViewById(R.id.tv_title);
        // Only null hides the title; an empty string still shows an empty title view.
        if (getBuilder().getTitle() != null) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(getBuilder().getTitle());
        } else {
            titleView.setVisibility(View.GONE);
        }

        BaseAdapter<Item> adapter = new BaseAdapter<Item>() {
            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                // Reuses the recycled row view when the list supplies one and inflates a fresh row
                // otherwise.
                if (view == null) {
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_context_menu, viewGroup, false);
                }
                Item item = getItem(i);
                TextView tvItem = (TextView) view.findViewById(R.id.tv_item);
                tvItem.setText(item.getTitle());

                // titleColor holds a color resource id. The value 0 equals Color.TRANSPARENT and
                // is the default for Items built without a color, so those rows are black.
                if (item.getTitleColor() != Color.TRANSPARENT) {
                    tvItem.setTextColor(viewGroup.getContext().getResources().getColor(item.getTitleColor()));
                } else {
                    tvItem.setTextColor(viewGroup.getContext().getResources().getColor(R.color.black));
                }

                return view;
            }
        };

        // The adapter gets the builder's list object, so every item added before the view is
        // created appears.
        adapter.setItems(getBuilder().items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        // 需要设置window.setGravity之后这个dialog才会显示在想要显示的位置
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setGravity(getBuilder().gravity);
        }

        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position is the list row; the handler gets the item's own position (Item.position).
        Item item = (Item) adapterView.getAdapter().getItem(position);
        if (getBuilder().itemClick != null) getBuilder().itemClick.onContextMenuDialogItemClick(item.getPosition(), item);
        // dismissAllowingStateLoss lets the tap close the dialog even after the host has saved its
        // state.
        dismissAllowingStateLoss();
    }

    public Builder getBuilder() {
        return (Builder) builder;
    }


    public static class Item {

        /**
         * position stays 0 here, so a tap on this item reports 0 to the callback.
         */
        public Item(String title) {
            this.title = title;
        }

        public Item(String title, int position) {
            this.title = title;
            this.position = position;
        }

        public Item(String title, int position,int titleColor) {
            this(title,position);
            this.titleColor = titleColor;
        }

        private String title;
        private int position;
        /**
         * A color resource id, not an ARGB value, because the adapter resolves it through
         * getColor.
         */
        private int titleColor;

        public int getPosition() {
            return position;
        }
        public String getTitle() {
            return title;
        }

        public int getTitleColor() {
            return titleColor;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleColor(int titleColor) {
            this.titleColor = titleColor;
        }
    }

    public interface OnContextMenuDialogItemClick {
        void onContextMenuDialogItemClick(int pos, Item item);
    }

    public static class Builder extends BaseDialog.Builder {

        /**
         * Starts as an empty list. setItems swaps in the caller's list, so later addItem calls add
         * to that caller's list.
         */
        private List<Item> items;

        private OnContextMenuDialogItemClick itemClick;

        /**
         * Defaults to Gravity.CENTER and is applied to the dialog window in onCreateView.
         */
        private int gravity;

        public Builder() {
            this.items = new ArrayList<Item>();
            gravity = Gravity.CENTER;
        }

        public ContextMenuDialog build() {
            ContextMenuDialog dialog = new ContextMenuDialog();
            dialog.builder = this;
            return dialog;
        }

        public void addItem(Item item) {
            items.add(item);
        }

        /**
         * These builder setters return void, so unlike the other builders they cannot be chained.
         */
        public void setGravity(int gravity) {
            this.gravity = gravity;
        }

        public void setItemClick(OnContextMenuDialogItemClick itemClick) {
            this.itemClick = itemClick;
        }

        public void setItems(List<Item> items) {
            this.items = items;
        }
    }
}
