/*
 * Drives the account-security screen. queryAccountSecurity fires two independent requests, each
 * carrying the login web token as its ticket parameter. Every outcome is mapped onto a
 * succeed-or-fail view callback for each field. The phone reply is parsed here from raw JSON,
 * while the name/ID reply arrives already wrapped in Result4New.
 */
package com.duowan.yylove.misc.accountsecurity

import com.duowan.cydemex.common.BasePresenter
import com.duowan.cydemex.common.http.HostEnum
import com.duowan.cydemex.common.http.UrlProvider
import com.duowan.cydemex.common.httputil.ResponseCallBack
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.main.data.Result4New
import com.duowan.yylove.common.repository.JsonHelper
import com.duowan.cydemex.yysdkpackage.login.LoginApi
import com.google.gson.reflect.TypeToken

import okhttp3.Call

/**
 * 账号安全
 */
class AccountSecurityPresenter(view: AccountSecurityMvpView): BasePresenter<AccountSecurityMvpView>(view) {
	
	private val tag = "AccountSecurity"
	
	/**
	 * The two requests run concurrently with no ordering, so the view may receive phone and
	 * name/ID callbacks in either order.
	 */
	fun queryAccountSecurity() {
		queryPhoneAuth()
		queryNameIdAuth()
	}
	
	private fun queryPhoneAuth() {
		val params = HashMap<String, String>()
		params["ticket"] = LoginApi.webToken
		val url = UrlProvider.generateUrl(HostEnum.FTS, "account/get_phone_number", params)
		AccountSecurityApi.queryPhoneAuth(url, object: ResponseCallBack<String>(){
			override fun onFailure(request: Call?, e: Exception?) {
				MLog.error(tag, "queryPhoneAuth error", e)
				mPresenterView?.onQueryPhoneAuthFail()
			}
			
			override fun onSucceeded(call: Call?, result: String?) {
				MLog.info(tag, "queryPhoneAuth succeed: $result")
				if(result != null) {
					val type = object: TypeToken<PhoneAuthData>(){}.type
					val data: PhoneAuthData? = JsonHelper.fromJson(result, type)
					val maskPhone: String? = data?.phoneNumber
					// A null parse result or a null or empty number is reported as failure rather
					// than success with blank text.
					if(data != null && maskPhone != null && maskPhone.isNotEmpty()) {
						mPresenterView?.onQueryPhoneAuthSucceed(maskPhone)
					}else{
						mPresenterView?.onQueryPhoneAuthFail()
					}
				}else{
					mPresenterView?.onQueryPhoneAuthFail()
				}
			}
		})
	}
	
	private fun queryNameIdAuth() {
		val params = HashMap<String, String>()
		params["ticket"] = LoginApi.webToken
		val url = UrlProvider.generateUrl(HostEnum.FTS, "account/get_real_name_info", params)
		AccountSecurityApi.queryNameIdAuth(url, object: ResponseCallBack<Result4New<NameIdAuthData>>(){
			override fun onFailure(request: Call?, e: Exception?) {
				MLog.error(tag, "queryNameIdAuth error", e)
				// A transport failure fails both fields, since they come from the same request.
				mPresenterView?.onQueryNameAuthFail(); mPresenterView?.onQueryIdAuthFail()
			}
			
			override fun onSucceeded(call: Call?, result: Result4New<NameIdAuthData>?) {
				MLog.info(tag, "queryNameIdAuth succeed: $result")
				val data = result?.data
				val maskName: String? = data?.maskName
				// Name and ID are judged separately. For example, data with a name but an empty
				// maskId yields onQueryNameAuthSucceed and then onQueryIdAuthFail.
				if(data != null && maskName != null && maskName.isNotEmpty()) {
					mPresenterView?.onQueryNameAuthSucceed(maskName)
				}else{
					mPresenterView?.onQueryNameAuthFail()
				}
				
				val maskId: String? = data?.maskId
				if(data != null && maskId != null && maskId.isNotEmpty()) {
					mPresenterView?.onQueryIdAuthSucceed(maskId)
				}else{
					mPresenterView?.onQueryIdAuthFail()
				}
			}
		})
	}
	
}
