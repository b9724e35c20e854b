/*
 * Defines integer result codes for login and for SMS-code and registration requests, and turns
 * them into user-facing strings. Each of the three lookup methods starts from a fallback string
 * and overwrites it when a case matches, so a code without a case gets the fallback. The login and
 * SMS code sets overlap in value (0, 7, 11 and 12 appear in both), so the caller must pick the
 * lookup that matches the request that produced the code.
 */
package com.duowan.cydemex.prelogin.preloginprocessmodel;

public class LoginEvent {
    /**
     * The same value 0 is EMsgIssuedSucceed among the SMS codes below.
     */
    public static final int ELoginResultSucceeded = 0;
    // 内部错误
    public static final int ELoginResultUnknownError = 1;
    // 内部错误
    public static final int ELoginResultInvalidReq = 2;
    // 密码错误
    public static final int ELoginResultPasswdError = 3;
    // 用户不存在
    public static final int ELoginResultUserNonexist = 4;
    // 在其它地方登录
    public static final int ELoginResultUserKick = 5;
    // 账号被封禁
    public static final int ELoginResultUserGlobalban = 6;
    // 账号被冻结
    public static final int ELoginResultUserFreeze = 7;
    // udb错误
    public static final int ELoginResultUdbNotenable = 8;
    // 无法连接登录服务器
    public static final int ELoginResultServerUnreachable = 9;
    // 客户端要升级了
    public static final int ELoginResultProxyOutOfDate = 10;
    // 密码错误次数过多,再错试可能会冻结
    public static final int ELoginResultRetryVerify = 11;
    // 密码错误次数过多,账号被冻结
    public static final int ELoginResultRetryFreeze = 12;
    // 账号被udb冻结
    public static final int ELoginResultUdbFreeze = 54;
    // 游客账户已达上限
    public static final int ELoginResultAccountNotAvailable = 100;
    //登陆超时
    public static final int ELoginResultTimeout = 200;
    //正在登陆
    public static final int ELoginResultPending = 201;
    //无效的登陆信息
    public static final int ELoginResultInvalidLoginInfo = 202;
    //无网络
    public static final int ELoginResultNoNetwork = 203;
    // 未找到上次成功登录的用户
    public static final int ELoginResultUserNotInHistory = 204;
    //验证码错误
    public static final int ELoginResultPicCodeFailed = 205;
    //LSB失败
    public static final int ELoginResultLbsError = 300;
    //服务器错误
    public static final int ELoginResultServerError = 301;
    //网络断开
    public static final int ELoginResultNetBroken = 302;
    //连接已断开
    public static final int ELoginResultLinkdClosed = 303;

    /**
     * Each of the 25 ELoginResult constants has its own case. Only other values, such as 13, 150
     * or -1, keep the generic text assigned first. The result is never null, because every path
     * leaves a literal.
     */
    public static String getLoginEventDescName(int errorCode) {
        String errorDescName = "\u767b\u5f55\u9519\u8bef";
        // Case order has no effect: each value jumps straight to its label, and break stops it
        // there.
        switch (errorCode) {
            case ELoginResultSucceeded:
                errorDescName = "\u767b\u5f55\u6210\u529f";
                break;
            case ELoginResultServerError:
                errorDescName = "\u670d\u52a1\u5668\u9519\u8bef";
                break;
            case ELoginResultNetBroken:
                errorDescName = "\u7f51\u7edc\u9519\u8bef";
                break;
            case ELoginResultLbsError:
                errorDescName = "LSB \u9519\u8bef";
                break;
            case ELoginResultUnknownError:
                errorDescName = "\u672a\u77e5\u9519\u8bef";
                break;
            case ELoginResultInvalidReq:
                errorDescName = "\u65e0\u6548\u8bf7\u6c42";
                break;
            case ELoginResultPasswdError:
                errorDescName = "\u5bc6\u7801\u9519\u8bef";
                break;
            case ELoginResultUserNonexist:
                errorDescName = "\u7528\u6237\u4e0d\u5b58\u5728";
                break;
            case ELoginResultUserKick:
                errorDescName = "\u5728\u5176\u5b83\u5730\u65b9\u767b\u5f55";
                break;
            case ELoginResultUserGlobalban:
                errorDescName = "\u5e10\u53f7\u88ab\u5c01\u7981";
                break;
            case ELoginResultUserFreeze:
                errorDescName = "\u5e10\u53f7\u88ab\u51bb\u7ed3";
                break;
            case ELoginResultUdbNotenable:
                errorDescName = "UDB\u9519\u8bef";
                break;
            case ELoginResultServerUnreachable:
                errorDescName = "\u65e0\u6cd5\u8fde\u63a5\u767b\u5f55\u670d\u52a1\u5668";
                break;
            case ELoginResultProxyOutOfDate:
                errorDescName = "\u5ba2\u6237\u7aef\u7248\u672c\u8fc7\u4f4e";
                break;
            case ELoginResultRetryVerify:
                errorDescName = "\u5bc6\u7801\u8f93\u5165\u9519\u8bef\u6b21\u6570\u8fc7\u591a,\u518d\u9519\u8bd5\u53ef\u80fd\u4f1a\u51bb\u7ed3";
                break;
            case ELoginResultRetryFreeze:
                errorDescName = "\u5bc6\u7801\u8f93\u5165\u9519\u8bef\u6b21\u6570\u8fc7\u591a,\u5e10\u53f7\u88ab\u51bb\u7ed3";
                break;
            case ELoginResultUdbFreeze:
                errorDescName = "\u8d26\u53f7\u88abUDB\u51bb\u7ed3";
                break;
            case ELoginResultAccountNotAvailable:
                errorDescName = "\u6e38\u5ba2\u5e10\u6237\u5df2\u8fbe\u4e0a\u9650\uff0c\u8bf7\u7528\u6b63\u5f0f\u5e10\u53f7\u767b\u5f55";
                break;
            case ELoginResultTimeout:
                errorDescName = "\u767b\u5f55\u8d85\u65f6\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u91cd\u8bd5";
                break;
            case ELoginResultPending:
                errorDescName = "\u767b\u5f55\u4ecd\u5728\u8fdb\u884c";
                break;
            case ELoginResultInvalidLoginInfo:
                errorDescName = "\u7528\u6237\u540d\u6216\u5bc6\u7801\u4e3a\u7a7a";
                break;
            case ELoginResultNoNetwork:
                errorDescName = "\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u53ef\u7528";
                break;
            case ELoginResultUserNotInHistory:
                errorDescName = "\u672a\u627e\u5230\u4e0a\u6b21\u6210\u529f\u767b\u5f55\u7684\u7528\u6237";
                break;
            case ELoginResultPicCodeFailed:
                errorDescName = "\u9a8c\u8bc1\u7801\u5931\u8d25";
                break;
            case ELoginResultLinkdClosed:
                errorDescName = "\u8fde\u63a5\u5df2\u5173\u95ed";
                break;
            default:
                break;
        }
        return errorDescName;
    }

