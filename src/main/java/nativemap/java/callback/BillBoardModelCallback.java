package nativemap.java.callback;

import java.util.List;

import nativemap.java.Types;

/**
 * Holds no methods of its own; it only groups the callback interfaces for billboard query replies.
 */
public interface BillBoardModelCallback {

    /**
     * 排行榜请求返回
     * 参看BillBoardModel
     */
    public interface SendQueryBillBoardReqCallback {
        /**
         * 排行榜请求返回
         *
         * @param res     状态码
         * @param type    榜单类型
         * @param billBox 榜单数据
         */
        void sendQueryBillBoardReq(Types.TResponseCode res, Types.TBillBoardType type,
                                   List<Types.SBillBoardInfo> billBox);
    }
}
