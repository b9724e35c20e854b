/*
 * Defines the numeric codes an instant-messaging protocol layer exchanges and checks, as constants
 * grouped in nested interfaces, one interface per kind of value: client and platform types, result
 * and error codes, login states, message types, and role and property masks. It holds no methods
 * or mutable state, and every field is implicitly public, static and final. The int and byte
 * fields are compile-time constants that are inlined where they are used, so a changed number
 * reaches a using class only once that class is rebuilt. The Short mask fields are boxed objects
 * and are read at run time.
 */
package com.im.protocol.base;

/**
 * Within one nested interface the values are distinct except where noted below. The same number
 * often appears in several interfaces with different meanings, so a raw int must be read against
 * the interface its field belongs to.
 */
public interface ImConst {
    /**
     * Declared out of numeric order. The mobile variants lie between 64 and 78, apart from
     * CLIENT_BELLE at 53, and 255 marks an unknown client, so a lookup must not assume a
     * contiguous range.
     */
    interface ImConstClientType {
        int  CLIENT_PC = 0;
        int CLIENT_WEBYY = 2;
        int CLIENT_XMAN = 3;
        int CLIENT_PAD = 4;
        int CLIENT_HD = 5;
        int CLIENT_MOBILE = 1;
        int CLIENT_UNKNOWN = 255;
        int CLIENT_WONDER_MOBILE = 64;
        int CLIENT_XUNHUAN_MOBILE = 65;
        int CLIENT_MAKEFRIEND_MOBILE = 67;
        int CLIENT_SHENQUYY_MOBILE = 66;
        int CLIENT_MOBILEGAME_VOICE = 68;
        int CLIENT_HUYA_MOBILE = 70;
        int CLIENT_YIJIAN = 73;
        int CLIENT_PEIWAN = 74;
        int CLIENT_BELLE = 53;
        int CLIENT_OA_MOBILE = 72;
        int CLIENT_QINGNING = 78;
        int CLIENT_SHORT_VIDEO = 75;
    }
    /**
     * Codes 0 to 3 are the four known rejection kinds. REJ_UNKNOWN takes the next value, 4.
     */
    interface ImConstRejectUserJoinGrpOrFldType {
        byte REJ_JOIN_GROUP = 0;
        byte REJ_JOIN_FOLDER = 1;
        byte REJ_INV_GROUP = 2;
        byte REJ_INV_FOLDER= 3;
        byte REJ_UNKNOWN =4;
    }
    /**
     * NetworkType_NONE is 0, so a zero-initialised int field reads as no network until it is set.
     */
    interface ImConstNetStatus {
        int NetworkType_NONE=0;
        int NetworkType_WIFI=1;
        int NetworkType_4G=2;

    }
    /**
     * Application ids are sparse and unordered, from 6 up to 101, and they differ from the client
     * type of the same app. For example, the mobile-game voice app is 51 here but 68 as
     * CLIENT_MOBILEGAME_VOICE.
     */
    interface ImConstAppType {
        int ENUM_APP_SHENQUYY = 39;//深趣
        int ENUM_APP_WONDER = 12;//妙播
        int ENUM_APP_XUNHUAN = 35;//寻欢
        int ENUM_APP_HUANJUBAO = 47;//欢聚宝精华版
        int ENUM_APP_MAKEFRIEND = 48;//MakeFriend
        int ENUM_APP_MOBILEGAME_VOICE = 51;//手机游戏语音频道
        int ENUM_APP_YYBEAUTY_SHOW = 53;//YY美拍
        int ENUM_APP_OA = 55;//YY彩虹
        int ENUM_APP_DUOYOU = 6;//多游
        int ENUM_APP_LOL = 11;//LOL
        int ENUM_APP_HUYA_MOBILE = 8;//虎牙
        int ENUM_APP_YIJIAN = 101;//易间
        int ENUM_APP_PEIWAN = 100;//嗨播
    }

    /**
     * PLATFORM_UNKNOW is 0, so a zero-initialised int field reads as an unknown platform until it
     * is set.
     */
    interface ImConstPlatformType {
        int PLATFORM_ANDROID = 2;
        int PLATFORM_IOS = 3;
        int PLATFORM_WINDOWS = 1;
        int PLATFORM_UNKNOW = 0;
        int PLATFORM_SYMBIAN=4;
        int PLATFORM_WINPHONE=5;
    }
   
