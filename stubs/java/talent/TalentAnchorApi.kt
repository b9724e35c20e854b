// Stand-in for the host's talent-anchor API (talent): the host asks the room plugin for the
// anchor's video and auth state, a suspend call that ends with the server's answer.
package talent

interface TalentAnchorApi {
    suspend fun requestRenvaNorData(): Any?
}
