/*
 * Turns group, folder and discussion-group operations into request objects from ImGroupRequest and
 * sends each one through IImProtoMgr.instance().getChannel().sendRequest, without waiting for or
 * reading any reply. The class keeps no state, so its methods can be called in any order and each
 * call stands alone. User, member and channel ids given as long are narrowed to int with
 * NumberUtils.longToUint32ForCpp before they go into a request. Methods that take a list of ids
 * first pass it to PacketHelper.subpackageCollection and then send either one request or one
 * request per returned sublist. isGroupOrFolder is the only method that sends nothing; it only
 * classifies a group id and folder id pair.
 */
package com.im.outlet.group;

import com.im.base.NumberUtils;
import com.im.base.PacketHelper;
import com.im.outlet.IImProtoMgr;
import com.im.protocol.base.ImConst;
import com.im.protocol.channel.group.ImGroupRequest;
import com.im.protocol.channel.group.ImGroupRequest.*;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * IM RPC 群相关接口对外开放类
 * 
 */
public class ImGroup {
    
	/** 
     * 请求群（文件夹）详细属性
     * 
     * @param collection 群别名ID列表，过多时分包发送
     */
	public static void getGroupDetailProperty(Collection<Integer> collection) {
        // The split is decided by PacketHelper: a null result means the whole collection is sent
        // unchanged in one request, and any other result is a list of pieces, each sent
        // separately.
        ArrayList<ArrayList<Integer>> aliasIdList = PacketHelper.subpackageCollection(collection);
        // On null the caller's own collection object is handed to the request, so the caller
        // should not change it while the request may still be in use.
        if(null == aliasIdList){
        	ImGroupRequest.ImReqGetGroupDetailProperty request = new ImReqGetGroupDetailProperty(collection);
        	IImProtoMgr.instance().getChannel().sendRequest(request);
        }else{
        	// Each piece becomes its own request, in the order the pieces come back, so the server
        	// sees several replies for one call; with three pieces, three requests are sent.
        	for(ArrayList<Integer> piceIdList : aliasIdList){
        		ImGroupRequest.ImReqGetGroupDetailProperty request = new ImReqGetGroupDetailProperty(piceIdList);
        		IImProtoMgr.instance().getChannel().sendRequest(request);
        	}
        }
    }
    
    /**
     * 请求群或文件夹简单属性
     * 
     * @param groupAliasUniqIdList
     */
    public static void getGroupSimpleProperty(Collection<Integer> groupAliasUniqIdList) {
    	// Uses the same batching as the detail request above, but builds the simple-property
    	// request for every piece.
    	ArrayList<ArrayList<Integer>> aliasIdList = PacketHelper.subpackageCollection(groupAliasUniqIdList);
        if(null == aliasIdList){
        	ImGroupRequest.ImReqGetGroupSimpleProperty request = new ImReqGetGroupSimpleProperty(groupAliasUniqIdList);
            IImProtoMgr.instance().getChannel().sendRequest(request);
        }else{
        	for(ArrayList<Integer> piceIdList : aliasIdList){
        		ImGroupRequest.ImReqGetGroupSimpleProperty request = new ImReqGetGroupSimpleProperty(piceIdList);
        		IImProtoMgr.instance().getChannel().sendRequest(request);
        	}
        }
    }
    
    /**
     * 请求群（文件夹）详细属性
     * 
     * @param groupAliasUniqId
     * @param folderUniqIdList
     */
    public static void getFolderDetailProperty(int groupAliasUniqId, Collection<Integer> folderUniqIdList) {
        // Only the folder id collection is split; the single group id is copied into every chunked
        // request, so each reply can be matched to its group.
        ArrayList<ArrayList<Integer>> aliasIdList = PacketHelper.subpackageCollection(folderUniqIdList);
        if(null == aliasIdList){
        	ImGroupRequest.ImReqGetFolderDetailProperty request = new ImReqGetFolderDetailProperty(groupAliasUniqId, folderUniqIdList);
        	IImProtoMgr.instance().getChannel().sendRequest(request);
        }else{
        	for(ArrayList<Integer> piceIdList : aliasIdList){
        		ImGroupRequest.ImReqGetFolderDetailProperty request = new ImReqGetFolderDetailProperty(groupAliasUniqId, piceIdList);
        		IImProtoMgr.instance().getChannel().sendRequest(request);
        	}
        }
    }
    
    /**
     * 请求群或文件夹简单属性
     * 
     * @param groupAliasUniqId
     * @param folderUniqIdList
     */
    public static void getFolderSimpleProperty(int groupAliasUniqId, Collection<Integer> folderUniqIdList) {
    	// Same split as the folder detail request: the group id repeats in every piece and only
    	// the folder ids are divided.
    	ArrayList<ArrayList<Integer>> aliasIdList = PacketHelper.subpackageCollection(folderUniqIdList);
        if(null == aliasIdList){
        	ImGroupRequest.ImReqGetFolderSimpleProperty request = new ImReqGetFolderSimpleProperty(groupAliasUniqId, folderUniqIdList);
            IImProtoMgr.instance().getChannel().sendRequest(request);
        }else{
        	for(ArrayList<Integer> piceIdList : aliasIdList){
        		ImGroupRequest.ImReqGetFolderSimpleProperty request = new ImReqGetFolderSimpleProperty(groupAliasUniqId, piceIdList);
        		IImProtoMgr.instance().getChannel().sendRequest(request);
        	}
        }
    }
    
    /**
     * 请求群列表
     */
    public static void getGroupList() {
        // Takes no ids at all; the request carries no filter.
        ImGroupRequest.ImReqGetGroupList request = new ImGroupRequest.ImReqGetGroupList();
        IImProtoMgr.instance().getChannel().sendRequest(request);
    }
    
