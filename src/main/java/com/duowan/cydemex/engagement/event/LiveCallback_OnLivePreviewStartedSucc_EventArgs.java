/*
 * Has no fields, so only the class of an instance carries meaning.
 */
package com.duowan.cydemex.engagement.event;

/**
 * 预览开始成功
 */
public class LiveCallback_OnLivePreviewStartedSucc_EventArgs {

	public LiveCallback_OnLivePreviewStartedSucc_EventArgs(){
	}

}
