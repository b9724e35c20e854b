/*
 * Builds the application and device information objects for a context, then applies the invoke
 * event and the caller's platform options to the application information. A version name from the
 * options replaces the built one only when it is non-empty, and a version code only when it is
 * non-null. platformOptions must be non-null, since it is dereferenced without a check.
 */
package com.duowan.qa.ybug.util;

import android.content.Context;
import android.text.TextUtils;

import com.duowan.qa.ybug.config.PlatformOptions;

public class Environment {
	
	private Context context;
	private ApplicationInformation applicationInformation;
	private DeviceInformation deviceInformation;
	
	public Environment(Context context,int invokeEvent,PlatformOptions platformOptions) {
		this.context = context;
		
		applicationInformation = new ApplicationInformation(context);
		deviceInformation = new DeviceInformation(context);

		getApplicationInformation().setInvokeEvent(invokeEvent);
		if(!TextUtils.isEmpty(platformOptions.getVersionName())){
			getApplicationInformation().setVersionName(platformOptions.getVersionName());
		}
		if(platformOptions.getVersionCode()!=null){
			getApplicationInformation().setVersionCode(platformOptions.getVersionCode());
		}
		getApplicationInformation().setPlatformOptions(platformOptions);
	}

	public ApplicationInformation getApplicationInformation() {
		return applicationInformation;
	}

	public DeviceInformation getDeviceInformation() {
		return deviceInformation;
	}
}
