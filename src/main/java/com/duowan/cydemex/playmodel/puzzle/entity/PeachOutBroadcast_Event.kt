/*
 * Event wrapper carrying one received FtsPuzzle peach blossom out broadcast.
 */
package com.duowan.cydemex.playmodel.puzzle.entity

import com.duowan.cydemex.protocol.nano.FtsPuzzle

class PeachOutBroadcast_Event(val broadcast: FtsPuzzle.PeachBlossomOutBroadcast)
