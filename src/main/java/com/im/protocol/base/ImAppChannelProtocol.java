/*
 * Decodes a packet holding a list of URL strings, which popCollection reads into an ArrayList
 * after the superclass unmarshall runs.
 */
package com.im.protocol.base;

import com.im.protobase.ProtoPacket;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public class ImAppChannelProtocol {
	
	public static class ImMphonePhotoUrls extends ProtoPacket {
		
		public ArrayList<String>	mUrls;

		@Override
		public void unmarshall(ByteBuffer buffer) {
			super.unmarshall(buffer);
			
			mUrls	= (ArrayList) popCollection(ArrayList.class, String.class);
		}
		
	}

}
