package gamecenter.keyinfo

import app.proto.KeyInfo

/**
 * 游戏组网络keyInfo更新事件
 */
data class GameCenterKeyInfoEventArgs(
    var info: KeyInfo?
)
