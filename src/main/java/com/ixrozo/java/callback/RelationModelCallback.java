/*
 * Callback shapes for friend, blacklist and IM ticket requests, nested inside a marker interface.
 * Each callback receives a Types.TRelationResponseCode first, then the result data for that
 * request.
 */
package com.ixrozo.java.callback;

import com.ixrozo.java.Types;

import java.util.List;
import java.util.Set;

public interface RelationModelCallback {

    interface SendRemoveBlackReqCallback{
        void sendRemoveBlackReq(Types.TRelationResponseCode code, long oponentUid);
    }

    interface SendGetBlackListReqCallback{
        void sendGetBlackListReq(Types.TRelationResponseCode code, List<Types.Black> blackList);
    }

    interface SendAddBlackListReqCallback{
        void sendAddBlackListReq(Types.TRelationResponseCode code, long oponentUid);
    }

    interface SendCheckRelationReqCallback{
        void sendCheckRelationReq(Types.TRelationResponseCode code, long oponentUid, Types.TFriendStatus friendStatus);
    }

    /**
     * Delivers a token string together with a uid.
     */
    interface SendGetImYunloginTicketReqCallback{
        void sendGetImYunloginTicketReq(Types.TRelationResponseCode code, String yunToken, long Uid);
    }

    interface SendGetImYunMessageTicketReqCallback{
        void sendGetImYunMessageTicketReq(Types.TRelationResponseCode code, String appKey, long ownUid, long oppositeUid, String accessToken);
    }

    interface SendAddFriendReqCallback{
        void sendAddFriendReq(Types.TRelationResponseCode code, long oponentUid);
    }

    /**
     * The friend uids come as a Set, so there are no duplicates and no order.
     */
    interface SendGetFriendListReqCallback{
        void sendGetFriendListReq(Types.TRelationResponseCode code, Set<Long> oponentUidList);
    }
}
