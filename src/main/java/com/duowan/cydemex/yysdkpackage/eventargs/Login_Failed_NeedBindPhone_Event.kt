/*
 * Login-failure event carrying the URL the user must visit to bind a phone.
 */
package com.duowan.cydemex.yysdkpackage.eventargs

class Login_Failed_NeedBindPhone_Event(val bindPhoneUrl: String) {
}
