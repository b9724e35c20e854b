/*
 * Callback shapes for favorite-room list, add and remove requests. Each callback receives a
 * Types.TRoomResultType first.
 */
package com.ixrozo.java.callback;

import com.ixrozo.java.Types;

import java.util.List;

public interface SmallRoomPluginModelCallback {

    /**
     * page and pagesize say which slice of the favorite list the returned entries belong to.
     */
    interface SendQueryUserFavoriteRoomListReqCallback{
        void onReceiveQueryUserFavoriteRoomListResult(Types.TRoomResultType roomResultType, int page, int pagesize, Types.TFavoriteType favoriteType, List<Types.SRoomIdWithOwnerInfo> roomIdWithOwnerInfos);
    }

    interface SendAddFavoriteRoomReqCallback{
        void onReceiveAddFavoriteRoomResult(Types.TRoomResultType roomResultType, Types.SRoomId roomId, Types.TFavoriteType favoriteType);
    }

    interface SendRemoveFavoriteRoomReqCallback{
        void onReceiveRemoveFavoriteRoomResult(Types.TRoomResultType roomResultType, Types.SRoomId roomId, Types.TFavoriteType favoriteType);
    }
}
