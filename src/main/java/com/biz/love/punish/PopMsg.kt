/*
 * Immutable holder for popup text, two button labels and string parameters.
 */
package com.biz.love.punish

import androidx.annotation.Keep

import java.util.HashMap

@Keep
data class PopMsg(val title:String?,val content:String?,val okButton:String?,val cancelButton:String?,val params:HashMap<String,String>)
