/*
 * Static entry points that turn chat operations into protocol request objects and hand them to the
 * shared IImProtoMgr instance, mostly through its channel. The send and read-info methods first
 * check sequence numbers against the range 0 to NumberUtils.maxUint32() and message text against a
 * 7168-character cap. When a check fails they log and return without sending anything. Long uids
 * and sequence ids are converted to int with NumberUtils.longToUint32ForCpp before being packed.
 * No method returns a server result to the caller.
 */
package com.im.outlet.imchat;

import com.duowan.mobile.utils.IMLog;
import com.im.base.NumberUtils;
import com.im.base.PacketHelper;
import com.im.outlet.IImProtoMgr;
import com.im.protocol.base.ImChatProtocol;
import com.im.protocol.channel.chat.ImChatRequest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public class ImChatVer2 {
	public static void sendChatMsg(long srcUid, long dstUid, long seqId, int topicId, String str, boolean isResend, byte fill, byte notifySource, byte sensitive, Map<Integer, String> context) {
		// A seqId of -1 or of maxUint32() + 1 is logged and dropped, while both bounds themselves
		// are accepted; srcUid and dstUid get no range check here.
		if(seqId < 0 || seqId > NumberUtils.maxUint32()) {
			IMLog.info("ImModule", "sendChatMsg: SeqId=%d invalid", seqId);
			return;
		}
		
		// A null message skips this check and is passed on as null; a 7169-character message is
		// dropped, while one of exactly 7168 characters is sent.
		if(str != null && str.length() > 7168) {
			IMLog.info("ImModule", "sendChatMsg: msg.lengh = %d", str.length());
			return;
		}
		
        IImProtoMgr.instance().getChannel().sendRequest(new ImChatRequest.ImReqSendChatMsg(NumberUtils.longToUint32ForCpp(srcUid), NumberUtils.longToUint32ForCpp(dstUid), 
        		NumberUtils.longToUint32ForCpp(seqId), topicId, str, isResend, fill, notifySource, sensitive, context));
    }
	
	/**
	 * Both sequence values must lie in 0 to maxUint32() or nothing is sent; gid is passed on as a
	 * long unchanged, while srcUid is converted.
	 */
	public static void uploadSyncGChatReadInfo(long gid,long srcUid, long removeSeq, long removeSeq2) {
		if(removeSeq < 0 || removeSeq > NumberUtils.maxUint32() || removeSeq2 < 0 || removeSeq2 > NumberUtils.maxUint32()) {
			IMLog.info("ImModule", "uploadSeqReadCli: seqId=%d,seqIdEx=%d invalid", removeSeq,removeSeq2);
			return;
		}		
        // The two sequence values travel together in one ChatSequence rather than as separate
        // request fields.
        ImChatProtocol.ChatSequence seq = new ImChatProtocol.ChatSequence();
        seq.mSeqId = NumberUtils.longToUint32ForCpp(removeSeq);
        seq.mSeqIdEx = NumberUtils.longToUint32ForCpp(removeSeq2);
        // This request goes through sendRequest2DBHandler with the id 80001 instead of the channel
        // that the other methods in this class use.
        IImProtoMgr.instance().sendRequest2DBHandler(80001, 
        		new ImChatRequest.ImReqUploadReadInfo(gid,NumberUtils.longToUint32ForCpp(srcUid), seq));
    }

	/**
	 * Uses the same checks as sendChatMsg, but failures are logged at warn level and the request
	 * carries no context map.
	 */
	public static void sendGroupPrivateChatMsg(long srcUid, long dstUid, long seqId, int topicId, String str, boolean isResend, byte fill, byte notifySource,byte sensitive) {
		if(seqId < 0 || seqId > NumberUtils.maxUint32()) {
			IMLog.warn("ImModule", "sendGroupPrivateChatMsg: SeqId=%d invalid", seqId);
			return;
		}
		
		if(str != null && str.length() > 7168) {
			IMLog.warn("ImModule", "sendGroupPrivateChatMsg: msg.lengh = %d", str.length());
			return;
		}
		
        IImProtoMgr.instance().getChannel().sendRequest(new ImChatRequest.ImReqSendGroupPrivateChatMsg(NumberUtils.longToUint32ForCpp(srcUid), NumberUtils.longToUint32ForCpp(dstUid), NumberUtils.longToUint32ForCpp(seqId), topicId, str, isResend, fill, notifySource, sensitive));
    }
	
	/**
     * @brief:  strangers text type message request
     */
	public static void getStrangerChatTextType(Collection<Long> uids) {
		
		ArrayList<ArrayList<Integer>> subUidsList = PacketHelper.subpackageUidCollection(uids);
		
		if (null == subUidsList) {
			
			// no sub-packages: send a single request with an empty uid list
			ImChatRequest.ImReqStrangerTextType request = new ImChatRequest.ImReqStrangerTextType(new ArrayList<Integer>());
			IImProtoMgr.instance().getChannel().sendRequest(request);
		} else {
			
			// Each sub-list becomes its own request, so one call may send several requests, in the
			// order PacketHelper returns them.
			for (ArrayList<Integer> uidsSub : subUidsList) {
				
				ImChatRequest.ImReqStrangerTextType request = new ImChatRequest.ImReqStrangerTextType(uidsSub);
				IImProtoMgr.instance().getChannel().sendRequest(request);
			}
		}
	}
	
	/**
     * @brief:  reset some stranger chat type
     */
	
	public static void resetStrangerChatTextType(int textType, long uid) {
		
		// Only uid is converted; textType is sent as given.
		int uid32 = NumberUtils.longToUint32ForCpp(uid);
		ImChatRequest.ImReqResetStrangerTextType request = new ImChatRequest.ImReqResetStrangerTextType(textType, uid32);
		
		IImProtoMgr.instance().getChannel().sendRequest(request);
	}
	
	 /**
     * @brief SubChannelNotify
     */
    public static void subNearUserChannelState() {
    	
    	ImChatRequest.ImReqSubNearUserChannelNotify request = new ImChatRequest.ImReqSubNearUserChannelNotify();
    	IImProtoMgr.instance().getChannel().sendRequest(request);
    }
	
	/**
     * @brief:  verify CA msg request
     */
	
	public static void msgVerifyCa(long sid, String phoneNum, Map<Integer, String> bizCtx) {
		
		ImChatRequest.ImReqMsgCaVerifyReq request = new ImChatRequest.ImReqMsgCaVerifyReq(sid, phoneNum, bizCtx);
		IImProtoMgr.instance().getChannel().sendRequest(request);
	}
	
	/**
     * @brief:  get custom service status request
     */
	
	public static void getCustomServiceStatus(long sid, long customServiceUid, Map<Integer, String> bizCtx) {
		
		ImChatRequest.ImReqGetKeFuStatusReq request = new ImChatRequest.ImReqGetKeFuStatusReq(sid, customServiceUid, bizCtx);
		IImProtoMgr.instance().getChannel().sendRequest(request);
	}
	
	/**
     * @brief:  revert im msg request
     */
	public static void revertImMsg(long srcUid, long dstUid, long seqId) {
		
		// Unlike the send methods, this makes no range check, so every input is converted and sent
		// as it is.
		int srcUid32 = NumberUtils.longToUint32ForCpp(srcUid);
		int dstUid32 = NumberUtils.longToUint32ForCpp(dstUid);
		int seqId32 = NumberUtils.longToUint32ForCpp(seqId);
		ImChatRequest.ImReqRevertImMsgReq request = new ImChatRequest.ImReqRevertImMsgReq(srcUid32, dstUid32, seqId32);
		IImProtoMgr.instance().getChannel().sendRequest(request);
	}
	
	    /**
	     * Both getters only read values from IImProtoMgr and send nothing.
	     */
	    public static int getLocalSeqId(){
			return  IImProtoMgr.instance().getLocalSeqId();
		}
	    public static int getSyncSrvTimeDiff(){
	    	int tmp_time = IImProtoMgr.instance().getSyncSrvTimeDiffInSecond();
	    	return tmp_time;
	    }
}
