/*
 * Wraps small-room plugin features (emotions and lamp effects, flowers, favorites, plugin info,
 * true-words matching and song lists) as static calls into Core.callNative, each with its own
 * fixed integer code. The first six getters read the native reply directly and unpack it with
 * UnPackHelper. They return null for lists and configs, or 0 for counts and seconds, when native
 * returns null. The request methods register a callback with Core.addCallback, pack its id as the
 * first field followed by the arguments, and return nothing, so replies come only through that
 * callback. The class holds no state.
 */
package nativemap.java;

import com.ixrozo.common.PackHelper;
import com.ixrozo.common.UnPackHelper;

import java.nio.ByteBuffer;
import java.util.List;

import nativemap.java.callback.SmallRoomPluginModelCallback;

/**
 * 小房间插件数据模型，为ui提供相关的数据模型和接口
 */
public class SmallRoomPluginModel {

    /**
     * Static here, unlike the instance method of the same name in SmallRoomModel; it hands the
     * object to Core.removeCallback.
     */
    public static void removeCallback(Object object){
        Core.removeCallback(object);
    }

    /**
     * 获取所有表情配置
     */
    public static List<Types.SRoomEmotionConfig> getAllEmotionConfig() {

        // No arguments are sent; the reply, when present, is a packed list of emotion configs.
        byte[] res = Core.callNative(224, null);

        if (res != null) {
            ByteBuffer bbRes = ByteBuffer.wrap(res);
            UnPackHelper uph = new UnPackHelper(bbRes);
            return uph.popList(Types.SRoomEmotionConfig.class);
        } else {
            // A null reply becomes null rather than an empty list.
            return null;
        }
    }

    /**
     * 获取所有魔灯特效
     */
    public static List<Types.SRoomEmotion> getLampEmotions() {

        // Reads a list of SRoomEmotion, a different element type from the config list returned by
        // getAllEmotionConfig.
        byte[] res = Core.callNative(225, null);

        if (res != null) {
            ByteBuffer bbRes = ByteBuffer.wrap(res);
            UnPackHelper uph = new UnPackHelper(bbRes);
            return uph.popList(Types.SRoomEmotion.class);
        } else {
            return null;
        }
    }

    /**
     * 获取单个表情配置
     */
    public static Types.SRoomEmotionConfig getEmotionConfig(long eid) {
        // This is the only getter that sends an argument; eid is narrowed to int, so only its low
        // 32 bits are used for the lookup.
        PackHelper ph = new PackHelper();
        ph.push((int)eid);

        byte[] res = Core.callNative(226, ph.array());

        if (res != null) {
            ByteBuffer bbRes = ByteBuffer.wrap(res);
            UnPackHelper uph = new UnPackHelper(bbRes);
            return uph.popPackable(Types.SRoomEmotionConfig.class);
        } else {
            // A null reply, including one for an unknown id, comes back as null.
            return null;
        }
    }

    /**
     * 返回鲜花个数
     */
    public static long getFlowerCount() {
        // The reply is read with popUint32 and returned through the long return type.
        byte[] res = Core.callNative(227, null);

        if (res != null) {
            ByteBuffer bbRes = ByteBuffer.wrap(res);
            UnPackHelper uph = new UnPackHelper(bbRes);
            return uph.popUint32();
        } else {
            // 0 is returned both for a real count of zero and for a null reply.
            return 0;
        }
    }

    /**
     * 获取剩余秒数--献花
     */
    public static int getFlowerRestSeconds() {
        // The reply, when present, is a single packed int of seconds.
        byte[] res = Core.callNative(228, null);

        if (res != null) {
            ByteBuffer bbRes = ByteBuffer.wrap(res);
            UnPackHelper uph = new UnPackHelper(bbRes);
            return uph.popInt();
        } else {
            // A null reply gives 0, the same value as having no seconds left.
            return 0;
        }
    }