    /**
     * Recall results: 0 is success, 1 and 2 name specific failures, and 255 marks an illegal
     * request.
     */
    interface ImRevertMsgRescode {
    	int ENUM_RECALLIM_SUCCESS = 0;
    	int ENUM_RECALLIM_TIMEOUT = 1;
    	int ENUM_RECALLIM_DBERR = 2;
    	int ENUM_RECALLIM_ILLEGAL = 255;
    }
    
    /**
     * The two fields play different roles. IM_CHAT_TEXT_TYPE is a message-type code in which 0
     * means text, while IM_CHAT_RETRY_TIMES is a retry count of 1, not a code.
     */
    interface ImConstImChatMsgPorperty{
    	int IM_CHAT_TEXT_TYPE=0;    //文本消息	消息类型：0文本，1语音,..
    	int IM_CHAT_RETRY_TIMES=1;  //消息重试次数
    }
    /**
     * Module ids run from 0 to 5, with 255 as the unknown value.
     */
    interface ImConstLogModuleName {
    	int LOG_MODULE_IMPROTOCOL=0;
    	int LOG_MODULE_P2PTRANSMIT=1;
    	int LOG_MODULE_PROTOCOL=2;
    	int LOG_MODULE_VIDEO=3;
    	int LOG_MODULE_YYLOGFOLDER=4;
    	int LOG_MODULE_YYCOMSTOREFOLDER=5;
    	int LOG_MODULE_UNKNOWN=255;
    }
    /**
     * Activity types run from 1 to 5 and no type has the value 0, so a zero-initialised field
     * matches none of them.
     */
    interface ImConstGroupActivityType {
        int HONGBAO = 1;
        int JIJIE = 2;
        int UPORDOWN = 3;     //枚举 本期内升序、降序、最后一次
        int OTHERPUSH = 4;   //状态
        int CLIENTSPECIAL = 5;  //扩展字段
    }
    /**
     * PKYIJIAN and PEIWAN carry the same numbers as CLIENT_YIJIAN (73) and CLIENT_PEIWAN (74) in
     * ImConstClientType.
     */
    interface ImConstMsgExtendKey {
        int PKNOTIFY = 1;
        int PKYIJIAN=73;
        int PEIWAN=74;
    }

	/**
	 * These numbers are setting keys, not setting values. Each comment gives the meaning of the
	 * value stored under that key. For example, key 164 takes 0 to accept greetings, 1 to refuse
	 * them, or 3 to accept them only from users already approved.
	 */
	interface ImConstMsgNotifyKey {
		int UIT_IM_NOTIFY_CHATMSG = 160;//屏蔽好声音单聊推送
		int UIT_IM_NOTIFY_GREETMSG = 161;//屏蔽提醒单聊推送
		int UIT_IM_NOTIFY_MSG_SHOW_FLAG = 162;//聊天消息显示方式标记 0 正常 1屏蔽
		int UIT_IM_RECV_PK_AUTH = 172; // 接收PK授权邀请 0 不接收1 接收
		int UIT_IM_ENABLE_RECV_GREET = 164; // 招呼开关 0 接收招呼 1 不接收招呼 3已通过的接收，未通过的不接收
		int UIT_IM_ENABLE_RECV_ATTENTION = 168; // 关注通知开关 0 接收通知 1 不接收通知
		int UIT_IM_ALLOW_MOBILE_FINDME = 170; // 默认只允许绑定后的用户访问我的摇一摇的数字匹配 0允许 1不允许
	}

    /**
     * Each mask is a distinct power of two, so properties combine with bitwise OR and are tested
     * with AND. For example, NAME | DESC is 0x01 | 0x04 = 0x05, and 0x05 & DESC is non-zero. These
     * fields are boxed Short objects rather than compile-time constants, so they cannot serve as
     * switch case labels.
     */
    interface ImConstGroupPropsMask {
        Short NAME = 0x01;
        Short BULLETIN = 0x02;
        Short DESC = 0x04;
        Short AUTHMODE = 0x08;
        Short TOPICMODE = 0x10;
        Short CATGORY = 0x20;
        Short SUBCATGORY = 0x40;
        Short LOGOINDEX = 0x80;
        /**
         * From ADHOCCHAT on, the values exceed 127, which is outside the range Short.valueOf must
         * cache. Comparing one of these masks with == against another Short may therefore compare
         * distinct objects, so compare the unboxed values or use equals.
         */
        Short ADHOCCHAT = 0x100;
        Short PRIVACY = 0x200; // 私密
        Short LOGOURL = 0x400;
    }

