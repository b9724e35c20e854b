// Stand-in for the host platform's room-detail completion-rate sampling: keeps the room's play type
// that the monitor reports with the room's details.
package com.yy.dreamer.statisticmonitor.biz.completionrate.sampling

class RoomDetailInfoSampling {
    var gameType: Int = -1
}
