package proto

/** The popups answer (uri 9007) comes in the same envelope as the query. */
typealias GetLiveRoomPopupsResp = LiveRoomPopupsReq
