/*
 * Implements PayWallet by holding the pay app id in a replaceable AtomicReference and reporting a
 * balance as the Money's raw amount.
 */
package com.cydemex.mobile.gift.nonbiz.money

import com.garvato.core.pay.Money
import pay.PayWallet

import java.util.concurrent.atomic.AtomicReference

/**
 *    多余额相关
 */
class BalanceDiversityImpl : PayWallet {

    private var payAppid: AtomicReference<String> = AtomicReference("YOUR_PAY_APP_ID")

    override fun getPayAppid(): AtomicReference<String> = payAppid

    override fun setPayAppid(payAppid: AtomicReference<String>) {
        // Swaps the whole reference, so a reference obtained earlier from getPayAppid no longer
        // reflects later changes.
        this.payAppid = payAppid
    }

    override fun banlanceValue(money: Money): Long = money.amount

}
