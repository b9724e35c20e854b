/*
 * Stateless type; an instance signals only through its class identity.
 */
package com.duowan.cydemex.engagement.event;

/**
 * 结束直播
 */
public class LiveCallback_OnLiveStoped_EventArgs {

	public LiveCallback_OnLiveStoped_EventArgs(){
	}

}
