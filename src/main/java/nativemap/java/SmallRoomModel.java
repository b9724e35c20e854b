/*
 * Exposes small-room operations to the UI as static wrappers over Core.callNative, each passing
 * its own fixed integer code and an optional packed argument buffer. Query methods read the native
 * reply directly and unpack it with UnPackHelper into a room info, a list or a boolean. They fall
 * back to null or false when native returns null. Request methods first register their callback
 * with Core.addCallback, pack the returned id ahead of the arguments with PackHelper, and return
 * nothing, so results arrive only through the callback. The class has no fields; only
 * sendRoomInfoRequest and removeCallback are instance methods, and neither uses instance state.
 */
package nativemap.java;

import com.duowan.cydemex.vl.VLModel;
import com.ixrozo.common.PackHelper;
import com.ixrozo.common.UnPackHelper;

import java.nio.ByteBuffer;
import java.util.List;

import nativemap.java.callback.SmallRoomModelCallback;

/**
 * 小房间数据模型，为ui提供相关的数据模型和接口
 */
public class SmallRoomModel extends VLModel {

    /**
     * 离开房间
     */
    public static void quitSmallRoom() {
        // A null buffer is passed because this operation takes no arguments. The value callNative
        // returns is discarded, so the caller gets no result from leaving.
        Core.callNative(210, null);
    }

    /**
     * 加入房间
     * @param sRoomId---房间id
     */
    public static void joinSmallRoom(Types.SRoomId sRoomId) {

        // The room id is the only packed value; ph.array() hands its serialized bytes to native.
        PackHelper ph = new PackHelper();
        ph.push(sRoomId);

        // The return of callNative is ignored, so this method gives no success signal; a join
        // outcome is not reported back to the caller here.
        Core.callNative(211, ph.array());
    }

    /**
     * 获取我的房间信息
     */
    public static Types.SRoomInfo getMyRoomInfo() {

        // Takes no arguments, so the buffer is null; the reply, if any, holds one packed
        // SRoomInfo.
        byte[] res = Core.callNative(212, null);

        if (res != null) {
            ByteBuffer bbRes = ByteBuffer.wrap(res);
            UnPackHelper ph = new UnPackHelper(bbRes);
            return ph.popPackable(Types.SRoomInfo.class);
        } else {
            // A null reply becomes null, so callers must null-check before reading the room info.
            return null;
        }
    }

    /**
     * 自己是否已在麦位上
     */
    public static boolean isSelfSitted() {
        // The reply, when present, holds a single packed boolean.
        byte[] res = Core.callNative(213, null);

        if (res != null) {
            ByteBuffer bbRes = ByteBuffer.wrap(res);
            UnPackHelper uph = new UnPackHelper(bbRes);
            return uph.popBool();
        } else {
            // false covers both "not seated" and "native returned nothing", so callers cannot tell
            // those two cases apart.
            return false;
        }
    }

    /**
     * 获取当前房间信息
     */
    public static Types.SRoomInfo getCurrentRoomInfo() {

        // Unpacks exactly like getMyRoomInfo; the two methods differ only in the native code they
        // pass.
        byte[] res = Core.callNative(214, null);

        if (res != null) {
            ByteBuffer bbRes = ByteBuffer.wrap(res);
            UnPackHelper ph = new UnPackHelper(bbRes);
            return ph.popPackable(Types.SRoomInfo.class);
        } else {
            return null;
        }
    }

    /**
     * 获取所有标签数据
     */
    public static List<Types.SRoomLabel> getAllLabels() {

        // popList reads a list of SRoomLabel from the reply buffer.
        byte[] res = Core.callNative(215, null);

        if (res != null) {
            ByteBuffer bbRes = ByteBuffer.wrap(res);
            UnPackHelper ph = new UnPackHelper(bbRes);
            return ph.popList(Types.SRoomLabel.class);
        } else {
            // A null reply yields null rather than an empty list, so iterating the result needs a
            // null check.
            return null;
        }
    }

