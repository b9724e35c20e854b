package callavan

import com.yy.dreamer.mmkv.CommonKVStore

/** The store and its key-value table under the names this package reads them by. */
fun CommonKVStore.Companion.getInstance(): CommonKVStore = instance

val CommonKVStore.mmkv: CommonKVStore.KV get() = getKV()
