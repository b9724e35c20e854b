/*
 * Turns group, folder, member and discussion-group operations into request objects and sends each
 * one through the channel returned by IImProtoMgr.instance().getChannel(). Every method except
 * isGroupOrFolder builds one or more requests, calls sendRequest and returns nothing, so any reply
 * has to be handled outside these methods. User ids arrive as long and are narrowed with
 * NumberUtils.longToUint32ForCpp before they go into a request, while group and folder ids are
 * passed through as they are. Five fetch methods split their id collection with
 * PacketHelper.subpackageCollection and may send several requests for one call. No state is kept
 * between calls.
 */
package com.im.outlet.group;

import com.im.base.NumberUtils;
import com.im.base.PacketHelper;
import com.im.outlet.IImProtoMgr;
import com.im.protocol.base.ImConst.ImConstGroupPropsMask;
import com.im.protocol.channel.group.ImGroupRequest.*;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Has only static methods and no fields, so callers use it without creating an instance and calls
 * do not affect each other.
 */
public class ImGroupVer2
{

    /**
     * Fetch basic information of groups
     * 
     * @param groupIdsPara
     *            List of group Ids
     */
    public static void getGroupSimpleProperty(Collection<Integer> groupIdsPara) {
        // A null result means the whole collection is sent as one request. Otherwise each sublist
        // becomes its own request of the same type, so one call can put several requests on the
        // channel.
        ArrayList<ArrayList<Integer>> subPackageList = PacketHelper.subpackageCollection(groupIdsPara);
        if (subPackageList == null) {
            ImReqGetGroupSimpleProperty req = new ImReqGetGroupSimpleProperty(groupIdsPara);
            IImProtoMgr.instance().getChannel().sendRequest(req);
        }
        else {
            for (ArrayList<Integer> groupIdList : subPackageList) {
                ImReqGetGroupSimpleProperty req = new ImReqGetGroupSimpleProperty(groupIdList);
                IImProtoMgr.instance().getChannel().sendRequest(req);
            }
        }
    }

    /**
     * Fetch basic information of folders in a group
     * 
     * @param iGroupId
     *            Group ID
     * @param folderIdsPara
     *            List of folder Ids
     */
    public static void getFolderSimpleProperty(int iGroupId, Collection<Integer> folderIdsPara) {
        // Same splitting as getGroupSimpleProperty, but the group id is repeated unchanged in
        // every sub-request and only the folder ids are divided among them.
        ArrayList<ArrayList<Integer>> subPackageList = PacketHelper.subpackageCollection(folderIdsPara);
        if (subPackageList == null) {
            ImReqGetFolderSimpleProperty req = new ImReqGetFolderSimpleProperty(iGroupId, folderIdsPara);
            IImProtoMgr.instance().getChannel().sendRequest(req);
        }
        else {
            for (ArrayList<Integer> folderIdList : subPackageList) {
                ImReqGetFolderSimpleProperty req = new ImReqGetFolderSimpleProperty(iGroupId, folderIdList);
                IImProtoMgr.instance().getChannel().sendRequest(req);
            }
        }
    }

    /**
     * Get detail group info
     * 
     * @param groupIdsPara
     *            List of group id
     */
    public static void getGroupDetailProperty(Collection<Integer> groupIdsPara) {
        // When the list is split, each request carries its own slice of group ids and they are
        // sent one after another in the order subpackageCollection returns them.
        ArrayList<ArrayList<Integer>> subpackageList = PacketHelper.subpackageCollection(groupIdsPara);
        if (subpackageList == null) {
            ImReqGetGroupDetailProperty req = new ImReqGetGroupDetailProperty(groupIdsPara);
            IImProtoMgr.instance().getChannel().sendRequest(req);
        }
        else {
            for (ArrayList<Integer> tmpList : subpackageList) {
                ImReqGetGroupDetailProperty req = new ImReqGetGroupDetailProperty(tmpList);
                IImProtoMgr.instance().getChannel().sendRequest(req);
            }
        }
    }

