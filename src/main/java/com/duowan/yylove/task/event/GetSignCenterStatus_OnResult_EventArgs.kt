/*
 * Event carrying sign-center access, a read flag and a hint, which is kept in the mutable hints
 * field.
 */
package com.duowan.yylove.task.event

class GetSignCenterStatus_OnResult_EventArgs(var hasQualifications:Boolean,var isRead :Boolean,hint:String){

    var hints: String? = hint

}
