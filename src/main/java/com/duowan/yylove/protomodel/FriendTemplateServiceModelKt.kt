/*
 * Top-level log tag used by the MLog calls in FriendTemplateServiceModel.
 */
package com.duowan.yylove.protomodel

const val TAG: String = "FriendTemplateServiceModel"
