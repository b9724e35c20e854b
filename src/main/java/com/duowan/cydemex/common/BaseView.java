/*
 * View contract that adds a single query-failure callback to MvpBaseView.
 */
package com.duowan.cydemex.common;

/**
 * @Description: 基础View
 */
public interface BaseView extends MvpBaseView {
    public void onQueryFail();
}
