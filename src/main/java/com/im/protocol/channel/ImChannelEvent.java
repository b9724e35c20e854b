/*
 * Defines the numeric event codes of the IM channel and the event objects that decode two of them
 * from raw bytes. The evtType constants are plain ints grouped by feature. ImEvtChannelBase
 * extends ProtoEvent so that each subclass reports the code its constructor stores in mEvtType,
 * together with a fixed module value of 100. ImEvtChatText and ImEvtOfflineMsg each set their code
 * in the constructor. In unmarshall they let the base class run first, then pop their own fields
 * in a fixed order. A caller must construct the object and call unmarshall with the received bytes
 * before reading its public fields, which hold Java defaults until then.
 */
package com.im.protocol.channel;

import com.im.protobase.ProtoEvent;

/**
 * Acts only as a namespace: it holds no state of its own, and everything in it is reached through
 * its static nested classes.
 */
public class ImChannelEvent {

    /**
     * Every event code is a public static final int, so each is a compile-time constant that can
     * serve as a case label when switching on eventType(). Codes are grouped by feature rather
     * than listed in numeric order, and no two constants currently share a value. A new code must
     * be checked against the whole class, not only its neighbours, because gaps such as 2, 266 or
     * 308 sit between blocks that are far apart in the file.
     */
    public static class evtType {
        /**
         * Used by the ImEvtChatText constructor below; this code and the next are the only ones
         * here with a decoding class in this file.
         */
        public static final int MSG_IM_CHANNEL_ONTEXT               = 0;
        /**
         * Used by the ImEvtOfflineMsg constructor below.
         */
        public static final int MSG_IM_CHANNEL_UNREAD_MSG           = 1; 

        /**
         * Codes 250 to 276 run almost contiguously: 266 is not assigned, and 270 is declared
         * further down among the 28x codes.
         */
        public static final int EVENT_IM_GET_SMS_VERIFY_CODE_RES    = 250;
        public static final int EVENT_IM_GET_BLACKLIST_BATCH_RES    = 251;
        public static final int EVENT_IM_DEL_BLACKLIST_BATCH_RES    = 252;
        public static final int EVENT_IM_IS_IN_BLACKLIST_RES        = 253;
        public static final int EVENT_IM_DELETE_LOCATION_RES        = 254;
        public static final int EVENT_IM_GET_NEARBY_USERS_RES       = 255;
        public static final int EVENT_IM_GET_USERS_LBS_RES          = 256;
        public static final int EVENT_IM_GET_USERS_LINKSTATE_RES    = 257;
        public static final int EVENT_IM_USERS_LINKSTATE_NOTIFY     = 258;
        public static final int EVENT_IM_GET_USERS_MSGSETTINGS_RES  = 259;
        public static final int EVENT_IM_SET_MY_MSGSETTINGS_RES     = 260;
        public static final int EVENT_IM_GET_USER_RECENT_MSG_RES    = 261;
        public static final int EVENT_IM_GET_STRANGER_TEXT_TYPE     = 262;
        public static final int EVENT_IM_RESET_STRANGER_TEXT_TYPE   = 263;
        public static final int EVENT_IM_ANALYZER_MSG_ALERT         = 264;
        public static final int EVENT_IM_STRANGER_CHAT_MSG          = 265;
        public static final int EVENT_IM_CA_VERIFY                  = 267;
        public static final int EVENT_IM_GET_LATEST_CONTACT         = 268;
        public static final int EVENT_IM_IS_IN_BLACKLIST_BATCH_RES  = 269;

        public static final int EVENT_IM_GET_KEFU_STATUS_RES        = 271;
        public static final int EVENT_IM_SYNC_PRIVATE_GROUP_LIST_RES= 272;
        public static final int EVENT_IM_REVERT_IM_MSG_RES          = 273;
        public static final int EVENT_IM_REVERT_GRP_MSG_RES         = 274;
        public static final int EVENT_IM_REVERT_IM_MSG_NOTIFY       = 275;
        public static final int EVENT_IM_REVERT_GRP_MSG_NOTIFY      = 276;

        /**
         * Declared out of numeric order: 289 comes right after 276, while 285 to 288 follow it.
         */
        public static final int EVENT_IM_IS_NEW_USER                = 289;  // 是否是新用户

