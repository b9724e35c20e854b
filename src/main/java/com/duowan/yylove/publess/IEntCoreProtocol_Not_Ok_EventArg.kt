/*
 * Bus event posted when an EntCore request fails, with the reason code.
 */
package com.duowan.yylove.publess

class IEntCoreProtocol_Not_Ok_EventArg constructor(var code: EntCoreRespCodeEnum) {
}
