/*
 * Defines the result callbacks for room plugin requests: emotions, flowers, plugin info, songs,
 * the true-words game and favourite rooms. Every method takes a Types.TRoomResultType first. Most
 * nested interfaces have one abstract send method. The three favourite-room interfaces make send a
 * default method that passes its arguments unchanged to an onReceive method, and that onReceive
 * method is the single abstract method an implementor supplies.
 */
package nativemap.java.callback;

import java.util.List;

import nativemap.java.Types;

public interface SmallRoomPluginModelCallback {

    interface SendEmotionReqCallback{
        void sendEmotionReq(Types.TRoomResultType errcode, Types.SRoomEmotion emotion);
    }

    interface SendFlowerReqCallback{
        void sendFlowerReq(Types.TRoomResultType errcode, Types.SRoomFlowerStatus status);
    }

    interface SendEmotionTogetherReqCallback{
        void sendEmotionTogetherReq(Types.TRoomResultType errcode);
    }

    interface SendGetPluginInfoReqCallback{
        /**
         * The result carries two room identifiers, a Types.SRoomId and a long roomid2, together
         * with requid.
         */
        void sendGetPluginInfoReq(Types.TRoomResultType errcode, Types.SRoomId roomid, long requid,long roomid2);
    }

    interface SendGetSongListReqCallback{
        void sendGetSongListReq(Types.TRoomResultType errcode, List<Types.SSongInfo> songlist);
    }

    interface SendAddSongReqCallback{
        void sendAddSongReq(Types.TRoomResultType errcode, long songid);
    }

    interface SendDelSongReqCallback{
        void sendDelSongReq(Types.TRoomResultType errcode);
    }

    interface SendGetTrueWordsReqCallback{
        /**
         * The true-words info arrives with the all flag, userid, triger_id and time, so a handler
         * gets all of them in one call.
         */
        void sendGetTrueWordsReq(Types.TRoomResultType errcode, boolean all , long userid, long triger_id, long time, Types.STrueWordsInfo trueWordsInfo);
    }

    interface SendAnswerTrueWordsReqCallback{
        void sendAnswerTrueWordsReq(Types.TRoomResultType errcode);
    }

    interface SendQueryTrueWordsReqCallback{
        void sendQueryTrueWordsReq(Types.TRoomResultType errcode,Types.STrueWordsInfo trueWordsInfo);
    }

    interface SendAddFavoriteRoomReqCallback{
        /**
         * A lambda given for this interface becomes onReceiveAddFavoriteRoomResult. A class that
         * overrides this default instead would stop that method from being reached through here.
         */
        default void sendAddFavoriteRoomReq(Types.TRoomResultType errcode, Types.SRoomId roomid, Types.TFavoriteType type) { onReceiveAddFavoriteRoomResult(errcode, roomid, type); }

        /** The result as the favourite-room model hands it on (NewSmallRoomPluginModel, FavouriteLogic). */
        void onReceiveAddFavoriteRoomResult(Types.TRoomResultType errcode, Types.SRoomId roomid, Types.TFavoriteType type);
    }

    interface SendRemoveFavoriteRoomReqCallback{
        /**
         * The default forwards to onReceiveRemoveFavoriteRoomResult, the same way the add callback
         * forwards to its onReceive method.
         */
        default void sendRemoveFavoriteRoomReq(Types.TRoomResultType errcode, Types.SRoomId roomid, Types.TFavoriteType type) { onReceiveRemoveFavoriteRoomResult(errcode, roomid, type); }

        void onReceiveRemoveFavoriteRoomResult(Types.TRoomResultType errcode, Types.SRoomId roomid, Types.TFavoriteType type);
    }

    interface SendQueryUserFavoriteRoomListReqCallback{
        /**
         * The default passes start, count, type and the room list through unchanged, so the
         * handler gets the same window values that came with the list.
         */
        default void sendQueryUserFavoriteRoomListReq(Types.TRoomResultType errcode, int start, int count, Types.TFavoriteType type, List<Types.SRoomIdWithOwnerInfo> roomlist) { onReceiveQueryUserFavoriteRoomListResult(errcode, start, count, type, roomlist); }

        void onReceiveQueryUserFavoriteRoomListResult(Types.TRoomResultType errcode, int start, int count, Types.TFavoriteType type, List<Types.SRoomIdWithOwnerInfo> roomlist);
    }

    interface SendFindTruewordsPlayerCallback{
        void sendFindTruewordsPlayer(Types.TRoomResultType errcode, long userid);
    }

    interface SendCancelFindTruewordsPlayerCallback{
        void sendCancelFindTruewordsPlayer(Types.TRoomResultType errcode);
    }
}