    /**
     * 获取当前房间所有参与者
     */
    public static List<Types.SRoomParticipantInfo> getAllParticipant() {

        // Same unpacking pattern as getAllLabels, but for participant records of the current room.
        byte[] res = Core.callNative(216, null);

        if (res != null) {
            ByteBuffer bbRes = ByteBuffer.wrap(res);
            UnPackHelper ph = new UnPackHelper(bbRes);
            return ph.popList(Types.SRoomParticipantInfo.class);
        } else {
            return null;
        }
    }

    /**
     * 拉取推荐房间
     */
    public static void sendGetRecommendRoomReq() {
        // No callback is registered and the reply is discarded, so the recommended rooms are not
        // returned by this call.
        Core.callNative(217, null);
    }

    /**
     * 开麦/静麦
     */
    public static void openMic(boolean mic) {
        // A single boolean is packed: per the method comment, true opens the mic and false mutes
        // it.
        PackHelper ph = new PackHelper();
        ph.push(mic);
        Core.callNative(218, ph.array());
    }

    /**
     * 是否允许开麦
     */
    public static boolean canOpenMic() {
        // As with isSelfSitted, false is returned both for a packed false and for a null reply.
        byte[] res = Core.callNative(219, null);

        if (res != null) {
            ByteBuffer bbRes = ByteBuffer.wrap(res);
            UnPackHelper uph = new UnPackHelper(bbRes);
            return uph.popBool();
        } else {
            return false;
        }
    }

    /**
     * 是否已开麦
     */
    public static boolean isMicOpened() {
        // Reads the mic state as a packed boolean; a null reply is reported as closed.
        byte[] res = Core.callNative(220, null);

        if (res != null) {
            ByteBuffer bbRes = ByteBuffer.wrap(res);
            UnPackHelper uph = new UnPackHelper(bbRes);
            return uph.popBool();
        } else {
            return false;
        }
    }

    /**
     * 获取当前聊天室内保存的信息
     */
    public static List<Types.ImMessage> getChatRoomMessage() {
        // popList unpacks the stored chat messages; a null reply gives null, not an empty list.
        byte[] res = Core.callNative(221, null);

        if (res != null) {
            ByteBuffer bbRes = ByteBuffer.wrap(res);
            UnPackHelper uph = new UnPackHelper(bbRes);
            return uph.popList(Types.ImMessage.class);
        } else {
            return null;
        }
    }

    /**
     * 保存当前聊天信息
     */
    public static void saveRoomMessage(Types.ImMessage msg) {
        // The message is pushed as a single packable and nothing is read back.
        PackHelper ph = new PackHelper();
        ph.push(msg);

        Core.callNative(222, ph.array());
    }

    /**
     * 设置当前的省市
     */
    public static void setProvCity(int prov, int city) {
        // Province is packed before city; swapping these two pushes swaps the values in the buffer
        // native receives.
        PackHelper ph = new PackHelper();
        ph.push(prov);
        ph.push(city);

        Core.callNative(223, ph.array());
    }

    /**
     * 创建房间
     * @param roomPwd -- 房间密码
     * @param sRoomLabels -- 房间标签
     */
    public static void sendCreateRoomRequest(String roomPwd,
                                             List<Types.SRoomLabel> sRoomLabels,
                                             SmallRoomModelCallback.SendCreateRoomRequestCallback callback) {

        // The callback is registered before packing so its id can be the first field; every
        // request method in this class keeps that id-first layout.
        int callbackId = Core.addCallback(callback);

        PackHelper ph = new PackHelper();
        ph.push(callbackId);
        ph.push(roomPwd);
        // The label list is packed after the password, giving the layout id, password, labels.
        ph.push(sRoomLabels);

        Core.callNative(318, ph.array());
    }

