// Stand-in for the host program's currency text (com.yy.mobile.plugin.fennero): an amount with
// two decimals, a coin count as a whole number (with 万 from ten thousand).
package com.yy.mobile.plugin.fennero.ui.utils

import java.util.Locale

object CurrencyFormatter {
    fun formatAmount(amount: Double): String = String.format(Locale.US, "%.2f", amount)

    fun formatCoin(coin: Double): String =
        if (coin >= 10000) String.format(Locale.US, "%.1f万", coin / 10000) else coin.toLong().toString()
}
