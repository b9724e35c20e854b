/*
 * Business config codes; the one entry is read by PublessModel.
 */
package com.duowan.yylove.basemodel

enum class BssConfigs(val bssCode: String) {

    MOBYY_BUSINESS("mobyy-business")
}
