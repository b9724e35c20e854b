package com.im.outlet.appchannel;

import com.im.base.NumberUtils;
import com.im.outlet.IImProtoMgr;
import com.im.protocol.channel.appchannel.ImAppChannelRequest;

public class ImAppChannel {

	public static void GetMphonePhotoList(long userId) {
		// The user ID is sent as a 32-bit int; longToUint32ForCpp gives -1 for an out-of-range ID.
		int userid = NumberUtils.longToUint32ForCpp(userId);
		ImAppChannelRequest.ImGetMphonePhotoReq msg = new ImAppChannelRequest.ImGetMphonePhotoReq(
				userid);
		IImProtoMgr.instance().getChannel().sendRequest(msg);
	}
}