        public static final int EVENT_IM_PEER_MSG_READINFO_RES      = 285;  // 读状态
        public static final int EVENT_IM_PEER_MSG_READINFO          = 286;  // 读状态
        /**
         * Value 270 fills the slot between 269 and 271 of the block above, even though it is
         * declared here.
         */
        public static final int EVENT_IM_APP_FORWARD_STATUS         = 270;  // 查询跳转状态

        /* 动态位置共享 */
        public static final int EVENT_IM_UPDATE_LBS_SETTING         = 287;
        public static final int EVENT_IM_GET_LBS_SETTING            = 288;
        /* buddy  */
        public static final int EVENT_IM_REQ_ADD_BUDDY_RES          =6;                  /*请求添加好友的返回*/
        public static final int EVENT_IM_REQ_ADD_ME                 =5;                  /*请求添加我为好友*/
        public static final int EVENT_IM_USER_DETAIL_INFO           =3;
        public static final int EVENT_IM_USER_SIMPLE_INFO           =4;
        public static final int EVENT_IM_USER_SIMPLE_INFO_WITH_MASK = 201;
        public static final int EVENT_IM_UID_TO_UINFO               = 203;
        public static final int EVENT_IM_UID_TO_IMID                = 202; // 用户Id转为IMId
        public static final int EVENT_IM_UID_TO_PHOTO_LIST          = 204;// 用户id转为头像file_id
        public static final int EVENT_IM_UID_TO_ONLINE_STATE        = 205;// 用户id转为在线状态
        /**
         * One of only three codes above 10000; the others are EVENT_APP_ADD (10007) and
         * EVENT_APP_DEL (10008).
         */
        public static final int EVENT_ONLINE_STAT                   =10006;

        /**
         * With the neighbouring declarations, this block covers 7 to 23 without gaps, but the
         * values are interleaved across lines, so finding a free number means scanning all of
         * them.
         */
        public static final int EVENT_IM_SEARCH_BUDDY_RES_Ver2      =11;
        public static final int EVENT_IM_SEARCH_BUDDY_NEED_CODE     =12;     /*搜索好友获得对方需验证码时*/
        public static final int EVENT_IM_GET_BUDDY_CE_LUE_RES       =13;     /* 判断是否需要输入验证码或问题答案*/
        public static final int EVENT_IM_REQ_ADD_BUDDY_BY_JIFEN_RES =14;    /*积分到了制定值可以加好友*/
        public static final int EVENT_IM_REQ_ADD_BUDDY_BY_OP_RES    =15;    /*操作上满足条件可以加好友*/ 
        public static final int EVENT_IM_REQ_ADD_BUDDY_BY_QUESTION_RES=16;     /*回答正确可以加好友*/
        public static final int EVENT_IM_GET_BUDDY_CE_LUE_VERIFY_RES=9;
        public static final int EVENT_IM_GET_BUDDY_LIST_RES         =17;

        public static final int EVENT_IM_REQ_ADD_BUDDY_VERIFY_RES   =10; // 验证是否可以加为好友
        /**
         * Spelled EVEMT rather than EVENT; any code that refers to this constant must use the name
         * exactly as it stands.
         */
        public static final int EVEMT_IM_SEARCH_BUDDY_RES           =7;   // 搜索好友
        public static final int EVENT_IM_CHECK_SCORE_BEFORE_ADD_BUDDY  =18;    /*检测分数够不够*/
        public static final int EVENT_IM_CHECK_ANSWER_BEFORE_ADD_BUDDY  =22;    /*检测答案对不对*/
        public static final int EVENT_IM_ANSWER_BUDDY_QUESTION_RES  =21;
        public static final int EVENT_IM_ADD_BUDDY_PEER_RES         =8;      /*业务Server通知添加好友的结果 响应 */
        public static final int EVENT_IM_SEND_IM_MSG_TIME_OUT       =23;     /*发送IM消息超时*/
        public static final int EVENT_IM_REQ_ADD_BUDDY_BY_SCORE_RES =20;     /*分数小了，加好有问题，问用户可不可以按分数加*/
        public static final int EVENT_IM_REQ_ADD_BUDDY_BY_SCORE_VERIFY_RES =19;  /*查询是否可以按分数加好友**/
        /**
         * Codes from 28 to 123 are spread over these lines and the group blocks below in no fixed
         * order; for example, 29 and 32 are here while 30 and 31 appear a few lines later.
         */
        public static final int EVENT_IM_GET_WAIT_CHECK_LIST_RES        = 29;
        public static final int EVENT_IM_MOVE_TO_FOLDER_RES             = 32;
        public static final int EVENT_IM_GET_FOLDER_DETAIL_PROP_RES     = 68;
        public static final int EVENT_IM_NEW_FOLDER_PROP_RES            = 70;
        public static final int EVENT_IM_REJECT_USER_JOIN_GRP_OR_FLD    = 82;
        public static final int EVENT_IM_SYNC_GROUP_ALIAS_RES           = 62;
        public static final int EVENT_IM_SET_GROUP_MSG_RCV_MODE_RES     = 63; // 设置消息接收选项
        public static final int EVENT_IM_GET_FOLDER_SIMPLE_PROP_RES     = 67; // 分组简单属性查询
        public static final int EVENT_IM_MOVE_BUDDY_TO_BLACK_LIST_RES   = 44; // 转入黑名单返回
        public static final int EVENT_IM_DEL_FROM_BLACK_LIST            = 79;
        public static final int EVENT_IM_ADD_FOLDER_RES                 = 30; // 添加分组

