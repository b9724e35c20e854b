/*
 * Outcome codes for EntCore requests; sendReq posts NETWORK_FAIL when offline.
 */
package com.duowan.yylove.publess

enum class EntCoreRespCodeEnum {
    OK, NETWORK_FAIL, ERR
}
