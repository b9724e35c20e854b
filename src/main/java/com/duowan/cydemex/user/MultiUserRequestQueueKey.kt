/*
 * Uses identity equality; requests are matched by the string key the queue wrapper builds.
 */
package com.duowan.cydemex.user

class MultiUserRequestQueueKey(val uids: List<Long>, val refreshOnly: Boolean)
