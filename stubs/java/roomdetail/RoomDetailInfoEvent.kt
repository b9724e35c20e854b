// Stand-in for the live host's room-detail event under the package the room components import it
// from: the host's one event (roomevent.RoomDetailInfoEvent).
package roomdetail

typealias RoomDetailInfoEvent = roomevent.RoomDetailInfoEvent
