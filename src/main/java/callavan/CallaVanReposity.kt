/*
 * Stores a per-account list of at most ten RecommendItem2 entries in MMKV as JSON, under a key
 * made of a fixed prefix and the logged-in uid. saveData reads the list through getData, skips an
 * item whose uid is already stored, drops the oldest entry when full, appends the item and writes
 * the list back through saveList.
 */
package callavan

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.dreamer.mmkv.CommonKVStore
import com.yy.mobile.bizmodel.login.LoginManager
import com.yy.mobile.util.json.JsonParser
import com.yy.mobile.util.log.Logger
import gift.recommend.RecommendItem2

object CallaVanReposity {

    private fun saveList(list: MutableList<RecommendItem2>) {
        LogInjectManager.info("Inject_CallaVanReposity", arrayOf<Any?>("save", list));
        val json = JsonParser.toJson(list);
        val key = "CallaVanReposity" + LoginManager.getUid();
        CommonKVStore.getInstance().mmkv.encode(key, json);
    }

    fun getData(): MutableList<RecommendItem2> {
        LogInjectManager.info("Inject_CallaVanReposity", arrayOf<Any?>("getData"));
        val key = "CallaVanReposity" + LoginManager.getUid();
        val json = CommonKVStore.getInstance().mmkv.decodeString(key, null);
        // A missing or empty stored value gives a new empty list, so callers can always add to the
        // result.
        if (json.isNullOrEmpty()) {
            return mutableListOf();
        }
        return JsonParser.parseJsonList(json, RecommendItem2::class.java);
    }

    /**
     * 缓存数据
     */

    fun saveData(item : RecommendItem2) {
        LogInjectManager.info("Inject_CallaVanReposity", arrayOf<Any?>("saveData", item));
        Logger.debug("CallaVanReposity","$item");
        val list = getData();
        val iterator = list.iterator();
        while (iterator.hasNext()) {
            val obj = iterator.next();
            // Only uid is compared, so a newer item with the same uid leaves the stored list
            // unchanged.
            if (obj.uid == item.uid) {
                Logger.info("CallaVanReposity", "has exist ${item.uid}");
                return;
            }
        }
        // Items are appended at the end, so index 0 is the oldest; with 10 stored, removing it and
        // appending keeps the count at 10.
        if (list.size == 10) {
            list.removeAt(0)
        }
        list.add(item);
        saveList(list);
    }
}