    /**
     * 获取剩余秒数--真心话
     */
    public static int getTrueWordsRestSeconds() {
        // Same pattern as getFlowerRestSeconds, differing only in the native code.
        byte[] res = Core.callNative(229, null);

        if (res != null) {
            ByteBuffer bbRes = ByteBuffer.wrap(res);
            UnPackHelper uph = new UnPackHelper(bbRes);
            return uph.popInt();
        } else {
            return 0;
        }
    }

    /**
     * 发送表情(魔灯)
     */
    public static void sendEmotionReq(long eid,
                                      SmallRoomPluginModelCallback.SendEmotionReqCallback callback) {
        int callbackId = Core.addCallback(callback);

        PackHelper ph = new PackHelper();
        ph.push(callbackId);
        // eid is narrowed to int exactly as in getEmotionConfig, so both calls send the same
        // 32-bit id for a given long.
        ph.push((int)eid);
        Core.callNative(334, ph.array());
    }

    /**
     * 魔灯一起玩
     */
    public static void sendEmotionTogetherReq(long eid,
                                              SmallRoomPluginModelCallback.SendEmotionTogetherReqCallback callback) {
        int callbackId = Core.addCallback(callback);

        PackHelper ph = new PackHelper();
        ph.push(callbackId);
        ph.push((int)eid);
        // Same payload layout as sendEmotionReq; only the native code differs.
        Core.callNative(335, ph.array());
    }

    /**
     * 献花
     */
    public static void sendFlowerReq(long uid,
                                     SmallRoomPluginModelCallback.SendFlowerReqCallback callback) {
        int callbackId = Core.addCallback(callback);

        PackHelper ph = new PackHelper();
        ph.push(callbackId);
        // uid is sent as a full 64-bit long.
        ph.push(uid);
        Core.callNative(336, ph.array());
    }

    /**
     * 收藏房间
     */
    public static void sendAddFavoriteRoomReq(Types.SRoomId roomId, long vid,
                                              Types.TFavoriteType favoriteType,
                                              SmallRoomPluginModelCallback.SendAddFavoriteRoomReqCallback callback) {

        int callbackId = Core.addCallback(callback);

        PackHelper ph = new PackHelper();
        ph.push(callbackId);
        // Layout is callback id, packed room id, vid as a long, then the favorite type's integer
        // value.
        ph.push(roomId);
        ph.push(vid);
        // A null favoriteType throws NullPointerException here, after the callback has already
        // been registered.
        ph.push(favoriteType.getValue());

        Core.callNative(337, ph.array());

    }

    /**
     * 取消收藏房间
     */
    public static void sendRemoveFavoriteRoomReq(Types.SRoomId roomId, long vid,
                                                 Types.TFavoriteType favoriteType,
                                                 SmallRoomPluginModelCallback.SendRemoveFavoriteRoomReqCallback callback) {

        int callbackId = Core.addCallback(callback);

        PackHelper ph = new PackHelper();
        ph.push(callbackId);
        ph.push(roomId);
        ph.push(vid);
        // Uses the same four-field layout as sendAddFavoriteRoomReq; only the native code differs.
        ph.push(favoriteType.getValue());

        Core.callNative(338, ph.array());

    }

    /**
     * 获取用户收藏房间列表
     */
    public static void sendQueryUserFavoriteRoomListReq(int start, int len,
                                                        Types.TFavoriteType favoriteType,
                                                        SmallRoomPluginModelCallback.SendQueryUserFavoriteRoomListReqCallback callback) {

        int callbackId = Core.addCallback(callback);

        PackHelper ph = new PackHelper();
        ph.push(callbackId);
        // start and len are packed before the favorite type, in that order.
        ph.push(start);
        ph.push(len);
        ph.push(favoriteType.getValue());

        Core.callNative(339, ph.array());

    }

    /**
     * 获取房间的插件配置
     */
    public static void sendGetPluginInfoReq(Types.SRoomId roomId,
                                            SmallRoomPluginModelCallback.SendGetPluginInfoReqCallback callback) {

        int callbackId = Core.addCallback(callback);

        PackHelper ph = new PackHelper();
        ph.push(callbackId);
        // The room id is the only argument after the callback id.
        ph.push(roomId);

        Core.callNative(340, ph.array());

    }

