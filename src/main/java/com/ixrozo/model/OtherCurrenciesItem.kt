/*
 * Holds a currency type, amount and name that outside code can only read.
 */
package com.ixrozo.model

import android.support.annotation.Keep

@Keep
class OtherCurrenciesItem {
    var offersCurrencyType: Int = 0
        private set
    var offersCurrencyAmount: Int = 0
        private set
    val offersCurrencyName = ""
}
