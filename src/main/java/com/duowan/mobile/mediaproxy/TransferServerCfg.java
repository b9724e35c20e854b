/*
 * Forwards proxy configuration key/value pairs to the SDK passthrough listener. Only key 481, the
 * PTS strategy code, has an effect, and nothing happens while no listener is registered.
 */
package com.duowan.mobile.mediaproxy;

import com.duowan.mobile.utils.YLog;
import com.yy.IMediaVideoSDK;
import com.yy.Passthrough;

import java.util.HashMap;

public class TransferServerCfg {
	/**
	 * Codes 480 to 512 form a reserved range; the PTS strategy code is 481.
	 */
	public static final int CODES_PROXY_CONFIG_RESERVER_BEGIN = 480;
	public static final int CODES_PROXY_CONFIG_PTS_STARTEGY	= CODES_PROXY_CONFIG_RESERVER_BEGIN + 1;
	public static final int CODES_PROXY_CONFIG_RESERVER_END = 512;
	
	
	
	
	public static void handleTransferServerCfg(int key, int value) {
		if (IMediaVideoSDK.instance().getValreLinSdk2YCloudListener() == null)
			return;
		
		YLog.info("TransferServerCfg", "[th] handleTransferServerCfg key %d : %d", key, value);
		
		switch(key) {
		case CODES_PROXY_CONFIG_PTS_STARTEGY:
			HashMap<String, Object> metUseNewPtsStrategy = new Passthrough.METUseNewPtsStrategy();
			metUseNewPtsStrategy.put("DATA_USE_NEW_PTS_STRATEGY", value);
			// The value travels under DATA_USE_NEW_PTS_STRATEGY; other keys are logged and
			// ignored.
			IMediaVideoSDK.instance().getValreLinSdk2YCloudListener().onPassthroughDataUp(1, 
					1, metUseNewPtsStrategy);
			break;
		}
	}
}
