/*
 * Callback that receives a deleted Tag together with its position.
 */
package com.duowan.cydemex.widget.tagview;

/**
 * desc:    删除事件
 */
public interface OnTagDeleteListener {
    void onTagDeleted(Tag tag, int position);
}
