/*
 * Fetches the nobility list from the server and turns it into rows for the screen. queryData
 * builds the URL and sends the request. A reply with status 0 passes through loadData, processData
 * and adjustAdapterData, which convert the nobles and, when there are more than three, move the
 * first three into a single top item. A transport failure or a non-zero status calls onQueryFail
 * instead. Every call to the view goes through mNobilityGodRichView, which attachView sets and
 * onDetachView clears, and each use checks it for null so results after detach are ignored.
 */
package com.duowan.yylove.discover.nobility;


import com.duowan.cydemex.discover.nobility.NobilityEntry;
import com.duowan.cydemex.discover.nobility.NobilityGodRichView;
import com.duowan.cydemex.discover.nobility.NobilityGodRichNormalData;
import com.duowan.cydemex.discover.nobility.NobilityGodRichTopData;
import com.duowan.cydemex.common.BasePresenter;
import com.duowan.cydemex.common.http.HostEnum;
import com.duowan.cydemex.common.http.UrlProvider;
import com.duowan.cydemex.common.httputil.ResponseCallBack;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData;
import com.duowan.cydemex.discover.DiscoverApi;
import com.yy.android.sniper.api.event.EventCompat;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Description:贵族页 -- 表现层
 */

public class NobilityGodRichPresenter extends BasePresenter<NobilityGodRichView> implements EventCompat {

    /**
     * Number of leading entries grouped into the top item, used only once the list is longer than
     * this.
     */
    private static final int TOP = 3;

    private NobilityGodRichView mNobilityGodRichView;

    public NobilityGodRichPresenter(NobilityGodRichView view) {
        super(view);
    }


    private void setAdapterData(List<BaseAdapterData> list) {
        if (mNobilityGodRichView != null) {
            mNobilityGodRichView.setAdapterData(list);
        }
    }

    private void setEmpty() {
        if (mNobilityGodRichView != null) {
            mNobilityGodRichView.setEmpty();
        }
    }

    /**
     * 调整适配器数据
     */
    private List<BaseAdapterData> adjustAdapterData(List<NobilityGodRichNormalData> nobilityGodRichNormalDataList) {
        List<BaseAdapterData> list = new ArrayList<>();
        NobilityGodRichTopData topData = new NobilityGodRichTopData();

        int size = nobilityGodRichNormalDataList.size();
        //如果大于3个，则前三个数据放入头部
        if (size > TOP) {
            for (int i = 0; i < TOP; i++) {
                topData.topList.add(nobilityGodRichNormalDataList.get(i));
            }

            //头部数据加载
            list.add(topData);

            //剩下的都是普通贵族数据
            for (int i = TOP; i < nobilityGodRichNormalDataList.size(); i++) {
                list.add(nobilityGodRichNormalDataList.get(i));
            }
        } else {
            //剩下的都是普通贵族数据
            list.addAll(nobilityGodRichNormalDataList);
        }

        return list;
    }

    /**
     * 处理数据
     */
    private List<BaseAdapterData> processData(NobilityEntry data) {
        if (data == null) {
            // A null entry gives null, which loadData turns into the empty view.
            return null;
        }

        List<BaseAdapterData> list = new ArrayList<>();
        // A missing noble list leaves the list empty rather than null, so the screen shows content
        // with no rows instead of the empty view.
        if (data.getNobleList() != null) {
            List<NobilityGodRichNormalData> nobilityGodRichNormalDataList = NobilityGodRichNormalData.transformList(data.getNobleList());
            list = adjustAdapterData(nobilityGodRichNormalDataList);
        }

        return list;
    }

    /**
     * 查询页面数据
     */
    void queryData() {
        String url = UrlProvider.generateUrl(HostEnum.FTS, "mobile/noble_list", null);
        DiscoverApi.Companion.queryNobilityDataList(url, new ResponseCallBack<NobilityEntry>() {
            @Override
            public void onFailure(Call call, Exception e) {
                MLog.error(this, "query noble data error:%s", e.getMessage());
                if (mNobilityGodRichView != null) {
                    mNobilityGodRichView.onQueryFail();
                }
            }

            @Override
            public void onSucceeded(Call call, NobilityEntry data) {
                if (data.getStatus() == 0) {//服务端成功
                    MLog.error(this, "query noble data server is success");
                    loadData(data);
                } else {
                    if (mNobilityGodRichView != null) {
                        mNobilityGodRichView.onQueryFail();
                    }
                    MLog.error(this, "query noble data server is fail:%d", data.getStatus());
                }
            }
        });
    }

    /**
     * 处理服务端返回的数据
     */
    private void loadData(NobilityEntry data) {
        List<BaseAdapterData> list = processData(data);
        if (list != null) {
            setAdapterData(list);
        } else {
            setEmpty();
        }
    }

    @Override
    public void onDetachView() {
        super.onDetachView();
        mNobilityGodRichView = null;
        onEventUnBind();
    }

    @Override
    protected void attachView(NobilityGodRichView mvpView) {
        super.attachView(mvpView);
        // Setting this field is what lets the callbacks reach the view; until it is set, their
        // results are dropped.
        mNobilityGodRichView = mvpView;
        onEventBind();
    }

    @Override
    public void onEventBind() {
    }

    @Override
    public void onEventUnBind() {
    }

}
