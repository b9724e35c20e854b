/*
 * Empty payload type; its class alone carries the information, and it has no fields.
 */
package com.duowan.cydemex.engagement.event;

/**
 * 预览开始失败
 */
public class LiveCallback_OnLivePreviewStartedFailed_EventArgs {

	public LiveCallback_OnLivePreviewStartedFailed_EventArgs(){
	}
}
