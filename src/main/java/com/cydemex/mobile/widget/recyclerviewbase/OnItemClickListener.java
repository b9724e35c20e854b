/*
 * Callback for a click on a list item, given its view, position and data.
 */
package com.cydemex.mobile.widget.recyclerviewbase;

import android.view.View;

import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData;

public interface OnItemClickListener {
	void onItemClick(View v, int position, BaseAdapterData data);
}
