/*
 * Issues asynchronous GET requests through the shared OkHttpUtil client, with callbacks posted on
 * the UI thread.
 */
package com.duowan.yylove.misc.accountsecurity

import com.duowan.cydemex.common.httputil.OkHttpUtil
import com.duowan.cydemex.common.httputil.ResponseCallBack
import com.duowan.cydemex.main.data.Result4New

/**
 * 账号安全接口
 */
object AccountSecurityApi {
	
	/**
	 * 查询实名和身份比对结果
	 */
	fun queryNameIdAuth(url: String, response: ResponseCallBack<Result4New<NameIdAuthData>>) {
		OkHttpUtil.getInstance().getAsync(url, OkHttpUtil.PostThread.UI_THREAD, response)
	}
	
	/**
	 * 查询手机实名认证结果
	 */
	fun queryPhoneAuth(url: String, response: ResponseCallBack<String>) {
		// The callback is typed String, so the caller parses the raw body itself.
		OkHttpUtil.getInstance().getAsync(url, OkHttpUtil.PostThread.UI_THREAD, response)
	}
	
}