    /**
     * 获取房间列表
     */
    public static void sendGetRoomListReq(Types.TRoomOrderType orderType,
                                          int startIndex, int count,
                                          Types.SRoomLabel sRoomLabel, int minIndex,
                                          int maxIndex,
                                          SmallRoomModelCallback.SendGetRoomListReqCallback callback) {
        int callbackId = Core.addCallback(callback);

        PackHelper ph = new PackHelper();
        ph.push(callbackId);
        // orderType is sent as its integer value; a null orderType throws NullPointerException
        // here, after the callback has already been registered.
        ph.push(orderType.getValue());
        // The buffer carries seven fields in push order: callback id, order type, startIndex,
        // count, label, minIndex, maxIndex; reordering these pushes changes what native reads.
        ph.push(startIndex);
        ph.push(count);
        ph.push(sRoomLabel);
        ph.push(minIndex);
        ph.push(maxIndex);

        Core.callNative(319, ph.array());
    }

    /**
     * 按房间id批量获取房间信息
     */
    public void sendRoomInfoRequest(List<Types.SRoomId> sRoomIds,
                                    SmallRoomModelCallback.SendRoomInfoRequestCallback callback) {
        // Being an instance method, this one needs a SmallRoomModel object to call, although it
        // touches no instance state.
        int callbackId = Core.addCallback(callback);

        PackHelper ph = new PackHelper();
        ph.push(callbackId);
        // The whole id list is packed as one value after the callback id.
        ph.push(sRoomIds);

        Core.callNative(320, ph.array());
    }

    /**
     * 获取指定用户的房间信息
     */
    public static void sendGetRoomInfoForUidRequest(long uid,
                                                    SmallRoomModelCallback.SendGetRoomInfoForUidRequestCallback callback) {
        int callbackId = Core.addCallback(callback);

        PackHelper ph = new PackHelper();
        ph.push(callbackId);
        // uid is pushed as a full 64-bit long, unlike the seat ids below, which are narrowed to
        // int.
        ph.push(uid);

        Core.callNative(321, ph.array());
    }

    /**
     * 更新房间信息
     */
    public static void sendUpdateRoomInfoRequest(Types.SRoomInfo sRoomInfo,
                                                 SmallRoomModelCallback.SendUpdateRoomInfoRequestCallback callback) {
        int callbackId = Core.addCallback(callback);

        PackHelper ph = new PackHelper();
        ph.push(callbackId);
        // The complete room info is packed as one value; nothing is read back here, so the outcome
        // reaches only the callback.
        ph.push(sRoomInfo);

        Core.callNative(322, ph.array());
    }

    /**
     * 设置房间密码
     * @param roomPwd -- 房间密码
     */
    public static void sendSetRoomPasswordRequest(String roomPwd,
                                                  SmallRoomModelCallback.SendSetRoomPasswordRequestCallback callback) {
        int callbackId = Core.addCallback(callback);

        PackHelper ph = new PackHelper();
        ph.push(callbackId);
        // The password string is the only argument after the callback id.
        ph.push(roomPwd);

        Core.callNative(323, ph.array());
    }

    /**
     * 获取房间参与者
     */
    public static void sendRoomParticipantRequest(int type, int idx,
                                                  SmallRoomModelCallback.SendRoomParticipantRequestCallback callback) {
        int callbackId = Core.addCallback(callback);

        PackHelper ph = new PackHelper();
        ph.push(callbackId);
        // type and idx are packed as two ints in that order.
        ph.push(type);
        ph.push(idx);

        Core.callNative(324, ph.array());
    }

    /**
     * 切换麦位
     */
    public static void sendChangeSeatRequest(Types.TRoomChangeSeatType seatType,
                                             long srcId,
                                             SmallRoomModelCallback.SendChangeSeatRequestCallback callback) {
        int callbackId = Core.addCallback(callback);

        PackHelper ph = new PackHelper();
        ph.push(callbackId);
        // A null seatType throws NullPointerException here, after the callback was registered.
        ph.push(seatType.getValue());
        // srcId is narrowed to int, so only its low 32 bits are sent; for example 4294967297L
        // (2^32 + 1) arrives as 1, so callers must pass values that fit in an int.
        ph.push((int)srcId);

        Core.callNative(325, ph.array());
    }

