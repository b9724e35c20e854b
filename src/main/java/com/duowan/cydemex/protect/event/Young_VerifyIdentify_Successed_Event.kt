package com.duowan.cydemex.protect.event

/**
 * 未成年人验证成功
 **/
class Young_VerifyIdentify_Successed_Event