    /**
     * 加入群
     * 
     * @param groupAliasUniqId
     * @param verifyInfo
     */
    public static void joinGroup(int groupAliasUniqId, String verifyInfo) {
        // The verification text is passed through unchanged, and no id narrowing happens because
        // the group id is already an int.
        ImGroupRequest.ImReqJoinGroup request = new ImReqJoinGroup(groupAliasUniqId, verifyInfo);
        IImProtoMgr.instance().getChannel().sendRequest(request);
    }

    /**
     * 加入需要验证的群
     * 
     * @param groupAliasUniqId
     * @param verifyInfo
     */
    public static void joinGroupWithVerify(int groupAliasUniqId, String verifyInfo, int verifyCodeType, long verifyHash, String verifyCodeAnswer) {
        // Every verification field, including the long hash, is passed through as given; unlike
        // the user ids in other methods, verifyHash is not narrowed to int.
        ImGroupRequest.ImReqJoinGroupWithVerify request = new ImReqJoinGroupWithVerify(groupAliasUniqId, verifyInfo, verifyCodeType, verifyHash, verifyCodeAnswer);
        IImProtoMgr.instance().getChannel().sendRequest(request);
    }
    
    /**
     * 退出群或者退出群-文件夹
     * 
     * @param groupAliasUniqId
     * @param folderUniqId
     */
    public static void quitGroupOrFolder(int groupAliasUniqId, int folderUniqId) {
        // A folder id is sent even when quitting the whole group; isGroupOrFolder below shows the
        // pairs this class treats as meaning the group itself.
        ImGroupRequest.ImReqQuitGroupOrFolder request = new ImReqQuitGroupOrFolder(groupAliasUniqId, folderUniqId);
        IImProtoMgr.instance().getChannel().sendRequest(request);
    }
    
    /**
     * 加入文件夹
     * 
     * @param groupAliasUniqId
     * @param folderUniqId
     * @param verifyInfo
     */
    public static void joinFolder(int groupAliasUniqId, int folderUniqId, String verifyInfo) {
        ImGroupRequest.ImReqJoinFolder request = new ImReqJoinFolder(groupAliasUniqId, folderUniqId, verifyInfo);
        IImProtoMgr.instance().getChannel().sendRequest(request);
    }
    
    /**
     * 设置群或群-文件夹消息接收方式
     * 
     * @param groupAliasUniqId
     * @param folderUniqId
     */
    public static void setGrpMsgRecvMode(int groupAliasUniqId, int folderUniqId, int setValue) {
        // setValue goes out unchecked, so range checking, if any, is left to the request class or
        // the server.
        ImGroupRequest.ImReqSetGrpMsgRecvMode request = new ImReqSetGrpMsgRecvMode(groupAliasUniqId, folderUniqId, setValue);
        IImProtoMgr.instance().getChannel().sendRequest(request);
    }
    
    
    /**
     * 根据群aliasid获取群
     * 
     * @param aliasId 群aliasid
     */
    public static void getGroupByGroupAlaisId(int aliasId){
    	// The alias id is sent as given.
    	ImReqGetGroupByGroupAlaisId req = new ImReqGetGroupByGroupAlaisId(aliasId);
		IImProtoMgr.instance().getChannel().sendRequest(req);
    }
    
    /**
     * 上报客户端缓存群-文件夹列表，app->server
     * 
     * @param groupAliasUniqId
     * @param folderUniqId 文件夹ID，包括0
     * @param folderUniqIdSet 用户缓存的folder列表
     * 
     */
    public static void reportGFolderListUpdate(int groupAliasUniqId, int folderUniqId, Collection<Integer> folderUniqIdSet) {
    	// The group id and the folder id both repeat in every piece; only the cached folder set is
    	// split, so a set of any size reports the same folderUniqId in each request.
    	ArrayList<ArrayList<Integer>> aliasIdList = PacketHelper.subpackageCollection(folderUniqIdSet);
        if(null == aliasIdList){
        	ImGroupRequest.ImReqReportGFolderListUpdate request = new ImReqReportGFolderListUpdate(groupAliasUniqId, folderUniqId, folderUniqIdSet);
            IImProtoMgr.instance().getChannel().sendRequest(request);
        }else{
        	for(ArrayList<Integer> piceIdList : aliasIdList){
        		ImGroupRequest.ImReqReportGFolderListUpdate request = new ImReqReportGFolderListUpdate(groupAliasUniqId, folderUniqId, piceIdList);
        		IImProtoMgr.instance().getChannel().sendRequest(request);
        	}
        }
    }
    
    /**
     * 获取群的别名
     */
    public static void getGroupAlias() {
        ImGroupRequest.ImReqGetGroupAlias request = new ImGroupRequest.ImReqGetGroupAlias();
        IImProtoMgr.instance().getChannel().sendRequest(request);
    }
    
