/*
 * Callback carrying a view's new and previous width and height.
 */
package com.duowan.cydemex.common;

/**
 * View尺寸改变后回调接口
 */
public interface SizeChangedListener {
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight);
}
