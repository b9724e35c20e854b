/*
 * Second set of static group-chat senders: each method builds a request object and hands it off,
 * keeping no state between calls. The send methods apply the same checks as GChat. A sequence id
 * must lie within 0..maxUint32 and a message must be at most 7*1024 chars; otherwise they log a
 * warning and send no request. Read info here goes through IImProtoMgr.sendRequest2DBHandler with
 * id 80002 rather than the channel, as a single request with no splitting.
 */
package com.im.outlet.imchat;

import com.duowan.mobile.utils.IMLog;
import com.im.base.NumberUtils;
import com.im.outlet.IImProtoMgr;
import com.im.protocol.base.ImChatProtocol.FolderReadInfo;
import com.im.protocol.channel.chat.ImChatRequest.ImReqGetGChatHistoryMsg;
import com.im.protocol.channel.chat.ImChatRequest.ImReqRevertGrpMsgReq;
import com.im.protocol.channel.chat.ImChatRequest.ImReqSendGroupChatMsgReq;
import com.im.protocol.channel.chat.ImChatRequest.ImReqSendGroupChatMsgWithPushReq;
import com.im.protocol.channel.chat.ImChatRequest.ImReqUpLoadGChatMsgReadInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class GChatVer2 {
	/**
	 * 发送群聊消息, 不带扩展字段
	 *
	 * @param topid   群聊的参数是topid
	 * @param msgInfo 消息的内容，不光包括文本
	 * @param msgType 聊天的逻辑类型
	 * @param extInfo 未使用
	 */
	public static void sendGrpChatMsg(int topid, int shortid, long msgSeqId, String msgInfo, String charset, int msgType, String extInfo) {
		// The bounds are inclusive: 0 and maxUint32 pass, while -1 returns early with only a log
		// line.
		if (msgSeqId < 0 || msgSeqId > NumberUtils.maxUint32()) {
			IMLog.warn("ImModule", "sendGrpChatMsg: seqId=%d invalid", msgSeqId);
			return;
		}

		/* 消息长度上限为7K */
		if (msgInfo != null && msgInfo.length() > 7 * 1024) {
			IMLog.warn("ImModule", "sendGrpChatMsg: msg.lengh = %d", msgInfo.length());
			return;
		}

		int uint32MsgSeqId = NumberUtils.longToUint32ForCpp(msgSeqId);

		// The extension map is null here, so extInfo never reaches the request.
		ImReqSendGroupChatMsgReq imSendGroupMsgReq = new ImReqSendGroupChatMsgReq(topid, shortid, uint32MsgSeqId, msgInfo, charset, msgType, null);

		IImProtoMgr.instance().getChannel().sendRequest(imSendGroupMsgReq);
	}

	/**
	 * 发送群聊消息
	 *
	 * @param seqId   本条消息的唯一id
	 * @param msgInfo 消息的内容，不光包括文本
	 * @param msgType 聊天的逻辑类型
	 * @param msgExt  消息扩展字段，key:type,value:content
	 */
	public static void sendGrpChatMsg(int gshortid, int nshortid, long seqId, String msgInfo, String charset, int msgType, Map<Integer, String> msgExt) {
		// gshortid and nshortid land in the same constructor slots the other overload fills with
		// topid and shortid.
		if (seqId < 0 || seqId > NumberUtils.maxUint32()) {
			IMLog.warn("ImModule", "sendGrpChatMsg: seqId=%d invalid", seqId);
			return;
		}

		/* 消息长度上限为7K */
		if (msgInfo != null && msgInfo.length() > 7 * 1024) {
			IMLog.warn("ImModule", "sendGrpChatMsg: msg.lengh = %d", msgInfo.length());
			return;
		}

		int uint32MsgSeqId = NumberUtils.longToUint32ForCpp(seqId);

		// msgExt is forwarded as given, including null.
		ImReqSendGroupChatMsgReq imSendGroupMsgReq = new ImReqSendGroupChatMsgReq(gshortid, nshortid, uint32MsgSeqId, msgInfo, charset, msgType, msgExt);

		IImProtoMgr.instance().getChannel().sendRequest(imSendGroupMsgReq);
	}

	/**
	 * 上传群聊的读取信息
	 *
	 * @param upLoadReadInfo 群聊读取位置的信息
	 */
	public static void uploadSyncGChatReadInfo(ArrayList<FolderReadInfo> upLoadReadInfo) {
			// nodeId is fixed at 0, and the whole list goes out as one request. Unlike
			// GChat.upLoadGChatMsgReadInfo, the list is not passed through
			// PacketHelper.subpackageCollection.
			ImReqUpLoadGChatMsgReadInfo imReqUpLoadGChatMsgReadInfo = new ImReqUpLoadGChatMsgReadInfo(0, upLoadReadInfo);
			IImProtoMgr.instance().sendRequest2DBHandler(80002, imReqUpLoadGChatMsgReadInfo);
	}

	/**
	 * 获取群聊的历史消息
	 */
	public static void getGChatHistoryMsg(int ggid, int gshortid, long seq_begin, long seq_end, int version, int direction) {
		// seq_begin, seq_end, version and direction fill the same constructor positions that
		// GChat.getGChatHistoryMsg fills with maxMsgId, minMsgId, flag and cnt.
		ImReqGetGChatHistoryMsg packet = new ImReqGetGChatHistoryMsg(ggid, gshortid, seq_begin, seq_end, version, direction);
		IImProtoMgr.instance().getChannel().sendRequest(packet);
	}


	public static void sendGrpChatMsgWithPush(int ggid, int gshortid, long msgSeqId, String msgInfo,
	                                          String charset, int msgType, String pushMsg, Collection<Long> beenAtList) {
		// Same seq-id and length checks as sendGrpChatMsg.
		if (msgSeqId < 0 || msgSeqId > NumberUtils.maxUint32()) {
			IMLog.warn("ImModule", "sendGrpChatMsg: SeqId=%d invalid", msgSeqId);
			return;
		}

		/** 消息长度上限为7K */
		if (msgInfo != null && msgInfo.length() > 7 * 1024) {
			IMLog.warn("ImModule", "sendGrpChatMsg: msg.lengh = %d", msgInfo.length());
			return;
		}

		int uint32msgSeqId = NumberUtils.longToUint32ForCpp(msgSeqId);

		// beenAtList must be non-null, or the loop throws NullPointerException. Each uid is
		// narrowed with no range check.
		List<Integer> beenAtUint32List = new ArrayList<Integer>();
		for (Long beenAtUid : beenAtList) {
			int beenAtUint32Uid = NumberUtils.longToUint32ForCpp(beenAtUid);
			beenAtUint32List.add(beenAtUint32Uid);
		}

		ImReqSendGroupChatMsgWithPushReq req = new ImReqSendGroupChatMsgWithPushReq(ggid, gshortid,
				uint32msgSeqId, msgInfo, charset, msgType, pushMsg, beenAtUint32List);

		IImProtoMgr.instance().getChannel().sendRequest(req);
	}


	public static void revertGrpMsg(long msgId_, int grpId, int nodeId, long msgSeq_) {
		// Both ids are narrowed without the 0..maxUint32 check that the send methods apply first.
		int msgId = NumberUtils.longToUint32ForCpp(msgId_);
		int msgSeq = NumberUtils.longToUint32ForCpp(msgSeq_);
		ImReqRevertGrpMsgReq packet = new ImReqRevertGrpMsgReq(msgId, grpId, nodeId, msgSeq);
		IImProtoMgr.instance().getChannel().sendRequest(packet);
	}
}
