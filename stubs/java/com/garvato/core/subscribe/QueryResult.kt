// Stand-in for the platform core's subscribe query result (com.garvato.core.subscribe): what the core's cache knows
// of a user's subscription to an anchor; the core's cache is not rebuilt, so the app's services answer NoCache.
package com.garvato.core.subscribe

sealed class QueryResult {
    /** The cache holds no answer; ask the server. */
    object NoCache : QueryResult()
}
