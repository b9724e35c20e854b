/*
 * Wraps two native calls: one sends the activity info query and returns nothing, the other unpacks
 * the bytes native code returns into a Types.S520ActInfo, or gives null when no bytes come back.
 */
package nativemap.java;

import com.ixrozo.common.UnPackHelper;

import java.nio.ByteBuffer;

//活动
public class ActivityModel {

    public static void removeCallback(final Object obj) {
        Core.removeCallback(obj);
    }

    //请求520活动信息
    public static void sendQuery520ActivityInfo() {
        Core.callNative(1, null);
    }

    //获取520活动信息
    public static Types.S520ActInfo get520ActInfo() {
        byte[] data = Core.callNative(2, null);
        if (data != null){
            ByteBuffer buffer = ByteBuffer.wrap(data);
            return new UnPackHelper(buffer).popPackable(Types.S520ActInfo.class);
        }
        return null;
    }
}
