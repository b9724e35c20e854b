/*
 * Plain holder pairing a type and position with small rooms.
 */
package com.duowan.yylove.main.data;

import java.util.List;

public class RoomRankData {
    public int type;
    public int position;
    public List<SmallRoom> smallRooms;

}
