/*
 * Defines the result callbacks for small-room requests: room lists and lookups, creation and
 * updates, seats, labels, names, passwords, kicks and reports. Each nested interface has exactly
 * one abstract method, so a lambda can implement it. All but SendCloseSeatRequestCallback start
 * with a Types.TRoomResultType. Several callbacks also carry values beside the payload, such as
 * paging or a seat list.
 */
package nativemap.java.callback;

import java.util.List;

import nativemap.java.Types;

public interface SmallRoomModelCallback {

    interface SendChangeSeatRequestCallback{
        /**
         * A seat change returns the full seat list together with the change type and peer, so a
         * handler can redraw every seat from this one call.
         */
        void      sendChangeSeatRequest(Types.TRoomResultType errcode, Types.TRoomChangeSeatType type, long peerId, List<Types.SRoomSeatInfo> seatList);
    }

    interface SendGetRoomListReqCallback{
        /**
         * The room list comes with the row window (start_row, row_count) and the category, order,
         * user bounds and label it sits beside, so a handler can match the list to the query shape
         * it belongs to.
         */
        void sendGetRoomListReq(Types.TRoomResultType  errcode, List<Types.SRoomInfo> roomList, int start_row, int row_count, int categoryId,Types.TRoomOrderType findtype, int userMin, int userMax,  Types.SRoomLabel  label);
    }

    interface SendRoomParticipantRequestCallback{
        void      sendRoomParticipantRequest(Types.TRoomResultType errcode);
    }

    interface SendRoomInfoRequestCallback{
        void      sendRoomInfoRequest(Types.TRoomResultType errcode, List<Types.SRoomInfo> roomlist);
    }

    interface SendQueryRoomByVidCallback{
        void      sendQueryRoomByVid(Types.TRoomResultType errcode, Types.SRoomInfo roomInfo);
    }

    interface SendGetRoomInfoForUidRequestCallback{
        void      sendGetRoomInfoForUidRequest(Types.TRoomResultType errcode, Types.SRoomInfo roominfo);
    }

    interface SendCloseSeatRequestCallback{
        /**
         * This callback has no result code, unlike its siblings. It delivers only a seat count and
         * whether the seats are closed.
         */
        void sendCloseSeatRequest(long seatcount, boolean close);
    }

    interface SendCreateRoomRequestCallback{
        void  sendCreateRoomRequest(Types.TRoomResultType errcode, Types.SRoomInfo roominfo);
    }

    interface SendLabelsRequestCallback{
        void      sendLabelsRequest(Types.TRoomResultType errcode,List<Types.SRoomLabel> labellist);
    }

    interface SendRandomNameRequestCallback{
        void    sendRandomNameRequest(Types.TRoomResultType errcode,List<String> nameList);
    }

    interface SendSetRoomPasswordRequestCallback{
        void    sendSetRoomPasswordRequest(Types.TRoomResultType errcode);
    }

    interface SendSetSeatUserStatusRequestCallback{
        /**
         * This callback is like the seat-change callback above. It returns the full seat list
         * along with the acting user's id and the new seat-user status.
         */
        void    sendSetSeatUserStatusRequest(Types.TRoomResultType errcode, long action_uid, Types.TRoomSeatUserStatus status,List<Types.SRoomSeatInfo> seatList);
    }

    interface SendOwnerDragUserRequestCallback{
        /**
         * The isDrag flag says whether a drag happened. It comes with the target peer and the
         * acting user.
         */
        void    sendOwnerDragUserRequest(Types.TRoomResultType errcode,boolean isDrag, long peerId,  long action_uid);
    }

    interface SendKickUserOutRoomRequestCallback{
        void    sendKickUserOutRoomRequest(Types.TRoomResultType errcode,List<Long> result);
    }

    interface SendUpdateRoomInfoRequestCallback{
        void    sendUpdateRoomInfoRequest(Types.TRoomResultType errcode);
    }

    interface SendReportRoomRequestCallback{
        /**
         * Besides the result code, this returns a Types.TRoomReportType value under the name
         * success.
         */
        void    sendReportRoomRequest(Types.TRoomResultType errcode, Types.TRoomReportType success);
    }
}
