package com.duowan.yylove.report;

import nativemap.java.Types;

/**
 * Outcome callback for a user report; the int constants are the error codes defined for it.
 */
public interface UserReportListener {
    /**
     * 错误码：重复举报
     */
    int ERROR_CODE_REPEATED = 1;
    /**
     * 错误码：举报失败
     */
    int ERROR_CODE_FAILED = -1;
    /**
     * 错误码：出现异常
     */
    int ERROR_CODE_EXCEPTION = -2;

    /**
     * 举报成功
     */
    void reportSucceed();

    /**
     * 举报失败
     * @param responseCode 响应码
     * @param errorMessage 失败信息
     */
    void reportFailed(Types.TResponseCode responseCode, String errorMessage);
}