        public static final int EVENT_IM_ADD_BUDDY_RES                  = 35; // 增加或者删除好友添加
        public static final int EVENT_IM_DELETE_BUDDY_RES               = 33; //add或者删除好友添加

        public static final int EVENT_IM_BUDDY_INFO_CHANGE              = 36; // 用户信息改变(这个信息回来)


        public static final int EVENT_IM_REMARK_CHANGE_RES      =37;  // 备注改变返回
        public static final int EVENT_IM_BUDDY_SHEN_QIN_RES     =38;  // 请求好友神秘化 返回

        public static final int EVENT_IM_PHOTO_LIST_RES             = 39;
        public static final int EVENT_IM_BUDDY_HEAD_PHOTO_RES       = 40;
        public static final int EVENT_IM_BUDDY_STATE_CHANGE         = 34; // 用户信息改变(这个信息回来)   

        public static final int EVENT_IM_REMOVE_FOLDER_RES          = 31;
        public static final int EVENT_IM_CREATE_FIXED_FOLDER_RES    = 41; // 通知业务服务器创建或者验证固定分组是否存在并发添加好友
        public static final int EVENT_IM_SET_FOLDER_ORDER_RES       = 42; // 设置分组排序返回



        /**
         * The message codes 73 to 77 are split across the file: 75 is declared much later as
         * EVENT_IM_CHAT_MSG, and 76 and 77 sit in the GCHAT block.
         */
        public static final int EVENT_IM_CHAT_MSG_RES           = 73; // 发送消息是否成功
        public static final int EVENT_IM_GET_ALL_GROUP_MGS_CNT  = 45;
        public static final int EVENT_IM_GET_GID_BY_ALAIS_ID    = 46; // gid转gloablid

        public static final int EVENT_IM_NEW_MSG_NOTIFY         = 74; // 消息到来通知
        public static final int EVENT_IM_INVITE_USER_TO_GRP_OR_FLD = 90;  // 邀请用户驾到群或者分组
        public static final int EVENT_IM_ACCEPTED_INVITATION_TO_GRP_OR_FLD = 91; // 收到邀请，同意加入分组或者群
        public static final int EVENT_IM_SYNC_GCHAT_READ_INFO   = 92;