    /**
     * The role masks are powers of two, so a set of roles fits in one value. For example,
     * VICEOWNER | MEMBER is 0x01 | 0x08 = 0x09.
     */
    interface ImConstImportChannelRolesMask {
        Short VICEOWNER = 0x01;// 管理员
        Short MANAGER = 0x02;// 主持
        Short SUBMANAGER = 0x04;// 小主持
        Short MEMBER = 0x08;// 成员
    }

	/* 目前只有3个角色，其他留一条待定 */
	interface ImConstGroupUserRole {
		int GROUP_OW = 0; // 频道的所有者
		int GROUP_ADMIN = 1; // 群组的管理员
		int FOLDER_ADMIN = 2; // 所属子频道的管理员
		int UNKNOW_ROLE = 3; // 待定
	}

	/*频道类型 */
	interface ImConstAppGroupType {
		/**
		 * UNKNOW_ROLE and GROUP_DEFAULT are both 0. A value of 0 cannot tell them apart, and a
		 * switch over this type can use only one of them as a case label.
		 */
		int UNKNOW_ROLE = 0; // 默认群聊
		int GROUP_DEFAULT = 0; // 默认群聊
		int GROUP_DISCUSS = 1; // 讨论群
		int GROUP_APP = 2; // 应用群
	}

    /**
     * USR_IS_BANNED_TO_POST is 0, so a zero-initialised int would read as a ban. Codes 3 to 5
     * correspond by name to RESCODE_REPLACE, RESCODE_DISCARD and RESCODE_DISCARD_PARTIAL_PASS in
     * ImConstSendImChatMsgResCode, but those are 7 to 9, so the two sets differ by 4.
     */
    interface ImConstAuthResult {
        int    USR_IS_BANNED_TO_POST =  0x0000;//用户被禁言
        int    USR_IS_BANNED_CAUSE_AD =  0x0001;//广告用户
        int    ADMIN_MODE =  0x0002;//管理模式
        int     ATUH_RESCODE_REPLACE  =  0x0003;//消息替换
        int   ATUH_RESCODE_DISCARD   =  0x0004;//消息丢弃
        int   ATUH_RESCODE_DISCARD_PARTIAL_PASS  =  0x0005;// 不能丢弃。审核模式频道中转消息，丢弃后，部分用户依然可以收到
        int UNKNOWN_AUTH_RESULT    =  255;//审核强制返回值
    }

    /**
     * Reasons 0 to 2 are the three system reasons, and 255 marks a custom reason.
     */
    interface ImConstBanReason {
        int SYS_REASON_1 = 0;
        int SYS_REASON_2 = 1;
        int SYS_REASON_3 = 2;
        int CUSTOM_REASON = 255;
    }

    /**
     * This interface mixes tactic codes 1 to 5 with result codes in the 300, 400, 500 and 700
     * ranges. Several of those result codes match other interfaces: 406 matches RES_EQUOTA, 510 to
     * 512 match the RES_EADDBUDDYTOOMUCH codes, 761 matches SS_EBANNED, and 303 to 305 match
     * ImConstAddBuddyRes.
     */
    interface ImConstAddBuddyTactics {
        int UI_CHECKBYBUDDY = 1;// 被添加者的验证方式(需要被添加者验证)
        int UI_REJECT = 2;// 拒绝被人添加
        int UI_EDROPD = 301;// 频道导入的时候时候返回状态code
        int   UI_EBANNED = 761;//已被短期禁言
        int  UI_EQUOTA = 406;//配额不足
        int UI_CELUEOP_FREQUENT = 304;//操作太频繁
        int UI_CELUEOP_NOBIND = 303;//操作需要绑定手机后才能进行
        int UI_CHECKJIFEN = 3;//积分不满足条件
        int UI_CHECKQUESTION = 4;//问答验证
        int UI_NOCELUE = 5;//无策略状态
        int UI_CELUEOP_OVERFLOW = 305;//超出使用次数
        int UI_ADDTOOMUCHTODAY = 510;//当天添加次数过多
        int UI_ADDTOOMUCHFORME = 511;//相对自己添加次数过多
        int UI_ADDTOOMUCHFORBUDDY = 512;//相对好友添加次数过多
    }

