package com.duowan.qa.ybug.ui.album.impl;

import android.view.View;

/**
 * Click on an item of an album list.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
