/*
 * Holds the policy-check response, with @Keep keeping the class and its fields from being stripped
 * or renamed by shrinking.
 */
package com.duowan.cydemex.prelogin.privacypolicy

import android.support.annotation.Keep

@Keep
class PrivacyPolicyData(val protoVersion: String = DefaultProtoVersion, val summary: String = "", val updateCtx: String = "", val policyUrl: String = "", val protoUrl: String = "") {
    override fun toString(): String {
        return "{version:$protoVersion, summary:$summary, updateContent:$updateCtx, policyUrl:$policyUrl,protocolUrl:$protoUrl}"
    }
}

/**
 * A version equal to this means the server reports no newer policy, so the model keeps its local
 * strategy.
 */
const val DefaultProtoVersion = "0"
