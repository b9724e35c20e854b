// Stand-in for the outside gift library's package tab (com.solvario.gifttab): the treasure entry
// the package tab lists among its items; a click opens its page (url, window type and ratio).
package com.solvario.gifttab.packagetab

class LoveTreasureEntry(val actionUrl: String, val winType: Int, val winRadio: Float)
