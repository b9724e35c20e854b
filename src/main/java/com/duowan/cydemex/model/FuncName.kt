package com.duowan.cydemex.model

/**
 * The function names of the punishment service's push messages (AQPushMsg.funcName) that
 * PunishChannelModel tells apart; each is sent under its own name.
 */
enum class FuncName {
    PoPMsg,
    GPFlowMsg,
    LiveCoverMsg;

    fun getFucName(): String = name
}
