package com.duowan.yylove.protoEvent

import com.duowan.cydemex.protocol.nano.FtsBroadcast

//道具广播命令字
class PropsAppServiceBroadcast_EventArgs(val mBroadcast: FtsBroadcast.PropsAppServiceBroadcast)
