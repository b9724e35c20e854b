/*
 * Defines the result callbacks for relation requests: blacklist, friends, friend checks, friend
 * messages and messaging tickets. Each nested interface has exactly one abstract method, so a
 * lambda can implement it. Every method takes a Types.TRelationResponseCode first, followed by the
 * data returned for that request.
 */
package nativemap.java.callback;

import java.util.List;
import java.util.Set;

import nativemap.java.Types;

public interface RelationModelCallback {

    interface SendGetBlackListReqCallback{
        void     sendGetBlackListReq(Types.TRelationResponseCode errcode, List<Types.Black> blacklist);
    }

    interface SendAddBlackListReqCallback{
        void     sendAddBlackListReq(Types.TRelationResponseCode errcode, long uid);
    }

    interface SendAddFriendReqCallback{
        void      sendAddFriendReq(Types.TRelationResponseCode errcode, long uid);
    }

    interface SendRemoveBlackReqCallback{
        void      sendRemoveBlackReq(Types.TRelationResponseCode errcode, long uid);
    }

    interface SendGetFriendListReqCallback{
        /**
         * The friends come back as a Set, so the type rules out duplicate ids but gives no order.
         */
        void      sendGetFriendListReq(Types.TRelationResponseCode errcode, Set<Long> list);
    }

    interface SendGetImYunloginTicketReqCallback{
        /**
         * The ticket comes with its expiry as a bare long, and no unit is fixed here.
         */
        void      sendGetImYunloginTicketReq(Types.TRelationResponseCode errcode, String ticket, long ticket_expire);
    }

    interface SendCheckRelationReqCallback {
        void      sendCheckRelationReq(Types.TRelationResponseCode errcode, long peerId, Types.TFriendStatus relation);
    }

    interface SendSetFriendVerifyStatusReqCallback {
        void      sendSetFriendVerifyStatusReq(Types.TRelationResponseCode errcode, Types.SFriendMessage message, long peerId);
    }

    interface SendGetFriendMessageListReqCallback{
        /**
         * The lastId and count values arrive beside the message list, so a handler gets them
         * together with the page of messages.
         */
        void      sendGetFriendMessageListReq(Types.TRelationResponseCode errcode, long lastId,long count, List<Types.SFriendMessage> messages);
    }

    interface SendGetImYunMessageTicketReqCallback{
        /**
         * The appkey and nonce are longs while appId and sign are strings, so a handler must keep
         * those types when it passes them on.
         */
        void      sendGetImYunMessageTicketReq(Types.TRelationResponseCode errcode, String appId,long appkey,long nonce,String sign);
    }

}
