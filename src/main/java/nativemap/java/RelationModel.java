/*
 * Sends friend, blacklist and message requests to native code, one static method per request.
 * Every send method follows the same order: register the callback with Core.addCallback, push the
 * returned int index first, push the arguments in parameter order, then pass the packed bytes to
 * Core.callNative. None of them returns a value, and removeCallback hands a callback object back
 * to Core.
 */
package nativemap.java;

import com.ixrozo.common.PackHelper;

import nativemap.java.callback.RelationModelCallback;

//关系管理层 对应底层的关系模块
public class RelationModel {

    public static void removeCallback(final Object obj) {
        Core.removeCallback(obj);
    }

    //发送添加好友请求
    public static void sendAddFriendReq(long yyno, String sayHiContent, final RelationModelCallback.SendAddFriendReqCallback callback) {
        int callbackIndex_ = Core.addCallback(callback);
        PackHelper packHelper_ = new PackHelper();
        packHelper_.push(callbackIndex_);
        // yyno is pushed as a long, not cast to int as the paging arguments further down are.
        packHelper_.push(yyno);
        // The greeting text follows the id; native code reads the fields in this order, so
        // swapping the pushes changes what it receives.
        packHelper_.push(sayHiContent);
        Core.callNative(308, packHelper_.array());
    }

    //发送设置好友验证状态请求
    public static void sendSetFriendVerifyStatusReq(long yyno, Types.SFriendMessage friendMessage, final RelationModelCallback.SendSetFriendVerifyStatusReqCallback callback) {
        int callbackIndex_ = Core.addCallback(callback);
        PackHelper packHelper_ = new PackHelper();
        packHelper_.push(callbackIndex_);
        packHelper_.push(yyno);
        // The message object is pushed whole after the id.
        packHelper_.push(friendMessage);
        Core.callNative(309, packHelper_.array());
    }

    //发送添加或删除黑名单请求
    public static void sendAddBlackListReq(long yyno, boolean add, long relationSetting, final RelationModelCallback.SendAddBlackListReqCallback callback) {
        int callbackIndex_ = Core.addCallback(callback);
        PackHelper packHelper_ = new PackHelper();
        packHelper_.push(callbackIndex_);
        packHelper_.push(yyno);
        // add sits between yyno and relationSetting; relationSetting is pushed as a long without
        // narrowing.
        packHelper_.push(add);
        packHelper_.push(relationSetting);
        Core.callNative(310, packHelper_.array());
    }

    //发送获取黑名单请求
    public static void sendGetBlackListReq(long start, long length, final RelationModelCallback.SendGetBlackListReqCallback callback) {
        int callbackIndex_ = Core.addCallback(callback);
        PackHelper packHelper_ = new PackHelper();
        packHelper_.push(callbackIndex_);
        // start and length are narrowed to int; the friend list and friend message list requests
        // pack the same pair in the same order.
        packHelper_.push((int) start);
        packHelper_.push((int) length);
        Core.callNative(311, packHelper_.array());
    }

    //发送获取好友列表请求
    public static void sendGetFriendListReq(long start, long length, final RelationModelCallback.SendGetFriendListReqCallback callback) {
        int callbackIndex_ = Core.addCallback(callback);
        PackHelper packHelper_ = new PackHelper();
        packHelper_.push(callbackIndex_);
        packHelper_.push((int) start);
        packHelper_.push((int) length);
        Core.callNative(312, packHelper_.array());
    }

    //发送获取好友消息列表请求
    public static void sendGetFriendMessageListReq(long start, long length, final RelationModelCallback.SendGetFriendMessageListReqCallback callback) {
        int callbackIndex_ = Core.addCallback(callback);
        PackHelper packHelper_ = new PackHelper();
        packHelper_.push(callbackIndex_);
        packHelper_.push((int) start);
        packHelper_.push((int) length);
        Core.callNative(313, packHelper_.array());
    }

    //发送删除黑名单请求
    public static void sendRemoveBlackReq(long yyno, final RelationModelCallback.SendRemoveBlackReqCallback callback) {
        int callbackIndex_ = Core.addCallback(callback);
        PackHelper packHelper_ = new PackHelper();
        packHelper_.push(callbackIndex_);
        packHelper_.push(yyno);
        Core.callNative(314, packHelper_.array());
    }

    //发送获取yun登录Ticket请求
    public static void sendGetImYunloginTicketReq(final RelationModelCallback.SendGetImYunloginTicketReqCallback callback) {
        int callbackIndex_ = Core.addCallback(callback);
        PackHelper packHelper_ = new PackHelper();
        // Only the callback index is packed, so this request carries no other data.
        packHelper_.push(callbackIndex_);
        Core.callNative(315, packHelper_.array());
    }

    //发送获取yun消息ticket请求
    public static void sendGetImYunMessageTicketReq(long messageId, final RelationModelCallback.SendGetImYunMessageTicketReqCallback callback) {
        int callbackIndex_ = Core.addCallback(callback);
        PackHelper packHelper_ = new PackHelper();
        packHelper_.push(callbackIndex_);
        // messageId is pushed as a long, without narrowing.
        packHelper_.push(messageId);
        Core.callNative(316, packHelper_.array());
    }

    //发送检查关系请求
    public static void sendCheckRelationReq(long yyno, final RelationModelCallback.SendCheckRelationReqCallback callback) {
        int callbackIndex_ = Core.addCallback(callback);
        PackHelper packHelper_ = new PackHelper();
        packHelper_.push(callbackIndex_);
        // The checked user's yyno is the only argument, pushed as a long after the index.
        packHelper_.push(yyno);
        Core.callNative(317, packHelper_.array());
    }

}
