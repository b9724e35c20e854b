/*
 * Turns raw channel events, each an integer type code plus a byte payload, into typed event
 * objects and passes them on. The constructor fills a lookup table from type code to event class,
 * covering chat, user-info, group, system-message and app-channel events. onEvent looks up the
 * code and creates a fresh instance of the matching class by reflection. It lets that instance
 * unmarshall the payload, then hands it to sendEvnt inherited from EventHandler. The table is
 * filled only in the constructor and only read afterwards; unknown codes and reflection failures
 * are logged and the event is dropped.
 */
package com.im.channel;

import android.util.SparseArray;

import com.duowan.mobile.utils.IMLog;
import com.im.base.EventHandler;
import com.im.protocol.channel.ImChannelEvent;
import com.im.protocol.channel.appchannel.ImAppChannelEvent;
import com.im.protocol.channel.chat.ImChatEvent;
import com.im.protocol.channel.group.ImGroupEvent;
import com.im.protocol.channel.sysmsg.ImSysMsgEvent;
import com.im.protocol.channel.uinfo.ImUserInfoEvent;

/**
 * Decoding front end for the IM channel: the set of event types it understands is fixed at
 * construction and cannot be extended later through this class.
 */
public class ImChannelEventHandler extends EventHandler{

    /**
     * Keyed by the raw int event code, so lookups need no boxing; keys are sparse, ranging from 0
     * up to 601. Every registered class must be a concrete ImEvtChannelBase subclass with an
     * accessible no-argument constructor, because onEvent builds it with newInstance. A second put
     * with the same key would silently replace the earlier class.
     */
    private SparseArray<Class<? extends ImChannelEvent.ImEvtChannelBase>> mMapProtocol = new SparseArray<>();

