/*
 * Top-level constants used by NewPropsModel: the URIs onReceive dispatches on, the request and
 * response command codes, and the fixed values written into its request bodies.
 */
@file:JvmName("NewPropsModelKt")

package com.ixrozo.model

const val URI_IM = 4040225123L
const val GetChargeCurrencyConfigRequest = 0x3fd
const val GetChargeCurrencyConfigResponse = 0x7e5
const val ChargeCurrencyRequest = 0x3fe
const val ChargeCurrencyResponse = 0x7e6
const val kPaymentChannel = 10
const val ECurrencyPurpleCrystal = 1
const val kPropsAppId = 2
const val URI_CHARGE_SUCCESS_UNICAST = 4042389859L
const val URI_CHARGE_SUCCESS_UNICAST2 = 4042390115L

const val TAG = "NewPropsModel"