        public static final int EVENT_GET_GMEM_DETAIL_INFO      = 105; // 获取群成员的资料
        public static final int EVENT_IM_ADD_GROUP_RES          = 61; // 添加群返回
        public static final int EVENT_IM_SET_GROUP_ALIAS_RES    = 99; // 设置群别名、备注返回
        public static final int EVENT_IM_UPDATE_GROUP_PROPS_RES = 100;
        public static final int EVENT_IM_INVITE_TO_GROUP_FROM_CHANNEL = 97; // 群组频道邀请加入群返回
        public static final int EVENT_IM_ACCEPTED_INVITATION_TO_GRP_FROM_CHANNEL = 98;// 接受邀请加入群从群组频道返回
        public static final int EVENT_IM_NEW_GRP_NOTIFY         = 87; // 新群通知
        public static final int EVENT_IM_GET_GROUP_SIMPLE_PROP_RES = 64;// 群简略信息查询返回
        public static final int EVENT_IM_GRP_FLD_BAN_ME         = 85; // 被禁言
        public static final int EVENT_IM_GRP_FLD_UNBAN_ME       = 86; // 被解禁
        public static final int EVENT_IM_GET_GRP_FLD_CHAT_BAN_LIST_NOTIFY = 94;
        public static final int EVENT_IM_NEW_FLD_BROC           = 88; // 新分组广播
        public static final int EVENT_IM_NOTIFY_NEW_FLD         = 89; // 分组创建通知
        public static final int EVENT_IM_JOIN_GROUP_OR_FOLDER_RES = 71; // 加入群/分组请求返回(新好友)
        public static final int EVENT_IM_NOTIFY_GROUP_PROPS_CHANGE = 101; // 群/分组属性改变通知
        public static final int EVENT_IM_NOTIFY_FOLDER_PROPS_CHANGE = 102; // 群或者分组的属性变化通知
        public static final int EVENT_IM_QUIT_GROUP_OR_FOLDER_NOTIFY =84; // 用户退群、分组通知
        public static final int EVENT_IM_KICK_GRP_OR_FLD_MEMBER_NOTIFY =80;    // 将用户踢出分组或者群通知
        public static final int EVENT_IM_DISMISS_GRP            = 81;         // 解散群通知
        public static final int EVENT_IM_DISMISS_FLD            = 83;         // 解散分组通知
        public static final int EVENT_IM_DISMISS_APP_FLD        = 195;         // 解散应用分组通知
        public static final int EVENT_IM_GET_GROUPORFOLDER_ROLELIST = 113; // 获取群或者分组管理员列表
        public static final int EVENT_IM_IMPORT_CHANNELMEMBER_TOGROUP_RES = 120; // 导入频道成员到群回调
        public static final int EVENT_IM_IMPORT_CHANNELMEMBER_TOGROUP_BROC = 121;
        public static final int EVENT_IM_INVITE_JOIN_GROUP_RES  = 122;// 邀请频道成员加入群返回

        /**
         * Codes 113 to 116 are split across this block: 113 is declared above, 114 here, and 115
         * and 116 further down with the channel-binding codes.
         */
        public static final int EVENT_IM_KICK_USER_OUTOF_GROUPORFOLDER_RES= 114; // 踢用户出群(返回)
        public static final int EVENT_IM_JOIN_GROUP_REQUEST     = 95; // 管理员收到加入群/分组的请求
        public static final int EVENT_IM_JOIN_FOLDER_REQUEST    = 96; // 管理员收到加入群/分组的请求