    /**
     * 获取真心话排麦列表
     */
    public static void sendGetTrueWordsReq(boolean male, long cursor,
                                           long limit,
                                           SmallRoomPluginModelCallback.SendGetTrueWordsReqCallback callback){

        int callbackId = Core.addCallback(callback);

        PackHelper ph = new PackHelper();
        ph.push(callbackId);
        // male is packed as a boolean, then cursor as a full long.
        ph.push(male);
        ph.push(cursor);
        // limit, unlike cursor, is narrowed to int, so values beyond the int range lose their high
        // bits.
        ph.push((int)limit);

        Core.callNative(341, ph.array());

    }

    /**
     * 查询用户当前所在列表的状态
     */
    public static void sendQueryTrueWordsReq(long uid,
                                             SmallRoomPluginModelCallback.SendQueryTrueWordsReqCallback callback){

        int callbackId = Core.addCallback(callback);

        PackHelper ph = new PackHelper();
        ph.push(callbackId);
        // uid is pushed as a full long.
        ph.push(uid);

        Core.callNative(342, ph.array());

    }

    /**
     * 真心话回答
     */
    public static void sendAnswerTrueWordsReq(long serid, long cuid, long ser_vid,
                                              SmallRoomPluginModelCallback.SendAnswerTrueWordsReqCallback callback){

        int callbackId = Core.addCallback(callback);

        PackHelper ph = new PackHelper();
        ph.push(callbackId);
        // All three ids are pushed as full longs in the order serid, cuid, ser_vid.
        ph.push(serid);
        ph.push(cuid);
        ph.push(ser_vid);

        Core.callNative(343, ph.array());

    }

    /**
     * 开始匹配
     */
    public static void sendFindTruewordsPlayer(Types.TSex sex, Types.TRoomMatchSexType matchSexType,
                                               SmallRoomPluginModelCallback.SendFindTruewordsPlayerCallback callback){

        int callbackId = Core.addCallback(callback);

        PackHelper ph = new PackHelper();
        ph.push(callbackId);
        // Both enums are sent as integer values, sex first; a null for either throws
        // NullPointerException after the callback was registered.
        ph.push(sex.getValue());
        ph.push(matchSexType.getValue());

        Core.callNative(344, ph.array());

    }

    /**
     * 取消匹配
     */
    public static void sendCancelFindTruewordsPlayer(Types.TSex cuid_sex,
                                                     SmallRoomPluginModelCallback.SendCancelFindTruewordsPlayerCallback callback){

        int callbackId = Core.addCallback(callback);

        PackHelper ph = new PackHelper();
        ph.push(callbackId);
        // Only the sex enum's integer value follows the callback id.
        ph.push(cuid_sex.getValue());

        Core.callNative(345, ph.array());

    }

    /**
     * 获取歌单
     */
    public static void sendGetSongListReq(SmallRoomPluginModelCallback.SendGetSongListReqCallback callback){

        int callbackId = Core.addCallback(callback);

        PackHelper ph = new PackHelper();
        // The callback id is the entire payload for this request.
        ph.push(callbackId);

        Core.callNative(346, ph.array());

    }

    /**
     * 点歌
     */
    public static void sendAddSongReq(Types.SSongInfo sSongInfo,
                                      SmallRoomPluginModelCallback.SendAddSongReqCallback callback){

        int callbackId = Core.addCallback(callback);

        PackHelper ph = new PackHelper();
        ph.push(callbackId);
        // The song info is packed as one value; the reply reaches only the callback.
        ph.push(sSongInfo);

        Core.callNative(347, ph.array());

    }

    /**
     * 删歌
     */
    public static void sendDelSongReq(Types.SSongInfo sSongInfo,
                                      SmallRoomPluginModelCallback.SendDelSongReqCallback callback){

        int callbackId = Core.addCallback(callback);

        PackHelper ph = new PackHelper();
        ph.push(callbackId);
        // Same two-field layout as sendAddSongReq; only the native code differs.
        ph.push(sSongInfo);

        Core.callNative(348, ph.array());

    }
}
