package com.duowan.cydemex.yysdkpackage.login

/**
 * AUTH SDK初始化完成消息
 */
class AuthSdkInitSuccessEvent
