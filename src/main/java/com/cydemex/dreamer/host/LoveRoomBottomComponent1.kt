/*
 * Adds no members and behaves exactly like LoveRoomBottomComponent under its own class name.
 */
package com.cydemex.dreamer.host

import com.cydemex.dreamer.toolsbar.LoveRoomBottomComponent

class LoveRoomBottomComponent1 : LoveRoomBottomComponent()
