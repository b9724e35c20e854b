/*
 * One activity entry of the activity list, whose fields default to -1, an empty string or an empty
 * list, with only actName nullable.
 */
package com.duowan.cydemex.publess.configBean

import com.duowan.cydemex.util.DontProguardClass

@DontProguardClass
data class CydeMexAct (
    var actType : Int = -1  ,      //活动类型
    var priority : Int  = -1,      //活动优先级
    var url : String = "",         //活动的地址
    //声道区域不显示入口的类型
    var noVisiblePlayType : MutableList<Int>  = mutableListOf(),
    var actId : Int = -1,          //活动Id
    var actName : String? = null,

    )
