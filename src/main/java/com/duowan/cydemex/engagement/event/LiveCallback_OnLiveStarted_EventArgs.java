/*
 * Marker class without state; the constructor does nothing at all.
 */
package com.duowan.cydemex.engagement.event;

/**
 * 开播
 */
public class LiveCallback_OnLiveStarted_EventArgs {

	public LiveCallback_OnLiveStarted_EventArgs(){
	}

}
