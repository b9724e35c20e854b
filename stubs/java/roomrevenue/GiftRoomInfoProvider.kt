// Stand-in name (roomrevenue) of the gift library's room info: one object, in roominfo.
package roomrevenue

typealias GiftRoomInfoProvider = roominfo.GiftRoomInfoProvider
