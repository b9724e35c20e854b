/*
 * Callback that receives a clicked Tag together with its position.
 */
package com.duowan.cydemex.widget.tagview;

/**
 * desc:    点击事件
 */
public interface OnTagClickListener {
    void onTagClick(Tag tag, int position);
}
