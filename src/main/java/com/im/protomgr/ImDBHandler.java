/*
 * Runs on one looper thread and receives server events and app requests keyed by integer message
 * codes, storing one-to-one and group chat messages and read state in a per-user database through
 * ImDBHelper. It sends follow-up requests over the IImProtoMgr channel and posts unread-count
 * events (80003 for one-to-one, 80004 for group) to the UI handler. Code 1 opens the database, and
 * a login result of 200 or 202 requests the buddy and group lists. The buddy list response fills
 * the buddy, black and stranger sets, then replays some events cached while those sets were null.
 * The group list response builds the folder-to-group map and starts a token check, whose result
 * decides how group unread messages are fetched.
 */
package com.im.protomgr;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Pair;

import com.duowan.mobile.utils.IMFP;
import com.duowan.mobile.utils.IMLog;
import com.im.base.NumberUtils;
import com.im.base.PacketHelper;
import com.im.outlet.IImProtoMgr;
import com.im.protobase.ProtoPacket;
import com.im.protocol.base.ImChatProtocol.ChatSequence;
import com.im.protocol.base.ImChatProtocol.ClientGChatMsgFormat;
import com.im.protocol.base.ImChatProtocol.ClientImChatMsg;
import com.im.protocol.base.ImChatProtocol.ClientImChatMsgList;
import com.im.protocol.base.ImChatProtocol.FolderReadInfo;
import com.im.protocol.base.ImGroupProtocol.FolderToRecvMode;
import com.im.protocol.base.ImUserInfo.ImUserBuddys;
import com.im.protocol.channel.chat.ImChatEvent.ImEvtCheckTokenRes;
import com.im.protocol.channel.chat.ImChatEvent.ImEvtGChatMutalLoginSyncMsg;
import com.im.protocol.channel.chat.ImChatEvent.ImEvtGetAllGroupMsgReadCntRes;
import com.im.protocol.channel.chat.ImChatEvent.ImEvtGetGrpChatUnreadMsgByTimestampRes;
import com.im.protocol.channel.chat.ImChatEvent.ImEvtGrpChatMsgPopInfoRes;
import com.im.protocol.channel.chat.ImChatEvent.ImEvtGrpUnReadMsgNumNotify;
import com.im.protocol.channel.chat.ImChatEvent.ImEvtLoginPullImChatMsgRes;
import com.im.protocol.channel.chat.ImChatEvent.ImEvtMutualLoginSyncReadInfo;
import com.im.protocol.channel.chat.ImChatEvent.ImEvtNewMsgNotify;
import com.im.protocol.channel.chat.ImChatEvent.ImEvtPullChatMsgRes;
import com.im.protocol.channel.chat.ImChatEvent.ImEvtRecvGChatMsg;
import com.im.protocol.channel.chat.ImChatEvent.ImEvtSendChatMsgRes;
import com.im.protocol.channel.chat.ImChatEvent.ImEvtSendGChatMsgRes;
import com.im.protocol.channel.chat.ImChatEvent.ImEvtSyncGChatReadInfo;
import com.im.protocol.channel.chat.ImChatEvent.ImEvtUnReadMsgNumNotify;
import com.im.protocol.channel.chat.ImChatRequest.ImReqCheckToken;
import com.im.protocol.channel.chat.ImChatRequest.ImReqGetAllGroupMsgReadCnt;
import com.im.protocol.channel.chat.ImChatRequest.ImReqGetGrpChatUnreadMsgByTimestamp;
import com.im.protocol.channel.chat.ImChatRequest.ImReqLoginPullImMsg;
import com.im.protocol.channel.chat.ImChatRequest.ImReqMutualLoginSyncReadInfo;
import com.im.protocol.channel.chat.ImChatRequest.ImReqPullImMsg;
import com.im.protocol.channel.chat.ImChatRequest.ImReqSyncGChatReadInfo;
import com.im.protocol.channel.chat.ImChatRequest.ImReqUpLoadGChatMsgReadInfo;
import com.im.protocol.channel.chat.ImChatRequest.ImReqUploadReadInfo;
import com.im.protocol.channel.chat.ImChatRequest.ImReqUploadSeqReadCli;
import com.im.protocol.channel.group.ImGroupEvent.ImEvtGetGroupListRes;
import com.im.protocol.channel.group.ImGroupRequest.ImReqGetGroupList;
import com.im.protocol.channel.group.ImGroupRequest.ImReqGetGrpOfflineAction;
import com.im.protocol.channel.uinfo.ImUserInfoEvent.ImEvtGetBuddyListRes;
import com.im.protocol.channel.uinfo.ImUserInfoRequest.ImReqGetAddMeReqList;
import com.im.protocol.channel.uinfo.ImUserInfoRequest.ImReqGetBatchUserBaseInfo;
import com.im.protocol.channel.uinfo.ImUserInfoRequest.ImReqGetBuddiesAddMeResultlList;
import com.im.protocol.channel.uinfo.ImUserInfoRequest.ImReqGetBuddyList;
import com.im.protocol.channel.uinfo.ImUserInfoRequest.ImReqGetBuddyRemarkList;
import com.im.protocol.channel.uinfo.ImUserInfoRequest.ImReqGetMyImId;
import com.im.protocol.channel.uinfo.ImUserInfoRequest.ImReqGetPeerHandleMyAddFriendReq;
import com.im.protocol.channel.uinfo.ImUserInfoRequest.ImReqGetUserDetailInfo;
import com.im.protocol.login.ImLoginEvent.ImEvtLoginRes;
import com.im.protocol.login.ImLoginEvent.ImEvtSyncServerTime;
import com.im.protomgr.ImDBHelper.ImGroupMsgReadInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

public class ImDBHandler extends Handler {
	/**
	 * Parsed from the UID string in message 1. It is used as the owner and sender id for group
	 * messages and as the target of the detail-info request.
	 */
	private long mCurUID = 0;
	private Context mContext;
	/**
	 * Keyed by message code, so only the latest pending event per code is held, and a second put
	 * for the same code replaces the first. processImBuddyListRes removes and replays the entries
	 * for 41009, 80001 and 42031.
	 */
	private Map<Integer, ProtoPacket> mCacheReqOrRes = new TreeMap<Integer, ProtoPacket>();
	/**
	 * Null until a buddy list response arrives after an open, and reset to null by closeDBHelper.
	 * The one-to-one handlers treat null as "not ready" and cache their input instead of
	 * processing it.
	 */
	private Set<Long> mBuddyList = null;
	/**
	 * Messages from uids in this set are skipped by both pull handlers and are never saved or
	 * forwarded.
	 */
	private Set<Long> mBlackList = null;
	/**
	 * Filled with senders that are neither buddies nor blacklisted. It decides whether an uploaded
	 * read position updates local non-friend messages or is only logged.
	 */
	private Set<Long> mStrangerList = null;//陌生人列表
	/**
	 * Maps each folder id to its group id, and each group id maps to itself.
	 * getAllGroupLocalReadInfo walks its keys, so the group list must have been processed first.
	 */
	private Map<Integer, Integer> mFolder2GroupList = null;
	private ImDBHelper mDBHelper;
	/**
	 * Cached highest one-to-one sequence pair, loaded by queryMaxSeq and persisted by updateMaxSeq
	 * only when it advances.
	 */
	private ChatSequence mMaxSeq = null;
	/**
	 * Hash of the device id, or 0 when it could not be read. It is sent with the group token check
	 * and with group read-info uploads.
	 */
	private int mTokenIMEI = 0;
	private static final AtomicInteger sTaskId = new AtomicInteger(0);
	private static int sSrvTimeDiffInSecond = 0;//同步服务器秒级的时间差
	/**
	 * Starts at the current epoch second. getLocalSeqId hands out increasing values, and
	 * processImLoginSyncTimeRes can move it forward but never back.
	 */
	private static int sLocalSeqId = (int)(System.currentTimeMillis()/1000);//消息本地ID
	private int mDBVersion = 0;
	
