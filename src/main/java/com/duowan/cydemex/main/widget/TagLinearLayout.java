/*
 * LinearLayout that shows each item of a ListAdapter as a child view, with an optional fixed-size
 * Space between items. setAdapter moves one shared DataSetObserver from the old adapter to the new
 * one, and any change or invalidation rebuilds all children from scratch.
 */
package com.duowan.cydemex.main.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.Space;

import com.duowan.cydemex.R;

public class TagLinearLayout extends LinearLayout {

	private ListAdapter mAdapter;
	private DataSetObserver mObserver;
	private int mItemSpacing = 0;

	public TagLinearLayout(Context context) {
		super(context);
	}

	public TagLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagLinearLayout);
		// Index 0 is the first attribute of the TagLinearLayout styleable, and the default of 0
		// means no spacing.
		mItemSpacing = a.getDimensionPixelSize(0, 0);
		a.recycle();
	}

	public void setItemSpacing(int itemSpacing) {
		mItemSpacing = itemSpacing;
		onDataSetChanged();
	}

	private void onDataSetChanged() {
		// Views are never recycled: getView always receives a null convertView, so each rebuild
		// creates every item view again.
		this.removeAllViews();
		if (mAdapter != null) {
			for (int i = 0; i < mAdapter.getCount(); i++) {
				if (i > 0 && mItemSpacing > 0) {
					// The Space is given width mItemSpacing and height 1 as layout params; for
					// example, 3 items with spacing 8 add 2 Spaces.
					addView(new Space(getContext()), mItemSpacing, 1);
				}
				addView(mAdapter.getView(i, null, this));
			}
		}
	}

	public void setAdapter(ListAdapter adapter) {
		removeAllViews();
		// detach the observer from the previous adapter before switching
		if (mAdapter != null && mObserver != null) {
			mAdapter.unregisterDataSetObserver(mObserver);
		}
		mAdapter = adapter;

		if (mAdapter != null) {
			// One observer instance is created on first use and reused for every later adapter.
			if (mObserver == null) {
				mObserver = new DataSetObserver() {
					public void onChanged() {
						onDataSetChanged();
					};

					public void onInvalidated() {
						onDataSetChanged();
					};
				};
			}
			mAdapter.registerDataSetObserver(mObserver);
		}

		onDataSetChanged();
	}

	public ListAdapter getAdapter() {
		return mAdapter;
	}
}
