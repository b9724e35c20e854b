/*
 * Holds an online count plus a key-sorted TreeMap from Long to Int.
 */
package app.gameapi

import java.util.TreeMap

class SubOnlineCountHolder(val onlineCount: Int, val subOnlineCountMap: TreeMap<Long, Int>) {
}
