// Stand-in for the outside gift library's amount picker (giftamount): the amount option the panel
// has selected: how many of the gift one click sends and in how many batches.
package giftamount

open class GiftAmountInfo(private val count: Int = 1, private val batch: Int = 1) {
    fun defaultCount(): Int = count

    fun batchSize(): Int = batch
}