        public static final int EVENT_IM_REJECT_USER_JOIN_GRP_OR_FLD_RES = 123; // 拒绝用户加群返回
        public static final int EVENT_IM_JOIN_APP_GROUP_REQUEST = 131; // 管理员收到加入群/分组的请求
        public static final int EVENT_IM_NEW_APP_GRP_NOTIFY     = 130; // 新应用群或者分组通知
        public static final int EVENT_IM_INVITE_JOIN_APP_GROUP_RES = 140;// 邀请加入应用群返回
        public static final int EVENT_IM_INVITE_USER_TO_APP_GRP_OR_FLD = 141;
        /**
         * The app-group codes span 130 to 151. Within this block they are listed as results,
         * requests and broadcasts rather than by value, for example 136 and 137 before 133.
         */
        public static final int EVENT_IM_ACCEPTED_INVITATION_TO_APP_GRP_OR_FLD = 136; // OA机器人群聊 邀请用户进群/分组结果
        public static final int EVENT_IM_ACCEPTED_INVITATION_TO_APP_GRP_FROM_CHANNEL = 137; // 2.静默接受用户群或者分组结果
        public static final int EVENT_IM_ADD_USER_TO_APP_GROUP_OR_FOLDER    = 133;// OA机器人群聊 受邀用户进群/分组通知
        public static final int EVENT_IM_ADD_USER_TO_GROUP_OR_FOLDER        = 93; //受邀用户进群/分组通知
        public static final int EVENT_IM_REJECT_USER_JOIN_APP_GRP_OR_FLD_RES = 134;
        public static final int EVENT_IM_REJECT_USER_JOIN_APP_GRP_OR_FLD    = 135;// 拒绝用户加群/分组(系统消息：你被拒绝加入应用群或者分组了)
        public static final int EVENT_IM_KICK_APP_GRP_OR_FLD_MEMBER_NOTIFY  = 139;
        public static final int EVENT_IM_JOIN_APP_GROUP_OR_FOLDER_RES   = 132;// 加群/分组请求返回(新好友)
        public static final int EVENT_IM_KICK_USER_OUTOF_APP_GROUPORFOLDER_RES= 138; // 将用户踢出应用群/分组返回
        public static final int EVENT_IM_QUIT_APP_GROUP_OR_FOLDER_NOTIFY =143; // 退出应用群或者分组通知
        public static final int EVENT_IM_REJECT_USER_JOIN_GRP_OR_FLD_BROC = 144; // 拒绝广播
        public static final int EVENT_IM_REJECT_USER_JOIN_APP_GRP_OR_FLD_BROC = 145;// 拒绝用户加群/分组(系统消息：你被拒绝加入应用群或者分组了)
        public static final int EVENT_IM_BIND_GROUP_WITH_CHANNELID_RES= 115; // 群组与频道绑定返回
        public static final int EVENT_IM_GET_BIND_GROUP_WITH_CHANNELID_RES= 116;
        public static final int EVENT_IM_GET_GROUP_IMPORT_CHANNEL_TIMES=119; // 查询导入频道的次数
        public static final int EVENT_IM_INVITE_TO_APP_GROUP_FROM_CHANNEL = 142; // 频道邀请应用群与分组
        public static final int EVENT_IM_NEW_APP_PRIVATE_GRP_NOTIFY     = 160;


        public static final int EVENT_IM_JOIN_GROUP_WITH_VERIFY_RES= 72;    /* 应用加入群组-需要验证*/
        public static final int EVENT_IM_SET_GMEM_INFO_RES      = 103;  /* 设置群成员资料，或昵称*/
        public static final int EVENT_IM_NEW_PRIGRP_NOTIFY   = 106;            /*收到新私密群消息*/
        public static final int EVENT_IM_INVITE_USER_TO_PRIGRP= 107;/* 私密群--邀请好友*/
        public static final int EVENT_IM_QUIT_PRIGROUP       = 108;/* 私密群--退出*/
        public static final int EVENT_IM_ADD_GROUPORFOLDER_ADMIN_BROC      = 110;
        public static final int EVENT_IM_ADD_GROUPORFOLDER_ADMIN_RES      = 109;
        public static final int EVENT_IM_REVOKE_GROUPORFOLDER_ADMIN_BROC      = 112;
        public static final int EVENT_IM_REVOKE_GROUPORFOLDER_ADMIN_RES      = 111;
        public static final int EVENT_IM_GET_PEER_OPERATION_RES = 28;

        /* 创建群部分 start*/
        public static final int EVENT_IM_SYNC_GROUP_LIST_RES    = 60;                                        
        public static final int EVENT_IM_GET_GROUP_DETAIL_PROP_RES=65;
        public static final int EVENT_IM_NEW_GROUP_PROP_RES     =69;
        public static final int EVENT_IM_SYNC_GROUP_LIST_TIME_OUT=59;
        /* 创建群部分  end*/
        public static final int EVENT_IM_GET_GROUP_LOGO_URL_RES     =66;

        public static final int EVENT_IM_GMEMINFO_CHANGE    = 104; // 群成员资料改变


        public static final int EVENT_IM_REJECT_PULL_JOIN_APP_GRPFLD_RES      = 192;  // 拒绝请求返回
        public static final int EVENT_IM_REJECT_PULL_JOIN_APP_GRPFLD_BROC      = 193;  // 拒绝用户加入群广播通知
        public static final int EVENT_IM_PULL_JOIN_APP_GRPFLD_RES          = 188;  // 用户加群(非好友)
        public static final int EVENT_IM_APPROVE_PULL_JOIN_APP_GRPFLD_RES  = 191;
        public static final int EVENT_IM_JOIN_APP_FOLDER_REQUEST            = 194; // 交友公众号二维码扫码后，服务器需要通知给管理员来审核
        /**
         * The only code in the 500s; nothing else in this class lies between 401 and 601.
         */
        public static final int EVENT_MPHONE_PHOTO                          = 501; // 相册URL更新
        public static final int EVENT_IM_COPY_GRPFLD_MEMBER_NOTIFY          = 185;//公共群复制成功

