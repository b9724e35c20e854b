/*
 * Contract the privacy model delegates to for the summary, update text, both policy URLs and the
 * version.
 */
package com.duowan.cydemex.prelogin.privacypolicy

import android.text.Spanned

interface PolicyStrategy {
    fun getSummary(): Spanned

    fun getUpdateContent(): Spanned

    fun getPolicyUrl(): String

    fun getProtocolUrl(): String

    fun getVersion(): String

    fun isUpdateContentNotEmpty(): Boolean
}