	/**
	 * All messages, and the delayed runnable posted by getAllGroupUnReadMsg, run on the given
	 * looper's thread, which is why the fields are read and written here without locking.
	 */
	public ImDBHandler(Context context,int dbversion, Looper looper) {
		super(looper);
		mContext = context;
		mDBVersion = dbversion;
	}
	
	@Override
	public void dispatchMessage(Message msg) {
		try {
			super.dispatchMessage(msg);
		} catch (Exception e) {
			IMLog.info(this, e.getMessage(), e);
		} catch (Error e) {
			IMLog.info(this, e.getMessage(), e);
		}
	}
	
	@Override
	public void handleMessage(Message msg) {
		// Each code casts msg.obj to one fixed type, and a mismatched object throws
		// ClassCastException, which dispatchMessage catches. Codes 80001 and 80002 carry outgoing
		// requests from the app rather than server events. Unknown codes are ignored.
		switch (msg.what) {
		case 1:{
			// Expects an Object[] holding the UID string and a Boolean debug flag. The UID must
			// parse as a long, or the parse throws before any database is opened.
			Object[] objs = (Object[]) msg.obj;
			String UID = (String)objs[0];
			boolean isDebug = (Boolean) objs[1];
			mCurUID = Long.parseLong(UID); 
			// For UID "12345" this gives "im12345.db", or "im12345DEBUG.db" when the debug flag is
			// set, so each user and mode gets its own file.
			String strDBName = isDebug ? ("im"+UID+"DEBUG.db") : ("im"+UID+".db");
			openDBHelper(strDBName);
		}
		break;
		case 2:{
			closeDBHelper();
		}
		break;
		case 30001:{
			processImLoginRes(30001,(ImEvtLoginRes)msg.obj);
		}
		break;
		case 30003:{
			processImLoginSyncTimeRes(30003,(ImEvtSyncServerTime)msg.obj);
		}
		break;	
		case 42006:{
			processImBuddyListRes(42006,(ImEvtGetBuddyListRes)msg.obj);
		}
		break;
		case 41009:{
			processImNewMsgPullRes(41009,(ImEvtPullChatMsgRes)msg.obj);
		}
		break;
		case 41007:{
			processImSendMsgRes(41007,(ImEvtSendChatMsgRes)msg.obj);
		}
		break;
		case 41008:{
			processImNewMsgNotify(41008,(ImEvtNewMsgNotify)msg.obj);
		}
		break;
		case 41010:{
			processImLoginPullMsgRes(41010,(ImEvtLoginPullImChatMsgRes)msg.obj);
		}
		break;	
		case 43004:{
			processImGroupListRes(43004,(ImEvtGetGroupListRes)msg.obj);
		}
		break;
		case 41015:{
			processImGChatAllGroupReadInfoRes(41015,(ImEvtGetAllGroupMsgReadCntRes)msg.obj);
		}
		break;
		case 41012:{
			processImGChatGroupUnReadMsgRes(41012,(ImEvtGetGrpChatUnreadMsgByTimestampRes)msg.obj);
		}
		break;
		case 41013:{
			processImGChatGroupReadInfoRes(41013,(ImEvtGrpChatMsgPopInfoRes)msg.obj);
		}
		break;
		case 41039:{
			processImGChatGroupMsgRecv(41039,(ImEvtRecvGChatMsg)msg.obj);
		}
		break;
		case 41004:{
			processImGChatSendRes(41004,(ImEvtSendGChatMsgRes)msg.obj);
		}
		break;
		case 41014:{
			processImGChatCheckTokenRes(41014,(ImEvtCheckTokenRes)msg.obj);
		}
		break;
		case 41019:{
			processImGChatSyncReadInfoRecv(41019,(ImEvtSyncGChatReadInfo)msg.obj);
		}
		break;
		case 41038:{
			processImGChatSyncMsgRecv(41038,(ImEvtGChatMutalLoginSyncMsg)msg.obj);
		}
		break;
		case 42031:{
			processImMutualLoginSyncReadInfoNotify(
					42031,(ImEvtMutualLoginSyncReadInfo)msg.obj);
		}
		break;
		case 80001:{
			processImUploadReadInfo(80001,(ImReqUploadReadInfo)msg.obj);
		}
		break;
		case 80002:{
			processImGChatUploadSyncReadInfo(80002,(ImReqUpLoadGChatMsgReadInfo)msg.obj);
		}
		break;
		default:
			break;
		}
	}
	
	/**
	 * An open with the same name reuses the helper. A different name closes the old one and clears
	 * its cached state first. The device token is refreshed on the first open and when switching
	 * databases.
	 */
	private void openDBHelper(String strDBName) {
		if(mDBHelper != null){
			String dbnm = mDBHelper.getDBName();
			if(!dbnm.equals(strDBName)){
				IMLog.info(this, "previous database name:"+dbnm);
				closeDBHelper();
				mDBHelper = new ImDBHelper(mContext, strDBName,mDBVersion);
				getIMEI();
			}
		}else {
			mDBHelper = new ImDBHelper(mContext, strDBName,mDBVersion);
			getIMEI();
		}
		
		// Opening the database for writing here makes a creation or upgrade failure show up now.
		// Nulling the helper makes isOpen report false, while cached state from a replaced
		// database has already been cleared.
		try {
			mDBHelper.getWritableDatabase();
		} catch (Exception e) {
			IMLog.info(this, "can not get writable database for:"+strDBName);
			mDBHelper = null;
		}
	}

	/**
	 * Does nothing when no helper is open. Nulling the buddy and black sets makes later one-to-one
	 * events cache until a new buddy list arrives, and clearing the cache keeps the previous
	 * user's events from being replayed.
	 */
	private void closeDBHelper() {
		if (mDBHelper != null) {
			IMLog.info(this, "close dbHelper: " + mDBHelper.getDBName());
			mDBHelper.close();
			mDBHelper = null;
            mMaxSeq = null;
            mBuddyList = null;
            mBlackList = null;
            mFolder2GroupList = null;
            mCacheReqOrRes.clear();
		}
	}
	
