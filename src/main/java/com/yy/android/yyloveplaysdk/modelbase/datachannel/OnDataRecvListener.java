/*
 * Callback that receives DataResponse objects carrying payloads of type T from a data channel.
 */
package com.yy.android.yyloveplaysdk.modelbase.datachannel;

public interface OnDataRecvListener<T> {
    /**
     * 数据接收函数
     * */
    void onDataRecv(DataResponse<T> data);
}
