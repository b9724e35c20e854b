/*
 * Holds a user's balances: yMoney as a Double, and purpleTicket and purpleCrystalNum as Longs.
 */
package com.duowan.cydemex.pay

class PayCallback_financial_info_event(var yMoney:Double, var purpleTicket:Long, var purpleCrystalNum:Long)
