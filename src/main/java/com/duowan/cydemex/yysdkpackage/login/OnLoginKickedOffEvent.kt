/*
 * Event LoginApi posts on RxBus when the account is kicked off.
 */
package com.duowan.cydemex.yysdkpackage.login

class OnLoginKickedOffEvent(val uid: Long, val reasonCode: Int, val resonStr: String)
