/*
 * Pairs a response code with its message for a live-room report response.
 */
package com.duowan.yylove.report

import nativemap.java.Types

class IReport_ReportLiveRoomResp_Event(val code: Types.TResponseCode, val msg:String)
