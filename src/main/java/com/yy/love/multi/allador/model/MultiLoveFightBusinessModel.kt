package com.yy.love.multi.allador.model

import com.biz.love.multiplayer.coremodel.MultiLoveBusinessModelBaseCore
import com.biz.love.multiplayer.coremodel.VideoDatingCore

/** The video fight's (play type 19) business core: the multi-video key info, seats and live state. */
class MultiLoveFightBusinessModel(sender: VideoDatingCore.Sender) : MultiLoveBusinessModelBaseCore(sender)
