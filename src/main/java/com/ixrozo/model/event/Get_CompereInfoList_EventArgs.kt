/*
 * Event carrying one page of compere detail infos, the response code and a global-receive flag.
 */
package com.ixrozo.model.event

import nativemap.java.Types

class Get_CompereInfoList_EventArgs(
        val response : Types.TResponseCode,
        val page :  Long,
        val globalReceive : Boolean,
        val compereDetailInfoList :   List<Types.SCompereDetailInfo>
)