    /**
     * Every number here also appears in ImConstAddBuddyRes except the server-error code.
     * UI_CABRT_ERROR is 407 here but 302 there, so the two interfaces are not interchangeable when
     * decoding that error.
     */
    interface ImConstChannelAddBuddyResType {
        int UI_CABRT_SUCCESS = 200;// 添加好友成功
        int UI_CABRT_HAVE_NOT_IM = 2;// 该用户没有开通IM
        int UI_CABRT_NEED_VALID = 3;// 验证消息已发送到对方，记待验证状态
        int UI_CABRT_INCORRECT = 4;// 对方已被封或不存在
        int UI_CABRT_ADD_SELF = 5;//不能添加自己为好友
        int UI_CABRT_RES_EQUOTA = 406;//配额已满
        int UI_CABRT_RES_ENONEXIST = 404;//对方已被封或不存在
        int UI_CABRT_ERROR = 407; //服务器临时错误
    }

    /**
     * Besides the values shared with ImConstChannelAddBuddyResType, codes 301 to 307 cover the
     * results that the comments mark as multi-device, such as SMS sent (306) and SMS failed (307).
     */
    interface ImConstAddBuddyRes {
        int UI_CABRT_SUCCESS = 200;// 添加好友成功
        int UI_CABRT_HAVE_NOT_IM = 2;// 该用户没有开通IM
        int UI_CABRT_NEED_VALID = 3;// 验证消息已发送到对方，记待验证状态
        int UI_CABRT_INCORRECT = 4;// 对方已被封或不存在
        int UI_CABRT_ADD_SELF = 5;//不能添加自己为好友
        int UI_CABRT_DROPED = 301;// 消息被丢弃(多设备多返回)
        int UI_CABRT_ERROR = 302; // 服务器临时错误(多设备多返回)
        int UI_CABRT_NOMBIND = 303;// 未绑定手机(多设备多返回)
        int UI_CABRT_FREQUENT = 304;// 操作过于频繁，1分钟只允许操作一次(多设备多返回)
        int UI_CABRT_OVERFLOW = 305;// 您已申请10次，请使用其他方式添加(多设备多返回)
        int UI_CABRT_SMSUCCESS = 306;// 短信发送成功(多设备多返回)
        int UI_CABRT_SMSFAILED = 307;// 短信发送失败(多设备多返回)
        int UI_CABRT_RES_EQUOTA = 406;//配额已满
        int UI_CABRT_RES_ENONEXIST = 404;;//对方已被封或不存在
    }
    interface ImConstMsgRcvMode{
        int MSG_RCV_POP = 0;
        int MSG_RCV_BEAT = 1;
        int MSG_RCV_SUM = 2;
        /**
         * The default is an alias rather than a fourth mode. It equals MSG_RCV_BEAT, 1, so a check
         * against MSG_RCV_BEAT also matches the default.
         */
        int MSG_RCV_DEFAULT = MSG_RCV_BEAT;
        int MSG_RCV_INVALID = 255;
    }

    /**
     * INV_UNKNOWN, 5, follows the five known invitation kinds, 0 to 4.
     */
    interface ImConstInvitationType {
        int INV_TO_GROUP = 0; //邀请加群
        int INV_TO_FOLDER = 1; //邀请加子频道
        int INV_CODE_TO_GROUP = 2; //邀请码加群
        int INV_CODE_TO_FOLDER = 3; //邀请码加子频道
        int INV_CHANNEL_TO_GROUP = 4; //子频道邀请成员加群
        int INV_UNKNOWN = 5;
    }

