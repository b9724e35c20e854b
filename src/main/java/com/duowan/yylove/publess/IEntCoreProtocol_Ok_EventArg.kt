/*
 * Bus event carrying a decoded config response from EntCore.
 */
package com.duowan.yylove.publess


import com.duowan.cydemex.publess.ConfigProtocol
class IEntCoreProtocol_Ok_EventArg constructor(var resp: ConfigProtocol.MobConfigResponseMsg) {
}
