package com.duowan.cydemex.yysdkpackage.im.contract.buddy;

import com.duowan.yylove.yysdkpackage.im.contract.login.LoginContract;

import java.util.Map;

/**
 * Constants are nested interfaces, so their fields are implicitly public static final and can be
 * used without an instance.
 */
public interface BuddyContract {

    /**
     * Extends the IM login contract, so an IBuddy also carries the login calls.
     */
    interface IBuddy extends LoginContract.IImLogin {
        interface ImAddBuddySetting {
            /**
             * This set starts at 1 and has no value for "no check"; only 2 to 4 line up with
             * ImPeerBuddyVerify.
             */
            int AUTHENTICATE = 0x01;
            int REFUSE_ANYONE = 0x02;
            int NEED_MUCH_EXP = 0x03;
            int NEED_ANSWER_QUE = 0x04;
        }

        interface ImAddBuddyVerifyResult {
            int UI_CABRT_NOMBIND = 303;
        }

        interface ImConstOnlineStatus {
            /**
             * Declared as byte to match setOnlineStatus(byte) and the Byte statuses in the
             * notifications below.
             */
            byte IMONLINE = 0;     //在线
            byte IMHIDE = 1;      //隐身
            byte IMOFFLINE = 2; //下线
            byte IMSTATUS_BUSY = 3; //忙碌
            byte IMSTATUS_LEAVE = 4; //离开
            byte IMSTATUS_GAMING = 5; //游戏中
        }

        /**
         * Numbered 0 to 4, where 0 means no check; values 2, 3 and 4 are the same as in
         * ImAddBuddySetting above.
         */
        interface ImPeerBuddyVerify {
            int BUDDY_VERIFY_TYPE_CHECK_NOTHING = 0;
            int BUDDY_VERIFY_TYPE_CHECK_BY_BUDDY = 1; //仅校验好友，仅好友可添加
            int BUDDY_VERIFY_TYPE_REJECT_ALL = 2; //全拒绝
            int BUDDY_VERIFY_TYPE_CHECK_EXP = 3; //需要一定的经验
            int BUDDY_VERIFY_TYPE_CHECK_QUESTION = 4; //需要回答 之前设置的问题
        }

        Map<Integer, BuddyGroup> getBuddyGroupMap();

        /**
         * 搜索用户
         * @param uid           用户uid
         */
        void queryUserVerify(long uid);

        /**
         * log in 了就可以调用
         * 查询自己更改的用户状态
         */
        void queryBuddyVerify();

        /**
         * 查询自己的好友分组以及分组中的好友名单
         */
        void queryBuddyList();

        /**
         * 根据用户imId查询用户的uid
         * @param imId
         */
        void queryUidFromImid(long imId);

        /**
         * @param followUid     关注用户的uid
         * @param type          状态的说明和问题的说明
         * @param strVerify     可以为空
         */
        void addBuddyByVerify(long followUid, int type, String strVerify, String strGroupName, String strScore);

        /**
         * 添加问题关注好友 申请添加好友
         * @param followUid     关注用户的uid
         * @param nullMatchFlag     是否为空验证
         * @param strVerify     可以为空
         */
        void addBuddyByQuestion(long followUid, int nullMatchFlag, String strVerify);

        /**
         * @param followUid     关注用户的uid
         * @param strGroupName     用户的备注姓名
         * @param strScore     可以为空
         */
        void addBuddyByScore(long followUid, String strScore, String strGroupName);

        /**
         * @param followUid     关注用户的uid
         * @param groupName     联系人分组
         */
        void agreeAddBuddy(long followUid, int operationId, String strAccept, String intVerify, String groupName, boolean isBlack);

        /**
         * 把uid从自己的好友名单中删除
         * @param uid   用户uid
         * @param isBlack   加入黑名单
         */
        void removeBuddy(long uid, int mIntraGroupId, boolean isBlack);

        /**
         * 把uid拉入黑名单.
         * @param uid   用户uid
         */
        void moveBuddyToBlack(long uid);

        /**
         * 把uid移除黑名单，并恢复原组.
         * @param uid   用户uid
         */
        void delFromBlack(long uid);

        /**
         * 设置用户的在线状态
         * @param onLineStatus
         */
        void setOnlineStatus(byte onLineStatus);

        /**
         * 判断用户是否为自己的好友
         * @param uid   用户uid
         * @return  如果为好友，返回 true
         */
        boolean isFriend(long uid);

        /*
         * 判断user in black or blackUnLive
         */
        boolean inBlack(long uid);

        /*
          更新用户自己的验证方式
          @param settingType    关注验证选项
          @param groupId        好友分组
         */
        void updateMyBuddyVerify(int settingType, int groupId, String name, String userHeadUrl, boolean addBuddyReq);
    }

    /*通知*/
    interface IBuddyNotification {

        interface SearchUserResult {
            /**
             * Success is 200, not 0, while the failure codes run from 1 to 5, so test a search
             * result against SEARCH_USER_SUCCESS rather than against zero.
             */
            int SEARCH_USER_SUCCESS = 200; //查询成功
            int SEARCH_USER_UNKNOWN_ERROR = 1; //查询失败
            int SEARCH_USER_INVALID_REQ = 2; //查询失败
            int SEARCH_USER_NON_EXIST = 3; //YY号不存在
            int SEARCH_USER_TOO_OFTEN = 4; //您操作频率过快，请稍后再试
            int SEARCH_USER_IS_SELF = 5; //您不能关注自己
        }

        /**
         *返回是否能关注uid的关注方式
         * @param result    成功还是失败或者其他的结果
         * @param bAllowAutoAdd 可以自动关注没有写验证方式
         */
        void onAddBuddyVerifyRes(int result, boolean bAllowAutoAdd);

        /**
         * 返回uid用户的关注验证方式
         * @param type  验证方式
         * @param strVerify 验证的内容
         */
        void onGetPeerBuddyVerifyRes(long uid, int type, long accountType, String strVerify);

        /**
         * 其他用户想成为用户的好友的通知
         * @param uid  更新用户的uid
         * @param stiken    验证的内容
         * @param reason    设置的验证方式
         * @param userHeadUrl   缩略图url
         */
        void onAddBuddyReq(long uid, String stiken, String reason, String userHeadUrl);

        //自己的关注验证设置
        void onMyBuddyVerify(int settingType, int groupId, String name, String userHeadUrl, boolean addBuddyReq);

        //uid_2_ImId_Map更新完毕
        void onSearchUidByImidRes(long uid, long imId);

        //好友添加成功
        void onBuddyAdded(long imid, String nickName);

        //查询返回当前好友关系的列表
        void onBuddyGroup(Map<Integer, BuddyGroup> buddyGroup);

        //好友在线状态改变
        void onBuddyStatusChange(long imId, Byte onlineType);

        void onAddBuddyVerifyResult(int result, long imId, int gpId, String groupOrQstion, String strGroupName, String strAnswer, int reason);

        //更新imidMap imId都多少人在线了
        void onBuddyStatus(Map<Long, Byte> imdMap);
    }
}