    /**
     * The codes fall into bands: 200, 202 and 204 for success, acceptance or no change; the 300,
     * 400 and 500 ranges for other outcomes; 10100 to 10123 for group-information errors; and the
     * 700s for the SMS block below. RES_ENONEXIST_REAL (508) is a separate code from RES_ENONEXIST
     * (404).
     */
    interface ImConstResCode {
        int RES_SUCCESS = 200;
        int RES_NOCHANGED = 204;
        int RES_ACCEPTED = 202;// 等同于client的RESULT_WAITCHECK
        int RES_EPERM = 403;//正常的设置失败
        int RES_ENONEXIST = 404;
        int RES_ENONEXIST_REAL = 508;
        int RES_EREQUEST = 400;  //请求参数非法，网络传输丢包等导致状态错误.
        int RES_EAUTH = 401;//身份验证失败
        int RES_EOVERTIMES = 453; //超出次数上限.

        int RES_ECONNURS = 417;
        int RES_EPARAM = 414;
        int RES_EDBNVALID = 416;
        int RES_EDBERROR = 415;

        int RES_NODEMOVED = 418;//频道被终止
        int RES_BUFOVERFLOW = 419;//超出缓冲区上限.

        int RES_ERETRY = 300;
        int RES_EDROPD = 301;// 消息被丢弃(多设备多返回)
        int RES_ETIMEOUT = 408;
        int RES_EVOLATILE = 407;
        int RES_ECONFLICT = 409;
        int RES_EACCESS = 405; //权限错误
        int RES_EQUOTA = 406;//配额已满
        int RES_EQUOTA_MOBILE = 513;// 短信配额已满
        int RES_EPROT = 505;
        int RES_EBUSY = 504;
        int RES_EDATANOSYNC = 506;
        int RES_ENOTENOUGH = 507;
        int RES_MCNOEXISIT = 509;

        int RES_EADDBUDDYTOOMUCHTODAY = 510;            //当天的添加次数已到上限.
        int RES_EADDBUDDYTOOMUCHFORME = 511;            //该用户自身的被添加次数已达上限.
        int RES_EADDBUDDYTOOMUCHFORBUDDY = 512;            //该用户同时间内被添加次数已达上限.

        //获取加入频道或子频道的成员列表返回值
        int RES_GINFO_ON_GOING = 10105;   //有相同请求正在处理中, 不允许频繁请求
        int RES_GINFO_GEN_FAIL = 10103; //因原因未生成成员列表
        int RES_GINFO_IMPORT_EXCEEDED = 10120; //频道内导入次数限制
        int RES_GINFO_NO_CHANGE = 10102; //频道未改变，生成列表失败
        int RES_GINFO_NO_PERMISSION = 10100; //频道内未有权限
        int RES_GINFO_DB_ERROR = 10101;   //请求从数据库读数据错误
        int RES_GINFO_NEED_BINDMOB = 10123;   //绑定手机验证失败
        // ts_set_group_props返回客户端使用的错误码
        int RES_GINFO_ADMIN_REJECT = 10114;//管理员拒绝
        int RES_GINFO_NOT_EMPTY = 10117;//操作不允许，非空的频道
        int RES_GINFO_BAD_ACT_CODE = 10116;//bad actcode
        int RES_GINFO_EXPIRED = 10115;//rand expired
        int RES_GINFO_COOKIE_ERROR = 10113;//cookie error
        int RES_GINFO_INVALID_FOLDER = 10112;//无效的子频道ID
        int  RES_GINFO_NOT_MEMBER = 10111;//你不是频道的成员
        int   RES_GINFO_OW_NOT_ALLOWED = 10110;//频道所有者不允许
        int   RES_GINFO_EXCEEDED = 10104;          //您加入的频道数达到上限.
        // ts_join_group/ts_join_folder 返回客户端使用的错误码
        int RES_GINFO_INVALID_CHANNEL =   10118;//加入频道数量超过限制
        int   RES_GINFO_NOT_CH_MEMBER =   10119; //只有频道的成员才可以邀请人加入large group

        int RES_GINFO_GROUP_OVERLOAD = 10122;// 频道数已满，获取下频道数

