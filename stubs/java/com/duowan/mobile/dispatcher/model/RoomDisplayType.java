// Stand-in for the room dispatcher SDK's RoomDisplayType (com.duowan.mobile.dispatcher.model):
// the ways a live room lays out its video.
package com.duowan.mobile.dispatcher.model;

public enum RoomDisplayType {
    LOVE_ORDINARY,
    LOVE_VERTICAL_SCREEN,
    LOVE_CHANNEL_FIGHT,
    LOVE_TEAM_FIGHT,
    LOVE_VIDEO_DATING_NEW,
    LOVE_VIDEO_PK_NEW,
    LOVE_VIDEO_FIGHT_NEW,
    LOVE_VIDEO_THREE_PEOPLE,
    LOVE_VIDEO_THREE_GRID,
    LOVE_VIDEO_SIX_GRID
}
