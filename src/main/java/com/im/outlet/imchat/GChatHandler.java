/*
 * Abstract group-chat callback set: each method carries a numeric message id through
 * @MessageHandler, and a subclass supplies the bodies. The Looper given to the constructor is
 * handed straight to ImHandler. Some events come in two forms, with the second adding a field.
 * Received messages use 41006 and 41039, where 41039 adds msgExt. Multi-login sync uses 41003 and
 * 41038, where 41038 adds shortid.
 */
package com.im.outlet.imchat;

import android.os.Looper;

import com.im.mobile.ImHandler;
import com.im.protocol.base.ImChatProtocol.ClientGChatMsgFormat;
import com.im.protocol.base.ImChatProtocol.ClientGChatTextFormat;
import com.im.protocol.base.ImChatProtocol.TopicReadInfo;

import java.util.ArrayList;
import java.util.Map;

/** 
 * 群聊的回调类
 *
 */
public abstract class GChatHandler extends ImHandler
{
	private static final String TAG = "GChatHandler";

	/**
	 * A subclass must supply the looper; it goes to ImHandler unchanged.
	 */
	public GChatHandler(Looper looper) {
		super(looper);
	}

	/**
	 * cookie is a long here, while onGrpChatMsgPopInfoRes receives an int cookie.
	 */
	@MessageHandler(message = 41004)
	public abstract void onSendGChatMsgRes(int rescode, int resid, long cookie, int grpid, long timestamp);
	@MessageHandler(message = 41005)
	public abstract void onSendGChatMsgTimeout(int grpid, int userid, long cookie);
	@MessageHandler(message = 41006)
	public abstract void onRecvGChatMsg(long msgid, int grpid, int userid, int ttype, int stype, long timestamp, String msgInfo, String charset, int visibility);
	/**
	 * Same fields as onRecvGChatMsg plus msgExt, an Integer-to-String map of the same shape that
	 * GChat.sendGrpChatMsg can send.
	 */
	@MessageHandler(message = 41039)
	public abstract void onRecvGChatMsg2(long msgid, int grpid, int userid, int ttype, int stype,
	                                     long timestamp, String msgInfo, String charset, int visibility, Map<Integer, String> msgExt);
	@MessageHandler(message = 41003)
	public abstract void onGChatMutalLoginSyncMsg(int grpid, int count, int timestamp, long msgid, ClientGChatTextFormat msgInfo);
	/**
	 * Compared with the 41003 form, shortid sits between grpid and count. timestamp stays an int
	 * here, while received-message callbacks use a long.
	 */
	@MessageHandler(message = 41038)
	public abstract void onGChatMutalLoginSyncMsg2(int grpid, int shortid, int count, int timestamp, long msgid, ClientGChatTextFormat msgInfo);
	@MessageHandler(message = 41016)
	public abstract void onGChatMsgAuthRes(int rescode, int grpid, int userid, int authtype);
	@MessageHandler(message = 41017)
	public abstract void onGChatMsgBanRes(int rescode, int grpid, int userid);
	@MessageHandler(message = 41015)
	public abstract void onGetAllGroupMsgReadCntRes(Map<Integer, TopicReadInfo> topReadInfo);
	/**
	 * timestampFrom and timestampTo are ints, the same type
	 * GChat.getGrpChatUnreadMsgCntByTimestamp sends as begin and end.
	 */
	@MessageHandler(message = 41011)
	public abstract void onGetGrpChatUnreadMsgCntByTimestampRes(int rescode, int ggid, int timestampFrom, int timestampTo, int cnt);
	/**
	 * next_index comes back with each page of ClientGChatMsgFormat entries as the paging position.
	 */
	@MessageHandler(message = 41012)
	public abstract void onGetGrpChatUnreadMsgByTimestampRes(int rescode, int ggid, int next_index,
			ArrayList<ClientGChatMsgFormat> msginfo);
	/**
	 * 群聊消息弹出信息的响应
	 */
	@MessageHandler(message = 41013)
	public abstract void onGrpChatMsgPopInfoRes(int rescode, int cookie, int pop_op_type, int pop_uid);
	/**
	 * 检查token的响应
	 * @param rescode 响应码
	 */
	@MessageHandler(message = 41014)
	public abstract void onCheckTokenRes(int rescode);
	/**
	 * 多端登录时同步的群聊读取信息
	 * @param uid 用户id
	 * @param sync_read_info 读取信息列表
	 */
	@MessageHandler(message = 41019)
	public abstract void onMutalLoginSyncGChatReadInfo(
			int uid,
			ArrayList<com.im.protocol.base.ImChatProtocol.FolderReadInfo> sync_read_info);
	/**
	 * 获取群聊历史消息的响应
	 * @param rcode 返回码
	 * @param gdataId 群id
	 * @param endTimestamp 本次获取的结束时间戳
	 * @param nextIndex 下次分页拉取的起始点
	 * @param msgs 消息列表
	 */
	@MessageHandler(message = 41035)
	public abstract void onGetGrpChatHistoryMsgRes(int rcode, int gdataId, int endTimestamp, int nextIndex,
			ArrayList<ClientGChatMsgFormat> msgs);
	
	/**
	 * 撤回群消息的响应
	 * @param msgId 消息id
	 * @param grpId 群id
	 * @param msgSeq 撤回的消息的msg seq
	 * @param rescode 响应码
	 */
	@MessageHandler(message = 41037)
	public abstract void onImRevertGrpMsgRes(long msgId, int grpId, int nodeId, long msgSeq,
			int rescode);
	/**
	 * 群消息被撤回
	 * @param msgId 消息id
	 * @param grpId 群id
	 * @param msgSeq 撤回的消息的msg seq
	 * @param reason 撤回的原因
	 */
	@MessageHandler(message = 41041)
	public abstract void onImRevertGrpMsgNotify(long msgId, int grpId, int nodeId, long msgSeq,
			int reason);
}
