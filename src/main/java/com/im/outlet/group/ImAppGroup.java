/*
 * Static helpers that turn app-group and folder operations into request objects and send each one
 * over the channel from IImProtoMgr.instance().getChannel(). Every method follows the same path:
 * convert any long user IDs to 32-bit ints with NumberUtils.longToUint32ForCpp, pass them and the
 * other arguments to one ImGroupRequest type, then call sendRequest once. The class keeps no state
 * of its own and every method returns void, so nothing here tells the caller whether a send got
 * through or what the server answered. Group and folder IDs, reason texts and flags are passed on
 * as given.
 */
package com.im.outlet.group;

import com.im.base.NumberUtils;
import com.im.outlet.IImProtoMgr;
import com.im.protocol.channel.group.ImGroupRequest.*;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class ImAppGroup extends ImGroup {

	/**
	 * lastUpdateTime goes into the request as given, with no conversion or range check.
	 */
	public static void getGroupList(int lastUpdateTime) {
		ImReqGetAppGroupList msg = new ImReqGetAppGroupList(lastUpdateTime);
		IImProtoMgr.instance().getChannel().sendRequest(msg);
	}
	
	/**
	 * The nine arguments reach ImReqNewAppGroup in the order they arrive, and the boxed Short and
	 * Integer values are never unboxed here, so a null is handed on as it is.
	 */
	public static void createNewGroup(String GroupName, String GroupDesc,
			String GroupNotice, Short Level, Short VerifyOff,
			Short GroupAllow, Short GroupPublic, Integer Category,
			String extData) {
		ImReqNewAppGroup msg = new ImReqNewAppGroup(GroupName, GroupDesc,
				GroupNotice, Level, VerifyOff, GroupAllow, GroupPublic, Category, extData);
		IImProtoMgr.instance().getChannel().sendRequest(msg);
	}

	public static void joinGroup(int groupId, String Reason) {
		ImReqJoinAppGroup msg = new ImReqJoinAppGroup(groupId, Reason);
		IImProtoMgr.instance().getChannel().sendRequest(msg);
	}
	
	/**
	 * One request type carries both IDs, and this method does not choose between leaving the group
	 * and leaving the folder.
	 */
	public static void quitGroupOrFolder(int groupId, int FolderId) {
		ImReqQuitAppGroupOrFolder msg = new ImReqQuitAppGroupOrFolder(groupId,
				FolderId);
		IImProtoMgr.instance().getChannel().sendRequest(msg);
	}
	
	public static void approveJoinGroupRequest(int groupid, long userid) {
		// longToUint32ForCpp gives the ID as a 32-bit int, or -1 when it is out of range.
		int UserId = NumberUtils.longToUint32ForCpp(userid);
		ImReqApproveJoinAppGroupRequest msg = new ImReqApproveJoinAppGroupRequest(
				groupid, UserId);
		IImProtoMgr.instance().getChannel().sendRequest(msg);
	}

	/**
	 * The numeric reason and ReasonStr are both sent, so a code and free text travel together;
	 * only the user ID is converted.
	 */
	public static void rejectJoinGroupRequest(int groupid, int reason,
			long UserID, String ReasonStr) {
		int UserId = NumberUtils.longToUint32ForCpp(UserID);
		ImReqRejectJoinAppGroupRequest msg = new ImReqRejectJoinAppGroupRequest(
				groupid, reason, UserId, ReasonStr);
		IImProtoMgr.instance().getChannel().sendRequest(msg);
	}

	/**
	 * A HashSet collects the converted IDs, so two longs that convert to the same int become one
	 * entry, and the set does not keep UserList's order.
	 */
	public static void inviteToJoinGrpOrFld(Integer GroupId, Integer FolderId,
			Set<Long> UserList, String Reason, String invitationCode, int appId) {
		HashSet<Integer> users = new HashSet<Integer>();
		// Each element is unboxed into a long, so a null entry or a null UserList throws
		// NullPointerException before any request is built.
		for (long userid : UserList) {
			users.add(NumberUtils.longToUint32ForCpp(userid));
		}
		ImReqInviteUserJoinAppGrpOrFld msg = new ImReqInviteUserJoinAppGrpOrFld(
				GroupId, FolderId, users, Reason, invitationCode, appId);
		IImProtoMgr.instance().getChannel().sendRequest(msg);
	}

	/**
	 * Only UserId is converted; invitationId, appId and anonymousRequest go into the request as
	 * ints.
	 */
	public static void acceptInvitationToJoinGrpOrFld(int GroupId,
			int FolderId, long UserId, int invitationId, int appId, int anonymousRequest) {
		int userId = NumberUtils.longToUint32ForCpp(UserId);
		ImReqAcceptAppInvitationToJoinGrpOrFld msg = new ImReqAcceptAppInvitationToJoinGrpOrFld(
				GroupId, FolderId, userId, invitationId, appId, anonymousRequest);
		IImProtoMgr.instance().getChannel().sendRequest(msg);
	}
	
	/**
	 * The inviter's ID is converted here, not the accepting user's, and no folder ID is sent on
	 * this path.
	 */
	public static void acceptInvitationToJoinGrpFromChannel(int groupId, long inviterId, 
			int groupCategory, int anonymousRequest){
		int InviterId = NumberUtils.longToUint32ForCpp(inviterId);
		ImReqAcceptAppInvitationToJoinGrpFromChannel msg = new ImReqAcceptAppInvitationToJoinGrpFromChannel(
				groupId, InviterId, groupCategory, anonymousRequest);
		IImProtoMgr.instance().getChannel().sendRequest(msg);
	}

	public static void rejectInvitationToJoinGrpOrFld(int GroupId,
			int FolderId, long userid, String ReasonStr, int ReasonId) {
		int userId = NumberUtils.longToUint32ForCpp(userid);
		ImReqRejectInvitationToJoinAppGrpOrFld msg = new ImReqRejectInvitationToJoinAppGrpOrFld(
				GroupId, FolderId, userId, ReasonStr, ReasonId);
		IImProtoMgr.instance().getChannel().sendRequest(msg);
	}
	
	public static void rejectInvitationToJoinGrpFromChannel(int groupId, long inviterId, 
			String reason){
		int InviterId = NumberUtils.longToUint32ForCpp(inviterId);
		ImReqRejectInvitationToJoinAppGrpFromChannel msg = new ImReqRejectInvitationToJoinAppGrpFromChannel(
				groupId, InviterId, reason);
		IImProtoMgr.instance().getChannel().sendRequest(msg);
	}

	/**
	 * An ArrayList is used, so unlike inviteToJoinGrpOrFld the converted IDs keep UserList's
	 * iteration order and duplicates; an empty collection still sends a request with an empty
	 * list.
	 */
	public static void kickUserOutOfGroupFolder(Integer GroupId,
			Integer FolderId, Collection<Long> UserList) {
		ArrayList<Integer> users = new ArrayList<Integer>();
		for (long userid : UserList) {
			users.add(NumberUtils.longToUint32ForCpp(userid));
		}
		ImReqKickUserOutOfAppGrpOrFld msg = new ImReqKickUserOutOfAppGrpOrFld(
				GroupId, FolderId, users);
		IImProtoMgr.instance().getChannel().sendRequest(msg);
	}

	public static void dismissGroup(Integer GroupId, String ReasonStr) {
		ImReqDelAppGroupOrFolder msg = new ImReqDelAppGroupOrFolder(GroupId,
				ReasonStr);
		IImProtoMgr.instance().getChannel().sendRequest(msg);
	}

	/**
	 * Single-user form of setGroupOrFolderAdminBatch: one boxed Long is converted and sent with
	 * the two IDs.
	 */
	public static void setGroupOrFolderAdmin(Integer GroupId,
			Integer FolderId, Long UserID) {
		int UserId = NumberUtils.longToUint32ForCpp(UserID);
		ImReqAddAppGrpOrFldAdmin msg = new ImReqAddAppGrpOrFldAdmin(GroupId,
				FolderId, UserId);
		IImProtoMgr.instance().getChannel().sendRequest(msg);
	}

	/**
	 * Single-user form of revokeGroupOrFolderAdminBatch, built the same way as
	 * setGroupOrFolderAdmin.
	 */
	public static void revokeGroupOrFolderAdmin(Integer GroupId,
			Integer FolderId, Long UserID) {
		int UserId = NumberUtils.longToUint32ForCpp(UserID);
		ImReqRevokeAppGrpOrFldAdmin msg = new ImReqRevokeAppGrpOrFldAdmin(
				GroupId, FolderId, UserId);
		IImProtoMgr.instance().getChannel().sendRequest(msg);
	}

	// Private Group===================================

	public static void createNewPrivateGroup(String GroupName, String GroupDesc,
			String GroupNotice, Short Level, Short VerifyOff, Short GroupAllow,
			Short GroupPublic, Integer Category, String authInfo,
			Integer groupType, Set<Long> UserList) {
		// Initial members go into a HashSet as in inviteToJoinGrpOrFld, so converted IDs that
		// collide are merged before the request is built.
		HashSet<Integer> users = new HashSet<Integer>();
		for (long userid : UserList) {
			users.add(NumberUtils.longToUint32ForCpp(userid));
		}
		ImReqNewAppPrivateGroup msg = new ImReqNewAppPrivateGroup(GroupName,
				GroupDesc, GroupNotice, Level, VerifyOff, GroupAllow,
				GroupPublic, Category, authInfo, groupType, users);
		IImProtoMgr.instance().getChannel().sendRequest(msg);
	}

	public static void quitPrivateGroup(Integer GroupId) {
		ImReqQuitAppPrivateGroup msg = new ImReqQuitAppPrivateGroup(GroupId);
		IImProtoMgr.instance().getChannel().sendRequest(msg);
	}

	/**
	 * Same conversion as createNewPrivateGroup: a HashSet, so duplicate converted IDs are dropped
	 * and order is lost.
	 */
	public static void inviteUserToPrivateGroup(Integer GroupId,
			Set<Long> UserList) {
		HashSet<Integer> users = new HashSet<Integer>();
		for (long userid : UserList) {
			users.add(NumberUtils.longToUint32ForCpp(userid));
		}
		ImReqInviteUserToAppPrivateGroup msg = new ImReqInviteUserToAppPrivateGroup(
				GroupId, users);
		IImProtoMgr.instance().getChannel().sendRequest(msg);
	}

	/**
	 * The parameter is an ArrayList rather than any Collection; converted IDs keep list order and
	 * duplicates.
	 */
	public static void kickUserOutOfPrivateGroup(Integer GroupId,
			ArrayList<Long> UserList) {
		ArrayList<Integer> users = new ArrayList<Integer>();
		for (long userid : UserList) {
			users.add(NumberUtils.longToUint32ForCpp(userid));
		}
		ImReqKickUserOutofAppPrivateGroup msg = new ImReqKickUserOutofAppPrivateGroup(
				GroupId, users);
		IImProtoMgr.instance().getChannel().sendRequest(msg);
	}

	/**
	 * Takes any Collection; the converted IDs go into an ArrayList in the collection's iteration
	 * order.
	 */
	public static void setGroupOrFolderAdminBatch(Integer GroupId,
			Integer FolderId, Collection<Long> UserList) {
		ArrayList<Integer> users = new ArrayList<Integer>();
		for (long userid : UserList) {
			users.add(NumberUtils.longToUint32ForCpp(userid));
		}
		ImReqAddAppGrpOrFldAdminBatch msg = new ImReqAddAppGrpOrFldAdminBatch(
				GroupId, FolderId, users);
		IImProtoMgr.instance().getChannel().sendRequest(msg);
	}

	public static void revokeGroupOrFolderAdminBatch(Integer GroupId,
			Integer FolderId, Collection<Long> UserList) {
		ArrayList<Integer> users = new ArrayList<Integer>();
		for (long userid : UserList) {
			users.add(NumberUtils.longToUint32ForCpp(userid));
		}
		ImReqRevokeAppGrpOrFldAdminBatch msg = new ImReqRevokeAppGrpOrFldAdminBatch(
				GroupId, FolderId, users);
		IImProtoMgr.instance().getChannel().sendRequest(msg);
	}

	/**
	 * requestInfo, appInfo and groupType are passed without checks; only the user IDs are
	 * converted.
	 */
	public static void pullJoinAppGrpFldBatch(Integer GroupId,
			Integer FolderId, Collection<Long> userlist, String requestInfo,
			String appInfo, Integer groupType) {
		ArrayList<Integer> users = new ArrayList<Integer>();
		for (long userid : userlist) {
			users.add(NumberUtils.longToUint32ForCpp(userid));
		}
		ImReqPullJoinAppGrpFldBatch msg = new ImReqPullJoinAppGrpFldBatch(GroupId,
				FolderId, users, requestInfo, appInfo, groupType);
		IImProtoMgr.instance().getChannel().sendRequest(msg);
	}

	public static void approvePullJoinAppGrp(Integer GroupId, Integer FolderId,
			Long UserID, Map<Long, Integer> PullUsers, Integer Status,
			String Desc, String ApplyInfo, Integer groupType) {
		int UserId = NumberUtils.longToUint32ForCpp(UserID);
		// A TreeMap keyed by converted ID sends the keys in ascending signed int order: if
		// PullUsers has keys 5 and 3, the request holds 3 first, then 5. If two longs convert to
		// the same int, the value that comes later in PullUsers' iteration replaces the earlier
		// one.
		Map<Integer, Integer> PullUserItems = new TreeMap<Integer, Integer>();
		for (Map.Entry<Long, Integer> entry : PullUsers.entrySet()) {
			// Each value goes into the new map unchanged; only the key is converted.
			int userId = NumberUtils.longToUint32ForCpp(entry.getKey());
			PullUserItems.put(userId, entry.getValue());
		}
		ImReqApprovePullJoinAppGrp msg = new ImReqApprovePullJoinAppGrp(GroupId,
				FolderId, UserId, PullUserItems, Status, Desc, ApplyInfo, groupType);
		IImProtoMgr.instance().getChannel().sendRequest(msg);
	}

	/**
	 * The operator's UserID and each ID in UserList are converted separately; the list keeps order
	 * and duplicates.
	 */
	public static void rejectPullJoinAppGrp(Integer GroupId, Integer FolderId,
			Long UserID, Collection<Long> UserList, String reason) {
		int UserId = NumberUtils.longToUint32ForCpp(UserID);
		ArrayList<Integer> users = new ArrayList<Integer>();
		for (long userid : UserList) {
			users.add(NumberUtils.longToUint32ForCpp(userid));
		}
		ImReqRejectPullJoinAppGrp msg = new ImReqRejectPullJoinAppGrp(GroupId,
				FolderId, UserId, users, reason);
		IImProtoMgr.instance().getChannel().sendRequest(msg);
	}

	 /**
	  * FolderId comes before GroupId here and is passed in that order, the reverse of
	  * addUserToFoler and dismissGroupFolder.
	  */
	 public static void joinFolder(int FolderId, int GroupId, String Reason) {
		 ImReqJoinAppFolder msg = new ImReqJoinAppFolder(FolderId, GroupId, Reason);
		 IImProtoMgr.instance().getChannel().sendRequest(msg);
	 }
		 
	 /**
	  * Only the user's long ID is converted; Category is sent as an int.
	  */
	 public static void addUserToFoler(int GroupId, int FolderId, long UserID,
			 int Category) {
		 int UserId = NumberUtils.longToUint32ForCpp(UserID);
		 ImReqAddUserToAppFoler msg = new ImReqAddUserToAppFoler(GroupId,
				 FolderId, UserId, Category);
		 IImProtoMgr.instance().getChannel().sendRequest(msg);
	 }
		 
	 /**
	  * Takes GroupId before FolderId and sends both with the reason text.
	  */
	 public static void dismissGroupFolder(int GroupId, int FolderId, String Reason) {
		 ImReqDeleteAppGroupFolder msg = new ImReqDeleteAppGroupFolder(GroupId,
				 FolderId, Reason);
		 IImProtoMgr.instance().getChannel().sendRequest(msg);
	 }
}