        /**
         * Value 75 is next to EVENT_IM_CHAT_MSG_RES (73) by number but is declared far from it.
         * The two names differ only by the _RES suffix, so a switch must pick the right one.
         */
        public static final int EVENT_IM_CHAT_MSG                   = 75;  //发送消息
        /**
         * Value 24 lies between the buddy codes that end at 23 and the 28 of
         * EVENT_IM_GET_PEER_OPERATION_RES, not near the message codes 73 to 77.
         */
        public static final int EVENT_IM_NEW_MSG_AND_READ_INFO      = 24;  // 消息到来通知

        /**
         * Values 306 and 307 continue the 30x channel and remark block declared later, which stops
         * at 305.
         */
        public static final int EVENT_IM_SET_ADDBUDDY_TACTICS_RES = 306;  //设置加好友策略
        public static final int EVENT_IM_GET_ADDBUDDY_TACTICS_RES = 307;  //获取加好友策略
        public static final int EVENT_IM_NON_GMEMBER= 290;

        /**
         * Codes 117 and 118 are declared in reverse order here, while 151 belongs by value to the
         * app-group admin run 146 to 151.
         */
        public static final int EVENT_IM_GET_GROUP_PAGE_MEMBERS      = 118;
        public static final int EVENT_IM_GET_GROUP_MEMBER_PAGES      = 117;
        public static final int EVENT_IM_GET_GROUP_MEMBER_SUM_RES      = 151;
        public static final int EVENT_IM_GROUP_FOLDER_LIST_RES      = 184;//查询我的公共群的列表
        public static final int EVENT_IM_GROUP_LOGO_URL_UPDATE_NOTIFY      = 182;//公共群logo变化的通知

        /**
         * The 180 to 197 range is split across this block and its neighbours; 185, 188 to 195 and
         * 196 to 197 are declared elsewhere in the class.
         */
        public static final int EVENT_IM_SYNC_APP_GROUP_LIST_RES=180;//应用群同步
        public static final int EVENT_IM_SYNC_APP_GROUP_LIST_TIME_OUT=181;
        public static final int EVENT_IM_SYNC_APP_PRIVATE_GROUP_LIST_RES=183;//同步私有群组

        public static final int EVENT_IM_KICK_USER_OUTOF_APP_PRIVATE_GROUP_NOTIFY=163;//退出私有群组   通知客户端
        public static final int EVENT_IM_QUIT_APP_PRIVATE_GROUP_NOTIFY=161; //接收私聊退群消息
        public static final int EVENT_IM_INVITE_USER_TO_APP_PRIVATE_GROUP_NOTIFY=162;
        public static final int EVENT_IM_DELETE_APP_GROUP=146; //删除公共群
        public static final int EVENT_IM_REVOKE_APP_GROUPORFOLDER_ADMIN_RES=149;    //通知
        public static final int EVENT_IM_ADD_APP_GROUPORFOLDER_ADMIN_BATCH_RES=186;
        public static final int EVENT_IM_REVOKE_APP_GROUPORFOLDER_ADMIN_BATCH_RES=187;    // 批量撤销管理员
         /**
          * Codes 147, 148 and 150 complete, with 146, 149 and the 151 declared above, the
          * contiguous run 146 to 151.
          */
         public static final int EVENT_IM_ADD_APP_GROUPORFOLDER_ADMIN_BROC=148;
         public static final int EVENT_IM_REVOKE_APP_GROUPORFOLDER_ADMIN_BROC=150;
         public static final int EVENT_IM_ADD_APP_GROUPORFOLDER_ADMIN_RES=147;
         public static final int EVENT_IM_PULL_JOIN_APP_GRPFLD_BROC = 189; // 5，广播好友
         public static final int EVENT_IM_PULL_JOIN_APP_GRPFLD_REQUEST_TOADMIN = 190; // 6，通知管理员扫码合作请求

