/*
 * Event wrapper carrying one received FtsPuzzle peach blossom win broadcast.
 */
package com.duowan.cydemex.playmodel.puzzle.entity

import com.duowan.cydemex.protocol.nano.FtsPuzzle

class PeachWinBroadcast_Event(val broadcast: FtsPuzzle.PeachBlossomWinBroadcast)
