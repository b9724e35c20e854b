/*
 * Decodes incoming group and folder event payloads into plain objects whose public fields the rest
 * of the client reads. ImGroupEvent itself holds no state; it only nests one static class per
 * event, and every class extends ImEvtChannelBase and sets its own distinct mEvtType code in its
 * constructor. A caller constructs the event, hands the raw bytes to unmarshall, and only then
 * reads the fields. Each unmarshall first lets the base class consume its part of the payload,
 * then pops this event's values in a fixed order that must match the sender's layout. Lists, sets
 * and maps of int user ids are rebuilt as Long-keyed collections through NumberUtils.uint32ToLong.
 */
package com.im.protocol.channel.group;

import com.im.base.NumberUtils;
import com.im.protocol.base.ImGroupProtocol.FolderDetailProp;
import com.im.protocol.base.ImGroupProtocol.FolderSimpleProp;
import com.im.protocol.base.ImGroupProtocol.FolderToRecvMode;
import com.im.protocol.base.ImGroupProtocol.GChannelBindInfo;
import com.im.protocol.base.ImGroupProtocol.GFidSet;
import com.im.protocol.base.ImGroupProtocol.GMemberDetailInfo;
import com.im.protocol.base.ImGroupProtocol.GMemberList;
import com.im.protocol.base.ImGroupProtocol.GMemberRole;
import com.im.protocol.base.ImGroupProtocol.GUidSet;
import com.im.protocol.base.ImGroupProtocol.GroupDetailProp;
import com.im.protocol.base.ImGroupProtocol.GroupSimpleProp;
import com.im.protocol.base.ImGroupProtocol.ServerFolderProps;
import com.im.protocol.base.ImUserInfo.UserIds;
import com.im.protocol.channel.ImChannelEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeMap;

/**
 * Namespace-only outer class: it declares no fields or methods of its own, and the nested classes
 * use the inherited ImEvtChannelBase as their common parent, so all decoding helpers (popInt,
 * popString16, popCollection, popMap and others) come from that base.
 */
public class ImGroupEvent extends ImChannelEvent
{
	/**
	 * Result of a group sign request: the sign is read as an int and boxed into a Long through
	 * NumberUtils.intToLong, followed by a context string.
	 */
	public static class ImEvtGetGroupSignRes extends ImEvtChannelBase
	{
		public Long mSign;
		public String mContext;
		public ImEvtGetGroupSignRes()
		{
			// Each constructor here only sets mEvtType; every other field stays at its Java
			// default (0, false or null) until unmarshall runs, so reading fields before that call
			// yields defaults rather than decoded data.
			mEvtType = 291;
		}
		public void unmarshall(byte[] payload)
		{
			// The base class must consume its header before any subclass pop; moving this call
			// later would shift every following field onto the wrong bytes.
			super.unmarshall(payload);
			mSign = NumberUtils.intToLong(popInt());
			// Uses the no-argument popString16, unlike the utf-8 and popString16UTF8 variants
			// elsewhere in this file; the variant must match how the sender encoded this string.
			mContext = popString16();
		}
	}
	/**
	 * Reply listing user ids for a group and folder; the uid list sits between the folder id and
	 * the result code, so the result code is the last value in the payload.
	 */
	public static class ImEvtNonGroupMemberRes extends ImEvtChannelBase
	{
		public int mGid;
		public int mFid;
		public Collection<Long> mUids;
		public int mResCode;
		public ImEvtNonGroupMemberRes()
		{
			mEvtType = 290;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGid = popInt();
			mFid = popInt();
			// The cast is unchecked; the elements are unboxed to int in the loop below, so a null
			// element would throw NullPointerException there.
			ArrayList<Integer> uids = (ArrayList<Integer>) popCollection(ArrayList.class, Integer.class);
			// A fresh ArrayList keeps the payload's order and any duplicate ids; an empty payload
			// list gives an empty, non-null mUids.
			mUids = new ArrayList<Long>();
			for(int uid : uids)
				mUids.add(NumberUtils.uint32ToLong(uid));
			// Read only after the whole list has been consumed; popping it earlier would take the
			// list's leading bytes as the result code.
			mResCode = popInt();
		}
	}
	/**
	 * Three plain ints in the order group id, member sum, result code; no conversion is applied,
	 * so mSum stays a signed int.
	 */
	public static class ImEvtGetGroupMemberSumRes extends ImEvtChannelBase
	{
		public int mGid;
		public int mSum;
		public int mResCode;
		public ImEvtGetGroupMemberSumRes()
		{
			mEvtType = 151;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGid = popInt();
			mSum = popInt();
			mResCode = popInt();
		}
	}
	/**
	 * Decodes a limit followed by a map from int key to FolderToRecvMode; popMap builds each value
	 * from the class passed in.
	 */
	public static class ImEvtDiscussionGroupListRes extends ImEvtChannelBase
	{
		public int mLimit;
		public Map<Integer, FolderToRecvMode> mGrpListToRecvMode;
		public ImEvtDiscussionGroupListRes()
		{
			mEvtType = 272;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mLimit = popInt();
			mGrpListToRecvMode = popMap(Integer.class, FolderToRecvMode.class);
		}
	}
	/**
	 * Dismissal event for a folder; unlike most events here the result code comes first, and the
	 * folder name is read last with popString16UTF8. All ids stay raw ints.
	 */
	public static class ImEvtDismissAppFld extends ImEvtChannelBase
	{
		public int mResCode;
		public int mGid;
		public int mFid;
		public int mReqUid;
		public String mFldName;
		public ImEvtDismissAppFld()
		{
			mEvtType = 195;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mResCode = popInt();
			mGid = popInt();
			mFid = popInt();
			mReqUid = popInt();
			mFldName = popString16UTF8();
		}
	}
	/**
	 * Join request for a folder: group id, folder id and requesting user id as raw ints, then the
	 * authentication message decoded as utf-8.
	 */
	public static class ImEvtJoinAppFolderRequest extends ImEvtChannelBase
	{
		public int mGid;
		public int mFid;
		public int mUid;
		public String mAuthMsg;
		public ImEvtJoinAppFolderRequest()
		{
			mEvtType = 194;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGid = popInt();
			mFid = popInt();
			mUid = popInt();
			mAuthMsg = popString16("utf-8");
		}
	}
	/**
	 * Broadcast after a pull-join is rejected; inviter and responding admin ids are widened to
	 * long, the reason is read as utf-8, and the invitee list closes the payload.
	 */
	public static class ImEvtRejectPullJoinAppGrpOrFldBroc extends ImEvtChannelBase
	{
		public int mGid;
		public int mFid;
		public int mType;
		public long mInviterId;
		public long mResponserAdminId;
		public String mReason;
		public Collection<Long> mInviteeUID;
		
