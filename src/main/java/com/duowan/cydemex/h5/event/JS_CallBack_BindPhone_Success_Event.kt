package com.duowan.cydemex.h5.event

/**
 * event when bind phone success
 */
class JS_CallBack_BindPhone_Success_Event(val credit : String, val uid : String)
