/*
 * Event holding a list of billboard infos with an integer type, both copied from the constructor
 * parameters.
 */
package com.ixrozo.model.event

import nativemap.java.Types

class Get_BillBroadList_EventArgs(
        type1:        Int,
        result1:      List<Types.SBillBoardInfo>
        ) {
    val result: List<Types.SBillBoardInfo> = result1
    val type: Int = type1
}
