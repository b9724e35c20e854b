/*
 * Holds the integer constants the share SDK exchanges with callers: the WeChat share scenes, the
 * platform type numbers used to pick a controller, and the error codes passed to listener onFail
 * calls. It also holds getErrorMsg, which turns an error code into a Chinese description for the
 * caller.
 */
package com.yy.android.sharesdk;

public class ShareConstant {

	public static class WeiXinScene {

		/**
		 * 分享到好友
		 */
		public static final int Share2Friend = 0;

		/**
		 * 分享到朋友圈
		 */
		public static final int Share2Zone = 1;
	}

	/**
	 * Platform numbers; ShareSdkController registers controllers under 2, 7, 3, 5 and 6, so
	 * INVALID (0) and any other number map to no controller. QQ_ZONE_V2 has the same value as
	 * QQ_V2, so both select one controller.
	 */
	public static class SnsType{

		/**
		 * invalid
		 */
		public static final int INVALID = 0;

		/**
		 * QQ
		 */
		public static final int QQ_V2 = 6 ;

		/**
		 * QQ微博
		 */
		public static final int QQ_WEIBO = 3 ;

		/**
		 * 新浪微博
		 */
		public static final int SINA_WEIBO = 2 ;

		/**
		 * Newer Sina Weibo type; ShareSdk routes Weibo callbacks and activity results to the
		 * controller registered under this number, not under SINA_WEIBO.
		 */
		public static final int SINA_WEIBO_V2 = 7 ;

		/**
		 * 微信
		 */
		public static final int WE_CHAT = 5 ;

		/**
		 * QQ空间
		 * @deprecated use QQ_V2
		 */
		@Deprecated
		public static final int QQ_ZONE_V2 = QQ_V2 ;
	}



	/**
	 * Codes are not declared in numeric order and 17 is unused; before adding one, check every
	 * existing value, since listeners compare these numbers and getErrorMsg's switch rejects
	 * duplicate case labels at compile time.
	 */
	public static class ErrorCode{

		/**
		 * 未知错误
		 */
		public static final int UNKNOWN = 0 ;

		/**
		 * access token不可用
		 */
		public static final int ACCESS_TOKEN_UNAVAILABLE = 1 ;

		/**
		 * token不可用
		 */
		public static final int TOKEN_UNAVAILABLE = 2 ;


		/**
		 * token 过期
		 */
		public static final int TOKEN_EXPIRES_IN = 9;

		/**
		 * 过期时间不可用
		 */
		public static final int EXPIRES_IN_UNAVAILABLE = 3;

		/**
		 * 文字不能为空
		 */
		public static final int CONTENT_TEXT_EMPTY = 4 ;

		/**
		 * 文字个数超过上限
		 */
		public static final int CONTEXT_TEXT_OVER_MAX = 5 ;

		/**
		 * 微博异常
		 */
		public static final int WEIBO_EXCEPTION = 6 ;

		/**
		 * 微博IO异常
		 */
		public static final int WEIBO_IO_EXCEPTION = 7 ;

		/**
		 * 微博对话框错误
		 */
		public static final int WEIBO_DIALOG_ERROR = 8;

		/**
		 * 授权错误: tokenInfoError
		 */
		public static final int TOKEN_INFO_ERROR = 15 ;

		/**
		 * 注册微信错误
		 */
		public static final int WECHAT_REGISTER_FAIL = 14 ;

		/**
		 * 微信版本过低
		 */
		public static final int WECHAT_VERSION_TOO_LOW = 13 ;

		/**
		 * 没有安装微信
		 */
		public static final int WECHAT_NOT_INSTALL = 12 ;

		/**
		 * 登录qq空间错误
		 */
		public static final int ZONE_LOGIN_ERROR = 11 ;

		/**
		 * 分享出现错误
		 */
		public static final int SHARE_ERROR = 10 ;

		/**
		 * qq空间UI异常
		 */
		public static final int QZONE_UI_ERROR = 18 ;

		/**
		 * 绑定信息为空
		 */
		public static final int BIND_INFO_IS_NULL = 16 ;

		/**
		 * 绑定信息错误
		 */
		public static final int BIND_INFO_IS_FAIL = 19 ;

		/**
		 * 不支持查询
		 */
		public static final int NOT_SUPPORT_QUERY = 20 ;