		/* 短信增加错误码 */
		int SS_EDELIVER = 703;// 消息发送失败
		int SS_ENOAUTH = 704;// 未验权
		int SS_EINVALIDOBJ = 706;// 无效对象
		int SS_ETOOMANYUSER = 707;// 人数超限
		int SS_EUNOTOPEN = 708;// UNO没有打开
		int SS_EPRIVATEFORUM = 783;// 群主操作了自由加入频道
		int SS_EFOLDERNEMPTY = 784;// 频道中有子频道存在，禁止删除
		int SS_EPROTECTEDFORUM = 785;// 群主操作了转让频道
		int SS_EREJECTAUTO = 786;// 群主操作了自动拒绝
		int SS_EREJECTADMIN = 787;// 管理员操作拒绝
		int SS_ETOGROUPLIMIT = 788;// 频道成员满员

		int SS_EBANNED = 761;// 已被短期禁言
		int SS_ECHATTOOFAST = 767;// 聊天过于频繁
		int SS_ENESTFORUM = 763;// 要创建的论坛嵌套过多
		int SS_EFOLDERNOTEXIST = 764;// 论坛不存在，例如向不存在的论坛邀请人加入
    }

    interface ImConstAddToGrpOrFolderType {
        byte ADDTO_FLD_APPROVED = 0;//新增成员申请入子频道需要审批
        byte ADDTO_FLD_MOVED = 1; //频道中的成员申请转移子频道
        byte ADDTO_FLD_DIRECT = 2; //新增成员直接加入子频道
        byte ADDTO_OTHER = 3; // 长频通道新增管理员审批，无需验证直接加入子频道
        byte ADDTO_FLD_COPIED = 4;
    }

    interface ImConstOnlineStatus {
        byte IMONLINE = 0;
        byte IMHIDE = 1;
        byte IMOFFLINE = 2;
        byte IMSTATUS_BUSY = 3;
        byte IMSTATUS_LEAVE = 4;
        byte IMSTATUS_GAMING = 5;
    }

    /**
     * UNKNOWN_MODE is declared as a byte while the other modes are ints. It widens to int in a
     * comparison, so 4 still matches an int field holding 4.
     */
    interface ImConstAuthMode {
        int NO_AUTH = 0;
        int NEED_AUTH = 1;
        int NO_ADDING = 2;
        int BY_SESSION = 3;
		byte UNKNOWN_MODE = 4;
    }

    /**
     * NO_AUTH is 0 here and in ImConstAuthMode, but value 1 means ADMIN_ADDING here and NEED_AUTH
     * there. With static imports of both interfaces, the simple name NO_AUTH becomes ambiguous.
     */
    interface ImConstTopicMode {
        int NO_AUTH = 0;
        int ADMIN_ADDING = 1;
		int UNKNOWN_MODE = 2;
    }

    interface ImConstChatProperty {
        byte CHAT_PROPERTY_NONE = 0;
        byte CHAT_PROPERTY_EDUCATION = 1;
    }

    /**
     * 0 is success. Codes 2 and 3 distinguish which side has blacklisted the other.
     */
    interface ImConstSendImChatMsgResCode {
        int RESCODE_SUCCESS = 0;
        int RESCODE_INTERNAL_ERR = 1;
        /* 消息针对的用户是黑名单 */
        int RESCODE_SENDER_INBLACK = 2;
        /* 消息的发送者是收件人的黑名单 */
        int RESCODE_RECV_INBLACK = 3;
        /* 需要在手机上再次验证 */
        int RESCODE_NEED_MOBILE_VERIFY = 4;
        /* 陌生人聊天限制 */
        int RESCODE_STRANGER_LIMIT = 5;
        int RESCODE_NEED_MOBILE_SMS = 6;
        int RESCODE_REPLACE = 7;
        int RESCODE_DISCARD = 8;
        int RESCODE_DISCARD_PARTIAL_PASS = 9;// 不能丢弃。审核模式频道中转消息，丢弃后，部分用户依然可以收到
    }

    interface ImConstCheckOps {
        byte ACCEPT = 0;
        byte NOTACCEPT = 1;
        byte CANCEL = 2;
    }

    /**
     * N_VOID_ID and N_NON_ADMIN are both 0, so only the field that holds a 0 tells whether it
     * means an invalid id or an ordinary member.
     */
    interface ImConstGinfo {
        int N_VOID_ID =                 0    ;     ///< 无效ID
        int N_IS_ADMIN  =               1      ;   ///< 身份为管理员
        int N_NON_ADMIN =               0       ;  ///< 身份为普通频道成员
    }

