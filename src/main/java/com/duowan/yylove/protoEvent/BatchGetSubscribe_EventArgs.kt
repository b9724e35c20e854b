package com.duowan.yylove.protoEvent

import com.duowan.cydemex.protocol.nano.Yyfriendstemplateservice

//订阅列表event
class BatchGetSubscribe_EventArgs(var compereList: Array<Yyfriendstemplateservice.CompereSubscribeInfo>)