    /**
     * A邀请群、群-文件夹成员列表中的用户B加入群或群-文件夹
     * 
     * @param group 群别名标识
     * @param folder 文件夹ID，0表示请求加入群
     * @param siteSet 被邀请人全局唯一ID集合
     * @param msg 邀请信息
     * @param remarkName
     * @param saveMod
     */
    public static void inviteToJoinGrpOrFld(Integer group , Integer folder , Set<Long> siteSet,String msg ,String remarkName,int saveMod) {
	    // A HashSet is used, so ids that end up equal after narrowing are sent once and the order
	    // of siteSet is not kept.
	    HashSet<Integer> userList=new HashSet<Integer>();
	    for(Long site:siteSet)
	    {
	    	// Each long site id is narrowed to the int form the request expects.
	    	userList.add(NumberUtils.longToUint32ForCpp(site)); 
	    }
        // The folder id is passed as a boxed Integer, so a null folder reaches the request
        // constructor unchanged.
        ImReqInviteUserJoinGrpOrFld req = new ImReqInviteUserJoinGrpOrFld(group,folder,userList,
        		msg,remarkName,saveMod); 
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /**
     * 接受被邀请加入群或群-文件夹的邀请
     * 
     * @param groupAliasUniqId
     * @param folderUniqId 文件夹ID，0表示请求加入群
     * @param siteUserUniqId 发出邀请的人全局唯一ID
     * @param requestVerifyType 验证类型
     * @param msgChatContent 发送给群或群-文件夹的自定义信息
     * @param grpDate SDK做保留字段 
     */
    
    public static void acceptInvitationToJoinGrpOrFld(int groupAliasUniqId, int folderUniqId, long siteUserUniqId, int requestVerifyType,int msgChatContent,int grpDate) 
    {
    	// Only the inviter id needs narrowing; the group, folder, verify type, content and
    	// reserved field are all ints already and pass through.
    	int userId=NumberUtils.longToUint32ForCpp(siteUserUniqId);
		ImReqAcceptInvitationToJoinGrpOrFld requset =new ImReqAcceptInvitationToJoinGrpOrFld( groupAliasUniqId ,folderUniqId,userId,requestVerifyType,msgChatContent ,grpDate);
		IImProtoMgr.instance().getChannel().sendRequest(requset);
    }

    /**
     * 拒绝接受被邀请加入群或群-文件夹的邀请
     * 
     * @param groupAliasUniqId
     * @param folderUniqId 文件夹ID，0表示请求加入群
     * @param siteUserUniqId 发出邀请的人全局唯一ID
     * @param refuseReason 拒绝加入原因 
     * @param grpDate
     */
    public static void rejectInvitationToJoinGrpOrFld(int groupAliasUniqId, int folderUniqId, long siteUserUniqId,String refuseReason ,int grpDate) 
    {
    	// Narrowed the same way as in the accept path above, so both replies name the inviter
    	// identically.
    	int userId=NumberUtils.longToUint32ForCpp(siteUserUniqId);
		ImReqRejectInvitationToJoinGrpOrFld requset =new ImReqRejectInvitationToJoinGrpOrFld( groupAliasUniqId ,folderUniqId,userId,refuseReason,grpDate);
		IImProtoMgr.instance().getChannel().sendRequest(requset);
    }
    
    /**
     * 获取加群黑名单
     * 
     * @param groupAliasUniqId
     * @param folderUniqIdSet
     */
    public static void getGrpFldBanList(int groupAliasUniqId, Collection<Integer> folderUniqIdSet) {
    	// The ban list request uses the same split-or-single pattern as the property requests,
    	// with the group id in every piece.
    	ArrayList<ArrayList<Integer>> aliasIdList = PacketHelper.subpackageCollection(folderUniqIdSet);
        if(null == aliasIdList){
        	ImGroupRequest.ImReqGetGrpFldBanList request = new ImReqGetGrpFldBanList(groupAliasUniqId, folderUniqIdSet);
            IImProtoMgr.instance().getChannel().sendRequest(request);
        }else{
        	for(ArrayList<Integer> piceIdList : aliasIdList){
        		ImGroupRequest.ImReqGetGrpFldBanList request = new ImReqGetGrpFldBanList(groupAliasUniqId, piceIdList);
        		IImProtoMgr.instance().getChannel().sendRequest(request);
        	}
        }
    }
    
    /**
     * 请求离线群、文件夹信息（包括删除，用户离线期间更新的群、文件夹）
     * 
     */
    public static void getGrpOfflineAction() {
        // Takes no arguments; what counts as offline changes is decided by the server.
        ImGroupRequest.ImReqGetGrpOfflineAction request = new ImGroupRequest.ImReqGetGrpOfflineAction();
        IImProtoMgr.instance().getChannel().sendRequest(request);
    }
    
    /**
     * 批准入群请求
     * 
     * @param groupAliasUniqId :群别名
     * @param siteUserUniqId :请求入群的用户id
     */
    public static void approveJoinGroupRequest(int groupAliasUniqId, long siteUserUniqId) 
    {
    	// Approval carries only the group and the user, while the reject request below also
    	// carries a folder id.
    	int userId=NumberUtils.longToUint32ForCpp(siteUserUniqId);
		ImReqApproveJoinGroupRequest requset =new ImReqApproveJoinGroupRequest( groupAliasUniqId ,userId);
		IImProtoMgr.instance().getChannel().sendRequest(requset);
    }
    
    /**
     * 拒绝入群请求
     * 
     * @param groupAliasUniqId :群别名标识 
     * @param folderUniqId :文件夹唯一 
     * @param siteUserUniqId :用户id 
     * @param reason :回绝原因
     */
    public static void rejectJoinGroupRequest(int groupAliasUniqId, int folderUniqId, long siteUserUniqId,String reason) 
    {
    	// The reason string is sent unchanged and may be empty.
    	int userId=NumberUtils.longToUint32ForCpp(siteUserUniqId);
		ImReqRejectJoinGroupRequest requset =new ImReqRejectJoinGroupRequest( groupAliasUniqId ,folderUniqId,userId,reason);
		IImProtoMgr.instance().getChannel().sendRequest(requset);
    }
    
	/**
	 * 添加成员到文件夹
	 * 
	 * @param groupAliasUniqId
	 * @param folderUniqId
	 * @param addedUserUniqId
	 * @param userRole
	 */
	public static void addUserToFolder(int groupAliasUniqId, int folderUniqId, long addedUserUniqId, int userRole) {
        // The added member id is narrowed; userRole is an int passed through without a range
        // check.
        int userId=NumberUtils.longToUint32ForCpp(addedUserUniqId);
        ImReqAddUserToFoler req = new ImReqAddUserToFoler(groupAliasUniqId, folderUniqId, userId, userRole); 
        IImProtoMgr.instance().getChannel().sendRequest(req);

	}
	
	/**
     * 用于处理频道发来的入群邀请（需要验证）
     * 
     * @param groupAliasUniqId
     * @param userUniqId 收被邀请通知的人
     * @param verifyCodeType 验证类型
     * @param msgChatContent 自定义信息
     */
    public static void acceptInvitationToJoinGrpFromChannel(int groupAliasUniqId, long userUniqId, int verifyCodeType, int msgChatContent) {
    	// The id named here is the user who received the invitation, not the inviter, so it is the
    	// narrowed receiver id that goes into the request.
    	int sendCheckUserId = NumberUtils.longToUint32ForCpp(userUniqId);
        ImReqAcceptInvitationToJoinGrpFromChannel request = new ImReqAcceptInvitationToJoinGrpFromChannel(groupAliasUniqId, sendCheckUserId, verifyCodeType, msgChatContent);
        IImProtoMgr.instance().getChannel().sendRequest(request);
    }
    
    /**
     * 用于处理频道发来的入群邀请（拒绝加入）
     * 
     * @param groupAliasUniqId
     * @param userUniqId 收被邀请通知的人
     * @param refuseReason 拒绝理由
     */
    public static void rejectInvitationToJoinGrpFromChannel(int groupAliasUniqId, long userUniqId, String refuseReason) {
    	// As in the accept-from-channel path, the narrowed receiver id is sent together with the
    	// reason text.
    	int sendCheckUserId = NumberUtils.longToUint32ForCpp(userUniqId);
        ImReqRejectInvitationToJoinGrpFromChannel request = new ImReqRejectInvitationToJoinGrpFromChannel(groupAliasUniqId, sendCheckUserId, refuseReason);
        IImProtoMgr.instance().getChannel().sendRequest(request);
    }
    
    /**
     * 设置群别名，覆盖设置
     * 
     * @param groupAliasUniqId :群别名标识 
     * @param groupAlias :群别名
     */
    public static void setGroupAlias(int groupAliasUniqId, String groupAlias) 
    {
		// The alias replaces whatever was stored before; nothing is merged on the client.
		ImReqSetGroupAlias requset =new ImReqSetGroupAlias( groupAliasUniqId ,groupAlias);
		IImProtoMgr.instance().getChannel().sendRequest(requset);
    }
    
    /**
     * 设置自己在群内的信息
     * 
     * @param groupMemberUniqId :群成员标识
     * @param groupAliasUniqId :群别名
     * @param memeberAlias :成员昵称
     * @param entModule 园区模块
     * @param entDuty 园区职务
     * @param entPhone 园区电话
     * @param entEmail 园区邮箱
     * @param remark 关联标识
     * @param hide 隐身模式
     */
	public static void setGroupMemberInfo(long groupMemberUniqId,int groupAliasUniqId, 
			String memeberAlias,int entModule,String entDuty,String entPhone,String entEmail,String remark,boolean hide) {
        // The member id is narrowed, while every other profile field, including the hide flag, is
        // sent exactly as given.
        int sendCheckGroupMemberUniqId= NumberUtils.longToUint32ForCpp(groupMemberUniqId);
		ImReqSetGMemberInfo req =new ImReqSetGMemberInfo( sendCheckGroupMemberUniqId ,groupAliasUniqId, memeberAlias,entModule,entDuty,
				entPhone,entEmail,remark,hide);
		IImProtoMgr.instance().getChannel().sendRequest(req);
	}
	

	/**
	 * 获取成员在群内的附加信息
	 * 
	 * @param grpMemberMap :群别名 -> 群成员标识列表
	 */
	public static void getDetailGMemberInfo(Map<Integer, ArrayList<Long>> grpMemberMap) {
	    // The initial 0 is never sent; it is overwritten by the key of each entry before use.
	    int sendCheckGroupAliasUniqId=0; 
		 // A TreeMap sends the groups in ascending alias order whatever the order of the caller's
		 // map; keys stay unique because they come from a map.
		 Map<Integer, ArrayList<Integer>> grpAldyIdAndSiteIdMap =new TreeMap<Integer, ArrayList<Integer>>();
		 for(Map.Entry<Integer, ArrayList<Long>> grpMember:grpMemberMap.entrySet() )
		 {
			 sendCheckGroupAliasUniqId=grpMember.getKey();
			 ArrayList<Integer> sendCheckGroupMemberUniqIdList =new ArrayList<Integer>(); 
			 // Each member list is copied into a new list of narrowed ids, so the caller's lists
			 // are not changed.
			 ArrayList<Long> siteUserUniqIdList=grpMember.getValue();
			 for (Long siteUserUniqId : siteUserUniqIdList) 
			 {
				 // Order and duplicates inside one group's list are kept, because the target is an
				 // ArrayList.
				 sendCheckGroupMemberUniqIdList.add(NumberUtils.longToUint32ForCpp(siteUserUniqId));
			 }
			 grpAldyIdAndSiteIdMap.put(sendCheckGroupAliasUniqId,sendCheckGroupMemberUniqIdList);
		 }
	
		 // All groups go out in a single request; unlike the property queries, nothing here is
		 // split into pieces.
		 ImReqGetDetailGMemberInfo req =new ImReqGetDetailGMemberInfo( grpAldyIdAndSiteIdMap );
		 IImProtoMgr.instance().getChannel().sendRequest(req);
	}

	//=========================================讨论组 begin===============================


    /**
     * 创建讨论组
     * 
     * @param groupName :群名称 
     * @param grpType :类型
     * @param uidSet :成员用户id
     * @param posSet
     */

    public static void  createNewDiscussionGroup( String groupName ,int grpType ,Set<Long> uidSet,Map<Integer,Integer> posSet)
    {	
        // One empty string serves as the description, root folder name and logo URL, because a
        // discussion group is created from only a name, a type and its members.
        String sendCheckGroupName ="";
    	String groupDesc=sendCheckGroupName; 
        String  rootFolderName=sendCheckGroupName;
        // The auth mode, topic mode, category and subcategory are all sent as zero, and logoTypeId
        // is also zero.
        short authMode=0;
        short topicMode=0;
        short category=0;short subCategory= category;
	    int logoTypeId =0;
	    String customLogoUrl=sendCheckGroupName;
	     // A HashSet collapses members whose ids become equal after narrowing.
	     HashSet<Integer> grpUidSet = new HashSet<Integer>();
	    for (Long uid : uidSet)
	    {
	    	grpUidSet.add(NumberUtils.longToUint32ForCpp(uid));
	    }
		
		// groupName is used directly, not sendCheckGroupName, so the caller's name is the only
		// text field that is not empty; posSet is forwarded with its Integer keys untouched.
		ImReqNewPrivateGroup req =new  ImReqNewPrivateGroup(   groupName,  groupDesc,  rootFolderName,
			    authMode, topicMode,category, subCategory,  logoTypeId,   customLogoUrl,  grpType,grpUidSet,posSet);
		IImProtoMgr.instance().getChannel().sendRequest(req);

    }

    /**
     * 邀请加入讨论组
     * 
     * @param selfID :讨论组ID 
     * @param uidSet :被邀请的用户id
     * @param posSet :用户id -> 位置
     */

    public static void  inviteJoinDiscussionGroup( int selfID , Set<Long> uidSet,Map<Long,Integer> posSet)
    {	
	    HashSet<Integer> grpUidSet = new HashSet<Integer>();
	    // A TreeMap orders the position entries by their narrowed user id before sending.
	    Map<Integer, Integer> m = new TreeMap<Integer, Integer>(); 
	    for (Long uid : uidSet) 
	    {
	    	grpUidSet.add(NumberUtils.longToUint32ForCpp(uid));
	    }
		for (Map.Entry<Long,Integer> entry : posSet.entrySet()) 
		{
			// If two long keys narrow to the same int, the later entry in iteration order
			// overwrites the earlier position.
			m.put(NumberUtils.longToUint32ForCpp(entry.getKey()), entry.getValue());
		}
		// uidSet and posSet are converted separately, so a user can appear in one and not in the
		// other.
		ImReqInviteJoinDiscussionGroup req = new ImReqInviteJoinDiscussionGroup( selfID, grpUidSet,m);
		IImProtoMgr.instance().getChannel().sendRequest(req);
		

    }

    /**
     * 退出讨论组
     */

    public static void  quitDiscussionGroup( int groupAldyId )
    {
         // Only the discussion group id is sent.
         ImReqQuitDiscussionGroup req =new  ImReqQuitDiscussionGroup( groupAldyId );
		 IImProtoMgr.instance().getChannel().sendRequest( req );
    }

	//=========================================讨论组 end===============================
   
     
    //=========================================设置群属性 begin===============================
    
    /**
     * 创建群
     * 
     * @param 群名称 ,群简介, 根文件夹名称,加群验证模式，1为自由加入，2为需要管理员批准,3为需要群成员验证 ,4为不允许任何人加入,话题模式为是否仅管理员发言,
     *        分类,子分类,logo序号,logo地址
     */

    public static void  createNewGroup( String groupName ,String groupDesc ,String rootFolderName,
			    Short authMode, Short topicMode, Short category, Short subCategory,Integer logoTypeId ,String customLogoUrl)
    	
    {	
    	
         // The boxed Short and Integer arguments are passed through unchanged, with no range
         // checks like the ones in updateGroupProperty.
         ImReqNewGroup req = new  ImReqNewGroup( groupName,groupDesc,rootFolderName,
			    authMode, topicMode, category,  subCategory, logoTypeId , customLogoUrl);
         IImProtoMgr.instance().getChannel().sendRequest(req);
    	
    }
    
    /**
     * 设置群属性(覆盖设置)，传null的参数不修改
     * 
     * @param 群别名,群名称 ,群简介, 公告,加群验证模式，1为自由加入，2为需要管理员批准,3为需要群成员验证 ,4为不允许任何人加入,话题模式为是否仅管理员发言,
     *        分类,子分类,logo序号,logo地址
     */

    public static void  updateGroupProperty(Integer groupAliasID
			, String groupName ,String groupDesc ,String rootFolderName,
            Short authMode, Short topicMode, Short category, Short subCategory
			,Integer logoTypeId ,String customLogoUrl )
    	
    {	
    	// mask gathers one flag for each argument that was given; the server reads only the fields
    	// whose flag is set, so the defaults below are sent but are meant to be ignored.
    	int mask=0;
        // The empty string is sent when the name is null and its NAME flag stays clear.
        String sendCheckGroupName ="";
		if(groupName!=null)//MASK表示哪些是有效参数，其他无效默认
		{
		   mask+=ImConst.ImConstGroupPropsMask.NAME;
		   sendCheckGroupName=groupName;
		}
    	String sendCheckGroupDesc ="";
    	if(groupDesc!=null)
    	{
    	   mask+=ImConst.ImConstGroupPropsMask.DESC;
    	   sendCheckGroupDesc=groupDesc;
    	}
    	
    	String sendCheckRootFolderName ="";
    	if(rootFolderName!=null)
    	{
    	   // The third text argument sets the BULLETIN flag and fills the third text slot of the
    	   // request.
    	   mask+=ImConst.ImConstGroupPropsMask.BULLETIN;
    	   sendCheckRootFolderName=rootFolderName;
    	}
    	// When the mode is null or above 4, the flag stays clear and 4 is sent; for example, 7
    	// leaves AUTHMODE out of the mask. Negative values pass the check.
    	short  sendCheckAuthMode =4;
    	if(authMode!=null&&authMode<=4)
    	{
    	   mask+=ImConst.ImConstGroupPropsMask.AUTHMODE;
    	   sendCheckAuthMode=authMode;
    	}
    	
     	// Same rule with an upper bound of 2: 3 leaves TOPICMODE out and 2 is sent, while 0, 1 and
     	// 2 are accepted.
     	short  sendCheckTopicMode =2;
    	if(topicMode!=null&&topicMode<=2)
    	{
    	   mask+=ImConst.ImConstGroupPropsMask.TOPICMODE;
    	   sendCheckTopicMode=topicMode;
    	}
    	
    	// -1 is sent when the category is null, and its flag is left out.
    	short   sendCheckcategory=-1;
    	if(category!=null)
    	{
    	   mask+=ImConst.ImConstGroupPropsMask.CATGORY;
    	   sendCheckcategory=category;
    	} 
        short   sendChecksubCategory=-1;
    	if(subCategory!=null)
    	{
    	   mask+=ImConst.ImConstGroupPropsMask.SUBCATGORY;
    	   sendChecksubCategory=subCategory;
    	} 
    	// The logo index works like the categories: null gives -1 with no LOGOINDEX flag.
    	int sendCheckLogoTypeId =-1;
    	if(logoTypeId!=null)
    	{
    	   mask+=ImConst.ImConstGroupPropsMask.LOGOINDEX;
    	   sendCheckLogoTypeId=logoTypeId;
    	}
    	String sendChecksCustomLogoUrl="";
    	if(customLogoUrl!=null)
    	{
    	   mask+=ImConst.ImConstGroupPropsMask.LOGOURL;
    	   sendChecksCustomLogoUrl=customLogoUrl;
    	}
    	// The int mask is turned into a string and parsed as a short, so a flag sum above 32767
    	// makes Short.parseShort throw NumberFormatException; for example, a mask of 5 becomes "5"
    	// and then 5.
    	String maskStr= String.valueOf(mask);
    	short sendCheckMask=Short.parseShort(maskStr);
    	
		
		// groupAliasID is passed as a boxed Integer and has no flag, so it is always treated as
		// present.
		ImReqSetGroupProperty req = new ImReqSetGroupProperty( groupAliasID
				, sendCheckGroupName ,sendCheckGroupDesc ,sendCheckRootFolderName,
			     sendCheckAuthMode, sendCheckTopicMode, sendCheckcategory,  sendChecksubCategory,
			                sendCheckLogoTypeId , sendChecksCustomLogoUrl,sendCheckMask); 
		IImProtoMgr.instance().getChannel().sendRequest(req); 
    	
    }

    /**
     * 群（文件夹）设置管理员
     * 
     * @param 群aliasId,文件夹标识,接收者uid
     */

    public static void  setGroupOrFolderAdmin(Integer groupAliasID , Integer folderUniqId,Long uid )  
    {	
         // The admin uid is narrowed; the group and folder ids go as given.
         int sendChecksiteId=NumberUtils.longToUint32ForCpp(uid);     
         ImReqAddGrpOrFldAdmin req = new ImReqAddGrpOrFldAdmin( groupAliasID ,folderUniqId,sendChecksiteId); 
         IImProtoMgr.instance().getChannel().sendRequest(req);
    }
    
    /**
     * 撤消群管理（文件夹）员
     * 
     * @param 群aliasId,文件夹标识,接收者uid
     */

    public static void  revokeGroupOrFolderAdmin(Integer groupAliasID , Integer folderUniqId,Long uid )  
    {	
    	// Narrowed the same way as in setGroupOrFolderAdmin, so granting and revoking name the
    	// user identically.
    	int sendChecksiteId=NumberUtils.longToUint32ForCpp(uid);
    	
        
         ImReqRevokeGrpOrFldAdmin req = new ImReqRevokeGrpOrFldAdmin( groupAliasID ,folderUniqId,sendChecksiteId); 
         IImProtoMgr.instance().getChannel().sendRequest(req);

    }
    
    /**
     * 获取群（文件夹）成员角色
     * 
     * @param 群别名,文件夹标识
     */

    public static void  getGroupFolderMembersRole(Integer groupAliasID , Integer folderUniqId  )  
    {	
    	
    	// Asks for the roles of the given group and folder pair, with no paging or user filter.
    	ImReqGetGrpOrFldRole req = new  ImReqGetGrpOrFldRole(groupAliasID ,folderUniqId) ; 
		IImProtoMgr.instance().getChannel().sendRequest(req);

    }
 
    /**
     * 踢掉群（文件夹）成员
     * 
     * @param 群别名,文件夹标识,list<踢掉的人的uid> 
     */
    @Deprecated
    public static void  kickUserOutOfGroupFolder(Integer groupAliasID ,
    		Integer folderUniqId ,Collection<Long>dataCollection   )  
    {	    	
    	// An ArrayList keeps the caller's order and any duplicate ids after narrowing.
    	ArrayList <Integer> checkIntUserSet   =new ArrayList <Integer>();
		for ( Long uid: dataCollection )
		{
			checkIntUserSet.add(NumberUtils.longToUint32ForCpp(uid)); 
		}		
		// This variant always sends an empty reason; kickUserOutOfGroupFolder2 is the same call
		// with a caller-supplied reason.
		String reason="";
		ImReqKickUserOutOfGrpOrFld req = new ImReqKickUserOutOfGrpOrFld(groupAliasID ,folderUniqId , 	checkIntUserSet , 	reason  ) ;  
		IImProtoMgr.instance().getChannel().sendRequest(req); 

    }
    
    /**
     * 踢掉群（文件夹）成员，附带理由
     * 
     * @param 群别名,文件夹标识,list<踢掉的人的uid>,理由
     */

    public static void  kickUserOutOfGroupFolder2(Integer groupAliasID ,
    		Integer folderUniqId ,Collection<Long>dataCollection  ,String reason  )  
    {	    	
    	ArrayList <Integer> checkIntUserSet   =new ArrayList <Integer>();
		for ( Long uid: dataCollection )
		{
			checkIntUserSet.add(NumberUtils.longToUint32ForCpp(uid)); 
		}		
		 
		// The request is built the same way as in the deprecated method, except that the reason
		// comes from the caller.
		ImReqKickUserOutOfGrpOrFld req = new ImReqKickUserOutOfGrpOrFld(groupAliasID ,folderUniqId , 	checkIntUserSet , 	reason  ) ;  
		IImProtoMgr.instance().getChannel().sendRequest(req); 

    }
	
    //=====================================================对外功能接口 begin===============================

    /**
     * 指定频道与群绑定
     * 
     * @param 群别名,频别ID,文件夹,绑定人
     */

    
    public static void  bindChannelIdWithGroup(Integer groupAliasID, Integer outerChannelUniqId,Integer folderUniqId,Long uid )   
    {	
         // Only the binding user id is narrowed; the channel id here is already an Integer, unlike
         // in importChannelMemberToGroup.
         int checksiteId=NumberUtils.longToUint32ForCpp(uid);          
         ImReqBindChannelIdWithGroup req = new ImReqBindChannelIdWithGroup(   groupAliasID,   outerChannelUniqId,   folderUniqId,   checksiteId  ) ; 
         IImProtoMgr.instance().getChannel().sendRequest(req); 
    }
    
    /**
     * 获取某个频道绑定群的绑定用户
     * 
     * @param 频别ID
     */

    public static   void  getGroupChannelBindInfo( Collection<Integer> aliasID  ) 
     
    {	 
        // The whole id collection goes in one request, with no PacketHelper split.
        ImReqGetBindChannelWithGroupInfo req = new ImReqGetBindChannelWithGroupInfo( aliasID );
        IImProtoMgr.instance().getChannel().sendRequest(req); 
    }
    
    /**
     * 获取群成员分页数
     * 
     * @param groupAliasID
     * @param folderUniqId
     */
    public static void getGroupMemberPages(Integer groupAliasID, Integer folderUniqId)
    {
        // The group and folder ids are sent as given, and the page count comes back in a separate
        // reply.
        ImReqGetGroupMemberPages req = new ImReqGetGroupMemberPages(groupAliasID, folderUniqId);
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }
    
    /**
     * 获取某一页的群成员
     * 
     * @param groupAliasID
     * @param folderUniqId
     * @param pageIndex
     */
    public static void getGroupPageMembers(Integer groupAliasID, Integer folderUniqId, Integer pageIndex)
    {
        // pageIndex is sent unchecked, so its range follows whatever page count the server
        // returned for getGroupMemberPages.
        ImReqGetGroupPageMembers req = new ImReqGetGroupPageMembers(groupAliasID, folderUniqId, pageIndex);
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }
    
    /**
     * 获取导入的频道成员数量及导入的频道信息
     * 
     * @param 频别ID
     */

    public static   void  getImportChannelTimes( Set<Long> siteSet )   
    {	 
        // The ids are narrowed into a HashSet, so ids that become equal are sent once.
        HashSet<Integer>grpExternalIDs=new HashSet<Integer>();
		for (Long uid : siteSet) 
		{
			grpExternalIDs.add(NumberUtils.longToUint32ForCpp(uid));                    
		}
		ImReqGetImportChannelTimes req = new ImReqGetImportChannelTimes(grpExternalIDs);
	    IImProtoMgr.instance().getChannel().sendRequest(req); 
    }
    
    /**
     * 导入频别成员
     * 
     * @param 群aliasID,频别ID ，接收者uid ，成员等级（1一级管理员，0为普通管理员，2为普通用户），文件夹标识
     */
     
    public static   void  importChannelMemberToGroup(Integer groupAliasID, Long outerChannelUniqId,Long uid ,Short lev ,Integer folderUniqId)
    {	 
         // Here the channel id arrives as a Long and is narrowed like a user id; lev and
         // folderUniqId pass through unchanged.
         int sendCheckchannelId=NumberUtils.longToUint32ForCpp(outerChannelUniqId);               
         int sendChecksiteId=NumberUtils.longToUint32ForCpp(uid);  
         ImReqImportChannelToGroup req = new ImReqImportChannelToGroup(groupAliasID,sendCheckchannelId, sendChecksiteId,lev,folderUniqId);
 	     IImProtoMgr.instance().getChannel().sendRequest(req);
    }  

    /**
     * 获取logo资源地址
     * 
     * @param 存储的序号
     */
     
    public static   void  getGroupLogoUrl( Collection<Integer> resSeq)  
    {	         
         // The sequence numbers are sent in a single request, with no splitting.
         ImReqGetGroupLogoUrl req = new ImReqGetGroupLogoUrl( resSeq);
         IImProtoMgr.instance().getChannel().sendRequest(req);
    }  

    //=====================================================对外功能接口 end===============================
	
     
    //=====================================================多标签 begin===============================
    
    
    /**
     * 创建文件夹
     * 
     *  群Id
     * 
     *  文件夹名,文件夹描述，公告，加文件夹验证  1为自由加入，2为需要管理员批准,3为需要群成员验证 ,4为不允许任何人加入,
     *                         话题模式为是否仅管理员发言
     */
    public static   void  createNewGroupFolder( int grpAliasID,String folderName,String desc,String bulletin,
			Short menbAuthMode,Short topicMode)  
    {	         
         // The auth and topic modes are forwarded without the range checks that
         // updateGroupProperty applies.
         ImReqNewGroupFolder req = new  ImReqNewGroupFolder(  grpAliasID,  folderName,  desc,  bulletin,
        		 menbAuthMode, topicMode);
         IImProtoMgr.instance().getChannel().sendRequest(req);
    }  

    
    /**
     * 获取文件夹
     * 
     *  群Id
     */


    public static   void  getGroupFolders( Collection<Integer>  aliasId   )  
    {	         
         // All group ids go in one request.
         ImReqGetGroupFolders req = new ImReqGetGroupFolders( aliasId);
         IImProtoMgr.instance().getChannel().sendRequest(req);
    } 
    
    /**
     * 从一个群文件夹复制成员列表到另一个群文件夹
     * 
     *  群Id
     * 
     *  源文件夹 目标文件夹id 
     *  
     *  成员列表
     */


    public static   void  copyMembersToGroupFolder( int aliasId ,int sourceId,int desId,Collection<Long>  memberUidCollection   )  
    {	         
    	  // The member ids are narrowed into an ArrayList, which keeps their order and duplicates;
    	  // the source and target folder ids are plain ints.
    	  ArrayList<Integer> userSet=new ArrayList<Integer>();
    	  for (Long uid : memberUidCollection) 
    	  {
    		  userSet.add(NumberUtils.longToUint32ForCpp(uid)); 
    	  }
        
          ImReqCopyGroupFolderMembers req = new ImReqCopyGroupFolderMembers( aliasId ,sourceId, desId,userSet);
          IImProtoMgr.instance().getChannel().sendRequest(req); 
    } 

    /**
     * 解散文件夹
     * 
     *  群Id
     *  
     *  文件夹Id
     *  
     *  理由
     */

     public static   void  dismissGroupFolder( int groupAliasID ,int folderUniqId ,String reason)  
     {	 
           // The reason travels with the delete request.
           ImReqDeleteGroupFolder req = new ImReqDeleteGroupFolder(groupAliasID,folderUniqId,reason);
           IImProtoMgr.instance().getChannel().sendRequest(req);
     } 

     
     /**
      * 获取群成员数量
      */
      public static   void  getGroupMemberSum( int groupAliasId )  
      {	 
            // Only the group alias id is sent; no folder is named.
            ImReqGetGroupMemberSum req = new ImReqGetGroupMemberSum(groupAliasId);
            IImProtoMgr.instance().getChannel().sendRequest(req);
      } 
    
    //=====================================================多标签 end===============================
      /**
       * 请求非群成员列表
       */
       public static void getNonGMemberListReq(int groupAldyId , int folderId ,Collection<Long> userSet){
    	  // The loop variable is a primitive long, so a null element in userSet throws
    	  // NullPointerException on unboxing before any request is sent.
    	  ArrayList<Integer> userIdSet = new ArrayList<Integer>();
    	  for (long uid : userSet)
    		  userIdSet.add( NumberUtils.longToUint32ForCpp(uid));
    	  
    	  ImReqNonGMember req =new ImReqNonGMember(groupAldyId,folderId,userIdSet);
    	  IImProtoMgr.instance().getChannel().sendRequest(req);
       }
       
       /**
        * 请求群签到信息
        */
       public static void getGroupSignReq(int groupAldyId,int folderId,int reqOption,String signString){   
    	   // reqOption and signString are forwarded without interpretation.
    	   ImReqGetGroupSign req = new ImReqGetGroupSign(groupAldyId , folderId , reqOption ,signString);
    	   IImProtoMgr.instance().getChannel().sendRequest(req);
       }
   /**
    * 判断所属群或文件夹
    * @param groupId
    * @param folderId
    * @return 0 group,1 folder;-1 ,error.
    */
   public static int isGroupOrFolder(int groupId,int folderId){
	   // The starting value is always replaced by one of the branches below.
	   int retVal = 0;   
	   // Both ids must be in range first: a group id of 0 or less, or a negative folder id, gives
	   // -1; for example, (0, 3) or (5, -1) returns -1.
	   if(groupId > 0 && folderId >= 0 ){
		   // A folder id of 0, or one equal to the group id, names the group itself: (5, 0) and
		   // (5, 5) give 0, while (5, 3) gives 1.
		   if(folderId == groupId || folderId == 0)
			   retVal = 0;//group
		   else 
			   retVal = 1;//folder
	   }else{
		   retVal = -1;//error
	   }
	   return retVal;
   }
        
}
