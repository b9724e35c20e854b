/*
 * Uses identity equality; requests are matched by the "uid_refreshOnly" string the queue wrapper
 * builds.
 */
package com.duowan.cydemex.user

class SingleUserRequestQueueKey(val uid: Long, val refreshOnly: Boolean)