		public ImEvtRejectPullJoinAppGrpOrFldBroc()
		{
			mEvtType = 193;
		}
		
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGid = popInt();
			mFid = popInt();
			mType = popInt();
			mInviterId = NumberUtils.uint32ToLong(popInt());
			mResponserAdminId = NumberUtils.uint32ToLong(popInt());
			mReason = popString16("utf-8");
			// Same unchecked-cast pattern as the other uid lists: the Integer list is only a
			// temporary, and mInviteeUID receives one widened Long per element in payload order.
			ArrayList<Integer> inviteeUids = (ArrayList<Integer>) popCollection(ArrayList.class, Integer.class);
			mInviteeUID = new ArrayList<Long>();
			for(int uid : inviteeUids)
				mInviteeUID.add(NumberUtils.uint32ToLong(uid));
		}
	}
	/**
	 * Reply to rejecting a pull-join; the payload order is gid, fid, requester, result code,
	 * inviter, which differs from the field declaration order, and none of the ids are widened.
	 */
	public static class ImEvtRejectPullJoinAppGrpOrFldRes extends ImEvtChannelBase
	{
		public int mGid;
		public int mFid;
		public int mResCode;
		public int mInviterId;
		public int mReqUid;
		public ImEvtRejectPullJoinAppGrpOrFldRes()
		{
			mEvtType = 192;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGid = popInt();
			mFid = popInt();
			mReqUid = popInt();
			mResCode = popInt();
			mInviterId = popInt();
		}
	}
	/**
	 * Reply to approving a pull-join; after the five ints comes a boolean, then the invitee uid
	 * list, so the boolean must be popped before the collection.
	 */
	public static class ImEvtApprovePullJoinAppGrpOrFldRes extends ImEvtChannelBase
	{
		public int mGid;
		public int mFid;
		public long mReqUid;
		public int mResCode;
		public long mInviterId;
		public int mInvType;
		public boolean mFromDefaultFolder;
		public Collection<Long> mInviteeUID;
		public ImEvtApprovePullJoinAppGrpOrFldRes()
		{
			mEvtType = 191;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGid = popInt();
			mFid = popInt();
			// Requester and inviter are widened through uint32ToLong, while gid, fid, result code
			// and invite type are kept as raw ints.
			mReqUid = NumberUtils.uint32ToLong(popInt());
			mResCode = popInt();
			mInviterId = NumberUtils.uint32ToLong(popInt());
			mInvType = popInt();
			mFromDefaultFolder = popBool();
			
			ArrayList<Integer> inviteeUids = (ArrayList<Integer>) popCollection(ArrayList.class, Integer.class);
			mInviteeUID = new ArrayList<Long>();
			for(int uid : inviteeUids)
				mInviteeUID.add(NumberUtils.uint32ToLong(uid));
		}
	}
	/**
	 * Pull-join request delivered to an admin: ids and two utf-8 messages, the invite type, then a
	 * map from invitee uid to a checksum.
	 */
	public static class ImEvtPullJoinAppGrpOrFldRequestToAdmin extends ImEvtChannelBase
	{
		public int mGid;
		public int mFid;
		public long mInviterId;
		public String mWelMsg;
		public String mExtMsg; // extra message
		public int mInvType;
		public Map<Long, Integer> mMapInviteeUidAndCheckSum;
		public ImEvtPullJoinAppGrpOrFldRequestToAdmin()
		{
			mEvtType = 190;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGid = popInt();
			mFid = popInt();
			mInviterId = NumberUtils.uint32ToLong(popInt());
			mWelMsg = popString16("utf-8");
			mExtMsg = popString16("utf-8");
			mInvType = popInt();

			// The map arrives keyed by int; it is copied into a Long-keyed TreeMap below so
			// callers can look invitees up by the same long ids used elsewhere.
			Map<Integer, Integer> uidAndCheckSum = popMap(Integer.class, Integer.class);
			// A TreeMap iterates in ascending order of the widened uid, not in payload order; an
			// empty payload map yields an empty map, never null.
			mMapInviteeUidAndCheckSum = new TreeMap<Long, Integer>();
			for(Entry<Integer,Integer> entry : uidAndCheckSum.entrySet())
				mMapInviteeUidAndCheckSum.put(NumberUtils.uint32ToLong(entry.getKey()), entry.getValue());
		}
	}
	/**
	 * Broadcast of a pull-join: requester and inviter widened, two utf-8 messages, the invite
	 * type, then the invitee uid list in payload order.
	 */
	public static class ImEvtPullJoinAppGrpOrFldBroc extends ImEvtChannelBase
	{
		public int mGid;
		public int mFid;
		public long mReqUid;
		public long mInviterId;
		public String mWelMsg;
		public String mExtMsg;
		public int mInvType;
		public Collection<Long> mInviteeUids;
		public ImEvtPullJoinAppGrpOrFldBroc()
		{
			mEvtType = 189;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGid = popInt();
			mFid = popInt();
			mReqUid = NumberUtils.uint32ToLong(popInt());
			mInviterId = NumberUtils.uint32ToLong(popInt());
			mWelMsg = popString16("utf-8");
			mExtMsg = popString16("utf-8");
			mInvType = popInt();
			
			ArrayList<Integer> inviteeUids = (ArrayList<Integer>) popCollection(ArrayList.class, Integer.class);
			mInviteeUids = new ArrayList<Long>();
			for(int uid : inviteeUids)
				mInviteeUids.add(NumberUtils.uint32ToLong(uid));
		}
	}
	/**
	 * Reply to a pull-join request carrying a per-invitee result map; each int uid key is widened
	 * and stored in a TreeMap with its int code unchanged.
	 */
	public static class ImEvtPullJoinAppGrpOrFldRes extends ImEvtChannelBase
	{
		public int mGid;
		public int mFid;
		public long mReqUid;
		public int mInvType;
		public Map<Long, Integer> mMapUidRCode;
		public ImEvtPullJoinAppGrpOrFldRes()
		{
			mEvtType = 188;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGid = popInt();
			mFid = popInt();
			mReqUid = NumberUtils.uint32ToLong(popInt());
			mInvType = popInt();
 			Map<Integer, Integer> map = popMap(Integer.class, Integer.class);
 			mMapUidRCode = new TreeMap<Long, Integer>();
 			for(Entry<Integer, Integer> entry : map.entrySet())
 				mMapUidRCode.put(NumberUtils.uint32ToLong(entry.getKey()), entry.getValue());
		}
	}
	/**
	 * Reply to a batch admin revoke; the result code precedes the admin uid list, and the list is
	 * rebuilt as widened Longs in payload order.
	 */
	public static class ImEvtRevokeAppGrpOrFldAdminBatchRes extends ImEvtChannelBase
	{
		public int mGid;
		public int mFid;
		public long mReqUid;
		public Collection<Long> mAdminUids;
		public int mResCode;
		public ImEvtRevokeAppGrpOrFldAdminBatchRes()
		{
			mEvtType = 187;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGid = popInt();
			mFid = popInt();
			mReqUid = NumberUtils.uint32ToLong(popInt());
			mResCode = popInt();
			
			ArrayList<Integer> admins = (ArrayList<Integer>) popCollection(ArrayList.class, Integer.class);
			mAdminUids = new ArrayList<Long>();
			for(int admin : admins)
				mAdminUids.add(NumberUtils.uint32ToLong(admin));
		}
	}
	/**
	 * Mirror of the batch revoke reply for adding admins: same field order, with the list stored
	 * in mNewAdminUids.
	 */
	public static class ImEvtAddAppGrpOrFldAdminBatchRes extends ImEvtChannelBase
	{
		public int mGid;
		public int mFid;
		public long mReqUid;
		public Collection<Long> mNewAdminUids;
		public int mResCode;
		public ImEvtAddAppGrpOrFldAdminBatchRes()
		{
			mEvtType = 186;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGid = popInt();
			mFid = popInt();
			mReqUid = NumberUtils.uint32ToLong(popInt());
			mResCode = popInt();
			
			ArrayList<Integer> admins = (ArrayList<Integer>) popCollection(ArrayList.class, Integer.class);
			mNewAdminUids = new ArrayList<Long>();
			for(int admin : admins)
				mNewAdminUids.add(NumberUtils.uint32ToLong(admin));
		}
	}
	/**
	 * Notification that members were copied from one folder to another in a group; the result code
	 * leads, the requester id is widened, and the copied uid list comes last.
	 */
	public static class ImEvtCopyGroupFolderMembersNotify extends ImEvtChannelBase
	{
		public int mResCode;
		public long mReqUid;
		public int mGid;
		public int mFromFid;
		public int mToFid;
		public Collection<Long> mUIDs;
		public ImEvtCopyGroupFolderMembersNotify()
		{
			mEvtType = 185;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mResCode = popInt();
			mReqUid = NumberUtils.uint32ToLong(popInt());
			mGid = popInt();
			mFromFid = popInt();
			mToFid = popInt();
			ArrayList<Integer> uIds = (ArrayList<Integer>) popCollection(ArrayList.class, Integer.class);
			mUIDs = new ArrayList<Long>();
			for(int u : uIds)
				mUIDs.add(NumberUtils.uint32ToLong(u));
		}
	}
	/**
	 * Two maps decoded back to back, joined folders first and admin folders second; both share the
	 * same key and value types, so swapping these pops would silently swap their contents.
	 */
	public static class ImEvtGetGroupFolderListRes extends ImEvtChannelBase
	{
		public int mResCode;
		public Map<Integer, GFidSet> mJoinedFlds;
		public Map<Integer, GFidSet> mAdminFlds;
		public ImEvtGetGroupFolderListRes()
		{
			mEvtType = 184;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mResCode = popInt();
			mJoinedFlds = popMap(Integer.class, GFidSet.class);
			mAdminFlds = popMap(Integer.class, GFidSet.class);
		}
	}
	/**
	 * Kick result for an app private group: the kicked uid list is read before the map of uids
	 * that were not kicked, each key widened and stored in a TreeMap.
	 */
	public static class ImEvtKickOutofAppPrivateGroupNotify extends ImEvtChannelBase
	{
		public int mGid;
		public long mReqUid;
		public int mResCode;
		public ArrayList<Long> mKickedUids;
		public Map<Long,Integer> mNotKick;
		public ImEvtKickOutofAppPrivateGroupNotify()
		{
			mEvtType = 163;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGid = popInt();
			mReqUid = NumberUtils.uint32ToLong(popInt());
			mResCode = popInt();
			ArrayList<Integer> kicks = (ArrayList<Integer>) popCollection(ArrayList.class, Integer.class);
			mKickedUids = new ArrayList<Long>();
			for(int i : kicks)
				mKickedUids.add(NumberUtils.uint32ToLong(i));
			// Keys are widened to Long; values pass through unchanged as ints.
			Map<Integer, Integer> notKick = popMap(Integer.class, Integer.class);
			mNotKick = new TreeMap<Long, Integer>();
			for(Entry<Integer,Integer> e : notKick.entrySet())
				mNotKick.put(NumberUtils.uint32ToLong(e.getKey()), e.getValue());
		}
	}
	/**
	 * Carries only a map from int key to FolderToRecvMode after the base header.
	 */
	public static class ImEvtGetAppPrivateGroupListRes extends ImEvtChannelBase
	{
		public Map<Integer, FolderToRecvMode> mGrpListToRecvMode;
		public ImEvtGetAppPrivateGroupListRes()
		{
			mEvtType = 183;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGrpListToRecvMode = popMap(Integer.class, FolderToRecvMode.class);
		}
	}
	/**
	 * Invitation to an app private group: the invitee list is widened in payload order, then a
	 * relationship map is rebuilt with widened keys in a TreeMap.
	 */
	public static class ImEvtInviteToAppPrivateGroupNotify extends ImEvtChannelBase
	{
		public int mGid;
		public int mResCode;
		public long mInviterUID;
		public Collection<Long> mSetInviteeUID;
		public int mChecksum;
		public Map<Long, Integer> mMapRelationship;
		
		public ImEvtInviteToAppPrivateGroupNotify()
		{
			mEvtType = 162;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGid = popInt();
			mResCode = popInt();
			mInviterUID = NumberUtils.uint32ToLong(popInt());
			ArrayList<Integer> uids = (ArrayList<Integer>) popCollection(ArrayList.class, Integer.class);
			mSetInviteeUID = new ArrayList<Long>();
			for(int u : uids)
				mSetInviteeUID.add(NumberUtils.uint32ToLong(u));
			Map<Integer, Integer> relations = popMap(Integer.class, Integer.class);
			mMapRelationship = new TreeMap<Long, Integer>();
			for(Entry<Integer,Integer> e : relations.entrySet())
				mMapRelationship.put(NumberUtils.uint32ToLong(e.getKey()), e.getValue());
		}
	}
	/**
	 * Quit notification read in the order result code, group id, operator uid, all raw ints.
	 */
	public static class ImEvtQuitAppPrivateGroupNotify extends ImEvtChannelBase
	{
		public int mGid;
		public int mOpUid;
		public int mResCode;
		public ImEvtQuitAppPrivateGroupNotify()
		{
			mEvtType = 161;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mResCode = popInt();
			mGid = popInt();
			mOpUid = popInt();
		}
	}
	/**
	 * New private group notification; the operator id is widened and popped before the limit, and
	 * the invitee list is the final value.
	 */
	public static class ImEvtNewAppPrivateGroupNotify extends ImEvtChannelBase
	{
		public int mGid;
		public int mResCode;
		public int mLimit;
		public long mOpUid;
		public Collection<Long> mSetInviteUids;
		public ImEvtNewAppPrivateGroupNotify()
		{
			mEvtType = 160;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGid = popInt();
			mResCode = popInt();
			mOpUid = NumberUtils.uint32ToLong(popInt());
			mLimit = popInt();
			ArrayList<Integer> uids = (ArrayList<Integer>) popCollection(ArrayList.class, Integer.class);
			mSetInviteUids = new ArrayList<Long>();
			for(int i : uids)
				mSetInviteUids.add(NumberUtils.uint32ToLong(i));
		}
	}
	/**
	 * Single-admin revoke notification; this and the next three classes share the layout gid, fid,
	 * requester, result code, admin uid, all kept as raw ints.
	 */
	public static class ImEvtRevokeAppGrpOrFldAdminNotify extends ImEvtChannelBase
	{
		public int mGid;
		public int mFid;
		public int mReqUid;
		public int mResCode;
		public int mAdminUid;
		public ImEvtRevokeAppGrpOrFldAdminNotify()
		{
			mEvtType = 150;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGid = popInt();
			mFid = popInt();
			mReqUid = popInt();
			mResCode = popInt();
			mAdminUid = popInt();
		}
	}
	/**
	 * Reply form of the single-admin revoke, with the same five-int layout as the notification
	 * above.
	 */
	public static class ImEvtRevokeAppGrpOrFldAdminRes extends ImEvtChannelBase
	{
		public int mGid;
		public int mFid;
		public int mReqUid;
		public int mResCode;
		public int mAdminUid;
		public ImEvtRevokeAppGrpOrFldAdminRes()
		{
			mEvtType = 149;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGid = popInt();
			mFid = popInt();
			mReqUid = popInt();
			mResCode = popInt();
			mAdminUid = popInt();
		}
	}
	/**
	 * Single-admin add notification; the last int is the new admin's uid.
	 */
	public static class ImEvtAddAppGrpOrFldAdminNotify extends ImEvtChannelBase
	{
		public int mGid;
		public int mFid;
		public int mReqUid;
		public int mResCode;
		public int mNewAdminUid;
		public ImEvtAddAppGrpOrFldAdminNotify()
		{
			mEvtType = 148;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGid = popInt();
			mFid = popInt();
			mReqUid = popInt();
			mResCode = popInt();
			mNewAdminUid = popInt();
		}
	}
	/**
	 * Reply form of the single-admin add, decoded identically to the notification above.
	 */
	public static class ImEvtAddAppGrpOrFldAdminRes extends ImEvtChannelBase
	{
		public int mGid;
		public int mFid;
		public int mReqUid;
		public int mResCode;
		public int mNewAdminUid;
		public ImEvtAddAppGrpOrFldAdminRes()
		{
			mEvtType = 147;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGid = popInt();
			mFid = popInt();
			mReqUid = popInt();
			mResCode = popInt();
			mNewAdminUid = popInt();
		}
	}
	/**
	 * Group dismissal event: result code, gid, fid and requester as raw ints, then the group name
	 * via popString16UTF8.
	 */
	public static class ImEvtDismissAppGrp extends ImEvtChannelBase
	{
		public int mResCode;
		public int mGid;
		public int mFid;
		public int mReqUid;
		public String mGrpName;
		public ImEvtDismissAppGrp()
		{
			mEvtType = 146;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mResCode = popInt();
			mGid = popInt();
			mFid = popInt();
			mReqUid = popInt();
			mGrpName = popString16UTF8();
		}
	}
	/**
	 * Logo URL update broadcast; the URL uses the no-argument popString16, and the result code is
	 * the final int rather than the first.
	 */
	public static class ImEvtGroupLogoUrlUpdateBroc extends ImEvtChannelBase
	{
		public int mGid;
		public int mFid;
		public int mUID;
		public String mUrl;
		public int mResCode;
		public ImEvtGroupLogoUrlUpdateBroc()
		{
			mEvtType = 182;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGid = popInt();
			mFid = popInt();
			mUID = popInt();
			mUrl = popString16();
			mResCode = popInt();
		}
	}
	/**
	 * Holds only a retry counter popped after the base header.
	 */
	public static class ImEvtGetAppGroupListTimeout extends ImEvtChannelBase
	{
		public int mTryCount;
		public ImEvtGetAppGroupListTimeout()
		{
			mEvtType = 181;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mTryCount = popInt();
		}
	}
	/**
	 * Same payload shape as the other group list replies here: one map from int key to
	 * FolderToRecvMode.
	 */
	public static class ImEvtGetAppGroupListRes extends ImEvtChannelBase
	{
		public Map<Integer,FolderToRecvMode> mGrpListToRecvMode;
		public ImEvtGetAppGroupListRes()
		{
			mEvtType = 180;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGrpListToRecvMode = popMap(Integer.class, FolderToRecvMode.class);
		}
	}
	/**
	 * Rejection broadcast with two raw user ids and a reason read by the no-argument popString16.
	 */
	public static class ImEvtRejectUserJoinAppGrpOrFldBroc extends ImEvtChannelBase
	{
		public int mGid;
		public int mFid;
		public int mRequesterUID;
		public int mResponserUID;
		public String mReason;
		public ImEvtRejectUserJoinAppGrpOrFldBroc()
		{
			mEvtType = 145;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGid = popInt();
			mFid = popInt();
			mRequesterUID = popInt();
			mResponserUID = popInt();
			mReason = popString16();
		}
	}
	/**
	 * Same layout as the app-group rejection broadcast above, under a different event code.
	 */
	public static class ImEvtRejectUserJoinGrpOrFldBroc extends ImEvtChannelBase
	{
		public int mGid;
		public int mFid;
		public int mRequesterUID;
		public int mResponserUID;
		public String mReason;
		public ImEvtRejectUserJoinGrpOrFldBroc()
		{
			mEvtType = 144;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGid = popInt();
			mFid = popInt();
			mRequesterUID = popInt();
			mResponserUID = popInt();
			mReason = popString16();
		}
	}
	/**
	 * Quit notification decoded as four ints with the result code first; mBecomeIndepent is not
	 * read by this unmarshall, so it keeps its default value.
	 */
	public static class ImEvtQuitAppGroupOrFolderNotify extends ImEvtChannelBase
	{
		public int mGid;
		public int mFid;
		public int mReqUid;
		public int mResCode;
		public boolean mBecomeIndepent;
		public ImEvtQuitAppGroupOrFolderNotify()
		{
			mEvtType = 143;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mResCode = popInt();
			mGid = popInt();
			mFid = popInt();
			mReqUid = popInt();
		}
	}
	/**
	 * Invitation reached through a channel: four ints, then the invitation and extra messages both
	 * decoded as utf-8.
	 */
	public static class ImEvtInviteToAppGroupFromChannel extends ImEvtChannelBase
	{
		public int mGid;
		public int mChannelId;
		public int mInviteeId;
		public int mCheckSum;
		public String mInvitationMsg;
		public String mExtMsg;
		public ImEvtInviteToAppGroupFromChannel()
		{
			mEvtType = 142;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGid = popInt();
			mChannelId = popInt();
			mInviteeId = popInt();
			mCheckSum = popInt();
			mInvitationMsg = popString16("utf-8");
			mExtMsg = popString16("utf-8");
		}
	}
	/**
	 * Invitation to a group or folder; the type int is read after both utf-8 strings, so it must
	 * remain the final pop.
	 */
	public static class ImEvtInviteUserToAppGroupOrFolder extends ImEvtChannelBase
	{
		public int mGid;
		public int mFid;
		public int mInviteeId;
		public int mInviterId;
		public int mCheckSum;
		public String mInvitationMsg;
		public String mExtMsg;
		public int mType;
		
		public ImEvtInviteUserToAppGroupOrFolder()
		{
			mEvtType = 141;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGid = popInt();
			mFid = popInt();
			mInviteeId = popInt();
			mInviterId = popInt();
			mCheckSum = popInt();
			mInvitationMsg = popString16("utf-8");
			mExtMsg = popString16("utf-8");
			mType = popInt();
		}
	}
	/**
	 * Fields are boxed Integer and Long, filled by autoboxing the popped ints; after unmarshall
	 * none of them are null.
	 */
	public static class ImEvtInviteJoinAppGrpOrFldRes extends ImEvtChannelBase
	{
		public Integer mType;
		public Integer mGid;
		public Integer mFid;
		public Long mReqUid;
		public Map<Long, Integer> mMapUidToResCode;
		public ImEvtInviteJoinAppGrpOrFldRes()
		{
			mEvtType = 140;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGid = popInt();
			mFid = popInt();
			mReqUid = NumberUtils.uint32ToLong(popInt());
			mType = popInt();
			// The int-keyed result map is copied into a TreeMap keyed by widened uid, so iteration
			// runs in ascending uid order.
			Map<Integer, Integer> m = popMap(Integer.class, Integer.class);
			mMapUidToResCode = new TreeMap<Long, Integer>();
			for(Entry<Integer, Integer> e : m.entrySet())
				mMapUidToResCode.put(NumberUtils.uint32ToLong(e.getKey()), e.getValue());
		}
	}
	/**
	 * Kick notification with the order: result code, gid, fid, requester (widened), folder name,
	 * private flag, kicked list, independent list, then the not-kicked map.
	 */
	public static class ImEvtKickAppGrpOrFldMemberNotify extends ImEvtChannelBase
	{
		public int mGid;
		public int mFid;
		public long mReqUid;
		public int mResCode;
		public ArrayList<Long> mKickedUids;
		public Map<Long, Integer> mNotKick;
		public ArrayList<Long> mIndepentUids;
		public String mFldName;
		public boolean mIsPrivate;
		public ImEvtKickAppGrpOrFldMemberNotify()
		{
			mEvtType = 139;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mResCode = popInt();
			mGid = popInt();
			mFid = popInt();
			mReqUid = NumberUtils.uint32ToLong(popInt());
			mFldName = popString16UTF8();
			mIsPrivate = popBool();
			ArrayList<Integer> kickedUids = (ArrayList<Integer>) popCollection(ArrayList.class, Integer.class);
			mKickedUids = new ArrayList<Long>();
			for(Integer i : kickedUids)
				mKickedUids.add(NumberUtils.uint32ToLong(i));
			// The second uid list is decoded right after the kicked list; both have the same
			// element type, so their order in the payload is the only thing telling them apart.
			ArrayList<Integer> IndepentUids = (ArrayList<Integer>) popCollection(ArrayList.class, Integer.class);
			mIndepentUids = new ArrayList<Long>();
			for(Integer i : IndepentUids)
				mIndepentUids.add(NumberUtils.uint32ToLong(i));
			Map<Integer, Integer> notKick = popMap(Integer.class, Integer.class);
			mNotKick = new TreeMap<Long, Integer>();
			for(Entry<Integer, Integer> e : notKick.entrySet())
				mNotKick.put(NumberUtils.uint32ToLong(e.getKey()), e.getValue());
			
		}
	}
	/**
	 * Reply form of the app kick; its payload order differs from the notification above, with a
	 * byte after the result code and the folder name and private flag at the very end.
	 */
	public static class ImEvtKickAppGrpOrFldMemberRes extends ImEvtChannelBase
	{
		public Byte mExt;
		public Long mReqUid;
		public int mGid;
		public int mFid;
		public int mResCode;
		public ArrayList<Long> mKickedUids;
		public Map<Long, Integer> mNotKick;
		public ArrayList<Long> mIndepentUids;
		public String mFldName;
		public boolean mIsPrivate;
		public ImEvtKickAppGrpOrFldMemberRes()
		{
			mEvtType = 138;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGid = popInt();
			mFid = popInt();
			mReqUid = NumberUtils.uint32ToLong(popInt());
			mResCode = popInt();
			// popByte fills the boxed Byte field by autoboxing, so mExt is non-null after
			// unmarshall.
			mExt = popByte();
			ArrayList<Integer> ku = (ArrayList<Integer>) popCollection(ArrayList.class, Integer.class);
			mKickedUids = new ArrayList<Long>();
			for(Integer i : ku)
				mKickedUids.add(NumberUtils.uint32ToLong(i));
			ArrayList<Integer> iu = (ArrayList<Integer>) popCollection(ArrayList.class, Integer.class);
			mIndepentUids = new ArrayList<Long>();
			for(Integer i : iu)
				mIndepentUids.add(NumberUtils.uint32ToLong(i));
			Map<Integer, Integer> notKick = popMap(Integer.class, Integer.class);
			mNotKick = new TreeMap<Long, Integer>();
			for(Entry<Integer, Integer> e : notKick.entrySet())
				mNotKick.put(NumberUtils.uint32ToLong(e.getKey()), e.getValue());
			mFldName = popString16UTF8();
			mIsPrivate = popBool();
		}
	}
	/**
	 * Accepted-invitation notification from a channel: result code first, then group, channel and
	 * invitee ids as raw ints.
	 */
	public static class ImEvtAcceptedInvitationToAppGroupFromChannelNotify extends ImEvtChannelBase
	{
		public int mGroupId;
		public int mChannelId;
		public int mInviteeId;
		public int mResCode;
		public ImEvtAcceptedInvitationToAppGroupFromChannelNotify()
		{
			mEvtType = 137;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mResCode = popInt();
			mGroupId = popInt();
			mChannelId = popInt();
			mInviteeId = popInt();
		}
	}
	/**
	 * Acceptance notice for a group or folder; six ints with the result code first, then a boolean
	 * as the last value.
	 */
	public static class ImEvtAcceptedInvitationToAppGroupOrFolderNotify extends ImEvtChannelBase
	{
		public int mGid;
		public int mFid;
		public int mInviteeId;
		public int mInviterId;
		public int mType;
		public int mResCode;
		public boolean mFromDefaultFolder;
		public ImEvtAcceptedInvitationToAppGroupOrFolderNotify()
		{
			mEvtType = 136;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mResCode = popInt();
			mGid = popInt();
			mFid = popInt();
			mInviteeId = popInt();
			mInviterId = popInt();
			mType = popInt();
			mFromDefaultFolder = popBool();
		}
	}
	/**
	 * Rejection of a join request; the reason is read with popString16UTF8 and a single byte
	 * reject type follows it.
	 */
	public static class ImEvtRejectUserJoinAppGrpOrFld extends ImEvtChannelBase
	{
		public int mGid;
		public int mFid;
		public int mRequesterUID;
		public int mResponserUID;
		public String mReason;
		public byte mRejectType;
		public ImEvtRejectUserJoinAppGrpOrFld()
		{
			mEvtType = 135;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGid = popInt();
			mFid = popInt();
			mRequesterUID = popInt();
			mResponserUID = popInt();
			mReason = popString16UTF8();
			mRejectType = popByte();
		}
	}
	/**
	 * Reply to rejecting a join: four raw ints and no reason string, unlike the broadcast and
	 * request forms.
	 */
	public static class ImEvtRejectUserJoinAppGrpOrFldRes extends ImEvtChannelBase
	{
		public int mGid;
		public int mFid;
		public int mRequesterUID;
		public int mResponserUID;
		public ImEvtRejectUserJoinAppGrpOrFldRes()
		{
			mEvtType = 134;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGid = popInt();
			mFid = popInt();
			mRequesterUID = popInt();
			mResponserUID = popInt();
		}
	}
	/**
	 * New member added to a group or folder; the boolean sits second, right after the result code,
	 * and a single byte add type ends the payload.
	 */
	public static class ImEvtAddNewUserToAppGroupOrFolder extends ImEvtChannelBase
	{
		public int mResCode;
		public boolean mFromDefaultFolder;
		public int mGroupId;
		public int mFolderId;
		public int mNewUid;
		public int mReqUid;
		public byte mAddType;
		
		public ImEvtAddNewUserToAppGroupOrFolder()
		{
			mEvtType = 133;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mResCode = popInt();
			mFromDefaultFolder = popBool();
			mGroupId = popInt();
			mFolderId = popInt();
			mNewUid = popInt();
			mReqUid = popInt();
			mAddType = popByte();
		}
	}
	/**
	 * Join reply with five ints followed by a one-byte add type; ids are not widened.
	 */
	public static class ImEvtJoinAppGroupOrFolderRes extends ImEvtChannelBase
	{
		public int mResCode;
		public int mUserId;
		public int mGroupId;
		public int mFolderId;
		public int mReqUid;
		public byte mAddType;
		
		public ImEvtJoinAppGroupOrFolderRes()
		{
			mEvtType = 132;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mResCode = popInt();
			mUserId = popInt();
			mGroupId = popInt();
			mFolderId = popInt();
			mReqUid = popInt();
			mAddType = popByte();
		}
	}
	/**
	 * Join request for an app group, without a folder id: gid, uid, then a utf-8 authentication
	 * message.
	 */
	public static class ImEvtJoinAppGroupRequest extends ImEvtChannelBase
	{
		public int mGid;
		public int mUid;
		public String mAuthMsg;
		
		public ImEvtJoinAppGroupRequest()
		{
			mEvtType = 131;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGid = popInt();
			mUid = popInt();
			mAuthMsg = popString16("utf-8");
		}
	}
	/**
	 * Creation notice carrying result code, group id, alias id and owner id as raw ints, in that
	 * order.
	 */
	public static class ImEvtNewAppGroupNotify extends ImEvtChannelBase
	{
		public int mResCode;
		public int mGid;
		public int mGrpAliasId;
		public int mOwnerId;
		public ImEvtNewAppGroupNotify()
		{
			mEvtType = 130;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mResCode = popInt();
			mGid = popInt();
			mGrpAliasId = popInt();
			mOwnerId = popInt();
		}
	}
	/**
	 * Same payload and conversions as ImEvtInviteJoinAppGrpOrFldRes, under its own event code.
	 */
	public static class ImEvtInviteJoinGrpOrFldRes extends ImEvtChannelBase
	{
		public Integer mType;
		public Integer mGid;
		public Integer mFid;
		public Long mReqUid;
		public Map<Long, Integer> mMapUidToResCode;
		public ImEvtInviteJoinGrpOrFldRes()
		{
			mEvtType = 122;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGid = popInt();
			mFid = popInt();
			mReqUid = NumberUtils.uint32ToLong(popInt());
			mType = popInt();
			Map<Integer, Integer> m = popMap(Integer.class, Integer.class);
			mMapUidToResCode = new TreeMap<Long, Integer>();
			for(Entry<Integer, Integer> e : m.entrySet())
				mMapUidToResCode.put(NumberUtils.uint32ToLong(e.getKey()), e.getValue());
		}
	}
	/**
	 * Import broadcast: gid, fid, widened requester, a channel id, a map from int folder key to
	 * GUidSet, then two uid sets.
	 */
	public static class ImEvtImportChannelBroc extends ImEvtChannelBase
	{
		public Integer mChannelShortId;
		public Integer mGid;
		public Integer mFid;
		public Long mReqUid;
		public Map<Integer, GUidSet> mMapFld2Uids;
		public Set<Long> mSetFromDefault;
		public Set<Long> mSetNewToGroup;
		public ImEvtImportChannelBroc()
		{
			mEvtType = 121;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGid = popInt();
			mFid = popInt();
			mReqUid = NumberUtils.uint32ToLong(popInt());
			mChannelShortId = popInt();
			mMapFld2Uids = popMap(Integer.class, GUidSet.class);
			// popCollection is asked for a Set; its elements are widened into a new HashSet, which
			// drops payload order, and the same temporary variable is reused for the second set.
			Set<Integer> tmpSet = (Set<Integer>) popCollection(Set.class, Integer.class);
			mSetFromDefault = new HashSet<Long>();
			for(Integer i : tmpSet)
				mSetFromDefault.add(NumberUtils.uint32ToLong(i));
			tmpSet = (Set<Integer>) popCollection(Set.class, Integer.class);
			mSetNewToGroup = new HashSet<Long>();
			for(Integer i : tmpSet)
				mSetNewToGroup.add(NumberUtils.uint32ToLong(i));
		}
	}
	/**
	 * Reply form of the import; the third int is the result code where the broadcast carries the
	 * requester id, while the remaining layout matches.
	 */
	public static class ImEvtImportChannelRes extends ImEvtChannelBase
	{
		public Integer mResCode;
		public Integer mGid;
		public Integer mFid;
		public Integer mChannelShortId;
		public Map<Integer, GUidSet> mMapFld2Uids;
		public Set<Long> mSetFromDefault;
		public Set<Long> mSetNewToGroup;
		public ImEvtImportChannelRes()
		{
			mEvtType = 120;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGid = popInt();
			mFid = popInt();
			mResCode = popInt();
			mChannelShortId = popInt();
			mMapFld2Uids = popMap(Integer.class, GUidSet.class);
			Set<Integer> tmpSet = (Set<Integer>) popCollection(Set.class, Integer.class);
			mSetFromDefault = new HashSet<Long>();
			for(Integer i : tmpSet)
				mSetFromDefault.add(NumberUtils.uint32ToLong(i));
			tmpSet = (Set<Integer>) popCollection(Set.class, Integer.class);
			mSetNewToGroup = new HashSet<Long>();
			for(Integer i : tmpSet)
				mSetNewToGroup.add(NumberUtils.uint32ToLong(i));
		}
	}
	/**
	 * A byte follows the group id, then a map from int uid to int count rebuilt as a Long-keyed
	 * TreeMap.
	 */
	public static class ImEvtGetImportChannelTimesRes extends ImEvtChannelBase
	{
		public int mGid;
		public byte mExt;
		public Map<Long, Integer> mMapTimes;
		public ImEvtGetImportChannelTimesRes()
		{
			mEvtType = 119;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGid = popInt();
			mExt = popByte();
			Map<Integer, Integer> m = popMap(Integer.class, Integer.class);
			mMapTimes = new TreeMap<Long, Integer>();
			for(Entry<Integer, Integer> e : m.entrySet())
				mMapTimes.put(NumberUtils.uint32ToLong(e.getKey()), e.getValue());
		}
	}
	/**
	 * One page of member ids; the list sits between the folder id and the result code, and
	 * popCollection is used without an explicit ArrayList cast here.
	 */
	public static class ImEvtGetGroupPageMembersRes extends ImEvtChannelBase
	{
		public int mGid;
		public int mFid;
		public int mResCode;
		public Collection<Long> mMembers;
		public ImEvtGetGroupPageMembersRes()
		{
			mEvtType = 118;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGid = popInt();
			mFid = popInt();
			Collection<Integer> members = popCollection(ArrayList.class, Integer.class);
			mMembers = new ArrayList<Long>();
			for(Integer i : members)
				mMembers.add(NumberUtils.uint32ToLong(i));
			mResCode = popInt();
		}
	}
	/**
	 * Page count reply; the page count is popped before the result code.
	 */
	public static class ImEvtGetGroupMemberPagesRes extends ImEvtChannelBase
	{
		public int mGid;
		public int mFid;
		public int mResCode;
		public int mPages;
		public ImEvtGetGroupMemberPagesRes()
		{
			mEvtType = 117;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGid = popInt();
			mFid = popInt();
			mPages = popInt();
			mResCode = popInt();
		}
	}
	/**
	 * Holds only the decoded list of GChannelBindInfo entries built by popCollection from the
	 * element class.
	 */
	public static class ImEvtGetBindGroupWithChannelInfoRes extends ImEvtChannelBase
	{
		public ArrayList<GChannelBindInfo> mBindInfo;
		public ImEvtGetBindGroupWithChannelInfoRes()
		{
			mEvtType = 116;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mBindInfo = (ArrayList<GChannelBindInfo>) popCollection(ArrayList.class, GChannelBindInfo.class);
		}
	}
	/**
	 * Bind reply decoded in the order gid, alias id, type, app id, which differs from the field
	 * declaration order.
	 */
	public static class ImEvtBindGroupWithChannelRes extends ImEvtChannelBase
	{
		public int mType;
		public int mGid;
		public int mAliasId;
		public int mAppId;
		public ImEvtBindGroupWithChannelRes()
		{
			mEvtType = 115;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGid = popInt();
			mAliasId = popInt();
			mType = popInt();
			mAppId = popInt();
		}
	}
	/**
	 * Kick reply for a group or folder: same layout as the app kick reply, plus a trailing map
	 * from uid to card name.
	 */
	public static class ImEvtKickGrpOrFldMemberRes extends ImEvtChannelBase
	{
		public long mReqUid;
		public int mGid;
		public int mFid;
		public int mResCode;
		public ArrayList<Long> mKickedUids;
		public Map<Long, Integer> mNotKick;
		public ArrayList<Long> mIndepentUids;
		public Map<Long, String> mCardName;
		public String mFldName;
		public boolean mIsPrivate;
		public Byte mExt;
		public ImEvtKickGrpOrFldMemberRes()
		{
			mEvtType = 114;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGid = popInt();
			mFid = popInt();
			mReqUid = NumberUtils.uint32ToLong(popInt());
			mResCode = popInt();
			mExt = popByte();
			ArrayList<Integer> tmpKickedUids = (ArrayList<Integer>) popCollection(ArrayList.class, Integer.class);
			mKickedUids = new ArrayList<Long>();
			for(int i : tmpKickedUids)
				mKickedUids.add(NumberUtils.uint32ToLong(i));
			ArrayList<Integer> tmpIndepentUids = (ArrayList<Integer>) popCollection(ArrayList.class, Integer.class);
			mIndepentUids = new ArrayList<Long>();
			for(int i : tmpIndepentUids)
				mIndepentUids.add(NumberUtils.uint32ToLong(i));
			Map<Integer, Integer> tmpNotKick = popMap(Integer.class, Integer.class);
			// The diamond infers TreeMap<Long, Integer> from the field type, so this matches the
			// explicit TreeMaps used elsewhere.
			mNotKick = new TreeMap<>();
			for(Entry<Integer, Integer> e : tmpNotKick.entrySet())
				mNotKick.put(NumberUtils.uint32ToLong(e.getKey()), e.getValue());
			mFldName = popString16UTF8();
			mIsPrivate = popBool();
			// Created before the map is popped, so mCardName is an empty TreeMap rather than null
			// when the payload map is empty.
			mCardName = new TreeMap<Long, String>();
			Map<Integer, String> tmpCardName = popMap(Integer.class, String.class);
			for(Entry<Integer, String> e : tmpCardName.entrySet())
				mCardName.put(NumberUtils.uint32ToLong(e.getKey()), e.getValue());
		}
	}
	/**
	 * Role list reply: after the group id come two maps keyed by int, first to GMemberRole, then
	 * to GMemberList.
	 */
	public static class ImEvtGetGrpOrFldRolelist extends ImEvtChannelBase
	{
		public int mGid;
		public Map<Integer, GMemberRole> mFldToUidRoles;
		public Map<Integer, GMemberList> mFldToMembers;
		
		public ImEvtGetGrpOrFldRolelist()
		{
			mEvtType = 113;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGid = popInt();
			mFldToUidRoles = popMap(Integer.class, GMemberRole.class);
			mFldToMembers = popMap(Integer.class, GMemberList.class);
		}
	}
	/**
	 * Admin revoke notification for a group or folder; same five-int layout as the app variants
	 * above.
	 */
	public static class ImEvtRevokeGrpOrFldAdminNotify extends ImEvtChannelBase
	{
		public int mGid;
		public int mFid;
		public int mReqUid;
		public int mResCode;
		public int mAdminUid;
		public ImEvtRevokeGrpOrFldAdminNotify()
		{
			mEvtType = 112;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGid = popInt();
			mFid = popInt();
			mReqUid = popInt();
			mResCode = popInt();
			mAdminUid = popInt();
		}
	}
	/**
	 * Reply form of the admin revoke, decoded identically to the notification.
	 */
	public static class ImEvtRevokeGrpOrFldAdminRes extends ImEvtChannelBase
	{
		public int mGid;
		public int mFid;
		public int mReqUid;
		public int mResCode;
		public int mAdminUid;
		public ImEvtRevokeGrpOrFldAdminRes()
		{
			mEvtType = 111;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGid = popInt();
			mFid = popInt();
			mReqUid = popInt();
			mResCode = popInt();
			mAdminUid = popInt();
		}
	}
	/**
	 * Admin add notification with gid, fid, requester, result code and new admin uid as raw ints.
	 */
	public static class ImEvtAddGrpOrFldAdminNotify extends ImEvtChannelBase
	{
		public int mGid;
		public int mFid;
		public int mReqUid;
		public int mResCode;
		public int mNewAdminUid;
		public ImEvtAddGrpOrFldAdminNotify()
		{
			mEvtType = 110;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGid = popInt();
			mFid = popInt();
			mReqUid = popInt();
			mResCode = popInt();
			mNewAdminUid = popInt();
		}
	}
	/**
	 * Reply form of the admin add; same five-int sequence.
	 */
	public static class ImEvtAddGrpOrFldAdminRes extends ImEvtChannelBase
	{
		public int mGid;
		public int mFid;
		public int mReqUid;
		public int mResCode;
		public int mNewAdminUid;
		public ImEvtAddGrpOrFldAdminRes()
		{
			mEvtType = 109;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGid = popInt();
			mFid = popInt();
			mReqUid = popInt();
			mResCode = popInt();
			mNewAdminUid = popInt();
		}
	}
	/**
	 * Quit notice for a discussion group: result code, group id, requester.
	 */
	public static class ImEvtQuitDiscussionGroupNotify extends ImEvtChannelBase
	{
		public int mGid;
		public int mReqUid;
		public int mResCode;
		public ImEvtQuitDiscussionGroupNotify()
		{
			mEvtType = 108;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mResCode = popInt();
			mGid = popInt();
			mReqUid = popInt();
		}
	}
	/**
	 * Invitation notice: result code, group id, widened inviter id, then the invited uid list in
	 * payload order.
	 */
	public static class ImEvtInviteJoinDiscussionGroupNotify extends ImEvtChannelBase
	{
		public int mGid;
		public long mInviteUid;
		public ArrayList<Long> mInvitedUids;
		public int mResCode;
		public ImEvtInviteJoinDiscussionGroupNotify()
		{
			mEvtType = 107;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mResCode = popInt();
			mGid = popInt();
			mInviteUid = NumberUtils.uint32ToLong(popInt());
			ArrayList<Integer> beInvited = (ArrayList<Integer>) popCollection(ArrayList.class, Integer.class);
			mInvitedUids = new ArrayList<Long>();
			for(Integer i : beInvited)
				mInvitedUids.add(NumberUtils.uint32ToLong(i));
		}
	}
	/**
	 * New discussion group notice, laid out like the invitation notice: result code, gid, widened
	 * operator id and a uid list.
	 */
	public static class ImEvtNewDiscussionGroupNotify extends ImEvtChannelBase
	{
		public int mGid;
		public long mOpUid;
		public ArrayList<Long> mUids;
		public int mResCode;
		public ImEvtNewDiscussionGroupNotify()
		{
			mEvtType = 106;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mResCode = popInt();
			mGid = popInt();
			mOpUid = NumberUtils.uint32ToLong(popInt());
			ArrayList<Integer> uids = (ArrayList<Integer>) popCollection(ArrayList.class, Integer.class);
			mUids = new ArrayList<Long>();
			for(Integer u : uids)
				mUids.add(NumberUtils.uint32ToLong(u));
		}
	}
	/**
	 * Here the detail list precedes the group id in the payload, so the collection pop must stay
	 * ahead of popInt.
	 */
	public static class ImEvtGetGMemberDetailInfoRes extends ImEvtChannelBase
	{
		public int mGid;
		public ArrayList<GMemberDetailInfo> mGmemInfo;
		public ImEvtGetGMemberDetailInfoRes()
		{
			mEvtType = 105;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGmemInfo = (ArrayList<GMemberDetailInfo>) popCollection(ArrayList.class, GMemberDetailInfo.class);
			mGid = popInt();
		}
	}
	/**
	 * Member info change decoded as gid, uid, nickname, sex as an int, four more strings, then a
	 * boolean; all strings use the no-argument popString16.
	 */
	public static class ImEvtGMemberInfoChange extends ImEvtChannelBase
	{
		public int mGid;
		public int mUid;
		public String mNickNameInGroup;
		public int mSex;
		public String mTel;
		public String mEmail;
		public String mAddress;
		public String mRemark;
		public boolean mIsAssist;
		public ImEvtGMemberInfoChange()
		{
			mEvtType = 104;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGid = popInt();
			mUid = popInt();
			mNickNameInGroup = popString16();
			mSex = popInt();
			mTel = popString16();
			mEmail = popString16();
			mAddress = popString16();
			mRemark = popString16();
			mIsAssist = popBool();
		}
	}
	/**
	 * Reply form of the member info update; identical to the change event except that the result
	 * code comes first.
	 */
	public static class ImEvtSetGMemberInfoRes extends ImEvtChannelBase
	{
		public int mGid;
		public int mUid;
		public String mNickNameInGroup;
		public int mSex;
		public String mTel;
		public String mEmail;
		public String mAddress;
		public String mRemark;
		public boolean mIsAssist;
		public int mResCode;
		public ImEvtSetGMemberInfoRes()
		{
			mEvtType = 103;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mResCode = popInt();
			mGid = popInt();
			mUid = popInt();
			mNickNameInGroup = popString16();
			mSex = popInt();
			mTel = popString16();
			mEmail = popString16();
			mAddress = popString16();
			mRemark = popString16();
			mIsAssist = popBool();
		}
	}
	/**
	 * Properties change notice; the payload order is group id, sender uid, then the
	 * string-to-string map, not the declaration order.
	 */
	public static class ImEvtNotifyGroupPropsChange extends ImEvtChannelBase
	{
		public int mGroupId;
		public Map<String, String> mUpdatedProps;
		public int mSenderUid;
		
		public ImEvtNotifyGroupPropsChange()
		{
			mEvtType = 101;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGroupId = popInt();
			mSenderUid = popInt();
			mUpdatedProps = popMap(String.class, String.class);
		}
	}
	/**
	 * Update reply: result code, group id, then the map of changed property names to values.
	 */
	public static class ImEvtUpdateGroupPropsRes extends ImEvtChannelBase
	{
		public int mResCode;
		public Map<String, String> mUpdatedProps;
		public int mGroupId;
		
		public ImEvtUpdateGroupPropsRes()
		{
			mEvtType = 100;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mResCode = popInt();
			mGroupId = popInt();
			mUpdatedProps = popMap(String.class, String.class);
		}
	}
	/**
	 * Alias reply ending with the alias string decoded as utf-8.
	 */
	public static class ImEvtSetGroupAliasRes extends ImEvtChannelBase
	{
		public int mResCode;
		public int mGroupId;
		public String mGroupAlias;
		
		public ImEvtSetGroupAliasRes()
		{
			mEvtType = 99;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mResCode = popInt();
			mGroupId = popInt();
			mGroupAlias = popString16("utf-8");
		}
	}
	/**
	 * Channel invitation accepted: result code, group, channel and invitee ids as four raw ints.
	 */
	public static class ImEvtAcceptedInvitationToGroupFromChannelNotify extends ImEvtChannelBase
	{
		public int mResCode;
		public int mGroupId;
		public int mChannelId;
		public int mInviteeId;
		
		public ImEvtAcceptedInvitationToGroupFromChannelNotify()
		{
			mEvtType = 98;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mResCode = popInt();
			mGroupId = popInt();
			mChannelId = popInt();
			mInviteeId = popInt();
		}
	}
	/**
	 * Channel invitation event; same layout as the app-group channel invitation under a different
	 * code.
	 */
	public static class ImEvtInviteToGroupFromChannel extends ImEvtChannelBase
	{
		public int mGid;
		public int mChannelId;
		public int mInviteeId;
		public int mCheckSum;
		public String mInvitationMsg;
		public String mExtMsg;
		
		public ImEvtInviteToGroupFromChannel()
		{
			mEvtType = 97;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGid = popInt();
			mChannelId = popInt();
			mInviteeId = popInt();
			mCheckSum = popInt();
			mInvitationMsg = popString16("utf-8");
			mExtMsg = popString16("utf-8");
		}
	}
	/**
	 * Folder join request: three ids and a utf-8 authentication message.
	 */
	public static class ImEvtJoinFolderRequest extends ImEvtChannelBase
	{
		public int mGid;
		public int mFid;
		public int mUid;
		public String mAuthMsg;
		
		public ImEvtJoinFolderRequest()
		{
			mEvtType = 96;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGid = popInt();
			mFid = popInt();
			mUid = popInt();
			mAuthMsg = popString16("utf-8");
		}
	}
	/**
	 * Group join request: group id, user id and a utf-8 authentication message.
	 */
	public static class ImEvtJoinGroupRequest extends ImEvtChannelBase
	{
		public int mGid;
		public int mUid;
		public String mAuthMsg;
		
		public ImEvtJoinGroupRequest()
		{
			mEvtType = 95;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGid = popInt();
			mUid = popInt();
			mAuthMsg = popString16("utf-8");
		}
	}
	/**
	 * Ban list: after the group id, a map from int key to UserIds decoded by popMap.
	 */
	public static class ImEvtGetGrpFldChatBanListNotify extends ImEvtChannelBase
	{
		public int mGid;
		public Map<Integer, UserIds> mGrpFldIdToUid;
		
		public ImEvtGetGrpFldChatBanListNotify()
		{
			mEvtType = 94;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGid = popInt();
			mGrpFldIdToUid = popMap(Integer.class, UserIds.class);
		}
	}
	/**
	 * Same layout as ImEvtAddNewUserToAppGroupOrFolder: result code, boolean, four ids, one
	 * add-type byte.
	 */
	public static class ImEvtAddNewUserToGroupOrFolder extends ImEvtChannelBase
	{
		public int mResCode;
		public boolean mFromDefaultFolder;
		public int mGroupId;
		public int mFolderId;
		public int mNewUid;
		public int mReqUid;
		public byte mAddType;
		
		public ImEvtAddNewUserToGroupOrFolder()
		{
			mEvtType = 93;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mResCode = popInt();
			mFromDefaultFolder = popBool();
			mGroupId = popInt();
			mFolderId = popInt();
			mNewUid = popInt();
			mReqUid = popInt();
			mAddType = popByte();
		}
	}
	/**
	 * Acceptance notice; same layout as the app-group form, ending with the default-folder
	 * boolean.
	 */
	public static class ImEvtAcceptedInvitationToGroupOrFolderNotify extends ImEvtChannelBase
	{
		public int mGid;
		public int mFid;
		public int mInviteeId;
		public int mInviterId;
		public int mType;
		public int mResCode;
		public boolean mFromDefaultFolder;
		
		public ImEvtAcceptedInvitationToGroupOrFolderNotify()
		{
			mEvtType = 91;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mResCode = popInt();
			mGid = popInt();
			mFid = popInt();
			mInviteeId = popInt();
			mInviterId = popInt();
			mType = popInt();
			mFromDefaultFolder = popBool();
		}
	}
	/**
	 * Invitation to a group or folder; the type is popped after both utf-8 messages.
	 */
	public static class ImEvtInviteUserToGroupOrFolder extends ImEvtChannelBase
	{
		public int mGid;
		public int mFid;
		public int mInviteeId;
		public int mInviterId;
		public int mCheckSum;
		public String mInvitationMsg;
		public String mExtMsg;
		public int mType; 
		
		public ImEvtInviteUserToGroupOrFolder()
		{
			mEvtType = 90;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGid = popInt();
			mFid = popInt();
			mInviteeId = popInt();
			mInviterId = popInt();
			mCheckSum = popInt();
			mInvitationMsg = popString16("utf-8");
			mExtMsg = popString16("utf-8");
			mType = popInt();
		}
	}
	/**
	 * Carries the group id and one ServerFolderProps value built by popMarshallable.
	 */
	public static class ImEvtNotifyNewFolder extends ImEvtChannelBase
	{
		public int mGid;
		public ServerFolderProps mFolderProps;
		public ImEvtNotifyNewFolder()
		{
			mEvtType = 89;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGid = popInt();
			// The folder props are decoded by popMarshallable as the class passed in. The group id
			// must be popped before it.
			mFolderProps = popMarshallable(ServerFolderProps.class);
		}
	}
	/**
	 * Folder creation broadcast of four raw ints, result code first.
	 */
	public static class ImEvtNewGroupFolderBroc extends ImEvtChannelBase
	{
		public int mResCode;
		public int mGid;
		public int mFid;
		public int mReqUid;
		public ImEvtNewGroupFolderBroc()
		{
			mEvtType = 88;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mResCode = popInt();
			mGid = popInt();
			mFid = popInt();
			mReqUid = popInt();
		}
	}
	/**
	 * Group creation notice: result code, group id, alias id, owner id.
	 */
	public static class ImEvtNewGroupNotify extends ImEvtChannelBase
	{
		public int mResCode;
		public int mGid;
		public int mGrpAliasId;
		public int mOwnerId;
		public ImEvtNewGroupNotify()
		{
			mEvtType = 87;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mResCode = popInt();
			mGid = popInt();
			mGrpAliasId = popInt();
			mOwnerId = popInt();
		}
	}
	/**
	 * Despite its field name, mGroupSimpleProp is typed FolderSimpleProp and is decoded through
	 * popMarshallable after the group id.
	 */
	public static class ImEvtNewFolderSimplePropsRes extends ImEvtChannelBase
	{
		public int mGid;
		public FolderSimpleProp mGroupSimpleProp;
		public ImEvtNewFolderSimplePropsRes()
		{
			mEvtType = 70;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGid = popInt();
			mGroupSimpleProp = popMarshallable(FolderSimpleProp.class);
		}
	}
	/**
	 * Holds one GroupDetailProp decoded directly after the base header, with no separate id.
	 */
	public static class ImEvtNewGroupDetialPropsRes extends ImEvtChannelBase
	{
		public GroupDetailProp mGroupDetailProp;
		public ImEvtNewGroupDetialPropsRes()
		{
			mEvtType = 69;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGroupDetailProp = popMarshallable(GroupDetailProp.class);
		}
	}
	/**
	 * One map from int key to logo URL string.
	 */
	public static class ImEvtGetGroupLogoUrlRes extends ImEvtChannelBase
	{
		public Map<Integer, String> mGroupLogoUrlMap;
		public ImEvtGetGroupLogoUrlRes()
		{
			mEvtType = 66;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGroupLogoUrlMap = popMap(Integer.class, String.class);
		}
	}
	/**
	 * One map from int key to alias string, same shape as the logo URL reply.
	 */
	public static class ImEvtGetGroupAliasRes extends ImEvtChannelBase
	{
		public Map<Integer, String> mGroupAliasMap;
		public ImEvtGetGroupAliasRes()
		{
			mEvtType = 62;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGroupAliasMap = popMap(Integer.class, String.class);
		}
	}
	/**
	 * Carries only a group id.
	 */
	public static class ImEvtAddGrpListRes extends ImEvtChannelBase
	{
		public int mGid;
		public ImEvtAddGrpListRes()
		{
			mEvtType = 61;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGid = popInt();
		}
	}
	/**
	 * Three raw ints in the order requester, group, folder.
	 */
	public static class ImEvtGrpFldUnbanMe extends ImEvtChannelBase
	{
		public int mReqUid;
		public int mGid;
		public int mFid;
		public ImEvtGrpFldUnbanMe()
		{
			mEvtType = 86;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mReqUid = popInt();
			mGid = popInt();
			mFid = popInt();
		}
	}
	/**
	 * Same three ints as the unban event, then an int reason code and a utf-8 custom reason.
	 */
	public static class ImEvtGrpFldBanMe extends ImEvtChannelBase
	{
		public int mReqUid;
		public int mGid;
		public int mFid;
		public int mBanReason;
		public String mCustReason;
		public ImEvtGrpFldBanMe()
		{
			mEvtType = 85;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mReqUid = popInt();
			mGid = popInt();
			mFid = popInt();
			mBanReason = popInt();
			mCustReason = popString16("utf-8");
		}
	}
	/**
	 * Verification reply: three ints, two 64-bit values from popInt64, then a string read by
	 * popString16UTF8.
	 */
	public static class ImEvtJoinGroupWithVerifyNotifyRes extends ImEvtChannelBase
	{
		public int mResCode;
		public int mGroupId;
		public int mTimestamp;
		public long mOldKey;
		public long mKey;
		public String mPngBin;
		
		public ImEvtJoinGroupWithVerifyNotifyRes()
		{
			mEvtType = 72;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mResCode = popInt();
			mGroupId = popInt();
			mTimestamp = popInt();
			mOldKey = popInt64();
			mKey = popInt64();
			mPngBin = popString16UTF8();
		}
	}
	/**
	 * Quit notice that, unlike the app variant, pops the mBecomeIndepent boolean as its final
	 * value.
	 */
	public static class ImEvtQuitGroupOrFolderNotify extends ImEvtChannelBase
	{
		public int mGid;
		public int mFid;
		public int mReqUid;
		public int mResCode;
		public boolean mBecomeIndepent;
		public ImEvtQuitGroupOrFolderNotify()
		{
			mEvtType = 84;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mResCode = popInt();
			mGid = popInt();
			mFid = popInt();
			mReqUid = popInt();
			mBecomeIndepent = popBool();
		}
	}
	/**
	 * Folder dismissal: result code, gid, fid, requester, then the folder name via
	 * popString16UTF8.
	 */
	public static class ImEvtDismissFld extends ImEvtChannelBase
	{
		public int mResCode;
		public int mGid;
		public int mFid;
		public int mReqUid;
		public String mFldName;
		public ImEvtDismissFld()
		{
			mEvtType = 83;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mResCode = popInt();
			mGid = popInt();
			mFid = popInt();
			mReqUid = popInt();
			mFldName = popString16UTF8();
		}
	}
	/**
	 * Join rejection with a UTF-8 reason followed by a one-byte reject type.
	 */
	public static class ImEvtRejectUserJoinGrpOrFld extends ImEvtChannelBase
	{
		public int mGid;
		public int mFid;
		public int mRequesterUID;
		public int mResponserUID;
		public String mReason;
		public byte mRejectType;
		public ImEvtRejectUserJoinGrpOrFld()
		{
			mEvtType = 82;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGid = popInt();
			mFid = popInt();
			mRequesterUID = popInt();
			mResponserUID = popInt();
			mReason = popString16UTF8();
			mRejectType = popByte();
		}
	}
	/**
	 * Rejection reply of four raw ints; its event code sits apart from the neighbouring codes but
	 * is still unique in this file.
	 */
	public static class ImEvtRejectUserJoinGrpOrFldRes extends ImEvtChannelBase
	{
		public int mGid;
		public int mFid;
		public int mRequesterUID;
		public int mResponserUID;
		public ImEvtRejectUserJoinGrpOrFldRes()
		{
			mEvtType = 123;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGid = popInt();
			mFid = popInt();
			mRequesterUID = popInt();
			mResponserUID = popInt();
		}
	}
	/**
	 * Group dismissal with two trailing UTF-8 strings, the group name first and the reason second.
	 */
	public static class ImEvtDismissGrp extends ImEvtChannelBase
	{
		public int mResCode;
		public int mGid;
		public int mReqUid;
		public String mGrpName;
		public String mReason;
		public ImEvtDismissGrp()
		{
			mEvtType = 81;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mResCode = popInt();
			mGid = popInt();
			mReqUid = popInt();
			mGrpName = popString16UTF8();
			mReason =popString16UTF8();
		}
	}
	/**
	 * Kick notification whose requester id stays a raw int, unlike the reply form, and which ends
	 * with a uid-to-card-name map.
	 */
	public static class ImEvtKickGrpOrFldMemberNotify extends ImEvtChannelBase
	{
		public int mGid;
		public int mFid;
		public int mReqUid;
		public int mResCode;
		public ArrayList<Long> mKickedUids;
		public Map<Long, Integer> mNotKick;
		public ArrayList<Long> mIndepentUids;
		public Map<Long, String> mCardName;
		public String mFldName;
		public boolean mIsPrivate;
		public ImEvtKickGrpOrFldMemberNotify()
		{
			mEvtType = 80;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mResCode = popInt();
			mGid = popInt();
			mFid = popInt();
			// Kept as a plain int rather than widened through uint32ToLong, so a caller comparing
			// it with the widened uids elsewhere must convert it first.
			mReqUid = popInt();
			mFldName = popString16UTF8();
			mIsPrivate = popBool();
			ArrayList<Integer> kickedUids = (ArrayList<Integer>) popCollection(ArrayList.class, Integer.class);
			mKickedUids = new ArrayList<Long>();
			for(int u : kickedUids)
				mKickedUids.add(NumberUtils.uint32ToLong(u));
			
			ArrayList<Integer> midepUids = (ArrayList<Integer>) popCollection(ArrayList.class, Integer.class);
			mIndepentUids = new ArrayList<Long>();
			for(int u : midepUids)
				mIndepentUids.add(NumberUtils.uint32ToLong(u));
			
			Map<Integer, Integer> notKick = popMap(Integer.class, Integer.class);
			mNotKick = new TreeMap<Long, Integer>();
			for(Entry<Integer, Integer> e : notKick.entrySet())
				mNotKick.put(NumberUtils.uint32ToLong(e.getKey()), e.getValue());
			
			// The final map's int uid keys are widened and stored in a TreeMap, so card names
			// iterate in ascending uid order.
			Map<Integer, String> cardName = popMap(Integer.class, String.class);
			mCardName = new TreeMap<Long, String>();
			for(Entry<Integer, String> e : cardName.entrySet())
				mCardName.put(NumberUtils.uint32ToLong(e.getKey()), e.getValue());
		}
	}
	/**
	 * Lookup reply by alias: five ints, then the group name decoded as utf-8.
	 */
	public static class ImEvtGetGroupByAlaisIdRes extends ImEvtChannelBase
	{
		public int mResCode;
		public int mGid;
		public int mGrpAlaisId;
		public int mOwner;
		public int mAuthMode;
		public String mGroupName;
		
		public ImEvtGetGroupByAlaisIdRes()
		{
			mEvtType = 46;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mResCode = popInt();
			mGid = popInt();
			mGrpAlaisId = popInt();
			mOwner = popInt();
			mAuthMode = popInt();
			mGroupName = popString16("utf-8");
		}
	}
	/**
	 * Holds only the retry counter popped after the base header.
	 */
	public static class ImEvtGetGroupListTimeout extends ImEvtChannelBase
	{
		public int mTryCount;
		public ImEvtGetGroupListTimeout()
		{
			mEvtType = 59;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mTryCount= popInt();
		}
	}
	/**
	 * Group list reply holding a single map from int key to FolderToRecvMode.
	 */
	public static class ImEvtGetGroupListRes extends ImEvtChannelBase
	{
		public Map<Integer, FolderToRecvMode> mGrpListToRecvMode;
		public ImEvtGetGroupListRes()
		{
			mEvtType = 60;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mGrpListToRecvMode = popMap(Integer.class, FolderToRecvMode.class);
		}
	}
	/**
	 * Receive-mode reply: result code, group id, folder id, mode, all raw ints.
	 */
	public static class ImEvtSetGrpMsgRcvModeRes extends ImEvtChannelBase
	{
		public int mResCode;
		public int mGroupId;
		public int mFolderId;
		public int mRecvMode;
		
		public ImEvtSetGrpMsgRcvModeRes()
		{
			mEvtType = 63;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mResCode = popInt();
			mGroupId = popInt();
			mFolderId = popInt();
			mRecvMode = popInt();
		}
	}
	/**
	 * Join reply with five ints and a one-byte add type, same layout as the app-group form.
	 */
	public static class ImEvtJoinGroupOrFolderRes extends ImEvtChannelBase
	{
		public int mResCode;
		public int mUserId;
		public int mGroupId;
		public int mFolderId;
		public int mReqUid;
		public byte mAddType;
		
		public ImEvtJoinGroupOrFolderRes()
		{
			mEvtType = 71;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mResCode = popInt();
			mUserId = popInt();
			mGroupId = popInt();
			mFolderId = popInt();
			mReqUid = popInt();
			mAddType = popByte();
		}
	}
	/**
	 * The result code becomes a boxed Long via NumberUtils.intToLong; the group id and a map from
	 * int key to FolderSimpleProp follow.
	 */
	public static class ImEvtGetFolderSimplePropertyRes extends ImEvtChannelBase
	{
		public Long mResCode;
		public int mGid;
		public Map<Integer, FolderSimpleProp> mFolderProps;
		
		public ImEvtGetFolderSimplePropertyRes()
		{
			mEvtType = 67;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mResCode = NumberUtils.intToLong(popInt());
			mGid = popInt();
			mFolderProps = popMap(Integer.class, FolderSimpleProp.class);
		}
	}
	/**
	 * Same layout as the simple-property reply, but the map values are FolderDetailProp.
	 */
	public static class ImEvtGetFolderDetailPropertyRes extends ImEvtChannelBase
	{
		public Long mResCode;
		public int mGid;
		public Map<Integer, FolderDetailProp> mFolderProps;
		
		public ImEvtGetFolderDetailPropertyRes()
		{
			mEvtType = 68;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mResCode = NumberUtils.intToLong(popInt());
			mGid = popInt();
			mFolderProps = popMap(Integer.class, FolderDetailProp.class);
		}
	}
	/**
	 * Result code as a boxed Long, then a map from int key to GroupSimpleProp, with no group id in
	 * between.
	 */
	public static class ImEvtGetGroupSimplePropertyRes extends ImEvtChannelBase
	{
		public Long mResCode;
		public Map<Integer, GroupSimpleProp> mGroupProps;
		
		public ImEvtGetGroupSimplePropertyRes()
		{
			mEvtType = 64;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mResCode = NumberUtils.intToLong(popInt());
			mGroupProps = popMap(Integer.class, GroupSimpleProp.class);
		}
	}
	/**
	 * Detail counterpart of the group simple-property reply, with map values decoded as
	 * GroupDetailProp.
	 */
	public static class ImEvtGetGroupDetailPropertyRes extends ImEvtChannelBase
	{
		public Long mResCode;
		public Map<Integer, GroupDetailProp> mGroupProps;
		public ImEvtGetGroupDetailPropertyRes()
		{
			mEvtType = 65;
		}
		public void unmarshall(byte[] payload)
		{
			super.unmarshall(payload);
			mResCode = NumberUtils.intToLong(popInt());
			mGroupProps = popMap(Integer.class, GroupDetailProp.class);
		}
	}
}
