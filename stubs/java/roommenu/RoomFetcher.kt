// Stand-in name (roommenu) of the platform bottom sheet's room fetcher: the one interface, roomfetcher.RoomFetcher
// (Java callers import this name, so it is an interface of its own that every room fetcher implements).
package roommenu

interface RoomFetcher : roomfetcher.RoomFetcher
