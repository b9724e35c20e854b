/*
 * Callbacks DiscoverPresenter uses to hand tabs to the page and to report that a content request
 * has been answered.
 */
package com.duowan.yylove.discover;

import com.duowan.cydemex.common.BaseView;

import java.util.List;

public interface DiscoverView extends BaseView {

    void onTabInit(List<DiscoverPresenter.TabData> tabDatas);

    void onDiscoverResult();
}