    /**
     * 设置麦位用户状态
     */
    public static void sendSetSeatUserStatusRequest(long targetUid,
                                                    Types.TRoomSeatUserStatus status,
                                                    SmallRoomModelCallback.SendSetSeatUserStatusRequestCallback callback) {
        int callbackId = Core.addCallback(callback);

        PackHelper ph = new PackHelper();
        ph.push(callbackId);
        // targetUid stays a full long, followed by the status enum's integer value.
        ph.push(targetUid);
        ph.push(status.getValue());
        Core.callNative(326, ph.array());
    }

    /**
     * 踢用户出房
     */
    public static void sendKickUserOutRoomRequest(List<Long> uids,
                                                  SmallRoomModelCallback.SendKickUserOutRoomRequestCallback callback) {
        int callbackId = Core.addCallback(callback);

        PackHelper ph = new PackHelper();
        ph.push(callbackId);
        // The uid list is packed as a single value after the callback id.
        ph.push(uids);
        Core.callNative(327, ph.array());
    }

    /**
     * 举报房间
     */
    public static void sendReportRoomRequest(long fileId, Types.TRoomReportType reportType, String content,
                                             SmallRoomModelCallback.SendReportRoomRequestCallback callback) {
        int callbackId = Core.addCallback(callback);

        PackHelper ph = new PackHelper();
        ph.push(callbackId);
        // Layout is callback id, fileId as a long, the report type's integer value, then the
        // content string.
        ph.push(fileId);
        ph.push(reportType.getValue());
        ph.push(content);
        Core.callNative(328, ph.array());
    }

    /**
     * 获取标签数据
     */
    public static void sendLabelsRequest(int key, int flag,
                                         SmallRoomModelCallback.SendLabelsRequestCallback callback) {
        int callbackId = Core.addCallback(callback);

        PackHelper ph = new PackHelper();
        ph.push(callbackId);
        // key is packed before flag; both are plain ints.
        ph.push(key);
        ph.push(flag);
        Core.callNative(329, ph.array());
    }

    /**
     * 随机名称
     */
    public static void sendRandomNameRequest(SmallRoomModelCallback.SendRandomNameRequestCallback callback) {
        int callbackId = Core.addCallback(callback);

        PackHelper ph = new PackHelper();
        // The callback id is the whole payload, since this request takes no arguments.
        ph.push(callbackId);
        Core.callNative(330, ph.array());
    }

    /**
     * 按vid查询房间
     */
    public static void sendQueryRoomByVid(long vid,
                                          SmallRoomModelCallback.SendQueryRoomByVidCallback callback) {
        int callbackId = Core.addCallback(callback);

        PackHelper ph = new PackHelper();
        ph.push(callbackId);
        // vid is pushed as a full long.
        ph.push(vid);
        Core.callNative(331, ph.array());
    }

    /**
     * 上下麦
     */
    public static void sendOwnerDragUserRequest(long uid, boolean seatOrNone,
                                                long to,
                                                SmallRoomModelCallback.SendOwnerDragUserRequestCallback callback) {
        int callbackId = Core.addCallback(callback);

        PackHelper ph = new PackHelper();
        ph.push(callbackId);
        ph.push(uid);
        // seatOrNone is packed as a boolean before the target seat.
        ph.push(seatOrNone);
        // to is narrowed to int like srcId in sendChangeSeatRequest, so only its low 32 bits reach
        // native.
        ph.push((int)to);
        Core.callNative(332, ph.array());
    }

    /**
     * 关闭麦位
     */
    public static void sendCloseSeatRequest(boolean lockOrNot, long seat,
                                            SmallRoomModelCallback.SendCloseSeatRequestCallback callback) {
        int callbackId = Core.addCallback(callback);

        PackHelper ph = new PackHelper();
        ph.push(callbackId);
        // The lock flag comes first, then the seat number narrowed to int, so seat values beyond
        // the int range lose their high bits.
        ph.push(lockOrNot);
        ph.push((int)seat);
        Core.callNative(333, ph.array());
    }

    /**
     * Passes the given callback object to Core.removeCallback, the counterpart of the
     * Core.addCallback registrations the request methods make.
     */
    public void removeCallback(Object object){
        Core.removeCallback(object);
    }
}
