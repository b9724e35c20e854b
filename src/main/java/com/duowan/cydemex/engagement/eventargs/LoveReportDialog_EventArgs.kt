/*
 * Event carrying only the compere uid the love report dialog targets.
 */
package com.duowan.cydemex.engagement.eventargs

class LoveReportDialog_EventArgs(var compereUid: Long)
