// Stand-in name (menufetcher) of the platform bottom sheet's releasable fetcher: roomfetcher.RoomFetcherReleasable
// implements it, so Java callers can release a fetcher under this name.
package menufetcher

interface RoomFetcherReleasable {
    fun release()
}
