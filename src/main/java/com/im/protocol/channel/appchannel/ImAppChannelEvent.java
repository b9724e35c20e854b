/*
 * Decodes the app-channel reply that carries photo URLs keyed by uid. ImEvtGetMphonePhotoRes tags
 * itself with event type 0x1F5 in its constructor. In unmarshall it lets the channel base consume
 * its part of the buffer first, then reads an Integer-keyed map and copies it into mMapUrls with
 * long keys.
 */
package com.im.protocol.channel.appchannel;

import com.im.base.NumberUtils;
import com.im.protocol.base.ImAppChannelProtocol;
import com.im.protocol.channel.ImChannelEvent;

import java.util.Map;
import java.util.TreeMap;

/**
 * Intro: ImAppChannel 事件
 */
public class ImAppChannelEvent extends ImChannelEvent {
	
    public static class ImEvtGetMphonePhotoRes extends ImEvtChannelBase {
        public ImEvtGetMphonePhotoRes() {
            mEvtType = 0x1F5;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);

            Map<Integer, ImAppChannelProtocol.ImMphonePhotoUrls> mapUrls = popMap(Integer.class, ImAppChannelProtocol.ImMphonePhotoUrls.class);
            mMapUrls = new TreeMap<>();
            // Each key passes through NumberUtils.uint32ToLong. The TreeMap keeps the copied
            // entries sorted by that long key, whatever order popMap returned them in.
            for (Map.Entry<Integer, ImAppChannelProtocol.ImMphonePhotoUrls> e: mapUrls.entrySet()) {
                // transfer java int to long
                mMapUrls.put(NumberUtils.uint32ToLong(e.getKey()), e.getValue());
            }
        }

        public Map<Long, ImAppChannelProtocol.ImMphonePhotoUrls> mMapUrls;                // uid => ImMphonePhotoUrls
    }
}
