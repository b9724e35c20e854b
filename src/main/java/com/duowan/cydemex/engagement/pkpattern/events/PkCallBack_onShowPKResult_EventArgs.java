/*
 * Event payload holding a list of PKResultData; the final field fixes only the reference, and the
 * list is stored as passed, without copying or a null check.
 */
package com.duowan.cydemex.engagement.pkpattern.events;

import com.duowan.cydemex.engagement.pkpattern.PKResultData;

import java.util.List;

public class PkCallBack_onShowPKResult_EventArgs {

	public PkCallBack_onShowPKResult_EventArgs(List<PKResultData> datas) {
		this.datas = datas;
	}

	public final List<PKResultData> datas;

}
