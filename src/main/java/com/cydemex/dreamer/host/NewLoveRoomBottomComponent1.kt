/*
 * Adds no members and behaves exactly like NewLoveRoomBottomComponent under its own class name.
 */
package com.cydemex.dreamer.host

import com.cydemex.dreamer.toolsbar.NewLoveRoomBottomComponent

class NewLoveRoomBottomComponent1 : NewLoveRoomBottomComponent()
