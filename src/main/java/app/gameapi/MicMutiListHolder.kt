/*
 * Wraps a mutable LongSparseArray of Long values, which getMicMutiList returns unchanged.
 */
package app.gameapi

import androidx.collection.LongSparseArray

class MicMutiListHolder(var mMicMutiList: LongSparseArray<Long>) {
    fun getMicMutiList(): LongSparseArray<Long> = mMicMutiList
}
