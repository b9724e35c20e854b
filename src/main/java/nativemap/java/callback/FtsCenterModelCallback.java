/*
 * Declares three single-method callbacks that deliver request results: an animated emotion config
 * sent between two user ids, a portrait decoration result, and whether a decoration is in use.
 */
package nativemap.java.callback;

import nativemap.java.Types;

public interface FtsCenterModelCallback {
    public interface SendAnimEmotionReqCallback {
        void sendAnimEmotionReq(Types.TResponseCode res, Types.SAnimEmotionConfig info, long fromuid, long touid);
    }

    public interface SendUserPortraitDecorationCallback {
        public void sendUserPortraitDecoration(Types.TFtsLogicResult res);
    }

    public interface SendQueryIsDecorationUsedCallback {
        public void sendQueryIsDecorationUsed(Types.TResponseCode code, boolean isUsed);
    }
}