		/**
		 * 清除信息出错
		 */
		public static final int CLEAN_TOKEN_ERROR = 22 ;

		/**
		 * 没有登录认证
		 */
		public static final int NOT_AUTHENTICATION = 21;

		/**
		 * 认证失败
		 */
		public static final int AUTH_FAIL = 23;

		/**
		 * 分享的内容为空
		 */
		public static final int SHARE_SNS_CONTENT_NULL = 24;

		/**
		 * 取消分享
		 */
		public static final int SHARE_CANCEL = 25;

		/**
		 * 缺少引入jar包
		 */
		public static final int NO_IMPORT_PACKAGE = 26;

		/**
		 * 网络不可用
		 */
		public static final int NET_UNAVAILABLE = 27;

		/**
		 * appKey 信息为空
		 */
		public static final int APP_KEY_NULL = 28;

		/**
		 * 没有在Manifest中注册
		 */
		public static final int NO_MANIFEST_ACTIVITY = 29;

		/**
		 * 微信认证失败
		 */

		public static final int WECHAT_AUTH_FAIL = 30;

		/**
		 * 微信拒绝授权
		 */
		public static final int WECHAT_ERR_AUTH_DENIED = 31;

		/**
		 * 微信取消请求
		 */

		public static final int WECHAT_ERR_USER_CANCEL = 32;

		/**
		 * 没有安装微博
		 */
		public static final int WEIBO_NOT_INSTALL = 33;

		/**
		 * 微博版本过低
		 */
		public static final int WEIBO_VERSION_TOO_LOW = 34;
	}



    /**
     * Maps a code to a fixed Chinese text. Only the thirteen codes with a case get their own text;
     * every other value, including declared codes such as CONTENT_TEXT_EMPTY (4), falls to the
     * default and yields 未知错误. ShareSdk.getErrorDesc calls this when the model returns no
     * description for the code.
     */
    public static String getErrorMsg( int code ){


        String errorDesc ;

        switch (code){

            case ShareConstant.ErrorCode.AUTH_FAIL:{

                errorDesc = "认证失败";
                break;
            }

            case ShareConstant.ErrorCode.TOKEN_EXPIRES_IN:{

                errorDesc = "token过期";
                break;
            }

            case ShareConstant.ErrorCode.NOT_SUPPORT_QUERY:{

                errorDesc = "不支持查询，目前没接口";
                break;
            }

            case ShareConstant.ErrorCode.NOT_AUTHENTICATION:{

                errorDesc = "没有登录认证";
                break;
            }

            case ShareConstant.ErrorCode.SHARE_ERROR:{

                errorDesc = "分享出现错误";
                break;
            }

	        case ShareConstant.ErrorCode.WECHAT_NOT_INSTALL:{

		        errorDesc = "没有安装微信";
		        break;
	        }
	        case ShareConstant.ErrorCode.WECHAT_VERSION_TOO_LOW:{

		        errorDesc = "安装的微信版本过低";
		        break;
	        }
	        case ShareConstant.ErrorCode.SHARE_SNS_CONTENT_NULL:{

		        errorDesc = "分享内容是空的";
		        break;
	        }
	        case ShareConstant.ErrorCode.SHARE_CANCEL:{

		        errorDesc = "取消分享";
		        break;
	        }
	        case ShareConstant.ErrorCode.NO_IMPORT_PACKAGE:{

		        errorDesc = "没有引入包";
		        break;
	        }
	        // NET_UNAVAILABLE is also the code ShareSdk reports itself when the device has no
	        // connection, before any controller runs.
	        case ShareConstant.ErrorCode.NET_UNAVAILABLE:{

		        errorDesc = "当前网络不可用";
		        break;
	        }
	        case ShareConstant.ErrorCode.APP_KEY_NULL:{

		        errorDesc = "appKey信息为空";
		        break;
	        }
	        case ShareConstant.ErrorCode.NO_MANIFEST_ACTIVITY:{

		        errorDesc = "没有在Manifest中注册";
		        break;
	        }

            // Every branch assigns a non-empty string, so the result is never null or empty; for
            // example, code 17 or -1 ends here.
            default:{

                errorDesc = "未知错误";
                break ;
            }
        }


        return errorDesc ;
    }
}
