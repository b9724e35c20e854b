/*
 * Static entry points that turn group-chat calls into protocol request objects and pass each one
 * to the channel from IImProtoMgr.instance().getChannel(). No state is kept between calls, and the
 * methods need no call order. The three send methods check their input before building a request.
 * A sequence id must lie within 0..maxUint32 and the message must be at most 7*1024 chars; on
 * failure they log a warning and send nothing. Otherwise they narrow the id to int and build the
 * request. The two read-info methods may split one collection into several requests.
 */
package com.im.outlet.imchat;

import com.duowan.mobile.utils.IMLog;
import com.im.base.NumberUtils;
import com.im.base.PacketHelper;
import com.im.outlet.IImProtoMgr;
import com.im.protocol.base.ImChatProtocol.FolderReadInfo;
import com.im.protocol.channel.chat.ImChatRequest.ImReqCheckToken;
import com.im.protocol.channel.chat.ImChatRequest.ImReqGetAllGroupMsgReadCnt;
import com.im.protocol.channel.chat.ImChatRequest.ImReqGetGChatHistoryMsg;
import com.im.protocol.channel.chat.ImChatRequest.ImReqGetGChatPopInfo;
import com.im.protocol.channel.chat.ImChatRequest.ImReqGetGrpChatUnreadMsgByTimestamp;
import com.im.protocol.channel.chat.ImChatRequest.ImReqGetGrpChatUnreadMsgCntByTimestamp;
import com.im.protocol.channel.chat.ImChatRequest.ImReqReportGMsgToken;
import com.im.protocol.channel.chat.ImChatRequest.ImReqRevertGrpMsgReq;
import com.im.protocol.channel.chat.ImChatRequest.ImReqSendGroupChatMsgReq;
import com.im.protocol.channel.chat.ImChatRequest.ImReqSendGroupChatMsgWithPushReq;
import com.im.protocol.channel.chat.ImChatRequest.ImReqSyncGChatReadInfo;
import com.im.protocol.channel.chat.ImChatRequest.ImReqUpLoadGChatMsgReadInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class GChat {
	/**
	 * 发送群聊消息, 不带扩展字段
	 * @param topid 群聊的参数是topid
	 * @param charset 字符集
	 * @param extInfo 未使用
	 */
	public static void sendGrpChatMsg(int topid, int shortid, long msgSeqId, String msgInfo, String charset, int msgType, String extInfo) {
		// The bounds are inclusive: 0 and maxUint32 pass, while -1 or maxUint32+1 return early
		// with only a log line, so the caller gets no error back.
		if (msgSeqId < 0 || msgSeqId > NumberUtils.maxUint32()) {
			IMLog.warn("ImModule", "sendGrpChatMsg: seqId=%d invalid", msgSeqId);
			return;
		}
		
		/** 消息长度上限为7K */
		if (msgInfo != null && msgInfo.length() > 7 * 1024) {
			IMLog.warn("ImModule", "sendGrpChatMsg: msg.lengh = %d", msgInfo.length());
			return;
		}

		// Only ids already shown to fit in 32 unsigned bits reach this narrowing to int, which is
		// why the range check must come first.
		int uint32MsgSeqId = NumberUtils.longToUint32ForCpp(msgSeqId);
		
		// The last constructor argument is the extension map. It is null here, so extInfo never
		// reaches the request.
		ImReqSendGroupChatMsgReq imSendGroupMsgReq = new ImReqSendGroupChatMsgReq(topid, shortid, uint32MsgSeqId, msgInfo, charset, msgType, null);

		IImProtoMgr.instance().getChannel().sendRequest(imSendGroupMsgReq);
	}

	/**
	 * 发送群聊消息
	 * @param topid 群聊的参数是topid
	 * @param charset 字符集
	 * @param msgExt 消息扩展字段
	 */
	public static void sendGrpChatMsg(int topid, int shortid, long msgSeqId, String msgInfo, String charset, int msgType, Map<Integer, String> msgExt) {
		// Same checks and order as the String overload above.
		if (msgSeqId < 0 || msgSeqId > NumberUtils.maxUint32()) {
			IMLog.warn("ImModule", "sendGrpChatMsg: seqId=%d invalid", msgSeqId);
			return;
		}
		
		/** 消息长度上限为7K */
		if (msgInfo != null && msgInfo.length() > 7 * 1024) {
			IMLog.warn("ImModule", "sendGrpChatMsg: msg.lengh = %d", msgInfo.length());
			return;
		}

		int uint32MsgSeqId = NumberUtils.longToUint32ForCpp(msgSeqId);
		
		// msgExt is forwarded as given, including null, in the slot the other overload fills with
		// null.
		ImReqSendGroupChatMsgReq imSendGroupMsgReq = new ImReqSendGroupChatMsgReq(topid, shortid, uint32MsgSeqId, msgInfo, charset, msgType, msgExt);

		IImProtoMgr.instance().getChannel().sendRequest(imSendGroupMsgReq);
	}

	public static void checkToken(int gshortid) {
    	// gshortid is passed unchanged; nothing is checked here.
    	ImReqCheckToken imReqCheckToken = new ImReqCheckToken(gshortid);
    	IImProtoMgr.instance().getChannel().sendRequest(imReqCheckToken);
	}

	public static void getAllGroupMsgReadCnt() {
		// The request carries no arguments.
		ImReqGetAllGroupMsgReadCnt imReqAllGroupMsgReadCnt = new ImReqGetAllGroupMsgReadCnt();
		IImProtoMgr.instance().getChannel().sendRequest(imReqAllGroupMsgReadCnt);
	}

	public static void getGrpChatUnreadMsgCntByTimestamp(
			int gshortid, int nshortid, int begin, int end) {
		// begin and end go in as ints unchanged; their order and range are not checked here.
		ImReqGetGrpChatUnreadMsgCntByTimestamp imReqUnreadMsgCntByTimestamp = new ImReqGetGrpChatUnreadMsgCntByTimestamp(gshortid, nshortid, begin, end);
		IImProtoMgr.instance().getChannel().sendRequest(imReqUnreadMsgCntByTimestamp);
	}
	
	// 根据时间戳获取群的未读消息
	public static void getGrpChatUnreadMsgByTimestamp(
			int gshortid, int nshortid, int begin, int end, int cntPerPage) {
		ImReqGetGrpChatUnreadMsgByTimestamp imReqGetGrpChatUnreadMsgByTimestamp = new ImReqGetGrpChatUnreadMsgByTimestamp(gshortid, 
				nshortid, begin, end, cntPerPage);
		IImProtoMgr.instance().getChannel().sendRequest(imReqGetGrpChatUnreadMsgByTimestamp);
	}

	public static void upLoadGChatMsgReadInfo(int nodeId, Collection<FolderReadInfo> upLoadReadInfo) {
		// When subpackageCollection returns null, the whole collection goes in one request.
		// Otherwise one request is sent per returned chunk, in chunk order, each with the same
		// nodeId.
		ArrayList<ArrayList<FolderReadInfo>> volumes = PacketHelper.subpackageCollection(upLoadReadInfo);
		
		if (volumes == null) {
			ImReqUpLoadGChatMsgReadInfo imReqUpLoadGChatMsgReadInfo = new ImReqUpLoadGChatMsgReadInfo(nodeId, upLoadReadInfo);
			IImProtoMgr.instance().getChannel().sendRequest(imReqUpLoadGChatMsgReadInfo);
		} else {
			for (ArrayList<FolderReadInfo> folder : volumes) {
				ImReqUpLoadGChatMsgReadInfo imReqUpLoadGChatMsgReadInfo = new ImReqUpLoadGChatMsgReadInfo(nodeId, folder);
				IImProtoMgr.instance().getChannel().sendRequest(imReqUpLoadGChatMsgReadInfo);
			}
		}
	}
	
	public static void syncGChatReadInfo(int nodeId, Collection<FolderReadInfo> upLoadReadInfo) {
		// Same splitting as upLoadGChatMsgReadInfo, but it builds sync requests instead of upload
		// requests.
		ArrayList<ArrayList<FolderReadInfo>> volumes = PacketHelper.subpackageCollection(upLoadReadInfo);
		
		if (volumes == null) {
			ImReqSyncGChatReadInfo packet = new ImReqSyncGChatReadInfo(nodeId, upLoadReadInfo);
			IImProtoMgr.instance().getChannel().sendRequest(packet);
		} else {
			for (ArrayList<FolderReadInfo> folder : volumes) {
				ImReqSyncGChatReadInfo packet = new ImReqSyncGChatReadInfo(nodeId, folder);
				IImProtoMgr.instance().getChannel().sendRequest(packet);
			}
		}
	}

	/**
	 * 将群消息的token上报服务器
	 * @param token 群消息的token
	 */
	public static void reportGroupMsgToken(int token) {
		// The token is sent as an int with no check.
		ImReqReportGMsgToken packet = new ImReqReportGMsgToken(token);
		IImProtoMgr.instance().getChannel().sendRequest(packet);
	}
	
	/**
	 * 获取群聊消息的弹出信息
	 * @param topid 群id
	 * @param gchatPopBitSet 弹出信息的位集合
	 */
	public static void getGChatPopInfo(int topid, int gchatPopBitSet) {
		ImReqGetGChatPopInfo packet = new ImReqGetGChatPopInfo(topid, gchatPopBitSet);
		IImProtoMgr.instance().getChannel().sendRequest(packet);
	}
	
	/**
	 * 获取群聊的历史消息
	 */
	public static void getGChatHistoryMsg(int ggid, int gshortid, long maxMsgId,
			long minMsgId, int flag, int cnt) {
		// maxMsgId and minMsgId are longs passed unchanged; flag and cnt follow them in the same
		// constructor order.
		ImReqGetGChatHistoryMsg packet = new ImReqGetGChatHistoryMsg(ggid, gshortid, maxMsgId, minMsgId, flag, cnt);
		IImProtoMgr.instance().getChannel().sendRequest(packet);
	}

	public static void sendGrpChatMsgWithPush(int ggid, int gshortid, long msgSeqId, String msgInfo,
            String charset, int msgType, String pushMsg, Collection<Long> beenAtList) {
		// Same seq-id and length checks as sendGrpChatMsg, including the same warning tag.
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
		// narrowed to int with no range check, unlike msgSeqId.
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
