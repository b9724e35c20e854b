package com.duowan.cydemex.engagement;

/**
 * One-method callback that implementers use to react to onWebFragmentCloseWindow.
 */
public interface WebFragmentCallback {
    void onWebFragmentCloseWindow();
}
