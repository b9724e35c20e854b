/*
 * Immutable RxBus payload that pairs a user id with that user's reported volume.
 */
package com.duowan.cydemex.yysdkpackage

class OnVolumeChangeEvent(val uid: Long, val volume: Int) {
}
