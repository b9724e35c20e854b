/*
 * Declares an abstract ImHandler subclass that lists callbacks for app-group and folder results
 * and notices, each tagged with its own message number through the ImHandler.MessageHandler
 * annotation. It holds no state and no logic of its own: a concrete subclass must implement every
 * method and pass a Looper up to ImHandler. The parameters mix long and int user IDs, primitive
 * and boxed types, and ArrayList, Collection and Map containers, so an implementation has to
 * follow each signature exactly as declared.
 */
package com.im.outlet.group;

import android.os.Looper;

import com.im.mobile.ImHandler;
import com.im.protocol.base.ImGroupProtocol;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public abstract class ImAppGroupHandler extends ImHandler {

	/**
	 * Hands the looper straight to ImHandler; construction adds nothing else.
	 */
	public ImAppGroupHandler(Looper looper) {
		super(looper);
	}

	/**
	 * The message numbers are not in ascending order in this class and each appears only once, so
	 * check the whole list before tagging a new callback.
	 */
	@ImHandler.MessageHandler(message = 43058)
	public abstract void onNewGroupNotify(int result, int groupId,
			int extendRecvOpt, long ownerId);

	@ImHandler.MessageHandler(message = 43059)
	public abstract void onRecvJoinGroupRequest(int groupId, long userId,
			String reason);

	/**
	 * status arrives as a byte, as in onAddNewUserToGroupOrFolder, while the owner and user IDs
	 * are longs and the group and folder IDs are ints.
	 */
	@ImHandler.MessageHandler(message = 43060)
	public abstract void onJoinGroupOrFolderRes(int result, long ownerId,
			int FolderId, int groupId, long userId, byte status);

	@ImHandler.MessageHandler(message = 43061)
	public abstract void onAddNewUserToGroupOrFolder(int result, boolean type,
			int FolderType, int groupId, long ownerId, long userId,
			byte status);

	@ImHandler.MessageHandler(message = 43062)
	public abstract void onRejectUserJoinGrpOrFldRes(int groupId,
			int FolderId, long adminId, long userId);

	@ImHandler.MessageHandler(message = 43063)
	public abstract void onRejectUserJoinGrpOrFld(int groupId, int FolderId,
			long adminId, long userId, String reason, byte category);

	@ImHandler.MessageHandler(message = 43073)
	public abstract void onRejectUserJoinGrpOrFldBroc(int groupId, int FolderId,
			long adminId, long userId, String reason);

	@ImHandler.MessageHandler(message = 43064)
	public abstract void onAcceptedInvitationToGroupOrFolderNotify(int groupId,
			int FolderId, int result, long adminId, long userId,
			int extendRecvOpt, boolean isNeedVerify);

	@ImHandler.MessageHandler(message = 43065)
	public abstract void onAcceptedInvitationToGroupFromChannelNotify(
			int groupId, int GroupCategory, long inviterId, long userId);

	@ImHandler.MessageHandler(message = 43071)
	public abstract void onQuitGroupOrFolderNotify(int groupId, int FolderId,
			int result, long userId, boolean isGrp);

	/**
	 * Here userId is an int while Operator and result are longs, unlike most callbacks in this
	 * class.
	 */
	@ImHandler.MessageHandler(message = 43069)
	public abstract void onInviteUserToGroupOrFolder(int groupId,
			int FolderId, long Operator, long result, int userId, String name,
			String desc, int invitationId);

	@ImHandler.MessageHandler(message = 43070)
	public abstract void onInviteToGroupFromChannel(int groupId,
			long Operator, long result, int userId, String name, String desc);

	/**
	 * successCode and disbandCode are ArrayLists of longs and disbandNum maps long keys to ints;
	 * onKickGrpOrFldMemberNotify below takes the same shape.
	 */
	@ImHandler.MessageHandler(message = 43066)
	public abstract void onKickUserOutOfGrpOrFldRes(int GroupId,
			int FolderId, int result, long Operator, String reason,
			boolean users, ArrayList<Long> successCode, ArrayList<Long> disbandCode,
			Map<Long, Integer> disbandNum);

	@ImHandler.MessageHandler(message = 43067)
	public abstract void onKickGrpOrFldMemberNotify(int GroupId,
			int FolderId, int result, long Operator, String reason,
			boolean user, ArrayList<Long> successCode, ArrayList<Long> disbandCode,
			Map<Long, Integer> disbandNum);

	/**
	 * Of the callbacks with scalar parameters, this is the only one that declares all of them as
	 * boxed Integer and Long.
	 */
	@ImHandler.MessageHandler(message = 43068)
	public abstract void onInviteJoinGrpOrFldRes(Integer GroupId,
			Integer FolderId, Long Operator, Integer result, Map<Long, Integer> failed);

	@ImHandler.MessageHandler(message = 43077)
	public abstract void onDismissGrp(int groupId, int FolderId, int result,
			long userId, String Msg);

	/**
	 * OwnerId is an int while userId is a long.
	 */
	@ImHandler.MessageHandler(message = 43082)
	public abstract void onNewAppPrivateGroupNotify(int GroupId, int result,
			long userId, int OwnerId, Collection<Long> ExcludeList);
	
	@ImHandler.MessageHandler(message = 43084)
	public abstract void onInviteToAppPrivateGroupNotify(int GroupId, int result,
			long userId, Collection<Long> ExcludeList, Map<Long, Integer> FanList, int GroupType);

	@ImHandler.MessageHandler(message = 43083)
	public abstract void onQuitAppPrivateGroupNotify(int GroupId, int result,
			long userId);

	/**
	 * success is an ArrayList of longs and failed maps long keys to ints, the same container pair
	 * as the group-or-folder kick callbacks.
	 */
	@ImHandler.MessageHandler(message = 43086)
	public abstract void onKickOutOfAppPrivateGroupNotify(int GroupId,
			int result, long Operator, ArrayList<Long> success, Map<Long, Integer> failed);

	@ImHandler.MessageHandler(message = 43078)
	public abstract void onSetGroupOrFoldAdminRes(int GroupId, int FolderId,
			int result, long Operator, long userId);

	@ImHandler.MessageHandler(message = 43079)
	public abstract void onGroupOrFoldAdminSetNotify(int GroupId, int FolderId,
			int ObjectOwner, long Operator, long userId);

	@ImHandler.MessageHandler(message = 43080)
	public abstract void onRevokeGroupOrFoldAdminRes(int GroupId, int FolderId,
			int result, long Operator, long userId);

	@ImHandler.MessageHandler(message = 43081)
	public abstract void onGroupOrFoldAdminRevokeNotify(int GroupId,
			int FolderId, int ObjectType, long Operator, long userId);

	@ImHandler.MessageHandler(message = 43098)
	public abstract void onImDismissAppFld(int GroupId, int FolderId,
			int result, long Operator, String reason);

	@ImHandler.MessageHandler(message = 43089)
	public abstract void onSetGroupOrFoldAdminBatchRes(int GroupId,
			int FolderId, int result, long Operator, Collection<Long> userItems);

	@ImHandler.MessageHandler(message = 43090)
	public abstract void onImRevokeAppGrpOrFldAdminBatchRes(int GroupId,
			int FolderId, int result, long Operator, Collection<Long> userItems);

	@ImHandler.MessageHandler(message = 43091)
	public abstract void onImPullJoinAppGrpOrFldRes(int GroupId,
			int FolderId, long Operator, int result, Map<Long, Integer> failed);

	/**
	 * FolderId is declared long here, while the other pull-join callbacks take it as an int.
	 */
	@ImHandler.MessageHandler(message = 43092)
	public abstract void onImPullJoinAppGrpOrFldBroc(int GroupId,
			int GrpCategory, long Operator, long FolderId, String reason,
			String appInfo, int result,
			Collection<Long> ExcludeUser);

	@ImHandler.MessageHandler(message = 43093)
	public abstract void onImPullJoinAppGrpOrFldRequestToAdmin(int GroupId,
			int FolderId, Map<Long, Integer> Failed, long Operator, 
			String reason, String appInfo, int GroupType);
	
	@ImHandler.MessageHandler(message = 43094)
	public abstract void onImApprovePullJoinAppGrpOrFldRes(int GroupId,
			int FolderId, long Operator, int result,
			long UserId, Collection<Long> failed, int GroupCategory, boolean type);

	@ImHandler.MessageHandler(message = 43095)
	public abstract void onImRejectPullJoinAppGrpOrFldRes(int GroupId,
			int FolderId, long Operator, int result,
			long UserId);

	@ImHandler.MessageHandler(message = 43096)
	public abstract void onImRejectPullJoinAppGrpOrFldBroc(int GroupId,
			int FolderId, int result, long Operator,
			long UserId, String reason, Collection<Long> failed);

	@ImHandler.MessageHandler(message = 43097)
	public abstract void onImJoinAppFolderRequest(int GroupId, int FolderId,
			long Operator, String reason);
	
	/**
	 * onGetGroupListRes and onGetPrivateGroupListRes take the same Integer-keyed map of
	 * FolderToRecvMode, while onGetGroupListTimeout gets only an int flag.
	 */
	@ImHandler.MessageHandler(message = 43074)
	public abstract void onGetGroupListRes(
			final Map<Integer, ImGroupProtocol.FolderToRecvMode> groups);
	
	@ImHandler.MessageHandler(message = 43075)
	public abstract void onGetGroupListTimeout(int flag);
	
	@ImHandler.MessageHandler(message = 43085)
	public abstract void onGetPrivateGroupListRes(
			final Map<Integer, ImGroupProtocol.FolderToRecvMode> groups);

}