    /**
     * Get Folder detail info
     * 
     * @param iGroupId
     *            Group ID
     * @param folderIdsPara
     *            Folder Id list
     */
    public static void getFolderDetailProperty(int iGroupId, Collection<Integer> folderIdsPara) {
        // Folder ids are split the same way as in getFolderSimpleProperty, and every slice keeps
        // the same iGroupId.
        ArrayList<ArrayList<Integer>> subpackageList = PacketHelper.subpackageCollection(folderIdsPara);
        if (subpackageList == null) {
            ImReqGetFolderDetailProperty req = new ImReqGetFolderDetailProperty(iGroupId, folderIdsPara);
            IImProtoMgr.instance().getChannel().sendRequest(req);
        }
        else {
            for (ArrayList<Integer> folderIdList : subpackageList) {
                ImReqGetFolderDetailProperty req = new ImReqGetFolderDetailProperty(iGroupId, folderIdList);
                IImProtoMgr.instance().getChannel().sendRequest(req);
            }
        }
    }

    /**
     * Join a specific group
     * 
     * @param iGroupId
     *            Group ID
     * @param sNote
     *            Note
     */
    public static void joinGroup(int iGroupId, String sNote) {
        // A single request with no splitting or id conversion; sNote is passed exactly as given.
        ImReqJoinGroup req = new ImReqJoinGroup(iGroupId, sNote);
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    
    
    /**
     * All five values go into the request unchanged. lInviter is handed over as a long, without
     * the longToUint32ForCpp narrowing that the other methods apply to user ids.
     */
    public static void joinGroupWithVerify(int iGroupId, String sVerify,int iUserType ,long lInviter,String sTip) {
        ImReqJoinGroupWithVerify req = new ImReqJoinGroupWithVerify(iGroupId, sVerify,iUserType,lInviter,sTip);
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }
    
    
    /**
     * Quit from the group or a group folder
     * 
     * @param iGroupId
     *            Group ID
     * @param iFolderId
     *            Folder ID
     */
    public static void quitGroupOrFolder(int iGroupId, int iFolderId) {
        // The group id and folder id travel together in one request; see isGroupOrFolder for how
        // such a pair is classed.
        ImReqQuitGroupOrFolder req = new ImReqQuitGroupOrFolder(iGroupId, iFolderId);
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /***
     * Request to join a group folder
     * 
     * @param iGroupId
     * @param iFolderId
     * @param strNote
     */
    public static void joinFolder(int iGroupId, int iFolderId, String strNote) {
        // Sends one request holding the group, folder and note exactly as given.
        ImReqJoinFolder req = new ImReqJoinFolder(iGroupId, iFolderId, strNote);
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /**
     * Set group or group folder message receiving mode
     * 
     * @param iGroupId
     * @param iFolderId
     * @param iMode
     */
    public static void setGrpMsgRecvMode(int iGroupId, int iFolderId, int iMode) {
        // The mode value is forwarded without any range check here.
        ImReqSetGrpMsgRecvMode req = new ImReqSetGrpMsgRecvMode(iGroupId, iFolderId, iMode);
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /**
     * Look up a group by its alias id
     * 
     * @param iAliasId
     */
    public static void getGroupByGroupAlaisId(int iAliasId) {
        // Forwards the alias id as an int, with no conversion.
        ImReqGetGroupByGroupAlaisId req = new ImReqGetGroupByGroupAlaisId(iAliasId);
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /**
     * Invite the user list to join the group or group folder
     * 
     * @param groupId
     * @param groupFolderId
     * @param userIdList
     * @param verifyInfo
     * @param strRemark
     * @param iShensuiMode
     */
    public static void inviteToJoinGrpOrFld(Integer groupId, Integer groupFolderId, Set<Long> userIdList, String verifyInfo,
            String strRemark, int iShensuiMode) {
        // The ids go into a HashSet, so two longs that narrow to the same int end up as one entry,
        // and the order of the input set is not kept.
        Set<Integer> setIdInt = new HashSet<Integer>();
        for (Long userId : userIdList) {
            setIdInt.add(NumberUtils.longToUint32ForCpp(userId));
        }
        ImReqInviteUserJoinGrpOrFld req = new ImReqInviteUserJoinGrpOrFld(groupId, groupFolderId, setIdInt, verifyInfo, strRemark, iShensuiMode);
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /**
     * Accept an invitation to join the group or group folder
     * 
     * @param iGroupId
     * @param iFolderId
     * @param inviter
     * @param iShensuiMode
     * @param iUptodate
     * @param iRetcode
     */
    public static void acceptInvitationToJoinGrpOrFld(int iGroupId, int iFolderId, long inviter, int iShensuiMode, int iUptodate, int iRetcode) {
        // Only the inviter is narrowed to int. The group, folder, mode, uptodate and return code
        // values are forwarded exactly as given.
        int iInvitor = NumberUtils.longToUint32ForCpp(inviter);
        ImReqAcceptInvitationToJoinGrpOrFld req = new ImReqAcceptInvitationToJoinGrpOrFld(iGroupId, iFolderId, iInvitor, iShensuiMode, iUptodate,
                iRetcode);
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /**
     * Reject to join the group or group folder when receiving invitation
     * 
     * @param iGroupId
     * @param iFolderId
     * @param idInviter
     * @param sNote
     * @param iReason
     */
    public static void rejectInvitationToJoinGrpOrFld(int iGroupId, int iFolderId, long idInviter, String sNote, int iReason) {
        // The inviter is narrowed the same way as in acceptInvitationToJoinGrpOrFld before the
        // request is built.
        int iInviter = NumberUtils.longToUint32ForCpp(idInviter);
        ImReqRejectInvitationToJoinGrpOrFld req = new ImReqRejectInvitationToJoinGrpOrFld(iGroupId, iFolderId, iInviter, sNote, iReason);
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /**
     * Fetch group or group folder ban list
     * 
     * @param iGroupId
     * @param folderIdList
     */
    public static void getGrpFldBanList(int iGroupId, Collection<Integer> folderIdList) {
        // Folder ids are split like the other fetch methods, and every sub-request repeats
        // iGroupId.
        ArrayList<ArrayList<Integer>> subpackageList = PacketHelper.subpackageCollection(folderIdList);
        if (subpackageList == null) {
            ImReqGetGrpFldBanList req = new ImReqGetGrpFldBanList(iGroupId, folderIdList);
            IImProtoMgr.instance().getChannel().sendRequest(req);
        }
        else {
            for (ArrayList<Integer> tmpList : subpackageList) {
                ImReqGetGrpFldBanList req = new ImReqGetGrpFldBanList(iGroupId, tmpList);
                IImProtoMgr.instance().getChannel().sendRequest(req);

            }
        }
    }

    
    public static void approveJoinGroupRequest(int groupId,long userId){
    	// The requesting user's long id is narrowed to the int the request expects; groupId is
    	// used as given.
    	int uid = NumberUtils.longToUint32ForCpp(userId);
    	ImReqApproveJoinGroupRequest req = new ImReqApproveJoinGroupRequest(groupId,uid);
    	IImProtoMgr.instance().getChannel().sendRequest(req);
    }    
    
    public static void rejectJoinGroupRequest(int groupId,int verify,long userId,String reason){
    	// Only userId is converted. verify and reason are forwarded unchanged.
    	int uid = NumberUtils.longToUint32ForCpp(userId);
    	ImReqRejectJoinGroupRequest req = new ImReqRejectJoinGroupRequest(groupId,verify,uid,reason);
    	IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    public static void addUserToFolder(int groupId,int groupFolderId,long userId,int origin){
    	// The user id is narrowed, and origin is forwarded without any check.
    	int uid = NumberUtils.longToUint32ForCpp(userId);
    	ImReqAddUserToFoler req = new ImReqAddUserToFoler(groupId,groupFolderId,uid,origin);
    	IImProtoMgr.instance().getChannel().sendRequest(req);
    }    
    
    
    
    public static void acceptInvitationToJoinGrpFromChannel(int groupId,long userId,int channelMode,int verify ){
    	// The user id is narrowed, while channelMode and verify are passed through.
    	int uid = NumberUtils.longToUint32ForCpp(userId);
    	ImReqAcceptInvitationToJoinGrpFromChannel req = new ImReqAcceptInvitationToJoinGrpFromChannel(groupId,uid,channelMode,verify);
    	IImProtoMgr.instance().getChannel().sendRequest(req);
    }    
    
    public static void rejectInvitationToJoinGrpFromChannel(int groupId,long userId ,String reason){
    	// Same narrowing of the user id as the accept variant, sent with the reason text.
    	int uid = NumberUtils.longToUint32ForCpp(userId);
    	ImReqRejectInvitationToJoinGrpFromChannel req = new ImReqRejectInvitationToJoinGrpFromChannel(groupId,uid,reason);
    	IImProtoMgr.instance().getChannel().sendRequest(req);
    }    
    
    
    
    
    public static void setGroupAlias(int groupId,String alias){
    	// A single request with no id conversion; the alias string is sent as given.
    	ImReqSetGroupAlias req = new ImReqSetGroupAlias(groupId,alias);
    	IImProtoMgr.instance().getChannel().sendRequest(req);
    }
    
    public static void setGroupMemberInfo(long userId,
			int groupId,
			String nickName,
			int gender,
			String remark,
			String phone,
			String mail,
			String title,
			boolean priv){
		// Only the user id is converted. All the profile fields, including the priv flag, are
		// forwarded unchanged.
		int uid = NumberUtils.longToUint32ForCpp(userId);
		ImReqSetGMemberInfo req = new ImReqSetGMemberInfo(uid,groupId, nickName, gender, remark, phone, mail, title, priv);
		IImProtoMgr.instance().getChannel().sendRequest(req);
    }
    
    
	public static void getDetailGMemberInfo(Map<Integer, ArrayList<Long>> mpGroupMembers){
		// A TreeMap orders the rebuilt map by group id in ascending order. Each member list keeps
		// its input order and any duplicates, and a group with an empty list is still sent with an
		// empty list.
		Map<Integer, ArrayList<Integer>> mpGroupMembers2 = new TreeMap<Integer, ArrayList<Integer>>();
		for(Map.Entry<Integer, ArrayList<Long>> entry: mpGroupMembers.entrySet()){
			ArrayList<Integer> userList = new ArrayList<Integer>();
			// Each long id is narrowed into the new list for that group, which leaves the caller's
			// map untouched.
			for(Long userId:entry.getValue()){
				int uid = NumberUtils.longToUint32ForCpp(userId);
				userList.add(uid);
			}
			mpGroupMembers2.put(entry.getKey(), userList);
		}
		ImReqGetDetailGMemberInfo req = new ImReqGetDetailGMemberInfo(mpGroupMembers2);
		IImProtoMgr.instance().getChannel().sendRequest(req);
	}
    
	public static void createNewDiscussionGroup(String discussionGroupName,int maxCount,Set<Long> userIdList,Map<Integer,Integer> mpGroupAuthMode){
		// Collapsing into a HashSet drops ids that narrow to the same int, as in
		// inviteToJoinGrpOrFld.
		Set<Integer> setIdInt = new HashSet<Integer>();
		for (Long userId : userIdList) {
			setIdInt.add(NumberUtils.longToUint32ForCpp(userId));
		}
		// Only the name, maxCount, member set and auth-mode map come from the caller. The
		// remaining constructor arguments are filled with empty strings and zeros.
		ImReqNewPrivateGroup req = new ImReqNewPrivateGroup(discussionGroupName, "", "", (short)0, (short)0, (short)0, (short)0, 0, "", maxCount, setIdInt, mpGroupAuthMode);
		IImProtoMgr.instance().getChannel().sendRequest(req);
	}
	
	public static void inviteJoinDiscussionGroup(int groupId,Set<Long> userIdList,Map<Long,Integer> mpGroupAuthMode){
		// Members are narrowed into a set the same way as in createNewDiscussionGroup.
		Set<Integer> setIdInt = new HashSet<Integer>();
		for (Long userId : userIdList) {
			setIdInt.add(NumberUtils.longToUint32ForCpp(userId));
		}
		// The auth-mode keys are user ids, so they are narrowed too. If two long keys narrow to
		// the same int, the entry visited later overwrites the earlier one, and the TreeMap sorts
		// the result by the narrowed id.
		Map<Integer,Integer> mpGroupAuthMode1 = new TreeMap<Integer, Integer>();
		for(Map.Entry<Long, Integer> entry:mpGroupAuthMode.entrySet()){
			mpGroupAuthMode1.put(NumberUtils.longToUint32ForCpp(entry.getKey()), entry.getValue());
		}
		ImReqInviteJoinDiscussionGroup req = new ImReqInviteJoinDiscussionGroup(groupId,setIdInt,mpGroupAuthMode1);
		IImProtoMgr.instance().getChannel().sendRequest(req);
	}
	
	public static void quitDiscussionGroup(int groupId){
		// Only the group id is sent; no member id is needed.
		ImReqQuitDiscussionGroup req = new ImReqQuitDiscussionGroup(groupId);
		IImProtoMgr.instance().getChannel().sendRequest(req);
	}
	
    public static void createNewGroup(String strGrpName, String strGrpDesc, String strGrpBulletin, Short iAuthenMode,
            Short iTopic, Short iCategory, Short iSubCategory, Integer iLogoIndex, String strLogoUrl)
    {

        // All nine arguments are passed straight through. Unlike updateGroupProperty there is no
        // mask and no range check, and the boxed values are forwarded even if they are null.
        ImReqNewGroup cmeReqNewGroup = new ImReqNewGroup(strGrpName, strGrpDesc, strGrpBulletin, iAuthenMode,
                iTopic, iCategory, iSubCategory, iLogoIndex, strLogoUrl);
        IImProtoMgr.instance().getChannel().sendRequest(cmeReqNewGroup);

    }
    
    /**
     * 
     * @param iGrpOrFldId
     * @param strName
     * @param strDesc
     * @param strBulletin
     * @param iAuthenMode
     * @param iTopic
     * @param iCategory
     * @param iSubCategory
     * @param iLogoIndex
     * @param strLogoUrl
     */
    public static void updateGroupProperty(Integer iGrpOrFldId, String strName, String strDesc, String strBulletin,
            Short iAuthenMode, Short iTopic, Short iCategory, Short iSubCategory, Integer iLogoIndex, String strLogoUrl)
    {
        // These defaults fill the fields that the caller left null. A field holding its default is
        // not flagged in the mask.
        String itemName = "";
        String itemDesc = "";
        String itemBulletin = "";
        Short itemAuthenMode = (short) 4;
        Short itemTopic = (short) 2;
        Short itemCategory = (short) -1;
        Short itemSubCategory = (short) -1;
        Integer itemLogoIndex = -1;
        String itemLogoUrl = "";

        // Each property that is supplied adds its ImConstGroupPropsMask value to this sum exactly
        // once. For example, passing only strName and strDesc gives NAME plus DESC, and every
        // other field keeps its default.
        int iItemMask = 0;

        // Only null leaves a field out. An empty string is not null, so it sets the NAME bit and
        // sends an empty name.
        if (null != strName) {
            itemName = strName;
            iItemMask += ImConstGroupPropsMask.NAME.shortValue();
        }
        if (null != strDesc) {
            itemDesc = strDesc;
            iItemMask += ImConstGroupPropsMask.DESC.shortValue();
        }
        if (null != strBulletin) {
            itemBulletin = strBulletin;
            iItemMask += ImConstGroupPropsMask.BULLETIN.shortValue();
        }
        // An auth mode above 4 is ignored completely: the default 4 stays and the AUTHMODE bit is
        // not added. There is no lower bound, so negative values are accepted.
        if ((null != iAuthenMode) && (iAuthenMode <= 4)) {
            itemAuthenMode = iAuthenMode;
            iItemMask += ImConstGroupPropsMask.AUTHMODE.shortValue();
        }
        // The topic follows the same rule with an upper limit of 2. For example, iTopic = 3 leaves
        // itemTopic at 2 and no TOPICMODE bit is added.
        if ((null != iTopic) && (iTopic <= 2)) {
            itemTopic = iTopic;
            iItemMask += ImConstGroupPropsMask.TOPICMODE.shortValue();
        }
        // Category, subcategory, logo index and logo url are accepted whenever they are non-null,
        // with no range checks.
        if (null != iCategory) {
            itemCategory = iCategory;
            iItemMask += ImConstGroupPropsMask.CATGORY.shortValue();
        }
        if (null != iSubCategory) {
            itemSubCategory = iSubCategory;
            iItemMask += ImConstGroupPropsMask.SUBCATGORY.shortValue();
        }
        if (null != iLogoIndex) {
            itemLogoIndex = iLogoIndex;
            iItemMask += ImConstGroupPropsMask.LOGOINDEX.shortValue();
        }
        if (null != strLogoUrl) {
            itemLogoUrl = strLogoUrl;
            iItemMask += ImConstGroupPropsMask.LOGOURL.shortValue();
        }

        // The int sum is converted to Short by going through its decimal string. Short.parseShort
        // throws NumberFormatException if the sum falls outside the short range.
        Short iMask = Short.parseShort(String.valueOf(iItemMask));

        // The request always carries every field. The mask is the only thing that tells which of
        // those fields hold values the caller supplied.
        ImReqSetGroupProperty cmeReqSetGroupProperty = new ImReqSetGroupProperty(iGrpOrFldId, itemName, itemDesc,
                itemBulletin, itemAuthenMode, itemTopic, itemCategory, itemSubCategory, itemLogoIndex, itemLogoUrl,
                iMask);

        IImProtoMgr.instance().getChannel().sendRequest(cmeReqSetGroupProperty);
    }

    public static void setGroupOrFolderAdmin(Integer iGrpOrFldId, Integer iGrpId, Long id)
    {
        // The admin's long id is narrowed, while both group ids are forwarded as given.
        int iAdminId = NumberUtils.longToUint32ForCpp(id);

        ImReqAddGrpOrFldAdmin cmeReqAddGrpOrFldAdmin = new ImReqAddGrpOrFldAdmin(iGrpOrFldId, iGrpId, iAdminId);
        IImProtoMgr.instance().getChannel().sendRequest(cmeReqAddGrpOrFldAdmin);
    }

    public static void revokeGroupOrFolderAdmin(Integer iGrpOrFldId, Integer iGrpId, Long id)
    {
        // This is the mirror of setGroupOrFolderAdmin and uses the same id narrowing.
        int iAdminId = NumberUtils.longToUint32ForCpp(id);

        ImReqRevokeGrpOrFldAdmin cmeReqRevokeGrpOrFldAdmin = new ImReqRevokeGrpOrFldAdmin(iGrpOrFldId, iGrpId,
                iAdminId);
        IImProtoMgr.instance().getChannel().sendRequest(cmeReqRevokeGrpOrFldAdmin);
    }

    /**
     * 
     * @param iGrpOrFldId
     * @param iGroupId
     */
    public static void getGroupFolderMembersRole(Integer iGrpOrFldId, Integer iGroupId)
    {
        // A single request holding the target id and the parent group id, with no conversion.
        ImReqGetGrpOrFldRole cmeReqGetGrpOrFldRole = new ImReqGetGrpOrFldRole(iGrpOrFldId, iGroupId);
        IImProtoMgr.instance().getChannel().sendRequest(cmeReqGetGrpOrFldRole);
    }

    /**
     * 
     * @param iGrpOrFldId
     * @param iGroupId
     * @param lUserIds
     * @param reason
     */
    public static void kickUserOutOfGroupFolder(Integer iGrpOrFldId, Integer iGroupId, Collection<Long> lUserIds,
            String reason)
    {
        // An ArrayList is used here, so unlike the set-based methods duplicates and input order
        // are kept after narrowing.
        ArrayList<Integer> userIdList = new ArrayList<Integer>();

        for (Long id : lUserIds) {
            int iUserId = NumberUtils.longToUint32ForCpp(id);
            userIdList.add(iUserId);
        }

        // All the narrowed ids and the reason go into one request, with no splitting.
        ImReqKickUserOutOfGrpOrFld cmeReqKickUserOutOfGrpOrFld = new ImReqKickUserOutOfGrpOrFld(iGrpOrFldId,
                iGroupId, userIdList, reason);
        IImProtoMgr.instance().getChannel().sendRequest(cmeReqKickUserOutOfGrpOrFld);
    }

    /**
     * 
     * @param iGrpOrFldId
     * @param iGroupId
     * @param iChannelId
     * @param idAdministator
     */
    public static void bindChannelIdWithGroup(Integer iGrpOrFldId, Integer iGroupId, Integer iChannelId,
            Long idAdministator)
    {
        // Only the administrator id is narrowed. The channel id arrives as an Integer and is
        // passed through as given.
        int iAdministrator = NumberUtils.longToUint32ForCpp(idAdministator);

        ImReqBindChannelIdWithGroup cmeReqBindChannelIdWithGroup = new ImReqBindChannelIdWithGroup(iGrpOrFldId,
                iGroupId, iChannelId, iAdministrator);
        IImProtoMgr.instance().getChannel().sendRequest(cmeReqBindChannelIdWithGroup);
    }

    /**
     * 
     * @param lGroupIds
     */
    public static void getGroupChannelBindInfo(Collection<Integer> lGroupIds)
    {
        // The whole collection is sent in one request, without the subpackageCollection splitting
        // used by the fetch methods above.
        ImReqGetBindChannelWithGroupInfo cmeReqGetBindChannelWithGroupInfo = new ImReqGetBindChannelWithGroupInfo(
                lGroupIds);
        IImProtoMgr.instance().getChannel().sendRequest(cmeReqGetBindChannelWithGroupInfo);
    }

    /**
     * 
     * @param iGroupId
     * @param iTimeSummary
     */
    public static void getGroupMemberPages(Integer iGroupId, Integer iTimeSummary)
    {
        // The group id and time summary are forwarded as given.
        ImReqGetGroupMemberPages cmeReqGetGroupMemberPages = new ImReqGetGroupMemberPages(iGroupId, iTimeSummary);
        IImProtoMgr.instance().getChannel().sendRequest(cmeReqGetGroupMemberPages);
    }

    /**
     * 
     * @param iGroupId
     * @param iTimeSummary
     * @param iPageIndex
     */
    public static void getGroupPageMembers(Integer iGroupId, Integer iTimeSummary, Integer iPageIndex)
    {
        // Same parameters as getGroupMemberPages plus a page index, all forwarded unchanged.
        ImReqGetGroupPageMembers cmeReqGetGroupPageMembers = new ImReqGetGroupPageMembers(iGroupId, iTimeSummary,
                iPageIndex);
        IImProtoMgr.instance().getChannel().sendRequest(cmeReqGetGroupPageMembers);
    }

    /**
     * 
     * @param lUserIds
     */
    public static void getImportChannelTimes(Set<Long> lUserIds)
    {
        // After narrowing, the user ids go into a HashSet, which collapses duplicates and drops
        // the input order.
        Set<Integer> userIdSet = new HashSet<Integer>();
        for (Long id : lUserIds) {
            userIdSet.add(NumberUtils.longToUint32ForCpp(id));
        }

        ImReqGetImportChannelTimes cmeReqGetImportChannelTimes = new ImReqGetImportChannelTimes(userIdSet);

        IImProtoMgr.instance().getChannel().sendRequest(cmeReqGetImportChannelTimes);
    }

    /**
     * 
     * @param iGrpOrFldId
     * @param idChannel
     * @param idAdministator
     * @param iType
     * @param iRole
     */
    public static void importChannelMemberToGroup(Integer iGrpOrFldId, Long idChannel, Long idAdministator,
            Short iType, Integer iRole)
    {
        // Here the channel id arrives as a long and is narrowed along with the administrator id,
        // unlike bindChannelIdWithGroup, which takes it as an Integer.
        int iChannelId = NumberUtils.longToUint32ForCpp(idChannel);
        int iAdministrator = NumberUtils.longToUint32ForCpp(idAdministator);

        ImReqImportChannelToGroup cmeReqImportChannelToGroup = new ImReqImportChannelToGroup(iGrpOrFldId, iChannelId,
                iAdministrator, iType, iRole);
        IImProtoMgr.instance().getChannel().sendRequest(cmeReqImportChannelToGroup);
    }

    /**
     * 
     * @param groupIds
     */
    public static void getGroupLogoUrl(Collection<Integer> groupIds)
    {
        // Sent as one request, however many group ids are given.
        ImReqGetGroupLogoUrl imReqGetGroupLogoUrl = new ImReqGetGroupLogoUrl(groupIds);
        IImProtoMgr.instance().getChannel().sendRequest(imReqGetGroupLogoUrl);
    }

    /**
     * Create new group folder
     * 
     * @param iParentGrpId
     * @param strFolderName
     * @param strFolderDesc
     * @param strFolderBulletin
     * @param ucShenSuiMode
     * @param ucMessageMode
     */
    public static void createNewGroupFolder(int iParentGrpId, String strFolderName, String strFolderDesc,
            String strFolderBulletin, Short ucShenSuiMode, Short ucMessageMode)
    {
        // Every argument is forwarded unchanged, including the boxed Short modes.
        ImReqNewGroupFolder imReqNewGroupFolder = new ImReqNewGroupFolder(iParentGrpId, strFolderName, strFolderDesc,
                strFolderBulletin, ucShenSuiMode, ucMessageMode);
        IImProtoMgr.instance().getChannel().sendRequest(imReqNewGroupFolder);
    }

    /**
     * Fetch group folder information
     * 
     * @param groupIds
     */
    public static void getGroupFolders(Collection<Integer> groupIds)
    {
        // Sent as one request with no splitting, like getGroupLogoUrl.
        ImReqGetGroupFolders imReqGetGroupFolders = new ImReqGetGroupFolders(groupIds);
        IImProtoMgr.instance().getChannel().sendRequest(imReqGetGroupFolders);
    }

    /**
     * Copy @lUserIds from src folder to des folder
     * 
     * @param iParentGrpId
     * @param iSrcFolderId
     * @param iDesFolderId
     * @param lUserIds
     */
    public static void copyMembersToGroupFolder(int iParentGrpId, int iSrcFolderId, int iDesFolderId,
            Collection<Long> lUserIds)
    {
        // The narrowed ids keep their input order and duplicates. Source and destination folder
        // ids are forwarded as given.
        ArrayList<Integer> userIds = new ArrayList<Integer>();
        for (Long id : lUserIds) {
            int iId = NumberUtils.longToUint32ForCpp(id);
            userIds.add(iId);
        }

        ImReqCopyGroupFolderMembers imReqCopyGroupFolderMembers = new ImReqCopyGroupFolderMembers(iParentGrpId,
                iSrcFolderId, iDesFolderId, userIds);
        IImProtoMgr.instance().getChannel().sendRequest(imReqCopyGroupFolderMembers);
    }

    /**
     * delete a group folder
     * 
     * @param iParentGrpId
     * @param iDesFolderId
     * @param strReason
     */
    public static void dismissGroupFolder(int iParentGrpId, int iDesFolderId, String strReason)
    {
        // Inside this method the local variable has the same name as the request class, so after
        // this line that name refers to the variable.
        ImReqDeleteGroupFolder ImReqDeleteGroupFolder = new ImReqDeleteGroupFolder(iParentGrpId, iDesFolderId,
                strReason);
        IImProtoMgr.instance().getChannel().sendRequest(ImReqDeleteGroupFolder);
    }

    /**
     * get group members sum
     * 
     * @param iGrpId
     */
    public static void getGroupMemberSum(int iGrpId)
    {
        // The local variable again shares its type's name; only the group id is sent.
        ImReqGetGroupMemberSum ImReqGetGroupMemberSum = new ImReqGetGroupMemberSum(iGrpId);
        IImProtoMgr.instance().getChannel().sendRequest(ImReqGetGroupMemberSum);
    }

    public static void geNonGMemberListReq(int iGroupId, int iComposeType, Collection<Integer> userIdList)
    {
        // The user ids are already ints here, so no narrowing is done before the request is built.
        ImReqNonGMember imReqNonGMember = new ImReqNonGMember(iGroupId, iComposeType, userIdList);
        IImProtoMgr.instance().getChannel().sendRequest(imReqNonGMember);
    }

    /**
     * Returns -1 for invalid ids, 0 when the id pair denotes the group itself, 1 for a group folder
     */
    public static int isGroupOrFolder(int groupId, int groupFolderId)
    {
    	// Invalid pairs are rejected first: a group id of zero or less, or a negative folder id,
    	// gives -1. For example, (0, 3) and (5, -1) both return -1.
    	if ((groupId<=0)||(groupFolderId<0))
    		return -1;
        // A folder id of 0, or one equal to the group id, means the group itself. So (5, 0) and
        // (5, 5) return 0, while (5, 7) falls through to 1.
        if ( (groupFolderId == groupId) || (groupFolderId == 0) )
           return 0;
        return 1;
    }
}
