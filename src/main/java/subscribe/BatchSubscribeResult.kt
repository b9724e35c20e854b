/*
 * Holds a uid and a map from Long keys to Boolean flags.
 */
package subscribe

data class BatchSubscribeResult(val uid: Long, val friendMap: Map<Long, Boolean>)
