/*
 * Formats one long value as its digits followed by a comma, as a function object.
 */
package com.duowan.cydemex.playmodel.midatia

internal object MidaTiaKeyInfoCheckerToString2 : (Long)-> CharSequence {
    override fun invoke(value: Long): CharSequence {
        return "$value,"
    }
}
