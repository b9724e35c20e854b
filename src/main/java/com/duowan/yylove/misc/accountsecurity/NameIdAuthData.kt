/*
 * Masked name and ID from the real-name reply; toString formats presenter logs.
 */
package com.duowan.yylove.misc.accountsecurity

/**
 * 实名认证 和身份比对
 */
class NameIdAuthData(
	val maskName: String,    // 脱敏姓名
	val maskId: String       // 脱敏身份证
) {
	
	override fun toString(): String {
		return "{maskName:$maskName, maskId:$maskId}"
	}
}
