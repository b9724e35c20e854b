/*
 * Implements PayBalanceSource with a preset app id, reporting balances straight from MoneyInfo
 * amounts.
 */
package com.cydemex.mobile.gift.nonbiz.money

import app.pay.balance.PayBalanceSource
import com.garvato.core.pay.MoneyInfo

import java.util.concurrent.atomic.AtomicReference

class WalletBalanceProvider : PayBalanceSource {

    override var payAppid = AtomicReference<String>("104")

    /**
     * Returns the amount unchanged, without conversion.
     */
    override fun banlanceValue(money: MoneyInfo): Long {
        return money.amount
    }
}