    /**
     * female is 0 and unknown is 2, so a zero-initialised byte reads as female rather than
     * unknown.
     */
    interface ImConstSex {
        byte unknown = 2;
        byte male = 1;
        byte female = 0;
    }

    /**
     * The message kinds run from 0 to 16 without gaps, and each fits in a byte. A kind above 127
     * would not fit this byte type.
     */
    interface ImConstChatTextType {
        byte CHAT_TEXT_IM = 0;//im私聊消息
        byte CHAT_TEXT_GROUP = 1; // 频道实时聊天消息
        byte CHAT_TEXT_AUTO = 2;
        byte CHAT_TEXT_OPENPLATFORM=3;//第三方平台聊天消息
        byte CHAT_TEXT_TEMP_IM=4;//临时用户私聊消息
        byte CHAT_TEXT_APP_IM=5;//第三方App私聊消息
        byte CHAT_TEXT_XMAN=6;//xman文本消息
        byte SIGNALING_XMAN=7;   //SDK信令消息
        byte CHAT_TEXT_APPGROUP=8;   //第三方频道消息
        byte CHAT_APPGROUP_PUSH = 9;//第三方频道推送
        byte CHAT_TEXT_STRANGER = 10;//陌生人消息
        byte CHAT_TEXT_SAY_HELLO = 11;//招呼消息
        byte CHAT_TEXT_ANALYZE_NOTIFY = 12;//解析结果通知消息
        byte CHAT_TEXT_ATTENTION_NOTIFY = 13;//关注通知消息
        byte CHAT_TEXT_PK_NOTIFY = 14;//PK邀请通知消息
      	byte CHAT_TEXT_COMMENT = 15;   //评论消息
        byte CHAT_TEXT_LIKE = 16;   //点赞
    }
    
    /**
     * The disconnect reasons 0 to 2, the connection steps 21 to 27, the login results 200 to 202
     * and the error codes above one million do not overlap, so a single int can carry any of them.
     */
    interface ImConstLoginStatus{
    	 int NET_BROKEN = 0;
         int TIMEOUT = 2;
         int KICKOFF = 1;
         int OPEN_CONNECTION = 21;
         int CONNECTION_CONNECTED = 22;
         int CONNECTION_BROKEN = 23;
         int SEND_LOGIN_REQ = 24;
         int TRY_AUTO_RELOGIN = 25;
         int CONNECTION_RECONNECTED = 26;
         int AUTO_RELOGIN = 202;
         int LOGIN_SUCESS = 200;
         int LOGIN_FAILED = 201;
         int PASSWD_ERROR = 1000403;
         int USER_BAN = 1000508;
         int USER_NOEXIST = 1100001;
         int IM_ALREAY_LOGIN = 27;   //重复登陆
    }
    /**
     * The values 1, 2, 4, 8 and 16 (CTL, CNC, CNII, EDU, WBN) are distinct powers of two and
     * AUTO_DETECT is 0, but the deployment values are not powers of two. CTL | CNC is 1 | 2 = 3,
     * the same number as GENERAL_DEPLOY, so a value is unambiguous only when it is known which
     * kind of code it holds.
     */
    interface ImConstISPType {
    	 int CTL = 1;
         int CNC = 2;
         int AUTO_DETECT = 0;
         int CNII = 4;
         int WBN = 16;
         int EDU = 8;
         int PIP_DEPLOY = 46; //PIP小串部署方案
         int IM_DEPLOY = 47;//各个运营商一个IP，分配方式按运营商
         int MAFIA_DEPLOY = 48;//MAFIA部署方案
         int GENERAL_DEPLOY = 3;//普通版的部署方案
         int SIFU_DEPLOY = 45;//三大运营商，每个运营商4-5个IP，运营商内部要求IP分散
    }

    /**
     * IM_AUTO_AP_IP is 0, so a zero-initialised int selects it.
     */
    interface ImConstLoginAPType {
    	 int IM_AUTO_AP_IP = 0;
         int IM_COM_FREE_RATE_AP_IP = 1;
    }
}