        //频道 302  301
        public static final int EVENT_IM_BUDDY_CHANNEL_LIST    =   301; //查询频道列表
        /**
         * Values 301 and 302 sit between 300, declared further down, and the remark codes 303 to
         * 305 that follow.
         */
        public static final int EVENT_IM_BUDDY_CHANNEL_INFO_UPDATE =302;//频道信息更新
        //频道分组 303
        public static final int EVENT_IM_BUDDY_REMARK_LIST    = 303;
        public static final int EVENT_IM_BUDDY_REMARK_UPDATE  = 304;
        public static final int EVENT_IM_BUDDY_REMARK_BY_UIDS = 305;


        /**
         * The only code in the 400s.
         */
        public static final int EVENT_SYSMSG_RECV_MSG_V2            = 401;

        /**
         * Apart from 10006 to 10008, this is the highest code in the class.
         */
        public static final int EVENT_IM_GET_MY_IMID_RES = 601;
        public static final int EVENT_APP_ADD =10007 ;
        public static final int EVENT_APP_DEL = 10008;


        /**
         * Value 300 begins the 30x block, whose members 301 to 307 are all declared above it.
         */
        public static final int EVENT_IM_BUDDY_MY_CHANNEL_INFO_UPDATE  = 300;//我的订阅频道更新通知,仅通知频道adminId
        public static final int EVENT_IM_GET_GROUPSIGN = 291; // 群签名

        /**
         * The voice chat codes 277 to 284 are contiguous but listed out of order; 278 is declared
         * before 277.
         */
        public static final int EVENT_IM_VOICE_CHAT_ACK_INVITE_RES = 278;
        public static final int EVENT_IM_VOICE_CHAT_INVITE_RES = 277;
        public static final int EVENT_IM_VOICE_CHAT_QUIT_RES = 280;
        public static final int EVENT_IM_VOICE_CHAT_RECV_ACK = 282;
        public static final int EVENT_IM_VOICE_CHAT_RECV_CHANNEL = 283;
        public static final int EVENT_IM_VOICE_CHAT_RECV_INVITE = 281;
        public static final int EVENT_IM_VOICE_CHAT_RECV_QUIT = 284;
        public static final int EVENT_IM_VOICE_CHAT_SEND_CHANNEL_RES = 279;


        /**
         * Values 309 and 311 leave 308 and 310 unassigned between them.
         */
        public static final int EVENT_IM_VIP_INFO_CHANGE = 309; // v家族群用户信息的变更，仅推送指定用户
        public static final int EVENT_IM_VIP_GRPUSER_INFO_CHANGE = 311; // v家族群推送群成员信息变化



        /**
         * The GCHAT codes fill 47 to 58 contiguously, though 49 is listed after 51.
         */
        public static final int EVENT_IM_GCHAT_GET_TOKEN                    = 47;    // 获取GCHAT服务器鉴权token
        public static final int EVENT_IM_GCHAT_GET_UNREAD_MSG_CNT_BY_TS     = 48;    // 获取GCHAT某个时间之后的条数
        public static final int EVENT_IM_GCHAT_MSG_RES                      = 50;    // 发送GCHAT消息的返回
        public static final int EVENT_IM_GCHAT_MUTAL_LOGIN_SYNC_MSG         = 51;    // 获取同一个身份其它端已经读取过的某个时间内的消息
        public static final int EVENT_IM_GCHAT_HISTORY_MSG_RES              = 49;    // 获取GCHAT某个时间之前条数消息
        public static final int EVENT_IM_GCHAT_UNREAD_MSG_RES               = 52;    // GCHAT获取未读消息的返回
        public static final int EVENT_IM_GCHAT_MSG                          = 53;    // 普通的GCHAT群聊消息
        public static final int EVENT_IM_GCHAT_MSG_TIMEOUT                  = 54;    // 发送gchat消息超时
        public static final int EVENT_IM_GCHAT_MSG_RECORD_RES               = 55;//记录GCHAT消息的返回
        public static final int EVENT_IM_GCHAT_MSG_POP_INFO_RES             = 56;//查询gchatmsg是否popup
        public static final int EVENT_IM_GCHAT_MSG_AUTH_RES                 = 57;//判断gchat消息是否合法
        public static final int EVENT_IM_GCHAT_MSG_BAN_RES                  = 58;    // 大群消息屏蔽返回
        /**
         * Values 76 and 77 complete, together with 73 to 75 declared above, the contiguous run 73
         * to 77.
         */
        public static final int EVENT_IM_LOGIN_CHAT_MSG                     = 76; // 手机聊过消息到来通知
        public static final int EVENT_IM_SYNC_IMMSG_READ_INFO               = 77; // 用户自己发现通知 用来同步聊过后的未读数
        /**
         * Codes 210 and 211 are V2 siblings of 76 and 196. Together with 212, they leave 206 to
         * 209 unassigned.
         */
        public static final int EVENT_IM_LOGIN_CHAT_MSGV2                   = 210; // 登录后同步其它聊聊的消息
        public static final int EVENT_IM_HISTORY_FRIENDMSG                  = 212;        /*获取好友的历史消息*/
        public static final int EVENT_IM_CHAT_APPMSG                        = 197; // 通知回调
        public static final int EVENT_IM_LOGIN_CHAT_APPMSG                  = 196; // 聊聊多端同步消息推送
        public static final int EVENT_IM_LOGIN_CHAT_APPMSGV2                  = 211; // 聊聊多端同步消息推送
    }
    
