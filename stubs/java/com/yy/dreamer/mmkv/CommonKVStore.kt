// Stand-in for the host's common key-value store (com.yy.dreamer.mmkv.CommonKVStore, an MMKV
// wrapper whose native library does not run here): the same calls, kept in the application's
// shared preferences.
package com.yy.dreamer.mmkv

import android.content.Context
import com.yy.mobile.config.BasicConfig

class CommonKVStore private constructor() {

    class KV internal constructor() {
        private val prefs
            get() = BasicConfig.getInstance().appContext?.getSharedPreferences("common_kv_store", Context.MODE_PRIVATE)

        fun decodeString(key: String, defaultValue: String?): String? = prefs?.getString(key, defaultValue) ?: defaultValue

        fun encode(key: String, value: String?): Boolean = prefs?.edit()?.putString(key, value)?.commit() ?: false
    }

    private val kv = KV()

    fun getKV(): KV = kv

    companion object {
        @JvmStatic
        val instance = CommonKVStore()
    }
}
