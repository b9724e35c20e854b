/*
 * Event payload holding the asid, sid and subSid values, all set by the constructor.
 */
package com.duowan.yylove.yysdkpackage.channel.eventargs;

public class OnJoinChannelSuccess_EventArgs {
	public long asid;

	public long sid;

	public long subSid;

	public OnJoinChannelSuccess_EventArgs(long asid, long sid, long subSid) {
		this.asid = asid;
		this.sid = sid;
		this.subSid = subSid;
	}
}
