/*
 * One entry of ChargeConfigDataBean.confList, holding amounts, offer details, activity flags and
 * optional lists of props and other currencies. Every field is a val with a default, so values
 * arrive only through reflection.
 */
package com.ixrozo.model

import android.support.annotation.Keep

@Keep
class ConfListItem {

    val chargeRate: Double = 0.0
    val cid: Int = 0
    val hasAct: Boolean = false
    val level: Int = 0
    val destAmount: Int = 0
    val otherCurrenciesSum: Int = 0
    val spAmount: Int = 0
    val spSumAmount: Int = 0
    val srcAmount: Int = 0
    val srcCurrencySymbol: String = ""
    val offersRate: Int = 0
    val offersTips: String = ""
    val offersType: Int = 0
    val offersCurrencyType: Int = 0
    val offersCurrencyName: String = ""
    val offersCurrencySame: Boolean = false
    val firstRushAmount: Int = 0
    val hasFirstRush: Boolean = false;
    val hasCurrencyAct: Boolean = false
    val hasDestCurrencyAct: Boolean = false
    val hasOtherCurrencyAct: Boolean = false
    /**
     * The props and otherCurrencies lists stay null when absent, so readers must null-check them.
     */
    val props: List<PropsItem>? = null
    val hasPropsAct: Boolean = false;
    val propsSum: Int = 0;
    val otherCurrencies: List<OtherCurrenciesItem>? = null;
    val productId: String = "";
    val name: String = "";

}
