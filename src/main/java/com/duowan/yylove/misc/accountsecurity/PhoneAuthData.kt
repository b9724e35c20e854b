package com.duowan.yylove.misc.accountsecurity

/**
 * 手机认证实体类
 */
class PhoneAuthData(
	val status: Int = -1,                   // 认证状态
	val phoneNumber: String?
)
