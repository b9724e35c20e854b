/*
 * Pairs a response code with its message for a user report response.
 */
package com.duowan.yylove.report

import nativemap.java.Types

class IReport_ReportUserResp_Event(val code: Types.TResponseCode, val msg:String)