	/**
	 * The token is the String hashCode of the device id, or 0 when the service returns null or
	 * throws. The finally block sets and logs mTokenIMEI on every path.
	 */
	private void getIMEI(){
		String imei = null;
		try {
			TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);  
			imei = tm.getDeviceId();
		} catch (Exception e) {
			IMLog.info(this, "get telephone imei error:"+e.getMessage());
		}finally{
			mTokenIMEI = (imei != null) ? imei.hashCode() : 0;
			String tip = "device id(IMEI)="+imei+"Token="+mTokenIMEI;
			IMLog.info(this, tip);
		}
	}
	
	/**
	 * Builds all three sets from scratch, so strangers recorded earlier are dropped, and it merges
	 * buddies from every folder into one flat set. It then requests profile data, base info for
	 * all buddies, remarks and the offline pull, and finally replays cached events. The sets must
	 * be assigned before the replay; otherwise the replayed handlers would see null and cache
	 * again.
	 */
	private void processImBuddyListRes(int what,ImEvtGetBuddyListRes res){
		mBuddyList = new  HashSet<Long>();
		mBlackList = new HashSet<Long>();
		mStrangerList = new HashSet<Long>();
		
		for(Long uid : res.mBlackUid){
			mBlackList.add(uid);
		}
		
		IMLog.info(this, "processImBuddyListRes blackSize/floderSize" + mBlackList.size()
				 +"/"+res.mBuddyList.size());
		
		for(Entry<Integer, ImUserBuddys> iter : res.mBuddyList.entrySet()) {
			// mFolderList is read only to label this log line.
			StringBuilder builder = new StringBuilder("processImBuddyListRes fid/fldName="
					+iter.getKey() +"/"+res.mFolderList.get(iter.getKey())+ " : ");
			for(Long uid : iter.getValue().mBuddys) {
				builder.append(uid);
				builder.append("/");
				mBuddyList.add(uid);
			}
			IMLog.info(this, builder.toString());
		}
		
		IMLog.info(this, "processImBuddyListRes get some user info");
		getMyImId();
		getUserDetailInfo(mCurUID);
		getAddMeReqList();
		getPeerHandleMyAddFriendReq();
		getBuddiesAddMeResultlList();
		// An empty buddy list sends no base-info request at all.
		if(mBuddyList.size() > 0){
			Map<Long, String> contexts = new HashMap<Long, String>();
			// The request context maps a fresh task id to the literal text "taskId".
			// getBaseUserInfo narrows the key to 32 bits.
			Integer taskId = sTaskId.getAndIncrement();
			contexts.put(taskId.longValue(), "taskId");
			IMLog.info(this, "processImBuddyListRes get buddys simple info,context taskId="+taskId);
			getBaseUserInfo(mBuddyList,contexts);
		}
  		
		getBuddyRemarkList();
		
		IMLog.info(this, "processImBuddyListRes do dependency request or response");
		// Runs after mBuddyList is set because it asks the database which buddies have unread
		// messages.
		doImLoginPullMsg();//依赖buddylist的响应
		// Removing each entry before calling its handler means each cached event is replayed at
		// most once. The handler now sees a non-null buddy set and processes the event instead of
		// caching it.
		ImEvtPullChatMsgRes pullRes = (ImEvtPullChatMsgRes) mCacheReqOrRes.remove(41009);
		if(pullRes != null) {
			processImNewMsgPullRes(41009, pullRes);
		}
		ImReqUploadReadInfo uploadRini = (ImReqUploadReadInfo) mCacheReqOrRes.remove(80001);
		if(uploadRini != null) {
			processImUploadReadInfo(80001, uploadRini);
		}
		ImEvtMutualLoginSyncReadInfo readSyncInfo = (ImEvtMutualLoginSyncReadInfo) mCacheReqOrRes.remove(42031);
		if(readSyncInfo!=null){
			processImMutualLoginSyncReadInfoNotify(42031, readSyncInfo);
		}
	}
	
	/**
	 * Stamps the send time with the server-aligned clock, local seconds minus
	 * sSrvTimeDiffInSecond; for example, local 1000 and a diff of 5 give 995. Text type 0 is saved
	 * as a friend message, types 0x0a and 0x0b as non-friend, and any other type is not saved.
	 */
	private void processImSendMsgRes(int what,ImEvtSendChatMsgRes res){
		long uid = NumberUtils.uint32ToLong(res.mReceiverUid);
		int sendTime = (int)((System.currentTimeMillis()/1000)-sSrvTimeDiffInSecond);
		if(res.mTextType == 0){//发普通消息
			save1v1SendMsg(uid, true, res.mTextType, res.mSeqId, sendTime);
		}else if(res.mTextType==(byte)0x0b || res.mTextType==(byte)0x0a){
			save1v1SendMsg(uid, false, res.mTextType, res.mSeqId, sendTime);
		}
	}

	/**
	 * Filters the offline pull before it reaches the UI. Buddy messages are kept whole,
	 * blacklisted senders are dropped, and for other senders only messages with a text type other
	 * than 0 are kept. For example, buddy A with 3 messages, blacklisted B, and C with two type-0
	 * messages and one other leave a map holding A with 3 and C with 1.
	 */
	private void processImLoginPullMsgRes(int what, ImEvtLoginPullImChatMsgRes res) {
		if(mBuddyList == null){
			IMLog.info(this, "processImLoginPullMsgRes not get buddys res");
			mCacheReqOrRes.put(what, res);
		}else {
			Map<Long, ClientImChatMsgList> msgRes = new HashMap<Long, ClientImChatMsgList>();
			for(Entry<Long, ClientImChatMsgList> msgInter : res.mChatMsg.entrySet()) {
				final long uid = msgInter.getKey();
				// The server's read position for this sender, if present, is narrowed to 32-bit
				// values and passed to the database as the already-read point.
				final Pair<Long, Long> seqIter = res.mReadSrv.get(uid);
				ChatSequence readSeq = null;
				if(seqIter != null){
					readSeq = new ChatSequence(NumberUtils.longToUint32ForCpp(seqIter.first), 
							NumberUtils.longToUint32ForCpp(seqIter.second));
					IMLog.info(this, "processImLoginPullMsgRes uid=%d,readed seqId=%d,seqIdEx=%d", 
							uid,readSeq.mSeqId,readSeq.mSeqIdEx);
				}
				
				if(mBuddyList.contains(uid)) {
					
					msgRes.put(uid, msgInter.getValue());
					save1v1RecvMsg(uid, true, msgInter.getValue().mImChatMsgs,readSeq);
					
				}else if(mBlackList.contains(uid)) {
					//忽略黑名单消息
					
				}else {
					// The sender becomes a stranger even when all of its messages are then
					// discarded, so its later read uploads still update local data.
					mStrangerList.add(uid);
					ArrayList<ClientImChatMsg> sysmsgs = new ArrayList<ClientImChatMsg>();
					for(ClientImChatMsg msg : msgInter.getValue().mImChatMsgs) {
						if(msg.mTextType != (byte)0x00) {//陌生人只保留系统消息
							sysmsgs.add(msg);
							continue;
						}
						
						IMLog.info(this, "one deleted friend msg,from uid/seqId:%d,%d", msgInter.getKey(), msg.mSeqId);
					}
					
					if(sysmsgs.size() > 0) {//收被删除好友的消息
						// Replaces the message list inside the response object itself, so the UI
						// receives the trimmed list.
						msgInter.getValue().mImChatMsgs = sysmsgs;
						msgRes.put(msgInter.getKey(), msgInter.getValue());
						save1v1RecvMsg(uid, false, sysmsgs,readSeq);
					}
					
				}
			}
			
			// The filtered map replaces the original before the event goes to the UI. The max
			// sequence advances only after the messages are saved.
			res.mChatMsg = msgRes;
			IImProtoMgr.instance().sendEvent2UIHandler(what, res);
			updateMaxSeq(res.mSeqSrv, res.mSeqSrvEx);
		}
	}

	/**
	 * Reloads the stored max sequence. A stored pair of (0,0) starts 20 below the notified seqId,
	 * clamped at 0, and runs the full login pull: notify 57 gives 37, and notify 12 gives 0.
	 * Otherwise it pulls from the stored pair.
	 */
	private void processImNewMsgNotify(int what, ImEvtNewMsgNotify notify) {
		IMLog.info(this, "processImNewMsgNotify to pull online msg from server,notify seqId=%d,seqIdEx=%d", 
				notify.mSeqId,notify.mSeqIdEx);
		queryMaxSeq();
		
		if(mMaxSeq.mSeqId == 0 && mMaxSeq.mSeqIdEx == 0){
			mMaxSeq.mSeqId = (notify.mSeqId >= 20) ? (notify.mSeqId - 20) : 0;
			// These values are written into mMaxSeq before doImLoginPullMsg, which passes mMaxSeq
			// to mDBHelper.queryMaxSeq again before reading it.
			mMaxSeq.mSeqIdEx = notify.mSeqIdEx;
			IMLog.info(this, "processImNewMsgNotify to get more msg do login pull seqId=%d,seqIdEx=%d", 
							mMaxSeq.mSeqId,mMaxSeq.mSeqIdEx);
			doImLoginPullMsg();
		}else {
			IMLog.info(this, "processImNewMsgNotify to get newest msg pull seqId=%d,seqIdEx=%d", 
					mMaxSeq.mSeqId,mMaxSeq.mSeqIdEx);
			pullImMsg(mMaxSeq.mSeqId, mMaxSeq.mSeqIdEx);
		}
		
	}

	/**
	 * Unlike the login pull, the unfiltered response goes to the UI before anything is saved.
	 * Non-blacklisted non-buddies are stored with all their messages, and no server read position
	 * is passed.
	 */
	private void processImNewMsgPullRes(int what, ImEvtPullChatMsgRes res) {
		if(mBuddyList == null){
			IMLog.info(this, "processImNewMsgPullRes not get buddys res");
			mCacheReqOrRes.put(what, res);
			return;
		}
		IMLog.info(this, "processImNewMsgPullRes save max seq and redispatch");
        IImProtoMgr.instance().sendEvent2UIHandler(what, res);
        
		for(Entry<Long, ClientImChatMsgList> msgInter : res.mChatMsgs.entrySet()) {
			final long uid = msgInter.getKey();
			if(mBuddyList.contains(uid)) {
				save1v1RecvMsg(uid, true, msgInter.getValue().mImChatMsgs,null);
			}else if(mBlackList.contains(uid)) {
				//忽略黑名单消息
				
			}else {
				mStrangerList.add(uid);
				save1v1RecvMsg(uid, false, msgInter.getValue().mImChatMsgs,null);
			}
		}
		
		updateMaxSeq(res.mSeqId,res.mSeqIdEx);
	}

	/**
	 * Batch form of the read upload, with map keys being 32-bit uids. It updates local rows for
	 * known buddies or strangers, then uploads the whole map. When subpackageMap returns null the
	 * map goes as one request; otherwise it goes as one request per returned sub-map.
	 */
	private void processImUploadReadSeq(int what, ImReqUploadSeqReadCli cli) {
		if(mBuddyList == null){//buddylist尚未加载
			IMLog.info(this, "processUploadReadSeq not get buddys res");
			mCacheReqOrRes.put(what, cli);
		}else {
			Map<Integer, ChatSequence> seqReaded = cli.mSeqRead;
			for(Entry<Integer, ChatSequence> seqIt : seqReaded.entrySet()){
				long uid = NumberUtils.uint32ToLong(seqIt.getKey());
				if(mBuddyList.contains(uid)) {//好友消息
					uploadReadInfoToUpdate1v1Msg(uid, true, seqIt.getValue());
				}else if(mStrangerList.contains(uid)){
					uploadReadInfoToUpdate1v1Msg(uid, false, seqIt.getValue());
				}else {
					IMLog.info(this, "processUploadReadSeq not friend or stranger,uid=%d", uid);
				}
			}
			ArrayList<TreeMap<Integer, ChatSequence>> subPKs = PacketHelper.subpackageMap(seqReaded);
			if(subPKs == null){
				ImReqUploadSeqReadCli pk = new ImReqUploadSeqReadCli(seqReaded);
				IImProtoMgr.instance().getChannel().sendRequest(pk);
			}else {
				for(TreeMap<Integer, ChatSequence> arg : subPKs){
					ImReqUploadSeqReadCli pk = new ImReqUploadSeqReadCli(arg);
					IImProtoMgr.instance().getChannel().sendRequest(pk);
				}
			}
		}
	}

	/**
	 * Handles an app request to mark one conversation read. The local update happens only for
	 * buddies or known strangers. Once the buddy list is loaded, both the read upload and the
	 * mutual-login sync of the local seq id are sent for any uid.
	 */
	private void processImUploadReadInfo(int what, ImReqUploadReadInfo ini) {
		if(mBuddyList == null){//buddylist尚未加载
			IMLog.info(this, "processUploadReadSeq not get buddys res");
			mCacheReqOrRes.put(what, ini);
		}else {
			long uid = ini.mUid;
			if(mBuddyList.contains(uid)) {//好友消息
				uploadReadInfoToUpdate1v1Msg(uid, true, ini.mSeqRead);
			}else if(mStrangerList.contains(uid)){
				uploadReadInfoToUpdate1v1Msg(uid, false, ini.mSeqRead);
			}else {
				IMLog.info(this, "processUploadReadSeq not friend or stranger,uid=%d", uid);
			}
			
			Map<Integer, ChatSequence> seqReaded = new TreeMap<Integer, ChatSequence>();
			seqReaded.put(NumberUtils.longToUint32ForCpp(ini.mUid), ini.mSeqRead);
			ImReqUploadSeqReadCli cli=new ImReqUploadSeqReadCli(seqReaded);
			IImProtoMgr.instance().getChannel().sendRequest(cli);
			
			//同步本地seqId
			ImReqMutualLoginSyncReadInfo pk = new ImReqMutualLoginSyncReadInfo(
					NumberUtils.longToUint32ForCpp(ini.mUid),NumberUtils.longToUint32ForCpp(ini.mLocalSeqId));
			IImProtoMgr.instance().getChannel().sendRequest(pk);
		}
	}
	
	/**
	 * Any uid not in the buddy set, including blacklisted or never-seen uids, is updated as a
	 * non-friend conversation.
	 */
	private void processImMutualLoginSyncReadInfoNotify(int what,
			ImEvtMutualLoginSyncReadInfo readinfo) {
		if(mBuddyList == null){//buddylist尚未加载
			IMLog.info(this, "processImMutualLoginSyncReadInfo not get buddys res");
			mCacheReqOrRes.put(what, readinfo);
		} else {
			long uid = NumberUtils.uint32ToLong(readinfo.mFriendUid);
			if(mBuddyList.contains(uid)) {//好友消息
				recvSyncReadInfoToUpdate1v1Msg(uid, true, readinfo.mSeqId);
			}else {
				recvSyncReadInfoToUpdate1v1Msg(uid, false, readinfo.mSeqId);
			}
		}	
	}
	
	/**
	 * Each group maps to itself, and every folder id other than 0 or the group id maps to its
	 * group. For example, group 100 with folders {0, 100, 101} adds 100→100 and 101→100. It then
	 * asks for offline group actions and sends the token check.
	 */
	private void processImGroupListRes(int what,ImEvtGetGroupListRes res) {
		mFolder2GroupList = new TreeMap<Integer, Integer>();
		Map<Integer, FolderToRecvMode> grpListToRecvMode = res.mGrpListToRecvMode;
		ArrayList<Integer> groups = new ArrayList<Integer>();
		for(Entry<Integer, FolderToRecvMode> groupIter : grpListToRecvMode.entrySet()){
			int groupID =  groupIter.getKey();
			groups.add(groupID);
			mFolder2GroupList.put(groupID, groupID);
			FolderToRecvMode folds = groupIter.getValue();
			ArrayList<Integer> subfolds = new ArrayList<Integer>();
			for(Entry<Integer, Integer> folderIter : folds.mFolderRecvMode.entrySet()){
				int fid = folderIter.getKey();
				IMLog.info(this, "processImGroupListRes gid=%d,fid=%d", groupID, fid);
				if((fid != 0) && (fid != groupID)){
					mFolder2GroupList.put(fid, groupID);
					subfolds.add(fid);
				}
			}
		}
		
		getGrpOfflineAction();
		ImReqCheckToken pk = new ImReqCheckToken(mTokenIMEI);
		IImProtoMgr.instance().getChannel().sendRequest(pk);
	}
	
	/**
	 * A result of 0 first requests the server's read counts; that response (41015) then leads to
	 * the same unread fetch. A result of 1 goes straight to the unread fetch from local read info.
	 * Other values do nothing.
	 */
	private void processImGChatCheckTokenRes(int what,ImEvtCheckTokenRes res){
		if(0 == res.mCheckRes){
			IMLog.info(this, "check gchat token res:"+res.mCheckRes+" to get readinfo from server");
			getAllGroupReadMsgInfo();
		}else if(1 ==res.mCheckRes){
			IMLog.info(this, "check gchat token res:"+res.mCheckRes+" to get unreadinfo from server");
			getAllGroupUnReadMsg(getAllGroupLocalReadInfo());
		}
	}
	
	private void processImGChatGroupReadInfoRes(int what,ImEvtGrpChatMsgPopInfoRes res){			
		ImGroupMsgReadInfo info = new ImGroupMsgReadInfo(res.mGrpId, res.mFldId, res.mSumMsgNum, res.mUpdateTime);
		saveGroupMsgReadInfo(info);
		IMLog.info(this, "gid=%d,fid=%d,popinfo sumnum=%d updatetime=%d", 
				res.mGrpId,res.mFldId,res.mSumMsgNum,res.mUpdateTime);
	}
	
	/**
	 * Records the arrival time for the folder before storing the message. A message whose sender
	 * is the current user moves the folder's read mark to that message's timestamp.
	 */
	private void processImGChatGroupMsgRecv(int what, ImEvtRecvGChatMsg res){
		addGroupMsgReadInfo(res.mGroupId,res.mFolderId, res.mSendTime);
		
		long uid = NumberUtils.uint32ToLong(res.mSenderUid);
		saveGroupMsg(mCurUID,uid, res.mGroupId, res.mFolderId, res.mSendTime, res.mTimeStamp, res.mSeqId);
		if(uid == mCurUID){
			updateGroupMsgReadStatus(res.mGroupId, res.mFolderId, res.mTimeStamp);
		}
	}
	
	private void processImGChatSyncReadInfoRecv(int what, ImEvtSyncGChatReadInfo res){
		for(FolderReadInfo info : res.mReadInfo){
			// The update time is multiplied by 1,000,000 before being used as the read timestamp.
			updateGroupMsgReadStatus(info.mGrpID, info.mFldrID, info.mUpdateTime*1000*1000);
		}
	}
	
	/**
	 * Stores the confirmed own message with the current user as both owner and sender, then moves
	 * the folder's read mark to its timestamp.
	 */
	private void processImGChatSendRes(int what, ImEvtSendGChatMsgRes res){
		saveGroupMsg(mCurUID, mCurUID, res.mGroupId, res.mFolderId, res.mSendTime, res.mTimeStamp, res.mSeqId);
		updateGroupMsgReadStatus(res.mGroupId, res.mFolderId, res.mTimeStamp);
	}
	
	/**
	 * Applies the read positions locally first, then sends an upload request and a sync request
	 * for each batch. A null from subpackageCollection means the whole list is sent as a single
	 * pair.
	 */
	private void processImGChatUploadSyncReadInfo(int what,ImReqUpLoadGChatMsgReadInfo req){
		for(FolderReadInfo info : req.mFolderReadInfo){
			updateGroupMsgReadStatus(info.mGrpID, info.mFldrID, info.mUpdateTime*1000*1000);
		}
		
		@SuppressWarnings("unchecked")
		ArrayList<ArrayList<FolderReadInfo>> subInfos = PacketHelper.subpackageCollection(req.mFolderReadInfo);
		if(subInfos==null){
			ImReqUpLoadGChatMsgReadInfo pk = new ImReqUpLoadGChatMsgReadInfo(mTokenIMEI, req.mFolderReadInfo);
			IImProtoMgr.instance().getChannel().sendRequest(pk);
			ImReqSyncGChatReadInfo pk2 = new ImReqSyncGChatReadInfo(0, req.mFolderReadInfo);
			IImProtoMgr.instance().getChannel().sendRequest(pk2);
		}else{
			for(ArrayList<FolderReadInfo> iter : subInfos){
				ImReqUpLoadGChatMsgReadInfo pk = new ImReqUpLoadGChatMsgReadInfo(mTokenIMEI, iter);
				IImProtoMgr.instance().getChannel().sendRequest(pk);
				ImReqSyncGChatReadInfo pk2 = new ImReqSyncGChatReadInfo(0, iter);
				IImProtoMgr.instance().getChannel().sendRequest(pk2);
			}
		}
	}
	
	private void getBuddyList() {
		ImReqGetBuddyList pk = new ImReqGetBuddyList();
		IImProtoMgr.instance().getChannel().sendRequest(pk);
	}
	
	private void getGroupList() {
		ImReqGetGroupList pk = new ImReqGetGroupList();
		IImProtoMgr.instance().getChannel().sendRequest(pk);
	}
	
	private void getMyImId(){
		ImReqGetMyImId pk = new ImReqGetMyImId();
		IImProtoMgr.instance().getChannel().sendRequest(pk);
	}
	
	/**
	 * Unlike the other request senders, this one returns silently when the module or its channel
	 * is null. The uid is narrowed to 32 bits for the request.
	 */
	private void getUserDetailInfo(long uid){
		if(IImProtoMgr.instance() == null){
			IMLog.info(this, "error im module null");
			return;
		}
		if(IImProtoMgr.instance().getChannel() == null){
			IMLog.info(this, "error im channel null");
			return;
		}
		int uid32 = NumberUtils.longToUint32ForCpp(uid);
		ImReqGetUserDetailInfo pk = new ImReqGetUserDetailInfo(uid32);
		IImProtoMgr.instance().getChannel().sendRequest(pk);
	}
	
	private void getAddMeReqList(){
		ImReqGetAddMeReqList pk = new ImReqGetAddMeReqList();
		IImProtoMgr.instance().getChannel().sendRequest(pk);
	}

	private void getPeerHandleMyAddFriendReq(){
		ImReqGetPeerHandleMyAddFriendReq pk = new ImReqGetPeerHandleMyAddFriendReq();
		IImProtoMgr.instance().getChannel().sendRequest(pk);
	}

	private void getBuddiesAddMeResultlList(){
		ImReqGetBuddiesAddMeResultlList pk = new ImReqGetBuddiesAddMeResultlList();
		IImProtoMgr.instance().getChannel().sendRequest(pk);
	}
	
	
	/**
	 * Estimates the request size as 400 plus 4 and the value length for each context entry, and
	 * drops the whole request at 8172 or more. One "taskId" context gives 400 + 4 + 6 = 410. The
	 * uids are split into batches that share the same context map, and a null split sends nothing.
	 */
	private void getBaseUserInfo(Collection<Long> uids,Map<Long, String> contexts){
		if(uids != null){
			int bodyLen = 400;
			Map<Integer, String> contexts32 = new TreeMap<Integer, String>();
			if(contexts != null){
				for(Entry<Long, String> iter : contexts.entrySet()){
					bodyLen += 4;
					if(iter.getValue() != null){
						bodyLen += iter.getValue().length();
					}
					contexts32.put(NumberUtils.longToUint32ForCpp(iter.getKey()), iter.getValue());
				}
			}
			
			if(bodyLen >= 8172){
				IMLog.info(this, "error args overload");
				return ;
			}
			
			ArrayList<ArrayList<Integer>> subUids = PacketHelper.subpackageUidCollection(uids);
			if(subUids == null){
				return;
			}
			
			for(ArrayList<Integer> iter : subUids){
				ImReqGetBatchUserBaseInfo pk = new ImReqGetBatchUserBaseInfo(iter,contexts32);
				IImProtoMgr.instance().getChannel().sendRequest(pk);
			}
		}else{
			IMLog.info(this, "noting to do");
		}
	}
	
	
	private void getBuddyRemarkList(){
		ImReqGetBuddyRemarkList pk = new ImReqGetBuddyRemarkList();
		IImProtoMgr.instance().getChannel().sendRequest(pk);
	}
	
	private void getGrpOfflineAction(){
		ImReqGetGrpOfflineAction pk = new ImReqGetGrpOfflineAction();
		IImProtoMgr.instance().getChannel().sendRequest(pk);
	}
	
	/**
	 * Reloads the max sequence, then asks the database which buddies have unread messages. A null
	 * list from IMFP.toIntegerList sends one request with an empty uid list; otherwise one request
	 * is sent per batch, each carrying the same sequence pair.
	 */
	private void doImLoginPullMsg(){
		queryMaxSeq();
		IMLog.info(this, "doImLoginPullMsg to pull offline msg from server,seqId=%d,seqIdEx=%d", 
				mMaxSeq.mSeqId,mMaxSeq.mSeqIdEx);
		Set<Long> unreadUsers = queryUnReadUsers(mBuddyList);
		List<Integer> spEmpty = IMFP.toIntegerList(unreadUsers);
		if(spEmpty == null){
			ArrayList<Integer> tmp = new ArrayList<Integer>();
			ImReqLoginPullImMsg spReq = new ImReqLoginPullImMsg(
					NumberUtils.longToUint32ForCpp(mCurUID),mMaxSeq.mSeqId,mMaxSeq.mSeqIdEx,tmp);
			IImProtoMgr.instance().getChannel().sendRequest(spReq);
		}else {
			ArrayList<ArrayList<Integer>> pks = PacketHelper.subpackageCollection(spEmpty);
			for(ArrayList<Integer> iter : pks){
				ImReqLoginPullImMsg spReq = new ImReqLoginPullImMsg(
						NumberUtils.longToUint32ForCpp(mCurUID),mMaxSeq.mSeqId,mMaxSeq.mSeqIdEx,iter);
				IImProtoMgr.instance().getChannel().sendRequest(spReq);
			}
		}
	}
	
	/**
	 * Both values must lie between 0 and the unsigned 32-bit maximum, or the pull is only logged.
	 * Valid values are narrowed to ints for the request.
	 */
	private void pullImMsg(long seqId,long seqIdEx){
		if((seqId >= 0 && seqId <= NumberUtils.maxUint32()) 
				&& (seqIdEx >= 0 && seqIdEx <= NumberUtils.maxUint32())){
			
			int seqId32 = NumberUtils.longToUint32ForCpp(seqId);
			int seqIdEx32 = NumberUtils.longToUint32ForCpp(seqIdEx);
			ImReqPullImMsg pk = new ImReqPullImMsg(seqId32, seqIdEx32);
			IImProtoMgr.instance().getChannel().sendRequest(pk);
		}else{
			IMLog.info(this, "pullImMsg: SeqId=%d SeqIdEx=%d invalid", seqId, seqIdEx);
		}
	}
	
	private void getAllGroupReadMsgInfo(){
		ImReqGetAllGroupMsgReadCnt pk = new ImReqGetAllGroupMsgReadCnt();
		IImProtoMgr.instance().getChannel().sendRequest(pk);
	}
	
	/**
	 * Returns one entry per folder in ascending folder-id order. A folder with no stored row gets
	 * a zero message sum and a zero update time, so its unread fetch starts from nothing.
	 */
	private ArrayList<ImGroupMsgReadInfo> getAllGroupLocalReadInfo(){
		Map<Integer, ImGroupMsgReadInfo> dbAllInfos = mDBHelper.queryAllGroupMsgReadInfo();
		ArrayList<ImGroupMsgReadInfo> list = new ArrayList<ImGroupMsgReadInfo>();
		for(Entry<Integer, Integer> iter : mFolder2GroupList.entrySet()){
			ImGroupMsgReadInfo info = dbAllInfos.get(iter.getKey());
			if(info != null){
				list.add(info);
			}else {
				list.add(new ImGroupMsgReadInfo(iter.getValue(), iter.getKey(), 0, 0L));
			}
		}
		
		return list;
	}
	
	/**
	 * Sends the first 50 entries now and reposts the rest after 2000 ms, and the reposted call
	 * applies the same split. For example, 120 entries go out as 50 now, 50 after 2 s and 20 after
	 * 4 s.
	 */
	private void getAllGroupUnReadMsg(ArrayList<ImGroupMsgReadInfo> infos){
		final ArrayList<ImGroupMsgReadInfo> delayGets = new ArrayList<ImGroupMsgReadInfo>();
		for(int i=0;i<infos.size();i++){
			ImGroupMsgReadInfo iter = infos.get(i);
			if(i >= 50){
				delayGets.add(iter);
			}else {
				getGroupUnReadMsgByTimeStamp(iter.mGid, iter.mFid, iter.mMsgSum, iter.mUpdateTime);
			}
		}
		if(!delayGets.isEmpty()){
			postDelayed(new Runnable() {
				@Override
				public void run() {
					getAllGroupUnReadMsg(delayGets);
				}
			}, 2000);
		}
	}
	
	private void getGroupUnReadMsgByTimeStamp(int gid,int fid,int sum,long uptime){
		// Uses a fixed value of 20 and narrows the update time to int.
		ImReqGetGrpChatUnreadMsgByTimestamp pk = new ImReqGetGrpChatUnreadMsgByTimestamp(gid,fid,20,sum,(int)uptime);
		IImProtoMgr.instance().getChannel().sendRequest(pk);
	}
	
	/**
	 * Compares seqId first and seqIdEx only as a tie-break, and persists only a strictly greater
	 * pair. With (10,5) stored, (11,0) and (10,6) are saved, while (10,5) and (9,99) are only
	 * logged. A null cache saves nothing.
	 */
	private void updateMaxSeq(int seqId,int seqIdEx){
		if(mMaxSeq != null){
			IMLog.info(this, "previous seqId=%d,seqIdEx=%d", mMaxSeq.mSeqId,mMaxSeq.mSeqIdEx);
			if(seqId > mMaxSeq.mSeqId){
				mMaxSeq.mSeqId = seqId;
				mMaxSeq.mSeqIdEx = seqIdEx;
				mDBHelper.saveMaxSeq(mMaxSeq);
			}else if((seqId == mMaxSeq.mSeqId) && (seqIdEx > mMaxSeq.mSeqIdEx)){
				mMaxSeq.mSeqId = seqId;
				mMaxSeq.mSeqIdEx = seqIdEx;
				mDBHelper.saveMaxSeq(mMaxSeq);
			}else {
				IMLog.info(this, "server max seqId=%d,seqIdEx=%d", seqId,seqIdEx);
			}
		}else {
			IMLog.info(this, "current max seq null,error!");
		}
	}
	
	/**
	 * Passes the current cache, possibly null, to the helper and keeps whatever it returns.
	 * processImNewMsgNotify and doImLoginPullMsg read fields of the result directly.
	 */
	private void queryMaxSeq() {
		if(mMaxSeq == null){
			IMLog.info(this, "current max seq null");
		}else {
			IMLog.info(this, "current max seqId=%d,seqIdEx=%d", mMaxSeq.mSeqId,mMaxSeq.mSeqIdEx);
		}
		mMaxSeq = mDBHelper.queryMaxSeq(mMaxSeq);
	}
	
	/**
	 * The helper returns the unread count and the last read message for the receiver. Both are
	 * logged and posted to the UI as code 80003, so the second element is read unconditionally.
	 */
	private void save1v1SendMsg(long receiverUid,boolean isFriend,byte textType, int localSeqId,int sendTime){
		IMLog.info(this, "save send msg,toUid=%d,isBuddy=%b,localSeqId=%d,sendTime=%d", 
				receiverUid,isFriend,localSeqId,sendTime);
		Pair<Integer, ClientImChatMsg> unreadInfo = mDBHelper.save1v1SendMsg(receiverUid, isFriend, textType, localSeqId, sendTime);
		IMLog.info(this, "save send msg,toUid=%d,unReadNum=%d,lastReadMsg localSeqId=%d sendTime=%d", 
				receiverUid,unreadInfo.first,unreadInfo.second.mSeqId,unreadInfo.second.mSendTime);
		ImEvtUnReadMsgNumNotify notify = new ImEvtUnReadMsgNumNotify(receiverUid, unreadInfo.first, unreadInfo.second);
		IImProtoMgr.instance().sendEvent2UIHandler(80003, notify);
	}
	
	/**
	 * readedSeq is null for online pulls and comes from the server's read map on login pulls. The
	 * resulting unread count is posted as 80003.
	 */
	private void save1v1RecvMsg(long fromUid,boolean isFriend,ArrayList<ClientImChatMsg> msgs,ChatSequence readedSeq){
		IMLog.info(this, "save recv msg,toUid=%d,isBuddy=%b,size=%d", fromUid,isFriend,msgs.size());
		Pair<Integer,ClientImChatMsg> unreadInfo = mDBHelper.save1v1RecvMsg(fromUid, isFriend, msgs, readedSeq);
		IMLog.info(this, "save recv msg,toUid=%d,unReadNum=%d,lastReadMsg localSeqId=%d sendTime=%d", 
				fromUid,unreadInfo.first,unreadInfo.second.mSeqId,unreadInfo.second.mSendTime);
		ImEvtUnReadMsgNumNotify notify = new ImEvtUnReadMsgNumNotify(fromUid, unreadInfo.first, unreadInfo.second);
		IImProtoMgr.instance().sendEvent2UIHandler(80003, notify);
	}
	
	private void uploadReadInfoToUpdate1v1Msg(long target,boolean isFriend,ChatSequence readed){	
		IMLog.info(this, "upload and update msg readinfo,toUid=%d,isBuddy=%b,seqId=%d,seqIdEx=%d", 
				target, isFriend,readed.mSeqId,readed.mSeqIdEx);
		Pair<Integer, ClientImChatMsg> unreadInfo = mDBHelper.uploadReadInfoToUpdate1v1Msg(target, isFriend, readed);
		IMLog.info(this, "upload and update msg readinfo,toUid=%d,unReadNum=%d,lastReadMsg localSeqId=%d sendTime=%d", 
				target,unreadInfo.first,unreadInfo.second.mSeqId,unreadInfo.second.mSendTime);
		ImEvtUnReadMsgNumNotify notify = new ImEvtUnReadMsgNumNotify(target, unreadInfo.first, unreadInfo.second);
		IImProtoMgr.instance().sendEvent2UIHandler(80003, notify);
	}
	
	/**
	 * Applies a read position synced from another login, given as a local seq id, and posts the
	 * new unread count as 80003.
	 */
	private void recvSyncReadInfoToUpdate1v1Msg(long target,boolean isFriend,int readed){
		IMLog.info(this, "recv sync readinfo and update to local,toUid=%d,isBuddy=%b,localSeqId=%d", 
				target,isFriend,readed);
		Pair<Integer, ClientImChatMsg> unreadInfo = mDBHelper.recvSyncReadInfoToUpdate1v1Msg(target, isFriend, readed);
		IMLog.info(this, "recv sync readinfo and update to local,toUid=%d,unReadNum=%d,lastReadMsg localSeqId=%d sendTime=%d", 
				target,unreadInfo.first,unreadInfo.second.mSeqId,unreadInfo.second.mSendTime);
		ImEvtUnReadMsgNumNotify notify = new ImEvtUnReadMsgNumNotify(target,unreadInfo.first, unreadInfo.second);
		IImProtoMgr.instance().sendEvent2UIHandler(80003, notify);
	}
			
	/**
	 * Posts the unread count the database reports after the update, together with the timestamp
	 * used, as code 80004.
	 */
	private void updateGroupMsgReadStatus(int groupId,int folderId,long readTimeStamp){
		int unReadNum = mDBHelper.updateGroupMsgReadStatus(groupId, folderId, readTimeStamp);
		IMLog.info(this, "update group msg readinfo,gid=%d,fid=%d,readTimeStamp=%d", 
				groupId,folderId,readTimeStamp);
		ImEvtGrpUnReadMsgNumNotify notify = new ImEvtGrpUnReadMsgNumNotify(groupId, folderId, unReadNum, readTimeStamp);
		IImProtoMgr.instance().sendEvent2UIHandler(80004, notify);
	}
	
	/**
	 * This overload stores a batch from an unread fetch and posts the resulting count and read
	 * timestamp as 80004. The single-message overload below posts nothing.
	 */
	private void saveGroupMsg(long createrUid,int groupId,int folderId,ArrayList<ClientGChatMsgFormat> msgs){
		IMLog.info(this, "save group msgs and update readinfo,gid=%d,fid=%d,size=%d", groupId,folderId,msgs.size());
		Pair<Integer, Long> unreadInfo = mDBHelper.saveGroupMsg(createrUid, groupId, folderId, msgs);
		IMLog.info(this, "save group msgs and update readinfo,gid=%d,fid=%d,unReadNum=%d,readTimeStamp=%d", 
				groupId,folderId,unreadInfo.first, unreadInfo.second);
		ImEvtGrpUnReadMsgNumNotify notify = new ImEvtGrpUnReadMsgNumNotify(groupId, folderId, unreadInfo.first, unreadInfo.second);
		IImProtoMgr.instance().sendEvent2UIHandler(80004, notify);
	}

	private void addGroupMsgReadInfo(int groupId, int folderId, long timeStamp) {
		mDBHelper.addGroupMsgReadInfo(groupId, folderId, timeStamp);	
	}

	/**
	 * Goes on to fetch unread messages from locally stored read info, the same step the
	 * token-check result 1 takes directly.
	 */
	private void processImGChatAllGroupReadInfoRes(int what, ImEvtGetAllGroupMsgReadCntRes res){
		getAllGroupUnReadMsg(getAllGroupLocalReadInfo());
	}
	
	private void processImGChatGroupUnReadMsgRes(int what, ImEvtGetGrpChatUnreadMsgByTimestampRes res){
		saveGroupMsg(mCurUID, res.mGrpId, res.mFldId, res.mMsgs);
	}
	
	private void processImGChatSyncMsgRecv(int what, ImEvtGChatMutalLoginSyncMsg res){
		updateGroupMsgReadStatus(res.mGroupId, res.mFolderId, res.mTimeStamp);;
	}
	
	private Set<Long> queryUnReadUsers(Set<Long> buddyInfo) {
		return mDBHelper.queryUnReadUsers(buddyInfo);
	}

	private void saveGroupMsg(long mCurUID2, long senderUid, int groupId,
			int folderId, int sendTime, long timeStamp, int seqId) {
		mDBHelper.saveGroupMsg(mCurUID2, senderUid, groupId, folderId, sendTime, timeStamp, seqId);
	}

	private void saveGroupMsgReadInfo(ImGroupMsgReadInfo info) {
		mDBHelper.saveGroupMsgReadInfo(info);
	}

	private void saveGroupMsgReadInfoBatch(ArrayList<FolderReadInfo> infos) {
		mDBHelper.saveGroupMsgReadInfoBatch(infos);
	}
	
	/**
	 * Returns the current value and then increments it; a value of 1000 gives 1000 now and 1001 on
	 * the next call.
	 */
	public int getLocalSeqId(){
		return sLocalSeqId++;
	}
	
	public int getSyncSrvTimeDiffInSecond(){
		return sSrvTimeDiffInSecond;
	}
	
	/**
	 * Only result codes 200 and 202 start the list requests that the rest of the login flow waits
	 * on.
	 */
	private void processImLoginRes(int what,ImEvtLoginRes res){
		if(res.rescode == 200 || res.rescode == 202){
			getBuddyList();
			getGroupList();
		}
	}
	
	/**
	 * The diff is local seconds minus server seconds. The candidate id is the server time plus the
	 * larger diff when the previous diff was non-negative, which is local time when only the new
	 * diff is non-negative, and the server time when both are negative. With a previous diff of
	 * 20, local 1000 and server 990, the new diff is 10 and the candidate is 1010, which raises an
	 * id of 1003 to 1010.
	 */
	private void processImLoginSyncTimeRes(int what,ImEvtSyncServerTime res){
		int nowLocalTime = (int)(System.currentTimeMillis()/1000);
		int preTimeDiff = sSrvTimeDiffInSecond;
		sSrvTimeDiffInSecond = nowLocalTime - res.mSrvTime;
		int offset = sLocalSeqId;
		if(preTimeDiff >= 0){
			offset = (preTimeDiff >= sSrvTimeDiffInSecond) ? 
					preTimeDiff+res.mSrvTime:(sSrvTimeDiffInSecond+res.mSrvTime);
		}else if((sSrvTimeDiffInSecond >= 0)){
			offset = sSrvTimeDiffInSecond+res.mSrvTime;
		}else {
			offset = res.mSrvTime;
		}
		
		sLocalSeqId = (offset > sLocalSeqId) ? offset : sLocalSeqId;
		
		IMLog.info(this, "processImLoginSyncTimeRes preDiff=%d,nowDiff=%d,srvTime=%d,localSeqId=%d", 
				preTimeDiff,sSrvTimeDiffInSecond,res.mSrvTime,sLocalSeqId);
	}
	
	/**
	 * False when nothing was opened, after closeDBHelper, or when the writable open failed.
	 */
	public boolean isOpen(){
		return mDBHelper == null ? false : true;
	}
}
