/*
 * Declares an abstract ImHandler with one callback, tagged with message number 45001, that a
 * subclass implements to receive a map from Long keys to ImMphonePhotoUrls.
 */
package com.im.outlet.appchannel;

import android.os.Looper;

import com.im.mobile.ImHandler;
import com.im.protocol.base.ImAppChannelProtocol;

import java.util.Map;

public abstract class ImAppChannelHandler extends ImHandler {

	public ImAppChannelHandler(Looper looper) {
		super(looper);
	}

	@ImHandler.MessageHandler(message = 45001)
	public abstract void onGetMphonePhotoListRes(
			Map<Long, ImAppChannelProtocol.ImMphonePhotoUrls> photoList);
}