    /**
     * Maps results of registration-side SMS checks. The first case uses ELoginResultUserFreeze,
     * whose value 7 equals EMsgIssuedFailed, and gets the same escaped text that EMsgIssuedFailed
     * gets in getMsgCodeDescName.
     */
    public static String getRegCodeDescName(int regCode) {
        // This fallback is the same escaped text that getLoginEventDescName returns for
        // ELoginResultUnknownError. Code 0 has no case here, so even a success value gets it.
        String descname = "\u672a\u77e5\u9519\u8bef";
        switch (regCode) {
            case ELoginResultUserFreeze:
                descname = "\u4e0b\u53d1\u77ed\u4fe1\u9a8c\u8bc1\u7801\u5931\u8d25";
                break;
            case EMsgPhoneAlreadyRegistered:
                descname = "\u8d26\u6237\u5df2\u7ecf\u88ab\u6ce8\u518c";
                break;
            // 11 equals ELoginResultRetryVerify, so the same number passed to
            // getLoginEventDescName returns that case's text instead.
            case ESmsCodeError:
                descname = "\u77ed\u4fe1\u9a8c\u8bc1\u7801\u9519\u8bef";
                break;
            // 12 equals ELoginResultRetryFreeze, so getLoginEventDescName would read this code as
            // its RetryFreeze case.
            case ESmsCodeWrongOverLimit:
                descname = "\u9a8c\u8bc1\u7801\u8f93\u9519\u8d85\u8fc73\u6b21,\u9700\u91cd\u65b0\u83b7\u53d6\u9a8c\u8bc1\u7801";
                break;
        }

        return descname;
    }

    /**
     * Maps the outcome of an SMS-code send: 0, 7 and 14 each get their own text and every other
     * value gets the fallback. Unlike getRegCodeDescName, 0 here has its own success text.
     */
    public static String getMsgCodeDescName(int regCode) {
        String descname = "\u672a\u77e5\u9519\u8bef";
        switch (regCode) {
            case EMsgIssuedSucceed:
                descname = "\u6210\u529f\u53d1\u9001\u9a8c\u8bc1\u7801,\u8bf7\u67e5\u6536";
                break;
            case EMsgIssuedFailed:
                descname = "\u4e0b\u53d1\u77ed\u4fe1\u9a8c\u8bc1\u7801\u5931\u8d25";
                break;
            // 14 gets the same text in getRegCodeDescName.
            case EMsgPhoneAlreadyRegistered:
                descname = "\u8d26\u6237\u5df2\u7ecf\u88ab\u6ce8\u518c";
                break;
        }

        return descname;
    }

    // 下发短信的结果
    // 成功发送验证码
    public static final int EMsgIssuedSucceed = 0;
    // 下发短信验证码失败 7
    public static final int EMsgIssuedFailed = 7;
    // 手机号已经被注册 14
    public static final int EMsgPhoneAlreadyRegistered = 14;
    // 短信验证码错误 11
    public static final int ESmsCodeError = 11;
    //验证码输错超3次
    public static final int ESmsCodeWrongOverLimit = 12;
}