    /**
     * The channel is handed straight to the EventHandler superclass; this class keeps no reference
     * to it itself. Supporting a new event type means adding one put below that pairs its code
     * with its class; a code left out here is rejected at runtime in onEvent.
     */
    public ImChannelEventHandler(ImChannelImpl imChannel) {
        super(imChannel);
        //-------------init mapIndex-----------
        mMapProtocol.put(0,ImChannelEvent.ImEvtChatText.class);
        mMapProtocol.put(1,ImChannelEvent.ImEvtOfflineMsg.class);
        // The group-chat codes 45 to 58 sit inside the ImChatEvent block. They are spread across
        // several registrations rather than written in numeric order, which is why 51 comes before
        // 50.
        mMapProtocol.put(51, ImChatEvent.ImEvtGChatMutalLoginSyncMsg.class);
        mMapProtocol.put(50, ImChatEvent.ImEvtSendGChatMsgRes.class);
        mMapProtocol.put(54, ImChatEvent.ImEvtSendGChatMsgTimeout.class);
        mMapProtocol.put(53, ImChatEvent.ImEvtRecvGChatMsg.class);
        mMapProtocol.put(73, ImChatEvent.ImEvtSendChatMsgRes.class);
        mMapProtocol.put(74, ImChatEvent.ImEvtNewMsgNotify.class);
        mMapProtocol.put(75, ImChatEvent.ImEvtPullChatMsgRes.class);
        mMapProtocol.put(76, ImChatEvent.ImEvtLoginPullImChatMsgRes.class);
        mMapProtocol.put(48, ImChatEvent.ImEvtGetGrpChatUnreadMsgCntByTimestampRes.class);
        mMapProtocol.put(52, ImChatEvent.ImEvtGetGrpChatUnreadMsgByTimestampRes.class);
        mMapProtocol.put(49, ImChatEvent.ImEvtGetGrpChatHistoryMsgRes.class);
        mMapProtocol.put(56, ImChatEvent.ImEvtGrpChatMsgPopInfoRes.class);
        mMapProtocol.put(47, ImChatEvent.ImEvtCheckTokenRes.class);
        mMapProtocol.put(45, ImChatEvent.ImEvtGetAllGroupMsgReadCntRes.class);
        mMapProtocol.put(57, ImChatEvent.ImEvtGChatMsgAuthRes.class);
        mMapProtocol.put(58, ImChatEvent.ImEvtGChatMsgBanRes.class);
        mMapProtocol.put(23, ImChatEvent.ImEvtSendImChatTimeout.class);
        mMapProtocol.put(77, ImChatEvent.ImEvtMutualLoginSyncReadInfo.class);
        mMapProtocol.put(92, ImChatEvent.ImEvtSyncGChatReadInfo.class);
        mMapProtocol.put(24, ImChatEvent.ImEvtNewMsgAndReadInfoNotify.class);
        // Codes 196, 197 and 210 to 212 register app-message and V2 pull results next to their
        // older counterparts 75 and 76. Each code still maps to exactly one class.
        mMapProtocol.put(197, ImChatEvent.ImEvtPullChatAppMsgRes.class);
        mMapProtocol.put(196, ImChatEvent.ImEvtLoginPullImChatAppMsgRes.class);
        mMapProtocol.put(210, ImChatEvent.ImEvtLoginPullImChatMsgResV2.class);
        mMapProtocol.put(211, ImChatEvent.ImEvtLoginPullImChatAppMsgResV2.class);
        mMapProtocol.put(212, ImChatEvent.ImEvtPullImChatHistoryMsgRes.class);
        mMapProtocol.put(261, ImChatEvent.ImEvtGetImChatRecentMsgRes.class);
        mMapProtocol.put(262, ImChatEvent.ImEvtGetStrangerTextTypeRes.class);
        mMapProtocol.put(263, ImChatEvent.ImEvtResetStrangerTextTypeRes.class);
        mMapProtocol.put(264, ImChatEvent.ImEvtImAnalyzerMsgAlert.class);
        mMapProtocol.put(265, ImChatEvent.ImEvtStrangerChatMsgRes.class);
        mMapProtocol.put(267, ImChatEvent.ImEvtMsgVerifyCaRes.class);
        mMapProtocol.put(268, ImChatEvent.ImEvtGetLatestContactRes.class);
        mMapProtocol.put(270, ImChatEvent.ImEvtAppForwardStatus.class);
        mMapProtocol.put(271, ImChatEvent.ImEvtGetKeFuStatus.class);

        // User-info, buddy, blacklist, location and settings events start here. Their codes are
        // scattered between 3 and 601, so check the whole table before picking a new number.
        mMapProtocol.put(3, ImUserInfoEvent.ImEvtUserDetailInfo.class);
        mMapProtocol.put(4, ImUserInfoEvent.ImEvtBatchUserSimpleInfo.class);
        mMapProtocol.put(7, ImUserInfoEvent.ImEvtSearchBuddyRes.class);
        mMapProtocol.put(5, ImUserInfoEvent.ImEvtAddMeReq.class);
        mMapProtocol.put(6, ImUserInfoEvent.ImEvtReqAddBuddyRes.class);
        mMapProtocol.put(8, ImUserInfoEvent.ImEvtAddBuddyPeerRes.class);
        mMapProtocol.put(11, ImUserInfoEvent.ETImSearchBuddyResVer2.class);
        mMapProtocol.put(13, ImUserInfoEvent.ImEvtGetBuddyCeLueRes.class);
        mMapProtocol.put(10, ImUserInfoEvent.ImEvtReqAddBuddyVerifyRes.class);
        mMapProtocol.put(38, ImUserInfoEvent.GetBuddiesAddMeResultlListRes.class);
        mMapProtocol.put(17, ImUserInfoEvent.ImEvtGetBuddyListRes.class);
        mMapProtocol.put(34, ImUserInfoEvent.ImEvtBuddyOnlineStatusChanged.class);
        mMapProtocol.put(9, ImUserInfoEvent.ImEvtGetBuddyTacticsVerifyRes.class);
        mMapProtocol.put(15, ImUserInfoEvent.ImEvtReqAddBuddyByOpRes.class);
        mMapProtocol.put(18, ImUserInfoEvent.ImEvtCheckScoreBeforeAddBuddyRes.class);
        mMapProtocol.put(19, ImUserInfoEvent.ImEvtReqAddBuddyByScoreVerifyRes.class);
        mMapProtocol.put(20, ImUserInfoEvent.ImEvtReqAddBuddyByScoreRes.class);
        mMapProtocol.put(21, ImUserInfoEvent.ImEvtAnswerByQuestionRes.class);
        mMapProtocol.put(35, ImUserInfoEvent.ImEvtAddBuddyRes.class);
        mMapProtocol.put(29, ImUserInfoEvent.ImEvtGetAddMeReqListRes.class);
        mMapProtocol.put(28, ImUserInfoEvent.ImEvtGetPeerHandleMyAddFriendReqRes.class);
        mMapProtocol.put(30, ImUserInfoEvent.ImEvtAddFolderRes.class);
        mMapProtocol.put(31, ImUserInfoEvent.ImEvtRemoveFolderRes.class);
        mMapProtocol.put(33, ImUserInfoEvent.ImEvtDeleteBuddyRes.class);
        mMapProtocol.put(36, ImUserInfoEvent.ImEvtBuddyInfoChanged.class);
        mMapProtocol.put(22, ImUserInfoEvent.ImEvtCheckAnswreBeforeAddBuddyRes.class);
        mMapProtocol.put(16, ImUserInfoEvent.ImEvtReqAddBuddyByQuestionRes.class);
        mMapProtocol.put(14, ImUserInfoEvent.ImEvtReqAddBuddyByJiFenRes.class);
        mMapProtocol.put(202, ImUserInfoEvent.ImEvtBuddyImidList.class);
        mMapProtocol.put(203, ImUserInfoEvent.ImEvtBuddySimpleInfoList.class);
        mMapProtocol.put(204, ImUserInfoEvent.ImEvtBuddyPhotoInfoList.class);
        mMapProtocol.put(205, ImUserInfoEvent.ImEvtBuddyOnlineStatusList.class);
        mMapProtocol.put(44, ImUserInfoEvent.ImEvtMoveBuddyToBackListNotify.class);
        mMapProtocol.put(300, ImUserInfoEvent.ImEvtUpdateMyImPresenceForGameChannelRes.class);
        mMapProtocol.put(301, ImUserInfoEvent.ImEvtBuddyChannelList.class);
        mMapProtocol.put(302, ImUserInfoEvent.ImEvtBuddyChannelInfoUpdate.class);
        mMapProtocol.put(303, ImUserInfoEvent.ImEvtBuddyRemarkList.class);
        mMapProtocol.put(304, ImUserInfoEvent.ImEvtRemarkUpdate.class);
        mMapProtocol.put(305, ImUserInfoEvent.ImEvtBuddyRemarkListByUids.class);
        mMapProtocol.put(306, ImUserInfoEvent.ImEvtSetAddBuddyTacticsRes.class);
        mMapProtocol.put(307, ImUserInfoEvent.ImEvtGetAddBuddyTacticsRes.class);
        // 601 is the largest key registered in the table.
        mMapProtocol.put(601, ImUserInfoEvent.ImEvtGetMyImIdRes.class);
        mMapProtocol.put(250, ImUserInfoEvent.ImEvtGetSmsVerifyCodeRes.class);
        mMapProtocol.put(79, ImUserInfoEvent.ImEvtRemoveBuddyFromBackListNotify.class);
        mMapProtocol.put(251, ImUserInfoEvent.ImEvtGetBlackListBatchRes.class);
        mMapProtocol.put(252, ImUserInfoEvent.ImEvtDelBlackListBatchRes.class);
        mMapProtocol.put(253, ImUserInfoEvent.ImEvtIsInBlackListRes.class);
        mMapProtocol.put(269, ImUserInfoEvent.ImEvtIsInBlackListBatchRes.class);
        mMapProtocol.put(254, ImUserInfoEvent.ImEvtDelMyLocationRes.class);
        mMapProtocol.put(255, ImUserInfoEvent.ImEvtGetNearbyUserRes.class);
        mMapProtocol.put(256, ImUserInfoEvent.ImEvtGetUserLocationRes.class);
        mMapProtocol.put(257, ImUserInfoEvent.ImEvtGetUserLinkStateRes.class);
        mMapProtocol.put(258, ImUserInfoEvent.ImEvtUserLinkStateNotify.class);
        mMapProtocol.put(259, ImUserInfoEvent.ImEvtGetUserMsgSettingsRes.class);
        mMapProtocol.put(260, ImUserInfoEvent.ImEvtSetMyMsgSettingsRes.class);
        mMapProtocol.put(287, ImUserInfoEvent.ImEvtUpdateLbsSettingRes.class);
        mMapProtocol.put(288, ImUserInfoEvent.ImEvtGetLbsSettingRes.class);
        mMapProtocol.put(289, ImUserInfoEvent.ImEvtIsNewUserRes.class);
        mMapProtocol.put(309, ImUserInfoEvent.ImEvtUserVipInfoChange.class);
        mMapProtocol.put(311, ImUserInfoEvent.ImEvtGrpUserVipInfoChange.class);

        // Group and folder events follow; the app-group variants start at 130 further down.
        mMapProtocol.put(65, ImGroupEvent.ImEvtGetGroupDetailPropertyRes.class);
        mMapProtocol.put(68, ImGroupEvent.ImEvtGetFolderDetailPropertyRes.class);
        mMapProtocol.put(71, ImGroupEvent.ImEvtJoinGroupOrFolderRes.class);
        mMapProtocol.put(63, ImGroupEvent.ImEvtSetGrpMsgRcvModeRes.class);
        mMapProtocol.put(60, ImGroupEvent.ImEvtGetGroupListRes.class);
        mMapProtocol.put(64, ImGroupEvent.ImEvtGetGroupSimplePropertyRes.class);
        mMapProtocol.put(67, ImGroupEvent.ImEvtGetFolderSimplePropertyRes.class);
        mMapProtocol.put(46, ImGroupEvent.ImEvtGetGroupByAlaisIdRes.class);
        mMapProtocol.put(80, ImGroupEvent.ImEvtKickGrpOrFldMemberNotify.class);
        mMapProtocol.put(81, ImGroupEvent.ImEvtDismissGrp.class);
        mMapProtocol.put(123, ImGroupEvent.ImEvtRejectUserJoinGrpOrFldRes.class);
        mMapProtocol.put(82, ImGroupEvent.ImEvtRejectUserJoinGrpOrFld.class);
        mMapProtocol.put(83, ImGroupEvent.ImEvtDismissFld.class);
        mMapProtocol.put(84, ImGroupEvent.ImEvtQuitGroupOrFolderNotify.class);
        mMapProtocol.put(72, ImGroupEvent.ImEvtJoinGroupWithVerifyNotifyRes.class);
        mMapProtocol.put(85, ImGroupEvent.ImEvtGrpFldBanMe.class);
        mMapProtocol.put(86, ImGroupEvent.ImEvtGrpFldUnbanMe.class);
        mMapProtocol.put(59, ImGroupEvent.ImEvtGetGroupListTimeout.class);
        mMapProtocol.put(61, ImGroupEvent.ImEvtAddGrpListRes.class);
        mMapProtocol.put(62, ImGroupEvent.ImEvtGetGroupAliasRes.class);
        mMapProtocol.put(66, ImGroupEvent.ImEvtGetGroupLogoUrlRes.class);
        mMapProtocol.put(69, ImGroupEvent.ImEvtNewGroupDetialPropsRes.class);
        mMapProtocol.put(70, ImGroupEvent.ImEvtNewFolderSimplePropsRes.class);
        mMapProtocol.put(87, ImGroupEvent.ImEvtNewGroupNotify.class);
        mMapProtocol.put(88, ImGroupEvent.ImEvtNewGroupFolderBroc.class);
        mMapProtocol.put(89, ImGroupEvent.ImEvtNotifyNewFolder.class);
        mMapProtocol.put(90, ImGroupEvent.ImEvtInviteUserToGroupOrFolder.class);
        mMapProtocol.put(91, ImGroupEvent.ImEvtAcceptedInvitationToGroupOrFolderNotify.class);
        mMapProtocol.put(93, ImGroupEvent.ImEvtAddNewUserToGroupOrFolder.class);
        mMapProtocol.put(94, ImGroupEvent.ImEvtGetGrpFldChatBanListNotify.class);
        mMapProtocol.put(95, ImGroupEvent.ImEvtJoinGroupRequest.class);
        mMapProtocol.put(96, ImGroupEvent.ImEvtJoinFolderRequest.class);
        mMapProtocol.put(97, ImGroupEvent.ImEvtInviteToGroupFromChannel.class);
        mMapProtocol.put(98, ImGroupEvent.ImEvtAcceptedInvitationToGroupFromChannelNotify.class);
        mMapProtocol.put(99, ImGroupEvent.ImEvtSetGroupAliasRes.class);
        mMapProtocol.put(100, ImGroupEvent.ImEvtUpdateGroupPropsRes.class);
        mMapProtocol.put(101, ImGroupEvent.ImEvtNotifyGroupPropsChange.class);
        mMapProtocol.put(103, ImGroupEvent.ImEvtSetGMemberInfoRes.class);
        mMapProtocol.put(104, ImGroupEvent.ImEvtGMemberInfoChange.class);
        mMapProtocol.put(105, ImGroupEvent.ImEvtGetGMemberDetailInfoRes.class);
        mMapProtocol.put(106, ImGroupEvent.ImEvtNewDiscussionGroupNotify.class);
        mMapProtocol.put(107, ImGroupEvent.ImEvtInviteJoinDiscussionGroupNotify.class);
        mMapProtocol.put(108, ImGroupEvent.ImEvtQuitDiscussionGroupNotify.class);
        mMapProtocol.put(109, ImGroupEvent.ImEvtAddGrpOrFldAdminRes.class);
        mMapProtocol.put(110, ImGroupEvent.ImEvtAddGrpOrFldAdminNotify.class);
        mMapProtocol.put(111, ImGroupEvent.ImEvtRevokeGrpOrFldAdminRes.class);
        mMapProtocol.put(112, ImGroupEvent.ImEvtRevokeGrpOrFldAdminNotify.class);
        mMapProtocol.put(113, ImGroupEvent.ImEvtGetGrpOrFldRolelist.class);
        mMapProtocol.put(114, ImGroupEvent.ImEvtKickGrpOrFldMemberRes.class);
        mMapProtocol.put(115, ImGroupEvent.ImEvtBindGroupWithChannelRes.class);
        mMapProtocol.put(116, ImGroupEvent.ImEvtGetBindGroupWithChannelInfoRes.class);
        mMapProtocol.put(117, ImGroupEvent.ImEvtGetGroupMemberPagesRes.class);
        mMapProtocol.put(118, ImGroupEvent.ImEvtGetGroupPageMembersRes.class);
        mMapProtocol.put(119, ImGroupEvent.ImEvtGetImportChannelTimesRes.class);
        mMapProtocol.put(120, ImGroupEvent.ImEvtImportChannelRes.class);
        mMapProtocol.put(121, ImGroupEvent.ImEvtImportChannelBroc.class);
        mMapProtocol.put(122, ImGroupEvent.ImEvtInviteJoinGrpOrFldRes.class);
        mMapProtocol.put(272, ImGroupEvent.ImEvtDiscussionGroupListRes.class);
        // Codes 273 to 286 are registered with ImChatEvent classes even though they appear among
        // the group entries. Only the class on each line decides what gets built, not where the
        // line sits.
        mMapProtocol.put(273, ImChatEvent.ImEvtRevertImMsgRes.class);
        mMapProtocol.put(274, ImChatEvent.ImEvtRevertGrpMsgRes.class);
        mMapProtocol.put(275, ImChatEvent.ImEvtRevertImMsgNotify.class);
        mMapProtocol.put(276, ImChatEvent.ImEvtRevertGrpMsgNotify.class);
        mMapProtocol.put(277, ImChatEvent.ImEvtVoiceChatInviteRes.class);
        mMapProtocol.put(278, ImChatEvent.ImEvtVoiceChatAckInviteRes.class);
        mMapProtocol.put(279, ImChatEvent.ImEvtVoiceChatChannelRes.class);
        mMapProtocol.put(280, ImChatEvent.ImEvtVoiceChatQuitRes.class);
        mMapProtocol.put(281, ImChatEvent.ImEvtVoiceChatRecvInvite.class);
        mMapProtocol.put(282, ImChatEvent.ImEvtVoiceChatRecvAck.class);
        mMapProtocol.put(283, ImChatEvent.ImEvtVoiceChatRecvChannel.class);
        mMapProtocol.put(284, ImChatEvent.ImEvtVoiceChatRecvQuit.class);
        mMapProtocol.put(285, ImChatEvent.ImEvtSendPeerMsgReadInfoRes.class);
        mMapProtocol.put(286, ImChatEvent.ImEvtRecvPeerMsgReadInfo.class);
        // System messages and app-channel events each have a single entry, at 401 and 501.
        mMapProtocol.put(401, ImSysMsgEvent.ImEvtRecvSysMsgV2.class);
        mMapProtocol.put(501, ImAppChannelEvent.ImEvtGetMphonePhotoRes.class);
        mMapProtocol.put(130, ImGroupEvent.ImEvtNewAppGroupNotify.class);
        mMapProtocol.put(131, ImGroupEvent.ImEvtJoinAppGroupRequest.class);
        mMapProtocol.put(132, ImGroupEvent.ImEvtJoinAppGroupOrFolderRes.class);
        mMapProtocol.put(133, ImGroupEvent.ImEvtAddNewUserToAppGroupOrFolder.class);
        mMapProtocol.put(134, ImGroupEvent.ImEvtRejectUserJoinAppGrpOrFldRes.class);
        mMapProtocol.put(135, ImGroupEvent.ImEvtRejectUserJoinAppGrpOrFld.class);
        mMapProtocol.put(136, ImGroupEvent.ImEvtAcceptedInvitationToAppGroupOrFolderNotify.class);
        // 137 maps to the same class as 98, so two codes can produce the same event type. Code
        // cannot be recovered from class one-to-one.
        mMapProtocol.put(137, ImGroupEvent.ImEvtAcceptedInvitationToGroupFromChannelNotify.class);
        mMapProtocol.put(138, ImGroupEvent.ImEvtKickAppGrpOrFldMemberRes.class);
        mMapProtocol.put(139, ImGroupEvent.ImEvtKickAppGrpOrFldMemberNotify.class);
        mMapProtocol.put(140, ImGroupEvent.ImEvtInviteJoinAppGrpOrFldRes.class);
        mMapProtocol.put(141, ImGroupEvent.ImEvtInviteUserToAppGroupOrFolder.class);
        mMapProtocol.put(142, ImGroupEvent.ImEvtInviteToAppGroupFromChannel.class);
        mMapProtocol.put(143, ImGroupEvent.ImEvtQuitAppGroupOrFolderNotify.class);
        mMapProtocol.put(144, ImGroupEvent.ImEvtRejectUserJoinGrpOrFldBroc.class);
        mMapProtocol.put(145, ImGroupEvent.ImEvtRejectUserJoinAppGrpOrFldBroc.class);
        mMapProtocol.put(146, ImGroupEvent.ImEvtDismissAppGrp.class);
        mMapProtocol.put(147, ImGroupEvent.ImEvtAddAppGrpOrFldAdminRes.class);
        mMapProtocol.put(148, ImGroupEvent.ImEvtAddAppGrpOrFldAdminNotify.class);
        mMapProtocol.put(149, ImGroupEvent.ImEvtRevokeAppGrpOrFldAdminRes.class);
        mMapProtocol.put(150, ImGroupEvent.ImEvtRevokeAppGrpOrFldAdminNotify.class);
        mMapProtocol.put(160, ImGroupEvent.ImEvtNewAppPrivateGroupNotify.class);
        mMapProtocol.put(161, ImGroupEvent.ImEvtQuitAppPrivateGroupNotify.class);
        mMapProtocol.put(162, ImGroupEvent.ImEvtInviteToAppPrivateGroupNotify.class);
        mMapProtocol.put(180, ImGroupEvent.ImEvtGetAppGroupListRes.class);
        mMapProtocol.put(181, ImGroupEvent.ImEvtGetAppGroupListTimeout.class);
        mMapProtocol.put(182, ImGroupEvent.ImEvtGroupLogoUrlUpdateBroc.class);
        mMapProtocol.put(183, ImGroupEvent.ImEvtGetAppPrivateGroupListRes.class);
        mMapProtocol.put(163, ImGroupEvent.ImEvtKickOutofAppPrivateGroupNotify.class);
        mMapProtocol.put(184, ImGroupEvent.ImEvtGetGroupFolderListRes.class);
        mMapProtocol.put(185, ImGroupEvent.ImEvtCopyGroupFolderMembersNotify.class);
        mMapProtocol.put(186, ImGroupEvent.ImEvtAddAppGrpOrFldAdminBatchRes.class);
        mMapProtocol.put(187, ImGroupEvent.ImEvtRevokeAppGrpOrFldAdminBatchRes.class);
        mMapProtocol.put(188, ImGroupEvent.ImEvtPullJoinAppGrpOrFldRes.class);
        mMapProtocol.put(189, ImGroupEvent.ImEvtPullJoinAppGrpOrFldBroc.class);
        mMapProtocol.put(190, ImGroupEvent.ImEvtPullJoinAppGrpOrFldRequestToAdmin.class);
        mMapProtocol.put(191, ImGroupEvent.ImEvtApprovePullJoinAppGrpOrFldRes.class);
        mMapProtocol.put(192, ImGroupEvent.ImEvtRejectPullJoinAppGrpOrFldRes.class);
        mMapProtocol.put(193, ImGroupEvent.ImEvtRejectPullJoinAppGrpOrFldBroc.class);
        mMapProtocol.put(194, ImGroupEvent.ImEvtJoinAppFolderRequest.class);
        mMapProtocol.put(195, ImGroupEvent.ImEvtDismissAppFld.class);
        mMapProtocol.put(151, ImGroupEvent.ImEvtGetGroupMemberSumRes.class);
        // 290 and 291 are the last group entries registered in the table.
        mMapProtocol.put(290,ImGroupEvent.ImEvtNonGroupMemberRes.class);
        mMapProtocol.put(291,ImGroupEvent.ImEvtGetGroupSignRes.class);
    }

