package com.duowan.yylove.misc.accountsecurity

/**
 * 账号安全
 */
class AccountSecurityData {
	
	
}
