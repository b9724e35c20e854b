package com.duowan.yylove.misc.accountsecurity

import com.duowan.cydemex.common.MvpBaseView

/**
 * Succeed callbacks always get a non-empty string; the presenter turns null or empty values into
 * the matching fail callback.
 */
interface AccountSecurityMvpView: MvpBaseView {
	
	/**
	 * 查询到手机号
	 *
	 * @param maskPhone 脱敏手机号码
	 */
	fun onQueryPhoneAuthSucceed(maskPhone: String)
	
	/**
	 * 查询手机号失败
	 */
	fun onQueryPhoneAuthFail()
	
	/**
	 * 查询到实名认证
	 *
	 * @param maskName 脱敏姓名
	 */
	fun onQueryNameAuthSucceed(maskName: String)
	
	/**
	 * 查询实名认证失败
	 */
	fun onQueryNameAuthFail()
	
	/**
	 * 查询到ID认证
	 *
	 * @param maskId 脱敏身份证号码
	 */
	fun onQueryIdAuthSucceed(maskId: String)
	
	/**
	 * 查询身份证号失败
	 */
	fun onQueryIdAuthFail()
	
	
}
