/*
 * Event payload holding res, ssid and isSuccess, set once by the constructor and public.
 */
package com.duowan.yylove.yysdkpackage.channel.eventargs;

public class OnChannelChangeFolder_EventArgs {
	public int res;

	public long ssid;

	public boolean isSuccess;

	public OnChannelChangeFolder_EventArgs(int res, long ssid, boolean isSuccess) {
		this.res = res;
		this.ssid = ssid;
		this.isSuccess = isSuccess;
	}
}
