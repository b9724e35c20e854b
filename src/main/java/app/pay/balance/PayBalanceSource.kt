package app.pay.balance

import com.garvato.core.pay.MoneyInfo
import java.util.concurrent.atomic.AtomicReference

/**
 * Where the wallet reads the pay app id and turns a balance entry into a number.
 */
interface PayBalanceSource {
    var payAppid: AtomicReference<String>

    fun banlanceValue(money: MoneyInfo): Long
}
