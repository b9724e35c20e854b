package com.duowan.cydemex.playmodel

/** The room's play type change as the play plug-ins' models receive it. */
class GrabLoveTypeNotify(oldType: Int, curType: Int) : GrabLoveTypeChangeNotify(oldType, curType) {
    /** The play type the room changed to. */
    fun type(): Int = curType
}
