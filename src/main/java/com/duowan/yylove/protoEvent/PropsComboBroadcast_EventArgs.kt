package com.duowan.yylove.protoEvent

import com.duowan.cydemex.protocol.nano.FtsBroadcast

//连发道具交互广播
class PropsComboBroadcast_EventArgs(val mBroadcast: FtsBroadcast.PropsComboBroadcast)