    /**
     * Called with the event code and its encoded payload; data is passed through unchanged to the
     * event's own unmarshall.
     */
    @Override
    public void onEvent(int eType, byte[] data) {
        // Raw Class, so newInstance returns Object and the result needs the explicit cast below.
        Class clsImEvent;
        try {
            // SparseArray.get returns null for a code that was never put, rather than throwing.
            clsImEvent = mMapProtocol.get(eType);
            // Unknown codes are logged as errors and ignored, so nothing is dispatched. For
            // example, eType 2 has no entry in the table, so it stops here and sendEvnt is never
            // called.
            if(clsImEvent == null){
                IMLog.error("ImModule","invalid index = " + eType);
                return;
            }
            // A new event object is created for every call, so decoded state is never shared
            // between two incoming events. The cast holds because every value in mMapProtocol is
            // declared as a subclass of ImEvtChannelBase.
            ImChannelEvent.ImEvtChannelBase event = (ImChannelEvent.ImEvtChannelBase)clsImEvent.newInstance();
            // Decoding must happen before dispatch so receivers see the filled fields. Any
            // unchecked exception from unmarshall or sendEvnt is not caught here and reaches the
            // caller.
            event.unmarshall(data);
            // Dispatch goes through the inherited sendEvnt; this class does not decide who
            // receives the event.
            sendEvnt(event);
        } catch (InstantiationException e) {
            IMLog.warn("ImModule","InstantiationException: eType=%d",eType);
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            IMLog.warn("ImModule","IllegalAccessException: eType=%d",eType);
            e.printStackTrace();
        }
    }

}