    /**
     * Shared base for the decodable channel events. Subclasses store their code in mEvtType in
     * their constructor, and the two overrides expose it to callers that handle ProtoEvent.
     */
    public static class ImEvtChannelBase extends ProtoEvent
    {
        /**
         * This class never assigns it, so it stays 0 unless a subclass sets it. Because 0 is also
         * MSG_IM_CHANNEL_ONTEXT, a subclass that does not set it would report itself as a
         * chat-text event.
         */
        protected int mEvtType;

        /**
         * Returns the per-instance code instead of a constant, which lets one base class serve
         * every subclass.
         */
        @Override
        public int eventType() { return mEvtType; }

        /**
         * Fixed at 100 for every event derived from this base, whatever its eventType; only
         * mEvtType tells the subclasses apart.
         */
        @Override
        public int modType() { return 100;}
    }

    /**
     * Holds the decoded fields of a MSG_IM_CHANNEL_ONTEXT event. The fields keep their Java
     * defaults (0, null, false, 0) until unmarshall has run.
     */
    public static class ImEvtChatText extends ImEvtChannelBase
    {
        public int uid;
        public String text;
        public boolean sendBuddy;
        public int parm;

        /**
         * Sets the code before any decoding, so eventType() is already correct on an object that
         * has not yet been unmarshalled.
         */
        public ImEvtChatText() {
            mEvtType = evtType.MSG_IM_CHANNEL_ONTEXT;
        }

        /**
         * Replaces the base decoding with the base step followed by this event's four fields.
         */
        @Override
        public void unmarshall(byte[] evt) {
            // Runs before the pops so the base class's part of the bytes is processed first; the
            // field reads below depend on that order.
            super.unmarshall(evt);
            // Fields are popped in the order uid, text, sendBuddy, parm, and the sender must write
            // them in the same order. Swapping two reads, or inserting a field in the middle,
            // misaligns every later read.
            uid = popInt();
            // The charset is passed by name, so the text is decoded as UTF-8.
            text = popString16("utf-8");
            sendBuddy = popBool();
            parm = popInt();
        }
    }

    /**
     * Holds the decoded fields of a MSG_IM_CHANNEL_UNREAD_MSG event. Its layout starts like
     * ImEvtChatText, with an int and a text, but ends with a single int for the send time instead
     * of a flag and an extra int.
     */
    public static class ImEvtOfflineMsg extends ImEvtChannelBase
    {
        public int mId;
        public String mText;
        /**
         * Kept as the raw 32-bit int popped from the bytes; no conversion or unit change happens
         * in this class.
         */
        public int mSendTime;

        /**
         * As in ImEvtChatText, the code is set before decoding so eventType() is valid right after
         * construction.
         */
        public ImEvtOfflineMsg() {
            mEvtType = evtType.MSG_IM_CHANNEL_UNREAD_MSG;
        }


        @Override
        public void unmarshall(byte[] evt) {
            // Follows the same order rule as ImEvtChatText: the base step first, then mId, mText
            // and mSendTime, matching the sender's layout field for field.
            super.unmarshall(evt);
            mId = popInt();
            mText = popString16("utf-8");
            mSendTime = popInt();
        }
    }
}
