/*
 * Bridges emotion and portrait decoration features to native code through Core.callNative. The
 * getters pass no arguments and unpack the returned bytes as a list or a string, giving null when
 * native code returns no bytes. The send methods register their callback with Core, pack the
 * returned index first and then their arguments, and return nothing.
 */
package nativemap.java;

import com.ixrozo.common.PackHelper;
import com.ixrozo.common.UnPackHelper;

import java.nio.ByteBuffer;
import java.util.List;

import nativemap.java.callback.FtsCenterModelCallback;

public class FtsCenterModel {

    public static void removeCallback(final Object obj) {
        Core.removeCallback(obj);
    }

    //获取全部的FTS表情配置信息
    public static List<Types.SAnimEmotionConfig> getAllEmotionConfig() {
        // A null reply from native code makes this return null rather than an empty list; the
        // decoration emotion getter below unpacks the same element type.
        byte[] data = Core.callNative(38, null);
        if (data != null){
            ByteBuffer buffer = ByteBuffer.wrap(data);
            return new UnPackHelper(buffer).popList(Types.SAnimEmotionConfig.class);
        }
        return null;
    }

    //获取全部装饰表情
    public static List<Types.SAnimEmotionConfig> getAllDecorationEmotionConfig() {
        byte[] data = Core.callNative(39, null);
        if (data != null){
            ByteBuffer buffer = ByteBuffer.wrap(data);
            return new UnPackHelper(buffer).popList(Types.SAnimEmotionConfig.class);
        }
        return null;
    }

    //获取所有的头像装饰信息
    public static List<Types.SPortraitDecorationInfo> getAllPortraitDecorations() {
        byte[] data = Core.callNative(40, null);
        if (data != null){
            ByteBuffer buffer = ByteBuffer.wrap(data);
            return new UnPackHelper(buffer).popList(Types.SPortraitDecorationInfo.class);
        }
        return null;
    }

    //表情Url前缀
    public static String getEmotionUrlPrefix() {
        // The prefix reply is unpacked as one string; null bytes give null, not an empty string.
        byte[] data = Core.callNative(41, null);
        if (data != null){
            ByteBuffer buffer = ByteBuffer.wrap(data);
            return new UnPackHelper(buffer).popString();
        }
        return null;
    }

    //发送FTS表情请求
    public static void sendAnimEmotionReq(long emotionId, long emotionUsedType, final FtsCenterModelCallback.SendAnimEmotionReqCallback callback) {
        // The callback index is packed before the ids, and both ids are narrowed to int.
        int callbackIndex_ = Core.addCallback(callback);
        PackHelper packHelper_ = new PackHelper();
        packHelper_.push(callbackIndex_);
        packHelper_.push((int) emotionId);
        packHelper_.push((int) emotionUsedType);
        Core.callNative(241, packHelper_.array());
    }

    //设置头像装饰
    public static void sendUserPortraitDecoration(long yyno, long decorationId, final FtsCenterModelCallback.SendUserPortraitDecorationCallback callback) {
        int callbackIndex_ = Core.addCallback(callback);
        PackHelper packHelper_ = new PackHelper();
        packHelper_.push(callbackIndex_);
        // yyno is narrowed to int here, unlike RelationModel, which pushes yyno as a long.
        packHelper_.push((int) yyno);
        packHelper_.push((int) decorationId);
        Core.callNative(242, packHelper_.array());
    }

    //用户是否佩戴某个装饰的查询
    public static void sendQueryIsDecorationUsed(long decorationId, final FtsCenterModelCallback.SendQueryIsDecorationUsedCallback callback) {
        int callbackIndex_ = Core.addCallback(callback);
        PackHelper packHelper_ = new PackHelper();
        packHelper_.push(callbackIndex_);
        // Only the index and one narrowed id are packed.
        packHelper_.push((int) decorationId);
        Core.callNative(243, packHelper_.array());
    }

}
